/*
 * Lets the signed-in user set a new password. initViews reads the old password from the host
 * activity's intent extra "old_pwd" and the mobile number from the cached User, then wires the
 * submit button. onClick validates the two inputs in a fixed order and only then calls
 * changePassword. changePassword shows a loading dialog and posts the old and new password to the
 * update-password endpoint, handing the outcome to callback and listener objects built around this
 * fragment.
 */
package com.alvotia.suso56.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.cache.UserCache;
import app.common.ApiUrls;
import app.net.ApiClient;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.base.AppBaseFragment;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.User;
import com.alvotia.widget.ClearEditText;

import java.util.HashMap;

/**
 * 重置密码
 *
 */
public class ChangePwdFragment extends AppBaseFragment implements
        View.OnClickListener {

    private TextView mobileText;
    private ClearEditText pwdInput;
    private ClearEditText resetPwdInput;
    private TextView submitView;

    private String oldPwd;
    private String mobile;

    /**
     * Cached user; stays null when the cache holds no item, and then the mobile label shows an
     * empty string.
     */
    User user;

    @Override
    protected int getLayoutId()
    {
        return R.layout.fragment_change_pwd;
    }

    @Override
    protected void initViews(View rootView)
    {
        // The old password comes from the launching intent, not from an input field, and is sent
        // as "password" in the request.
        oldPwd = getActivity().getIntent().getStringExtra("old_pwd");
        user=(User) UserCache.loadItems().getItem();
        if (user!=null)
            mobile=user.getMobile();

        mobileText = (TextView) rootView.findViewById(R.id.tv_mobile_phone);
        mobileText.setText(mobile!=null? mobile:"");

        pwdInput = (ClearEditText) rootView.findViewById(R.id.et_pwd);
        resetPwdInput = (ClearEditText) rootView.findViewById(R.id.et_reset_pwd);

        submitView = (TextView) rootView.findViewById(R.id.tv_submit);
        submitView.setOnClickListener(this);
        submitView.setOnTouchListener(pressListener);
    }

    /**
     * The old password travels as "password" and the new one as "n_password"; the loading dialog
     * shown here is not dismissed in this method.
     */
    private void changePassword(String password, String nPassword) {
        //密码修改
        showLoadingRes(R.string.dialog_request_msg);
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("password", password);
        params.put("n_password", nPassword);
        ChangePwdCallback callback = new ChangePwdCallback(
                this);
        ApiClient.request(ApiUrls.UPDATE_PWD_URL,
                params, callback, new ChangePwdResponseListener(this),
                new ChangePwdErrorListener(this));
    }

    @Override
    public void onClick(View v) {
        // The checks run in order and stop at the first failure, each with its own toast: empty
        // first field, empty second field, mismatch, then length under 6. For example "abc"/"abc"
        // passes the first three checks and fails on length.
        if (TextUtils.isEmpty(pwdInput.getText().toString())) {
            AppBaseActivity.showToast("请输入密码");
            return;
        }
        if (TextUtils.isEmpty(resetPwdInput.getText().toString())) {
            AppBaseActivity.showToast("请再次输入密码");
            return;
        }
        if (!TextUtils.equals(pwdInput.getText().toString(), resetPwdInput.getText().toString())) {
            AppBaseActivity.showToast("两次输入的密码不一致");
            return;
        }
        // Length is counted on the raw text, before the trim applied when the value is sent.
        if (pwdInput.getText().toString().length() < 6) {
            AppBaseActivity.showToast("密码长度须至少为6位");
            return;
        }
        // The validation above runs for any clicked view; only the submit id leads to the request.
        if (v.getId() == R.id.tv_submit) {
            changePassword(oldPwd, pwdInput.getText().toString().trim());
        }

    }

}
