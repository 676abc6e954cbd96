/*
 * Feeds banner images from a list of drawable resource ids to a list-style view, one row per id.
 * getView reuses or inflates a banner_pager_item row with a tagged holder and binds it to the
 * position. Tapping a banner opens BeginnerGuideActivity with the position as the
 * beginner_guider_item extra. setInfinite switches the count to Integer.MAX_VALUE and returns the
 * adapter, so it can be chained after construction.
 */
package com.alvotia.suso56.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.alvotia.suso56.R;
import com.alvotia.suso56.ui.BeginnerGuideActivity;

import java.util.List;

/**
 * @Description:主界面中的banner
 */
public class BannerPagerAdapter extends BaseAdapter {
    private Context context;
    private List<Integer> bannerResIds;
    /**
     * False by default, so the count is the list size until setInfinite(true) is called.
     */
    private boolean infinite;

    public BannerPagerAdapter(Context context, List<Integer> bannerResIds) {
        this.context = context;
        this.bannerResIds = bannerResIds;
    }

    @Override
    public int getCount() {
        return infinite ? Integer.MAX_VALUE : bannerResIds.size();
    }

    @Override
    public Object getItem(int position) {
        // Item and id are both the position itself, not the resource id.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent){
        BannerViewHolder holder;
        if (convertView == null || convertView.getTag() == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.banner_pager_item, null);
            holder = new BannerViewHolder();

            holder.initViews(convertView);
            convertView.setTag(holder);
        } else {
            holder = (BannerViewHolder) convertView.getTag();
        }

        // Rebinding on each call resets both the image and the position that the click handler
        // uses.
        holder.bindData(position);
        return convertView;
    }

    public boolean isInfinite() {
        return infinite;
    }

    public BannerPagerAdapter setInfinite(boolean infinite) {
        this.infinite = infinite;
        return this;
    }

    private class BannerViewHolder implements View.OnClickListener {
        private ImageView bannerImage;
        private int position;

        public void initViews(View view){
            bannerImage = (ImageView) view.findViewById(R.id.iv_banner_view);
        }

        public void bindData(int position) {
            this.position = position;
            bannerImage.setBackgroundResource(bannerResIds.get(position));
            // Registers the same holder again on each bind, which keeps the listener on a reused
            // row pointing at this holder.
            bannerImage.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.iv_banner_view) {
                Intent intent = new Intent(context, BeginnerGuideActivity.class);
                // The extra carries the row position; tapping the second banner sends 1.
                intent.putExtra("beginner_guider_item", position);
                context.startActivity(intent);
            }
        }
    }
}
