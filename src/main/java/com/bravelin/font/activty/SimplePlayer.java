/*
 * Plays one video given by the "url" extra in a NiceVideoPlayer, with the "title" extra shown in
 * the top bar and in the TxVideoPlayerController overlay. start() packs both extras, and init()
 * calls playVideo to set the player up and start playback. onDestroy releases the player held by
 * NiceVideoPlayerManager before the activity is torn down.
 */
package com.bravelin.font.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.bravelin.font.R;
import com.bravelin.font.ad.AdActivity;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

public class SimplePlayer extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.video_player)
    NiceVideoPlayer videoPlayer;
    @BindView(R.id.banner_view)
    FrameLayout bannerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_player;
    }

    @Override
    protected void init() {
        playVideo();
    }

    @Override
    protected void onDestroy() {
        // The player is released before super.onDestroy() so playback stops while the activity is
        // still intact.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        super.onDestroy();
    }

    @Override
    protected void doOnBackPressed() {
        // When isFullScreen() is true, back is consumed by exitFullScreen() and the activity stays
        // open; otherwise default back handling runs.
        if (videoPlayer != null && videoPlayer.isFullScreen()) {
            videoPlayer.exitFullScreen();
            return;
        }
        super.doOnBackPressed();
    }

    private void playVideo() {
        // Both extras are set only by start(); any other launch path must supply "title" and "url"
        // itself.
        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");
        topBar.setTitle(title);
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        videoPlayer.setPlayerType(NiceVideoPlayer.TYPE_NATIVE);
        // The second argument is the request header map; null sends none.
        videoPlayer.setUp(url, null);
        TxVideoPlayerController controller = new TxVideoPlayerController(this);
        controller.setTitle(title);
        // The controller is attached before start() so its title and controls are in place when
        // playback begins.
        videoPlayer.setController(controller);
        videoPlayer.start();
    }

    private void onBackClick(View v) {
        finish();
    }

    /**
     * name becomes both the top-bar title and the controller title.
     */
    public static void start(Context context, String name, String url) {
        Intent targetIntent = new Intent(context, SimplePlayer.class);
        targetIntent.putExtra("title", name);
        targetIntent.putExtra("url", url);
        context.startActivity(targetIntent);
    }

}
