// Stand-in for NiceVideoPlayer (not served here): plain player frame without decoding; tracks url, play state and full screen.
package com.xiao.nicevideoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.util.Map;

public class NiceVideoPlayer extends FrameLayout {
    public static final int TYPE_NATIVE = 222;
    private final FrameLayout container;
    private NiceVideoPlayerController controller;
    private int playerType = TYPE_NATIVE;
    private String url;
    private Map<String, String> headers;
    private boolean playing, fullScreen;

    public NiceVideoPlayer(Context context) {
        this(context, null);
    }

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        container = new FrameLayout(context);
        container.setBackgroundColor(Color.BLACK);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * The type is stored but never read here, unlike the library, which picks its decoder from it.
     */
    public void setPlayerType(int playerType) {
        this.playerType = playerType;
    }

    public void setUp(String url, Map<String, String> headers) {
        this.url = url;
        this.headers = headers;
    }

    public String getUrl() {
        return url;
    }

    public void setController(NiceVideoPlayerController c) {
        if (controller != null) container.removeView(controller);
        controller = c;
        c.setNiceVideoPlayer(this);
        container.addView(c, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * This only marks the player as playing and makes it the manager's current one, releasing any
     * other player first. Nothing is loaded or decoded, unlike the library, which opens the url
     * and plays it.
     */
    public void start() {
        NiceVideoPlayerManager m = NiceVideoPlayerManager.instance();
        if (m.getCurrentNiceVideoPlayer() != this) {
            m.releaseNiceVideoPlayer();
            m.setCurrentNiceVideoPlayer(this);
        }
        playing = true;
        changed();
    }

    public boolean isPlaying() {
        return playing;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    private Activity activity() {
        Context c = getContext();
        while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
        return c instanceof Activity ? (Activity) c : null;
    }

    // Moves the picture into the activity's content view, landscape, no status bar.
    public void enterFullScreen() {
        Activity a = activity();
        if (fullScreen || a == null) return;
        a.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        a.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        removeView(container);
        ((ViewGroup) a.findViewById(android.R.id.content)).addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        fullScreen = true;
        changed();
    }

    public boolean exitFullScreen() {
        Activity a = activity();
        if (!fullScreen || a == null) return false;
        a.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        a.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ((ViewGroup) container.getParent()).removeView(container);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        fullScreen = false;
        changed();
        return true;
    }

    public void release() {
        exitFullScreen();
        playing = false;
        NiceVideoPlayerManager m = NiceVideoPlayerManager.instance();
        if (m.getCurrentNiceVideoPlayer() == this) m.setCurrentNiceVideoPlayer(null);
        changed();
    }

    private void changed() {
        if (controller != null) controller.onPlayerChanged();
    }
}
