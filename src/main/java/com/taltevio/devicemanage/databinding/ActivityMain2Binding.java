/*
 * Holds typed references to the views of the activity_main2 layout: one FrameLayout and five
 * LinearLayout groups, each paired with an ImageView and a TextView. The inflate overloads build a
 * new hierarchy from R.layout.activity_main2. The bind overloads wrap a view that was already
 * inflated from that layout. Both routes go through ViewDataBinding, which creates the concrete
 * subclass and hands the located views to the protected constructor, so the public final fields
 * are set once and are never reassigned.
 */
package com.taltevio.devicemanage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.taltevio.devicemanage.R;

/**
 * Abstract because a subclass must locate the views and pass them in. Every field is final and
 * marked NonNull, so the views must exist before the object does.
 */
public abstract class ActivityMain2Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout constructionLayout;

  @NonNull
  public final LinearLayout homeLayout;

  @NonNull
  public final LinearLayout inspectionLayout;

  @NonNull
  public final ImageView ivTabConstruction;

  @NonNull
  public final ImageView ivTabHome;

  @NonNull
  public final ImageView ivTabInspection;

  @NonNull
  public final ImageView ivTabMaintenance;

  @NonNull
  public final ImageView ivTabMine;

  /**
   * This is the only FrameLayout field. Every other container field here is a LinearLayout that
   * sits beside an ImageView and a TextView with a matching suffix.
   */
  @NonNull
  public final FrameLayout mainFrameLayout;

  @NonNull
  public final LinearLayout maintenanceLayout;

  @NonNull
  public final LinearLayout mineLayout;

  @NonNull
  public final TextView tvTabConstruction;

  @NonNull
  public final TextView tvTabHome;

  @NonNull
  public final TextView tvTabInspection;

  @NonNull
  public final TextView tvTabMaintenance;

  @NonNull
  public final TextView tvTabMine;

  /**
   * A subclass must pass the views in this parameter order, not in layout order. Two arguments of
   * the same type, such as two TextViews, could be swapped without any compile error.
   * _localFieldCount tells the base class how many observed fields to track.
   */
  protected ActivityMain2Binding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout constructionLayout, LinearLayout homeLayout, LinearLayout inspectionLayout, ImageView ivTabConstruction, ImageView ivTabHome, ImageView ivTabInspection, ImageView ivTabMaintenance, ImageView ivTabMine, FrameLayout mainFrameLayout, LinearLayout maintenanceLayout, LinearLayout mineLayout, TextView tvTabConstruction, TextView tvTabHome, TextView tvTabInspection, TextView tvTabMaintenance, TextView tvTabMine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constructionLayout = constructionLayout;
    this.homeLayout = homeLayout;
    this.inspectionLayout = inspectionLayout;
    this.ivTabConstruction = ivTabConstruction;
    this.ivTabHome = ivTabHome;
    this.ivTabInspection = ivTabInspection;
    this.ivTabMaintenance = ivTabMaintenance;
    this.ivTabMine = ivTabMine;
    this.mainFrameLayout = mainFrameLayout;
    this.maintenanceLayout = maintenanceLayout;
    this.mineLayout = mineLayout;
    this.tvTabConstruction = tvTabConstruction;
    this.tvTabHome = tvTabHome;
    this.tvTabInspection = tvTabInspection;
    this.tvTabMaintenance = tvTabMaintenance;
    this.tvTabMine = tvTabMine;
  }

  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil. When attachToRoot is false, a non-null root
    // only provides layout parameters, and the new view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument fixes the return type. The layout id decides which hierarchy is
    // inflated and which binding class is built for it.
    return ViewDataBinding.<ActivityMain2Binding>inflateInternal(inflater, R.layout.activity_main2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent here, so the returned root is detached. The caller must attach it, for
    // example by passing getRoot() to setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the root gets no layout parameters from any container.
    return ViewDataBinding.<ActivityMain2Binding>inflateInternal(inflater, R.layout.activity_main2, null, false, component);
  }

  public static ActivityMain2Binding bind(@NonNull View view) {
    // Same as the two-argument form, but uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMain2Binding bind(@NonNull View view, @Nullable Object component) {
    // Passes the activity_main2 layout id so the base class can find the binding for this view.
    // The cast narrows the base return type.
    return (ActivityMain2Binding)bind(component, view, R.layout.activity_main2);
  }
}
