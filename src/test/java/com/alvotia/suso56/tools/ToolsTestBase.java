package com.alvotia.suso56.tools;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TabHost;
import android.widget.TextView;

import com.alvotia.suso56.AppTestBase;
import com.alvotia.suso56.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.robolectric.shadows.ShadowDialog;

import standin.Account;

/** Ways into the tools screens, and taps on the sheets and dialogs they show. */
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
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog shown", dialog);
        View view = find(dialog.getWindow().getDecorView(), text);
        assertNotNull("no \"" + text + "\" in the dialog", view);
        view.performClick();
    }

    /** Turns the wheels of the picker dialog shown last to these texts, left to right. */
    static void turn(String... texts) {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        for (int i = 0; i < texts.length; i++) {
            NumberPicker wheel = wheel(root, i);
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

    private static NumberPicker wheel(View root, int index) {
        List<NumberPicker> wheels = new ArrayList<>();
        collect(root, wheels);
        return wheels.get(index);
    }

    private static void collect(View view, List<NumberPicker> wheels) {
        if (view instanceof NumberPicker) {
            wheels.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), wheels);
            }
        }
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
