/*
 * Drives the login, registration, account, password and VIP screens through their views, checking
 * outcomes against both UserManager's stored user and direct form posts to the test server. Each
 * test registers under its own account name because all tests share one server. Helpers build the
 * next activity from the last started intent or read text out of the newest dialog.
 */
package com.bravelin.font;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.text.Layout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bravelin.font.activty.PrivacyActivity;
import com.bravelin.font.loginAndVip.model.User;
import com.bravelin.font.loginAndVip.ui.ChangePasswordActivity;
import com.bravelin.font.loginAndVip.ui.LoginMiddleActivity;
import com.bravelin.font.loginAndVip.ui.RegisterActivity;
import com.bravelin.font.loginAndVip.ui.UserActivity;
import com.bravelin.font.loginAndVip.ui.VipActivity;
import com.bravelin.font.util.PasswordEncryptor;
import com.bravelin.font.util.UserManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.function.Predicate;

/**
 * Login, register, account page with delete, password change, profile tab with logout.
 */
public class AccountTest extends AppTest {
    /**
     * The expected account-deletion notice; the comparison strips the zero-width spaces that the
     * dialog text contains.
     */
    static final String NOTICE = "1.注销账号不是退出登录，注销后不可恢复。\n2.当您选择注销账号时，您的所有私有数据包括会员权益、将被不可恢复\n3.因您注销账号造成的会员权益损失，由用户个人承担。";

    @Test
    public void login() throws Exception {
        // Registers straight on the server with the hashed password, as the app sends it, so that
        // only the login screen is under test.
        post("api/doRegisterOnNew", "username", "accLogin", "pwd", PasswordEncryptor.encrypt("secret1"), "loginType", "1");
        MainActivity main = profile();
        LoginMiddleActivity login = follow(clickName(main), LoginMiddleActivity.class);
        type(login, R.id.account, "accLogin", R.id.password, "secret1");
        click(login, R.id.login);
        // isFinishing turns true once the asynchronous login answer has been handled, so waitFor
        // polls it.
        waitFor("login", login::isFinishing);
        assertEquals("accLogin", UserManager.getInstance().getUser().getUsername());
        // Pausing and resuming lets the profile tab reload the stored user into its name view.
        back(main);
        assertEquals("accLogin", name(main));
        // from the VIP entry a user who is not VIP goes on to VipActivity
        UserManager.getInstance().logout();
        click(main, R.id.cl_vip);
        LoginMiddleActivity buy = follow(main, LoginMiddleActivity.class);
        type(buy, R.id.account, "accLogin", R.id.password, "secret1");
        click(buy, R.id.login);
        waitFor("login for VIP", buy::isFinishing);
        follow(buy, VipActivity.class);
    }

    @Test
    public void register() throws Exception {
        LoginMiddleActivity login = follow(clickName(profile()), LoginMiddleActivity.class);
        click(login, R.id.to_register);
        RegisterActivity reg = follow(login, RegisterActivity.class);
        fill(reg, "accRegister");
        waitFor("register", reg::isFinishing);
        assertEquals("注册成功", toast());
        User user = UserManager.getInstance().getUser();
        assertEquals("accRegister", user.getUsername());
        assertEquals(PasswordEncryptor.encrypt("secret1"), user.getPassword());
        // Hands RegisterActivity's result back to the login screen, which should then close as
        // well.
        shadowOf(login).receiveResult(reg.getIntent(), shadowOf(reg).getResultCode(), shadowOf(reg).getResultIntent());
        assertTrue(login.isFinishing());
    }

