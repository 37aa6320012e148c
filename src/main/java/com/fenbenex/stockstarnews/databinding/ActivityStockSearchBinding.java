/*
 * Exposes the views of the activity_stock_search layout as public final fields and offers static
 * factories that either inflate that layout or attach to a view tree already inflated from it. The
 * overloads without a component argument fetch DataBindingUtil.getDefaultComponent() and forward
 * to the deprecated Object-typed overloads, which do the actual work through ViewDataBinding with
 * this layout's resource id. Callers read the views through the fields of the returned object
 * instead of calling findViewById.
 */
package com.fenbenex.stockstarnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

public abstract class ActivityStockSearchBinding extends android.databinding.ViewDataBinding {
  public final FrameLayout cover;
  public final EditText editStockSearch;
  public final ImageView imgDelete;
  public final TextView imgEmpty;
  public final ListView list;
  public final LinearLayout rlClearHistory;
  public final TextView textCancel;
  public final TextView tvClearAll;
  /**
   * Only subclasses call this, after they have located the views; each argument is stored as
   * given, so a null passed for a view leaves that field null for the object's whole life.
   * _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ActivityStockSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout cover, EditText editStockSearch, ImageView imgDelete, TextView imgEmpty, ListView list, LinearLayout rlClearHistory, TextView textCancel, TextView tvClearAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = cover;
    this.editStockSearch = editStockSearch;
    this.imgDelete = imgDelete;
    this.imgEmpty = imgEmpty;
    this.list = list;
    this.rlClearHistory = rlClearHistory;
    this.textCancel = textCancel;
    this.tvClearAll = tvClearAll;
  }
  public static ActivityStockSearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Supplies the process-wide default component, so callers that never set one still reach the
    // same inflation path as the four-argument overload.
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  public static ActivityStockSearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters and the caller must add the returned root view itself.
    return ((ActivityStockSearchBinding)android.databinding.ViewDataBinding.<ActivityStockSearchBinding>inflateInternal(inflater, com.fenbenex.stockstarnews.R.layout.activity_stock_search, root, attachToRoot, component)
      );
  }
  public static ActivityStockSearchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  public static ActivityStockSearchBinding inflate(LayoutInflater inflater, Object component) {
    // Passes a null parent and false, so the tree is attached nowhere and the root element's
    // layout parameters have no parent to be resolved against.
    return ((ActivityStockSearchBinding)android.databinding.ViewDataBinding.<ActivityStockSearchBinding>inflateInternal(inflater, com.fenbenex.stockstarnews.R.layout.activity_stock_search, null, false, component)
      );
  }
  public static ActivityStockSearchBinding bind(View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use {@link #bind(View)}.
   */
  @Deprecated
  public static ActivityStockSearchBinding bind(View view, Object component) {
    // Inflates nothing: it binds to an existing tree, passing the layout id so ViewDataBinding can
    // match the view with this layout.
    return ((ActivityStockSearchBinding)bind(component, view, com.fenbenex.stockstarnews.R.layout.activity_stock_search)
      );
  }
}
