/*
 * Runs the SMS-code login screen. The user enters a phone number and types the image captcha,
 * which is generated on the device, before an SMS code can be requested. The phone number and the
 * SMS code are then posted to log in. Every request goes through RequestHelper with response-type,
 * listener and error objects that are given this fragment. codeState and countdown hold the resend
 * lockout: startCountdown sets codeState to -1, and sendSmsCode sends nothing until codeState is 0
 * again. fetchUserInfo, uploadDeviceInfo, startCountdown and loginIm are package-visible and are
 * never called inside this class.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvotia.base.AppBaseActivity;
import com.alvotia.base.AppBaseFragment;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.User;
import com.alvotia.suso56.ui.RegisterActivity;
import com.alvotia.view.TopBar;
import com.alvotia.widget.ClearEditText;
import com.alvotia.widget.ActionSheet;
import com.hyphenate.chat.EMClient;
import com.igexin.sdk.PushManager;
import app.cache.UserCache;
import app.common.ApiUrls;
import app.common.CaptchaGenerator;
import app.common.TimeFormatter;
import app.net.RequestHelper;
import app.thirdparty.ThirdPartyLogin;

import java.util.HashMap;
import java.util.Timer;

public class MsgLoginFragment extends AppBaseFragment implements View.OnClickListener {
    /**
     * Length of the lockout; with the countdown task scheduled every 1000 ms, 60 matches about one
     * minute of ticks.
     */
    private static final int SMS_WAIT_SECONDS = 60;
    private TopBar topBar;
    ClearEditText phoneEdit;
    // 为 0 时才能发送验证码，倒计时开始时置为 -1
    int codeState = 0;
    /**
     * 短信验证码
     */
    private ClearEditText smsCodeEdit;
    TextView getCodeView;
    private ImageView codeImageView;
    private TextView codeImageTipView;
    private TextView loginView;
    private TextView registerView;
    private Timer timer;
    /**
     * Seconds left in the lockout; package-visible and reset to SMS_WAIT_SECONDS on every
     * startCountdown.
     */
    int countdown = SMS_WAIT_SECONDS;

    private TextView hintView;
    private TextView callView;
    SharedPreferences userPrefs;
    Handler handler = new CountdownHandler(this);
    private User user;
    private ClearEditText imageCodeEdit;
    private CaptchaGenerator captchaHelper;
    /**
     * Text of the captcha image on screen; replaced each time the image is regenerated, and
     * compared with the user's entry before an SMS code can be requested.
     */
    private String captchaCode;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_msg_login;
    }

    @Override
    protected void initViews(View view) {
        user = (User) UserCache.loadItems().getData();
        bindViews(view);
    }

    private void bindViews(View view) {
        topBar = (TopBar) view.findViewById(R.id.topBar);
        phoneEdit = (ClearEditText) view.findViewById(R.id.et_phone);
        // Private "userInfo" preferences; the key "remenber_phone" is read exactly as spelled, and
        // the "" default leaves the field empty when no number is stored.
        userPrefs = getActivity().getSharedPreferences(
                "userInfo", Context.MODE_PRIVATE);
        phoneEdit.setText(userPrefs.getString("remenber_phone", ""));
        smsCodeEdit = (ClearEditText) view.findViewById(R.id.et_code);
        getCodeView = (TextView) view.findViewById(R.id.tv_get_code);
        // The base class's pressListener handles touches while this fragment handles the click, so
        // both are attached.
        getCodeView.setOnTouchListener(pressListener);
        getCodeView.setOnClickListener(this);
        loginView = (TextView) view.findViewById(R.id.tv_login);
        loginView.setOnTouchListener(pressListener);
        loginView.setOnClickListener(this);

        // 图像验证码
        codeImageView = (ImageView) view.findViewById(R.id.iv_code);
        codeImageView.setOnClickListener(this);
        // createImage must run before getCode so the stored code belongs to the bitmap just shown.
        captchaHelper = CaptchaGenerator.getInstance();
        Bitmap bt = captchaHelper.createImage();
        codeImageView.setImageBitmap(bt);
        // 通过getCode获取生成的验证码
        captchaCode = captchaHelper.getCode();
        imageCodeEdit = (ClearEditText) view.findViewById(R.id.et_code_img);
        codeImageTipView = (TextView) view.findViewById(R.id.tv_code_img);
        codeImageTipView.setOnClickListener(this);


        callView = (TextView) view.findViewById(R.id.tv_call);
        // Html.fromHtml turns the <u> tag into underlined text for the contact link.
        callView.setText(Html.fromHtml("<u>联系客服</u>"));
        callView.setOnClickListener(this);
        registerView = (TextView) view.findViewById(R.id.tv_regist);
        registerView.setOnClickListener(this);
        // No field is kept for the password-login link; only its click is routed to onClick.
        view.findViewById(R.id.tv_code_pwd_login).setOnClickListener(this);
    }

    /**
     * 验证码登录.
     */
    private void loginBySms(String mobile, String code) {
        showLoadingRes(R.string.dialog_request_msg);

        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("mobile", mobile);
        params.put("sms_code", code);
        // UserLoginListener gets the entered code and mobile as well as the fragment; the loading
        // dialog shown above is not closed in this class.
        RequestHelper.post(ApiUrls.SMS_LOGIN_URL,
                params, new UserLoginCallback(this),
                new UserLoginListener(this, code, mobile),
                new UserLoginErrorListener(this));
    }

    /**
     * Sends an empty parameter map to GET_INFO_URL and, unlike loginBySms, shows no loading
     * dialog.
     */
    final void fetchUserInfo() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        RequestHelper.get(ApiUrls.GET_INFO_URL,
                params, new UserInfoCallback2(this),
                new LoginSuccessListener(this), new LoginFailureListener(this));
    }

    /**
     * 根据code类型获取验证码
     */
    private void sendSmsCode(final String phone, String code) {
        // Taps made while the lockout is running (codeState -1) are dropped without a toast or a
        // request.
        if (codeState == 0) {
            showLoadingRes(R.string.dialog_request_msg);
            HashMap<String, Object> params = new HashMap<String, Object>();
            params.put("mobile", phone);
            params.put("type", 5);
            // The captcha text goes to the server along with the mobile and the fixed type 5.
            params.put("code", code);
            RequestHelper.post(
                    ApiUrls.OTHER_SEND_CODE_URL, params,
                    new LoginTokenCallback(this),
                    new VerifyCodeListener2(this),
                    new LoginErrorListener(this));
        }
    }

    /**
     * 上传设备信息
     */
    final void uploadDeviceInfo() {
        // 设备信息
        HashMap<String, Object> params = new HashMap<String, Object>();
        // The push client id is read for this activity and sent with platform "android" to
        // PUSH_DEVICE_URL.
        String device = PushManager.getInstance().getClientid(getActivity());
        params.put("device", device);
        params.put("platform", "android");
        RequestHelper.get(
                ApiUrls.PUSH_DEVICE_URL, params, new LoginCallback(this),
                new LoginResponseListener(this),
                new LoginSilentErrorListener(this));
    }

    /**
     * 开始计数
     */
    final void startCountdown() {
        // Setting codeState to -1 first blocks sendSmsCode. The field keeps only the newest Timer,
        // and that is the one onDestroy cancels.
        codeState = -1;
        countdown = SMS_WAIT_SECONDS;
        timer = new Timer();
        // A delay of 0 makes the first tick run at once, and later ticks follow every 1000 ms.
        timer.schedule(new CountdownTask(this), 0, 1000);
    }

    /**
     * 登录 EMClient
     */
    final void loginIm(String grmId, String grmPwd) {
        // EMClient.login runs asynchronously and reports back through ChatLoginCallback, which is
        // given this fragment.
        EMClient.getInstance().login(grmId, grmPwd, new ChatLoginCallback(this));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_get_code) {
            // 发送登录验证码
            if (TextUtils.isEmpty(phoneEdit.getText().toString())) {
                AppBaseActivity.showToast("请输入手机号");
                return;
            }
            if (!TimeFormatter.isMobile(phoneEdit.getText()
                    .toString())) {
                AppBaseActivity.showToast("请输入的手机号不合法");
                return;
            }
            // This checks the generated code, not the user's entry; an empty generated code stops
            // the request here.
            if (TextUtils.isEmpty(captchaCode)) {
                AppBaseActivity.showToast("请先输入图形验证码");
                return;
            }
            // The match is exact and case-sensitive: a generated "aB3d" typed as "ab3d" fails, and
            // the user must tap the image to get a new one.
            if (!captchaCode.equals(imageCodeEdit.getText().toString())) {
                AppBaseActivity.showToast("图形验证码错误，请点击图形验证码刷新并重新填写");
                return;
            }
            // The verified captcha text is passed as the code parameter of the SMS request.
            sendSmsCode(phoneEdit.getText().toString(), captchaCode);
        } else if (v.getId() == R.id.tv_login) {
            if (TextUtils.isEmpty(phoneEdit.getText().toString())) {
                AppBaseActivity.showToast("手机号不能为空！");
                return;
            }
            if (!TimeFormatter.isMobile(phoneEdit.getText()
                    .toString())) {
                AppBaseActivity.showToast("请输入的手机号不合法");
                return;
            }
            if (TextUtils.isEmpty(smsCodeEdit.getText().toString())) {
                AppBaseActivity.showToast("短信验证码不能为空");
                return;
            }
            // Login checks only the phone and the SMS code; the image captcha is not checked again
            // at this step.
            loginBySms(phoneEdit.getText().toString(), smsCodeEdit.getText().toString());
        } else if (v.getId() == R.id.tv_call) {
            // Shows the phone_num array as choices; CallPhoneListener, which is given this
            // fragment, receives the selection.
            ActionSheet.show(getActivity(),
                    getActivity().getResources().getStringArray(
                            R.array.phone_num), new CallPhoneListener(this),
                    null);

        }else if (v.getId() == R.id.tv_regist) {
            // 注册
             startActivity(new Intent(getActivity(), RegisterActivity.class));
        } else if (v.getId() == R.id.tv_code_pwd_login) {
            // 密码登录
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.id_base_fragment,
                    new PwdLoginFragment(), PwdLoginFragment.class.getSimpleName()).commit();
        } else if (v.getId() == R.id.iv_code) {
            // 重新刷新图形验证码
            if (TextUtils.isEmpty(phoneEdit.getText().toString())) {
                AppBaseActivity.showToast("请先输入手机号再刷新图形验证码");
                return;
            }
            if (!TimeFormatter.isMobile(phoneEdit.getText()
                    .toString())) {
                AppBaseActivity.showToast("请输入正确的的手机号再刷新图形验证码");
                return;
            }
            // A valid phone is required first because the new captcha is sent with it at once
            // through checkImageCode.
            Bitmap bt = captchaHelper.createImage();
            codeImageView.setImageBitmap(bt);
            captchaCode = captchaHelper.getCode();
            checkImageCode(phoneEdit.getText().toString(), captchaCode);
        } else if (v.getId() == R.id.tv_code_img) {
            if (TextUtils.isEmpty(phoneEdit.getText().toString())) {
                AppBaseActivity.showToast("请先输入手机号再填写图形验证码");
                return;
            }
            if (!TimeFormatter.isMobile(phoneEdit.getText()
                    .toString())) {
                AppBaseActivity.showToast("请输入正确的的手机号再填写图形验证码");
                return;
            }
            // Sends the current captcha for this phone, then swaps the tip text for the input
            // field.
            checkImageCode(phoneEdit.getText().toString(), captchaCode);
            imageCodeEdit.setVisibility(View.VISIBLE);
            codeImageTipView.setVisibility(View.GONE);
        }
    }

    /**
     * 验证图形验证码
     */
    private void checkImageCode(String mobile, String code) {
        // Posts mobile and code to SET_CODE_URL with no loading dialog; the results go to the
        // helper objects built with this fragment.
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("mobile", mobile);
        params.put("code", code);
        RequestHelper.post(ApiUrls.SET_CODE_URL,
                params, new VerifyCodeCallback(this),
                new LoginCheckListener(this), new LoginCheckErrorListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to the ThirdPartyLogin singleton after the base handling.
        ThirdPartyLogin.getInstance().onActivityResult(requestCode, resultCode,
                data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // timer stays null if no countdown was ever started.
        if (timer != null) {
            timer.cancel();
        }
    }


}
