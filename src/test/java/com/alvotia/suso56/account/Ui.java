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
        tap("确定");
    }

    /** Taps the item with this text in the dialog or sheet shown last. */
    static void tap(String text) {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        View[] found = {null};
        walk(root, v -> {
            if (found[0] == null && v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
                found[0] = v;
            }
        });
        assertNotNull("no " + text, found[0]);
        found[0].performClick();
    }

    /** Answers the camera the app opened last with a picture. */
    static void takePhoto(Activity activity) {
        android.graphics.Bitmap photo = android.graphics.Bitmap.createBitmap(300, 200, android.graphics.Bitmap.Config.ARGB_8888);
        photo.eraseColor(0xFF3366CC);
        android.content.Intent camera = nextIntent();
        org.junit.Assert.assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, new android.content.Intent().putExtra("data", photo));
    }

    /** Whether the app has started a screen that the test has not built yet (see AppTestBase.next). */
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
