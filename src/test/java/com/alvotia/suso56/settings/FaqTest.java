/*
 * Checks the FAQ: the question list from About, keyword search and its empty result, and the
 * answer screen, including the server's refusal of an unknown question id. Every test starts
 * logged in as a driver. rows() reads the list through its adapter and keeps only Question items,
 * so the assertions compare plain question strings.
 */
package com.alvotia.suso56.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;

import com.alvotia.suso56.AppTestBase;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.Question;
import com.alvotia.suso56.ui.AboutActivity;
import com.alvotia.suso56.ui.FeedBackActivity;
import com.alvotia.suso56.ui.QuestionActivity;
import com.alvotia.suso56.ui.QuestionDetailActivity;
import com.alvotia.suso56.ui.SearchQuestionActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import standin.Account;

/** The FAQ: its list, search by a word (typed or spoken) and the answer of a question. */
public class FaqTest extends AppTestBase {

    @Before
    public void loggedIn() {
        cacheLogin(newAccount(Account.DRIVER, "123456"));
    }

    @Test
    public void searchTheFaqForAWordAndReadTheAnswer() {
        click(start(AboutActivity.class), R.id.rl_issue);
        Activity faq = next();
        assertTrue(faq instanceof QuestionActivity);
        // An adapter that has not loaded yet yields no rows, so polling until the count is
        // positive waits for the server's list.
        until("the questions", () -> rows(faq).size() > 0);
        List<String> rows = rows(faq);
        // Section titles such as 热门问题 are Question items too, so they appear among the rows next
        // to the questions.
        assertEquals("热门问题", rows.get(0));
        assertEquals("忘记登录密码怎么办？", rows.get(2));
        assertTrue(rows.contains("常见问题"));
        assertTrue(rows.contains("如何查询车辆违章？"));

        // The first view the adapter builds is clicked directly, which opens the search screen.
        list(faq).getAdapter().getView(0, null, list(faq)).performClick();
        Activity search = next();
        assertTrue(search instanceof SearchQuestionActivity);
        type(search, R.id.et_key_word, "提现");
        click(search, R.id.iv_question_search);
        until("the matches", () -> rows(search).size() > 0);
        // Searching for 提现 matches exactly one question.
        assertEquals(List.of("账户余额如何提现？"), rows(search));

        row(list(search), 0).performClick();
        Activity detail = next();
        assertTrue(detail instanceof QuestionDetailActivity);
        // The answer arrives after the question text, so the test waits on the answer before
        // reading either.
        until("the answer", () -> text(detail, R.id.tv_question_answer).length() > 0);
        assertEquals("账户余额如何提现？", text(detail, R.id.tv_question));
        assertTrue(text(detail, R.id.tv_question_answer).contains("绑定银行卡"));
    }

    @Test
    public void noMatchOffersFeedback() {
        Activity search = start(SearchQuestionActivity.class);
        type(search, R.id.et_key_word, "飞机");
        click(search, R.id.iv_question_search);
        // The empty view is visible before its message is filled in, so the wait also checks that
        // the keyword appears in it.
        until("the empty result", () -> search.findViewById(R.id.tv_empty_view).getVisibility() == View.VISIBLE
                && text(search, R.id.tv_empty_view).contains("飞机"));
        assertTrue(text(search, R.id.tv_empty_view).startsWith("未搜索到'飞机'相关的问题。"));
        // Tapping the empty result leads to the feedback screen.
        click(search, R.id.tv_empty_view);
        assertTrue(next() instanceof FeedBackActivity);
    }

    @Test
    public void emptyKeywordIsRefusedAndSpeechIsUnavailable() {
        Activity search = start(SearchQuestionActivity.class);
        click(search, R.id.iv_question_search);
        toast("请输入关键字。");
        click(search, R.id.iv_audio_search);
        // Speech recognition is unavailable in the tests, and the app toasts the error code it
        // got; the keyword field stays empty.
        toast("语音识别不可用(错误码:20006)");
        assertEquals("", text(search, R.id.et_key_word));
    }

    @Test
    public void unknownQuestionShowsTheServersReason() {
        // 999 is an id the server does not know, so it answers with its reason, shown as a toast,
        // and no answer text.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuestionDetailActivity.class)
                .putExtra("question_id", 999L);
        Activity detail = start(QuestionDetailActivity.class, intent);
        toast("该问题不存在");
        assertEquals("", text(detail, R.id.tv_question_answer));
    }

    /** The questions and section titles the list shows, without its header. */
    private static List<String> rows(Activity screen) {
        // A null adapter gives an empty list instead of failing, which keeps the until() checks
        // polling.
        ListAdapter adapter = list(screen).getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            if (adapter.getItem(i) instanceof Question) {
                rows.add(((Question) adapter.getItem(i)).getQuestion());
            }
        }
        return rows;
    }
}
