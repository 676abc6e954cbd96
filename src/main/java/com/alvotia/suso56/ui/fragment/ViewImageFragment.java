/*
 * Shows a list of image URLs from the launch intent as swipeable pages. initViews normalizes each
 * URL with ApiUrls.ensureHttpUrl, and buildPageItems pairs every URL with a new ImageView.
 * ViewPagerAdapter loads the image into that view when the pager creates the page, and detaches
 * the view when the page is destroyed. The view for each position is created once and reused, so
 * revisiting a page adds the same ImageView again.
 */
package com.alvotia.suso56.ui.fragment;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.alvotia.base.AppBaseActivity;
import com.alvotia.base.AppBaseFragment;
import com.alvotia.suso56.R;
import com.alvotia.view.photoview.PhotoAttacher;
import com.nostra13.universalimageloader.core.ImageLoader;
import app.common.ApiUrls;
import app.log.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ViewImageFragment extends AppBaseFragment {


    private ViewPager viewPager;
    private List<View> imageViews;
    private List<String> imageUrls;
    /**
     * 一般从第一张开始查看
     */
    private int startIndex;
    private PhotoAttacher photoAttacher;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_view_image;
    }

    @Override
    protected void initViews(View view) {
        imageViews = new ArrayList<View>();
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        startIndex = getActivity().getIntent().getIntExtra("img_item", 0);
        // Requires the "img_list" extra. An empty array shows a toast and ends the screen without
        // building the pager.
        String[] imgUrls = getActivity().getIntent().getExtras().getStringArray("img_list");
        if (imgUrls.length == 0) {
            AppBaseActivity.showToast("回执单数据错误");
            finishWithoutResult();
        } else {
            // Arrays.asList gives a fixed-size list view over the array from the intent.
            imageUrls = Arrays.asList(imgUrls);
            ArrayList<String> images = new ArrayList<>();
            for (int i = 0; i < imageUrls.size(); i++) {
                images.add(ApiUrls.ensureHttpUrl(imageUrls.get(i)));
            }
            List<Map<String, Object>> list = buildPageItems(images);
            viewPager = (ViewPager) view.findViewById(R.id.viewpager);
            ViewPagerAdapter vpAdapter = new ViewPagerAdapter(list);
            viewPager.setAdapter(vpAdapter);
        }
    }


    /**
     * 构造适配器的内容：一般包括一个图片url的地址和一个ImageView
     */
    private List<Map<String, Object>> buildPageItems(List<String> images) {
        // Builds one map per URL, keyed "url" and "view"; the adapter reads both keys by these
        // exact names.
        List<Map<String, Object>> listItems = new ArrayList<Map<String, Object>>();
        for (int i = 0; i < images.size(); i++) {
            Map<String, Object> listItem = new HashMap<String, Object>();
            listItem.put("url", images.get(i));
            listItem.put("view", new ImageView(getActivity()));
            listItems.add(listItem);
        }
        return listItems;
    }

    private void addImageView(LayoutInflater inflater, final String url) {
        ImageView image = (ImageView) inflater.inflate(R.layout.view_img_layout, null)
                .findViewById(R.id.iv_comment);
        Logger.log(ApiUrls.ensureHttpUrl(url));
        ImageLoader.getInstance().displayImage(ApiUrls.ensureHttpUrl(url), image, new ViewImageLoadListener(this));
        imageViews.add(image);
    }

    /**
     * 图片加载失败（提示已由监听器显示）：结束加载状态
     */
    void onLoadFailed() {
        hideLoading();
    }


    public class ViewPagerAdapter extends PagerAdapter {
        List<Map<String, Object>> items;

        /**
         * The given list is kept as is. getCount and both item methods index into it by pager
         * position, so positions run from 0 to size minus one.
         */
        public ViewPagerAdapter(List<Map<String, Object>> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are keyed by the ImageView itself, because instantiateItem returns the same
            // view it adds to the container.
            return view == object;
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            // Removes the same ImageView that was added for this position, so that view can be
            // added to the pager again later.
            ImageView iv = (ImageView) items.get(position).get("view");
            iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
            ((ViewPager) container).removeView(iv);
        }

        @Override
        public Object instantiateItem(View container, int position) {
            ImageView iv = (ImageView) items.get(position).get("view");
            iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // The image is requested again each time the page is instantiated, and ImageLoader
            // loads and displays it asynchronously.
            ImageLoader.getInstance().displayImage(items.get(position).get("url").toString(), iv);
            ((ViewPager) container).addView(iv, 0);
            return items.get(position).get("view");
        }
    }
}
