/*
 * Holds typed handles to the construction manager layout: week, month and total counters for three
 * categories, a search view, a refreshable list and an included top bar. It also offers static
 * factories that inflate or bind that layout. The layout has no variables, so each handle is final
 * and is set once by the constructor. The overloads without a component pass DataBindingUtil's
 * default component to the deprecated overloads, which call ViewDataBinding.
 */
package com.taltevio.devicemanage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.taltevio.devicemanage.R;

public abstract class ActivityConstructionManagerBinding extends ViewDataBinding {
  @NonNull
  public final TextView monthBaseNum;

  @NonNull
  public final TextView monthDebugNum;

  @NonNull
  public final TextView monthReconnaissanceNum;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView search;

  @NonNull
  public final TopBarLayoutBinding topBar;

  @NonNull
  public final TextView totalBaseNum;

  @NonNull
  public final TextView totalDebugNum;

  @NonNull
  public final TextView totalReconnaissanceNum;

  @NonNull
  public final TextView weekBaseNum;

  @NonNull
  public final TextView weekDebugNum;

  @NonNull
  public final TextView weekReconnaissanceNum;

  /**
   * Parameters are in alphabetical order of field name, not layout order, so a subclass must map
   * each view slot to the matching position.
   */
  protected ActivityConstructionManagerBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView monthBaseNum, TextView monthDebugNum, TextView monthReconnaissanceNum, RecyclerView recyclerView, SmartRefreshLayout refreshLayout, TextView search, TopBarLayoutBinding topBar, TextView totalBaseNum, TextView totalDebugNum, TextView totalReconnaissanceNum, TextView weekBaseNum, TextView weekDebugNum, TextView weekReconnaissanceNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.monthBaseNum = monthBaseNum;
    this.monthDebugNum = monthDebugNum;
    this.monthReconnaissanceNum = monthReconnaissanceNum;
    this.recyclerView = recyclerView;
    // refreshLayout is a SmartRefreshLayout from the scwang smartrefresh library and wraps the
    // list.
    this.refreshLayout = refreshLayout;
    this.search = search;
    // topBar is a nested binding for the included top bar layout rather than a plain view.
    this.topBar = topBar;
    this.totalBaseNum = totalBaseNum;
    this.totalDebugNum = totalDebugNum;
    this.totalReconnaissanceNum = totalReconnaissanceNum;
    this.weekBaseNum = weekBaseNum;
    this.weekDebugNum = weekDebugNum;
    this.weekReconnaissanceNum = weekReconnaissanceNum;
  }

  @NonNull
  public static ActivityConstructionManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityConstructionManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the view is returned unattached, while a non-null root can still
    // supply layout parameters.
    return ViewDataBinding.<ActivityConstructionManagerBinding>inflateInternal(inflater, R.layout.activity_construction_manager, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityConstructionManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityConstructionManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false, so the inflated root gets no layout parameters from a parent.
    return ViewDataBinding.<ActivityConstructionManagerBinding>inflateInternal(inflater, R.layout.activity_construction_manager, null, false, component);
  }

  public static ActivityConstructionManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConstructionManagerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_construction_manager.
    return (ActivityConstructionManagerBinding)bind(component, view, R.layout.activity_construction_manager);
  }
}
