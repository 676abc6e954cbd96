/*
 * Builds a dialog from a fixed layout that holds two phone rows and a cancel text, and docks it
 * full-width at the bottom of the screen each time it is shown. Each row gets a package listener
 * that forwards the tap to the caller callback set through the matching setter. Cancel only
 * dismisses.
 */
package com.alvotia.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvotia.suso56.R;

/*聊天，底部弹出的拨打电话dialog*/
public class BottomPhoneDialog extends Dialog{
	private Context context;
	// 第一个拨打电话按钮的监听
	FirstPhoneListener firstListener;
	/**
	 * Implemented by the caller and given the tapped row view; until setFirstPhoneListener runs,
	 * taps on that row do nothing.
	 */
	public interface FirstPhoneListener {
		void onClick(View v);
	}
	// 第二个拨打电话按钮的监听
	SecondPhoneListener secondListener;
	public interface SecondPhoneListener {
		void onClick(View v);
	}
	
	/**
	 * Uses the MyAnimDialog style and delegates to the three-argument constructor, which does all
	 * of the view setup.
	 */
	public BottomPhoneDialog(Context context) {
		this(context, R.style.MyAnimDialog,null);
	}
	public BottomPhoneDialog(Context context, int defStyle, View popCreatView) {
		super(context, defStyle);
		this.context = context;
		View view = getLayoutInflater().inflate(R.layout.layout_chat_bottom_dialog, null);
		RelativeLayout tv_phone1 = view.findViewById(R.id.tv_phone1);
		RelativeLayout tv_phone2 = view.findViewById(R.id.tv_phone2);
		TextView tv_cancel = view.findViewById(R.id.tv_cancel);
		
		// Each listener keeps this dialog and reads its callback field at tap time, so the setters
		// below may run after construction.
		tv_phone1.setOnClickListener(new BottomPhoneOneClickListener(this));
		tv_phone2.setOnClickListener(new BottomPhoneTwoClickListener(this));
		tv_cancel.setOnClickListener(new BottomCancelClickListener(this));
		super.setContentView(view);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	@Override
	public void show() {
		super.show();
		// The window attributes are changed after super.show() and written back with
		// setAttributes; zero decor padding lets the content reach the screen edges.
		WindowManager.LayoutParams params = getWindow().getAttributes();
		params.gravity = Gravity.BOTTOM;
		params.width = WindowManager.LayoutParams.MATCH_PARENT;
		params.height = WindowManager.LayoutParams.WRAP_CONTENT;
		getWindow().getDecorView().setPadding(0, 0, 0, 0);
		getWindow().setAttributes(params);
	}

	public void setFirstPhoneListener(FirstPhoneListener listener) {
		this.firstListener = listener;
	}
	public void setSecondPhoneListener(SecondPhoneListener listener) {
		this.secondListener = listener;
	}
}
