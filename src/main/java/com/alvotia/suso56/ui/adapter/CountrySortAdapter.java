/*
 * Backs an alphabetical country list with letter headers. Each row shows a country name, and shows
 * its sort letter as a header only when it is the first row with that letter. The SectionIndexer
 * methods map a row to the character code of its sort letter, and map a code back to the first
 * matching row by a linear scan. The item list must already be sorted by sort letter for rows to
 * group under one header.
 */
package com.alvotia.suso56.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.alvotia.base.BaseListAdapter;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.SortCountry;
import com.alvotia.widget.CircleView;

public class CountrySortAdapter extends BaseListAdapter<SortCountry> implements
        SectionIndexer {

    public CountrySortAdapter(Context context) {
        super(context);
    }

    private class CountryViewHolder {
        private TextView catalogView;
        private TextView cityNameView;
        private CircleView msgBadgeView;

        private void bindViews(View root) {
            catalogView = (TextView) root.findViewById(R.id.tv_catalog);
            cityNameView = (TextView) root.findViewById(R.id.tv_city_name);
            msgBadgeView = (CircleView) root.findViewById(R.id.tv_msg_num);
        }

        private void bindData(int position) {
            // Example with sort letters A, A, B: row 1 gets section 65, and the first row with 65
            // is row 0, so its header is hidden. Row 2 gets 66, whose first row is 2, so B is
            // shown.
            int section = getSectionForPosition(position);

            if (position == getPositionForSection(section)) {
                catalogView.setVisibility(View.VISIBLE);
                catalogView.setText(getItem(position).getSortLetters());
            } else {
                catalogView.setVisibility(View.GONE);
            }
            cityNameView.setText(getItem(position).getCountry().getName());
            // The badge colour is a fixed, fully opaque ARGB value.
            msgBadgeView.setBackgroundColor(0xFFFC5751);
        }
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        CountryViewHolder holder = null;

        // Only a tagged view is reused; otherwise a row is inflated and given a new holder.
        if (view != null && view.getTag() != null) {
            holder = (CountryViewHolder) view.getTag();
        } else {
            view = LayoutInflater.from(getContext()).inflate(R.layout.choose_country_item, null);
            holder = new CountryViewHolder();
            holder.bindViews(view);
            view.setTag(holder);
        }
        holder.bindData(position);
        return view;
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    public int getSectionForPosition(int position) {
        // The section is the first character's code, for example 65 for 'A', so each sort string
        // needs at least one character.
        return getItem(position).getSortLetters().charAt(0);
    }

    @Override
    public int getPositionForSection(int section) {
        // Scans from the top and returns the first row whose uppercased first character matches,
        // or -1 when none does. The cost grows with the list on every bind.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = getItem(i).getSortLetters();
            if (sortStr.toUpperCase().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 提取英文的首字母，非英文字母用#代替。
     */
    private String toSectionLetter(String str) {
        String sortStr = str.trim().substring(0, 1).toUpperCase();
        return sortStr.matches("[A-Z]") ? sortStr : "#";
    }
}
