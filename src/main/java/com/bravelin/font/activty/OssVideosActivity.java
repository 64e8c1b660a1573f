/*
 * Plays videos from a remote file list: init reads the tag and album name extras, sets up the list
 * and asks OssManager for the tag's files. The result is moved to the UI thread, shown in the
 * adapter, and the file at the starting position is played. Tapping the first item plays it at
 * once; any other item goes through the ad screen, and onAdClosed then highlights and plays the
 * choice kept in selectedFile and selectedIndex.
 */
package com.bravelin.font.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.bravelin.font.R;
import com.bravelin.font.ad.AdActivity;
import com.bravelin.font.adapter.OssVideoAdapter;
import com.bravelin.font.util.oss.OssFile;
import com.bravelin.font.util.oss.OssManager;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.TxVideoPlayerController;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

import java.util.List;

public class OssVideosActivity extends AdActivity {

    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.videoPlayer)
    NiceVideoPlayer videoPlayer;
    @BindView(R.id.banner_view)
    FrameLayout bannerView;

    private String tag;
    private String albumName;

    private OssVideoAdapter adapter;
    private List<OssFile> ossFiles;
    private OssFile selectedFile;
    /**
     * Index of the last tapped item, kept so onAdClosed can highlight it once the ad ends.
     */
    private int selectedIndex;
    /**
     * Starting index from the "position" extra; start() does not put it, so it is 0 when launched
     * through start().
     */
    private int position;

    public static void start(Context context, String tag, String albumName) {
        Intent intent = new Intent(context, OssVideosActivity.class);
        intent.putExtra("tag", tag);
        intent.putExtra("albumName", albumName);
        context.startActivity(intent);
    }

    @Override
    protected void onAdClosed() {
        adapter.setSelectedPosition(selectedIndex);
        playSelected();
    }


    @Override
    protected void init() {
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);

        tag = getIntent().getStringExtra("tag");
        albumName = getIntent().getStringExtra("albumName");
        topBar.setTitle(albumName);

        position = getIntent().getIntExtra("position", 0);

        // One column makes the grid a plain vertical list.
        list.setLayoutManager(new GridLayoutManager(this, 1));
        adapter = new OssVideoAdapter();
        adapter.setOnItemClickListener(this::onItemClick);
        list.setAdapter(adapter);

        loadVideos();
    }

    private void loadVideos() {
        showLoading("加载中，请稍后");
        OssManager.getInstance().listFiles(tag, this::onLoadResult);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_oss_videos;
    }

    private void onLoadResult(Object result) {
        // Views are only touched on the UI thread, so the listing result is handed over with
        // runOnUiThread first.
        runOnUiThread(() -> onVideosLoaded(result));
    }

    private void onVideosLoaded(Object result) {
        // A null or empty result only hides the loading dialog; otherwise the entry at position is
        // played, which needs position to be inside the list.
        if (result != null && !((List<?>) result).isEmpty()) {
            ossFiles = (List<OssFile>) result;
            selectedFile = ossFiles.get(position);
            adapter.setList(ossFiles);

            playSelected();
        } else {
            hideLoading();
        }
    }

    private void playSelected() {
        if (videoPlayer != null) {
            // The previous playback is released before the player is set up with the new file's
            // URL, which OssManager builds from the file id.
            videoPlayer.release();
        }

        String url = OssManager.getInstance().getPlayUrl(selectedFile.getFileId());
        videoPlayer.setPlayerType(NiceVideoPlayer.TYPE_NATIVE);
        videoPlayer.setUp(url, null);

        TxVideoPlayerController controller = new TxVideoPlayerController(this);
        controller.setTitle(selectedFile.getFileName());
        videoPlayer.setController(controller);
        videoPlayer.start();

        hideLoading();
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectedFile = (OssFile) adapter.getItem(position);
        selectedIndex = position;
        // Item 0 plays without an ad; for any other item the choice is stored and playback waits
        // for onAdClosed.
        if (position == 0) {
            this.adapter.setSelectedPosition(position);
            playSelected();
        } else {
            enterAdScreen();
        }

    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        super.onDestroy();
    }

    @Override
    protected void doOnBackPressed() {
        // Back first leaves full screen when the player is in it; only otherwise does the normal
        // back handling run.
        if (videoPlayer != null && videoPlayer.isFullScreen()) {
            videoPlayer.exitFullScreen();
        } else {
            super.doOnBackPressed();
        }
    }
}
