// Stand-in for NiceVideoPlayer (not served here): base of the controls shown over the player.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class NiceVideoPlayerController extends FrameLayout {
    protected NiceVideoPlayer mNiceVideoPlayer;

    public NiceVideoPlayerController(Context context) {
        super(context);
    }

    public void setNiceVideoPlayer(NiceVideoPlayer player) {
        mNiceVideoPlayer = player;
        onPlayerChanged();
    }

    // Called when the player's play or full-screen state changes.
    protected abstract void onPlayerChanged();
}
