package com.fenbenex.stockstarnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Holds the views of the activity_share layout: the bottom panel's share and cancel buttons.
 */
public abstract class ActivityShareBinding extends android.databinding.ViewDataBinding {
  public final TextView cancel;
  public final TextView share;
  protected ActivityShareBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView cancel, TextView share) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.share = share;
  }
  public static ActivityShareBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  public static ActivityShareBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    return ((ActivityShareBinding)android.databinding.ViewDataBinding.<ActivityShareBinding>inflateInternal(inflater, com.fenbenex.stockstarnews.R.layout.activity_share, root, attachToRoot, component)
      );
  }
  public static ActivityShareBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  public static ActivityShareBinding inflate(LayoutInflater inflater, Object component) {
    return ((ActivityShareBinding)android.databinding.ViewDataBinding.<ActivityShareBinding>inflateInternal(inflater, com.fenbenex.stockstarnews.R.layout.activity_share, null, false, component)
      );
  }
  public static ActivityShareBinding bind(View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use {@link #bind(View)}.
   */
  @Deprecated
  public static ActivityShareBinding bind(View view, Object component) {
    return ((ActivityShareBinding)bind(component, view, com.fenbenex.stockstarnews.R.layout.activity_share)
      );
  }
}
