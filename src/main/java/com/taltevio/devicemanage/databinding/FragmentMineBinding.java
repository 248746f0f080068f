/*
 * Declares typed handles to the eight id'd views of the mine fragment layout: a header image, name
 * and company texts, three row containers, the version text and a logout text. The static inflate
 * overloads create a new tree from fragment_mine, and the bind overloads wrap an existing one.
 * Each overload without a component argument passes DataBindingUtil's default component to a
 * deprecated overload that calls ViewDataBinding. Views are assigned once in the constructor by
 * the implementation, which has already found them.
 */
package com.taltevio.devicemanage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.taltevio.devicemanage.R;

public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final TextView loginOut;

  @NonNull
  public final LinearLayout personalAgreementLayout;

  @NonNull
  public final LinearLayout userAgreementLayout;

  @NonNull
  public final TextView userCompany;

  @NonNull
  public final ImageView userHeader;

  @NonNull
  public final TextView userName;

  @NonNull
  public final LinearLayout versionCheckLayout;

  @NonNull
  public final TextView versionName;

  /**
   * Parameter order must match the implementation's super call. Several parameters share TextView
   * or LinearLayout, so a swap compiles but binds the wrong views.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView loginOut, LinearLayout personalAgreementLayout, LinearLayout userAgreementLayout,
      TextView userCompany, ImageView userHeader, TextView userName, LinearLayout versionCheckLayout,
      TextView versionName) {
    // Forwards the observed-field count; the implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.loginOut = loginOut;
    this.personalAgreementLayout = personalAgreementLayout;
    this.userAgreementLayout = userAgreementLayout;
    this.userCompany = userCompany;
    this.userHeader = userHeader;
    this.userName = userName;
    this.versionCheckLayout = versionCheckLayout;
    this.versionName = versionName;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params; attachToParent decides whether the root is also
    // added to it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's layout attributes are not turned into layout params.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for an already inflated view under fragment_mine. The cast assumes that
    // view is this layout's root.
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
