/*
 * Shows questions in a pull-to-refresh list and fetches them page by page from the question
 * endpoint. Setup and the base class's footer hooks all lead to loadPage, which keeps the shared
 * page counter and passes the fragment and a first-page flag to the callback and listeners.
 * buildQuestionList turns a response into one flat row list, with a type-1 label row before each
 * section.
 */
package com.alvotia.suso56.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import app.common.ApiUrls;
import app.net.RequestHelper;
import com.alvotia.base.BasePullToRefreshListFragment;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.Question;
import com.alvotia.suso56.model.QuestionResponse;
import com.alvotia.suso56.ui.adapter.QuestionAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class QuestionFragment extends BasePullToRefreshListFragment {
    /**
     * Current page number: 1 after a first-page load, then one higher for each further page.
     */
    int page;
    QuestionAdapter adapter;

    @Override
    protected BaseAdapter createAdapter(ViewGroup listView) {
        return obtainAdapter((ListView) listView);
    }

    @Override
    protected int getContainerId() {
        return R.id.list;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_question;
    }

    @Override
    protected void initViews(View rootView) {
        super.initViews(rootView);
        // The first page is requested as soon as the views exist.
        loadPage(true);
    }

    @Override
    protected boolean hideLoadingFooter() {
        super.hideLoadingFooter();
        // Hiding the footer starts again from page 1.
        loadPage(true);
        return true;
    }

    @Override
    protected boolean showLoadingFooter() {
        super.showLoadingFooter();
        // Showing the footer requests the following page.
        loadPage(false);
        return true;
    }

    @Override
    protected View createHeaderView() {
        View headerView = View.inflate(getActivity(), R.layout.question_header_view, null);
        headerView.setOnClickListener(new QuestionSearchClickListener(this));
        return headerView;
    }

    @Override
    protected int getDividerHeight() {
        return (int) getResources().getDimension(R.dimen.list_divider);
    }

    /**
     * Creates the adapter lazily, so every call returns the same instance.
     */
    protected QuestionAdapter obtainAdapter(ListView listView) {
        if (adapter == null) {
            adapter = new QuestionAdapter(getActivity());
        }
        return adapter;
    }

    private void loadPage(boolean firstPage) {
        // A first-page load resets the counter to 1; otherwise it goes from, say, 2 to 3 before
        // the request is built.
        if (firstPage) {
            page = 1;
        } else {
            page++;
        }

        showLoadingRes(R.string.dialog_request_msg);

        HashMap<String, Object> values = new HashMap<>();
        values.put("page", page);

        QuestionListCallback request = new QuestionListCallback(this);
        RequestHelper.request(ApiUrls.QUESTION_URL,
                values,
                request,
                new QuestionListResponseListener(this, firstPage),
                new QuestionListErrorListener(this));
    }

    /**
     * Returns null for a null response. With 2 hot and 3 common questions the result has 7 rows: a
     * label at index 0, hot questions at 1–2, a label at 3 and common questions at 4–6.
     */
    List<Question> buildQuestionList(QuestionResponse response) {
        if (response == null) {
            return null;
        }

        List<Question> datas = new ArrayList<>();

        List<Question> hot = response.getHot();
        List<Question> normal = response.getList();

        Question mType = new Question();
        mType.setType(1);
        mType.setQuestion("热门问题");
        datas.add(mType);
        datas.addAll(hot);

        mType = new Question();
        mType.setType(1);
        mType.setQuestion("常见问题");
        datas.add(mType);
        datas.addAll(normal);

        return datas;
    }


}
