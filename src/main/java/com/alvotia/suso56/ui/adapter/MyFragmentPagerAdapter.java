/*
 * Serves a fixed list of fragments to a ViewPager, one per page, and takes the page count from
 * that list.
 */
package com.alvotia.suso56.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 标签页适配器：每页一个Fragment，标签标题按页序取自titles（PagerSlidingTabStrip 读 getPageTitle）
 */
public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private String[] titles;

    public MyFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        // titles needs at least as many entries as fragments, or getPageTitle throws
        // ArrayIndexOutOfBoundsException for the pages beyond it.
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter keeps the fragments it creates in the FragmentManager, so getItem
        // is called only the first time a page is needed.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
