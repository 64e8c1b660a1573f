/*
 * Exercises the signature and font preview pages: shortcuts and list rows open them, typed names
 * become a signature bitmap or a styled preview, colors and fonts are picked in dialogs, and
 * results are saved to the gallery. Saving is observed through the shadow content resolver, where
 * gallery captures the stream of the URI the first insert gets and assertSaved checks the inserted
 * row, the cached file and red pixels. answer replays a storage permission result so denial,
 * cancel and grant can be tested in turn.
 */
package com.bravelin.font;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravelin.font.activty.SignActivity;
import com.bravelin.font.activty.SignActivity1;
import com.bravelin.font.entity.FontManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.IntPredicate;
import java.util.function.Predicate;

public class SignTest extends AppTest {

    /**
     * Saving needs this permission; tests grant it to the application before saving or check it
     * was requested.
     */
    private static final String STORAGE = Manifest.permission.MANAGE_EXTERNAL_STORAGE;

    @Test
    public void homeTabOpensSignPages() throws Exception {
        Locale locale = Locale.getDefault();
        // Fonts are initialised under an Arabic default locale, which is restored before any page
        // starts, so the later checks run after fonts were set up under it.
        Locale.setDefault(Locale.forLanguageTag("ar"));
        FontManager.getInstance().initFonts();
        Locale.setDefault(locale);
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.tab_home);
        String[] types = {"一笔商务签", "连笔商务签", "一笔艺术签", "明星手写体"};
        int[] shortcuts = {R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4};
        for (int i = 0; i < 4; i++) {
            click(main, shortcuts[i]);
            assertEquals(types[i], text(follow(main, SignActivity.class), R.id.font_type));
        }
        RecyclerView list = main.findViewById(R.id.list);
        // The home list holds 14 fonts; row 3 must show its name and a preview image and open
        // SignActivity1 with that font.
        assertEquals(14, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(3).itemView;
        assertEquals("方正楷体简体", ((TextView) row.findViewById(R.id.title)).getText().toString());
        assertNotNull(((ImageView) row.findViewById(R.id.text)).getDrawable());
        click(row);
        assertEquals("方正楷体简体", text(follow(main, SignActivity1.class), R.id.font_type));
    }

