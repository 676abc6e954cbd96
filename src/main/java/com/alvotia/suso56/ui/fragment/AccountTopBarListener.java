/*
 * Top-bar handler for the account fragment: only the right button acts, finishing the fragment
 * with an empty result Intent, while left and root clicks are ignored.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.alvotia.view.TopBar;

class AccountTopBarListener implements TopBar.OnTopBarListener {

    final MyAccountFragment fragment;

    AccountTopBarListener(MyAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLeftClick(View v) {

    }

    @Override
    public void onRightClick(View v) {
        fragment.finishWithResult(new Intent());
    }

    @Override
    public void onRootClick(View v) {

    }

}
