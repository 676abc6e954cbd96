/*
 * Pay-password setup screen. A grid password view reports each change to an input listener class
 * built with this fragment. The submit button reads the entered password and rejects an empty one
 * with a toast. Any other value is posted as pay_password after a loading dialog appears, with
 * separate listener classes for the result and for errors.
 */
package com.alvotia.suso56.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.common.ApiUrls;
import app.net.RequestHelper;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.base.AppBaseFragment;
import com.alvotia.suso56.R;
import com.alvotia.view.gridpasswordview.GridPasswordView;

import java.util.HashMap;

/**
 * 设置支付密码
 */
public class SettingPayPwdFragment extends AppBaseFragment implements View.OnClickListener {

    TextView infoView;
    GridPasswordView passwordView;
    TextView submitView;

    String password;
    boolean canSubmit = true;

    private static final int PASSWORD_LENGTH = 6;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_pay_pwd;
    }

    @Override
    protected void initViews(View view) {
        submitView = (TextView) view.findViewById(R.id.tv_submit);
        submitView.setOnTouchListener(pressListener);
        submitView.setOnClickListener(this);

        infoView = (TextView) view.findViewById(R.id.tv_info);
        passwordView = (GridPasswordView) view.findViewById(R.id.gv_pwd);
        // Every change to the grid input goes to SettingPayPwdInputListener, which receives this
        // fragment.
        passwordView.setOnPasswordChangedListener(new SettingPayPwdInputListener(this));
    }

    /**
     * 提交请求
     */
    private void submitPayPassword(String payPassword) {
        // The loading dialog is shown before the single-parameter request is posted.
        showLoadingRes(R.string.dialog_request_msg);
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("pay_password", payPassword);
        SettingPayPwdRequest request = new SettingPayPwdRequest(this);
        RequestHelper.post(ApiUrls.SET_PAY_PASSWORD_URL, params, request, new SettingPayPwdResultListener(this), new SettingPayPwdErrorListener(this));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_submit) {
            String passWord = passwordView.getPassWord();
            // Only an empty password is rejected here, and any non-empty value goes straight to
            // submitPayPassword.
            if (TextUtils.isEmpty(passWord)) {
                AppBaseActivity.showToast("支付密码不能为空！");
            } else {
                submitPayPassword(passWord);
            }
        }
    }
}
