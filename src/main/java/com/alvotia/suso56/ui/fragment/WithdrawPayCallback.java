/*
 * Response callback typed for an Object-result server response; it is tied to the withdraw
 * fragment and adds no handling.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;

import app.parse.ResponseCallback;

class WithdrawPayCallback extends ResponseCallback<BaseServerResponse<Object>> {

	final WithdrawDepositFragment fragment;
	WithdrawPayCallback(WithdrawDepositFragment fragment){this.fragment=fragment;}

}
