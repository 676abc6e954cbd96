/*
 * Forwards a delete tap on a bank card row to the fragment, passing only the card's id.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BankCard;
import com.alvotia.suso56.ui.adapter.BankCardAdapter;
import com.handmark.swipelistview.library.swipelistview.SwipeListView;

class BankCardDeleteListener implements BankCardAdapter.OnBankCardClickListener {

    final BankCardFragment fragment;
    final SwipeListView swipeListView;

    BankCardDeleteListener(BankCardFragment _fragment, SwipeListView _swipeListView) {
        fragment = _fragment;
        swipeListView = _swipeListView;
    }

    @Override
    public void onDelete(BankCard bankCard) {
        // Swiped-open rows are closed before the delete request starts, so no row is left open
        // while the list changes.
        swipeListView.closeOpenedItems();
        fragment.deleteBankCard(bankCard.getId());
    }

}
