/*
 * Runs when the user confirms a NormalDialog in ProfileFragment. It closes that dialog and checks
 * the loaded user's balance. It then either opens IdentityQueryActivity or shows a second dialog
 * whose confirm button leads to recharge through RechargeDialogListener.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;

import com.alvotia.suso56.ui.IdentityQueryActivity;
import com.alvotia.widget.NormalDialog;

class BalanceCheckDialogListener implements NormalDialog.NormalButtonListener {
                final ProfileFragment fragment;
                final NormalDialog dialog;

                BalanceCheckDialogListener(ProfileFragment fragment, NormalDialog dialog) {
                    this.fragment = fragment;
                    this.dialog = dialog;
                }

                @Override
                public void onClick2(NormalDialog normalDialog) {
                    dialog.dismiss();
                    // Balance is parsed as a float. "1.5" leads to the recharge prompt, and
                    // "2" opens the query screen.
                    if (Float.parseFloat(fragment.user.getMoney()) < 2) {
                        NormalDialog rechargeDialog = new NormalDialog(fragment.getActivity());
                        rechargeDialog.setTitleText("账户余额不足，请先充值！")
                                .setConfirmText("前往充值").setConfirmListener(new RechargeDialogListener(this, rechargeDialog));
                        rechargeDialog.show();
                    } else {
                        Intent secondIntent = new Intent(fragment.getActivity(), IdentityQueryActivity.class);
                        fragment.startActivity(secondIntent);
                    }
                }
            }
