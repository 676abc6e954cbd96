package com.alvotia.suso56.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.alvotia.suso56.AppTestBase;
import com.alvotia.suso56.R;
import com.alvotia.suso56.ui.ContactActicity;
import com.alvotia.suso56.ui.MessageActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import org.robolectric.shadows.ShadowDialog;

import standin.Account;

/** What the chat tests share: the other side's calls to the server, list rows, dialogs. */
abstract class ChatTestBase extends AppTestBase {

    /** A call to the stand-in server as this user (the other side's own phone); fails unless it answers 200. */
    static JsonObject call(Account user, String path, String form) {
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
            http.setRequestMethod("POST");
            http.setDoOutput(true);
            http.setRequestProperty("x-token", server.store().newToken(user));
            http.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
            JsonObject answer = JsonParser.parseString(
                    new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            assertEquals(answer.toString(), "200", answer.get("resultcode").getAsString());
            return answer;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The shipper publishes goods from Beijing to Shanghai, 10 t; answers its id. */
    static long publishGoods(Account shipper) {
        call(shipper, "goods/add", "goods_start=110100&goods_end=310100&car_length=0&car_style=0&goods_weight=10");
        return call(shipper, "publish/list", "").getAsJsonArray("result").get(0).getAsJsonObject().get("id").getAsLong();
    }

    /** A user who logged in before starts the app and goes to the profile tab. */
    static Activity profileTab(Account user) {
        cacheLogin(user);
        Activity main = launch();
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(2);
        settle();
        return main;
    }

    /** From the profile tab: its messages button, then 添加好友 there. */
    static Activity contacts(Activity main) {
        click(main, R.id.fl_right_image);
        Activity messages = next();
        assertTrue(messages instanceof MessageActivity);
        click(messages, R.id.tv_add_friend);
        Activity contacts = next();
        assertTrue(contacts instanceof ContactActicity);
        return contacts;
    }

    /** The item at this position (headers and footers not counted), as the list shows it. */
    static View row(ListView list, int position) {
        return list.getAdapter().getView(list.getHeaderViewsCount() + position, null, list);
    }

    static int rows(ListView list) {
        return list.getAdapter() == null ? 0
                : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The text of one view in each row of the list. */
    static List<String> column(ListView list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rows(list); i++) {
            out.add(text(row(list, i), id));
        }
        return out;
    }

    /** Taps the view showing this text in the dialog shown last. */
    static void tap(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog shown", dialog);
        List<View> found = views(dialog.getWindow().getDecorView(),
                v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
        assertFalse("no \"" + text + "\" in the dialog", found.isEmpty());
        found.get(0).performClick();
    }

    static List<View> views(View root, Predicate<View> wanted) {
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
}
