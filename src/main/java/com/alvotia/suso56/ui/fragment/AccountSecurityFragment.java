/*
 * Offers two account actions, changing the password and rebinding the phone, each opened from a
 * row through a dialog. The cached user is loaded before the views are bound, and the phone dialog
 * reads that user's mobile number. The password path ends in verifyPassword, which sends the
 * entered password to the login-password check. That method hands both the option and the password
 * on to SecurityActionListener.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.DialogInterface;
import android.view.View;
import android.widget.RelativeLayout;

import app.cache.UserCache;
import app.common.ApiUrls;
import app.net.ApiClient;
import com.alvotia.base.AppBaseFragment;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.User;
import com.alvotia.widget.CustomDialog;
import com.alvotia.widget.PasswordDialog;

import java.util.HashMap;

public class AccountSecurityFragment extends AppBaseFragment implements
		View.OnClickListener {
	private static final int OPTION_ONE = 1;
	private static final int OPTION_TWO = 2;
	private RelativeLayout changePwdLayout;
	private RelativeLayout bindPhoneLayout;
	private User user;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_account_security;
	}

	@Override
	protected void initViews(View fragmentRootView) {
		// Must run before any click, because the phone dialog dereferences user without a null
		// check.
		user = (User) UserCache.loadItems().getItem();
		bindViews(fragmentRootView);
	}

	private void bindViews(View fragmentRootView) {
		changePwdLayout = (RelativeLayout) fragmentRootView
				.findViewById(R.id.rl_change_pwd);
		changePwdLayout.setOnClickListener(this);

		bindPhoneLayout = (RelativeLayout) fragmentRootView
				.findViewById(R.id.rl_bind_phone);
		bindPhoneLayout.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.rl_change_pwd) {
			PasswordDialog.PasswordBuilder builder = new PasswordDialog.PasswordBuilder(getActivity());
			builder.setMessage("为了保证你的数据安全，修改密码前请输入原密码。");
			builder.setTitle("验证原密码");
			// The cast gives null a parameter type, so the call resolves to the
			// DialogInterface.OnClickListener form and the cancel button gets no listener.
			builder.setNegativeButton("取消",
					(DialogInterface.OnClickListener) null);
			builder.setPositiveButton("确定", new PasswordConfirmListener(this));
			builder.create().show();
		} else if (v.getId() == R.id.rl_bind_phone) {
			CustomDialog.CustomDialogBuilder builder = new CustomDialog.CustomDialogBuilder(getActivity());
			builder.setMessage("您的手机" + user.getMobile() + "能否接收到短信？");
			builder.setTitle("提示");
			builder.setNegativeButton("不能", new ModifyPasswordClickListener(this));
			builder.setPositiveButton("能", new AccountSecurityChangePhoneListener(this));
			builder.create().show();
		}
	}

	final void verifyPassword(int option, String password) {
		showLoadingRes(R.string.dialog_request_msg);
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("password", password);
		AccountSecurityRequestCallback requestCallback = new AccountSecurityRequestCallback(this);
		// Only the password goes into the request. The option travels separately, inside
		// SecurityActionListener, together with the password.
		ApiClient.request(ApiUrls.CHECK_LOGIN_PASSWORD_URL, params,
				requestCallback, new SecurityActionListener(this, option, password), new AccountSecurityErrorListener(this));
	}
}
