/*
 * Response callback typed for a server response carrying a Violation; it is bound to the violation
 * fragment and adds no behavior of its own.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.Violation;

import app.parse.ResponseCallback;

class ViolationCallback extends ResponseCallback<BaseServerResponse<Violation>> {

	final ViolationFragment fragment;
	ViolationCallback(ViolationFragment fragment){this.fragment=fragment;}
	
}
