/*
 * Links a phone-and-password account with a third-party login. initViews reads the login type,
 * open id and token from the intent, and bindViews titles the screen for that type. A tap on the
 * login view checks the inputs, then login posts the credentials together with the third-party
 * data to the bind endpoint. requestThirdPartyInfo fetches user info, and helper objects that hold
 * this fragment handle each response and error.
 */
package com.alvotia.suso56.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.common.ApiUrls;
import app.common.TimeFormatter;
import app.net.ApiClient;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.base.AppBaseFragment;
import com.alvotia.suso56.R;
import com.alvotia.view.TopBar;
import com.alvotia.widget.ClearEditText;

import java.util.HashMap;

public class BindThirdPartyFragment extends AppBaseFragment implements View.OnClickListener {

    private TopBar topBar;
    private ClearEditText phoneEdit;
    private ClearEditText pwdEdit;
    private TextView thirdPartyView;
    private TextView loginView;
    private TextView findPwdView;

    /**
     * The values 1, 2 and 3 select QQ, Weibo and WeChat wording. The same value is also sent as
     * the "type" field of the bind request.
     */
    private int loginItem;
    private String openId;
    private String token;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bind_thirdparty;
    }

    @Override
    protected void initViews(View view) {
        // A missing extra defaults to 1. The open id and token stay null when their extras are
        // absent.
        loginItem = getActivity().getIntent().getIntExtra("login_item", 1);
        openId = getActivity().getIntent().getStringExtra("thirdparty_openid");
        token = getActivity().getIntent().getStringExtra("third_party_token");
        bindViews(view);
    }

    private void bindViews(View view) {
        topBar = (TopBar) view.findViewById(R.id.topBar);
        phoneEdit = (ClearEditText) view.findViewById(R.id.et_phone);
        pwdEdit = (ClearEditText) view.findViewById(R.id.et_pwd);
        thirdPartyView = (TextView) view.findViewById(R.id.tv_thirdparty_item);
        // Values other than 1 to 3 leave the title and info text as the layout defines them.
        switch (loginItem) {
            case 1:
                // String.format puts the platform name into the placeholder of each string
                // resource. The same name is used for both the title and the info line.
                topBar.setTitle(String.format(getString(R.string.bind_thirdparty), "QQ"));
                thirdPartyView.setText(String.format(getString(R.string.bind_thirdparty_info), "QQ"));
                break;
            case 2:
                topBar.setTitle(String.format(getString(R.string.bind_thirdparty), "微博"));
                thirdPartyView.setText(String.format(getString(R.string.bind_thirdparty_info), "微博"));
                break;
            case 3:
                topBar.setTitle(String.format(getString(R.string.bind_thirdparty), "微信"));
                thirdPartyView.setText(String.format(getString(R.string.bind_thirdparty_info), "微信"));
                break;
        }

        loginView = (TextView) view.findViewById(R.id.tv_login);
        loginView.setOnClickListener(this);
        // pressListener comes from the base class and gives the login view its touch feedback.
        loginView.setOnTouchListener(pressListener);
        findPwdView = (TextView) view.findViewById(R.id.tv_find_pwd);
        findPwdView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_login) {
            // Checks run in a fixed order: empty phone, invalid format by
            // TimeFormatter.isMobileNumber, then empty password. The first failure shows a toast
            // and stops, and login runs only when all three checks pass.
            if (TextUtils.isEmpty(phoneEdit.getText().toString())) {
                AppBaseActivity.showToast("请输入手机号");
            } else if (!TimeFormatter.isMobileNumber(phoneEdit.getText().toString())) {
                AppBaseActivity.showToast("输入的手机号不合法");
            } else if (TextUtils.isEmpty(pwdEdit.getText().toString())) {
                AppBaseActivity.showToast("请输入密码");
            } else {
                login(phoneEdit.getText().toString(), pwdEdit.getText().toString());
            }
        } else if (v.getId() == R.id.tv_find_pwd) {

        }
    }


    private void login(String phone, String pwd) {
        // The loading dialog appears first, and the listener objects handle the outcome.
        showLoadingRes(R.string.dialog_request_msg);
        HashMap<String,Object> map = new HashMap<>();
        // The map sends mobile, password, openId, token and type. openId and token may be null if
        // their extras were missing.
        map.put("mobile", phone);
        map.put("password",pwd);
        map.put("openId", openId);
        map.put("token", token);
        map.put("type",loginItem);
        ThirdPartyBindCallback callback = new ThirdPartyBindCallback(this);
        ApiClient.post(ApiUrls.BIND_URL, map, callback, new ThirdPartyBindListener(this),new BindThirdPartyErrorListener(this));
    }

    /**
     * 请求用户信息
     */
    final void requestThirdPartyInfo(){

        // This sends a GET with no parameters to GET_INFO_URL. No loading dialog is shown here,
        // unlike the other requests.
        HashMap<String,Object> map = new HashMap<>();
        BindThirdPartyUserCallback callback = new BindThirdPartyUserCallback(this);
        ApiClient.get(ApiUrls.GET_INFO_URL,map,callback,new BindThirdPartyResponseListener(this),new BindThirdPartyErrorHandler(this));
    }
}
