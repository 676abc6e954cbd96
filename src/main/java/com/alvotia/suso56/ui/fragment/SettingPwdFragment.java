/*
 * Collects a new password twice for the phone number, role and verification code carried in the
 * hosting activity's intent, and posts a registration request through the no-login variant of the
 * request helper. bindViews reads the intent extras before wiring the register button, so those
 * values are set before any click can arrive. onClick runs every local check before it dispatches
 * on the view id, so register only ever receives a password that passed them. register shows a
 * loading dialog and hands the reply to separate request, success and error objects, each built
 * with this fragment. rememberAccount stores the phone and password in the private "userInfo"
 * preferences.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alvotia.base.AppBaseActivity;
import com.alvotia.base.AppBaseFragment;
import com.alvotia.suso56.R;
import app.net.ApiClient.RequestHelper;
import app.common.ApiUrls;
import com.alvotia.widget.ClearEditText;

import java.util.HashMap;

/**
 * 设置密码页面
 */
public class SettingPwdFragment extends AppBaseFragment implements View.OnClickListener {
    private TextView mobilePhoneView;
    private ClearEditText pwdInput;
    private ClearEditText resetPwdInput;
    private TextView registerView;

    /**
     * Assigned only inside rememberAccount; it stays null until that method runs.
     */
    private SharedPreferences userPrefs;

    /**
     * Filled in bindViews from the activity's intent extras, not from fragment arguments.
     */
    private String identifyCode;
    private int roleType;
    private String phone;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_pwd;
    }

    @Override
    protected void initViews(View contentView) {
        bindViews(contentView);
    }

    private void bindViews(View contentView) {
        identifyCode = getActivity().getIntent().getStringExtra("identify_code");
        // A missing "role_type" extra falls back to role 1.
        roleType = getActivity().getIntent().getIntExtra("role_type", 1);
        phone = getActivity().getIntent().getStringExtra("phone");

        mobilePhoneView = (TextView) contentView.findViewById(R.id.tv_mobile_phone);
        // A missing phone extra shows an empty field instead of the text "null".
        mobilePhoneView.setText(phone == null ? "" : phone);
        pwdInput = (ClearEditText) contentView.findViewById(R.id.et_pwd);
        resetPwdInput = (ClearEditText) contentView.findViewById(R.id.et_reset_pwd);
        registerView = (TextView) contentView.findViewById(R.id.tv_register);
        registerView.setOnClickListener(this);
        // pressListener comes from AppBaseFragment and gives the button its press feedback.
        registerView.setOnTouchListener(pressListener);
    }

    /**
     * 注册
     */
    private void register(String mobile, int userType, String checkCode,
                          String password) {
        showLoadingRes(R.string.dialog_request_msg);
        HashMap<String, Object> params = new HashMap<String, Object>();
        // The listener is given the mobile and password, so the success path has the credentials
        // without reading the inputs again.
        SettingPwdLoginListener listener = new SettingPwdLoginListener(this, mobile, password);
        SettingPwdUserRequest request = new SettingPwdUserRequest(this);

        // Keys are the server's field names; userType is autoboxed to Integer in the Object-valued
        // map.
        params.put("mobile", mobile);
        params.put("user_type", userType);
        params.put("check_code", checkCode);
        params.put("password", password);

        RequestHelper.postWithoutLogin(ApiUrls.REGISTER_URL, params, request, listener, new SettingPwdErrorListener(this));
    }

    @Override
    public void onClick(View v) {
        // Checks run in order and stop at the first failure: first box empty, second box empty,
        // entries differ, then length under 6. For example "abc" typed twice passes the first
        // three and fails on length, since 3 < 6.
        if (TextUtils.isEmpty(pwdInput.getText().toString())) {
            AppBaseActivity.showToast("请输入密码");
        } else if (TextUtils.isEmpty(resetPwdInput.getText().toString())) {
            AppBaseActivity.showToast("请再次输入密码");
        } else if (!TextUtils.equals(pwdInput.getText().toString(),
                resetPwdInput.getText().toString())) {
            AppBaseActivity.showToast("两次输入的密码不一致");
        } else if (pwdInput.getText().toString().length() < 6) {
            AppBaseActivity.showToast("密码长度须至少为6位");
        } else {
            // Validation runs before the id is checked; a click from any view other than
            // tv_register passes the checks and then does nothing.
            switch (v.getId()) {
                case R.id.tv_register:
                    register(phone, roleType, identifyCode, pwdInput.getText().toString().trim());
                    break;
            }
        }
    }

    /**
     * 记住用户名和密码
     */
    final void rememberAccount(String phone, String password) {
        // The preferences are fetched again on every call, not cached from an earlier one.
        userPrefs = getActivity().getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = userPrefs.edit();
        // Each value is written only when its key is absent or empty, so a phone or password
        // already saved is never overwritten here.
        if (userPrefs.getString("remenber_phone", "").equals("")) {
            editor.putString("remenber_phone", phone);
        }
        if (userPrefs.getString("remenber_pass", "").equals("")) {
            editor.putString("remenber_pass", password);
        }
        // commit writes synchronously on the calling thread.
        editor.commit();
    }
}
