/*
 * Searches questions by keyword, page by page, and shows the results in a pull-to-refresh list.
 * The search icon and the base class's loading hooks all read the current text and call
 * loadSearchPage. That method either restarts at page 1 or advances the shared page counter, then
 * sends the request. The listener built for each reply receives the refresh flag and the keyword
 * that produced it. A tap on the empty view opens feedback, and the microphone icon starts voice
 * input.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alvotia.base.AppBaseActivity;
import com.alvotia.base.BasePullToRefreshListFragment;
import com.alvotia.suso56.R;
import com.alvotia.suso56.ui.FeedBackActivity;
import com.alvotia.suso56.ui.adapter.QuestionAdapter;
import com.alvotia.widget.ClearEditText;
import app.common.ApiUrls;
import app.net.ApiClient;
import app.voice.VoiceInputManager;

import java.util.HashMap;
import java.util.Map;

public class SearchQuestionFragment extends BasePullToRefreshListFragment implements View.OnClickListener {
    ClearEditText keyWordEdit;
    TextView titleView;
    TextView emptyView;
    QuestionAdapter adapter;
    private ImageView backView;
    private ImageView audioSearchView;
    private ImageView questionSearchView;
    /**
     * Page number of the most recent request; set to 1 on a refresh and increased by one for each
     * further page.
     */
    int page;

    @Override
    protected BaseAdapter createAdapter(ViewGroup listView) {
        return getOrCreateAdapter((ListView) listView);
    }

    @Override
    protected View createHeaderView() {
        // titleView is bound here rather than in bindViews because it lives in the header layout,
        // not in the root view.
        View view = View.inflate(getActivity(), R.layout.search_question_header_view, null);
        titleView = (TextView) view.findViewById(R.id.tv_title);
        return view;
    }

    protected QuestionAdapter getOrCreateAdapter(ListView listView) {
        if (null == adapter) {
            adapter = new QuestionAdapter(getActivity());
        }
        return adapter;
    }


    @Override
    protected int getContainerId() {
        return R.id.list;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_question;
    }

    @Override
    protected boolean hideLoadingFooter() {
        // This hook is treated as a refresh. An empty keyword ends the load with a toast instead
        // of sending a request; otherwise page 1 is reloaded. It always returns true.
        super.hideLoadingFooter();
        if (TextUtils.isEmpty(keyWordEdit.getText().toString())) {
            onLoadComplete(true);
            AppBaseActivity.showToast("请输入关键字。");
        } else {
            loadSearchPage(true, keyWordEdit.getText().toString());
        }
        return true;
    }

    @Override
    protected void initViews(View rootView) {
        super.initViews(rootView);
        bindViews(rootView);
    }

    @Override
    protected boolean showLoadingFooter() {
        // Counterpart for loading more: same empty-keyword handling, otherwise the next page is
        // requested.
        super.showLoadingFooter();
        if (TextUtils.isEmpty(keyWordEdit.getText().toString())) {
            onLoadComplete(true);
            AppBaseActivity.showToast("请输入关键字。");
        } else {
            loadSearchPage(false, keyWordEdit.getText().toString());
        }
        return true;
    }

    private void bindViews(View rootView) {
        backView = (ImageView) rootView.findViewById(R.id.iv_back);
        backView.setOnClickListener(this);
        keyWordEdit = (ClearEditText) rootView.findViewById(R.id.et_key_word);
        audioSearchView = (ImageView) rootView.findViewById(R.id.iv_audio_search);
        audioSearchView.setOnClickListener(this);
        emptyView = (TextView) rootView.findViewById(R.id.tv_empty_view);
        emptyView.setOnClickListener(this);
        questionSearchView = (ImageView) rootView.findViewById(R.id.iv_question_search);
        questionSearchView.setOnClickListener(this);
    }

    private void loadSearchPage(boolean refresh, String keyword) {
        if (refresh) {
            page = 1;
        } else {
            // Starting from a refresh at page 1, two more loads request pages 2 and 3. The keyword
            // is read at each call, so if the text has been edited, the next page is fetched for
            // the new text.
            page += 1;
        }
        showLoadingRes(R.string.dialog_request_msg);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("page", page);
        params.put("key", keyword);

        SearchQuestionRequest request = new SearchQuestionRequest(this);
        ApiClient.RequestHelper.sendRequest(ApiUrls.QUESTION_URL, params, request, new SearchQuestionListener(this, refresh, keyword), new SearchQuestionErrorListener(this));
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finishWithoutResult();
        } else if (view.getId() == R.id.iv_audio_search) {
            // Voice input is started on the hosting activity, and its result goes to a callback
            // built with this fragment.
            VoiceInputManager.getInstance().start(getActivity()).setCallback(new SearchQuestionTextListener(this));
        } else if (view.getId() == R.id.iv_question_search) {
            if (TextUtils.isEmpty(keyWordEdit.getText().toString())) {
                AppBaseActivity.showToast("请输入关键字。");
            } else {
                loadSearchPage(true, keyWordEdit.getText().toString());
            }
        } else if (view.getId() == R.id.tv_empty_view) {
            startActivity(new Intent(getActivity(), FeedBackActivity.class));
        }
    }
}
