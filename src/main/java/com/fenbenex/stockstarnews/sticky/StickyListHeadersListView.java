/*
 * Lets a StickyListHeadersAdapter supply section headers to a ListView. setAdapter wraps the
 * adapter in WrapperAdapter, whose rows stack a header view over the item view at the first row of
 * each run of equal header ids. dispatchDraw then paints a separate header view for the first
 * visible row, over the drawn rows at the top padding edge. The pinned header is fetched from the
 * adapter again only when the top row's header id changes, and setAdapter drops it so a new
 * adapter builds its own.
 */
package com.fenbenex.stockstarnews.sticky;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

/**
 * ListView whose adapter rows carry their header id's header view above the first row of each run,
 * and which keeps the header of the top row pinned at the top.
 */
public class StickyListHeadersListView extends ListView {
    private StickyListHeadersAdapter mAdapter;
    private View mHeader;
    private long mHeaderId;

    public StickyListHeadersListView(Context context) {
        super(context);
    }

    public StickyListHeadersListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickyListHeadersListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdapter(StickyListHeadersAdapter adapter) {
        mAdapter = adapter;
        mHeader = null;
        super.setAdapter(new WrapperAdapter(adapter));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // getFirstVisiblePosition counts views added with addHeaderView, so they are subtracted to
        // get an adapter position; while such a view is on top the result is negative and nothing
        // is pinned.
        int position = getFirstVisiblePosition() - getHeaderViewsCount();
        if (mAdapter == null || position < 0 || position >= mAdapter.getCount()) {
            return;
        }
        long id = mAdapter.getHeaderId(position);
        // The pinned view is fetched again only when the top row belongs to a run with another
        // header id, and the old view is passed back for reuse.
        if (mHeader == null || id != mHeaderId) {
            mHeader = mAdapter.getHeaderView(position, mHeader, this);
            mHeaderId = id;
        }
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        // The header is never added to the hierarchy and gets no layout pass, so it is measured
        // here at the list's inner width with free height and laid out at its own origin.
        mHeader.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        mHeader.layout(0, 0, width, mHeader.getMeasuredHeight());
        // Drawing after super.dispatchDraw puts the header over the rows; the translation moves it
        // inside the padding, and save/restore keeps the offset from reaching later drawing.
        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop());
        mHeader.draw(canvas);
        canvas.restore();
    }

    private static class WrapperView extends LinearLayout {
        View header;
        View item;

        WrapperView(Context context) {
            super(context);
            setOrientation(VERTICAL);
        }
    }

    private static class WrapperAdapter extends BaseAdapter {
        private final StickyListHeadersAdapter mDelegate;

        WrapperAdapter(StickyListHeadersAdapter delegate) {
            mDelegate = delegate;
        }

        @Override
        public int getCount() {
            return mDelegate.getCount();
        }

        @Override
        public Object getItem(int position) {
            return mDelegate.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return mDelegate.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return mDelegate.hasStableIds();
        }

        @Override
        public boolean isEnabled(int position) {
            return mDelegate.isEnabled(position);
        }

        /**
         * Observers go straight to the delegate, so its notifyDataSetChanged refreshes the list.
         */
        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            mDelegate.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            mDelegate.unregisterDataSetObserver(observer);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is cast to WrapperView, which holds because this adapter creates
            // every row it returns.
            WrapperView row = convertView == null ? new WrapperView(parent.getContext()) : (WrapperView) convertView;
            row.item = mDelegate.getView(position, row.item, row);
            // Children are cleared each time because a recycled row may hold a header it no longer
            // needs.
            row.removeAllViews();
            // Example: header ids 5, 5, 7 give headers on rows 0 and 2 only.
            if (position == 0 || mDelegate.getHeaderId(position) != mDelegate.getHeaderId(position - 1)) {
                // row.header is kept while unused, ready for reuse when the row later starts a
                // run.
                row.header = mDelegate.getHeaderView(position, row.header, row);
                row.addView(row.header);
            }
            row.addView(row.item);
            return row;
        }
    }
}
