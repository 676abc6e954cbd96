/*
 * If the payment password request fails, the withdraw fragment's loading indicator is hidden and
 * the network error is shown.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class WithdrawPayErrorListener implements Response.ErrorListener {

	final WithdrawDepositFragment fragment;
	WithdrawPayErrorListener(WithdrawDepositFragment fragment){this.fragment=fragment;}
	@Override
	public void onErrorResponse(VolleyError error) {
		fragment.hideLoading();
		AppBaseActivity.showNetworkError(error);
	}

}
