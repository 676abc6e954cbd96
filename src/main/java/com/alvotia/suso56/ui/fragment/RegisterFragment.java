/*
 * First registration step. The user enters a phone number and requests an SMS code, which is
 * posted to OTHER_SEND_CODE_URL with type 1. After typing the code and accepting the protocol, the
 * user moves on to ChooseRoleActivity with the phone and code as extras. The code button is gated
 * by countState: startCountdown sets it to -1, resets countdownSeconds to 60 and schedules
 * RegisterCountdownTask every second on a java.util.Timer, which onDestroy cancels. countState,
 * countdownSeconds, getCodeView and handler are package-visible, so classes in this package, such
 * as the helpers given this fragment, can reach them.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import app.common.ApiUrls;
import app.common.TimeFormatter;
import app.net.RequestHelper;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.base.AppBaseFragment;
import com.alvotia.suso56.R;
import com.alvotia.suso56.ui.ChooseRoleActivity;
import com.alvotia.suso56.ui.ProtocolActivity;
import com.alvotia.view.TopBar;
import com.alvotia.widget.ActionSheet;
import com.alvotia.widget.ClearEditText;

import java.util.HashMap;
import java.util.Timer;

public class RegisterFragment extends AppBaseFragment implements View.OnClickListener {
    /**
     * Length of the resend countdown in seconds. startCountdown resets countdownSeconds to this
     * value.
     */
    private static final int COUNTDOWN_SECONDS = 60;
    private TopBar topBar;
    private ClearEditText phoneEdit;
    private ClearEditText codeEdit;
    TextView getCodeView;
    private CheckBox agreeBox;
    private TextView protocolView;
    private TextView nextView;
    private TextView serviceView;
    /**
     * A new Timer is created on each startCountdown call; only the latest one is held and
     * cancelled in onDestroy.
     */
    private Timer countDownTimer;

    /**
     * 0 means a code may be requested. startCountdown sets it to -1, and requestCode does nothing
     * while it is non-zero.
     */
    int countState = 0;
    int countdownSeconds = COUNTDOWN_SECONDS;
    /**
     * Created with the fragment instance, before any view exists.
     */
    Handler handler = new RegisterCountdownHandler(this);


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_register;
    }

    @Override
    protected void initViews(View rootView) {
        findViews(rootView);
        topBar.setTopbarListener(new RegisterTopBarListener(this));
    }

    private void findViews(View rootView) {
        topBar = (TopBar) rootView.findViewById(R.id.topBar);

        phoneEdit = (ClearEditText) rootView.findViewById(R.id.et_phone);
        codeEdit = (ClearEditText) rootView.findViewById(R.id.et_code);
        getCodeView = (TextView) rootView.findViewById(R.id.tv_get_code);
        getCodeView.setOnTouchListener(pressListener);
        getCodeView.setOnClickListener(this);

        agreeBox = (CheckBox) rootView.findViewById(R.id.cb_agree_protocal);
        protocolView = (TextView) rootView.findViewById(R.id.tv_protocol_register);
        protocolView.setOnClickListener(this);

        nextView = (TextView) rootView.findViewById(R.id.tv_next);
        nextView.setOnTouchListener(pressListener);
        nextView.setOnClickListener(this);


        serviceView = (TextView) rootView.findViewById(R.id.tv_contact_service);
        serviceView.setOnClickListener(this);
        // Underlines the contact-service label through an HTML u tag.
        serviceView.setText(Html.fromHtml("<u>联系客服</u>"));
    }


    private void requestCode(String phone) {
        // Any non-zero value ignores the tap silently. For example, once startCountdown has set
        // countState to -1, no further request is made.
        if (countState == 0) {
            showLoadingRes(R.string.dialog_request_msg);

            HashMap<String, Object> params = new HashMap<>();
            params.put("mobile", phone);
            params.put("type", 1);

            RegisterEmptyCallback request = new RegisterEmptyCallback(this);

            RequestHelper.requestPost(ApiUrls.OTHER_SEND_CODE_URL,
                    params,
                    request,
                    new RegisterVerifyCodeListener(this),
                    new RegisterErrorListener(this));
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_next) {
            // Checks stop at the first failure: empty phone, empty code, invalid phone, unchecked
            // agreement. The code is not checked against the server here; it is only forwarded as
            // identify_code.
            if (TextUtils.isEmpty(phoneEdit.getText().toString())){
                AppBaseActivity.showToast("请输入手机号");
                return;
            }
            if (TextUtils.isEmpty(codeEdit.getText().toString())){
                AppBaseActivity.showToast("请输入获得的验证码");
                return;
            }
            if (!TimeFormatter.isValidPhone(phoneEdit.getText().toString())) {
                AppBaseActivity.showToast("请输入的手机号不合法");
                return;
            }
            if (!agreeBox.isChecked()){
                AppBaseActivity.showToast("您尚未同意用户协议");
                return;
            }

            Intent intent = new Intent(getActivity(), ChooseRoleActivity.class);
            intent.putExtra("identify_code", codeEdit.getText().toString());
            intent.putExtra("phone", phoneEdit.getText().toString());
            startActivity(intent);


        } else if (v.getId() == R.id.tv_get_code) {
            // Same phone checks as above, without the code or agreement checks, before requestCode
            // runs.
            if (TextUtils.isEmpty(phoneEdit.getText().toString())){
                AppBaseActivity.showToast("请输入手机号");
                return;
            }
            if (!TimeFormatter.isValidPhone(phoneEdit.getText().toString())) {
                AppBaseActivity.showToast("请输入的手机号不合法");
                return;
            }
            requestCode(phoneEdit.getText().toString());
        } else if (v.getId() == R.id.tv_protocol_register) {
            Intent intent = new Intent(getActivity(), ProtocolActivity.class);
            // Opens ProtocolActivity with the extra protocol set to 2; ReleaseCarSourceFragment
            // passes 1.
            intent.putExtra("protocol", 2);
            startActivity(intent);
        } else if (v.getId() == R.id.tv_contact_service) {
            // Offers the numbers from the phone_num string array in an ActionSheet, and the choice
            // is handled by RegisterCallPhoneListener.
            String[] items = getActivity().getResources().getStringArray(R.array.phone_num);
            ActionSheet.show(getActivity(), items, new RegisterCallPhoneListener(this), null);
        }
    }

    // Prepares the verification values and callback; no request is sent here.
    private void verifyCode(final String phone, String code) {
        showLoadingRes(R.string.dialog_request_msg);

        HashMap<String, Object> values = new HashMap<>();
        values.put("mobile", phone);
        values.put("check_code", code);

        new RegisterUserCallback(this);
    }

    final void startCountdown() {
        // -1 blocks requestCode until countState is set back to 0.
        countState = -1;
        countdownSeconds = COUNTDOWN_SECONDS;
        countDownTimer = new Timer();
        // With delay 0 and period 1000 ms, the task runs at once and then every second, on the
        // Timer's own background thread rather than the UI thread.
        countDownTimer.schedule(new RegisterCountdownTask(this), 0, 1000L);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A timer exists only after a countdown has started, hence the null check. cancel stops
        // any further runs.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
