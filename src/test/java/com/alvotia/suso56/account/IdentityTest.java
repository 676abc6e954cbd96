/*
 * Exercises the identity verification screen for both roles. Fields are typed, then submit is
 * tried early to hit each validation toast in turn. Photos are then taken through takePhoto and
 * uploaded to the server. Success is read from the server's account record, the files in the
 * server's store and the cached User.
 */
package com.alvotia.suso56.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alvotia.suso56.AppTestBase;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.User;
import com.alvotia.suso56.ui.AuthenticationActivity;

import org.junit.Test;

import app.cache.UserCache;
import standin.Account;
import standin.Store;

/** Identity verification: head photo, licence or ID card, then the review. */
public class IdentityTest extends AppTestBase {

    @Test
    public void driverIdentity() {
        Account account = newAccount(Account.DRIVER, "123456");
        account.plate_number = "京A12345";
        cacheLogin(account);
        Activity auth = start(AuthenticationActivity.class);
        type(auth, R.id.et_name, "张三");
        type(auth, R.id.et_driver_id, "110105199003071238");
        click(auth, R.id.tv_submit);
        confirm();
        toast("请核对并输入正确的驾驶证号！");
        // Differs from the refused number only in its last digit, so the number alone decided the
        // first refusal.
        type(auth, R.id.et_driver_id, "110105199003071239");
        click(auth, R.id.tv_submit);
        confirm();
        toast("请先上传头像");

        click(auth, R.id.rl_upload);
        confirm();
        // Chooses the first entry of upload_pic in the picker that appears.
        tap(auth.getResources().getStringArray(R.array.upload_pic)[0]);
        takePhoto(auth);
        // Polled because the upload and the cache update happen only after the server answers.
        until("head photo uploaded", () -> !((User) UserCache.loadItems().getData()).getHead_pic().isEmpty());
        // The stored file is looked up by head_pic's last path segment, the text after its final
        // slash.
        assertNotNull(server.store().file(account.head_pic.substring(account.head_pic.lastIndexOf('/') + 1)));
        click(auth, R.id.tv_submit);
        confirm();
        until("submitted", auth::isFinishing);
        assertEquals("110105199003071239", account.driver_licence.driver_licence_num);
        // The cached user, not only the server record, must carry the status the submit produced.
        assertEquals(1, ((User) UserCache.loadItems().getData()).getAuth_status());
    }

    @Test
    public void shipperIdentity() {
        Account account = newAccount(Account.SHIPPER, "123456");
        account.campany = "速运物流";
        cacheLogin(account);
        Activity auth = start(AuthenticationActivity.class);
        type(auth, R.id.et_name, "李四");
        type(auth, R.id.et_id, "310115198506124561");
        click(auth, R.id.rl_upload);
        confirm();
        tap(auth.getResources().getStringArray(R.array.upload_pic)[0]);
        takePhoto(auth);
        until("head photo uploaded", () -> !((User) UserCache.loadItems().getData()).getHead_pic().isEmpty());
        click(auth, R.id.tv_submit);
        // On the shipper path this refusal comes with no confirm dialog before it, unlike the
        // driver submits above.
        toast("请先上传营业执照或者名片！");
        click(auth, R.id.rl_upload_license);
        tap(auth.getResources().getStringArray(R.array.upload_pic)[0]);
        takePhoto(auth);
        // The upload counts as done once the licence preview image becomes visible.
        until("licence uploaded", () -> auth.findViewById(R.id.iv_upload_license).getVisibility() == android.view.View.VISIBLE);
        click(auth, R.id.tv_submit);
        until("submitted", auth::isFinishing);
        assertEquals("310115198506124561", account.id_card.id_card_num);
        // The licence photo ends up as the account's single business_card entry, and the bytes
        // stored for it are non-empty.
        assertEquals(1, account.business_card.length);
        Store.StoredFile card = server.store().file(account.business_card[0].substring(account.business_card[0].lastIndexOf('/') + 1));
        assertTrue(card.bytes().length > 0);
    }
}
