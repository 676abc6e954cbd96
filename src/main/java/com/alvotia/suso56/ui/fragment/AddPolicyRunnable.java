/*
 * Wraps the policy submission in a Runnable so it can be posted to run later; run only starts the
 * asynchronous request and returns at once.
 */
package com.alvotia.suso56.ui.fragment;

import java.util.HashMap;

import app.common.ApiUrls;
import app.net.HttpUtil;
import app.session.SessionManager;

/**
 * Posts the policy form (every value as a string) to the insurance URL through HttpUtil instead of
 * Volley, with the login token; SmsSendListener hides the loading dialog and reports an error.
 */
class AddPolicyRunnable implements Runnable {

	final AddPolicyFragment fragment;
	final HashMap<String, String> params;

	AddPolicyRunnable(AddPolicyFragment fragment, HashMap<String, String> params) {
		this.fragment = fragment;
		this.params = params;
	}

	@Override
	public void run() {
		// The token header value is read when run executes, not when the runnable is built.
		HttpUtil.postAsync(ApiUrls.CHECK_INSURANCE_URL, params,
				SessionManager.getInstance().getTokenHeaderValue(), new SmsSendListener(this));
	}
}
