/*
 * Base for support-library fragments. onCreateView inflates getLayoutId() through getInflater,
 * sets the default locale, and hands the root view to initViews, which subclasses implement. It
 * keeps at most one loading dialog at a time and dismisses a dialog that is still showing in
 * onDestroy. The finish helpers act on the host activity only while the fragment is attached.
 */
package com.alvotia.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.ColorMatrixColorFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alvotia.widget.LoadingDialog;

import de.greenrobot.event.EventBus;

import java.util.Locale;

public abstract class AppBaseFragment extends Fragment {
	
	private View rootView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		try {
			// The bus reference is assigned here, so it stays null until the first onCreateView.
			eventBus=EventBus.getDefault();
			rootView = getInflater(inflater).inflate(getLayoutId(), container, false);
		}catch (Throwable e) {
			// On any Throwable, for example an OutOfMemoryError while inflating, it requests
			// garbage collection and retries. The retry passes container as the root and attaches
			// the view to it, so when container is non-null the value returned is the container.
			System.gc();
			rootView = View.inflate(getActivity(), getLayoutId(), container);
		}
		applyLocale();
		initViews(rootView);
		return rootView;
	}
	
	/**
	 * Sets the JVM-wide default Locale to SIMPLIFIED_CHINESE each time a view is created, which
	 * affects locale-dependent formatting across the whole process.
	 */
	protected void applyLocale() {
		Locale.getDefault();
		Locale.setDefault(Locale.SIMPLIFIED_CHINESE);
	}

	/**
	 * Hook that lets subclasses supply a different inflater; by default it returns the one it was
	 * given.
	 */
	protected LayoutInflater getInflater(LayoutInflater inflater) {
		return inflater;
	}

	protected abstract void initViews(View rootView); 
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		hideLoading();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	protected abstract int getLayoutId();
	
	public void finishWithoutResult() {
		finishWithResult(null);
	}

	public void finishWithResult(Intent data) {
		// Does nothing when the fragment is detached and getActivity() is null; any exception is
		// printed and swallowed.
		try {
			if (getActivity() != null) {
				if (data != null) {
					getActivity().setResult(Activity.RESULT_OK, data);
				}
				getActivity().finish();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private LoadingDialog loadingDialog;
	
	/**
	 * Each call dismisses any earlier dialog, then creates a new one.
	 */
	protected void showLoading(String message) {
		hideLoading();
		// The dialog uses the host activity as its context.
		loadingDialog = new LoadingDialog(getActivity(), message);
		loadingDialog.show();
	}
	
	protected void showLoadingRes(int messageRes) {
		// Replaces any previous dialog, just as showLoading does, but passes a resource id to
		// LoadingDialog.
		hideLoading();
		loadingDialog = new LoadingDialog(getActivity(), messageRes);
		loadingDialog.show();
	}
	
	public void hideLoading() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

	/**
	 * dismissLoading, dismissProgress and dismissLoadingDialog all just delegate to hideLoading.
	 */
	public void dismissLoading() {
		hideLoading();
	}

	public void dismissProgress() {
		hideLoading();
	}

	public void dismissLoadingDialog() {
		hideLoading();
	}

	public void goBack() {
		finishWithoutResult();
	}

	/**
	 * support-v4 19 的 Fragment 没有 getContext()，返回所在的 Activity
	 */
	public Context getContext() {
		return getActivity();
	}
	/**
	 * Default EventBus instance set in onCreateView; nothing in this class registers the fragment
	 * with the bus.
	 */
	protected EventBus eventBus;
	
	private float[] positiveRotationMatrix = new float[] { 1, 0, 0, 0, 45, 0,
		1, 0, 0, 45, 0, 0, 1, 0, 45, 0, 0, 0, 1, 0 };
	private float[] negativeRotationMatrix = new float[] { 1, 0, 0, 0, -45, 0,
		1, 0, 0, -45, 0, 0, 1, 0, -45, 0, 0, 0, 1, 0 };
	ColorMatrixColorFilter positiveColorFilter = new ColorMatrixColorFilter(
			positiveRotationMatrix);
	ColorMatrixColorFilter negativeColorFilter = new ColorMatrixColorFilter(
			negativeRotationMatrix);
	/**
	 * Both listeners get this fragment when the fields are initialised; the matrices and filters
	 * above match those in the activity base classes.
	 */
	public View.OnTouchListener pressListener = new FragmentHighlightTouchListener(
			this);
	protected View.OnTouchListener releaseListener = new FragmentDimTouchListener(this);
	
}
