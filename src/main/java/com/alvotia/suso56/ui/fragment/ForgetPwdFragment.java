/*
 * Handles the first step of a password reset. "Get code" sends an anonymous SMS-code request (type
 * 2) for the typed phone number. A countdown driven by a Timer and a Handler blocks repeat
 * requests while it runs. "Next" checks that a phone and code are present and that the phone is
 * well-formed, then passes both to ResetPwdActivity. The code itself is not checked against the
 * server here.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alvotia.base.AppBaseActivity;
import com.alvotia.base.AppBaseFragment;
import com.alvotia.suso56.R;
import com.alvotia.suso56.ui.ResetPwdActivity;
import com.alvotia.widget.ClearEditText;
import app.common.ApiUrls;
import app.common.TimeFormatter;
import app.net.RequestHelper;

import java.util.HashMap;
import java.util.Timer;

public class ForgetPwdFragment extends AppBaseFragment implements View.OnClickListener {
    private static final int COUNTDOWN_SECONDS = 60;
    private ClearEditText phoneInput;
    private TextView infoView;
    private ClearEditText codeInput;
    private TextView nextView;
    private Timer countdownTimer;
    TextView getCodeView;
    /**
     * 0 means a code may be requested. startCountdown sets it to -1, and sendSmsCode does nothing
     * while it is nonzero.
     */
    int countdownState = 0;
    int countdownRemaining = 60;
    Handler countdownHandler = new VerifyCodeCountdownHandler(this);

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_forget_pwd;
    }

    @Override
    protected void initViews(View view) {
        initViews18(view);
    }

    private void initViews18(View view) {
        this.infoView = (TextView) view.findViewById(R.id.tv_info);
        this.phoneInput = (ClearEditText) view.findViewById(R.id.et_phone);
        this.codeInput = (ClearEditText) view.findViewById(R.id.et_code);
        this.getCodeView = (TextView) view.findViewById(R.id.tv_get_code);
        this.getCodeView.setOnClickListener(this);
        this.nextView = (TextView) view.findViewById(R.id.tv_next);
        this.nextView.setOnTouchListener(this.pressListener);
        this.nextView.setOnClickListener(this);
    }

    /**
     * The phone number is sent as typed; only the countdown state gates this request.
     */
    private void sendSmsCode(String phone) {
        if (this.countdownState == 0) {
            showLoadingRes(R.string.dialog_request_msg);
            HashMap hashMap = new HashMap<>();
            hashMap.put("mobile", phone);
            hashMap.put("type", 2);
            ForgetPwdCallback forgetPwdCallback = new ForgetPwdCallback(this);
            RequestHelper.requestAnonymous(ApiUrls.OTHER_SEND_CODE_URL, hashMap, forgetPwdCallback, new ForgetPwdResponseListener(this), new ForgetPwdErrorListener(this));
        }
    }

    /**
     * The task first runs immediately (delay 0) and then every 1000 ms. countdownRemaining is
     * reset to 60 before scheduling so each run starts fresh.
     */
    final void startCountdown() {
        this.countdownState = -1;
        this.countdownRemaining = 60;
        this.countdownTimer = new Timer();
        this.countdownTimer.schedule(new VerifyCodeCountdownTask(this), 0, 1000);
    }

    /**
     * Cancels the timer so no more ticks fire after the fragment is gone. It is null if no code
     * was ever requested.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.countdownTimer != null) {
            this.countdownTimer.cancel();
        }
    }

    @Override
    public void onClick(View view) {
        // The empty checks come before the format check, so an empty phone gets the "enter phone"
        // toast rather than the invalid-number one.
        if (view.getId() == R.id.tv_next) {
            if (TextUtils.isEmpty(this.phoneInput.getText().toString())) {
                AppBaseActivity.showToast("请输入手机号");
            } else if (TextUtils.isEmpty(this.codeInput.getText().toString())) {
                AppBaseActivity.showToast("请输入获得的验证码");
            } else if (!TimeFormatter.isValidMobile(this.phoneInput.getText().toString())) {
                AppBaseActivity.showToast("请输入的手机号不合法");
            } else {
                Intent intent = new Intent(getActivity(), ResetPwdActivity.class);
                intent.putExtra("phone", this.phoneInput.getText().toString());
                intent.putExtra("identify_code", this.codeInput.getText().toString());
                startActivity(intent);
            }
        } else if (view.getId() == R.id.tv_get_code) {
            sendSmsCode(this.phoneInput.getText().toString());
        }
    }
}
