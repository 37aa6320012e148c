package com.fenbenex.stockstarnews.databinding;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Holds the views of the fragment_news layout: a TabLayout with the ViewPager whose pages it
 * shows. Both views are found once when the binding is made.
 */
public abstract class FragmentNewsBinding extends android.databinding.ViewDataBinding {
  public final TabLayout tabs;
  public final ViewPager viewpager;
  /**
   * The tabs argument comes before viewpager. Both are passed already cast.
   */
  protected FragmentNewsBinding(Object _bindingComponent, View _root, int _localFieldCount, TabLayout tabs, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabs = tabs;
    this.viewpager = viewpager;
  }
  /**
   * Uses the default binding component. With attachToRoot true, the view is added to root.
   */
  public static FragmentNewsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  public static FragmentNewsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    // Always inflates fragment_news, whatever root is given.
    return ((FragmentNewsBinding)android.databinding.ViewDataBinding.<FragmentNewsBinding>inflateInternal(inflater, com.fenbenex.stockstarnews.R.layout.fragment_news, root, attachToRoot, component)
      );
  }
  /**
   * Inflates with no parent, so no container layout parameters apply.
   */
  public static FragmentNewsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  public static FragmentNewsBinding inflate(LayoutInflater inflater, Object component) {
    return ((FragmentNewsBinding)android.databinding.ViewDataBinding.<FragmentNewsBinding>inflateInternal(inflater, com.fenbenex.stockstarnews.R.layout.fragment_news, null, false, component)
      );
  }
  /**
   * The view must be the root of an inflated fragment_news layout.
   */
  public static FragmentNewsBinding bind(View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use {@link #bind(View)}.
   */
  @Deprecated
  public static FragmentNewsBinding bind(View view, Object component) {
    return ((FragmentNewsBinding)bind(component, view, com.fenbenex.stockstarnews.R.layout.fragment_news)
      );
  }
}
