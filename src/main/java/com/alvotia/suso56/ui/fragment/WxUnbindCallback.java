/*
 * Response callback typed for an Object-result server response; it holds the bind detail fragment
 * and adds no handling.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;

import app.parse.ResponseCallback;

class WxUnbindCallback extends ResponseCallback<BaseServerResponse<Object>> {

	final WxBindDetailFragment fragment;
	WxUnbindCallback(WxBindDetailFragment fragment){this.fragment=fragment;}
}
