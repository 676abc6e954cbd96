/*
 * Handles a comment-list reply for CommentFragment. On success it shows the comment counts and
 * calls onLoadComplete with whether fewer than 10 comments came back. It passes the comments to
 * loadData or fillList according to the constructor's refresh flag, then switches between the
 * empty view and the list by the adapter's count. Otherwise it toasts the server's reason or a
 * fallback message and ends the refresh.
 */
package com.alvotia.suso56.ui.fragment;

import android.view.View;
import android.widget.ListView;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.base.BaseAdapterViewFragment;
import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.CommentResponse;

import java.util.List;

class CommentListListener implements Response.Listener {

    final CommentFragment fragment;
    final boolean refresh;

    CommentListListener(CommentFragment f, boolean r) {
        fragment = f;
        refresh = r;
    }

    @Override
    public void onResponse(Object response) {
        handleCommentResponse((BaseServerResponse<CommentResponse>) response);
    }

    public void handleCommentResponse(BaseServerResponse<CommentResponse> response) {
        fragment.hideLoading();

        // The result is checked for null here because the success branch reads it at once through
        // getList and showCommentCounts.
        if (response != null && response.result != null && response.isSuccess()) {
            List comments = response.result.getList();
            fragment.showCommentCounts(response.result);
            // For example, 7 comments pass true, while 10 or more pass false.
            fragment.onLoadComplete(comments.size() < 10);
            if (refresh) {
                BaseAdapterViewFragment.loadData(comments, fragment.adapter);
            } else {
                BaseAdapterViewFragment.fillList(comments, fragment.adapter);
            }
            if (fragment.adapter.getCount() == 0) {
                ((ListView) fragment.getContainer()).setEmptyView(fragment.emptyView);
                fragment.emptyView.setVisibility(View.VISIBLE);
            } else {
                fragment.emptyView.setVisibility(View.GONE);
                ((ListView) fragment.getContainer()).setVisibility(View.VISIBLE);
            }
        } else {
            AppBaseActivity.showToast(response != null ? response.reason : "请求失败");
            fragment.onRefreshComplete();
        }
    }

}
