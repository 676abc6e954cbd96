/*
 * Offers two payment-password rows. Changing the password opens the password settings screen for a
 * result with request code 35. The forgotten-password row opens phone verification without
 * expecting a result.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvotia.base.AppBaseFragment;
import com.alvotia.suso56.R;
import com.alvotia.suso56.ui.SettingPayPwdActivity;
import com.alvotia.suso56.ui.VerifyPhoneActivity;

public class PayManagerFragment extends AppBaseFragment implements View.OnClickListener{

	private RelativeLayout changePwdLayout;//更改支付密码
	private RelativeLayout forgetPwdLayout;//忘记支付密码
	
	private TextView tipView;

	
	@Override
	protected int getLayoutId() {
		return R.layout.fragment_pay_manager;
	}

	@Override
	protected void initViews(View v) {
		bindViews(v);
	}

	private void bindViews(View v) {
		changePwdLayout = (RelativeLayout) v.findViewById(R.id.rl_change_pay_pwd);
		changePwdLayout.setOnClickListener(this);
		
		forgetPwdLayout = (RelativeLayout) v.findViewById(R.id.rl_forget_pay_pwd);
		forgetPwdLayout.setOnClickListener(this);
		
		
	}
	
	
	@Override
	public void onClick(View v) {
		// Both rows share this listener and are told apart by view id; taps on any other view are
		// ignored.
		if(v.getId() == R.id.rl_change_pay_pwd){//修改密码
			startActivityForResult(new Intent(getActivity(), SettingPayPwdActivity.class),35);
		}else if(v.getId() == R.id.rl_forget_pay_pwd){//忘记密码
			startActivity(new Intent(getActivity(), VerifyPhoneActivity.class));
		}
	}

	

}
