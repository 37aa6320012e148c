/*
 * Extends ListAdapter with two per-position calls: one builds a header view, possibly reusing
 * convertView, and one returns that row's header id.
 */
package com.fenbenex.stockstarnews.sticky;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

/**
 * 粘性头部接口
 *
 */
public interface StickyListHeadersAdapter extends ListAdapter {

    public abstract View getHeaderView(final int position, final View convertView, final ViewGroup parent);

    public abstract long getHeaderId(final int position);

}
