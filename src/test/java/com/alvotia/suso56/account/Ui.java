package com.alvotia.suso56.account;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** What the account tests do on screens beyond AppTestBase: dialogs, wheels, new mobiles. */
final class Ui {
    private static int nextMobile = 1;

    private Ui() {
    }

    /** A mobile no account has yet. */
    static String newMobile() {
        return String.format("137%08d", nextMobile++);
    }

    /** Types into a field of the dialog shown last. */
    static void dialogType(int id, String text) {
        ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).setText(text);
    }

    /** Taps the confirm button of the dialog shown last. */
    static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        View button = dialog.findViewById(com.alvotia.suso56.R.id.tv_confirm);
        assertNotNull("dialog without confirm", button);
        button.performClick();
    }

    /** Turns the wheels of the wheel sheet shown last to these rows and taps "确定". */
    static void pick(int... rows) {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        int[] wheel = {0};
        walk(root, v -> {
            if (v instanceof NumberPicker && wheel[0] < rows.length) {
                ((NumberPicker) v).setValue(rows[wheel[0]++]);
            }
        });
        walk(root, v -> {
            if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) {
                v.performClick();
            }
        });
    }

    /** Waits until the app starts a screen, then builds it (see AppTestBase.next). */
    static boolean started() {
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
    }

    /** Takes the intent of the screen the app started last, without building the screen. */
    static android.content.Intent nextIntent() {
        android.content.Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        return intent;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void walk(View v, java.util.function.Consumer<View> f) {
        f.accept(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                walk(((ViewGroup) v).getChildAt(i), f);
            }
        }
    }
}
