/*
 * Buys cargo insurance on AddPolicyActivity for an order at pick-up, pays the premium from the
 * balance, and shows the policies a shipper holds. Fields prefilled from the order and account are
 * checked before the test types the rest. The app's refusals come in order: agreement, empty
 * packing, no packing chosen. Amounts are checked both on screen and in the server's wallet and
 * market stores.
 */
package com.alvotia.suso56.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;

import com.alvotia.suso56.R;
import com.alvotia.suso56.ui.AddPolicyActivity;
import com.alvotia.suso56.ui.PolicyActivity;
import com.alvotia.suso56.ui.PolicyDeatailActivity;

import org.junit.Test;

import standin.Account;
import standin.Wallet;

/** Buy cargo insurance for an order, its detail and premium, my policies. */
public class PolicyTest extends WalletTestBase {

    /** 50000 yuan of goods in cartons (30 per 100000): a premium of 15, then paid from the balance. */
    @Test
    public void buyAndPayThePremium() {
        Account shipper = user(Account.SHIPPER, "100");
        shipper.setPayPassword("112233");
        long id = orderAtPickUp(shipper, user(Account.DRIVER, "0"), "400");
        cacheLogin(shipper);
        // The order goes in as the OrderDetail the order screens hand on, and the holder name and
        // start city are filled from it and the account.
        Activity add = start(AddPolicyActivity.class, new Intent().putExtra("order_detail", detail(shipper, id)));
        settle();
        assertEquals("赵货主", text(add, R.id.et_name));
        assertEquals("广东省广州市", text(add, R.id.et_start));
        type(add, R.id.et_goods_name, "电器");
        type(add, R.id.et_good_num, "20");
        type(add, R.id.et_car_num, "粤A12345");
        type(add, R.id.et_money, "50000");
        click(add, R.id.tv_add_policy);
        // Each refusal comes from the app before any call: first the unticked agreement, then the
        // empty packing field.
        toast("您尚未同意保险条款");
        ((CheckBox) add.findViewById(R.id.cb_agree_protocal)).setChecked(true);
        click(add, R.id.tv_add_policy);
        toast("包装方式不能为空");
        click(add, R.id.tv_bag_type);
        // Confirming the packing dialog with nothing chosen is refused and leaves the dialog up.
        // The first option in its grid is then chosen and confirmed.
        tap("确定");
        toast("您尚未选择包装方式");
        GridView options = views(dialog(), v -> v instanceof GridView)
                .stream().map(GridView.class::cast).findFirst().get();
        options.performItemClick(options.getAdapter().getView(0, null, options), 0, 0);
        tap("确定");
        assertEquals("纸箱包装", text(add, R.id.tv_bag_type));
        click(add, R.id.tv_add_policy);
        until("policy", WalletTestBase::started);
        Activity detail = next();
        // 50000 at 30 per 100000 gives a premium of 15.00, stored as rate_money, and the order is
        // marked with is_insurance 1.
        assertEquals("15.00元", text(detail, R.id.tv_money));
        assertEquals("50000.00元", text(detail, R.id.tv_policy_money));
        Wallet.Policy policy = server.store().wallet.policy(id);
        assertEquals(15.0, policy.rate_money, 0);
        assertEquals("1", server.store().market.order(id).is_insurance);

        click(detail, R.id.tv_pay_policy);
        Activity pay = next();
        // The pay screen shows the premium with one decimal, unlike the detail's two.
        assertEquals("￥15.0", text(pay, R.id.tv_policy));
        pay(pay, "账户余额");
        answer("112233");
        toast("支付成功");
        // 100 - 15 = 85.00, and both the policy and the order record the premium as paid.
        assertEquals("85.00", shipper.money);
        assertEquals(1, policy.insurance_check);
        assertEquals("1", server.store().market.order(id).insurance_check);
        back(detail, pay);
        assertTrue(detail.isFinishing());
    }

    /** My policies, and a policy's detail loaded by its order (INSURANCE_DETAIL_URL). */
    @Test
    public void myPoliciesAndTheDetailOfAnOrder() {
        Account shipper = user(Account.SHIPPER, "0");
        long id = orderAtPickUp(shipper, user(Account.DRIVER, "0"), "400");
        // The policy is made by the server's own call, without the add screen. The city codes are
        // those order uses, which give the route asserted below.
        call(shipper, "insurance/add", "order_id", id, "policy_holder", "赵货主", "the_insured", "赵货主",
                "user_mobile", shipper.mobile, "goods_name", "钢材", "rate_id", 7, "goods_number", "3",
                "plate_number", "粤B54321", "goods_start", 440100, "goods_end", 440300, "insurance_money", "200000");
        cacheLogin(shipper);
        Activity policies = start(PolicyActivity.class);
        click(policies, R.id.tv_goods_policy);
        Activity goods = next();
        ListView list = goods.findViewById(R.id.list);
        // The list only gets its adapter after loading, so the test waits for both the adapter and
        // its count.
        until("policies", () -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("粤B54321", text(row, R.id.tv_car_num));
        assertEquals("广东省广州市 - 广东省深圳市", text(row, R.id.tv_policy_addr));
        list.performItemClick(row, 0, 0);
        Activity fromList = next();
        // The detail opened from the list shows the packing, premium and end city stored with that
        // policy. The call above sent no packing.
        assertEquals("散装", text(fromList, R.id.tv_bag_type));
        assertEquals("120.00元", text(fromList, R.id.tv_money));
        assertEquals("广东省深圳市", text(fromList, R.id.tv_end));

        Activity byOrder = start(PolicyDeatailActivity.class, new Intent().putExtra("order_id", id));
        // Loaded by order id alone, the detail fills in once the server answers. This premium is
        // unpaid, so the pay button shows.
        until("detail", () -> text(byOrder, R.id.tv_goods_name).equals("钢材"));
        assertEquals("广东省广州市", text(byOrder, R.id.tv_start));
        assertEquals(View.VISIBLE, byOrder.findViewById(R.id.tv_pay_policy).getVisibility());
    }
}
