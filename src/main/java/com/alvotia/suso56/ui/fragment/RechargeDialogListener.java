/*
 * Opens PayMethodActivity for a recharge when the user confirms the low-balance dialog. It reaches
 * ProfileFragment through the BalanceCheckDialogListener that created it.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;

import com.alvotia.suso56.ui.PayMethodActivity;
import com.alvotia.widget.NormalDialog;

class RechargeDialogListener implements NormalDialog.NormalButtonListener {
                final BalanceCheckDialogListener parent;
                final NormalDialog dialog;
                RechargeDialogListener(BalanceCheckDialogListener parent, NormalDialog dialog) {
                    this.parent = parent;
                    this.dialog = dialog;
                }

                @Override
                public void onClick2(NormalDialog normalDialog) {
                    dialog.dismiss();
                    Intent intent = new Intent(parent.fragment.getActivity(), PayMethodActivity.class);
                    // The activity is started from the fragment, so request code 37 brings the
                    // result to ProfileFragment's onActivityResult.
                    intent.putExtra("pay_item", 3);
                    parent.fragment.startActivityForResult(intent, 37);
                }
            }
