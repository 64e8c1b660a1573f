// Stand-in for NiceVideoPlayer (not served here): controls with a title, the play state and a full-screen toggle.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Only text labels are drawn here. The library's controller also has a cover image, a start button
 * and a seek bar, and none of these exist in this stub.
 */
public class TxVideoPlayerController extends NiceVideoPlayerController {
    private final TextView title, state, fullScreen;

    public TxVideoPlayerController(Context context) {
        super(context);
        title = text(context, Gravity.TOP | Gravity.START);
        state = text(context, Gravity.CENTER);
        fullScreen = text(context, Gravity.BOTTOM | Gravity.END);
        fullScreen.setOnClickListener(v -> {
            if (mNiceVideoPlayer == null) return;
            if (mNiceVideoPlayer.isFullScreen()) mNiceVideoPlayer.exitFullScreen();
            else mNiceVideoPlayer.enterFullScreen();
        });
        onPlayerChanged();
    }

    private TextView text(Context context, int gravity) {
        TextView t = new TextView(context);
        t.setTextColor(Color.WHITE);
        int p = (int) (12 * context.getResources().getDisplayMetrics().density);
        t.setPadding(p, p, p, p);
        addView(t, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return t;
    }

    public void setTitle(CharSequence text) {
        title.setText(text);
    }

    @Override
    protected void onPlayerChanged() {
        if (fullScreen == null) return;
        boolean full = mNiceVideoPlayer != null && mNiceVideoPlayer.isFullScreen();
        fullScreen.setText(full ? "退出全屏" : "全屏");
        state.setText(mNiceVideoPlayer != null && mNiceVideoPlayer.isPlaying() ? "播放中" : "未播放");
    }
}
