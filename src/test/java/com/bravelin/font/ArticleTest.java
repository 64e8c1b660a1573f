/*
 * Exercises the article tab, the web page, and the privacy and about pages through the running
 * app. Rows of the article list are matched against ArticleModel.getData, and taps are checked
 * through the intents they start. Each page is left through its top-bar back arrow after checking
 * that the arrow is actually drawn.
 */
package com.bravelin.font;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bravelin.font.a.AppConstants;
import com.bravelin.font.activty.AboutActivity;
import com.bravelin.font.activty.PrivacyActivity;
import com.bravelin.font.activty.WebActivity;
import com.bravelin.font.entity.ArticleModel;
import com.bravelin.font.fragment.ArticleFragment;
import com.bravelin.font.loginAndVip.ui.LoginMiddleActivity;
import com.bravelin.font.loginAndVip.ui.RegisterActivity;
import com.bravelin.font.view.ProgressWebView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.junit.Test;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

public class ArticleTest extends AppTest {

    private static RecyclerView articles(MainActivity main) {
        click(main, R.id.tab_article);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ArticleFragment) {
                RecyclerView list = f.getView().findViewById(R.id.list);
                // A list 5000 pixels tall lays out many rows at once, so
                // findViewHolderForAdapterPosition finds rows such as position 9 without
                // scrolling.
                list.getLayoutParams().height = 5000;
                list.requestLayout();
                return list;
            }
        }
        throw new AssertionError("no article tab");
    }

    private static View row(RecyclerView list, int i) {
        idle();
        // Idling first lets the list finish the layout requested above; a row that was not laid
        // out gives a null holder and a NullPointerException.
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static String title(Activity a, int id) {
        return ((QMUITopBarLayout) a.findViewById(id)).getTopBar().getTitleView().getText().toString();
    }

    // The back arrow has to show on the white bar: drawn, the button holds pixels far from the bar's colour.
    private static void back(Activity a) {
        View button = a.findViewById(com.qmuiteam.qmui.R.id.qmui_topbar_item_left_back);
        View bar = button;
        // Climbs the parent chain from the button up to the enclosing top bar, whose drawing
        // includes the button.
        while (!(bar instanceof QMUITopBarLayout)) {
            bar = (View) bar.getParent();
        }
        Bitmap shot = Bitmap.createBitmap(bar.getWidth(), bar.getHeight(), Bitmap.Config.ARGB_8888);
        bar.draw(new Canvas(shot));
        int[] at = new int[2], from = new int[2];
        button.getLocationInWindow(at);
        bar.getLocationInWindow(from);
        // Offsets come from window positions so that the button's box can be found in the bar's
        // bitmap; the pixel at the box's top-left corner is taken as the background colour.
        int x0 = at[0] - from[0], y0 = at[1] - from[1], bg = shot.getPixel(x0, y0), visible = 0;
        for (int x = x0; x < x0 + button.getWidth(); x++) {
            for (int y = y0; y < y0 + button.getHeight(); y++) {
                int c = shot.getPixel(x, y);
                // A pixel counts when its red, green and blue differences from the background add
                // up to more than 150 out of 765; black on white, for example, scores 765.
                if (Math.abs(Color.red(c) - Color.red(bg)) + Math.abs(Color.green(c) - Color.green(bg)) + Math.abs(Color.blue(c) - Color.blue(bg)) > 150) {
                    visible++;
                }
            }
        }
        // More than 20 such pixels means an arrow is visible rather than a blank or
        // background-coloured icon.
        assertTrue("back arrow pixels: " + visible, visible > 20);
        click(button);
        assertTrue(a.isFinishing());
    }

    private static String opened(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        // Returns the url extra of the WebActivity intent and consumes that intent, so later
        // checks see only newer starts.
        return intent.getStringExtra("url");
    }

    @Test
    public void articlesTabListsRowsAndOpensPages() {
        MainActivity main = launch(MainActivity.class);
        RecyclerView list = articles(main);
        List<ArticleModel> data = ArticleModel.getData();
        assertEquals(data.get(0).getTitle(), text(row(list, 0), R.id.title));
        assertEquals(data.get(2).getTitle(), text(row(list, 2), R.id.title));
        // Row 1 is a group of three children, each with its own title, cover and click target.
        View group = row(list, 1);
        int[] children = {R.id.t1, R.id.t2, R.id.t3};
        int[] titles = {R.id.title_1, R.id.title_2, R.id.title_3};
        int[] covers = {R.id.img1, R.id.img2, R.id.img3};
        for (int i = 0; i < 3; i++) {
            ArticleModel child = data.get(1).getList().get(i);
            assertEquals(child.getTitle(), text(group, titles[i]));
            ImageView cover = group.findViewById(covers[i]);
            // The cover must still show the placeholder resource.
            assertEquals(R.mipmap.article_placeholder, shadowOf(cover.getDrawable()).getCreatedFromResId());
            click(group.findViewById(children[i]));
            assertEquals(child.getUrl(), opened(main));
        }
        View item = row(list, 3);
        assertEquals(data.get(3).getTitle(), text(item, R.id.title));
        assertEquals(data.get(3).getDes(), text(item, R.id.des));
        // Row 3 is a plain item whose own click opens its url.
        click(item);
        assertEquals(data.get(3).getUrl(), opened(main));
    }

    @Test
    public void onlyTypeTwoRowsAndTappedChildrenOpenPages() {
        MainActivity main = launch(MainActivity.class);
        RecyclerView list = articles(main);
        // Taps on rows 0 to 2 themselves must start nothing; only the tapped child t2 opens a
        // page.
        for (int i : new int[] {0, 1, 2}) {
            click(row(list, i));
            assertNull(shadowOf(main).getNextStartedActivity());
        }
        click(row(list, 1).findViewById(R.id.t2));
        assertEquals(ArticleModel.getData().get(1).getList().get(1).getUrl(), opened(main));
        // Checks that the child tap started exactly one activity.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void webPageLoadsWithProgressAndGoesBack() throws Exception {
        MainActivity main = launch(MainActivity.class);
        click(row(articles(main), 9));
        WebActivity web = follow(main, WebActivity.class);
        ProgressWebView view = web.findViewById(R.id.web_view);
        assertEquals(ArticleModel.getData().get(9).getUrl(), shadowOf(view).getLastLoadedUrl());
        // The progress bar is the WebView's first child, as ProgressWebView adds it.
        ProgressBar bar = (ProgressBar) view.getChildAt(0);
        // Calling the chrome client directly simulates loading at 40% and then at 100%.
        shadowOf(view).getWebChromeClient().onProgressChanged(view, 40);
        assertEquals(40, bar.getProgress());
        assertEquals(View.VISIBLE, bar.getVisibility());
        shadowOf(view).getWebChromeClient().onProgressChanged(view, 100);
        assertEquals(View.GONE, bar.getVisibility());
        back(web);
    }

    @Test
    public void privacyPagesFromProfileTabAndRegisterLinks() throws Exception {
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.tab_setting);
        String[] names = {"隐私政策", "用户协议"};
        String[] files = {"privacy.txt", "agreement.txt"};
        int[] entries = {R.id.cl_yinsi, R.id.cl_yonghu};
        // The loop index doubles as the page type: 0 for the privacy policy, 1 for the user
        // agreement.
        for (int type = 0; type < 2; type++) {
            click(main, entries[type]);
            PrivacyActivity page = follow(main, PrivacyActivity.class);
            assertEquals(names[type], title(page, R.id.topbar));
            // The text shown must equal the asset file exactly, decoded as UTF-8.
            assertEquals(new String(Files.readAllBytes(Paths.get("src/main/assets", files[type])), "UTF-8"),
                    text(page.getWindow().getDecorView(), R.id.content));
            back(page);
        }
        // Next, the register screen is reached by way of login so that its two links can be
        // tested.
        click(main, R.id.username);
        LoginMiddleActivity login = follow(main, LoginMiddleActivity.class);
        click(login, R.id.to_register);
        RegisterActivity register = follow(login, RegisterActivity.class);
        int[] links = {R.id.register_tips_privacy, R.id.register_tips_user};
        for (int type = 0; type < 2; type++) {
            View agree = register.findViewById(R.id.agree);
            // Tapping a link ticks agree, so agree is unticked first to check that each link ticks
            // it again.
            if (agree.isSelected()) {
                click(register, R.id.agree_layout);
            }
            click(register, links[type]);
            assertTrue(agree.isSelected());
            assertEquals(names[type], title(follow(register, PrivacyActivity.class), R.id.topbar));
        }
    }

    @Test
    public void aboutPageShowsVersionAndServiceAndGoesBack() throws Exception {
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.tab_setting);
        click(main, R.id.cl_about);
        AboutActivity about = follow(main, AboutActivity.class);
        assertEquals("关于我们", title(about, R.id.topBar));
        // The version and customer-service text are checked against fixed strings and
        // AppConstants.kefuQq.
        assertEquals("V2.3.3", text(about.getWindow().getDecorView(), R.id.tv_version));
        assertEquals("客服QQ：" + AppConstants.kefuQq, text(about.getWindow().getDecorView(), R.id.tv_kefu));
        assertTrue(text(about.getWindow().getDecorView(), R.id.tv_desc).contains("工作日9:00-12:00,14:00-18:00"));
        back(about);
    }
}
