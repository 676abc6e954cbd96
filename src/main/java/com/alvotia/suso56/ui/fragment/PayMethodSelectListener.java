/*
 * Records the payment method the user picks in PayMethodAdapter. It copies the method's pay id
 * into PayMethodFragment.orderStatus.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.PayMethod;
import com.alvotia.suso56.ui.adapter.PayMethodAdapter;

class PayMethodSelectListener implements PayMethodAdapter.OnPayMethodSelectListener {
                final PayMethodFragment fragment;

                PayMethodSelectListener(PayMethodFragment fragment) {
                    this.fragment = fragment;
                }

                @Override
                public void onPayMethodSelected(PayMethod payMethod) {
                    // Each new pick overwrites the previous one, so orderStatus always holds the
                    // latest choice.
                    fragment.orderStatus = payMethod.getPayId();
                }
            }
