/*
 * Lets the user set a new password for a phone number, using the phone and SMS code passed in the
 * launching Intent. The submit click runs the checks in onClick. When all of them pass,
 * resetPassword shows a loading dialog and posts the mobile number, new password and code. Replies
 * go to the listener classes built with this fragment.
 */
package com.alvotia.suso56.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alvotia.base.AppBaseActivity;
import com.alvotia.base.AppBaseFragment;
import com.alvotia.suso56.R;
import com.alvotia.widget.ClearEditText;
import app.common.ApiUrls;
import app.net.ApiClient;

import java.util.HashMap;
import java.util.Map;

public class ResetPwdFragment extends AppBaseFragment implements View.OnClickListener {

    private TextView phoneView;
    private ClearEditText pwdEdit;
    private ClearEditText confirmPwdEdit;
    private TextView submitView;
    private String phone;
    private String identifyCode;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_reset_pwd;
    }

    @Override
    protected void initViews(View rootView) {
        bindViews(rootView);
    }

    private void bindViews(View rootView) {
        phone = this.getActivity().getIntent().getStringExtra("phone");
        identifyCode = this.getActivity().getIntent().getStringExtra("identify_code");

        phoneView = (TextView) rootView.findViewById(R.id.tv_mobile_phone);
        // A missing phone extra shows as empty text here, but the phone field stays null and is
        // sent as null.
        phoneView.setText(phone != null ? phone : "");
        pwdEdit = (ClearEditText) rootView.findViewById(R.id.et_pwd);
        confirmPwdEdit = (ClearEditText) rootView.findViewById(R.id.et_reset_pwd);
        submitView = (TextView) rootView.findViewById(R.id.tv_submit);
        submitView.setOnTouchListener(pressListener);
        submitView.setOnClickListener(this);
    }

    private void resetPassword(String mobile, String newPassword, String smsCode) {
        showLoadingRes(R.string.dialog_request_msg);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("mobile", mobile);
        params.put("new_password", newPassword);
        params.put("sms_code", smsCode);

        ResetPwdRequest request = new ResetPwdRequest(this);
        // Unlike the report fragments, this request goes through sendPostRequest.
        ApiClient.RequestHelper.sendPostRequest(ApiUrls.RESET_PWD_URL, params, request, new ResetPwdListener(this), new ResetPwdErrorListener(this));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_submit) {
            // Checks run in order and stop at the first failure: empty new password, empty
            // confirmation, fewer than 6 characters, then a mismatch. For example, "abc12" with a
            // different confirmation gets the length message, not the mismatch one.
            if (TextUtils.isEmpty(pwdEdit.getText().toString())) {
                AppBaseActivity.showToast("请输入新密码");
            } else if (TextUtils.isEmpty(confirmPwdEdit.getText().toString())) {
                AppBaseActivity.showToast("请再次输入新密码");
            } else if (pwdEdit.getText().toString().length() < 6) {
                AppBaseActivity.showToast("密码长度至少为6位");
            } else if (!TextUtils.equals(pwdEdit.getText().toString(), confirmPwdEdit.getText().toString())) {
                AppBaseActivity.showToast("两次密码输入的不一致！");
            } else {
                String newPassword = pwdEdit.getText().toString();
                resetPassword(phone, newPassword, identifyCode);
            }
        }
    }
}
