package com.bravelin.font;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;

import com.bravelin.font.a.AppConstants;
import com.bravelin.font.activty.LauncherActivity;
import com.bravelin.font.ad.AdConfig;

import org.junit.Test;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

/**
 * The start with the ad settings of the API: the server down, and the rules that apply the settings.
 */
public class LauncherTest extends AppTest {

    /**
     * Runs the launcher until it opens MainActivity; tells whether a splash ad was shown on the way.
     */
    private static boolean start() throws Exception {
        LauncherActivity launcher = launch(LauncherActivity.class);
        FrameLayout splash = launcher.findViewById(R.id.mSplashContainer);
        boolean[] shown = {false};
        Intent[] next = {null};
        waitFor("MainActivity", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            shown[0] |= splash.getChildCount() > 0;
            next[0] = shadowOf(launcher).getNextStartedActivity();
            return next[0] != null;
        });
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        return shown[0];
    }

    @Test
    public void serverDownStillReachesMain() throws Exception {
        server.stop();
        try {
            assertTrue(start());
            assertEquals("YOUR_BANNER_SLOT_ID", AdConfig.getBannerSlotId());
        } finally {
            startServer();
        }
    }

    @Test
    public void adSettingsRules() throws Exception {
        File dir = Files.createTempDirectory("ads").toFile();
        String base = "\"adAppId\":\"1\",\"splashCodeId\":\"887\",\"bannerCodeId\":\"946\",\"xiaomi\":\"%s\","
                + "\"closeAd\":%d,\"adGeneralMode\":%d,\"isShowSplashAd\":%d,\"umengId\":\"%s\"";
        server.stop();
        try {
            server = stubserver.StubServer.start(18080, dir);
            // the xiaomi channel's version 2.3.3 turns ads off: no splash
            config(dir, String.format(base, "2.3.3", 0, 1, 0, ""));
            assertFalse(start());
            assertTrue(AdConfig.adDisabled);
            // closeAd 1 turns them off whatever the version
            resetApp();
            config(dir, String.format(base, "2.3.2", 1, 1, 0, ""));
            assertFalse(start());
            assertTrue(AdConfig.adDisabled);
            // isShowSplashAd 1 hides only the splash; adGeneralMode is the ad type; a long umengId replaces the key
            resetApp();
            config(dir, String.format(base, "2.3.2", 0, 5, 1, "umengkey99"));
            assertFalse(start());
            assertFalse(AdConfig.adDisabled);
            assertEquals(5, AdConfig.adType);
            assertEquals("umengkey99", AppConstants.umengAppKey);
            // a package the server doesn't know keeps the defaults, and the splash shows
            resetApp();
            Files.write(new File(dir, "ad_config.json").toPath(), "{}".getBytes(StandardCharsets.UTF_8));
            assertTrue(start());
            assertEquals("YOUR_BANNER_SLOT_ID", AdConfig.getBannerSlotId());
        } finally {
            AppConstants.umengAppKey = "YOUR_UMENG_APPKEY";
            server.stop();
            startServer();
        }
    }

    private static void config(File dir, String fields) throws Exception {
        String json = "{\"com.bravelin.font.xiaomi\":{" + fields + "}}";
        Files.write(new File(dir, "ad_config.json").toPath(), json.getBytes(StandardCharsets.UTF_8));
    }
}
