/*
 * Shows the cached user's balance and bank-card count, with links to recharge, withdraw, bind a
 * card, payment management, bill details and the card list. initViews loads the User from
 * UserCache, binds the views and then calls refreshBalance, so both the user and the views must be
 * set before it runs. Recharge, withdraw and bind-card start with request codes 37, 39 and 34. A
 * RESULT_OK with non-null data from any of them triggers reloadUserInfo, which fetches user info
 * again through RequestHelper using helpers given this fragment.
 */
package com.alvotia.suso56.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvotia.base.AppBaseFragment;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.User;
import com.alvotia.suso56.ui.AddBankCardActivity;
import com.alvotia.suso56.ui.BankCardActivity;
import com.alvotia.suso56.ui.BillActivity;
import com.alvotia.suso56.ui.MoneyOutActivity;
import com.alvotia.suso56.ui.PayManagerActivity;
import com.alvotia.suso56.ui.PayMethodActivity;
import com.alvotia.view.TopBar;
import com.alvotia.view.roundedImageView.RoundedImageView;
import app.cache.UserCache;
import app.common.ApiUrls;
import app.net.RequestHelper;

import java.text.DecimalFormat;
import java.util.HashMap;

public class MyAccountFragment extends AppBaseFragment implements View.OnClickListener {

    private TopBar topBar;
    private RoundedImageView headerImage;
    private TextView nameView;
    private TextView balanceView;
    private LinearLayout rechargeLayout;
    private LinearLayout withdrawLayout;

    private RelativeLayout bankCardTotalLayout;
    private TextView bankCardTotalView;
    private RelativeLayout payManagerLayout;
    private RelativeLayout bindBankCardLayout;
    private View bankCardInfoLayout;
    private View bindBankCardHint;
    private RelativeLayout detailLayout;
    /**
     * Package-visible so the helpers built with this fragment can reach it; refreshBalance reads
     * money and bank cards from it.
     */
    User user;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_account;
    }

    @Override
    protected void initViews(View view) {
        user = (User) UserCache.loadItems().getData();
        bindViews(view);
        refreshBalance();
    }

    private void bindViews(View view) {
        topBar = (TopBar) view.findViewById(R.id.topBar);
        topBar.setTopbarListener(new AccountTopBarListener(this));

        headerImage = (RoundedImageView) view.findViewById(R.id.iv_header);
        balanceView = (TextView) view.findViewById(R.id.tv_balance);
        rechargeLayout = (LinearLayout) view.findViewById(R.id.ll_recharge);
        rechargeLayout.setOnClickListener(this);
        withdrawLayout = (LinearLayout) view
                .findViewById(R.id.ll_withdraw_deposit);
        withdrawLayout.setOnClickListener(this);

        bankCardTotalLayout = (RelativeLayout) view.findViewById(R.id.rl_bank_card_total);
        bankCardTotalLayout.setOnClickListener(this);
        bankCardTotalView = (TextView) view.findViewById(R.id.tv_bank_card_total);
        payManagerLayout = (RelativeLayout) view.findViewById(R.id.rl_pay_manager);
        payManagerLayout.setOnClickListener(this);
        bindBankCardLayout = (RelativeLayout) view.findViewById(R.id.rl_bind_bank_card);
        bindBankCardLayout.setOnClickListener(this);
        bankCardInfoLayout = view.findViewById(R.id.ll_bank_card_info);
        bindBankCardHint = view.findViewById(R.id.ll_bind_bank_card);
        detailLayout = (RelativeLayout) view.findViewById(R.id.rl_detail);
        detailLayout.setOnClickListener(this);

    }

    /**
     * getMoney must hold a decimal string: Float.parseFloat throws NumberFormatException for
     * anything else and NullPointerException for null.
     */
    final void refreshBalance() {
        float balance = Float.parseFloat(user.getMoney());
        // At least one integer digit, exactly two decimals and no grouping: 12.5 gives "12.50",
        // 0.456 gives "0.46" with DecimalFormat's default HALF_EVEN rounding, and 1234567.8 gives
        // "1234567.80".
        DecimalFormat decimalFormat = new DecimalFormat("######0.00");
        String formatBalance = decimalFormat.format(balance);
        balanceView.setText(String.format(
                getString(R.string.account_balance),
                formatBalance));
        // A null card list falls back to the literal "0张" instead of the bank_card_total format
        // string.
        bankCardTotalView.setText(user.getBank_card() != null ? String.format(
                getString(R.string.bank_card_total),
                user.getBank_card().size()) : "0张");
        // With a null list neither branch runs, so both layouts keep the visibility set in the
        // layout file.
        if (user.getBank_card() != null && user.getBank_card().size() == 0){
            bankCardInfoLayout.setVisibility(View.GONE);
            bindBankCardHint.setVisibility(View.VISIBLE);
        }else if (user.getBank_card() != null && user.getBank_card().size() > 0){
            bankCardInfoLayout.setVisibility(View.VISIBLE);
            bindBankCardHint.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // The request codes 37, 39 and 34 used here must match the cases in onActivityResult.
        if (v.getId() == R.id.ll_recharge) {
            Intent intent = new Intent(getActivity(), PayMethodActivity.class);
            intent.putExtra("pay_item", 3); //充值
            startActivityForResult(intent, 37);
        } else if (v.getId() == R.id.ll_withdraw_deposit) {
            // 提现
            Intent intent = new Intent(getActivity(), MoneyOutActivity.class);
            startActivityForResult(intent, 39);
        } else if (v.getId() == R.id.rl_bind_bank_card) {
            // 绑定银行卡
            Intent intent = new Intent(getActivity(), AddBankCardActivity.class);
            startActivityForResult(intent, 34);
        } else if (v.getId() == R.id.rl_pay_manager) {
            // 支付管理
            startActivity(new Intent(getActivity(), PayManagerActivity.class));
        } else if (v.getId() == R.id.rl_detail) {
            // 账单明细
            startActivity(new Intent(getActivity(), BillActivity.class));
        } else if (v.getId() == R.id.rl_bank_card_total) {
            // 银行卡列表
            startActivity(new Intent(getActivity(), BankCardActivity.class));
        }
    }

    /**
     * 重新加载用户信息.
     */
    private void reloadUserInfo() {
        // The loading dialog is not dismissed in this class.
        showLoadingRes(R.string.dialog_request_msg);

        HashMap<String, Object> params = new HashMap<String, Object>();
        RequestHelper.get(ApiUrls.GET_INFO_URL,
                params, new AccountInfoCallback(this),
                new AccountInfoListener(this), new AccountErrorListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three codes are handled the same way and other codes are ignored; a RESULT_OK that
        // carries no Intent does not reload.
        switch (requestCode) {
            case 34:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    reloadUserInfo();
                }
                break;
            case 39:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    reloadUserInfo();
                }
                break;
            case 37:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    reloadUserInfo();
                }
                break;
        }

    }

    /**
     * Always returns true, so every key passed in counts as consumed; only Back passes an empty
     * Intent to finishWithResult.
     */
    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            finishWithResult(intent);
        }
        return true;
    }
}
