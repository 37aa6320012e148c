package com.fenbenex.stockstarnews.views.autoviewpager;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Repeats the real pages over a very large number of virtual pages, so the pager can be started
 * in the middle and scrolled either way. Page p shows item p % getRealPageCount().
 */
public abstract class AutoScrollViewPagerAdapter<T> extends PagerAdapter {
    private List<T> mList = new ArrayList<>();

    public abstract View bindView(T t);

    public void updateData(List<T> list) {
        mList = list;
        notifyDataSetChanged();
    }

    public int getRealPageCount() {
        return mList.size();
    }

    @Override
    public int getCount() {
        return mList.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = bindView(mList.get(position % mList.size()));
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
