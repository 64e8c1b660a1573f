/*
 * Base class for the Robolectric tests. Before each test it starts the shared server once and
 * resets the advertising flags, the default EventBus and the billing switch to known values; after
 * each test it logs out. Its static helpers launch or follow activities, flush the main looper
 * after each action, poll for asynchronous results and post forms straight to the server.
 */
package com.bravelin.font;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.bravelin.font.ad.AdActivity;
import com.bravelin.font.ad.AdConfig;
import com.bravelin.font.loginAndVip.model.User;
import com.bravelin.font.util.PasswordEncryptor;
import com.bravelin.font.util.UserManager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import stubserver.StubServer;

/**
 * Runs the app under Robolectric, with real drawing, against the stand-in server of stubs/ on
 * 127.0.0.1:18080. All tests share one sandbox, so one server.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTest {

    /**
     * Static so that the one server outlives each test instance; it is started on first use and
     * not stopped in this class.
     */
    static StubServer server;

    @Before
    public void resetApp() throws Exception {
        if (server == null) {
            startServer();
        }
        AdConfig.adEnabled = true;
        AdConfig.adDisabled = false;
        AdConfig.adShowEnabled = true;
        AdConfig.adType = 1;
        AdConfig.setSplashSlotId("YOUR_SPLASH_SLOT_ID");
        AdConfig.setBannerSlotId("YOUR_BANNER_SLOT_ID");
        AdActivity.lastAdShowTime = 0;
        AdActivity.showingAdClassName = null;
        // Clearing EventBus's private default instance by reflection gives each test a fresh bus,
        // so subscribers registered by earlier tests' activities are gone.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        billing.BillingClient.setPaidForTest(false);
    }

    @After
    public void logout() {
        // Runs after every test so the next one starts logged out; logout posts no event when
        // nobody was logged in.
        UserManager.getInstance().logout();
    }

    static void startServer() {
        server = StubServer.start(18080, new File("stubs/data"));
    }

    static <T extends Activity> T launch(Class<T> cls) {
        return launch(new Intent(App.getContext(), cls), cls);
    }

    static <T extends Activity> T launch(Intent intent, Class<T> cls) {
        // setup takes the activity through create, start, postCreate, resume and visible; idle
        // then runs anything those steps posted.
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * Builds the activity that the given one started last, as the system would.
     */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T follow(Activity from, Class<T> expected) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // getNextStartedActivity also consumes the intent, so each started activity can be
        // followed only once.
        assertTrue("nothing started from " + from, intent != null);
        assertTrue(intent.getComponent().getClassName(), expected.getName().equals(intent.getComponent().getClassName()));
        return launch(intent, expected);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        // Up to 500 rounds of 20 ms, about ten seconds, leave time for real network replies on
        // background threads.
        for (int i = 0; i < 500; i++) {
            idle();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    static void click(View view) {
        // performClick returns false when the view has no click listener, so clicking an inert
        // view fails the test.
        assertTrue(view.performClick());
        idle();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Registers the account on the server (and VIP of the type, unless null), and logs it in.
     */
    static User account(String name, String vipType) throws IOException {
        String pwd = PasswordEncryptor.encrypt("secret1");
        post("api/doRegisterOnNew", "username", name, "pwd", pwd, "loginType", "1");
        // With a VIP type, the doOpenVip answer supplies the user; otherwise doLogin does. Either
        // way, the known hash is set on the parsed user before it is stored as the logged-in user.
        JsonObject answer = vipType == null ? post("api/doLogin", "username", name, "pwd", pwd)
                : post("api/doOpenVip", "username", name, "vipType", vipType);
        User user = new Gson().fromJson(answer.get("obj"), User.class);
        user.setPassword(pwd);
        UserManager.getInstance().saveUser(user);
        return user;
    }

    static JsonObject post(String path, String... form) throws IOException {
        FormBody.Builder body = new FormBody.Builder();
        // Arguments alternate a field name and its value; a trailing name without a value throws.
        for (int i = 0; i < form.length; i += 2) {
            body.add(form[i], form[i + 1]);
        }
        Request request = new Request.Builder().url("http://127.0.0.1:18080/" + path).post(body.build()).build();
        // try-with-resources closes the response after its body has been read and parsed.
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            return new Gson().fromJson(response.body().string(), JsonObject.class);
        }
    }
}
