/*
 * Declares the settings screen's binding: eight view fields that the constructor sets once, plus
 * the bindable handler fragment. The static inflate and bind overloads fill in the default binding
 * component and pass R.layout.fragment_setting to ViewDataBinding, which returns the generated
 * implementation. That implementation supplies setHandlers.
 */
package com.fenbenex.stockstarnews.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.fenbenex.stockstarnews.R;
import com.fenbenex.stockstarnews.fragment.SettingFragment;

/**
 * Binding for R.layout.fragment_setting. The handlers variable receives the row clicks.
 */
public abstract class FragmentSettingBinding extends ViewDataBinding {
  public final TextView cache;

  public final LinearLayout llIcp;

  public final Switch pushSwitch;

  public final TextView tvIcp;

  public final TextView tvPushClose;

  public final TextView tvPushOpen;

  public final TextView version;

  public final View viewIcp;

  @Bindable
  protected SettingFragment mHandlers;

  /**
   * The views arrive in field declaration order, not in slot order; the subclass casts each one
   * from its slot before passing it.
   */
  protected FragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cache, LinearLayout llIcp, Switch pushSwitch, TextView tvIcp, TextView tvPushClose,
      TextView tvPushOpen, TextView version, View viewIcp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cache = cache;
    this.llIcp = llIcp;
    this.pushSwitch = pushSwitch;
    this.tvIcp = tvIcp;
    this.tvPushClose = tvPushClose;
    this.tvPushOpen = tvPushOpen;
    this.version = version;
    this.viewIcp = viewIcp;
  }

  /**
   * Implementations store the fragment, mark it dirty and schedule a rebind so that the row
   * listeners follow it.
   */
  public abstract void setHandlers(SettingFragment handlers);

  public SettingFragment getHandlers() {
    return mHandlers;
  }

  public static FragmentSettingBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates into root and attaches the result only when attachToRoot is true.
    return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, root, attachToRoot, component);
  }

  public static FragmentSettingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates with no parent and does not attach the result.
    return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, null, false, component);
  }

  public static FragmentSettingBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingBinding bind(View view, Object component) {
    // The view must be the root of an inflated fragment_setting tree for the cast to hold.
    return (FragmentSettingBinding)bind(component, view, R.layout.fragment_setting);
  }
}
