/*
 * Response callback typed for an Object-result server response; it holds the phone verification
 * fragment and adds no handling.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;

import app.parse.ResponseCallback;

class VerifyPhoneCallback extends ResponseCallback<BaseServerResponse<Object>> {
	final VerifyPhoneFragment fragment;
	VerifyPhoneCallback(VerifyPhoneFragment fragment){this.fragment=fragment;}
}
