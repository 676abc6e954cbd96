/*
 * Password login screen. It pre-fills the phone and password fields from the "userInfo" shared
 * preferences and checks the entered values on the login tap. It then posts them to
 * ApiUrls.LOGIN_URL through RequestHelper.requestPost, handing this fragment to the callback and
 * both listener objects, so the outcome arrives asynchronously. Two further requests, for the
 * service info and for registering the push client id, are exposed as package-visible methods that
 * read nothing from the views. Other taps swap in the SMS-code login fragment, open the
 * forgot-password screen or start one of three third-party logins, and onActivityResult forwards
 * every result to ThirdPartyLogin.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.common.ApiUrls;
import app.common.TimeFormatter;
import app.net.RequestHelper;
import app.thirdparty.ThirdPartyLogin;
import app.thirdparty.WeChatLogin;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.base.AppBaseFragment;
import com.alvotia.suso56.R;
import com.alvotia.suso56.ui.ForgetPwdActivity;
import com.alvotia.suso56.ui.WBShareActivity;
import com.alvotia.view.TopBar;
import com.alvotia.widget.ClearEditText;
import com.igexin.sdk.PushManager;

import java.util.HashMap;

public class PwdLoginFragment extends AppBaseFragment implements View.OnClickListener {

    private TopBar topBar;
    /**
     * Package-visible rather than private, like userPrefs, so classes in this package can reach
     * them.
     */
    ClearEditText phoneEdit;
    ClearEditText passwordEdit;
    private TextView loginView;
    private TextView codeLoginView;
    private TextView forgetPwdView;
    private ImageView tencentLoginView;
    private ImageView weixinLoginView;
    private ImageView weiboLoginView;
    /**
     * Handle to the "userInfo" preferences; it stays null until findViews has run.
     */
    SharedPreferences userPrefs;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pwd_login;
    }

    @Override
    protected void initViews(View rootView) {
        // findViews must come first, because topBar is only assigned there.
        findViews(rootView);
        topBar.setTopbarListener(new PwdLoginTopBarListener(this));
    }

    
    private void findViews(View rootView) {
        topBar = (TopBar) rootView.findViewById(R.id.topBar);

        phoneEdit = (ClearEditText) rootView.findViewById(R.id.et_phone);
        // Mode 0 is Context.MODE_PRIVATE. Missing keys fall back to an empty string, so a first
        // launch shows empty fields rather than failing on null.
        userPrefs = getActivity().getSharedPreferences("userInfo", 0);
        String mobile = userPrefs.getString("remenber_phone","");
        phoneEdit.setText(mobile);
        passwordEdit = (ClearEditText) rootView.findViewById(R.id.et_pwd);
        String password = userPrefs.getString("remenber_pass","");
        passwordEdit.setText(password);

        loginView = (TextView) rootView.findViewById(R.id.tv_login);
        // pressListener comes from AppBaseFragment and is set alongside the click listener on the
        // same view.
        loginView.setOnTouchListener(pressListener);
        // Every clickable view routes to the single onClick below, which dispatches on view id.
        loginView.setOnClickListener(this);

        codeLoginView = (TextView) rootView.findViewById(R.id.tv_code_pwd_login);
        codeLoginView.setOnClickListener(this);
        forgetPwdView = (TextView) rootView.findViewById(R.id.tv_forget_pwd);
        forgetPwdView.setOnClickListener(this);

        tencentLoginView = (ImageView) rootView.findViewById(R.id.iv_tencent_login);
        tencentLoginView.setOnClickListener(this);
        weixinLoginView = (ImageView) rootView.findViewById(R.id.iv_weixin_login);
        weixinLoginView.setOnClickListener(this);
        weiboLoginView = (ImageView) rootView.findViewById(R.id.iv_weibo_login);
        weiboLoginView.setOnClickListener(this);
    }


    
    /**
     * Shows the loading dialog, then posts mobile and password as parameters and returns at once.
     * The reply is handled by PwdLoginResponseListener or PwdLoginErrorDialogListener, each
     * holding this fragment.
     */
    private void loginByPassword(final String mobile, String password) {
        showLoadingRes(R.string.dialog_request_msg);

        HashMap<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("password", password);

        PwdLoginUserCallback request = new PwdLoginUserCallback(this);

        RequestHelper.requestPost(ApiUrls.LOGIN_URL,
                params,
                request,
                new PwdLoginResponseListener(this),
                new PwdLoginErrorDialogListener(this));
    }

    /**
     * Sends GET_INFO_URL with an empty parameter map through RequestHelper.request, not
     * requestPost. It is package-visible and final so classes in this package can call it.
     */
    final void fetchServiceInfo() {
        HashMap<String, Object> params = new HashMap<>();
        PwdLoginUserHandler request = new PwdLoginUserHandler(this);
        RequestHelper.request(ApiUrls.GET_INFO_URL,
                params,
                request,
                new PwdLoginSubmitListener(this),
                new PwdLoginErrorHideListener(this));

    }

    final void submitDeviceInfo() {
        HashMap<String, Object> params = new HashMap<>();
        // The push client id is taken from the PushManager SDK for the current activity and sent
        // whatever value it returns.
        params.put("device", PushManager.getInstance().getClientid(getActivity()));
        params.put("platform", "android");

        PwdLoginEmptyCallback request = new PwdLoginEmptyCallback(this);

        RequestHelper.request(ApiUrls.PUSH_DEVICE_URL,
                params,
                request,
                new PwdLoginCheckListener(this),
                new PwdLoginErrorToastListener(this));
    }

    @Override
    public void onClick(View v) {
        // Checks run in order and stop at the first failure: empty phone, phone rejected by
        // TimeFormatter.isValidPhone, empty password, password under 6 characters. For example, a
        // valid phone with password "12345" shows the length toast and sends nothing.
        if (v.getId() == R.id.tv_login) {
            if (TextUtils.isEmpty(phoneEdit.getText().toString())){
                AppBaseActivity.showToast("手机号不能为空！");
                return;
            }
            if (!TimeFormatter.isValidPhone(phoneEdit.getText().toString())) {
                AppBaseActivity.showToast("输入的手机号不合法");
                return;
            }
            if (TextUtils.isEmpty(passwordEdit.getText().toString())){
                AppBaseActivity.showToast("密码不能为空");
                return;
            }
            if (passwordEdit.getText().toString().length()<6){
                AppBaseActivity.showToast("密码长度至少为6位");
                return;
            }
            loginByPassword(phoneEdit.getText().toString(), passwordEdit.getText().toString());

        } else if (v.getId() == R.id.tv_code_pwd_login) {
            // Replaces the content of id_base_fragment with a new MsgLoginFragment tagged by its
            // simple class name. The transaction is not added to the back stack, so Back does not
            // return to this screen.
            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.id_base_fragment,new MsgLoginFragment(),MsgLoginFragment.class.getSimpleName());
            ft.commit();
        } else if (v.getId() == R.id.tv_forget_pwd) {
            startActivity(new Intent(getActivity(), ForgetPwdActivity.class));
        } else if (v.getId() == R.id.iv_tencent_login) {
            // Passes this fragment as well as the activity, unlike the WeChat call below.
            ThirdPartyLogin.getInstance().login(getActivity(),PwdLoginFragment.this);
        } else if (v.getId() == R.id.iv_weixin_login) {
            WeChatLogin.getInstance().login(getActivity());
        } else if (v.getId() == R.id.iv_weibo_login) {
            Intent intent = new Intent(getActivity(),WBShareActivity.class);
            // The Weibo path opens WBShareActivity with the extra sina_item set to 2.
            intent.putExtra("sina_item",2);
            startActivity(intent);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded without any filter on requestCode.
        ThirdPartyLogin.getInstance().onActivityResult(requestCode, resultCode, data);
    }
}
