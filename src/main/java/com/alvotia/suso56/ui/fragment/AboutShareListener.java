/*
 * Sends a tap on an item of the about screen's share dialog to a share target. Positions 1 and 2
 * call the WeChat share helper with false and with true, 3 opens WBShareActivity, and 4 and 5 both
 * call the same QQ share helper.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;

import com.alvotia.suso56.ui.WBShareActivity;
import com.alvotia.widget.ShareDialog;
import share.QqShare;
import share.WeChatShare;

class AboutShareListener implements ShareDialog.ShareItemListener {
    final AboutFragment aboutFragment;

    AboutShareListener(AboutFragment aboutFragment) {
        this.aboutFragment = aboutFragment;
    }

    @Override
    public void onShareItemClick(int position) {
        // Position 0, or any position above 5, matches no case, so the tap does nothing.
        switch (position) {
            case 1:
                WeChatShare.getInstance().shareToWeChat(aboutFragment.getActivity(), false);
                break;
            case 2:
                WeChatShare.getInstance().shareToWeChat(aboutFragment.getActivity(), true);
                break;
            // 分享微博
            case 3:
                // The fragment's host activity is used as the Intent context, but the fragment
                // itself starts the activity.
                Intent intent = new Intent(aboutFragment.getActivity(), WBShareActivity.class);
                intent.putExtra("sina_item", 1);
                aboutFragment.startActivity(intent);
                break;
            case 4:
                QqShare.getInstance().shareToQq(aboutFragment.getActivity());
                break;
            case 5:
                QqShare.getInstance().shareToQq(aboutFragment.getActivity());
                break;
        }
    }
}
