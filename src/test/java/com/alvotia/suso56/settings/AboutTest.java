/*
 * Checks the version check on the About screen and at app start. The server's newest version is
 * set through system properties, which serverOffers writes and the @After method clears. The tests
 * wait for the loading dialog to close, then check for the new-version mark, the update offer and
 * the downloaded installer. With no properties set, the server reports the installed version.
 */
package com.alvotia.suso56.settings;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import com.alvotia.suso56.AppTestBase;
import com.alvotia.suso56.R;
import com.alvotia.suso56.ui.AboutActivity;
import com.alvotia.suso56.ui.MainActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import standin.Account;

/** About: the version check against the server's newest version, and the download it offers. */
public class AboutTest extends AppTestBase {

    /**
     * System properties are shared by the whole test run, so they are cleared after each test;
     * otherwise later tests would still see a newer version.
     */
    @After
    public void serverBackToCurrentVersion() {
        System.clearProperty("standin.version.code");
        System.clearProperty("standin.version.name");
        System.clearProperty("standin.version.explain");
    }

    @Test
    public void newerVersionIsOfferedAndDownloaded() throws Exception {
        serverOffers("39", "2.2.0", "修复已知问题");
        // The download runs only when external storage reports it is mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        cacheLogin(newAccount(Account.DRIVER, "123456"));
        Activity about = start(AboutActivity.class);
        answered();
        TextView check = (TextView) about.findViewById(R.id.tv_check_update);
        // Index 2 of the compound drawables is the right-hand one, present only when a newer
        // version was reported.
        assertNotNull("new-version mark", check.getCompoundDrawables()[2]);

        click(about, R.id.rl_update);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("当前有新版本，现在更新吗？\n更新内容：修复已知问题", text(offer, R.id.tv_message));
        offer.findViewById(R.id.tv_confirm).performClick();
        // The installer is opened by an activity start once the download has finished, so the test
        // waits for any started activity.
        until("the install screen", AppTestBase::started);
        Intent install = nextIntent();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(install.getData().getPath());
        assertEquals("suso56.apk", apk.getName());
        // The saved file must match, byte for byte, the package the server keeps under the offered
        // version's name.
        assertArrayEquals(server.store().file("suso56-2.2.0.apk").bytes(), Files.readAllBytes(apk.toPath()));
    }

    @Test
    public void currentVersionNeedsNoUpdate() {
        cacheLogin(newAccount(Account.DRIVER, "123456"));
        Activity about = start(AboutActivity.class);
        answered();
        // With no properties set the server reports the installed version, so the screen shows
        // V2.1.5 and the update row answers with a toast.
        assertTrue(text(about, R.id.tv_version).endsWith("V2.1.5"));
        click(about, R.id.rl_update);
        toast("当前已是最新版本");
    }

    @Test
    public void mainScreenOffersNewerVersionAtStart() {
        serverOffers("40", "2.3.0", "新增货物保险");
        cacheLogin(newAccount(Account.SHIPPER, "123456"));
        Activity main = launch();
        assertTrue(main instanceof MainActivity);
        // The offer dialog may be built before its message view exists, so the test waits for
        // both.
        until("the update offer", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_message) != null);
        assertEquals("当前有新版本，现在更新吗？\n更新内容：新增货物保险", text(ShadowDialog.getLatestDialog(), R.id.tv_message));
    }

    private static void serverOffers(String code, String name, String explain) {
        System.setProperty("standin.version.code", code);
        System.setProperty("standin.version.name", name);
        System.setProperty("standin.version.explain", explain);
    }

    /** The screen's loading dialog closes when the server's answer has arrived. */
    private static void answered() {
        // The latest dialog must be the screen's loading dialog; without any dialog this throws
        // instead of waiting.
        until("the version answer", () -> !ShadowDialog.getLatestDialog().isShowing());
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
