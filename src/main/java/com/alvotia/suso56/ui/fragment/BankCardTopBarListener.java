/*
 * Top bar handler for the bank card list. The right button closes the fragment without a result,
 * the left button does nothing, and a tap on the bar's root opens the add-card screen.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.ui.AddBankCardActivity;
import com.alvotia.view.TopBar;

class BankCardTopBarListener implements TopBar.OnTopBarListener {

    final BankCardFragment fragment;

    BankCardTopBarListener(BankCardFragment _fragment) {
        fragment = _fragment;
    }

    @Override
    public void onLeftClick(View view) {
    }

    @Override
    public void onRightClick(View view) {
        fragment.finishWithoutResult();
    }

    @Override
    public void onRootClick(View view) {
        // With five or more cards in the list, a toast refuses the add. A null adapter counts as
        // an empty list.
        if (fragment.adapter2 != null && fragment.adapter2.getCount() >= 5) {
            AppBaseActivity.showToast("最多可添加5银行卡");
        } else {
            Intent intent = new Intent(fragment.getActivity(), AddBankCardActivity.class);
            fragment.startActivityForResult(intent, 34);
        }
    }

}
