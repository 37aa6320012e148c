package com.fenbenex.stockstarnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Binding of the activity_web layout, which exposes no views besides its root.
 */
public abstract class ActivityWebBinding extends android.databinding.ViewDataBinding {
  protected ActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
  public static ActivityWebBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  public static ActivityWebBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    return ((ActivityWebBinding)android.databinding.ViewDataBinding.<ActivityWebBinding>inflateInternal(inflater, com.fenbenex.stockstarnews.R.layout.activity_web, root, attachToRoot, component)
      );
  }
  public static ActivityWebBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  public static ActivityWebBinding inflate(LayoutInflater inflater, Object component) {
    return ((ActivityWebBinding)android.databinding.ViewDataBinding.<ActivityWebBinding>inflateInternal(inflater, com.fenbenex.stockstarnews.R.layout.activity_web, null, false, component)
      );
  }
  public static ActivityWebBinding bind(View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use {@link #bind(View)}.
   */
  @Deprecated
  public static ActivityWebBinding bind(View view, Object component) {
    return ((ActivityWebBinding)bind(component, view, com.fenbenex.stockstarnews.R.layout.activity_web)
      );
  }
}
