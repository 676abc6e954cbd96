/*
 * Verifies the logged-in user's phone by SMS code, then either adds a bank card or moves on to
 * setting a payment password. The screen shows the cached user's mobile number. Tapping get-code
 * sends a code request guarded by codeRequestState, and startCountdown closes that guard and
 * schedules a one-second timer task. Tapping next takes the bank-card path when a card came in the
 * intent; otherwise it opens the password screen and relays that screen's result back to the
 * caller. onDestroy cancels the timer so ticks stop once the fragment is gone.
 */
package com.alvotia.suso56.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alvotia.base.AppBaseActivity;
import com.alvotia.base.AppBaseFragment;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.BankCard;
import com.alvotia.suso56.model.User;
import com.alvotia.suso56.ui.SettingPayPwdActivity;
import com.alvotia.view.TopBar;
import com.alvotia.widget.ClearEditText;
import app.net.RequestHelper;
import app.cache.UserCache;
import app.common.ApiUrls;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class VerifyPhoneFragment extends AppBaseFragment implements View.OnClickListener {

    private BankCard bankCard;
    private TopBar topBar;

    /**
     * 手机号码
     */
    private TextView phoneText;
    private TextView verifyMessageText;

    /**
     * 验证码
     */
    private ClearEditText codeEdit;
    TextView getCodeText;
    private TextView nextText;

    /**
     * 获取验证码
     */
    private static final int COUNTDOWN_SECONDS = 60;
    /**
     * A value of 0 allows a new code request; startCountdown sets it to -1, and requestVerifyCode
     * then ignores taps.
     */
    int codeRequestState;
    int remainingSeconds = COUNTDOWN_SECONDS;
    private Timer timer;
    private TimerTask countdownTask;
    /**
     * The handler is bound to the main looper, so messages sent to it are handled on the UI thread
     * rather than on the Timer's background thread.
     */
    Handler handler = new VerifyCodeHandler(this, Looper.getMainLooper());
    User user;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_verify_phone;
    }

    @Override
    protected void initViews(View view) {
        // The user comes from the local cache. setupViews reads its mobile number, and onClick
        // reads its role and its name documents.
        user = UserCache.loadItems().getUser();
        if(getActivity().getIntent().hasExtra("bank_card")){
            bankCard = (BankCard) getActivity().getIntent().getSerializableExtra("bank_card");
        }
        setupViews(view);
    }

    private void setupViews(View view) {
        phoneText = (TextView) view.findViewById(R.id.tv_phone);
        phoneText.setText(user.getMobile());
        codeEdit = (ClearEditText) view.findViewById(R.id.et_code);
        getCodeText = (TextView) view.findViewById(R.id.tv_get_code);
        getCodeText.setOnClickListener(this);
        getCodeText.setOnTouchListener(this.pressListener);
        nextText = (TextView) view.findViewById(R.id.tv_next);
        nextText.setOnTouchListener(this.pressListener);
        nextText.setOnClickListener(this);
        verifyMessageText = (TextView) view.findViewById(R.id.tv_verify_message);

        topBar = (TopBar) view.findViewById(R.id.topBar);
        topBar.setTopbarListener(new VerifyPhoneTopBarListener(this));
    }

    private void requestVerifyCode(String mobile) {
        // Any nonzero state, such as -1 during a countdown, skips both the request and the loading
        // dialog.
        if (codeRequestState == 0) {
            showLoadingRes(R.string.dialog_request_msg);
            HashMap<String, Object> params = new HashMap<String, Object>();
            params.put("mobile", mobile);
            params.put("type", 6);
            VerifyPhoneResendCallback resend = new VerifyPhoneResendCallback(this);
            RequestHelper.sendCodeRequest(ApiUrls.OTHER_SEND_CODE_URL, params, resend, new VerifyCodeListener(this), new VerifyPhoneErrorListener(this));
        }
    }

    /**
     * 倒计时
     */
    final void startCountdown() {
        codeRequestState = -1;
        // The count is reset on every start, so a second countdown begins again from 60 seconds.
        remainingSeconds = COUNTDOWN_SECONDS;
        timer = new Timer();
        // The first tick runs immediately (delay 0), then every 1000 ms on the Timer's own thread.
        timer.schedule(new VerifyCountdownTask(this), 0, 1000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
    }


    private void verifyBankCard(String bankCardNum ,String name , String phoneCode){
        showLoadingRes(R.string.dialog_request_msg);
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("card_number", bankCardNum);
        params.put("name", name);
        params.put("code", phoneCode);
        VerifyPhoneCallback listener = new VerifyPhoneCallback(this);
        RequestHelper.sendRequest(ApiUrls.ADD_BANKCARD_URL, params, listener, new PayPwdCheckListener
                (this), new VerifyPhoneErrorListener2(this));
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_get_code) {
            requestVerifyCode(phoneText.getText().toString());
        }
        else if (view.getId() == R.id.tv_next) {
            /**
             * 是添加银行卡还是设置支付密码
             */
            if (bankCard != null) {
                String name = null;
                // The name comes from the driver licence for drivers or from the ID card for
                // shippers. A user who is neither sends a null name.
                if (user.isDriver()) {
                    name = user.getDriver_licence().getName();
                } else if (user.isShipper()) {
                    name = user.getId_card().getName();
                }
                if (TextUtils.isEmpty(codeEdit.getText().toString())) {
                    AppBaseActivity.showToast("请输入验证码");
                }else {
                    verifyBankCard(bankCard.getCard_number(), name, codeEdit.getText().toString());
                }
            } else {
                // Request code 26 is the value onActivityResult checks before passing the result
                // on.
                startActivityForResult(new Intent(getActivity(), SettingPayPwdActivity.class), 26);
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with non-null data for request 26 finishes this screen with that data;
        // any other result leaves the screen open.
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                if (requestCode == 26) {
                    finishWithResult(data);
                }
            }
        }
    }
}
