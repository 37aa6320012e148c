package com.fenbenex.stockstarnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

/**
 * Holds the views of the fragment_openhu layout. Only the list view is exposed, and it is found
 * once when the binding is made.
 */
public abstract class FragmentOpenhuBinding extends android.databinding.ViewDataBinding {
  public final ListView list;
  /**
   * The list is passed already cast to ListView.
   */
  protected FragmentOpenhuBinding(Object _bindingComponent, View _root, int _localFieldCount, ListView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
  }
  /**
   * Uses the default binding component. With attachToRoot true, the view is added to root.
   */
  public static FragmentOpenhuBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  public static FragmentOpenhuBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    // Always inflates fragment_openhu, whatever root is passed.
    return ((FragmentOpenhuBinding)android.databinding.ViewDataBinding.<FragmentOpenhuBinding>inflateInternal(inflater, com.fenbenex.stockstarnews.R.layout.fragment_openhu, root, attachToRoot, component)
      );
  }
  /**
   * Inflates with no parent, so no container layout parameters apply.
   */
  public static FragmentOpenhuBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  public static FragmentOpenhuBinding inflate(LayoutInflater inflater, Object component) {
    return ((FragmentOpenhuBinding)android.databinding.ViewDataBinding.<FragmentOpenhuBinding>inflateInternal(inflater, com.fenbenex.stockstarnews.R.layout.fragment_openhu, null, false, component)
      );
  }
  /**
   * The view must be the root of an inflated fragment_openhu layout.
   */
  public static FragmentOpenhuBinding bind(View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use {@link #bind(View)}.
   */
  @Deprecated
  public static FragmentOpenhuBinding bind(View view, Object component) {
    return ((FragmentOpenhuBinding)bind(component, view, com.fenbenex.stockstarnews.R.layout.fragment_openhu)
      );
  }
}
