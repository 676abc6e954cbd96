/*
 * Lets the user type a complaint about one order and send it. The order id comes from the host
 * activity's intent when views are set up, and the submit button checks that some text was
 * entered. submitComplaint then shows a loading dialog and posts the id and text through
 * RequestHelper. The reply is handled by the complaint response type and the success and error
 * listeners, each of which is given this fragment.
 */
package com.alvotia.suso56.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alvotia.base.AppBaseActivity;
import com.alvotia.base.AppBaseFragment;
import com.alvotia.suso56.R;

import app.common.ApiUrls;
import app.net.RequestHelper;

import java.util.HashMap;
import java.util.Map;

public class OrderComplaintFragment extends AppBaseFragment implements View.OnClickListener{

	private EditText complaintInput;
	private TextView submitView;
	
	private long orderId;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_order_complaint;
	}

	@Override
	protected void initViews(View v) {
		// If the extra is missing this yields 0, and 0 is then sent as the order id.
		orderId = getActivity().getIntent().getLongExtra("order_id", 0);
		
		bindViews(v);
	}

	private void bindViews(View v) {
		
		complaintInput = (EditText) v.findViewById(R.id.et_complaint);
		submitView = (TextView) v.findViewById(R.id.tv_submit);
		submitView.setOnTouchListener(pressListener);
		submitView.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.tv_submit){
			// Only an empty string is rejected; text made only of spaces passes and is sent.
			if(TextUtils.isEmpty(complaintInput.getText().toString())){
				AppBaseActivity.showToast("请输入投诉内容");
			}else{				
				submitComplaint(complaintInput.getText().toString());
			}
		}
		
	}
	
	private void submitComplaint(String content){
		showLoadingRes(R.string.dialog_request_msg);
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("id", orderId);
		params.put("content", content);
		
		ComplaintResponseType responseType = new ComplaintResponseType(this);
		RequestHelper.request(ApiUrls.ORDER_COMPLAINT_URL, params, responseType,  new ComplaintListener(this), new ComplaintErrorListener(this));
	}

	
}
