/*
 * Base for plain activities. onCreate pushes each instance onto the shared ActivityStack and
 * onDestroy removes it. It also offers helpers to finish with or without a result, static toast
 * helpers, and a loading dialog that is created lazily and then reused. pressListener and
 * releaseListener are built with the activity, so subclasses can attach them to views.
 */
package com.alvotia.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.ColorMatrixColorFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import app.common.ActivityStack;
import app.common.AppUtils;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;
import com.alvotia.suso56.R;
import com.alvotia.widget.LoadingDialog;

public abstract class AppBaseActivity extends Activity {

	public Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		context = this;
		// Pushed before super.onCreate, so the stack holds the activity from the very start of its
		// life until onDestroy removes it.
		ActivityStack.getInstance().push(this);
		super.onCreate(savedInstanceState);
	}

	@Override
	public void setContentView(int layoutResID) {
		LayoutInflater inflater = LayoutInflater.from(this);
		// Inflated with a null parent, so the layout_* attributes on the root are not resolved
		// against a parent.
		View layout = inflater.inflate(layoutResID, null);
		setContentView(layout);
	}

	public void finishWithoutResult() {
		finishWithResult(null);
	}

	/**
	 * A null intent finishes without calling setResult, so the caller sees whatever result was set
	 * earlier, or RESULT_CANCELED if none was.
	 */
	public void finishWithResult(Intent data) {
		if (data == null) {
			finish();
		} else {
			setResult(RESULT_OK, data);
			finish();
		}
	}

	/**
	 * Shows the same network-error toast whatever error is passed, including null.
	 */
	public static void showNetworkError(VolleyError error) {
		NetworkResponse response = error != null ? error.networkResponse : null;
		if (response == null) {
		}
		showToastRes(R.string.ms_network_error_try_later);
	}
	
	@Override
	protected void onDestroy() {
		try {
			// A failure to remove is printed and ignored, so super.onDestroy still runs.
			ActivityStack.getInstance().remove(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		super.onDestroy();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}

	public static void showToastRes(int stringId) {
		// Uses the context from AppUtils.getApp(), so static callers need no activity reference.
		Toast.makeText(AppUtils.getApp(), stringId, Toast.LENGTH_LONG).show();
	}
	
	public static void showToastForResId(int stringId) {
		showToastRes(stringId);
	}

	public static void showToast(String message) {
		if (message != null) {
			Toast.makeText(AppUtils.getApp(), message, Toast.LENGTH_LONG).show();
		}
	}
	
	private LoadingDialog loadingDialog;
	
	/**
	 * The dialog is built on the first call only and then reused, so a message passed on any later
	 * call is not applied.
	 */
	protected void showLoading(String message) {
		if (loadingDialog == null) {
			loadingDialog = new LoadingDialog(this, message);
		}
		loadingDialog.show();
	}
	
	/**
	 * Same reuse rule as showLoading: the resource text is read only when the dialog is first
	 * created.
	 */
	protected void showLoadingRes(int messageRes) {
		if (loadingDialog == null) {
			String text = getResources().getText(messageRes).toString();
			loadingDialog = new LoadingDialog(this, text);
		}
		loadingDialog.show();
	}
	/**
	 * Does nothing when no dialog exists yet or when it is already hidden.
	 */
	public void hideLoading() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}
	
	/**
	 * Each 20-value array is a 4x5 ColorMatrix for the filters below; the two arrays differ only
	 * in the sign of their offset column.
	 */
	private float[] positiveRotationMatrix = new float[] { 1, 0, 0, 0, 45, 0,
		1, 0, 0, 45, 0, 0, 1, 0, 45, 0, 0, 0, 1, 0 };
	private float[] negativeRotationMatrix = new float[] { 1, 0, 0, 0, -45, 0,
		1, 0, 0, -45, 0, 0, 1, 0, -45, 0, 0, 0, 1, 0 };
	ColorMatrixColorFilter positiveColorFilter = new ColorMatrixColorFilter(
			positiveRotationMatrix);
	ColorMatrixColorFilter negativeColorFilter = new ColorMatrixColorFilter(
			negativeRotationMatrix);
	/**
	 * Built during field initialisation with this activity, before onCreate runs.
	 */
	public View.OnTouchListener pressListener = new ActivityHighlightTouchListener(
			this);
	public View.OnTouchListener releaseListener = new ActivityDimTouchListener(this);
	
}
