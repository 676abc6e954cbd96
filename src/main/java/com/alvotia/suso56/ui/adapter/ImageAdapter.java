/*
 * Loads each image path from a string array, after ApiUrls.ensureHttpUrl, into a single ImageView
 * per row through ImageLoader. getItem returns the position itself, not the path.
 */
package com.alvotia.suso56.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.alvotia.suso56.R;
import app.common.ApiUrls;
import app.image.ImageLoader;

public class ImageAdapter extends BaseAdapter {

    private String[] images = null;
    private Context context = null;

    public ImageAdapter(Context context, String[] images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        // The array is used as given, and its length is the row count.
        return images.length;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ImageViewHolder holder = null;
        // A view is inflated only when it is null; a non-null view is cast to use its tag as an
        // ImageViewHolder.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.layout_img_item, null);
            holder = new ImageViewHolder();
            holder.imageView = (ImageView) view.findViewById(R.id.iv_img);
            view.setTag(holder);
        } else {
            holder = (ImageViewHolder) view.getTag();
        }

        // The image is set on every call, so a recycled row switches to the image for the new
        // position.
        ImageLoader.getInstance().display(ApiUrls.ensureHttpUrl(images[position]), holder.imageView);

        return view;
    }

    private class ImageViewHolder {
        ImageView imageView;
    }
}
