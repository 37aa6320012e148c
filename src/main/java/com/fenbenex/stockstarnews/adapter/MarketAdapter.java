/*
 * Holds any list of items for a sticky-header list. Each row inflates the layout given at
 * construction through data binding and receives its item in the binding variable variableId.
 * reset and addList change the list and redraw. Every position has header id 0, so one header from
 * header_market_rank is shared by all rows.
 */
package com.fenbenex.stockstarnews.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.fenbenex.stockstarnews.R;
import com.fenbenex.stockstarnews.sticky.StickyListHeadersAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the given binding layout, each bound to its item through variableId. All rows share one
 * sticky header with the column titles.
 */
public class MarketAdapter extends BaseAdapter implements StickyListHeadersAdapter {
    private LayoutInflater mInflater;
    private int layoutId;
    private int variableId;
    /**
     * Typed as Object so any bean can be shown; the layout's variable decides which fields are
     * read.
     */
    private List<Object> mList = new ArrayList<>();

    public MarketAdapter(Context context, int layoutId, int variableId) {
        mInflater = LayoutInflater.from(context);
        this.layoutId = layoutId;
        this.variableId = variableId;
    }

    public void reset() {
        mList.clear();
        notifyDataSetChanged();
    }

    /**
     * A null list adds nothing but still redraws.
     */
    public void addList(List<?> list) {
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewDataBinding binding;
        if (convertView == null) {
            binding = DataBindingUtil.inflate(mInflater, layoutId, parent, false);
        } else {
            // A recycled row carries its binding, so it is fetched instead of inflating again;
            // this needs convertView to come from this adapter's layout.
            binding = DataBindingUtil.getBinding(convertView);
        }
        // variableId must be the BR id of a variable declared in layoutId for the item to reach
        // the row.
        binding.setVariable(variableId, mList.get(position));
        // Applies the new item at once, so a recycled row is not drawn with its previous item.
        binding.executePendingBindings();
        return binding.getRoot();
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.header_market_rank, parent, false);
        }
        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        // A single id makes the list treat all rows as one section under one header.
        return 0;
    }
}
