/*
 * Drives the lessons tab end to end: card clicks are checked against the intents they start, the
 * course page and the simple player are built from those intents, and playback, row highlighting,
 * full screen and release are asserted through the shared NiceVideoPlayerManager. Signed play URLs
 * are fetched over HTTP and compared with files under stubs/data, and the server is stopped to
 * check the failure path.
 */
package com.bravelin.font;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravelin.font.activty.OssVideosActivity;
import com.bravelin.font.activty.SimplePlayer;
import com.bravelin.font.ad.AdConfig;
import com.bravelin.font.entity.LessonModel;
import com.bravelin.font.loginAndVip.ui.LoginMiddleActivity;
import com.bravelin.font.util.UserManager;
import com.bravelin.font.util.oss.OssManager;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Lessons tab, course videos from the OSS bucket stand-in, the player. */
public class LessonTest extends AppTest {

    @After
    public void releasePlayer() {
        // The manager keeps one current player across tests; without this release a later check
        // that no player is current could see a previous test's.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    private static MainActivity lessons() {
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.tab_lesson);
        return main;
    }

    private static Intent card(MainActivity main, int n) {
        // Card views are looked up by the name cl_ plus the number, so cards 1 to 11 must exist
        // with those ids; the click must start an activity or the assertion fails.
        click(main, main.getResources().getIdentifier("cl_" + n, "id", main.getPackageName()));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull("card " + n, next);
        return next;
    }

    private static <T extends Activity> ActivityController<T> open(Intent intent, Class<T> cls) {
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // setup takes the activity through create, start and resume to visible, and idle then lets
        // posted work run before assertions.
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        idle();
        return c;
    }

    private static boolean shows(View v, String text) {
        return findText(v, text) != null;
    }

    private static void plays(NiceVideoPlayer p, int n) {
        assertTrue(p.isPlaying() && shows(p, "第" + n + "课"));
        String url = p.getUrl();
        // The URL must hold the expected percent-encoded folder and file name for lesson n, and a
        // Signature query parameter.
        assertTrue(url, url.contains("/lessons/video/%E4%B9%A6%E6%B3%95/") && url.contains("/%E7%AC%AC" + n + "%E8%AF%BE.mp4?") && url.contains("Signature="));
    }

    private static int bg(View row) {
        return ((ColorDrawable) row.getBackground()).getColor();
    }

    private static String title(Activity a, int id) {
        return ((QMUITopBarLayout) a.findViewById(id)).getTopBar().getTitleView().getText().toString();
    }

    @Test
    public void lessonCardsOpenCoursesAndGatedVideos() throws Exception {
        MainActivity main = lessons();
        List<LessonModel> courses = LessonModel.getLesson1(), videos = LessonModel.getLesson2();
        // Cards 1 to 5 map to getLesson1 in order and open the course page with its tag and title.
        for (int i = 0; i < 5; i++) {
            Intent next = card(main, i + 1);
            assertEquals(OssVideosActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(courses.get(i).getTag(), next.getStringExtra("tag"));
            assertEquals(courses.get(i).getTitle(), next.getStringExtra("albumName"));
        }
        // Without an account, card 6 leads to login; after the account is set, card 7 carries the
        // second video's tag.
        assertEquals(LoginMiddleActivity.class.getName(), card(main, 6).getComponent().getClassName());
        account("lessonvip", "1");
        Intent vip = card(main, 7);
        assertEquals(videos.get(1).getTag(), vip.getStringExtra("url"));
        UserManager.getInstance().logout();
        // With no account and ads off, cards 6 to 11 go straight to the player, card 6 + i taking
        // video i.
        AdConfig.adDisabled = true;
        for (int i = 0; i < 6; i++) {
            Intent next = card(main, i + 6);
            assertEquals(SimplePlayer.class.getName(), next.getComponent().getClassName());
            assertEquals(videos.get(i).getTitle(), next.getStringExtra("title"));
            assertEquals(videos.get(i).getTag(), next.getStringExtra("url"));
        }
    }

    @Test
    public void courseListsBucketPlaysFirstAndGatesOthers() throws Exception {
        MainActivity main = lessons();
        OssVideosActivity page = open(card(main, 1), OssVideosActivity.class).get();
        RecyclerView list = page.findViewById(R.id.list);
        // The bucket listing arrives asynchronously; both the adapter count and the laid-out
        // children must reach 3 before rows are read.
        waitFor("course list", () -> list.getAdapter().getItemCount() == 3 && list.getChildCount() == 3);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("行书偏旁速查", title(page, R.id.topBar));
        NiceVideoPlayer player = page.findViewById(R.id.videoPlayer);
        assertSame(player, NiceVideoPlayerManager.instance().getCurrentNiceVideoPlayer());
        plays(player, 1);
        assertTrue(shows(list.getChildAt(2), "第3课"));
        // Row 0 carries the highlight color and the others black until another row plays.
        assertEquals(0xFFFF6F29, bg(list.getChildAt(0)));
        assertEquals(0xFF000000, bg(list.getChildAt(1)));

        // Without an account, a second lesson opens login and the player stays on lesson 1; once
        // an account exists the same click plays lesson 2 and moves the highlight.
        click(list.getChildAt(1));
        follow(page, LoginMiddleActivity.class);
        assertTrue(shows(player, "第1课"));
        account("lessonrow", "1");
        click(list.getChildAt(1));
        plays(player, 2);
        assertEquals(0xFF000000, bg(list.getChildAt(0)));
        assertEquals(0xFFFF6F29, bg(list.getChildAt(1)));

        fullScreenBack(page, player);
    }

    private static void fullScreenBack(Activity page, NiceVideoPlayer player) {
        click(findText(player, "全屏"));
        assertTrue(player.isFullScreen());
        page.onBackPressed();
        assertFalse(player.isFullScreen());
        assertFalse(page.isFinishing());
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    private static View findText(View v, String text) {
        // Depth-first search by exact text; returns the first match in child order, or null.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = findText(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    @Test
    public void playerPlaysBacksOutAndReleases() throws Exception {
        MainActivity main = lessons();
        AdConfig.adDisabled = true;
        // Card 8 is video index 2, since card 6 + i maps to getLesson2 item i.
        ActivityController<SimplePlayer> c = open(card(main, 8), SimplePlayer.class);
        SimplePlayer page = c.get();
        LessonModel video = LessonModel.getLesson2().get(2);
        NiceVideoPlayer player = page.findViewById(R.id.video_player);
        assertEquals(video.getTitle(), title(page, R.id.topbar));
        assertEquals(video.getTag(), player.getUrl());
        assertTrue(player.isPlaying());
        assertTrue(shows(player, video.getTitle()));
        fullScreenBack(page, player);
        c.pause().stop().destroy();
        assertNull(NiceVideoPlayerManager.instance().getCurrentNiceVideoPlayer());
        assertFalse(player.isPlaying());
    }

    @Test
    public void bucketFailureAndSignedUrls() throws Exception {
        String key = "video/书法/笔画教程/第2课.mp4";
        String url = OssManager.getInstance().getPlayUrl(key);
        assertTrue(url, url.startsWith("http://127.0.0.1:18080/lessons/") && url.contains("Signature="));
        try (okhttp3.Response r = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            // The signed URL serves the same bytes as the file under stubs/data/oss/lessons at
            // that key.
            assertArrayEquals(Files.readAllBytes(new File("stubs/data/oss/lessons/" + key).toPath()), r.body().bytes());
        }
        Intent empty = new Intent(App.getContext(), OssVideosActivity.class).putExtra("tag", "video/书法/空").putExtra("albumName", "空");
        OssVideosActivity none = open(empty, OssVideosActivity.class).get();
        waitFor("empty folder listed", () -> !ShadowDialog.getLatestDialog().isShowing());
        // An empty folder lists without error: the loading dialog closes and the list stays empty.
        assertEquals(0, ((RecyclerView) none.findViewById(R.id.list)).getAdapter().getItemCount());
        server.stop();
        // Released here so the later check that no player is current reflects only the page opened
        // while the server is down.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        try {
            // Starts at a marker other than null, so waitFor can tell the callback has run even
            // when it delivers null.
            AtomicReference<Object> result = new AtomicReference<>("none");
            OssManager.getInstance().listFiles("video/书法/笔画教程", result::set);
            waitFor("failure", () -> !"none".equals(result.get()));
            assertNull(result.get());
            // Card 4's page must hide its loading dialog, show no rows and start no player when
            // listing fails.
            OssVideosActivity page = open(card(lessons(), 4), OssVideosActivity.class).get();
            waitFor("loading hidden", () -> !ShadowDialog.getLatestDialog().isShowing());
            assertEquals(0, ((RecyclerView) page.findViewById(R.id.list)).getAdapter().getItemCount());
            assertNull(NiceVideoPlayerManager.instance().getCurrentNiceVideoPlayer());
        } finally {
            startServer();
        }
    }
}
