/*
 * Shows one category's news list under a swipe-refresh layout, with an auto-scrolling ad banner
 * added to the list as a header. onViewCreated maps the tab position to a news category and an ad
 * category, wires the listeners and creates the model. A refresh runs at once for tab 0 and on
 * first visibility for the other tabs; it asks the model for page 0 of news and for the banner
 * ads. The model answers through onSuccess, onGetFocusList and onError. Those callbacks update the
 * shared page counter, the adapter and the refresh layout's refreshing, loading and has-more
 * states.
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
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.squareup.picasso.Picasso;
import com.fenbenex.stockstarnews.R;
import com.fenbenex.stockstarnews.activity.NewsDetailActivity;
import com.fenbenex.stockstarnews.adapter.MyBaseAdapter;
import com.fenbenex.stockstarnews.bean.Advertisement;
import com.fenbenex.stockstarnews.bean.NewsListItem;
import com.fenbenex.stockstarnews.constants.Flag.NewsCategory;
import com.fenbenex.stockstarnews.databinding.FragmentNewsTabBinding;
import com.fenbenex.stockstarnews.event.PageChangeEvent;
import com.fenbenex.stockstarnews.model.impl.NewsTabModelImpl;
import com.fenbenex.stockstarnews.model.listener.OnNewsTabSuccessListener;
import com.fenbenex.stockstarnews.utils.PicassoHelper;
import com.fenbenex.stockstarnews.utils.RxBus;
import com.fenbenex.stockstarnews.views.DotGroup;
import com.fenbenex.stockstarnews.views.LoadMoreLayout;
import com.fenbenex.stockstarnews.views.autoviewpager.AutoScrollViewPager;
import com.fenbenex.stockstarnews.views.autoviewpager.AutoScrollViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * One news tab. The tab position picks the news category and the banner ad category. Tab 0 loads
 * as soon as its view exists; the other tabs load the first time each view of theirs is visible.
 */
public class NewsTabFragment extends BaseFragment implements OnNewsTabSuccessListener {

    /**
     * Argument key under which newInstance stores the tab position and onCreate reads it back.
     */
    private final static String POSITION = "position";
    /**
     * Rows asked for per request; a reply with fewer rows than this ends paging in onSuccess.
     */
    private final static int PAGE_SIZE = 20;
    private int position;
    private RelativeLayout mParent;
    private DotGroup mIndicator;
    private AutoScrollViewPagerAdapter<Advertisement> mPagerAdapter;
    private AutoScrollViewPager mPager;
    /**
     * Guards lazyLoad so that a view loads only on its first visibility.
     */
    private boolean isFirstLoad = true;
    private MyBaseAdapter mAdapter;
    /**
     * Page number the next loadMore asks for. onSuccess sets it to 0 after a refresh, then adds
     * one for each full reply, up to 4.
     */
    private int page = 1;
    /**
     * Runs the requests and calls back into this fragment; it is replaced in onViewCreated and
     * destroyed in onDetach.
     */
    private NewsTabModelImpl model;
    private String category;
    /**
     * Set only for positions 0 to 5; any other position leaves it as it was, which is null on a
     * new instance.
     */
    private String advCategory;
    private View header;
    FragmentNewsTabBinding binding;

