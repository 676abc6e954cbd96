package com.alvotia.suso56.tools;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TabHost;
import android.widget.TextView;

import com.alvotia.suso56.AppTestBase;
import com.alvotia.suso56.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import org.robolectric.shadows.ShadowDialog;

import standin.Account;

/** Ways into the tools screens, and taps on their lists and on the sheets and dialogs they show. */
abstract class ToolsTestBase extends AppTestBase {

    /** A driver who logged in before starts the app and opens the profile tab. */
    static Activity profile() {
        cacheLogin(newAccount(Account.DRIVER, "123456"));
        Activity main = launch();
        settle();
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(2);
        settle();
        return main;
    }

    /** Profile -> 行车助手. */
    static Activity travelAssistant() {
        click(profile(), R.id.tv_travel_assistant);
        return next();
    }

    /** Taps the view showing this text in the dialog shown last (a sheet row, 确定 ...). */
    static void tap(String text) {
        List<View> found = views(dialog(), v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
        assertFalse("no \"" + text + "\" in the dialog", found.isEmpty());
        found.get(0).performClick();
    }

    /** Turns the wheels of the picker dialog shown last to these texts, left to right. */
    static void turn(String... texts) {
        List<View> wheels = views(dialog(), v -> v instanceof NumberPicker);
        for (int i = 0; i < texts.length; i++) {
            NumberPicker wheel = (NumberPicker) wheels.get(i);
            int from = wheel.getValue();
            int to = Arrays.asList(wheel.getDisplayedValues()).indexOf(texts[i]);
            assertTrue("no \"" + texts[i] + "\" on the wheel", to >= 0);
            wheel.setValue(to);
            NumberPicker.OnValueChangeListener listener = shadowOf(wheel).getOnValueChangeListener();
            if (listener != null) {
                listener.onValueChange(wheel, from, to);
            }
        }
    }

    private static View dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog shown", dialog);
        return dialog.getWindow().getDecorView();
    }

    private static List<View> views(View root, Predicate<View> wanted) {
        List<View> found = new ArrayList<>();
        if (wanted.test(root)) {
            found.add(root);
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) root).getChildAt(i), wanted));
            }
        }
        return found;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The list of a pull-to-refresh screen (R.id.list). */
    static ListView list(Activity screen) {
        return ((PullToRefreshListView) screen.findViewById(R.id.list)).getRefreshableView();
    }

    /** The number of data rows, without header and footer. */
    static int rows(ListView list) {
        return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** Data row i as the list's adapter draws it. */
    static View row(ListView list, int i) {
        return list.getAdapter().getView(list.getHeaderViewsCount() + i, null, list);
    }

    static void clickRow(ListView list, int i) {
        int position = list.getHeaderViewsCount() + i;
        list.performItemClick(row(list, i), position, list.getItemIdAtPosition(position));
    }
}
