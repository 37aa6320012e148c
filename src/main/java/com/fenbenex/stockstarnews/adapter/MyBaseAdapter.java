/*
 * Adapter of NewsListItem rows for a paged news list: addList appends a page, reset empties the
 * list before a reload, and getView binds each row through ItemNewsBinding, reusing the binding a
 * recycled row carries.
 */
package com.fenbenex.stockstarnews.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.fenbenex.stockstarnews.R;
import com.fenbenex.stockstarnews.bean.NewsListItem;
import com.fenbenex.stockstarnews.databinding.ItemNewsBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * News rows of item_news. Pages are appended by addList; reset empties the list.
 */
public class MyBaseAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private List<NewsListItem> mList = new ArrayList<>();

    public MyBaseAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    public void reset() {
        mList.clear();
        notifyDataSetChanged();
    }

    public void addList(List<NewsListItem> list) {
        // A null page adds nothing and only redraws.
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
    public NewsListItem getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemNewsBinding binding;
        if (convertView == null) {
            binding = DataBindingUtil.inflate(mInflater, R.layout.item_news, parent, false);
        } else {
            binding = DataBindingUtil.getBinding(convertView);
        }
        binding.setItem(mList.get(position));
        // Set on every bind, since this adapter never fills the advert part of item_news.
        binding.advParent.setVisibility(View.GONE);
        // Applies the item now, so a recycled row does not show the previous one while drawn.
        binding.executePendingBindings();
        return binding.getRoot();
    }
}
