/*
 * Covers binding a bank card through AddBankCardActivity and the SMS verification screen, and
 * listing and deleting cards on BankCardActivity. The bank is looked up from the card number when
 * its name field is tapped. The app's refusals are met in the order it checks them: agreement,
 * card type, then the SMS code.
 */
package com.alvotia.suso56.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.ListView;

import com.alvotia.suso56.R;
import com.alvotia.suso56.ui.AddBankCardActivity;
import com.alvotia.suso56.ui.BankCardActivity;

import org.junit.Test;

import standin.Account;

/** Add a bank card (bank named from its number, SMS code), list and delete cards. */
public class BankCardTest extends WalletTestBase {

    /** A user with a pay password: the card is bound and the screens close with a result. */
    @Test
    public void addACard() {
        Account a = user(Account.DRIVER, "0");
        a.setPayPassword("112233");
        cacheLogin(a);
        Activity add = start(AddBankCardActivity.class);
        // The cardholder name is filled from the verified user's name that user set.
        assertEquals("钱司机", text(add, R.id.tv_card_username));
        click(add, R.id.tv_next);
        toast("您还未同意用户协议");
        ((CheckBox) add.findViewById(R.id.cb_agree_protocal)).setChecked(true);
        type(add, R.id.tv_card_num, "6217001234567890123");
        click(add, R.id.tv_next);
        toast("请先确认卡类型");
        click(add, R.id.tv_bank_name);
        // The lookup answers later, so the test waits until the field holds the bank before going
        // on.
        until("bank", () -> text(add, R.id.tv_bank_name).contains("中国建设银行"));
        click(add, R.id.tv_next);
        Activity verify = next();
        assertEquals(a.mobile, text(verify, R.id.tv_phone));
        click(verify, R.id.tv_get_code);
        toast("获取验证码成功");
        type(verify, R.id.et_code, "000000");
        click(verify, R.id.tv_next);
        toast("验证码错误");
        // The six-digit code the server sent to the account's phone, read back from the server
        // after the made-up code above was rejected.
        type(verify, R.id.et_code, server.lastSmsCode(a.mobile, 6));
        click(verify, R.id.tv_next);
        until("bound", verify::isFinishing);
        // Closing the verify screen hands its result back to the add screen, which then finishes
        // too.
        back(add, verify);
        assertTrue(add.isFinishing());
        // The server stored the bank found by the lookup and the debit card type.
        assertEquals("中国建设银行", a.bank_card.get(0).bank);
        assertEquals("借记卡", a.bank_card.get(0).type);
    }

    /** A number whose prefix no bank has: the lookup's reason is shown. */
    @Test
    public void unknownCardNumber() {
        user(Account.SHIPPER, "0");
        Activity add = start(AddBankCardActivity.class);
        type(add, R.id.tv_card_num, "9999001234567890");
        click(add, R.id.tv_bank_name);
        toast("无法识别该银行卡，请核对卡号");
        // After a failed lookup the bank field stays empty.
        assertEquals("", text(add, R.id.tv_bank_name));
    }

    @Test
    public void listAndDelete() {
        Account a = user(Account.SHIPPER, "0");
        card(a, 901, "中国工商银行", "6222021234567890128");
        card(a, 902, "招商银行", "6225881234567890");
        cacheLogin(a);
        Activity cards = start(BankCardActivity.class);
        ListView list = cards.findViewById(R.id.list);
        assertEquals(2, rows(list));
        assertTrue(text(row(list, 1), R.id.tv_bankcard_info).contains("7890"));
        // Deleting the first row and confirming leaves only card 902, both on the server's account
        // and in the refreshed list.
        row(list, 0).findViewById(R.id.tv_del).performClick();
        confirm();
        until("one card left", () -> rows(list) == 1);
        assertEquals(1, a.bank_card.size());
        assertEquals(902, a.bank_card.get(0).id);
        assertTrue(text(row(list, 0), R.id.tv_bank_name).startsWith("招商银行"));
    }
}
