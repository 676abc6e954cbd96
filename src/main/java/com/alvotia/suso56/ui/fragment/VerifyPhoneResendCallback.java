/*
 * Response callback typed for an Object-result server response; it holds the verification fragment
 * and defines nothing beyond that.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;

import app.parse.ResponseCallback;

class VerifyPhoneResendCallback extends ResponseCallback<BaseServerResponse<Object>> {
	final VerifyPhoneFragment fragment;
	VerifyPhoneResendCallback(VerifyPhoneFragment fragment){this.fragment=fragment;}
}
