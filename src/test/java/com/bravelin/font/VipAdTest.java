/*
 * Exercises the VIP gate, VIP purchase, VIP expiry, banner ads and the personal-ads toggle through
 * the real activities, driven by AppTest's launch, click, follow and account helpers. The purchase
 * test alone registers this instance on EventBus, and onUser counts every UserEvent into
 * userEvents. Several tests change static state: the billing client's paid flag, AdConfig.adType,
 * AdConfig.adDisabled and AdActivity.lastAdShowTime. The banner test sets adType back to 1 and
 * adDisabled back to false itself.
 */
package com.bravelin.font;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravelin.font.activty.OssVideosActivity;
import com.bravelin.font.activty.SimplePlayer;
import com.bravelin.font.ad.AdActivity;
import com.bravelin.font.ad.AdCloseEvent;
import com.bravelin.font.ad.AdConfig;
import com.bravelin.font.ad.AdSdk;
import com.bravelin.font.dialog.VipExpireDialog;
import com.bravelin.font.loginAndVip.model.UserEvent;
import com.bravelin.font.loginAndVip.ui.LoginMiddleActivity;
import com.bravelin.font.loginAndVip.ui.VipActivity;
import com.bravelin.font.util.UserManager;
import com.bravelin.font.util.oss.OssFile;
import com.bravelin.font.util.oss.OssManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;

/** VIP gate, purchase and expiry; banner ads; personal-ads toggle. */
public class VipAdTest extends AppTest {

    /**
     * Number of UserEvent posts seen by onUser; it only rises while this instance is registered on
     * EventBus.
     */
    private int userEvents;

    @Subscribe
    public void onUser(UserEvent e) {
        userEvents++;
    }

    /**
     * Launches MainActivity and selects the tab with the given view id, returning the activity so
     * the test can click inside that tab.
     */
    private static MainActivity tab(int id) {
        MainActivity main = launch(MainActivity.class);
        click(main, id);
        return main;
    }

    /**
     * Posts the user name to api/queryVipByUsername and reads obj.isVip. Only 1 counts as VIP; a
     * missing obj or isVip field makes it throw.
     */
    private static boolean isVipOnServer(String name) throws Exception {
        return post("api/queryVipByUsername", "username", name).getAsJsonObject("obj").get("isVip").getAsInt() == 1;
    }

    /**
     * Clicks a lesson card, follows into the OssVideosActivity it starts and returns that page's
     * banner container; its child count tells whether a banner is shown.
     */
    private static FrameLayout banner(MainActivity main, int card) throws Exception {
        click(main, card);
        return follow(main, OssVideosActivity.class).findViewById(R.id.banner_view);
    }