    @Test
    public void accountPageDeletes() throws Exception {
        // Type "3" is the yearly plan, hence the expected plan name and 365 days.
        account("accDelete", "3");
        UserActivity page = userPage();
        assertEquals("accDelete", text(page, R.id.username));
        assertEquals("accDelete", text(page, R.id.nick));
        assertEquals("已开通会员", text(page, R.id.vip_state));
        assertEquals("年度会员", text(page, R.id.vip_type));
        assertEquals("365", text(page, R.id.vip_available_days));
        click(page, R.id.del_account);
        TextView notice = find(dialog(), s -> s.startsWith("1."));
        assertEquals(NOTICE, notice.getText().toString().replace("\u200B", ""));
        Layout layout = notice.getLayout();
        // The last line must end at the text's last character and must not be ellipsized, so the
        // whole notice is laid out.
        assertEquals(notice.length(), layout.getLineEnd(layout.getLineCount() - 1));
        assertEquals(0, layout.getEllipsisCount(layout.getLineCount() - 1));
        // The view must be at least as tall as its layout, and the text must wrap onto more than
        // three lines.
        assertTrue(notice.getHeight() >= layout.getHeight() && layout.getLineCount() > 3);
        click(find(dialog(), "注销"::equals));
        waitFor("delete", page::isFinishing);
        assertEquals("注销成功", toast());
        assertFalse(UserManager.getInstance().isLoggedIn());
        // Code 2 from the server's login shows that the account is gone on the server too, not
        // just locally.
        assertEquals(2, post("api/doLogin", "username", "accDelete", "pwd", PasswordEncryptor.encrypt("secret1")).get("code").getAsInt());
    }

    @Test
    public void changesPassword() throws Exception {
        // A null VIP type logs in through doLogin, so the account starts without VIP.
        account("accPassword", null);
        UserActivity page = userPage();
        click(page, R.id.changePassword);
        ChangePasswordActivity change = follow(page, ChangePasswordActivity.class);
        type(change, R.id.old_password, "secret1", R.id.new_password, "secret2", R.id.new_password1, "secret2");
        click(change, R.id.confirm);
        waitFor("change", change::isFinishing);
        String pwd = PasswordEncryptor.encrypt("secret2");
        assertEquals(pwd, UserManager.getInstance().getUser().getPassword());
        // Logs in on the server with the new hash to show that the change reached the server.
        assertEquals(200, post("api/doLogin", "username", "accPassword", "pwd", pwd).get("code").getAsInt());
        // 续费: a paid purchase refreshes the VIP part when VipActivity returns RESULT_OK
        assertEquals("未开通会员", text(page, R.id.vip_state));
        click(page, R.id.continue_vip);
        VipActivity vip = follow(page, VipActivity.class);
        // setPaidForTest makes the purchase succeed without a real payment; resetApp turns it off
        // again before each test.
        billing.BillingClient.setPaidForTest(true);
        click(vip, R.id.buy);
        waitFor("VIP", vip::isFinishing);
        // The result intent is passed as null; only the result code matters here.
        shadowOf(page).receiveResult(vip.getIntent(), shadowOf(vip).getResultCode(), null);
        assertEquals("已开通会员", text(page, R.id.vip_state));
    }

    @Test
    public void profileTabLogsOut() throws Exception {
        // Type "0" is the permanent plan.
        account("accLogout", "0");
        MainActivity main = profile();
        TextView name = main.findViewById(R.id.username);
        assertEquals("accLogout", name(main));
        // A logged-in name shows a drawable at index 2, the right side, which logout removes.
        assertNotNull(name.getCompoundDrawables()[2]);
        click(main, R.id.btn_logout);
        assertEquals("点击登录", name(main));
        assertNull(name.getCompoundDrawables()[2]);
        assertFalse(UserManager.getInstance().isLoggedIn());
    }

    @Test
    public void registerChecksInOrder() throws Exception {
        RegisterActivity reg = launch(RegisterActivity.class);
        // Each row holds the account, password, repeated password and expected tip; each row fixes
        // one more field so the next check in order is reached, ending at the unticked agreement.
        String[][] cases = {{"", "", "", "请输入账号"}, {"abc12", "", "", "账号的长度不能少于6个字符"},
                {"abc123", "", "", "请输入密码"}, {"abc123", "12345", "12345", "密码的长度不能少于6个字符"},
                {"abc123", "123456", "123457", "密码不一致"}, {"abc123", "123456", "123456", "请阅读并勾选用户协议"}};
        for (String[] c : cases) {
            type(reg, R.id.account, c[0], R.id.password, c[1], R.id.password1, c[2]);
            click(reg, R.id.register);
            assertEquals(c[3], tip());
        }
        View agree = reg.findViewById(R.id.agree);
        // Each link pairs a view with the PrivacyActivity type it opens: 1 for the user agreement,
        // 0 for privacy.
        int[][] links = {{R.id.register_tips_user, 1}, {R.id.register_tips_privacy, 0}};
        for (int[] link : links) {
            click(reg, link[0]);
            // Tapping a link ticks the agreement as a side effect; tapping agree_layout toggles it
            // back off for the next round.
            assertTrue(agree.isSelected());
            assertEquals(link[1], follow(reg, PrivacyActivity.class).getIntent().getIntExtra("type", -1));
            click(reg, R.id.agree_layout);
            assertFalse(agree.isSelected());
        }
    }

