/*
 * Changes the account's mobile number: the user enters a new phone, requests an SMS code and
 * submits both to UPDATE_MOBILE_URL. Response types and listeners are given this fragment, and
 * ChangeMobileListener also gets the new number. codeState and countdown work as on the SMS login
 * screen: startCountdown sets codeState to -1 and schedules CountdownTask2 every second, and
 * sendSmsCode sends only while codeState is 0. logout2 clears the user, province and notification
 * caches. startCountdown and logout2 are package-visible and are never called inside this class.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alvotia.application.CustomApplication;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.base.AppBaseFragment;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.User;
import com.alvotia.widget.ClearEditText;
import app.cache.NotificationCache;
import app.cache.ProvinceCache;
import app.cache.UserCache;
import app.common.ApiUrls;
import app.common.TimeFormatter;
import app.net.RequestHelper;
import app.thirdparty.ThirdPartyLogin;

import java.util.HashMap;
import java.util.Timer;

public class NewMobileFragment extends AppBaseFragment implements View.OnClickListener {

    private static final int SMS_WAIT_SECONDS = 60;

    private ClearEditText phoneEdit;
    private ClearEditText codeEdit;
    TextView getCodeView;
    private TextView nextView;


    SharedPreferences userPrefs;
    private Timer timer;
    /**
     * Java initialises codeState to 0, so the first request is allowed.
     */
    int codeState;// 为 0 时才能发送验证码，倒计时开始时置为 -1
    int countdown = SMS_WAIT_SECONDS;
    Handler handler = new CountdownHandler2(this);
    private User user;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_mobile;
    }

    @Override
    protected void initViews(View view) {
        user = (User) UserCache.loadItems().getData();
        userPrefs = getActivity().getSharedPreferences(
                "userInfo", Context.MODE_PRIVATE);

        phoneEdit = (ClearEditText) view.findViewById(R.id.et_phone);
        codeEdit = (ClearEditText) view.findViewById(R.id.et_code);
        getCodeView = (TextView) view.findViewById(R.id.tv_get_code);
        getCodeView.setOnClickListener(this);
        nextView = (TextView) view.findViewById(R.id.tv_next);
        nextView.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_get_code) {
            if (TextUtils.isEmpty(phoneEdit.getText().toString())) {
                AppBaseActivity.showToast("请输入手机号");
                return;
            }
            if (!TimeFormatter.isMobile(phoneEdit.getText()
                    .toString())) {
                AppBaseActivity.showToast("输入的手机号不合法");
                return;
            }
            sendSmsCode(phoneEdit.getText().toString());
        } else if (v.getId() == R.id.tv_next) {
            if (TextUtils.isEmpty(phoneEdit.getText().toString())) {
                AppBaseActivity.showToast("请输入手机号");
                return;
            }
            if (!TimeFormatter.isMobile(phoneEdit.getText()
                    .toString())) {
                AppBaseActivity.showToast("输入的手机号不合法");
                return;
            }
            if (TextUtils.isEmpty(codeEdit.getText().toString())) {
                AppBaseActivity.showToast("请输入验证码");
                return;
            }
            // The phone and code are checked untrimmed here but sent trimmed.
            changeMobile(phoneEdit.getText().toString().trim(), codeEdit.getText().toString().trim());
        }
    }

    /**
     * 根据code类型获取验证码
     */
    private void sendSmsCode(final String phone) {
        // Taps during the lockout are dropped without a toast.
        if (codeState == 0) {
            showLoadingRes(R.string.dialog_request_msg);
            HashMap<String, Object> params = new HashMap<String, Object>();
            params.put("mobile", phone);
            // This screen sends type 4 to SEND_CODE_URL.
            params.put("type", 4);

            VerifyCodeResponseType responseType = new VerifyCodeResponseType(this);
            RequestHelper.post(
                    ApiUrls.SEND_CODE_URL, params, responseType,
                    new VerifyCodeListener3(this),
                    new VerifyCodeErrorListener(this));
        }
    }

    /**
     * 开始计数
     */
    final void startCountdown() {
        codeState = -1;
        countdown = SMS_WAIT_SECONDS;
        timer = new Timer();
        // A delay of 0 makes the first tick run at once, then every 1000 ms.
        timer.schedule(new CountdownTask2(this), 0, 1000);
    }

    /**
     * 修改手机号
     */
    private void changeMobile(String mobile, String code) {
        showLoadingRes(R.string.dialog_request_msg);
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("mobile", mobile);
        params.put("sms_code", code);
        MobileResponseType responseType = new MobileResponseType(this);
        // The update goes out as a GET carrying mobile and sms_code.
        RequestHelper.get(ApiUrls.UPDATE_MOBILE_URL,
                params, responseType,
                new ChangeMobileListener(this, mobile),
                new ChangeMobileErrorListener(this));

    }

    final void logout2() {
        // The caches are cleared before any third-party logout is tried.
        UserCache.loadItems().clear();
        ProvinceCache.loadItems().clear();
        NotificationCache.loadItems().clear();
        // The third-party logout runs only when ThirdPartyLogin holds a session object and the
        // application flag equals 1.
        if (ThirdPartyLogin.getInstance().getTencent() != null
                && CustomApplication.getInstance().getFlag() == 1) {
            ThirdPartyLogin.getInstance().getTencent().logout(getActivity());
        }
    }

}
