/*
 * Hosts MsgLoginFragment as the login screen and makes back finish every activity tracked by
 * ActivityStack, not just this one.
 */
package com.alvotia.suso56.ui;

import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import com.alvotia.base.AppBaseFragmentActivity;
import com.alvotia.suso56.ui.fragment.MsgLoginFragment;

import app.common.ActivityStack;

/**
 * 登录界面
 * 
 */
public class LoginActivity extends AppBaseFragmentActivity {

	@Override
	protected Fragment createFragment() {
		return new MsgLoginFragment();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result;
		// Back is consumed by returning true, so super never handles it; every other key gets the
		// default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			ActivityStack.getInstance().finishAll();
			result = true;
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}


}
