/*
 * Withdraws money from the cached user's balance through Alipay, WeChat or a bank card. initViews
 * reads the user from UserCache, parses the balance and shows it with two decimals. The three
 * check images act as a single choice that sets payType. On submit, the amount is checked against
 * zero and against the balance, then the flow branches by payType. Alipay and WeChat each open a
 * dialog whose listener object carries the entered details. Those listeners call back into
 * requestAlipayWithdraw or requestUnionWithdraw, which post to the withdraw URL. The bank-card
 * path opens WithdrawDepositActivity, and an OK result from it closes this screen with a result.
 */
package com.alvotia.suso56.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvotia.base.AppBaseActivity;
import com.alvotia.base.AppBaseFragment;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.User;
import com.alvotia.suso56.ui.WithdrawDepositActivity;
import com.alvotia.widget.CustomDialog;
import app.cache.UserCache;
import app.common.ApiUrls;
import app.net.ApiClient;

import java.text.DecimalFormat;
import java.util.HashMap;

public class MoneyOutFragment extends AppBaseFragment implements View.OnClickListener {

    private TextView balanceView;
    private EditText moneyInput;
    private ImageView alipayCheck;
    private ImageView wechatCheck;
    private ImageView unionCheck;
    private TextView nextButton;

    private User user;
    /**
     * 0 means no method chosen; 1, 2 and 3 are Alipay, WeChat and bank card, and the same numbers
     * are sent as the withdraw "type".
     */
    private int payType = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_money_out;
    }

    @Override
    protected void initViews(View view) {
        user = UserCache.loadItems().getValue();
        balanceView = (TextView) view.findViewById(R.id.tvMoneyRest);
        // user.getMoney() must parse as a float, or Float.parseFloat throws here while the view is
        // being built.
        balance = Float.parseFloat(user.getMoney());
        // Always shows two decimals, so 12.5 appears as "12.50" and 0.3 as "0.30".
        final DecimalFormat df = new DecimalFormat("######0.00");
        String bl = df.format(balance);
        balanceView.setText("账户余额" + bl + "元");
        moneyInput = (EditText) view.findViewById(R.id.etMoney);
        alipayCheck = (ImageView) view.findViewById(R.id.cbAlipay);
        alipayCheck.setOnClickListener(this);
        wechatCheck = (ImageView) view.findViewById(R.id.cbWechat);
        wechatCheck.setOnClickListener(this);
        unionCheck = (ImageView) view.findViewById(R.id.cbUnion);
        unionCheck.setOnClickListener(this);
        // 提现按钮
        nextButton = (TextView) view.findViewById(R.id.tv_next);
        nextButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tv_next:
                submitWithdraw();
                break;
            case R.id.cbAlipay:
                // Each branch checks one image and clears the other two, so only the last method
                // tapped looks selected and sets payType.
                alipayCheck.setImageResource(R.mipmap.protocol_checked);
                wechatCheck.setImageResource(R.mipmap.protocol_unchecked);
                unionCheck.setImageResource(R.mipmap.protocol_unchecked);
                payType = 1;
                break;
            case R.id.cbWechat:
                alipayCheck.setImageResource(R.mipmap.protocol_unchecked);
                wechatCheck.setImageResource(R.mipmap.protocol_checked);
                unionCheck.setImageResource(R.mipmap.protocol_unchecked);
                payType = 2;
                break;
            case R.id.cbUnion:
                alipayCheck.setImageResource(R.mipmap.protocol_unchecked);
                wechatCheck.setImageResource(R.mipmap.protocol_unchecked);
                unionCheck.setImageResource(R.mipmap.protocol_checked);
                payType = 3;
                break;
        }
    }

    private void submitWithdraw() {
        // Stores the trimmed text and the parsed amount in fields, so later steps see the same
        // values.
        moneyText = moneyInput.getText().toString().trim();
        if (TextUtils.isEmpty(moneyText)) {
            AppBaseActivity.showToast("请输入提现金额");
            return;
        } else {
            try {
                withdrawMoney = Float.parseFloat(moneyText);
            } catch (NumberFormatException e) {
                AppBaseActivity.showToast("请输入提现金额");
                return;
            }
            // A zero amount is rejected, and so is an amount above the balance read in initViews;
            // 50 against a balance of 30 stops here.
            if (withdrawMoney == 0) {
                AppBaseActivity.showToast("提现金额不能为0");
                return;
            } else if (balance < withdrawMoney) {
                AppBaseActivity.showToast("提现金额不能大于账户余额");
                return;
            }
        }
        // Without a chosen method, only a toast is shown.
        if (payType == 0) {
            AppBaseActivity.showToast("请选择提现方式");
        } else if (payType == 1) {
            withdrawByAlipay(1, withdrawMoney);
        } else if (payType == 2) {
            withdrawByWechat(2, withdrawMoney);
        } else if (payType == 3) {
            // The notice about adding a card appears only when the card list is present and empty;
            // otherwise the flow goes on to WithdrawDepositActivity with the amount.
            if (user.getBank_card() != null && user.getBank_card().size() == 0) {
                CustomDialog.CustomDialogBuilder builder = new CustomDialog.CustomDialogBuilder(getActivity());
                builder.setTitle("提示");
                builder.setMessage("您还没有可用于提现的银行卡,请先添加银行卡");
                builder.setPositiveButton("确定", new MoneyOutDismissListener(this));
                builder.create().show();
            } else {
                Intent intent = new Intent(getActivity(), WithdrawDepositActivity.class);
                intent.putExtra("money", withdrawMoney);
                // Request code 40 is the one onActivityResult checks before closing this screen.
                startActivityForResult(intent, 40);
            }
        }
    }

    private void withdrawByWechat(final int type, final float money) {
        // Reloads the user from cache, so a WeChat openid saved after initViews is seen.
        user = UserCache.loadItems().getValue();
        // With no openid, a binding prompt is shown instead of the name dialog.
        if (TextUtils.isEmpty(user.getWxopenid())) {
            CustomDialog.CustomDialogBuilder builder = new CustomDialog.CustomDialogBuilder(getActivity());
            builder.setTitle("微信授权");
            builder.setMessage("由于您是首次使用微信提现，需要进行微信绑定");
            builder.setPositiveButton("确定", new MoneyOutConfirmListener(this));
            builder.create().show();
        } else {
            final EditText nameInput = new EditText(getActivity());
            nameInput.setHint("请输入授权微信对应的个人姓名");
            CustomDialog.CustomDialogBuilder builder = new CustomDialog.CustomDialogBuilder(getActivity());
            builder.setTitle("信息输入");
            builder.setContentView(nameInput);
            // The listener keeps the name field, type and amount, and reads the typed name only
            // when the confirm button is pressed.
            builder.setPositiveButton("确定", new MoneyOutNameDialogListener(this, nameInput, type, money));
            builder.setNegativeButton("取消", null);
            builder.create().show();
        }
    }

    /**
     * Shared state set during submit and initViews and read by the withdraw steps and their
     * listener objects.
     */
    SharedPreferences preferences;
    String moneyText;
    float withdrawMoney;
    float balance;

    private void withdrawByAlipay(final int type, final float money) {
        // Saved Alipay account and name are read from the private "userInfo" preferences so the
        // dialog can prefill them. A missing value shows a hint instead.
        preferences = getActivity().getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        // Missing keys return an empty string, which the checks below treat as absent.
        String alipayNum = preferences.getString("ali_num", "");
        String alipayName = preferences.getString("ali_name", "");
        LinearLayout linearLayout = new LinearLayout(getActivity());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        final EditText alipayInput = new EditText(getActivity());
        if (!TextUtils.isEmpty(alipayNum)) {
            alipayInput.setText(alipayNum);
        } else {
            alipayInput.setHint("请输入支付宝账号");
        }
        final EditText alipayNameInput = new EditText(getActivity());
        if (!TextUtils.isEmpty(alipayName)) {
            alipayNameInput.setText(alipayName);
        } else {
            alipayNameInput.setHint("请输入支付宝对应的个人姓名");
        }
        linearLayout.addView(alipayInput);
        linearLayout.addView(alipayNameInput);
        CustomDialog.CustomDialogBuilder builder = new CustomDialog.CustomDialogBuilder(getActivity());
        builder.setTitle("信息输入");
        builder.setContentView(linearLayout);
        // The confirm listener reads both fields at press time, so edits to the prefilled values
        // are what get sent.
        builder.setPositiveButton("确定", new WithdrawConfirmListener(this, alipayInput, alipayNameInput, type, money));
        builder.setNegativeButton("取消", null);
        builder.create().show();
    }

    /**
     * Sends type as a string and money as a float, together with the Alipay account and name; the
     * success listener also receives the account and name.
     */
    final void requestAlipayWithdraw(int type, float money, String alipayNum, String aliPayName) {
        showLoadingRes(R.string.dialog_request_msg);
        HashMap<String, Object> kv = new HashMap<>();
        // The empty-string concatenation turns the int type into a String such as "1".
        kv.put("type", "" + type);
        kv.put("money", money);
        kv.put("truename", aliPayName);
        kv.put("number", alipayNum);
        ApiClient.request(ApiUrls.DO_WITHDRAW_URL, kv, new WithdrawCallback2(this), new WithdrawSuccessListener(this, alipayNum, aliPayName), new WithdrawErrorListener2(this));
    }

    /**
     * Sends the same type, money and truename fields as the Alipay request but no account number,
     * and uses a different callback and success listener.
     */
    final void requestUnionWithdraw(int type, float money, String userName) {
        showLoadingRes(R.string.dialog_request_msg);
        HashMap<String, Object> kv = new HashMap<>();
        kv.put("type", "" + type);
        kv.put("money", money);
        kv.put("truename", userName);
        ApiClient.request(ApiUrls.DO_WITHDRAW_URL, kv, new WithdrawRefreshCallback(this), new WithdrawResultListener(this), new WithdrawErrorListener2(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with data for request code 40 closes the screen; other codes and
        // cancellations keep it open.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == 40) {
                finishWithResult(new Intent());
            }
        }
    }

}
