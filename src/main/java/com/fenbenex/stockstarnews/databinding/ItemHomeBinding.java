/*
 * Data-binding class for the item_home layout. It holds the views the layout gives ids to, plus
 * the bindable item and handlers variables, and offers static factories to inflate the layout or
 * bind an existing view. The inflate and bind overloads without a component pass DataBindingUtil's
 * default component to the deprecated overloads. Those overloads inflate or bind against
 * R.layout.item_home. ItemHomeBindingImpl implements setItem and setHandlers and stores the values
 * in the protected fields that the getters return.
 */
package com.fenbenex.stockstarnews.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenbenex.stockstarnews.R;
import com.fenbenex.stockstarnews.bean.NewsListItem;
import com.fenbenex.stockstarnews.fragment.HomeFragment;

/**
 * Binding for R.layout.item_home: the observed item fills title and time, and handlers receives
 * the more, content and ad clicks.
 */
public abstract class ItemHomeBinding extends ViewDataBinding {
  public final LinearLayout advParent;

  public final TextView category;

  public final LinearLayout content;

  public final View dashed;

  public final ImageView imgAdv;

  public final ImageView imgAdvLogo;

  public final View lineblack;

  public final TextView more;

  public final LinearLayout top;

  /**
   * Returned by getItem and written by the subclass's setItem, which also registers for the item's
   * property changes.
   */
  @Bindable
  protected NewsListItem mItem;

  @Bindable
  protected HomeFragment mHandlers;

  /**
   * The views arrive already found by the subclass from its bindings array; _localFieldCount is
   * the number of observable values the subclass watches, one for this layout.
   */
  protected ItemHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout advParent, TextView category, LinearLayout content, View dashed,
      ImageView imgAdv, ImageView imgAdvLogo, View lineblack, TextView more, LinearLayout top) {
    super(_bindingComponent, _root, _localFieldCount);
    this.advParent = advParent;
    this.category = category;
    this.content = content;
    this.dashed = dashed;
    this.imgAdv = imgAdv;
    this.imgAdvLogo = imgAdvLogo;
    this.lineblack = lineblack;
    this.more = more;
    this.top = top;
  }

  public abstract void setItem(NewsListItem item);

  public NewsListItem getItem() {
    return mItem;
  }

  public abstract void setHandlers(HomeFragment handlers);

  public HomeFragment getHandlers() {
    return mHandlers;
  }

  public static ItemHomeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemHomeBinding>inflateInternal(inflater, R.layout.item_home, root, attachToRoot, component);
  }

  /**
   * With no parent, the root gets no layout params from one and is not attached, so the caller
   * must add it.
   */
  public static ItemHomeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ItemHomeBinding>inflateInternal(inflater, R.layout.item_home, null, false, component);
  }

  public static ItemHomeBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeBinding bind(View view, Object component) {
    return (ItemHomeBinding)bind(component, view, R.layout.item_home);
  }
}
