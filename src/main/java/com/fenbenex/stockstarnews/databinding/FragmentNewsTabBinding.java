/*
 * Exposes the views of the fragment_news_tab layout, a ListView inside a LoadMoreLayout with an
 * empty-state block of image and text, as public final fields. Static factories either inflate
 * that layout or bind to a tree already inflated from it. The overloads without a component fetch
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated Object-typed overloads,
 * which call ViewDataBinding with this layout's resource id. Callers reach the list, the load-more
 * container and the empty-state views through the returned object's fields.
 */
package com.fenbenex.stockstarnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fenbenex.stockstarnews.views.LoadMoreLayout;

public abstract class FragmentNewsTabBinding extends android.databinding.ViewDataBinding {
  public final ImageView emptyImg;
  public final TextView emptyText;
  public final LinearLayout linearEmpty;
  public final ListView list;
  public final LoadMoreLayout refresh;
  /**
   * Only subclasses call this after locating the views; each is stored as passed, so a null
   * argument leaves its field null for the object's life, and _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected FragmentNewsTabBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView emptyImg, TextView emptyText, LinearLayout linearEmpty, ListView list, LoadMoreLayout refresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyImg = emptyImg;
    this.emptyText = emptyText;
    this.linearEmpty = linearEmpty;
    this.list = list;
    this.refresh = refresh;
  }
  public static FragmentNewsTabBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers that never set one reach the same path as the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  public static FragmentNewsTabBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the
    // returned root view itself; with true the tree is added to root.
    return ((FragmentNewsTabBinding)android.databinding.ViewDataBinding.<FragmentNewsTabBinding>inflateInternal(inflater, com.fenbenex.stockstarnews.R.layout.fragment_news_tab, root, attachToRoot, component)
      );
  }
  public static FragmentNewsTabBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  public static FragmentNewsTabBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates with a null parent and false, so the tree stays detached and the root element's
    // layout parameters are not resolved against any parent.
    return ((FragmentNewsTabBinding)android.databinding.ViewDataBinding.<FragmentNewsTabBinding>inflateInternal(inflater, com.fenbenex.stockstarnews.R.layout.fragment_news_tab, null, false, component)
      );
  }
  public static FragmentNewsTabBinding bind(View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use {@link #bind(View)}.
   */
  @Deprecated
  public static FragmentNewsTabBinding bind(View view, Object component) {
    // Binds to an existing tree instead of inflating, passing this layout's id so ViewDataBinding
    // can match the view with it.
    return ((FragmentNewsTabBinding)bind(component, view, com.fenbenex.stockstarnews.R.layout.fragment_news_tab)
      );
  }
}
