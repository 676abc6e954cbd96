/*
 * Opens a chat inside EaseChatFragment. onCreate sets the layout, reads the peer's id, name and
 * picture plus the cached user's avatar, then adds the fragment to R.id.fl_chat with those values
 * as arguments. The steps must keep this order, because the arguments are built from the fields
 * loadArguments fills.
 */
package com.alvotia.suso56.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.alvotia.suso56.R;
import com.alvotia.suso56.model.User;
import com.hyphenate.easeui.ui.EaseChatFragment;

import app.cache.UserCache;
import app.common.ApiUrls;

public class EMChatActivity extends FragmentActivity {

    private long toUserId;
    private String userPic;
    private String toPic;
    private String toName;
    private User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLayout();
        loadArguments();
        addChatFragment();
    }

    private void initLayout() {
        setContentView(R.layout.activity_em_chat);

    }

    private void loadArguments() {
        user = UserCache.loadItems().getValue();
        // Defaults to 0 and reaches the fragment as a string, e.g. 42 becomes "42".
        toUserId = getIntent().getLongExtra("userId", 0L);
        userPic = user.getHead_pic();
        toPic = ApiUrls.ensureHttpUrl(getIntent().getStringExtra("toPic"));
        toName = getIntent().getStringExtra("toName");
    }

    private void addChatFragment() {
        EaseChatFragment easeChatFragment = new EaseChatFragment();
        Bundle fragmentArgs = new Bundle();
        fragmentArgs.putInt("chatType", 1);
        fragmentArgs.putString("userId", String.valueOf(toUserId));
        fragmentArgs.putString("name", toName);
        // Backslashes in both picture paths become forward slashes, e.g. "a\b.png" becomes
        // "a/b.png"; both paths must be non-null.
        fragmentArgs.putString("pic", userPic.replace("\\", "/"));
        fragmentArgs.putString("toPic", toPic.replaceAll("\\\\", "/"));
        easeChatFragment.setArguments(fragmentArgs);
        getSupportFragmentManager().beginTransaction().add(R.id.fl_chat, easeChatFragment).commit();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
