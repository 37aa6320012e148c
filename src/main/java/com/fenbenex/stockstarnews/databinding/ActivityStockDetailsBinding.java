package com.fenbenex.stockstarnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * Holds the views of the activity_stock_details layout: the quote page and its loading bar.
 */
public abstract class ActivityStockDetailsBinding extends android.databinding.ViewDataBinding {
  public final ProgressBar progressbar;
  public final WebView webView;
  protected ActivityStockDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar progressbar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressbar = progressbar;
    this.webView = webView;
  }
  public static ActivityStockDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  public static ActivityStockDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    return ((ActivityStockDetailsBinding)android.databinding.ViewDataBinding.<ActivityStockDetailsBinding>inflateInternal(inflater, com.fenbenex.stockstarnews.R.layout.activity_stock_details, root, attachToRoot, component)
      );
  }
  public static ActivityStockDetailsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  public static ActivityStockDetailsBinding inflate(LayoutInflater inflater, Object component) {
    return ((ActivityStockDetailsBinding)android.databinding.ViewDataBinding.<ActivityStockDetailsBinding>inflateInternal(inflater, com.fenbenex.stockstarnews.R.layout.activity_stock_details, null, false, component)
      );
  }
  public static ActivityStockDetailsBinding bind(View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use {@link #bind(View)}.
   */
  @Deprecated
  public static ActivityStockDetailsBinding bind(View view, Object component) {
    return ((ActivityStockDetailsBinding)bind(component, view, com.fenbenex.stockstarnews.R.layout.activity_stock_details)
      );
  }
}
