/*
 * Adds load-more paging to a StickyListHeadersListView that sits inside a swipe-to-refresh layout.
 * The list is found after inflation, and its scroll listener forwards every event to an optional
 * outer listener. It also notes whether the end is in view and, when scrolling stops there,
 * requests the next page through tryToPerformLoadMore. The mIsLoading and mHasMore flags are
 * shared between the scroll path, the footer tap and the public setters. A request fires only when
 * neither a load nor a refresh is running and more data remains. The host reports the outcome
 * through setIsLoading, setHasMore or loadMoreError.
 */
package com.fenbenex.stockstarnews.views;

import android.content.Context;
import android.graphics.PorterDuff;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenbenex.stockstarnews.R;
import com.fenbenex.stockstarnews.sticky.StickyListHeadersListView;

public class LoadMoreStockLayout extends SwipeRefreshLayout {
    private StickyListHeadersListView mListView;
    private View mFooterView;

    private boolean mIsLoading;
    private boolean mHasMore = true;
    private boolean mAutoLoadMore = true;

    private TextView mText;
    private ProgressBar mProgressBar;

    private AbsListView.OnScrollListener mOnScrollListener;
    private OnLoadMoreListener mLoadMoreListener;

    public LoadMoreStockLayout(Context context) {
        this(context, null);
        this.context = context;

    }

    public LoadMoreStockLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

    }

    private Context context;

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Child 0 is the refresh circle that SwipeRefreshLayout creates for itself, so the list is
        // the first child written in the layout XML.
        mListView = (StickyListHeadersListView) getChildAt(1);

        init();
    }


    /**
     * mListView must already be set, so this belongs after inflation. Without it the footer-state
     * methods below only change flags, because mText and mProgressBar stay null.
     */
    public void useDefaultFooter() {

        mFooterView = LayoutInflater.from(getContext()).inflate(R.layout.layout_footer_loadmore, null);
        if (mFooterView != null) {
            mListView.addFooterView(mFooterView);
        }
        mText = (TextView) mFooterView.findViewById(R.id.text);
        mProgressBar = (ProgressBar) mFooterView.findViewById(R.id.progressbar);
        int color = getContext().getResources().getColor(R.color.color_cccccc);
        mProgressBar.getIndeterminateDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);

        // Footer taps bypass mAutoLoadMore and serve as manual loading or as a retry after an
        // error.
        mFooterView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                tryToPerformLoadMore();
            }
        });


        loadMoreInit();
    }

    private void init() {
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {

            private boolean mIsEnd = false;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (mOnScrollListener != null) {
                    mOnScrollListener.onScrollStateChanged(view, scrollState);
                }
                // The end check from onScroll is acted on only when the list comes to rest, so one
                // settle gives one attempt.
                if (scrollState == SCROLL_STATE_IDLE && mIsEnd) {
                    onReachBottom();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                if (mOnScrollListener != null) {
                    mOnScrollListener.onScroll(view, firstVisibleItem, visibleItemCount,
                            totalItemCount);
                }
                // For example, 20 rows with rows 16 to 19 visible gives 16 + 4 = 20 > 19, so the
                // end counts as reached.
                mIsEnd = firstVisibleItem + visibleItemCount > totalItemCount - 1;
            }
        });
    }

    private void tryToPerformLoadMore() {
        if (mIsLoading || isRefreshing()) {
            return;
        }
        if (!mHasMore) {
            return;
        }
        // Marked as loading before onLoad runs, so further triggers are dropped until the host
        // clears the flag.
        mIsLoading = true;
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoad();
        }
    }

    private void onReachBottom() {
        if (mAutoLoadMore) {
            tryToPerformLoadMore();
        }
    }


    /**
     * if true, load more whenever lisview scroll to bottom
     */
    public void setAutoLoadMore(boolean autoLoadMore) {
        mAutoLoadMore = autoLoadMore;
    }

    public void setOnScrollListener(AbsListView.OnScrollListener l) {
        mOnScrollListener = l;
    }

    /**
     * Setting false also ends the current load and shows the finished text. Setting true leaves
     * the footer and mIsLoading unchanged.
     */
    public void setHasMore(boolean hasMore) {
        mHasMore = hasMore;
        if (!hasMore) {
            loadMoreFinish();
        }
    }


    /**
     * check current loadmore status
     */
    public boolean isLoading() {
        return mIsLoading;
    }

    public void setIsLoading(boolean isLoading) {
        mIsLoading = isLoading;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }


    public static interface OnLoadMoreListener {
        public void onLoad();
    }


    /**
     * reset footer to loading state
     */
    public void loadMoreInit() {
        mHasMore = true;
        if (mText != null && mProgressBar != null) {
            mText.setText(R.string.loading);
            mProgressBar.setVisibility(View.VISIBLE);
        }
    }

    private void loadMoreFinish() {
        mIsLoading = false;
        if (mText != null && mProgressBar != null) {
            mText.setText(R.string.load_finish);
            mProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Clears the loading flag so the next bottom reach or footer tap can retry, while mHasMore
     * stays as it was.
     */
    public void loadMoreError() {
        mIsLoading = false;
        if (mText != null && mProgressBar != null) {
            mText.setText(R.string.load_error);
            mProgressBar.setVisibility(View.GONE);
        }
    }
}