    @Test
    public void gateSendsGuestToLoginNonVipToVipAndVipToTheWaitingPage() throws Exception {
        MainActivity main = tab(R.id.tab_lesson);
        // No account has been set yet, so this first click is the guest case.
        click(main, R.id.cl_6);
        follow(main, LoginMiddleActivity.class);
        account("vipad_plain", null);
        click(main, R.id.cl_6);
        follow(main, VipActivity.class);
        account("vipad_gold", "0");
        click(main, R.id.cl_6);
        // The VIP reaches SimplePlayer. Posting AdCloseEvent afterwards must not start anything
        // more from MainActivity.
        follow(main, SimplePlayer.class);
        EventBus.getDefault().post(new AdCloseEvent());
        idle();
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void purchaseUnpaidChangesNothingPaidRecordsVip() throws Exception {
        account("vipad_buyer", null);
        // Registered after account(), so only UserEvents posted from here on are counted.
        EventBus.getDefault().register(this);
        MainActivity main = tab(R.id.tab_setting);
        click(main, R.id.cl_vip);
        VipActivity vip = follow(main, VipActivity.class);
        LinearLayout plans = vip.findViewById(R.id.plan_list);
        // The plan rows must sit in plan_list in this order: monthly, quarterly, yearly, lifetime.
        // Each row is read as a TextView.
        String[] names = {"月度会员", "季度会员", "年度会员", "永久会员"};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((TextView) plans.getChildAt(i)).getText().toString());
        }
        // With the billing client still answering unpaid, the page stays open and neither local
        // nor server VIP state changes. The toast must say payment is unfinished, and no UserEvent
        // is posted.
        click(vip, R.id.buy);
        assertEquals("支付未完成", toast());
        assertFalse(vip.isFinishing() || UserManager.getInstance().isVip() || isVipOnServer("vipad_buyer"));
        assertEquals(0, userEvents);
        // From here the billing client answers paid; the flag is static.
        billing.BillingClient.setPaidForTest(true);
        // Row index 1, the quarterly plan, is picked; the stored VIP type is then expected to be
        // "2".
        click(plans.getChildAt(1));
        click(vip, R.id.buy);
        // The payment answer is posted to the main looper, so the page only finishes after looper
        // work has run.
        waitFor("purchase", vip::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(vip).getResultCode());
        assertTrue(isVipOnServer("vipad_buyer") && UserManager.getInstance().isVip());
        assertEquals("2", UserManager.getInstance().getUser().getVipType());
        assertEquals(1, userEvents);
    }

    @Test
    public void expiredVipIsStoredAsPlainAndTheDialogShows() throws Exception {
        account("vipad_ended", "1");
        // The server's VIP end for this user is set to 0 while the local account still has type
        // "1"; the app has to discover the expiry itself.
        server.setVipEnd("vipad_ended", 0);
        MainActivity main = tab(R.id.tab_lesson);
        click(main, R.id.cl_1);
        OssVideosActivity oss = follow(main, OssVideosActivity.class);
        RecyclerView list = oss.findViewById(R.id.list);
        // Polls in 50 ms steps until the list has at least two children, because the second child
        // is clicked next.
        waitFor("videos", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return list.getChildCount() > 1;
        });
        click(list.getChildAt(1));
        OssFile second = (OssFile) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getItem(1);
        NiceVideoPlayer player = oss.findViewById(R.id.videoPlayer);
        // Only the part before the first "?" is compared, so the query strings of the two URLs may
        // differ.
        assertEquals(OssManager.getInstance().getPlayUrl(second.getFileId()).split("\\?")[0], player.getUrl().split("\\?")[0]);
        // Playing the second video must not start any activity from MainActivity.
        assertNull(shadowOf(main).getNextStartedActivity());
        waitFor("expiry dialog", () -> ShadowDialog.getLatestDialog() instanceof VipExpireDialog);
        assertFalse(UserManager.getInstance().isVip());
        Dialog dialog = ShadowDialog.getLatestDialog();
        ImageView image = dialog.findViewById(R.id.image);
        // Robolectric's shadow drawable records the resource id it was created from, which
        // identifies the image.
        assertEquals(R.drawable.vip_expire, shadowOf(image.getDrawable()).getCreatedFromResId());
        assertFalse(((TextView) dialog.findViewById(R.id.message)).getText().toString().isEmpty());
        click(dialog.findViewById(R.id.btn_ok));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void bannerShownDislikedThenSkippedWithinTwoMinutesForType5AndAdsOff() throws Exception {
        AdSdk.init(null);
        MainActivity main = tab(R.id.tab_lesson);
        FrameLayout frame = banner(main, R.id.cl_1);
        // One child means the banner was rendered for the first card.
        assertEquals(1, frame.getChildCount());
        ArrayList<View> close = new ArrayList<>();
        // The close button is found by its content description. Clicking it reports 不感兴趣 to the
        // dislike callback, after which the frame must be empty.
        frame.findViewsWithText(close, "关闭广告", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        click(close.get(0));
        assertEquals(0, frame.getChildCount());
        // Opened right after the dislike, the next card's page must show no banner.
        assertEquals(0, banner(main, R.id.cl_2).getChildCount());
        // Moving lastAdShowTime back by one full interval makes the interval look spent. The next
        // two empty banners therefore come from adType 5 and adDisabled, not from the interval.
        AdActivity.lastAdShowTime -= AdActivity.adIntervalMillis;
        AdConfig.adType = 5;
        assertEquals(0, banner(main, R.id.cl_3).getChildCount());
        AdConfig.adType = 1;
        AdConfig.adDisabled = true;
        assertEquals(0, banner(main, R.id.cl_4).getChildCount());
        AdConfig.adDisabled = false;
        click(main, R.id.cl_5);
        // Built through an ActivityController rather than follow, so the page can later be paused,
        // stopped and destroyed.
        ActivityController<OssVideosActivity> page = Robolectric.buildActivity(OssVideosActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        idle();
        FrameLayout last = page.get().findViewById(R.id.banner_view);
        View ad = last.getChildAt(0);
        // Fifteen seconds of looper time must pass the slide interval. A different first child
        // afterwards shows that the re-rendered banner view was swapped in.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertNotSame("the banner rotates", ad, last.getChildAt(0));
        ad = last.getChildAt(0);
        // After the page is destroyed, no further re-render may replace the child during the next
        // 30 seconds.
        page.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertSame("no rotation once the page is gone", ad, last.getChildAt(0));
    }

    @Test
    public void personalAdsToggleFlipsSettingIconToastAndSdk() {
        MainActivity main = tab(R.id.tab_setting);
        ImageView toggle = main.findViewById(R.id.qib_user_notice);
        assertEquals(View.VISIBLE, toggle.getVisibility());
        assertTrue(AdSdk.isAdNoticeOpen());
        String[] toasts = {"个性化推荐已关闭", "个性化推荐已开启"};
        int[] icons = {R.mipmap.btn_ali_close, R.mipmap.btn_ali_open};
        // The first click turns personal ads off: close icon, "off" toast, personal_ads_type 0.
        // The second turns them on: open icon, "on" toast, type 1. So i is both the expected flag
        // as a number and the expected type value.
        for (int i = 0; i < 2; i++) {
            click(toggle);
            assertEquals(i == 1, AdSdk.isAdNoticeOpen());
            assertEquals(icons[i], shadowOf(toggle.getDrawable()).getCreatedFromResId());
            assertEquals(toasts[i], toast());
            // Only the data string of each config update is kept, so the JSON text must carry
            // personal_ads_type with the value i.
            assertTrue(TTAdSdk.getConfig().getData().contains("\"personal_ads_type\",\"value\":\"" + i + "\""));
        }
    }
}
