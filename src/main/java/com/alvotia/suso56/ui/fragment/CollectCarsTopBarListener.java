/*
 * Top bar handler for the collected-cars screen. Only the right button acts, closing the fragment
 * without a result; left and root taps do nothing.
 */
package com.alvotia.suso56.ui.fragment;

import android.view.View;

import com.alvotia.view.TopBar;

class CollectCarsTopBarListener implements TopBar.OnTopBarListener{

    final CollectCarsFragment fragment;

    CollectCarsTopBarListener(CollectCarsFragment fragment){
        this.fragment=fragment;
    }

    @Override
    public void onLeftClick(View view){
    }

    @Override
    public void onRightClick(View view){
        fragment.finishWithoutResult();
    }

    @Override
    public void onRootClick(View view){
    }
}
