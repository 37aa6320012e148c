/*
 * Builds the home news screen: a list whose header holds an auto-scrolling banner, its dot
 * indicator and a strip of text ads. onViewCreated wires the views, creates HomeModelImpl with
 * this fragment as listener, then starts the first refresh. The model answers through the onGet*
 * callbacks, which fill the adapter, banner and text strip, and through onEnd, which stops the
 * refresh spinner. The adapter also receives the fragment, and the click handlers read their item
 * from the clicked view's tag. The banner pauses and resumes with the fragment's lifecycle and
 * visibility, and it is stopped together with the model in onDetach.
 */
package com.fenbenex.stockstarnews.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.fenbenex.stockstarnews.R;
import com.fenbenex.stockstarnews.activity.NewsDetailActivity;
import com.fenbenex.stockstarnews.activity.StockSearchActivity;
import com.fenbenex.stockstarnews.adapter.HomeAdapter;
import com.fenbenex.stockstarnews.bean.Advertisement;
import com.fenbenex.stockstarnews.bean.NewsListItem;
import com.fenbenex.stockstarnews.databinding.FragmentHomeBinding;
import com.fenbenex.stockstarnews.event.PageChangeEvent;
import com.fenbenex.stockstarnews.model.impl.HomeModelImpl;
import com.fenbenex.stockstarnews.model.listener.OnHomeSuccessListener;
import com.fenbenex.stockstarnews.utils.PicassoHelper;
import com.fenbenex.stockstarnews.utils.RxBus;
import com.fenbenex.stockstarnews.views.DotGroup;
import com.fenbenex.stockstarnews.views.autoviewpager.AutoScrollViewPager;
import com.fenbenex.stockstarnews.views.autoviewpager.AutoScrollViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment implements OnHomeSuccessListener {
    /**
     * Backs the header's text-ad rows; only onGetTextList writes it.
     */
    private final List<Advertisement> mTextList = new ArrayList<>();
    FragmentHomeBinding binding;
    private AutoScrollViewPager mPager;
    private DotGroup mIndicator;
    private LinearLayout mTextAdv;
    private RelativeLayout mParent;
    private AutoScrollViewPagerAdapter<Advertisement> mPagerAdapter;
    private View header;
    private HomeAdapter mAdapter;
    private HomeModelImpl model;
    /**
     * Shared by every banner image; bindView stores the Advertisement in the image's tag, and this
     * listener reads it back.
     */
    private View.OnClickListener advertiseClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            String url = ((Advertisement) v.getTag()).getLink();
            goBrowser(url);
        }
    };

    public HomeFragment() {
    }

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        header = LayoutInflater.from(getActivity()).inflate(R.layout.header_home, null);
        mTextAdv = (LinearLayout) header.findViewById(R.id.linear_text_adv);
        mParent = (RelativeLayout) header.findViewById(R.id.relative_parent);
        mPager = (AutoScrollViewPager) header.findViewById(R.id.viewpager);
        mIndicator = (DotGroup) header.findViewById(R.id.indicator);
        mPager.addOnPageChangeListener(new AutoScrollViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Turns the pager's virtual position into a dot index: with 3 ads the pager starts
                // at 498, so 498 % 3 = 0 selects the first dot and 499 selects the second.
                int totalItemNum = mPagerAdapter.getRealPageCount();
                mIndicator.setCurrentItem(position % totalItemNum);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Pull-to-refresh is off while the banner is dragged or settling, so a horizontal
                // swipe on it is not taken as a refresh gesture.
                binding.refresh.setEnabled(state == ViewPager.SCROLL_STATE_IDLE);
            }
        });
        binding.refresh.setColorSchemeResources(R.color.color_refresh);
        binding.refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                model.refresh();
            }
        });
        binding.search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), StockSearchActivity.class);
                startActivity(intent);
            }
        });
        mAdapter = new HomeAdapter(getActivity(), this);
        binding.list.addHeaderView(header);
        binding.list.setAdapter(mAdapter);
        model = new HomeModelImpl(this);
        // Posted so the spinner shows once the layout is attached; this first refresh loads the
        // screen, and onEnd hides the spinner.
        binding.refresh.post(new Runnable() {
            @Override
            public void run() {
                binding.refresh.setRefreshing(true);
                model.refresh();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        mPager.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPager.onPause();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Ends the model, then stops the banner's auto scroll and removes the page listener added
        // in onViewCreated.
        model.onDestroy();
        mPager.stopAutoScroll();
        mPager.clearOnPageChangeListeners();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (null != mPager) {
                mPager.onResume();
            }
        } else {
            if (null != mPager) {
                mPager.onPause();
            }
        }
    }

    /**
     * The view's tag holds a category string; NewsFragment listens for this PageChangeEvent on
     * RxBus and switches to the matching tab.
     */
    public void onMoreClick(View view) {
        String category = (String) view.getTag();
        RxBus.getInstance().post(new PageChangeEvent(category));
    }

    /**
     * The detail screen receives the item's news_id and share_url as extras.
     */
    public void onContentClick(View view) {
        NewsListItem item = (NewsListItem) view.getTag();
        Intent intent = new Intent(getActivity(), NewsDetailActivity.class);
        intent.putExtra("news_id", item.getNews_id());
        intent.putExtra("share_url", item.getShare_url());
        startActivity(intent);
    }

    public void onAdvClick(View view) {
        Advertisement item = (Advertisement) view.getTag();
        goBrowser(item.getLink());
    }

    @Override
    public void onGetListSuccess(List<NewsListItem> lists) {
        mAdapter.addList(lists);
    }

    @Override
    public void onGetBannerList(final List<Advertisement> bannerList) {
        // Only one or two banner entries fill the adapter's ad slots; with three or more, neither
        // slot is set, though the list is still told to redraw. A null or empty list changes
        // nothing.
        if (null != bannerList && bannerList.size() > 0) {
            if (bannerList.size() == 1) {
                mAdapter.setAdv1(bannerList.get(0));
            }
            if (bannerList.size() == 2) {
                mAdapter.setAdv1(bannerList.get(0));
                mAdapter.setAdv2(bannerList.get(1));
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onGetTextList(List<Advertisement> textList) {
        // Replaces the text ads rather than appending them, in the list and in the header.
        mTextList.clear();
        mTextList.addAll(textList);
        mTextAdv.removeAllViews();
        // Each row captures its own item, so a click opens that ad's link; the rows are built from
        // the saved copy, not from the caller's list.
        for (final Advertisement item : mTextList) {
            View row = LayoutInflater.from(getActivity()).inflate(R.layout.item_news_detail_adv, null);
            ((TextView) row.findViewById(R.id.text_adv)).setText(item.getTitle());
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goBrowser(item.getLink());
                }
            });
            mTextAdv.addView(row);
        }
    }

    @Override
    public void onGetFocusList(List<Advertisement> focusList) {
        if (null != focusList && focusList.size() > 0) {
            // The ads are copied into a fresh list, which the new pager adapter keeps.
            List<Advertisement> adList = new ArrayList<>();
            adList.addAll(focusList);
            mPager.setVisibility(View.VISIBLE);
            // A new adapter is built on each call. Every page is a frame holding the ad image
            // stretched to fit, with the ad's mark image pinned bottom-left; Picasso loads both
            // and tags them with the activity.
            mPagerAdapter = new AutoScrollViewPagerAdapter<Advertisement>() {
                @Override
                public View bindView(final Advertisement entity) {
                    FrameLayout view = new FrameLayout(getActivity());
                    ImageView image = new ImageView(getActivity());
                    image.setScaleType(ImageView.ScaleType.FIT_XY);
                    image.setTag(entity);
                    image.setOnClickListener(advertiseClickListener);
                    Picasso.with(getActivity())
                            .load(PicassoHelper.parseUrl(entity.getImage()))
                            .tag(getActivity())
                            .into(image);
                    view.addView(image);

                    ImageView markView = new ImageView(getActivity());
                    Picasso.with(getActivity())
                            .load(PicassoHelper.parseUrl(entity.getAdmarkurl()))
                            .tag(getActivity())
                            .into(markView);
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.WRAP_CONTENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT);
                    params.gravity = Gravity.LEFT | Gravity.BOTTOM;
                    view.addView(markView, params);
                    return view;
                }
            };
            mPagerAdapter.updateData(adList);
            mPager.setAdapter(mPagerAdapter);
            // Starts at the largest multiple of the ad count not above 500, so position % size is
            // 0 and the first ad lines up with the first dot: 4 ads give 500, and 3 ads give 498.
            mPager.setCurrentItem(500 - 500 % adList.size());
            mPager.setStopScrollWhenTouch(true);
            mIndicator.init(adList.size());
            // A single ad stays still; auto scroll starts only with two or more ads.
            if (adList.size() > 1) {
                mPager.startAutoScroll();
            }
        }
    }

    @Override
    public void onEnd() {
        binding.refresh.setRefreshing(false);
    }

    /**
     * Null or empty links are ignored; otherwise an ACTION_VIEW intent lets the system pick an app
     * for the URL.
     */
    private void goBrowser(String url) {
        if (!TextUtils.isEmpty(url)) {
            Intent intent = new Intent();
            intent.setData(Uri.parse(url));
            intent.setAction(Intent.ACTION_VIEW);
            startActivity(intent);
        }
    }
}
