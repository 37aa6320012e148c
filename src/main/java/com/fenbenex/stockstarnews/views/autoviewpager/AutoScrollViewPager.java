/*
 * Advances a ViewPager one page every INTERVAL milliseconds, using a Handler on the thread that
 * created the view. isAutoScroll records that scrolling was started, so onPause can cancel the
 * pending step while onResume restarts it. A touch can also hold the timer off. schedule removes
 * the pending task before posting, so at most one step waits at a time.
 */
package com.fenbenex.stockstarnews.views.autoviewpager;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager that moves to the next page every few seconds once startAutoScroll is called.
 */
public class AutoScrollViewPager extends ViewPager {
    private static final int INTERVAL = 4000;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the view.
     */
    private final Handler mHandler = new Handler();
    private boolean isAutoScroll;
    private boolean stopScrollWhenTouch;

    private final Runnable mScrollTask = new Runnable() {
        @Override
        public void run() {
            // It stops at the last page rather than wrapping but keeps reposting itself every 4000
            // ms until stopped; with 3 pages it goes 0, 1, 2 and then only ticks.
            if (getAdapter() != null && getCurrentItem() + 1 < getAdapter().getCount()) {
                setCurrentItem(getCurrentItem() + 1, true);
            }
            mHandler.postDelayed(this, INTERVAL);
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAutoScroll() {
        isAutoScroll = true;
        schedule();
    }

    public void stopAutoScroll() {
        isAutoScroll = false;
        mHandler.removeCallbacks(mScrollTask);
    }

    public void setStopScrollWhenTouch(boolean stopScrollWhenTouch) {
        this.stopScrollWhenTouch = stopScrollWhenTouch;
    }

    public void onResume() {
        if (isAutoScroll) {
            schedule();
        }
    }

    public void onPause() {
        mHandler.removeCallbacks(mScrollTask);
    }

    private void schedule() {
        mHandler.removeCallbacks(mScrollTask);
        mHandler.postDelayed(mScrollTask, INTERVAL);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // When both flags are set, a finger down cancels the pending step, and lifting or
        // cancelling starts a full new wait, so the page does not change while held.
        if (stopScrollWhenTouch && isAutoScroll) {
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                mHandler.removeCallbacks(mScrollTask);
            } else if (ev.getActionMasked() == MotionEvent.ACTION_UP
                    || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                schedule();
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
