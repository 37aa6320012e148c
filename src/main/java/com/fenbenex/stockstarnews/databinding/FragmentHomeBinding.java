package com.fenbenex.stockstarnews.databinding;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Holds the views of the fragment_home layout: the search entry and the news list inside a
 * SwipeRefreshLayout.
 */
public abstract class FragmentHomeBinding extends android.databinding.ViewDataBinding {
  public final ListView list;
  public final SwipeRefreshLayout refresh;
  public final TextView search;
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, ListView list, SwipeRefreshLayout refresh, TextView search) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.refresh = refresh;
    this.search = search;
  }
  public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    return ((FragmentHomeBinding)android.databinding.ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, com.fenbenex.stockstarnews.R.layout.fragment_home, root, attachToRoot, component)
      );
  }
  public static FragmentHomeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  public static FragmentHomeBinding inflate(LayoutInflater inflater, Object component) {
    return ((FragmentHomeBinding)android.databinding.ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, com.fenbenex.stockstarnews.R.layout.fragment_home, null, false, component)
      );
  }
  public static FragmentHomeBinding bind(View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use {@link #bind(View)}.
   */
  @Deprecated
  public static FragmentHomeBinding bind(View view, Object component) {
    return ((FragmentHomeBinding)bind(component, view, com.fenbenex.stockstarnews.R.layout.fragment_home)
      );
  }
}
