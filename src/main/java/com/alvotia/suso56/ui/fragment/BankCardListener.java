/*
 * Receives a Volley response carrying a bank card for AddBankCardFragment. On success it stores
 * the card on the fragment and shows the card's bank and type in bankNameText. On failure it shows
 * a toast with the server's reason, or a fixed message when the response is null.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.BankCard;
import com.alvotia.suso56.model.BaseServerResponse;

class BankCardListener
    implements Response.Listener
{
    final AddBankCardFragment fragment;

    BankCardListener(AddBankCardFragment fragment)
    {
        this.fragment = fragment;
    }

    public void handleBankCard(BaseServerResponse<BankCard> response)
    {
        fragment.dismissLoading();
        if(response != null && response.isSuccess())
        {
            fragment.bankCard = response.result;
            // The bank_card_info resource supplies the pattern, with the bank as the first format
            // argument and the type as the second.
            fragment.bankNameText.setText(String.format(fragment.getString(R.string.bank_card_info), new Object[] {
                fragment.bankCard.getBank(), fragment.bankCard.getType()
            }));
            return;
        } else
        {
            AppBaseActivity.showToast(response != null ? response.reason : "\u8BF7\u6C42\u5931\u8D25");
            return;
        }
    }

    @Override
    public void onResponse(Object obj)
    {
        handleBankCard((BaseServerResponse)obj);
    }
}
