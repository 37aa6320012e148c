/*
 * Exposes the views of the fragment_market layout, a sticky-header list inside a load-more
 * container with an empty-state block and a search entry, as public final fields. Static factories
 * inflate that layout or bind to a tree already inflated from it. Overloads without a component
 * fetch DataBindingUtil.getDefaultComponent() and forward to the deprecated Object-typed
 * overloads, which call ViewDataBinding with this layout's resource id.
 */
package com.fenbenex.stockstarnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenbenex.stockstarnews.sticky.StickyListHeadersListView;
import com.fenbenex.stockstarnews.views.LoadMoreStockLayout;

public abstract class FragmentMarketBinding extends android.databinding.ViewDataBinding {
  public final ImageView emptyImg;
  public final TextView emptyText;
  public final LinearLayout linearEmpty;
  public final StickyListHeadersListView list;
  public final LinearLayout rlEnterStockSearch;
  /**
   * Unlike FragmentMarketABinding, the refresh container here is LoadMoreStockLayout and both
   * rlEnterStockSearch and search are LinearLayout, so the two bindings' fields are not
   * interchangeable.
   */
  public final LoadMoreStockLayout sRefresh;
  public final LinearLayout search;
  /**
   * Only subclasses call this; views are stored as passed, so a null argument leaves its field
   * null for good, and _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected FragmentMarketBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView emptyImg, TextView emptyText, LinearLayout linearEmpty, StickyListHeadersListView list, LinearLayout rlEnterStockSearch, LoadMoreStockLayout sRefresh, LinearLayout search) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyImg = emptyImg;
    this.emptyText = emptyText;
    this.linearEmpty = linearEmpty;
    this.list = list;
    this.rlEnterStockSearch = rlEnterStockSearch;
    this.sRefresh = sRefresh;
    this.search = search;
  }
  public static FragmentMarketBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers that never set one share the four-argument
    // inflation path.
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  public static FragmentMarketBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // returned root view; with true the tree is added to root.
    return ((FragmentMarketBinding)android.databinding.ViewDataBinding.<FragmentMarketBinding>inflateInternal(inflater, com.fenbenex.stockstarnews.R.layout.fragment_market, root, attachToRoot, component)
      );
  }
  public static FragmentMarketBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  public static FragmentMarketBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates with a null parent and false, so the tree stays detached and the root element's
    // layout parameters have no parent to resolve against.
    return ((FragmentMarketBinding)android.databinding.ViewDataBinding.<FragmentMarketBinding>inflateInternal(inflater, com.fenbenex.stockstarnews.R.layout.fragment_market, null, false, component)
      );
  }
  public static FragmentMarketBinding bind(View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use {@link #bind(View)}.
   */
  @Deprecated
  public static FragmentMarketBinding bind(View view, Object component) {
    // Binds to an existing tree instead of inflating, passing this layout's id so ViewDataBinding
    // can match the view with it.
    return ((FragmentMarketBinding)bind(component, view, com.fenbenex.stockstarnews.R.layout.fragment_market)
      );
  }
}
