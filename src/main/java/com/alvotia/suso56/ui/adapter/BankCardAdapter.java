/*
 * Lists bank cards, each row showing the bank logo, the bank name with card type, the last four
 * digits of the card number and a delete control. getView reuses a row's tagged view holder or
 * inflates bank_card_item and tags a new one, then binds the card at that position. Tapping delete
 * opens a confirmation dialog whose positive button is a BankCardDeleteListener holding the row
 * holder. That listener reads the holder's stored position and hands the card to the adapter's
 * OnBankCardClickListener, if one is set.
 */
package com.alvotia.suso56.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvotia.base.TypedListAdapter;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.BankCard;
import com.alvotia.widget.CustomDialog;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * @Description: 银行卡管理adapter
 */
public class BankCardAdapter extends TypedListAdapter<BankCard> {
    /**
     * Receives confirmed deletes. While it is null, pressing the confirm button only closes the
     * dialog.
     */
    OnBankCardClickListener listener;

    public void setListener(OnBankCardClickListener listener) {
        this.listener = listener;
    }

    public BankCardAdapter(Context context) {
        super(context);
    }

    /**
     * Called only after the dialog's positive button is pressed, with the card at the holder's
     * position at that moment.
     */
    public interface OnBankCardClickListener {
        void onDelete(BankCard card);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BankCardViewHolder holder;
        // A recycled view without a holder tag is treated like no view and inflated again, so the
        // cast below only runs on views this adapter tagged.
        if (convertView == null || convertView.getTag() == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.bank_card_item, null);
            holder = new BankCardViewHolder();
            holder.initViews(convertView);
            convertView.setTag(holder);
        } else {
            holder = (BankCardViewHolder) convertView.getTag();
        }
        // Binding runs on every call, for reused and new views alike, so the holder's position
        // always matches the row now shown.
        holder.bindData(getItem(position), position);
        return convertView;
    }

    class BankCardViewHolder implements View.OnClickListener {
        // lets the delete dialog listener reach the adapter
        final BankCardAdapter outer = BankCardAdapter.this;

        private ImageView bankIconImage;
        private TextView bankNameText, cardInfoText, deleteText;
        private LinearLayout frontLayout, backLayout;
        /**
         * Row index of the last bind. The delete listener reads it when the button is pressed
         * instead of keeping a card, so it follows whatever row this recycled holder shows then.
         */
        int position;

        private BankCardViewHolder() {}

        public void initViews(View view) {
            backLayout = (LinearLayout) view.findViewById(R.id.back);
            frontLayout = (LinearLayout) view.findViewById(R.id.front);
            bankIconImage = (ImageView) view.findViewById(R.id.iv_bank_icon);
            bankNameText = (TextView) view.findViewById(R.id.tv_bank_name);
            cardInfoText = (TextView) view.findViewById(R.id.tv_bankcard_info);
            deleteText = (TextView) view.findViewById(R.id.tv_del);
            // Only the delete text has this holder as its click listener, so onClick needs just
            // the tv_del check.
            deleteText.setOnClickListener(this);
        }

        public void bindData(BankCard card, int position) {
            this.position = position;
            ImageLoader.getInstance().displayImage(card.getLogo(), bankIconImage);
            bankNameText.setText(String.format(getContext().getString(R.string.bank), card.getBank(), card.getType()));
            String cardNumber = card.getCard_number();
            // Shows the last four characters: for "12345678", substring(8 - 4) gives "5678". Card
            // numbers need at least four characters.
            cardInfoText.setText(String.format(BankCardAdapter.this.getContext().getString(R.string.bank_card_end_num),
                    cardNumber.substring(card.getCard_number().length() - 4)));
        }

        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.tv_del) {
                CustomDialog.CustomDialogBuilder builder = new CustomDialog.CustomDialogBuilder(getContext());
                builder.setTitle("提示");
                builder.setMessage("确定删除该银行卡么？");
                // The dialog keeps no card; BankCardDeleteListener resolves it from this holder
                // when the delete is confirmed.
                builder.setPositiveButton("确定", new BankCardDeleteListener(this));
                builder.setNegativeButton("取消", null);
                builder.create().show();
            }
        }
    }
}
