/*
 * Applies one page of search results to SearchQuestionFragment. The refresh flag, fixed when the
 * request was made, sends the page either through loadData or through fillList. The keyword is
 * used only in the no-results message. After loading, the adapter's total count decides between
 * showing the title and list or hiding the title and showing an HTML message. A reply that fails
 * or has no result shows a toast and ends the refresh.
 */
package com.alvotia.suso56.ui.fragment;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.base.BaseAdapterViewFragment;
import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.QuestionResponse;

import java.util.List;

class SearchQuestionListener implements Response.Listener {
	final SearchQuestionFragment fragment;
	/**
	 * True routes the page through loadData, false through fillList.
	 */
	final boolean refresh;
	final String keyword;

	SearchQuestionListener(SearchQuestionFragment fragment, boolean refresh,
			String keyword) {
		this.fragment = fragment;
		this.refresh = refresh;
		this.keyword = keyword;
	}

	@Override
	public void onResponse(Object response) {
		handleResponse((BaseServerResponse) response);
	}

	public void handleResponse(BaseServerResponse<QuestionResponse> response) {
		this.fragment.hideLoading();
		if ((response != null) && (response.result != null) && response.isSuccess()) {
			List list = response.result.getList();
			this.fragment.onLoadComplete(true);
			if (this.refresh) {
				BaseAdapterViewFragment.loadData(list, this.fragment.adapter);
			} else {
				BaseAdapterViewFragment.fillList(list, this.fragment.adapter);
			}
			// The count is checked after loading, so an appended page keeps the empty view hidden
			// when earlier items exist.
			if (this.fragment.adapter.getCount() == 0) {
				this.fragment.titleView.setVisibility(View.GONE);
				((ListView) this.fragment.getContainer()).setEmptyView(this.fragment.emptyView);
				// The keyword is HTML-escaped before it goes into the markup, so characters such
				// as < or & show as typed; String.valueOf turns a null keyword into "null".
				this.fragment.emptyView
						.setText(Html.fromHtml("<p>未搜索到'" + TextUtils.htmlEncode(String.valueOf(this.keyword)) + "'相关的问题。</p>请重新搜索或向我们<u><font color='#4786e1'>直接反馈</font></u>"));
				this.fragment.emptyView.setVisibility(View.VISIBLE);
			} else {
				this.fragment.titleView.setVisibility(View.VISIBLE);
				this.fragment.emptyView.setVisibility(View.GONE);
				((ListView) this.fragment.getContainer()).setVisibility(View.VISIBLE);
			}

		} else {
			AppBaseActivity.showToast((response != null) ? response.reason : "请求失败！");
			// Only this branch calls onRefreshComplete; the success branch calls
			// onLoadComplete(true) instead.
			this.fragment.onRefreshComplete();
		}
	}
}
