package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class SearchQuestionErrorListener implements Response.ErrorListener {
	final SearchQuestionFragment fragment;

	SearchQuestionErrorListener(SearchQuestionFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * Network failure on search: step the page back so the next load asks for it again, clear
	 * loading, then show the error; the list is left as it was.
	 */
	@Override
	public void onErrorResponse(VolleyError error) {
		this.fragment.page--;
		this.fragment.hideLoading();
		AppBaseActivity.showNetworkError(error);
	}
}
