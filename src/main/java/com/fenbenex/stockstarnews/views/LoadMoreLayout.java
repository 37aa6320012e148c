/*
 * Adds load-more paging to a ListView held inside a swipe-to-refresh layout. After inflation the
 * list is taken as the second child and given a scroll listener. When scrolling comes to rest with
 * the last row in view and auto-loading is on, a request goes to the OnLoadMoreListener. The
 * mIsLoading and mHasMore flags gate every request, so no load starts during another load, during
 * a refresh or after the data is exhausted. The caller ends each load with setIsLoading(false),
 * loadMoreError() or setHasMore(false). useDefaultFooter() adds an optional footer that shows this
 * state and retries on tap.
 */
package com.fenbenex.stockstarnews.views;

import android.content.Context;
import android.graphics.PorterDuff;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenbenex.stockstarnews.R;

public class LoadMoreLayout extends SwipeRefreshLayout {
    private ListView mListView;
    private View mFooterView;

    private boolean mIsLoading;
    private boolean mHasMore = true;
    private boolean mAutoLoadMore = true;

    private TextView mText;
    private ProgressBar mProgressBar;

    private AbsListView.OnScrollListener mOnScrollListener;
    private OnLoadMoreListener mLoadMoreListener;

    public LoadMoreLayout(Context context) {
        this(context, null);
    }

    public LoadMoreLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Index 1 skips the progress circle that SwipeRefreshLayout adds as its own child when it
        // is built, so this is the first child declared in the layout XML. It must be a ListView
        // or the cast fails.
        mListView = (ListView) getChildAt(1);
        init();
    }

    /**
     * Call only after inflation, because it needs mListView. loadMoreInit, loadMoreFinish and
     * loadMoreError change nothing on screen until this has set mText and mProgressBar.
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

        // A tap on the footer asks for a load even when auto-loading is off, which also lets the
        // user retry after loadMoreError. The same guards still apply.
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
                // Waiting for the idle state means a fling through the end asks once, when it
                // settles, instead of on every scroll frame.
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
                // True once the last visible row reaches the last index. With 10 rows, first
                // visible 6 and 4 visible, 10 > 9 holds. ListView counts header and footer views
                // in totalItemCount.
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
        // The flag is set before the callback, so a trigger during onLoad is ignored. It stays set
        // until the caller clears it.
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
     * Passing true only reopens paging. It neither clears mIsLoading nor resets the footer text,
     * which loadMoreInit does.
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

    public void loadMoreError() {
        mIsLoading = false;
        if (mText != null && mProgressBar != null) {
            mText.setText(R.string.load_error);
            mProgressBar.setVisibility(View.GONE);
        }
    }
}
