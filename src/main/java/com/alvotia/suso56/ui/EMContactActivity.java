package com.alvotia.suso56.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.alvotia.suso56.R;
import com.hyphenate.easeui.ui.EaseContactListFragment;

public class EMContactActivity extends FragmentActivity {
    EaseContactListFragment contactListFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the fragment is added, because the transaction on the next
        // line targets R.id.fl_chat inside that layout.
        initLayout();
        initContactFragment();
    }

    private void initLayout() {
        setContentView(R.layout.activity_em_chat);
    }

    private void initContactFragment() {
        contactListFragment = new EaseContactListFragment();
        // Item clicks go to EMContactItemClickListener, which is handed this activity.
        contactListFragment.setContactListItemClickListener(new EMContactItemClickListener(this));
        getSupportFragmentManager().beginTransaction().add(R.id.fl_chat, contactListFragment).commit();
    }

}
