/*
 * Reacts to image load failures in the image viewer by turning the failure type into a toast
 * message, then tells the fragment that the load failed. Start and completion callbacks do
 * nothing.
 */
package com.alvotia.suso56.ui.fragment;

import android.graphics.Bitmap;
import android.view.View;

import com.alvotia.base.AppBaseActivity;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class ViewImageLoadListener extends SimpleImageLoadingListener {

	final ViewImageFragment fragment;
	ViewImageLoadListener(ViewImageFragment fragment){this.fragment=fragment;}
	@Override
	public void onLoadingStarted(String imageUri, View view) {
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		String msg = null;
		switch (failReason.getType()) {
		case IO_ERROR:
			msg = "图片下载错误";
			break;
		case DECODING_ERROR:
			msg = "图片无法显示";
			break;
		case NETWORK_DENIED:
			msg = "网络有问题，无法下载";
			break;
		case OUT_OF_MEMORY:
			msg = "图片太大无法显示";
			break;
		case UNKNOWN:
			msg = "未知的错误";
			break;
		default:
			break;
		}
		// A failure type with no case of its own leaves msg null when it reaches the toast.
		AppBaseActivity.showToast(msg);
		fragment.onLoadFailed();
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
	}
}
