/*
 * Changes the account's mobile number in two steps. The user asks for an SMS code for the number
 * in the phone field, which starts a 60-second countdown. The user then submits the number and
 * code to the mobile-code check endpoint. countdownState gates code requests: 0 allows one, and
 * startCountdown sets it to -1. The countdown task, handler, span and request listeners are
 * separate classes handed this fragment.
 */
package com.alvotia.suso56.ui.fragment;

import android.graphics.Color;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.alvotia.base.AppBaseActivity;
import com.alvotia.base.AppBaseFragment;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.User;
import com.alvotia.widget.ClearEditText;
import app.cache.UserCache;
import app.common.ApiUrls;
import app.common.TimeFormatter;
import app.net.ApiClient;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

/**
 * 输入手机号(修改)
 */
public class ChangePhoneFragment extends AppBaseFragment implements View.OnClickListener {

    private static final int COUNTDOWN_SECONDS = 60;
    private ClearEditText phoneEdit;
    private ClearEditText codeEdit;
    private TextView verifyMessageView;
    TextView getCodeButton;
    private TextView nextButton;
    /**
     * 0 lets requestVerifyCode send a request; startCountdown sets -1, which blocks further sends
     * while it holds.
     */
    int countdownState;
    /**
     * Seconds left in the countdown, reset to 60 by startCountdown.
     */
    int countdownLeft = COUNTDOWN_SECONDS;
    /**
     * Created with the fragment itself, so it exists before any countdown starts.
     */
    Handler handler = new ChangePhoneCountdownHandler(this);

    private Timer countdownTimer;

    private User user;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_change_phone;
    }

    @Override
    protected void initViews(View view) {
        // The cached user is loaded before the views because initViews2 formats the tip and fills
        // the phone field from its mobile number.
        user = (User) UserCache.loadItems().getItem();
        initViews2(view);
    }

    private void initViews2(View view) {
        TextView tv = (TextView) view.findViewById(R.id.tv_tip);
        String target = String.format(getActivity().getString(R.string.change_phone_tip), user.getMobile());
        SpannableString sp = new SpannableString(target);
        // Colors and links the four characters before the last one: for a 20-character tip,
        // positions 15 to 18. The span ends before position 19, which is excluded.
        sp.setSpan(new ForegroundColorSpan(Color.BLUE), target.length() - 5, target.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new ChangePhoneServiceCallSpan(this), target.length() - 5, target.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(sp);
        // Without LinkMovementMethod, a clickable span in the text would not receive taps.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        phoneEdit = (ClearEditText) view.findViewById(R.id.et_phone);
        phoneEdit.setText(user.getMobile());
        codeEdit = (ClearEditText) view.findViewById(R.id.et_code);
        getCodeButton = (TextView) view.findViewById(R.id.tv_get_code);
        getCodeButton.setOnClickListener(this);
        nextButton = (TextView) view.findViewById(R.id.tv_next);
        nextButton.setOnTouchListener(pressListener);
        nextButton.setOnClickListener(this);

        verifyMessageView = (TextView) view.findViewById(R.id.tv_verify_message);
    }

    private void requestVerifyCode(String mobile) {
        // Requests are sent only while countdownState is 0; otherwise the tap does nothing.
        if (countdownState == 0) {
            showLoadingRes(R.string.dialog_request_msg);
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("mobile", mobile);
            params.put("type", 7);

            ChangePhoneSendCodeCallback callback = new ChangePhoneSendCodeCallback(this);
            ApiClient.sendCodeRequest(ApiUrls.OTHER_SEND_CODE_URL, params, callback, new ChangePhoneSendCodeResponseListener(this), new ChangePhoneSendCodeErrorListener(this));
        }
    }

    /**
     * Sets the state to -1 before scheduling so a new request is refused at once. The task runs
     * immediately and then every 1000 ms.
     */
    final void startCountdown() {
        countdownState = -1;
        countdownLeft = COUNTDOWN_SECONDS;
        countdownTimer = new Timer();
        countdownTimer.schedule(new ChangePhoneCountdownTask(this), 0, 1000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the countdown timer if one was started, so its task stops after the fragment is
        // destroyed.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
    }

    /**
     * Both buttons reject an empty or badly formed number with a toast. The next button also
     * requires a code, and only the submit path trims both values before sending.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_get_code) {
            if (TextUtils.isEmpty(phoneEdit.getText().toString())) {
                AppBaseActivity.showToast("请输入手机号");
            } else if (!TimeFormatter.isMobile(phoneEdit.getText().toString())) {
                AppBaseActivity.showToast("输入的手机号不合法");
            } else {
                requestVerifyCode(phoneEdit.getText().toString());
            }
        } else if (v.getId() == R.id.tv_next) {
            if (TextUtils.isEmpty(phoneEdit.getText().toString())) {
                AppBaseActivity.showToast("请输入手机号");
            } else if (!TimeFormatter.isMobile(phoneEdit.getText().toString())) {
                AppBaseActivity.showToast("输入的手机号不合法");
            } else if (TextUtils.isEmpty(codeEdit.getText().toString())) {
                AppBaseActivity.showToast("请输入验证码");
            } else {
                submitPhoneChange(phoneEdit.getText().toString().trim(), codeEdit.getText().toString().trim());
            }
        }
    }

    /**
     * Sends the trimmed mobile as "mobile" and the code as "sms_code". The outcome is handled by
     * the verify callback and listeners, which receive this fragment.
     */
    private void submitPhoneChange(String mobile, String code) {
        showLoadingRes(R.string.dialog_request_msg);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("mobile", mobile);
        params.put("sms_code", code);

        ChangePhoneVerifyCallback callback = new ChangePhoneVerifyCallback(this);
        ApiClient.request(ApiUrls.CHECK_MOBILE_CODE_URL, params, callback, new ChangePhoneVerifyResponseListener(this), new ChangePhoneSubmitErrorListener(this));
    }
}
