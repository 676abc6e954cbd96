/*
 * Returns a new SendGoodsFragment from createFragment, leaving the send-goods page entirely to
 * that fragment.
 */
package com.alvotia.suso56.ui;

import android.support.v4.app.Fragment;

import com.alvotia.base.AppBaseFragmentActivity;
import com.alvotia.suso56.ui.fragment.SendGoodsFragment;

public class SendGoodsActivity extends AppBaseFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return new SendGoodsFragment();
    }
}
