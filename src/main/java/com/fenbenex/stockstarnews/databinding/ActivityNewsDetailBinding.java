package com.fenbenex.stockstarnews.databinding;

import android.databinding.Bindable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenbenex.stockstarnews.activity.NewsDetailActivity;

/**
 * Holds the views of the activity_news_detail layout: the article WebView, the related news and
 * text-link ad containers, both banners, and the font, share and report buttons that call the
 * handlers.
 */
public abstract class ActivityNewsDetailBinding extends android.databinding.ViewDataBinding {
  public final LinearLayout advContainer;
  public final RelativeLayout bannerContainer;
  public final RelativeLayout bannerContainerTop;
  public final ImageView imgAdv;
  public final ImageView imgAdvLogo;
  public final ImageView imgAdvLogoTop;
  public final ImageView imgAdvTop;
  public final TextView imgFont;
  public final TextView imgReport;
  public final TextView imgShare;
  public final LinearLayout newsContainer;
  public final LinearLayout root;
  public final WebView web;
  @Bindable
  protected NewsDetailActivity mHandlers;
  /**
   * Several parameters share a type (four ImageViews, three TextViews, three LinearLayouts), so
   * their order must match the subclass call.
   */
  protected ActivityNewsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout advContainer, RelativeLayout bannerContainer, RelativeLayout bannerContainerTop, ImageView imgAdv, ImageView imgAdvLogo, ImageView imgAdvLogoTop, ImageView imgAdvTop, TextView imgFont, TextView imgReport, TextView imgShare, LinearLayout newsContainer, LinearLayout root, WebView web) {
    super(_bindingComponent, _root, _localFieldCount);
    this.advContainer = advContainer;
    this.bannerContainer = bannerContainer;
    this.bannerContainerTop = bannerContainerTop;
    this.imgAdv = imgAdv;
    this.imgAdvLogo = imgAdvLogo;
    this.imgAdvLogoTop = imgAdvLogoTop;
    this.imgAdvTop = imgAdvTop;
    this.imgFont = imgFont;
    this.imgReport = imgReport;
    this.imgShare = imgShare;
    this.newsContainer = newsContainer;
    this.root = root;
    this.web = web;
  }
  public abstract void setHandlers(NewsDetailActivity handlers);
  public NewsDetailActivity getHandlers() {
    return mHandlers;
  }
  public static ActivityNewsDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  public static ActivityNewsDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    return ((ActivityNewsDetailBinding)android.databinding.ViewDataBinding.<ActivityNewsDetailBinding>inflateInternal(inflater, com.fenbenex.stockstarnews.R.layout.activity_news_detail, root, attachToRoot, component)
      );
  }
  public static ActivityNewsDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  public static ActivityNewsDetailBinding inflate(LayoutInflater inflater, Object component) {
    return ((ActivityNewsDetailBinding)android.databinding.ViewDataBinding.<ActivityNewsDetailBinding>inflateInternal(inflater, com.fenbenex.stockstarnews.R.layout.activity_news_detail, null, false, component)
      );
  }
  public static ActivityNewsDetailBinding bind(View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use {@link #bind(View)}.
   */
  @Deprecated
  public static ActivityNewsDetailBinding bind(View view, Object component) {
    return ((ActivityNewsDetailBinding)bind(component, view, com.fenbenex.stockstarnews.R.layout.activity_news_detail)
      );
  }
}
