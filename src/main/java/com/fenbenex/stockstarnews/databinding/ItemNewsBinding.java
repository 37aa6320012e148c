/*
 * Declares the typed view handle for the R.layout.item_news row. It exposes three views from that
 * layout and the NewsListItem variable. Its static inflate and bind methods pass the layout id to
 * the data binding library, which returns the concrete subclass. Callers inflate or bind first,
 * then call setItem to fill the row.
 */
package com.fenbenex.stockstarnews.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.fenbenex.stockstarnews.R;
import com.fenbenex.stockstarnews.bean.NewsListItem;

public abstract class ItemNewsBinding extends ViewDataBinding {
  public final LinearLayout advParent;

  public final LinearLayout content;

  public final View dashed;

  /**
   * Only the subclass's setItem writes this field, and getItem returns it as stored, so it is null
   * until setItem runs.
   */
  @Bindable
  protected NewsListItem mItem;

  protected ItemNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout advParent, LinearLayout content, View dashed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.advParent = advParent;
    this.content = content;
    this.dashed = dashed;
  }

  public abstract void setItem(NewsListItem item);

  public NewsListItem getItem() {
    return mItem;
  }

  /**
   * Inflates the layout under root with the default binding component; attachToRoot decides
   * whether the new view is also added to root.
   */
  public static ItemNewsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemNewsBinding>inflateInternal(inflater, R.layout.item_news, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent container by passing null and false to the four-argument form.
   */
  public static ItemNewsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewsBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ItemNewsBinding>inflateInternal(inflater, R.layout.item_news, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_news instead of inflating a new one.
   */
  public static ItemNewsBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewsBinding bind(View view, Object component) {
    return (ItemNewsBinding)bind(component, view, R.layout.item_news);
  }
}
