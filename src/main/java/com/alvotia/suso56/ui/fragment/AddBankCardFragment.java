/*
 * Collects a bank card to add. The holder name is prefilled from the cached user's identity
 * document, the user types the card number, and tapping the bank name field looks the bank up by
 * that number. Next checks agreement, card number and bank name in that order, and each failed
 * check shows a toast and stops. When all three pass, the bankCard field is sent to
 * VerifyPhoneActivity with request code 25. An OK result with data then finishes this screen with
 * that same data.
 */
package com.alvotia.suso56.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.cache.UserCache;
import app.common.ApiUrls;
import app.net.ApiClient;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.base.AppBaseFragment;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.BankCard;
import com.alvotia.suso56.model.User;
import com.alvotia.suso56.ui.ProtocolActivity;
import com.alvotia.suso56.ui.VerifyPhoneActivity;

import java.util.HashMap;

public class AddBankCardFragment extends AppBaseFragment implements
		View.OnClickListener {
	private EditText cardNumberInput;
	private TextView cardHolderText;
	TextView bankNameText;
	private TextView protocolText;
	private ImageView scanIcon;
	private CheckBox agreeCheckBox;
	private TextView nextButton;
	private User user;
	BankCard bankCard;
	@Override
	protected int getLayoutId() {
		return R.layout.fragment_add_bank_card;
	}

	@Override
	protected void initViews(View fragmentRootView) {
		user = (User) UserCache.loadItems().getItem();
		bindViews(fragmentRootView);
	}

	private void bindViews(View fragmentRootView) {
		scanIcon = (ImageView)fragmentRootView.findViewById(R.id.iv_info);
		scanIcon.setOnClickListener(this);
		
		bankNameText = (TextView) fragmentRootView.findViewById(R.id.tv_bank_name);
		bankNameText.setOnClickListener(this);
		
		cardHolderText = (TextView) fragmentRootView
				.findViewById(R.id.tv_card_username);
		// Shippers take the name from the ID card and drivers from the driver licence; shipper is
		// checked first. A missing document gives an empty name, and a user who is neither keeps
		// the layout's text.
		if (user.isShipper()) {
			cardHolderText.setText(user.getId_card() != null ? user
					.getId_card().getName() : "");
		} else if (user.isDriver()) {
			cardHolderText.setText(user.getDriver_licence() != null ? user
					.getDriver_licence().getName() : "");
		}
		
		cardNumberInput = (EditText) fragmentRootView.findViewById(R.id.tv_card_num);
		
		agreeCheckBox = (CheckBox) fragmentRootView
				.findViewById(R.id.cb_agree_protocal);
		protocolText = (TextView) fragmentRootView
				.findViewById(R.id.tv_protocol_register);
		protocolText.setOnClickListener(this);	
		
		nextButton = (TextView) fragmentRootView.findViewById(R.id.tv_next);
		// The touch listener is the base class's pressListener, while clicks are still handled by
		// onClick.
		nextButton.setOnTouchListener(pressListener);
		nextButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if(v.getId()==R.id.tv_next){
			if(!agreeCheckBox.isChecked()){
				AppBaseActivity.showToast("您还未同意用户协议");
			}else{
				if(TextUtils.isEmpty(cardNumberInput.getText().toString())){
					AppBaseActivity.showToast("请输入卡号");
				}else{
					// The bank name text must be non-empty. bankCard itself is not checked and is
					// sent with whatever value it holds at that moment.
					if(TextUtils.isEmpty(bankNameText.getText().toString())){
						AppBaseActivity.showToast("请先确认卡类型");
					}else{
						Intent intent = new Intent(getActivity(),VerifyPhoneActivity.class);
						intent.putExtra("bank_card",bankCard);
						startActivityForResult(intent, 25);
					}
				}
			}
			
		}else if(v.getId() == R.id.tv_protocol_register){
			Intent intent = new Intent(getActivity(),ProtocolActivity.class);
			intent.putExtra("protocol", 2);
			startActivity(intent);
			
		}else if(v.getId() == R.id.tv_bank_name){
			// The bank lookup needs a typed card number; without one, only a toast is shown.
			if(TextUtils.isEmpty(cardNumberInput.getText().toString())){
				AppBaseActivity.showToast("请输入卡号");
			}else{
				queryBankName(cardNumberInput.getText().toString());
			}
			
		}
	}
	private void queryBankName(String number){
		
		showLoadingRes(R.string.dialog_request_msg);
		HashMap<String, String> params = new HashMap<String, String>();				
		// The request carries only card_number: the raw input text, with no trimming or format
		// check.
		params.put("card_number", number);
		
		BankCardRequestCallback requestCallback = new BankCardRequestCallback(this);
		ApiClient.request(ApiUrls.JUHE_BANKCARD_URL,
				params, requestCallback, new BankCardListener(this), new BankNameErrorListener(this));
		
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// Only an OK result that carries data under code 25 ends this screen; cancelled or empty
		// results leave it open.
		if (resultCode == Activity.RESULT_OK && data != null) {
			if(requestCode == 25){
				
				finishWithResult(data);
			}
		}
	}

}
