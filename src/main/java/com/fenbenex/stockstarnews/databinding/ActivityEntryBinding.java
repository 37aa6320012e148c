package com.fenbenex.stockstarnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * Holds the views of the activity_entry layout: the fragment container and the five bottom tabs.
 */
public abstract class ActivityEntryBinding extends android.databinding.ViewDataBinding {
  public final FrameLayout container;
  public final RadioButton radioHome;
  public final RadioButton radioMarket;
  public final RadioButton radioNews;
  public final RadioButton radioOpen;
  public final RadioButton radioSet;
  public final RadioGroup radiogroupBottomBar;
  /**
   * Five of these parameters are RadioButtons, so their order must match the subclass call.
   */
  protected ActivityEntryBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container, RadioButton radioHome, RadioButton radioMarket, RadioButton radioNews, RadioButton radioOpen, RadioButton radioSet, RadioGroup radiogroupBottomBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.radioHome = radioHome;
    this.radioMarket = radioMarket;
    this.radioNews = radioNews;
    this.radioOpen = radioOpen;
    this.radioSet = radioSet;
    this.radiogroupBottomBar = radiogroupBottomBar;
  }
  public static ActivityEntryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  public static ActivityEntryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    return ((ActivityEntryBinding)android.databinding.ViewDataBinding.<ActivityEntryBinding>inflateInternal(inflater, com.fenbenex.stockstarnews.R.layout.activity_entry, root, attachToRoot, component)
      );
  }
  public static ActivityEntryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  public static ActivityEntryBinding inflate(LayoutInflater inflater, Object component) {
    return ((ActivityEntryBinding)android.databinding.ViewDataBinding.<ActivityEntryBinding>inflateInternal(inflater, com.fenbenex.stockstarnews.R.layout.activity_entry, null, false, component)
      );
  }
  public static ActivityEntryBinding bind(View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use {@link #bind(View)}.
   */
  @Deprecated
  public static ActivityEntryBinding bind(View view, Object component) {
    return ((ActivityEntryBinding)bind(component, view, com.fenbenex.stockstarnews.R.layout.activity_entry)
      );
  }
}
