/*
 * Exposes the views of the fragment_market_a layout, a swipe-to-refresh sticky-header list with an
 * empty-state block and a search entry, as public final fields. Static factories either inflate
 * that layout or bind to a tree already inflated from it. The overloads without a component fetch
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated Object-typed overloads,
 * which call ViewDataBinding with this layout's resource id.
 */
package com.fenbenex.stockstarnews.databinding;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenbenex.stockstarnews.sticky.StickyListHeadersListView;

public abstract class FragmentMarketABinding extends android.databinding.ViewDataBinding {
  public final ImageView emptyImg;
  public final TextView emptyText;
  public final LinearLayout linearEmpty;
  public final StickyListHeadersListView list;
  /**
   * Here refresh is a SwipeRefreshLayout and search a TextView, whereas FragmentMarketBinding uses
   * LoadMoreStockLayout and LinearLayout for its counterparts, so code written against one binding
   * cannot use the other's fields.
   */
  public final SwipeRefreshLayout refresh;
  public final RelativeLayout rlEnterStockSearch;
  public final TextView search;
  /**
   * Only subclasses call this; each view is stored as passed, so a null argument leaves that field
   * null permanently, and _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected FragmentMarketABinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView emptyImg, TextView emptyText, LinearLayout linearEmpty, StickyListHeadersListView list, SwipeRefreshLayout refresh, RelativeLayout rlEnterStockSearch, TextView search) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyImg = emptyImg;
    this.emptyText = emptyText;
    this.linearEmpty = linearEmpty;
    this.list = list;
    this.refresh = refresh;
    this.rlEnterStockSearch = rlEnterStockSearch;
    this.search = search;
  }
  public static FragmentMarketABinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers that never set one reach the same inflation path
    // as the four-argument overload.
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  public static FragmentMarketABinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the
    // returned root view itself; with true the tree is added to root.
    return ((FragmentMarketABinding)android.databinding.ViewDataBinding.<FragmentMarketABinding>inflateInternal(inflater, com.fenbenex.stockstarnews.R.layout.fragment_market_a, root, attachToRoot, component)
      );
  }
  public static FragmentMarketABinding inflate(LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  public static FragmentMarketABinding inflate(LayoutInflater inflater, Object component) {
    // Inflates with a null parent and false, so the tree stays detached and the root element's
    // layout parameters are not resolved against any parent.
    return ((FragmentMarketABinding)android.databinding.ViewDataBinding.<FragmentMarketABinding>inflateInternal(inflater, com.fenbenex.stockstarnews.R.layout.fragment_market_a, null, false, component)
      );
  }
  public static FragmentMarketABinding bind(View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use {@link #bind(View)}.
   */
  @Deprecated
  public static FragmentMarketABinding bind(View view, Object component) {
    // Binds to an existing tree instead of inflating, passing this layout's id so ViewDataBinding
    // can match the view with it.
    return ((FragmentMarketABinding)bind(component, view, com.fenbenex.stockstarnews.R.layout.fragment_market_a)
      );
  }
}
