/*
 * Pager of six news tabs: the position picks both the title from TITLES and the fragment from
 * NewsTabFragment.newInstance, so TITLES must stay in the order of the fragment's categories.
 */
package com.fenbenex.stockstarnews.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.fenbenex.stockstarnews.constants.Flag.NewsCategoryCN;
import com.fenbenex.stockstarnews.fragment.NewsTabFragment;

/**
 * The six news tabs, titled in the order of NewsTabFragment's categories.
 */
public class NewsPagerAdapter extends FragmentPagerAdapter {
    /**
     * Its length sets the number of tabs.
     */
    private static final String[] TITLES = {NewsCategoryCN.HOT, NewsCategoryCN.GOLD,
            NewsCategoryCN.MAIN, NewsCategoryCN.STOCK, NewsCategoryCN.FINANCE, NewsCategoryCN.COMPANY};

    public NewsPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return NewsTabFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}
