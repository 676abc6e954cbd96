/*
 * Shows a contact list with a letter side bar. onCreate finds the list and SideBar, creates the
 * handler and hide task, requests ApiUrls.CONTACT_LIST_URL with empty params, and adds a floating
 * TextView to the window. The letter-to-position map arrives through onIndexLoaded, the
 * ContactAdapter.ContactLoadListener callback. After that, touching a letter scrolls the list and
 * flashes the letter in the overlay for 1.5 seconds. The overlay is added in onCreate and removed
 * in onDestroy.
 */
package com.alvotia.suso56.ui;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.ContactBean;
import com.alvotia.suso56.ui.adapter.ContactAdapter;
import com.alvotia.view.SideBar;

import app.common.ApiUrls;
import app.net.RequestHelper;

import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContactActicity extends AppBaseActivity implements ContactAdapter.ContactLoadListener {

    List<ContactBean> contacts;
    ContactAdapter contactAdapter;

    ListView contactList;

    Comparator<ContactBean> comparator = new ContactComparator(ContactActicity.this);
    private TextView overlayText;
    private HideOverlayTask hideOverlayTask;
    private Handler handler;
    private List<String> letters;
    private SideBar letterListView;
    private Map<String, Integer> letterPositions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);
        // The letter listener is registered before handler and overlayText exist. It reads them
        // only on a touch, which comes after onCreate has finished.
        initListViews();
        initOverlayHelpers();
        addOverlayView();
    }

    private void initOverlayHelpers() {

        handler = new Handler();
        hideOverlayTask = new HideOverlayTask();
        // The contact request starts here, so it is sent before the overlay view is added.
        loadContacts();
    }

    private void loadContacts() {
        showLoadingRes(R.string.dialog_request_msg);
        HashMap<String, Object> params = new HashMap<>();
        ContactTypeToken typeToken = new ContactTypeToken(this);
        RequestHelper.request(ApiUrls.CONTACT_LIST_URL,
                params,
                typeToken,
                new ContactResponseListener(ContactActicity.this),
                new ContactErrorListener(ContactActicity.this));

    }

    private void initListViews() {
        contactList = (ListView) findViewById(R.id.lv_contact);
        letterListView = (SideBar) findViewById(R.id.lv_tip);

        letterListView.setOnTouchingLetterChangedListener(new LetterTouchListener());
        contactList.setOnItemClickListener(new ContactItemClickListener(ContactActicity.this));
    }

    private void addOverlayView() {
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated with no parent, so the view's size comes from the WRAP_CONTENT window
        // parameters below.
        overlayText = (TextView) inflater.inflate(R.layout.overlay, null);
        overlayText.setVisibility(View.INVISIBLE);
        // The overlay is its own application-type window that can take neither focus nor touches,
        // so it floats over the list without blocking the side bar; the translucent format lets
        // the background show through.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT);
        WindowManager windowManager = (WindowManager) this
                .getSystemService(Context.WINDOW_SERVICE);
        windowManager.addView(overlayText, lp);
    }

    @Override
    protected void onDestroy() {
        WindowManager windowManager = (WindowManager) this
                .getSystemService(Context.WINDOW_SERVICE);
        // Removing a view that is not attached throws, so this relies on addOverlayView having run
        // in onCreate.
        windowManager.removeView(overlayText);
        super.onDestroy();
    }

    @Override
    public void onIndexLoaded(Map<String, Integer> letterPositions, List<String> letters) {
        this.letterPositions = letterPositions;
        this.letters = letters;
        Log.d("list", letterPositions.toString() + "\n" + letters.toString());
    }

    private class LetterTouchListener implements SideBar.OnTouchingLetterChangedListener {

        @Override
        public void onTouchingLetterChanged(String s) {
            // With letterPositions {"B"=4}, touching "B" selects row 4 and shows "B". A letter
            // with no entry, or no map yet, shows the fixed text and does not scroll.
            if (letterPositions != null && letterPositions.get(s) != null) {
                int position = letterPositions.get(s);
                contactList.setSelection(position);
                overlayText.setText(s);
                overlayText.setVisibility(View.VISIBLE);
                // Removing the pending hide before posting again restarts the 1500 ms timer, so
                // dragging across letters keeps the overlay up until 1.5 seconds after the last
                // change.
                handler.removeCallbacks(hideOverlayTask);
                handler.postDelayed(hideOverlayTask, 1500);
            } else {
                overlayText.setText("空");
                overlayText.setVisibility(View.VISIBLE);
                handler.removeCallbacks(hideOverlayTask);
                handler.postDelayed(hideOverlayTask, 1500);
            }
        }
    }

    private class HideOverlayTask implements Runnable {
        @Override
        public void run() {
            // Hides with GONE, while touches show the view with VISIBLE; it starts as INVISIBLE.
            overlayText.setVisibility(View.GONE);
        }
    }
}