    /**
     * The position goes into the arguments bundle, so onCreate can read it again when the
     * framework recreates the fragment.
     */
    public static NewsTabFragment newInstance(int position) {
        NewsTabFragment fragment = new NewsTabFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(POSITION, position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            position = getArguments().getInt(POSITION);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_news_tab, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initEmptyView(view);
        // A new view starts with an empty list, so it loads again when it is visible.
        isFirstLoad = true;
        // Positions outside 0 to 5 match no case below and keep this empty category.
        category = "";
        switch (position) {
            case 0:
                category = NewsCategory.HOT;
                advCategory = "Focus_351";
                break;
            case 1:
                category = NewsCategory.GOLD;
                advCategory = "Focus_352";
                break;
            case 2:
                category = NewsCategory.MAIN;
                advCategory = "Focus_353";
                break;
            case 3:
                category = NewsCategory.STOCK;
                advCategory = "Focus_354";
                break;
            case 4:
                category = NewsCategory.FINANCE;
                advCategory = "Focus_355";
                break;
            case 5:
                category = NewsCategory.COMPANY;
                advCategory = "Focus_356";
                break;
        }
        binding.refresh.setColorSchemeResources(R.color.color_refresh);
        // Pull-to-refresh reloads from page 0; the load-more callback requests the next page.
        binding.refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        binding.refresh.setOnLoadMoreListener(new LoadMoreLayout.OnLoadMoreListener() {
            @Override
            public void onLoad() {
                loadMore();
            }
        });
        binding.list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NewsListItem item = (NewsListItem) parent.getItemAtPosition(position);
                // The banner header and the footer rows hold no news.
                if (item == null) {
                    return;
                }
                Intent intent = new Intent(getActivity(), NewsDetailActivity.class);
                intent.putExtra("news_id", item.getNews_id());
                intent.putExtra("share_url", item.getShare_url());
                startActivity(intent);
            }
        });
        // Each new view gets a fresh adapter, so rows from an earlier view are not carried over.
        mAdapter = new MyBaseAdapter(getActivity());
        binding.list.setDivider(null);
        binding.list.setAdapter(mAdapter);
        // Destroys any model left from an earlier view before a new one replaces it.
        if (model != null) {
            model.onDestroy();
        }
        model = new NewsTabModelImpl(this);
        // Tab 0 loads at once. Posting to the layout's queue runs the refresh on the UI thread
        // after onViewCreated returns.
        if (position == 0) {
            binding.refresh.post(new Runnable() {
                @Override
                public void run() {
                    binding.refresh.setRefreshing(true);
                    refresh();
                }
            });
        } else if (getUserVisibleHint()) {
            // Made visible before onCreate read its position (the news tab opened on this
            // category), so the lazy load skipped then runs now.
            lazyLoad();
        }
        // The banner header is built for each view, inflated without a parent and then added to
        // the list as a header row.
        header = LayoutInflater.from(getActivity()).inflate(R.layout.header_home, null);
        mParent = header.findViewById(R.id.relative_parent);
        mPager = header.findViewById(R.id.viewpager);
        mIndicator = header.findViewById(R.id.indicator);
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The pager counts many virtual pages. The remainder by the real page count picks
                // the dot; for example, page 499 with 3 ads marks dot 1.
                position = position % mPagerAdapter.getRealPageCount();
                mIndicator.setCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // While the banner is being dragged or is settling, pull-to-refresh is off, so a
                // sideways swipe on the banner does not start a refresh.
                binding.refresh.setEnabled(state == ViewPager.SCROLL_STATE_IDLE);
            }
        });
        binding.list.addHeaderView(header);
    }

    /**
     * Called on each visibility change, possibly before the view exists; lazyLoad then does
     * nothing because binding is still null.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            onVisible();
        } else {
            onInvisible();
        }
    }

    /**
     * 当fragment可见时调用lazyLoad注意：把网络请求放在lazyLoad方法里，而不是onStart和onResume
     */
    protected void onVisible() {
        lazyLoad();
    }

    /**
     * Only the first visibility of a non-zero tab with a view triggers a load. Later visibility
     * changes return early, and reloads come from pull-to-refresh; a tab made visible before its
     * view exists loads from onViewCreated.
     */
    protected void lazyLoad() {
        if (position != 0 && binding != null) {
            if (isFirstLoad) {
                isFirstLoad = false;
            } else return;
            binding.refresh.post(new Runnable() {
                @Override
                public void run() {
                    binding.refresh.setRefreshing(true);
                    refresh();
                }
            });
        }
    }

    /**
     * Starts a full reload: it resets the load-more footer and asks for page 0 of news and for the
     * banner ads.
     */
    private void refresh() {
        binding.refresh.loadMoreInit();
        model.getNews(category, 0, PAGE_SIZE);
        model.getAdv(advCategory);
    }

    /**
     * Asks for the page held in the field page; that field only moves when onSuccess gets a full
     * page back.
     */
    private void loadMore() {
        binding.refresh.loadMoreInit();
        model.getNews(category, page, PAGE_SIZE);
    }

    /**
     * Rebuilds the banner on each ad reply; a null or empty list leaves the banner as it was.
     */
    @Override
    public void onGetFocusList(List<Advertisement> list) {
        if (list != null && list.size() > 0) {
            final List<Advertisement> adList = new ArrayList<>();
            adList.addAll(list);
            mPager.setVisibility(View.VISIBLE);
            // Each banner page is a frame holding the full-size ad image, which opens the ad link
            // on tap, with the ad-mark image at its bottom left.
            mPagerAdapter = new AutoScrollViewPagerAdapter<Advertisement>() {
                @Override
                public View bindView(Advertisement advertisement) {
                    FrameLayout layout = new FrameLayout(getActivity());
                    ImageView img = new ImageView(getActivity());
                    img.setScaleType(ImageView.ScaleType.FIT_XY);
                    img.setTag(advertisement);
                    img.setOnClickListener(advertiseClickListener);
                    Picasso.with(getActivity()).load(PicassoHelper.parseUrl(advertisement.getImage())).tag(getActivity()).into(img);
                    layout.addView(img);
                    ImageView adTag = new ImageView(getActivity());
                    Picasso.with(getActivity()).load(PicassoHelper.parseUrl(advertisement.getAdmarkurl())).tag(getActivity()).into(adTag);
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    params.gravity = Gravity.BOTTOM | Gravity.LEFT;
                    layout.addView(adTag, params);
                    return layout;
                }
            };
            mPagerAdapter.updateData(adList);
            mPager.setAdapter(mPagerAdapter);
            // Set the current item to the middle page so we can fling to both directions left and right
            final int MIDDLE = 500 - 500 % adList.size();
            mPager.setCurrentItem(MIDDLE);
            mPager.setStopScrollWhenTouch(true);
            mIndicator.init(adList.size());
            // A single ad stays still; with two or more ads the pager scrolls on its own.
            if (adList.size() > 1) {
                mPager.startAutoScroll();
            }
        }
    }

    protected void onInvisible() {
    }

    /**
     * Handles both refresh and load-more replies and tells them apart by the refresh layout's
     * state.
     */
    @Override
    public void onSuccess(List<NewsListItem> list) {
        // A refresh reply replaces the list: the adapter is emptied and paging restarts at 0
        // before the new rows are added.
        if (binding.refresh.isRefreshing()) {
            mAdapter.reset();
            page = 0;
            binding.refresh.setHasMore(true);
            binding.refresh.setRefreshing(false);
        }
        if (binding.refresh.isLoading()) {
            binding.refresh.setIsLoading(false);
        }
        // A null or empty reply shows the no-data message and image.
        if (list == null || list.size() == 0) {
            mTextEmpty.setText(R.string.no_data);
            mTextEmpty.setVisibility(View.VISIBLE);
            mImgEmpty.setVisibility(View.VISIBLE);
        } else {
            // The first non-empty reply after the empty view was shown hides it, restores the
            // default footer and sets the adapter again.
            if (mEmptyView.getVisibility() != View.GONE) {
                mEmptyView.setVisibility(View.GONE);
                binding.refresh.useDefaultFooter();
                binding.list.setAdapter(mAdapter);
            }
        }
        // Paging stops after a short page or once page has reached 4. After a refresh, page goes
        // from 0 to 1; full pages 1, 2 and 3 take it to 4; a full page 4 then ends paging, for
        // five pages and at most 100 rows.
        if (list != null && list.size() >= PAGE_SIZE && page < 4) {
            page++;
        } else {
            binding.refresh.setHasMore(false);
        }
        mAdapter.addList(list);
    }

    /**
     * Stops whichever indicator is running and shows the load-error text. Listed rows stay and
     * page is unchanged, so the next load-more asks for the same page.
     */
    @Override
    public void onError(int ret, String msg, Throwable tr) {
        if (binding.refresh.isRefreshing()) {
            binding.refresh.setRefreshing(false);
        }
        if (binding.refresh.isLoading()) {
            binding.refresh.setIsLoading(false);
        }
        mTextEmpty.setText(R.string.load_error);
        mTextEmpty.setVisibility(View.VISIBLE);
    }

    /**
     * mPager is created in onViewCreated, so these calls expect the view to exist when the
     * fragment resumes or pauses.
     */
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

    /**
     * Destroys the current model and stops the banner's auto scroll and page listener.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        model.onDestroy();
        mPager.stopAutoScroll();
        mPager.clearOnPageChangeListeners();
    }

    /**
     * Expects the view's tag to be a channel id string and posts it on the RxBus as a
     * PageChangeEvent.
     */
    public void onMoreClick(View view) {
        String channelId = (String) view.getTag();
        RxBus.getInstance().post(new PageChangeEvent(channelId));
    }

    /**
     * Opens the same detail screen as a list tap, but takes the news item from the clicked view's
     * tag.
     */
    public void onContentClick(View view) {
        NewsListItem tag = (NewsListItem) view.getTag();
        Intent intent = new Intent(getActivity(), NewsDetailActivity.class);
        intent.putExtra("news_id", tag.getNews_id());
        intent.putExtra("share_url", tag.getShare_url());
        startActivity(intent);
    }

    /**
     * Shared by every banner image; each image carries its Advertisement as its tag, set in
     * bindView.
     */
    private View.OnClickListener advertiseClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Advertisement tag = (Advertisement) v.getTag();
            goBrowser(tag.getLink());
        }
    };

    /**
     * Opens the link with an ACTION_VIEW intent; a null or empty link does nothing.
     */
    private void goBrowser(String src) {
        if (!TextUtils.isEmpty(src)) {
            Intent intent = new Intent();
            intent.setData(Uri.parse(src));
            intent.setAction(Intent.ACTION_VIEW);
            startActivity(intent);
        }
    }
}
