package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.BankCard;
import com.alvotia.suso56.model.BaseServerResponse;

/**
 * Shows the bank and card type of the returned card. On failure, bankCard keeps its previous
 * value.
 */
class BankCardListener
    implements Response.Listener
{
    final AddBankCardFragment fragment;

    BankCardListener(AddBankCardFragment addbankcardfragment)
    {
        fragment = addbankcardfragment;
    }

    public void handleBankCard(BaseServerResponse<BankCard> baseserverresponse)
    {
        fragment.dismissLoading();
        if(baseserverresponse != null && baseserverresponse.isSuccess())
        {
            fragment.bankCard = baseserverresponse.result;
            // The bank_card_info format takes the bank first and the type second.
            fragment.bankNameText.setText(String.format(fragment.getString(R.string.bank_card_info), new Object[] {
                fragment.bankCard.getBank(), fragment.bankCard.getType()
            }));
            return;
        } else
        {
            AppBaseActivity.showToast(baseserverresponse != null ? baseserverresponse.reason : "\u8BF7\u6C42\u5931\u8D25");
            return;
        }
    }

    @Override
    public void onResponse(Object obj)
    {
        handleBankCard((BaseServerResponse)obj);
    }
}
