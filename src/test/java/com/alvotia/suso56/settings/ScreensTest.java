/*
 * Opens the screens no order or settings flow reaches, and checks what each shows, for a logged-in
 * driver. The intro and guide follow the user's role and guide item; the agreements load bundled
 * HTML assets; both image viewers show a picture the server serves. The remaining screens only
 * have to build their layout and stay open. servedPicture and isRed work as a pair: the picture is
 * solid red, so one pixel shows it has loaded.
 */
package com.alvotia.suso56.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvotia.suso56.AppTestBase;
import com.alvotia.suso56.R;
import com.alvotia.suso56.ui.BeginnerGuideActivity;
import com.alvotia.suso56.ui.ChooseCountryActivity;
import com.alvotia.suso56.ui.DeliverGoodsActivity;
import com.alvotia.suso56.ui.FunctionIntroduceActivity;
import com.alvotia.suso56.ui.ImageViewDetailActivity;
import com.alvotia.suso56.ui.MemberGoodsSourceDetailActivity;
import com.alvotia.suso56.ui.ProtocolActivity;
import com.alvotia.suso56.ui.ShipperMyPublishActivity;
import com.alvotia.suso56.ui.SubmitGoodsInfoActivity;
import com.alvotia.suso56.ui.TestActivity;
import com.alvotia.suso56.ui.ViewImageActivity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import standin.Account;

/** Feature intro, beginner guide, agreements, the image viewers and the screens no job leads to. */
public class ScreensTest extends AppTestBase {

    @Before
    public void loggedInDriver() {
        cacheLogin(newAccount(Account.DRIVER, "123456"));
    }

    @Test
    public void introAndGuideFollowTheUsersRole() {
        Activity intro = start(FunctionIntroduceActivity.class);
        // The account is a driver, so only the driver block of the intro is shown.
        assertEquals(View.VISIBLE, intro.findViewById(R.id.ll_driver).getVisibility());
        assertEquals(View.GONE, intro.findViewById(R.id.ll_shipper).getVisibility());
        assertTrue(texts(intro.findViewById(R.id.ll_driver)).contains("司机功能介绍"));

        // Without an extra the guide shows its default item; beginner_guider_item 1 switches it to
        // the identity section.
        assertTrue(texts(content(start(BeginnerGuideActivity.class))).contains("2. 设置常跑路线，使用一键配货"));
        Intent identity = new Intent(RuntimeEnvironment.getApplication(), BeginnerGuideActivity.class)
                .putExtra("beginner_guider_item", 1);
        assertTrue(texts(content(start(BeginnerGuideActivity.class, identity))).contains("身份认证"));
    }

    @Test
    public void agreementsShowTheBundledPages() throws Exception {
        // The protocol extra runs from 1 to 3 and picks pages[protocol - 1]: 1 transportation, 2
        // register, 3 policy.
        String[] pages = {"transportation_protocol.html", "register_protocol.html", "policy_protocol.html"};
        for (int protocol = 1; protocol <= 3; protocol++) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProtocolActivity.class)
                    .putExtra("protocol", protocol);
            WebView page = (WebView) start(ProtocolActivity.class, intent).findViewById(R.id.webView);
            String url = shadowOf(page).getLastLoadedUrl();
            assertEquals("file:///android_asset/" + pages[protocol - 1], url);
            // Reading the asset proves the loaded page is bundled with the app and is an
            // agreement, not just a matching URL.
            try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(pages[protocol - 1])) {
                assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("协议"));
            }
        }
    }

    @Test
    public void imageViewersShowTheServedPicture() {
        String url = servedPicture();
        ArrayList<String> images = new ArrayList<>(List.of(url));
        Intent detail = new Intent(RuntimeEnvironment.getApplication(), ImageViewDetailActivity.class)
                .putExtra("images", images).putExtra("position", 0);
        ImageViewDetailActivity viewer = start(ImageViewDetailActivity.class, detail);
        // The detail viewer puts its image as the first child of the content view.
        ImageView shown = (ImageView) content(viewer).getChildAt(0);
        // The picture loads asynchronously over HTTP, so the test polls until the drawable is the
        // red bitmap.
        until("the picture", () -> isRed(shown.getDrawable()));
        viewer.onBackPressed();
        until("the viewer to close", viewer::isFinishing);

        Intent pager = new Intent(RuntimeEnvironment.getApplication(), ViewImageActivity.class)
                .putExtra("img_list", new String[] {url});
        ViewPager pages = (ViewPager) start(ViewImageActivity.class, pager).findViewById(R.id.viewpager);
        // The pager viewer takes an array extra and should build exactly one page, holding the red
        // picture.
        until("the receipt picture", () -> pages.getChildCount() == 1
                && isRed(((ImageView) pages.getChildAt(0)).getDrawable()));
    }

    @Test
    public void everyOtherScreenOpensWithItsLayout() {
        Class<?>[] screens = {ChooseCountryActivity.class, TestActivity.class, DeliverGoodsActivity.class,
                MemberGoodsSourceDetailActivity.class, ShipperMyPublishActivity.class, SubmitGoodsInfoActivity.class};
        for (Class<?> cls : screens) {
            Activity screen = start(cls.asSubclass(Activity.class));
            // Screens that host a fragment are checked through the fragment container, the others
            // through their content view.
            View fragmentHost = screen.findViewById(R.id.id_base_fragment);
            ViewGroup shown = fragmentHost != null ? (ViewGroup) fragmentHost : content(screen);
            assertTrue(cls.getSimpleName() + " shows its layout", shown.getChildCount() > 0);
            // A screen that finishes itself at once, for example for a missing extra, fails here.
            assertFalse(cls.getSimpleName() + " stays open", screen.isFinishing());
        }
    }

    /** A red picture kept on the server, as an uploaded picture is; answers its URL. */
    private static String servedPicture() {
        // A 16x16 solid red PNG; PNG is lossless, so the quality argument of 100 has no effect.
        Bitmap bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        // The file is served under files/ at the server's base URL, the same path the returned URL
        // uses.
        server.store().putFile("receipt.png", "image/png", png.toByteArray());
        return server.baseUrl() + "files/receipt.png";
    }

    private static boolean isRed(Drawable drawable) {
        // Placeholder and non-bitmap drawables count as not red, so waits go on until the served
        // picture is set.
        return drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap().getPixel(0, 0) == Color.RED;
    }

    private static ViewGroup content(Activity screen) {
        return (ViewGroup) screen.findViewById(android.R.id.content);
    }

    /**
     * Collects texts depth-first in child order; views that are neither TextView nor ViewGroup add
     * nothing.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
