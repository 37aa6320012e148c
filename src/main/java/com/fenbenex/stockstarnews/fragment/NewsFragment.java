/*
 * Hosts the news category tabs: a pager fed by NewsPagerAdapter through the child fragment manager
 * and linked to the tab strip. It also subscribes to PageChangeEvent on RxBus, which
 * HomeFragment.onMoreClick posts, and jumps to the tab for that event's category. The subscription
 * is made in onViewCreated and released in onDetach.
 */
package com.fenbenex.stockstarnews.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenbenex.stockstarnews.R;
import com.fenbenex.stockstarnews.adapter.NewsPagerAdapter;
import com.fenbenex.stockstarnews.constants.Flag.NewsCategory;
import com.fenbenex.stockstarnews.databinding.FragmentNewsBinding;
import com.fenbenex.stockstarnews.event.PageChangeEvent;
import com.fenbenex.stockstarnews.utils.RxBus;

import rx.Subscription;
import rx.functions.Action1;

public class NewsFragment extends BaseFragment {
    FragmentNewsBinding binding;
    private NewsPagerAdapter mPagerAdapter;
    private Subscription mSubscription;

    public NewsFragment() {
    }

    public static NewsFragment newInstance() {
        return new NewsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_news, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPagerAdapter = new NewsPagerAdapter(getChildFragmentManager());
        // Keeps up to five pages on each side of the current one alive, so switching tabs does not
        // rebuild their fragments.
        binding.viewpager.setOffscreenPageLimit(5);
        binding.viewpager.setAdapter(mPagerAdapter);
        binding.tabs.setupWithViewPager(binding.viewpager);

        // onViewCreated can run again for the same instance when its view is rebuilt, so any
        // earlier subscription is ended before a new one is made.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        mSubscription = RxBus.getInstance().toObservable(PageChangeEvent.class).subscribe(new Action1<PageChangeEvent>() {
            @Override
            public void call(PageChangeEvent s) {
                String category = s.getCategory();
                // STOCK maps to tab 3, FINANCE to tab 4 and GOLD to tab 1, switched without
                // animation; any other category is ignored.
                if (NewsCategory.STOCK.equals(category)) {
                    if (binding.viewpager.getCurrentItem() != 3) {
                        binding.viewpager.setCurrentItem(3, false);
                    }
                } else if (NewsCategory.FINANCE.equals(category)) {
                    if (binding.viewpager.getCurrentItem() != 4) {
                        binding.viewpager.setCurrentItem(4, false);
                    }
                } else if (NewsCategory.GOLD.equals(category)) {
                    if (binding.viewpager.getCurrentItem() != 1) {
                        binding.viewpager.setCurrentItem(1, false);
                    }
                }
            }
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }
}
