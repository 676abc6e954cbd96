/*
 * Settings screen in which rows open the account-security, feedback, about and bind-center
 * activities. A slide switch posts the push preference, and the logout button asks for
 * confirmation before posting a logout request. The switch starts from the cached current user's
 * push flag, and each request passes its reply to listener classes built with this fragment.
 * logout3 clears the user, province and notification caches, signs out of the Tencent login when
 * needed, and logs out of the Hyphenate chat client.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.cache.NotificationCache;
import app.cache.ProvinceCache;
import app.cache.UserCache;
import app.common.ApiUrls;
import app.net.RequestHelper;
import app.thirdparty.ThirdPartyLogin;
import com.alvotia.application.CustomApplication;
import com.alvotia.base.AppBaseFragment;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.User;
import com.alvotia.suso56.ui.AboutActivity;
import com.alvotia.suso56.ui.BindCenterActivity;
import com.alvotia.suso56.ui.AccountSecurityActivity;
import com.alvotia.suso56.ui.FeedBackActivity;
import com.alvotia.widget.CustomDialog;
import com.alvotia.widget.SlideSwitch;
import com.hyphenate.chat.EMClient;

import java.util.HashMap;

/**
 * 设置界面
 */
public class SettingFragment extends AppBaseFragment implements View.OnClickListener {

    /**
     * Loaded in bindViews from UserCache; it must be non-null, because its push flag sets the
     * switch's starting state.
     */
    private User currentUser;

    private SlideSwitch pushSwitch;
    private RelativeLayout accountSecurityView;
    private RelativeLayout feedbackView;
    private RelativeLayout aboutView;
    private RelativeLayout bindCenterView;
    private TextView logoutView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting;
    }

    @Override
    protected void initViews(View view) {
        bindViews(view);
    }

    private void bindViews(View view) {
        currentUser = (User) UserCache.getInstance().loadCurrent();
        accountSecurityView = (RelativeLayout) view.findViewById(R.id.rl_account_secirity);
        accountSecurityView.setOnClickListener(this);

        pushSwitch = (SlideSwitch) view.findViewById(R.id.slide_switch);
        // The state is set before the slide listener is attached, so this first setState cannot
        // reach SettingPushSwitchListener.
        pushSwitch.setState(currentUser.isPush());
        pushSwitch.setSlideListener(new SettingPushSwitchListener(this));

        feedbackView = (RelativeLayout) view.findViewById(R.id.rl_feedback);
        feedbackView.setOnClickListener(this);

        aboutView = (RelativeLayout) view.findViewById(R.id.rl_about);
        aboutView.setOnClickListener(this);

        logoutView = (TextView) view.findViewById(R.id.tv_logout);
        logoutView.setOnClickListener(this);
        logoutView.setOnTouchListener(pressListener);

        bindCenterView = (RelativeLayout) view.findViewById(R.id.rl_bind_center);
        bindCenterView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_account_secirity) {
            startActivity(new Intent(getActivity(), AccountSecurityActivity.class));
        } else if (v.getId() == R.id.rl_feedback) {
            startActivity(new Intent(getActivity(), FeedBackActivity.class));
        } else if (v.getId() == R.id.rl_about) {
            startActivity(new Intent(getActivity(), AboutActivity.class));
        } else if (v.getId() == R.id.tv_logout) {
            final CustomDialog.CustomDialogBuilder builder = new CustomDialog.CustomDialogBuilder(getActivity());
            builder.setTitle("提示");
            builder.setMessage("确定退出登录?");
            // The logout request is sent only from the confirm button; cancelling just closes the
            // dialog.
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    requestSettings();
                }
            });
            builder.setNegativeButton("取消", null);
            builder.create().show();
        } else if (v.getId() == R.id.rl_bind_center) {
            startActivity(new Intent(getActivity(), BindCenterActivity.class));
        }
    }

    /**
     * 请求接口
     */
    final void requestSettings() {
        // The logout post carries no parameters, and the loading dialog is shown before it is
        // sent.
        showLoadingRes(R.string.dialog_request_msg);
        HashMap<String, Object> params = new HashMap<String, Object>();
        SettingLogoutRequest request = new SettingLogoutRequest(this);
        RequestHelper.post(ApiUrls.LOGOUT_URL, params, request, new SettingLogoutListener(this), new SettingLogoutErrorListener(this));
    }

    final void logout3() {
        // Local caches are cleared before any remote sign-out is attempted.
        UserCache.getInstance().clearAll();
        ProvinceCache.getInstance().clearAll();
        NotificationCache.getInstance().clearAll();
        // Tencent sign-out runs only when that client instance exists and the application flag
        // equals 1.
        if (ThirdPartyLogin.getInstance().getTencent() != null && CustomApplication.getInstance().getFlag() == 1) {
            ThirdPartyLogin.getInstance().getTencent().logout(getActivity());
        }
        //环信登出
        EMClient.getInstance().logout(true, new SettingLogoutCallback(this));
    }

    //更新手机推送设置
    void updatePushStatus(int ispush) {
        // The requested value goes out as status and is also handed to the result listener, so the
        // reply handler knows which push state was asked for.
        showLoadingRes(R.string.dialog_request_msg);
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("status", ispush);
        SettingPushRequest request = new SettingPushRequest(this);
        RequestHelper.post(ApiUrls.SET_PUSH_STATUS_URL, params, request, new SettingPushResultListener(this, ispush), new SettingPushErrorListener(this));
    }
}
