/*
 * Shows a paged list of comments about the user whose id comes from the "user_id" intent extra,
 * filtered by one of four level buttons. initViews binds the views and fetches page 1. The level
 * buttons, the refresh hook and the load-more hook all go through loadComments, which keeps the
 * page counter and sends user id, page and level to the comment list endpoint with callback
 * objects built around this fragment. showCommentCounts writes the totals from a CommentResponse
 * into the top bar title and the button labels.
 */
package com.alvotia.suso56.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import app.net.ApiClient;
import app.common.ApiUrls;
import com.alvotia.base.BasePullToRefreshListFragment;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.CommentResponse;
import com.alvotia.suso56.ui.adapter.CommentAdapter;
import com.alvotia.view.TopBar;

import java.util.HashMap;

public class CommentFragment extends BasePullToRefreshListFragment implements View.OnClickListener {

    private TopBar topBar;
    TextView emptyView;
    /**
     * Current page number: 1 after a fresh load, raised by one for each load-more.
     */
    int page;
    CommentAdapter adapter;
    private TextView allButton;
    private TextView positiveButton;
    private TextView neutralButton;
    private TextView negativeButton;
    private long userId;
    /**
     * Filter level sent with every request: 0 all, 1 positive, 2 neutral, 3 negative, as set in
     * onClick; it starts at 0.
     */
    private int commentLevel;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_comment;
    }

    @Override
    protected int getContainerId() {
        return R.id.list;
    }

    @Override
    protected BaseAdapter createAdapter(ViewGroup parent) {
        return obtainAdapter((ListView) parent);
    }

    private void bindViews(View convertView) {
        // A missing extra yields 0, and that 0 is sent to the server as the user id.
        userId = getActivity().getIntent().getLongExtra("user_id", 0);
        topBar = (TopBar) convertView.findViewById(R.id.topBar);
        emptyView = (TextView) convertView.findViewById(R.id.tv_empty_view);
        allButton = (TextView) convertView.findViewById(R.id.tv_all_comment);
        allButton.setOnClickListener(this);
        positiveButton = (TextView) convertView.findViewById(R.id.tv_positive_comment);
        positiveButton.setOnClickListener(this);
        neutralButton = (TextView) convertView.findViewById(R.id.tv_neutral_comment);
        neutralButton.setOnClickListener(this);
        negativeButton = (TextView) convertView.findViewById(R.id.tv_negative_comment);
        negativeButton.setOnClickListener(this);
    }


    void showCommentCounts(CommentResponse response) {
        // A null response leaves the previous labels and title as they were.
        if (response != null) {
            allButton.setText("全部");
            topBar.setTitle(String.format(getString(R.string.title_comment), response.getComments_num()));
            positiveButton.setText(String.format(getString(R.string.good_comment), response.getGood_comments()));
            neutralButton.setText(String.format(getString(R.string.medium_comment), response.getMedium_comments()));
            negativeButton.setText(String.format(getString(R.string.bad_comment), response.getBad_comments()));
        }
    }


    @Override
    protected int getDividerHeight() {
        return 0;
    }

    @Override
    protected void initViews(View convertView) {
        super.initViews(convertView);
        bindViews(convertView);
        // Must run after bindViews, because the request reads the userId that bindViews sets.
        loadComments(true, commentLevel);
    }

    protected CommentAdapter obtainAdapter(ListView parent) {
        // Created once and then reused, so repeated createAdapter calls keep the same list data.
        if (adapter == null) {
            adapter = new CommentAdapter(getActivity());
        }
        return adapter;
    }

    private void loadComments(final boolean clearData, int commentLevel) {
        // Example: after a refresh page is 1, and two load-more calls then request pages 2 and 3.
        // A level change passes true, so the new filter starts again from page 1.
        if (clearData) {
            page = 1;
        } else {
            page++;
        }
        showLoadingRes(R.string.dialog_request_msg);
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("user_id", userId);
        params.put("page", page);
        params.put("comment_level", commentLevel);

        CommentListCallback handler = new CommentListCallback(this);
        CommentListListener listener = new CommentListListener(this, clearData);
        CommentListErrorListener errorLisetner = new CommentListErrorListener(this);
        ApiClient.request(ApiUrls.COMMENT_LIST_URL, params, handler, listener, errorLisetner);
    }

    @Override
    protected boolean hideLoadingFooter() {
        // Here hiding the footer reloads from page 1 with the current level rather than fetching
        // the next page.
        super.hideLoadingFooter();
        loadComments(true, commentLevel);
        return true;
    }

    @Override
    protected boolean showLoadingFooter() {
        super.showLoadingFooter();
        loadComments(false, commentLevel);
        return true;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_all_comment) {
            commentLevel = 0;
            loadComments(true, commentLevel);
        } else if (v.getId() == R.id.tv_positive_comment) {
            commentLevel = 1;
            loadComments(true, commentLevel);
        } else if (v.getId() == R.id.tv_neutral_comment) {
            commentLevel = 2;
            loadComments(true, commentLevel);
        } else if (v.getId() == R.id.tv_negative_comment) {
            commentLevel = 3;
            loadComments(true, commentLevel);
        }
    }
}
