/*
 * Shows PayMethod rows with a title, an optional info line, an icon chosen by payId and a selector
 * image. Tapping a row's selector sets that item's isSelected to 1 and every other item's to 0.
 * The tap also reports the chosen item to the listener and refreshes the list. Selection state is
 * kept on the PayMethod items, not in the adapter.
 */
package com.alvotia.suso56.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvotia.base.BaseListAdapter;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.PayMethod;

public class PayMethodAdapter extends BaseListAdapter<PayMethod> {

    private OnPayMethodSelectListener listener;

    public void setOnPayMethodSelectListener(OnPayMethodSelectListener listener) {
        this.listener = listener;
    }

    public PayMethodAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PayMethodViewHolder holder = null;
        if (convertView == null || convertView.getTag() == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.pay_method_item, null);
            holder = new PayMethodViewHolder();
            holder.initViews(convertView);
            convertView.setTag(holder);
        } else {
            holder = (PayMethodViewHolder) convertView.getTag();
        }
        holder.bind(position);
        return convertView;
    }

    private class PayMethodViewHolder implements View.OnClickListener {

        private ImageView icon;
        private TextView title;
        private TextView info;
        private ImageView selectView;
        /**
         * The position last bound, which onClick reads to know which item was tapped.
         */
        private int position;

        private void initViews(View convertView) {
            title = (TextView) convertView.findViewById(R.id.tv_pay_name);
            info = (TextView) convertView.findViewById(R.id.tv_pay_info);
            selectView = (ImageView) convertView.findViewById(R.id.iv_select);
            icon = (ImageView) convertView.findViewById(R.id.iv_pay_method_icon);
        }

        private void bind(int position) {
            this.position=position;
            title.setText(getItem(position).getTitle());
            // The info line is hidden when it is null or empty, as TextUtils.isEmpty tests, and
            // its text is set in either case.
            if (TextUtils.isEmpty(getItem(position).getInfo()))
                info.setVisibility(View.GONE);
            else
                info.setVisibility(View.VISIBLE);
            info.setText(getItem(position).getInfo());
            // payId values 1 to 4 each pick one icon, and other values set none.
            switch (getItem(position).getPayId()) {

                case 1:
                    icon.setImageResource(R.mipmap.balance_pay_icon);
                    break;
                case 2:
                    icon.setImageResource(R.mipmap.alipay_icon);
                    break;
                case 3:
                    icon.setImageResource(R.mipmap.weixin_icon);
                    break;
                case 4:
                    icon.setImageResource(R.mipmap.unionpay_pay_icon);
                    break;
            }


            // Only isSelected values 0 and 1 set the selector image.
            if (getItem(position).getIsSelected() == 0) {
                selectView.setImageResource(R.mipmap.protocol_unchecked);
            }else if(getItem(position).getIsSelected() == 1){
                selectView.setImageResource(R.mipmap.protocol_checked);
            }

            // Only the selector image is clickable, and the holder handles its click using the
            // stored position.
            selectView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Goes through every item so that exactly one ends up selected. For example, with
            // three items and position 1 the flags become 0, 1, 0.
            for(int i=0;i<getItems().size();i++){
                if(i==position){
                    getItems().get(i).setIsSelected(1);
                    // The listener is called once, when the loop reaches the clicked position.
                    // Items before it have already been cleared at that point; items after it have
                    // not yet.
                    if (listener != null)
                        listener.onPayMethodSelected(getItem(position));
                }else {
                    getItems().get(i).setIsSelected(0);
                }
            }
            // Redraws the list so every row's selector image reflects the new flags.
            notifyDataSetChanged();
        }
    }

    public interface OnPayMethodSelectListener {
        void onPayMethodSelected(PayMethod payMethod);
    }
}
