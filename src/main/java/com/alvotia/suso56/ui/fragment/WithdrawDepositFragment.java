/*
 * Shows a withdrawal form built from the cached user: the first bank card, the balance, the amount
 * passed in the host activity's intent, and a name field prefilled with the user's name. Tapping
 * the card area opens a picker over the user's cards. Tapping submit checks the name and then
 * opens a pay-password dialog. Two package-visible POST helpers follow:
 * requestWithdrawWithPassword sends a password, and requestWithdraw sends the card id, amount and
 * name. Each shows a loading message first and hands the reply to its own listener objects.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.cache.UserCache;
import app.common.ApiUrls;
import app.common.TimeFormatter;
import app.net.RequestHelper;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.base.AppBaseFragment;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.BankCard;
import com.alvotia.suso56.model.User;
import com.alvotia.view.TopBar;
import com.alvotia.widget.InputDialog;
import app.image.ImageLoader;
import picker.ListWheelDialog;

import java.util.HashMap;

/**
 * 提现
 */
public class WithdrawDepositFragment extends AppBaseFragment implements View.OnClickListener {

    private TopBar topBar;

    private FrameLayout bankCardLayout;

    private ImageView bankIcon;

    private TextView bankNameView;

    private TextView bankCardInfoView;

    private TextView withdrawDepositView;

    private TextView withdrawDepositNowView;

/**
 * Holds the payee's name, not an amount. It is prefilled with the user's name, checked as a name
 * on submit, and package-visible so other classes here can read it.
 */
EditText withdrawMoneyInput;
    private TextView submitView;
    /**
     * 提现金额
     */
    private float money;
    private User user;

    /**
     * Starts as the first card of the cached user and is the card refreshBankInfo displays. Being
     * package-private, other classes in this package can replace it.
     */
    BankCard bankCard;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_withdraw_deposit;
    }

    @Override
    protected void initViews(View rootView) {
        // initViews requires a cached user whose card list has at least one entry, because get(0)
        // on an empty list throws.
        user = UserCache.loadItems().getValue();
        bankCard=user.getBank_card().get(0);
        money=getActivity().getIntent().getFloatExtra("money",0);
        bankIcon = (ImageView) rootView.findViewById(R.id.iv_bank_icon);

        bankCardLayout = (FrameLayout) rootView.findViewById(R.id.fl_bankcard);
        bankCardLayout.setOnClickListener(this);

        bankNameView = (TextView) rootView.findViewById(R.id.tv_bank_name);
        bankCardInfoView = (TextView) rootView.findViewById(R.id.tv_bankcard_info);
        withdrawDepositView = (TextView) rootView.findViewById(R.id.tv_withdraw_deposit);
        withdrawDepositNowView = (TextView) rootView.findViewById(R.id.tv_withdraw_deposit_now);
        // Float concatenation keeps a decimal; for example, a money extra of 100 renders as
        // 提现金额100.0元.
        withdrawDepositNowView.setText("提现金额"+money+"元");
        withdrawMoneyInput = (EditText) rootView.findViewById(R.id.et_withdraw_money);
        withdrawMoneyInput.setText(user.getName());
        submitView = (TextView) rootView.findViewById(R.id.tv_submit);
        submitView.setOnClickListener(this);
        submitView.setOnTouchListener(pressListener);
        // Called last because it writes to bankIcon, bankNameView, bankCardInfoView and
        // withdrawDepositView, which must already be found.
        refreshBankInfo();

    }

    /**
     * 更新银行信息
     */
    final void refreshBankInfo() {
        // With no card, the views keep whatever the layout gave them.
        if (bankCard != null) {
            ImageLoader.getInstance().display(bankCard.getLogo(), bankIcon);
            bankNameView.setText(bankCard.getBank());
            String cardNum = bankCard.getCard_number();
            // Only the last four digits are shown; for example, 12345678 gives 5678. The card
            // number must have at least four characters, or substring throws.
            bankCardInfoView.setText(String.format(getString(R.string.bank_card_info), bankCard.getType(), cardNum.substring(cardNum.length() - 4)));
            // The balance comes from the cached user loaded in initViews, not from the money
            // extra.
            withdrawDepositView.setText(String.format(getString(R.string.withdraw_deposit), user.getMoney()));
        }

    }

    /**
     * Posts a withdrawal for the given card id with a fixed type of 3, the intent-supplied amount
     * and the given name. WithdrawListener and WithdrawErrorListener receive the outcome.
     */
    final void requestWithdraw(long id, String truename) {
        showLoadingRes(R.string.dialog_request_msg);
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("card_id", id);
        params.put("type", 3);
        params.put("money", money);
        params.put("truename", truename);
        WithdrawCallback callback = new WithdrawCallback(this);
        RequestHelper.post(ApiUrls.DO_WITHDRAW_URL, params, callback, new WithdrawListener(this), new WithdrawErrorListener(this));
    }
    /**
     * Posts only the pay password to the check URL; this request carries no card, amount or name.
     */
    void  requestWithdrawWithPassword(String pwd) {
        showLoadingRes(R.string.dialog_request_msg);
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("pay_password", pwd);
        WithdrawPayCallback callback = new WithdrawPayCallback(this);
        RequestHelper.post(ApiUrls.CHECK_PAY_PASSWORD_URL, params, callback, new WithdrawPayPwdListener(this), new WithdrawPayErrorListener(this));
    }

    @Override
    public void onClick(View v) {
        // The picker lists every card of the cached user, and BankCardSelectListener receives the
        // choice.
        if (v.getId() == R.id.fl_bankcard) {
            ListWheelDialog.getInstance().show(getActivity(), user.getBank_card(), new BankCardSelectListener(this));
        } else if (v.getId() == R.id.tv_submit) {
            // An empty or space-containing name stops here with a toast, before any dialog opens.
            if (TextUtils.isEmpty(withdrawMoneyInput.getText().toString().trim())) {
                AppBaseActivity.showToast("请输入姓名");
                return;
            } else if (TimeFormatter.containsSpace(withdrawMoneyInput.getText().toString().trim())) {
                AppBaseActivity.showToast("你输入的姓名包含空格");
                return;
            }
            // The password dialog opens only after the name passes. WithdrawAmountListener handles
            // confirm, and cancel has no listener.
            InputDialog.InputDialogBuilder builder=new InputDialog.InputDialogBuilder(getActivity());
            builder.setTitle("提示");
            builder.setMessage("请输入支付密码");
            builder.setPositiveButton("确定",new WithdrawAmountListener(this) );
            builder.setNegativeButton("取消",(DialogInterface.OnClickListener) null);
            builder.create().show();
        }
    }

}
