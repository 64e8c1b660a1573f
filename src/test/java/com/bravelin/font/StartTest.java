/*
 * Drives the app's start under Robolectric. It launches LauncherActivity, polls until the splash
 * container holds a view, checks the banner slot id, then lets three seconds of main-looper time
 * pass so the launcher finishes and MainActivity can be followed. Each of the four bottom tabs is
 * then clicked in turn. For each tab, the visible fragment's top-bar title is compared with the
 * expected title, and the whole window is drawn into a bitmap saved as target/screens/tab0.png to
 * tab3.png.
 */
package com.bravelin.font;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.bravelin.font.activty.LauncherActivity;
import com.bravelin.font.ad.AdConfig;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start: LauncherActivity, its ad settings and splash ad, then the four tabs of MainActivity.
 * Also the README's start command: it prints what it reached and writes target/screens/*.png.
 */
public class StartTest extends AppTest {

    @Test
    public void startsThroughSplashIntoFourTabs() throws Exception {
        LauncherActivity launcher = launch(LauncherActivity.class);
        FrameLayout splash = launcher.findViewById(R.id.mSplashContainer);
        waitFor("splash ad", () -> {
            // Each poll advances the main looper by 100 ms, so posted work such as the splash ad's
            // load and show runs before the container is checked again.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return splash.getChildCount() > 0;
        });
        System.out.println("reached LauncherActivity, splash ad shown, banner slot " + AdConfig.getBannerSlotId());
        assertEquals("946000003", AdConfig.getBannerSlotId());
        // Three seconds equals CSJSplashAd.SHOW_MS, after which the splash view closes itself; by
        // then the launcher must be finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(launcher.isFinishing());
        MainActivity main = follow(launcher, MainActivity.class);
        System.out.println("reached MainActivity");

        int[] tabs = {R.id.tab_home, R.id.tab_lesson, R.id.tab_article, R.id.tab_setting};
        String[] titles = {"首页", "课程", "文章", "我的"};
        new File("target/screens").mkdirs();
        for (int i = 0; i < tabs.length; i++) {
            click(main, tabs[i]);
            Fragment shown = null;
            // The last visible fragment in the manager's list wins; if none is visible, shown
            // stays null and the next line throws.
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                shown = f.isVisible() ? f : shown;
            }
            QMUITopBarLayout topBar = shown.getView().findViewById(R.id.topBar);
            assertEquals(titles[i], topBar.getTopBar().getTitleView().getText().toString());
            System.out.println("reached tab " + titles[i] + ": " + shown.getClass().getSimpleName());
            View root = main.getWindow().getDecorView();
            // The decor view must already have a size; a zero width or height makes createBitmap
            // throw.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/screens/tab" + i + ".png")) {
                // PNG is lossless, so the quality value 100 has no effect here.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }
}
