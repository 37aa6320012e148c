package com.fenbenex.stockstarnews.databinding;

import android.databinding.Bindable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.fenbenex.stockstarnews.activity.FeedBackActivity;
import com.fenbenex.stockstarnews.model.impl.FeedBackViewModelImpl;

/**
 * Holds the views of the activity_feedback layout. The two edit texts are two-way bound to the
 * item's content and contact, and the commit button calls the handlers' onCommit.
 */
public abstract class ActivityFeedbackBinding extends android.databinding.ViewDataBinding {
  public final Button buttonCommit;
  public final EditText editContact;
  public final EditText editContent;
  @Bindable
  protected FeedBackActivity mHandlers;
  @Bindable
  protected FeedBackViewModelImpl mItem;
  protected ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount, Button buttonCommit, EditText editContact, EditText editContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCommit = buttonCommit;
    this.editContact = editContact;
    this.editContent = editContent;
  }
  public abstract void setHandlers(FeedBackActivity handlers);
  public FeedBackActivity getHandlers() {
    return mHandlers;
  }
  public abstract void setItem(FeedBackViewModelImpl item);
  public FeedBackViewModelImpl getItem() {
    return mItem;
  }
  public static ActivityFeedbackBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  public static ActivityFeedbackBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    return ((ActivityFeedbackBinding)android.databinding.ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, com.fenbenex.stockstarnews.R.layout.activity_feedback, root, attachToRoot, component)
      );
  }
  public static ActivityFeedbackBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  public static ActivityFeedbackBinding inflate(LayoutInflater inflater, Object component) {
    return ((ActivityFeedbackBinding)android.databinding.ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, com.fenbenex.stockstarnews.R.layout.activity_feedback, null, false, component)
      );
  }
  public static ActivityFeedbackBinding bind(View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use {@link #bind(View)}.
   */
  @Deprecated
  public static ActivityFeedbackBinding bind(View view, Object component) {
    return ((ActivityFeedbackBinding)bind(component, view, com.fenbenex.stockstarnews.R.layout.activity_feedback)
      );
  }
}
