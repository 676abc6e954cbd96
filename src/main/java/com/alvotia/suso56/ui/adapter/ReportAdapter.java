/*
 * Lists report reasons as single-choice rows. Tapping a row sets that report's select flag to 1
 * and every other report's flag to 0. It then redraws the list, so only the chosen row shows its
 * check icon, and passes the listener a one-based index of the choice. Each row view keeps its
 * ReportHolder in its tag, and bind refreshes the holder's position on every getView call.
 */
package com.alvotia.suso56.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvotia.base.BaseListAdapter;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.Report;

public class ReportAdapter extends BaseListAdapter<Report> {


    /**
     * Optional; the click handler checks for null before calling it.
     */
    private ReportAdapter.OnReasonSelectedListener listener;

    public void setListener(ReportAdapter.OnReasonSelectedListener listener) {
        this.listener = listener;
    }

    public ReportAdapter(Context context) {
        super(context);
    }


    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ReportAdapter.ReportHolder holder;
        if (view == null || view.getTag() == null) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.report_item, null);
            holder = new ReportAdapter.ReportHolder();
            holder.initViews(view);
            view.setTag(holder);
        } else {
            holder = (ReportAdapter.ReportHolder) view.getTag();
        }
        holder.bind(i);
        return view;
    }

    private class ReportHolder implements View.OnClickListener {
        private TextView reasonText;
        private ImageView selectIcon;
        private View root;
        /**
         * These are the values written through setSelect, while bind reads the flag back through
         * isSelect to show or hide the icon.
         */
        private static final int SELECTED = 1;
        private static final int UNSELECTED = 0;
        private int position;


        public void initViews(View view) {
            root = view.findViewById(R.id.root);
            root.setOnClickListener(this);
            reasonText = (TextView) view.findViewById(R.id.tv_reason);
            selectIcon = (ImageView) view.findViewById(R.id.iv_select);
        }

        public void bind(int position) {
            this.position = position;
            reasonText.setText(getItem(position).getReason());
            // GONE rather than INVISIBLE, so an unselected row takes no space for the icon.
            selectIcon.setVisibility(getItem(position).isSelect()?View.VISIBLE:View.GONE);
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.root) {
                int size = getList().size();
                // Every item is rewritten, which keeps exactly one selection: with three reasons,
                // tapping the second leaves flags 0, 1, 0.
                for (int i = 0; i < size; i++) {
                    if (i == position) {
                        getList().get(i).setSelect(SELECTED);
                    } else {
                        getList().get(i).setSelect(UNSELECTED);
                    }
                }
                notifyDataSetChanged();
                if (listener != null) {
                    // The index is one-based: tapping the first row reports 1, the third reports
                    // 3.
                    listener.onReasonSelected(position+1);
                }

            }
        }
    }

    public interface OnReasonSelectedListener {
        void onReasonSelected(int position);
    }
}
