/*
 * Lists violation records in violation_item rows, showing a date, a handled label and further
 * fields of each ViolationDetail as text. getView reuses or inflates a row with a tagged
 * ViolationViewHolder and binds it by position. The holder handles no clicks.
 */
package com.alvotia.suso56.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvotia.base.TypedListAdapter;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.ViolationDetail;

/**
 * @Description:违章记录适配器
 */
public class ViolationAdapter extends TypedListAdapter<ViolationDetail> {

    public ViolationAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViolationViewHolder holder;
        if (convertView == null || convertView.getTag() == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.violation_item, null);
            holder = new ViolationViewHolder();
            holder.initViews(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViolationViewHolder) convertView.getTag();
        }
        holder.bindData(position);
        return convertView;
    }

    private class ViolationViewHolder {
        private TextView timeText,handleText, scoreText, fineText, infoText, areaText;
        private LinearLayout fineLayout;

        public void initViews(View view) {

            timeText = (TextView) view.findViewById(R.id.tv_time);
            handleText = (TextView) view.findViewById(R.id.tv_handle);
            scoreText = (TextView) view.findViewById(R.id.tv_score);
            fineLayout = (LinearLayout) view.findViewById(R.id.ll_fine);
            fineText = (TextView) view.findViewById(R.id.tv_fine);
            infoText = (TextView) view.findViewById(R.id.tv_violation_info);
            areaText = (TextView) view.findViewById(R.id.tv_violation_area);
        }

        private void bindData(int position) {

            timeText.setText(getItem(position).getDate());
            // Handled codes 0 and 1 each get their own label and any other value gets a third, so
            // every bind sets this text and recycled rows never keep an old one.
            switch (getItem(position).getHandled()) {
                case 0:
                    handleText.setText("未处理");
                    break;
                case 1:
                    handleText.setText("已处理");
                    break;
                default:
                    handleText.setText("未知");
                    break;
            }

            // Concatenation turns each value into text with a unit suffix, so 3 becomes "3分" and
            // 200 becomes "200元".
            scoreText.setText(getItem(position).getFen() + "分");
            fineText.setText(getItem(position).getMoney() + "元");
            infoText.setText(getItem(position).getAct());
            areaText.setText(getItem(position).getArea());

        }

    }



}
