/*
 * Declares the typed handle for R.layout.layout_up_down. It exposes the stock name TextView and
 * two variables, an IndexNumber and a text color string. The static inflate and bind methods pass
 * the layout id to the data binding library, which returns the concrete subclass. Callers then set
 * the variables through the abstract setters.
 */
package com.fenbenex.stockstarnews.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenbenex.stockstarnews.R;
import com.fenbenex.stockstarnews.bean.IndexNumber;

public abstract class LayoutUpDownBinding extends ViewDataBinding {
  public final TextView tvUpdownStockname;

  /**
   * getIndexnumber returns this field as stored; it is null until setIndexnumber runs.
   */
  @Bindable
  protected IndexNumber mIndexnumber;

  /**
   * getTextcolor returns whatever setTextcolor last stored, null by default.
   */
  @Bindable
  protected String mTextcolor;

  protected LayoutUpDownBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvUpdownStockname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvUpdownStockname = tvUpdownStockname;
  }

  public abstract void setIndexnumber(IndexNumber indexnumber);

  public IndexNumber getIndexnumber() {
    return mIndexnumber;
  }

  public abstract void setTextcolor(String textcolor);

  public String getTextcolor() {
    return mTextcolor;
  }

  /**
   * Inflates under root with the default component; when attachToRoot is false the view is created
   * but not added to root.
   */
  public static LayoutUpDownBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutUpDownBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<LayoutUpDownBinding>inflateInternal(inflater, R.layout.layout_up_down, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent container, passing null and false.
   */
  public static LayoutUpDownBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutUpDownBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<LayoutUpDownBinding>inflateInternal(inflater, R.layout.layout_up_down, null, false, component);
  }

  /**
   * Wraps a view already inflated from layout_up_down instead of creating one.
   */
  public static LayoutUpDownBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutUpDownBinding bind(View view, Object component) {
    return (LayoutUpDownBinding)bind(component, view, R.layout.layout_up_down);
  }
}
