/*
 * Response callback typed for a server response carrying a User; it holds the bind fragment it was
 * created for and adds no handling of its own.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.User;

import app.parse.ResponseCallback;

class ThirdPartyBindCallback extends ResponseCallback<BaseServerResponse<User>> {

	final BindThirdPartyFragment fragment;
	ThirdPartyBindCallback(BindThirdPartyFragment fragment){this.fragment=fragment;}
	
}
