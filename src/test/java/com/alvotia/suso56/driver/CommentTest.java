/*
 * Rates two orders between the same shipper and driver, one good with a tag and one bad and
 * anonymous. It then opens CommentActivity from the driver's profile tab and checks the counts,
 * the rows, and the level filters.
 */
package com.alvotia.suso56.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import com.alvotia.suso56.R;
import com.alvotia.suso56.ui.CommentActivity;

import org.junit.Test;

import standin.Account;

/** The comments a driver received, from the profile tab, by level. */
public class CommentTest extends DriverTestBase {

    @Test
    public void commentsReceivedByLevel() {
        Account shipper = newAccount(Account.SHIPPER, "123456");
        shipper.name = "张货主";
        Account driver = newAccount(Account.DRIVER, "123456");
        ratedOrder(shipper, driver, "comment_level", 1, "comment_tag", 1, "comment_content", "准时");
        ratedOrder(shipper, driver, "comment_level", 3, "comment_anonymous", 1, "comment_content", "迟到");
        Activity main = tab(home(driver), 2);
        click(main, R.id.tv_comment);
        Activity comments = next();
        assertTrue(comments instanceof CommentActivity);
        ListView list = list(comments);
        until("comments listed", () -> rows(list) == 2);
        assertEquals("好评（1）", text(comments, R.id.tv_positive_comment));
        assertEquals("差评（1）", text(comments, R.id.tv_negative_comment));
        // The anonymous comment, rated second, is listed first and shows 匿名用户 in place of the
        // shipper's name.
        assertEquals("匿名用户", text(row(list, 0), R.id.tv_name));
        assertEquals("差评", text(row(list, 0), R.id.tv_comment_level));
        assertEquals("张货主", text(row(list, 1), R.id.tv_name));
        // The tag sent as 1 is shown as its text.
        assertEquals("准时到达", text(row(list, 1), R.id.tv_comment_tag));

        click(comments, R.id.tv_positive_comment);
        // The good filter keeps only the comment whose content is 准时.
        until("good ones only", () -> rows(list) == 1 && "准时".equals(text(row(list, 0), R.id.tv_comment_content)));
        click(comments, R.id.tv_neutral_comment);
        // Neither comment is medium, so that filter empties the list.
        until("no medium ones", () -> rows(list) == 0);
    }
}