    @Test
    public void signatureMadeAndSavedByVip() throws Exception {
        account("signvip6", "0");
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.tv1);
        SignActivity sign = follow(main, SignActivity.class);
        ((EditText) sign.findViewById(R.id.name_input)).setText("Alice");
        assertEquals(View.GONE, sign.findViewById(R.id.tip).getVisibility());
        click(sign, R.id.font_type);
        choose("明星手写体");
        assertEquals("明星手写体", text(sign, R.id.font_type));
        ImageView img = sign.findViewById(R.id.result_img);
        click(sign, R.id.btn_sign);
        // Building is asynchronous, so the image is polled until it holds a bitmap with at least
        // one dark pixel from the default black.
        waitFor("signature in the default black", () -> shows(img, SignTest::dark));
        pickRed(sign, R.id.font_color);
        assertEquals(Color.RED, ((ColorDrawable) sign.findViewById(R.id.cur_color).getBackground()).getColor());
        click(sign, R.id.btn_sign);
        // After red is picked and the swatch shows it, signing again must produce red pixels.
        waitFor("signature in red", () -> shows(img, SignTest::reddish));
        // Granted before saving so assertSaved can wait for the saved toast directly.
        shadowOf(sign.getApplication()).grantPermissions(STORAGE);
        assertSaved(sign);
    }

    @Test
    public void fontPreviewBuiltAndSaved() throws Exception {
        account("fontvip6", "0");
        MainActivity main = launch(MainActivity.class);
        click(((RecyclerView) main.findViewById(R.id.list)).findViewHolderForAdapterPosition(2).itemView);
        SignActivity1 page = follow(main, SignActivity1.class);
        TextView result = page.findViewById(R.id.result);
        assertEquals("思源黑体", text(page, R.id.font_type));
        // Before any text is typed, the preview's paint must already measure like the asset font
        // 思源黑体.otf, within 0.01 px.
        assertEquals(width(result, "思源黑体.otf"), result.getPaint().measureText("Preview"), 0.01);
        ((EditText) page.findViewById(R.id.name_input)).setText("Preview");
        click(page, R.id.btn_build);
        assertEquals("Preview", result.getText().toString());
        click(page, R.id.btn_change_color);
        // Confirming the picker without choosing a swatch keeps the text black.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(Color.BLACK, result.getCurrentTextColor());
        pickRed(page, R.id.btn_change_color);
        assertEquals(Color.RED, result.getCurrentTextColor());
        assertEquals(Color.RED, ((ColorDrawable) page.findViewById(R.id.cur_color).getBackground()).getColor());
        click(page, R.id.btn_change_font);
        choose("飞花宋体");
        assertEquals("飞花宋体", text(page, R.id.font_type));
        // Switching fonts must change the measured width to the new asset font and away from the
        // first one.
        assertEquals(width(result, "飞花宋体.ttf"), result.getPaint().measureText("Preview"), 0.01);
        assertNotEquals(width(result, "思源黑体.otf"), result.getPaint().measureText("Preview"), 0.01);
        shadowOf(page.getApplication()).grantPermissions(STORAGE);
        assertSaved(page);
    }

    @Test
    public void emptyInputAndNothingBuiltAreRefused() throws Exception {
        SignActivity sign = launch(SignActivity.class);
        click(sign, R.id.btn_sign);
        // Each refusal shows its own toast; saving with text typed but nothing built must not even
        // request the permission.
        assertEquals("请输入内容", toast());
        click(sign, R.id.btn_save);
        assertEquals("请先创建签名", toast());
        SignActivity1 page = launch(SignActivity1.class);
        click(page, R.id.btn_build);
        assertEquals("请输入内容", toast());
        ((EditText) page.findViewById(R.id.name_input)).setText("typed");
        click(page, R.id.btn_save);
        assertEquals("请先生成文字", toast());
        assertNull(shadowOf(page).getLastRequestedPermission());
    }

    @Test
    public void savingWaitsForThePermission() throws Exception {
        account("permvip6", "0");
        SignActivity1 page = launch(SignActivity1.class);
        ((EditText) page.findViewById(R.id.name_input)).setText("Later");
        click(page, R.id.btn_build);
        ByteArrayOutputStream gallery = gallery(page);
        // Three save attempts: denied and cancelled answers must insert nothing, and only a grant
        // inserts one image and writes its bytes.
        click(page, R.id.btn_save);
        answer(page, PackageManager.PERMISSION_DENIED);
        assertTrue(inserts(page).isEmpty());
        click(page, R.id.btn_save);
        answer(page, null);
        assertTrue(inserts(page).isEmpty());
        click(page, R.id.btn_save);
        // Granted before the result is delivered so the application holds the permission when the
        // page reacts to it.
        shadowOf(page.getApplication()).grantPermissions(STORAGE);
        answer(page, PackageManager.PERMISSION_GRANTED);
        assertEquals(1, inserts(page).size());
        assertEquals("已保存到相册", toast());
        assertTrue(gallery.size() > 0);
    }

    // The system's answer to the last request, as the framework delivers it; a cancel comes with no data.
    private static void answer(Activity page, Integer grant) {
        ShadowActivity.PermissionsRequest request = shadowOf(page).getLastRequestedPermission();
        // Only the storage permission is expected as the first requested one; the request code is
        // passed back unchanged so the page can match the result.
        assertEquals(STORAGE, request.requestedPermissions[0]);
        // Otherwise the requested names are returned with a single result, so grant applies to the
        // first permission only.
        Intent data = grant == null ? null : new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, request.requestedPermissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{grant});
        // The who prefix routes the result into the activity's permission result handling rather
        // than onActivityResult, and idle then lets the page act on it.
        ReflectionHelpers.callInstanceMethod(Activity.class, page, "dispatchActivityResult",
                ClassParameter.from(String.class, "@android:requestPermissions:"),
                ClassParameter.from(int.class, request.requestCode),
                ClassParameter.from(int.class, Activity.RESULT_OK),
                ClassParameter.from(Intent.class, data),
                ClassParameter.from(String.class, "test"));
        idle();
    }

    private static List<ShadowContentResolver.InsertStatement> inserts(Activity a) {
        return shadowOf(a.getContentResolver()).getInsertStatements();
    }

    private static void assertSaved(Activity page) throws Exception {
        ByteArrayOutputStream gallery = gallery(page);
        click(page, R.id.btn_save);
        waitFor("saved", () -> "已保存到相册".equals(toast()));
        ShadowContentResolver.InsertStatement insert = inserts(page).get(0);
        // The image goes to the external images collection, a file named by DISPLAY_NAME exists in
        // the cache dir, and the streamed bytes must decode to an image with red pixels, so
        // callers pick red first.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, insert.getUri());
        assertTrue(new File(page.getCacheDir(), insert.getContentValues().getAsString(MediaStore.Images.Media.DISPLAY_NAME)).isFile());
        assertTrue(reddish(BitmapFactory.decodeByteArray(gallery.toByteArray(), 0, gallery.size())));
    }

    private static ByteArrayOutputStream gallery(Activity page) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ShadowContentResolver resolver = shadowOf(page.getContentResolver());
        // Starting from 0, the first insert's id is 1, matching the URI whose stream is captured
        // here.
        resolver.setNextDatabaseIdForInserts(0);
        resolver.registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), out);
        return out;
    }

    private static boolean shows(ImageView img, Predicate<Bitmap> test) {
        return img.getDrawable() instanceof BitmapDrawable && test.test(((BitmapDrawable) img.getDrawable()).getBitmap());
    }

    private static boolean reddish(Bitmap bitmap) {
        // A pixel counts as red with red above 200 and green and blue below 80; pure 0xFFFF0000
        // passes, while black fails here and passes dark.
        return any(bitmap, c -> Color.red(c) > 200 && Color.green(c) < 80 && Color.blue(c) < 80);
    }

    private static boolean dark(Bitmap bitmap) {
        return any(bitmap, c -> Color.red(c) < 80 && Color.green(c) < 80 && Color.blue(c) < 80);
    }

    private static boolean any(Bitmap bitmap, IntPredicate test) {
        // Scans column by column and stops at the first match; an empty bitmap gives false.
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                if (test.test(bitmap.getPixel(x, y))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void pickRed(Activity page, int button) {
        click(page, button);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        ArrayList<View> found = new ArrayList<>();
        // Swatches are found by content description, so the red one must be described as #FF0000;
        // an IndexOutOfBoundsException means no such swatch.
        picker.getWindow().getDecorView().findViewsWithText(found, "#FF0000", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        click(found.get(0));
        click(picker.getButton(AlertDialog.BUTTON_POSITIVE));
    }

    private static void choose(String text) {
        ArrayList<View> found = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View v = found.get(0);
        // The matching label may sit inside a non-clickable row, so the search climbs to the
        // nearest clickable ancestor before clicking.
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        v.performClick();
        idle();
    }

    private static float width(TextView view, String font) {
        // Copies the view's paint so its size and settings carry over while the view itself keeps
        // its typeface.
        Paint paint = new Paint(view.getPaint());
        paint.setTypeface(Typeface.createFromAsset(view.getContext().getAssets(), "fonts/" + font));
        return paint.measureText("Preview");
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