    @Test
    public void apiErrorsShown() throws Exception {
        // The password is a raw "x", not a hash; this account only needs to exist.
        post("api/doRegisterOnNew", "username", "accTaken", "pwd", "x", "loginType", "1");
        RegisterActivity reg = launch(RegisterActivity.class);
        fill(reg, "accTaken");
        waitFor("账号已存在", () -> "账号已存在".equals(tip()));
        LoginMiddleActivity login = launch(LoginMiddleActivity.class);
        type(login, R.id.account, "accTaken", R.id.password, "wrong12");
        click(login, R.id.login);
        waitFor("账号或密码错误", () -> "账号或密码错误".equals(tip()));
        // A failed login must neither store a user nor close the screen.
        assertFalse(UserManager.getInstance().isLoggedIn() || login.isFinishing());

        User user = account("accWrongPwd", null);
        // Storing a different hash locally means the deletion request no longer matches the
        // server's password, so the deletion must fail.
        user.setPassword(PasswordEncryptor.encrypt("other1"));
        UserManager.getInstance().saveUser(user);
        UserActivity page = launch(UserActivity.class);
        click(page, R.id.del_account);
        click(find(dialog(), "注销"::equals));
        waitFor("注销失败", () -> "注销失败，请重试".equals(toast()));
        assertTrue(UserManager.getInstance().isLoggedIn() && !page.isFinishing());
    }

    private static MainActivity profile() {
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.tab_setting);
        return main;
    }

    private static UserActivity userPage() throws Exception {
        return follow(clickName(profile()), UserActivity.class);
    }

    private static MainActivity clickName(MainActivity main) {
        click(main, R.id.username);
        return main;
    }

    private static void fill(RegisterActivity reg, String name) {
        type(reg, R.id.account, name, R.id.password, "secret1", R.id.password1, "secret1");
        click(reg, R.id.agree_layout);
        click(reg, R.id.register);
    }

    /**
     * Arguments alternate a view id and its text, e.g. (R.id.account, "a", R.id.password, "b"); a
     * trailing id without text throws.
     */
    private static void type(Activity a, Object... idText) {
        for (int i = 0; i < idText.length; i += 2) {
            ((EditText) a.findViewById((Integer) idText[i])).setText((String) idText[i + 1]);
        }
    }

    // the user comes back to the page: pause and resume, fragments included
    private static void back(Activity a) {
        // These framework methods are not public API, hence the reflection; the argument types
        // must match the signature exactly or the call fails.
        ReflectionHelpers.callInstanceMethod(Activity.class, a, "performPause");
        ReflectionHelpers.callInstanceMethod(Activity.class, a, "performResume",
                ClassParameter.from(boolean.class, false), ClassParameter.from(String.class, "back"));
        idle();
    }

    private static String name(MainActivity main) {
        return text(main, R.id.username);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private static String tip() {
        // Takes the first non-empty text in the newest dialog, searching depth first, so the
        // message must come before any button text in the view tree.
        TextView t = find(dialog(), s -> !s.isEmpty());
        return t == null ? null : t.getText().toString();
    }

    /**
     * A depth-first search: the view itself is tested before its children, and the first match in
     * child order wins; it returns null when nothing matches.
     */
    private static TextView find(View v, Predicate<String> p) {
        if (v instanceof TextView && p.test(((TextView) v).getText().toString())) {
            return (TextView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = find(((ViewGroup) v).getChildAt(i), p);
            if (t != null) {
                return t;
            }
        }
        return null;
    }
}
