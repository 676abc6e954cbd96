/*
 * Handles a tap on a goods-source row's call icon. It reads the mobile number of the trade at the
 * bound position and reloads the current user from UserCache into the adapter. Auth statuses 0, 1
 * and 3 each only show a toast, while any other status starts an ACTION_CALL intent that dials
 * that number.
 */
package com.alvotia.suso56.ui.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.cache.UserCache;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.User;

/**
 * 进行电话拨号的组件点击事件
 */
class CallShipperClickListener implements View.OnClickListener {
	final GoodsSourceAdapter2.GoodsSourceViewHolder holder;
	final int position;
	
	CallShipperClickListener(GoodsSourceAdapter2.GoodsSourceViewHolder holder, int position) {
		this.holder = holder;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		String mobile = holder.adapter.trades.get(position).getMobile();
		// A null or empty number makes the tap do nothing, and the user is not reloaded.
		if (mobile != null && !mobile.equals("")) {
			holder.adapter.user = (User) UserCache.loadItems().getData();
			if (holder.adapter.user.getAuth_status() == 0) {
				AppBaseActivity.showToast("尚未认证，请您先去认证！");
			} else if (holder.adapter.user.getAuth_status() == 1) {
				AppBaseActivity.showToast("认证审核中，请耐心等待！");
			} else if (holder.adapter.user.getAuth_status() == 3) {
				AppBaseActivity.showToast("认证审核失败，请重新认证！");
			} else {
				Intent intent = new Intent();  
				intent.setAction(Intent.ACTION_CALL);
				intent.setData(Uri.parse("tel:"+mobile));
				holder.adapter.context.startActivity(intent);
			}
		}
	}
}
