/*
 * Bank card entry screen: shows the card holder's name from the current user's documents and sends
 * the entered card number to a bank card lookup endpoint, handled by the listener classes. Tapping
 * next needs a non-empty number. A result for request code 33 is passed back through
 * finishWithResult.
 */
package com.alvotia.suso56.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvotia.base.AppBaseActivity;
import com.alvotia.base.AppBaseFragment;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.User;
import com.alvotia.widget.ClearEditText;

import app.cache.UserCache;
import app.common.ApiUrls;
import app.net.ApiClient;

import java.util.HashMap;

/**
 * 输入银行卡信息
 */
public class InputBankCardInfoFragment extends AppBaseFragment implements View.OnClickListener {
    private User user;
    private TextView cardHolderView;
    private TextView nextButton;
    private ClearEditText cardNumberInput;
    private ImageView cardImage;
    private TextView cardTypeView;
    private TextView bankNameView;
    private CheckBox agreeCheck;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_input_bank_card_info;
    }

    @Override
    protected void initViews(View root) {
        user = (User) UserCache.loadItems().loadCurrent();

        setupViews(root);
    }

    private void setupViews(View root) {
        bankNameView = (TextView) root.findViewById(R.id.tv_bank_name);
        bankNameView.setOnClickListener(this);
        cardHolderView = (TextView) root.findViewById(R.id.tv_card_username);
        // Shippers get the name from their ID card and drivers from their driver licence, with an
        // empty string if that document is null. Users who are neither keep the layout's text.
        if (user.isShipper()) {
            cardHolderView.setText(user.getId_card() != null ? user.getId_card().getName() : "");
        } else if (user.isDriver()) {
            cardHolderView.setText(user.getDriver_licence() != null ? user.getDriver_licence().getName() : "");
        }
        cardNumberInput = (ClearEditText) root.findViewById(R.id.et_card_num);
        nextButton = (TextView) root.findViewById(R.id.tv_next);
        nextButton.setOnTouchListener(pressListener);
        nextButton.setOnClickListener(this);
    }

    /**
     * The number is sent as typed, without trimming.
     */
    private void submitCardNumber(String number) {
        showLoadingRes(R.string.dialog_request_msg);
        HashMap<String, Object> params = new HashMap<>();
        params.put("card_number", number);
        BankCardSuccessListener listener = new BankCardSuccessListener(this);

        ApiClient.request(ApiUrls.JUHE_BANKCARD_URL, params, listener, new BankCardResultCallback(this), new BankCardInfoErrorListener(this));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_next) {
            if (TextUtils.isEmpty(cardNumberInput.getText().toString())) {
                AppBaseActivity.showToast("请输入卡号");
                return;
            } else {
                submitCardNumber(cardNumberInput.getText().toString());
            }
        } else if (view.getId() == R.id.tv_bank_name) {
            if (TextUtils.isEmpty(cardNumberInput.getText().toString())) {
                AppBaseActivity.showToast("请输入卡号");
                return;
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 33 with RESULT_OK and data, the returned intent is forwarded unchanged.
        if ((resultCode == Activity.RESULT_OK) && data != null
                && requestCode == 33) {
           finishWithResult(data);
        }
    }
}
