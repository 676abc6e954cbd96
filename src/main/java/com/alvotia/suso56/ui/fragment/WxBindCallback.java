/*
 * Response callback typed for a server response carrying WxBindBean; it holds the bind center
 * fragment and adds no handling.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.WxBindBean;

import app.parse.ResponseCallback;

class WxBindCallback extends ResponseCallback<BaseServerResponse<WxBindBean>> {
	final BindCenterFragment fragment;
	WxBindCallback(BindCenterFragment fragment){this.fragment=fragment;}
}
