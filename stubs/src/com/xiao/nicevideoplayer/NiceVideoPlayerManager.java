// Stand-in for NiceVideoPlayer (not served here): remembers the one player that is playing.
package com.xiao.nicevideoplayer;

/**
 * One shared instance holds the player; release clears it before releasing.
 */
public class NiceVideoPlayerManager {
    private static final NiceVideoPlayerManager INSTANCE = new NiceVideoPlayerManager();
    private NiceVideoPlayer current;

    private NiceVideoPlayerManager() {
    }

    public static NiceVideoPlayerManager instance() {
        return INSTANCE;
    }

    public NiceVideoPlayer getCurrentNiceVideoPlayer() {
        return current;
    }

    public void setCurrentNiceVideoPlayer(NiceVideoPlayer player) {
        current = player;
    }

    public void releaseNiceVideoPlayer() {
        NiceVideoPlayer p = current;
        current = null;
        if (p != null) p.release();
    }
}
