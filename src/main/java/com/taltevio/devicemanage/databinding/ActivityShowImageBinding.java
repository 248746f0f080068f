/*
 * Gives typed access to the image viewer layout, activity_show_image: a back image, a delete
 * image, a count label and a ViewPager. The static inflate overloads inflate
 * R.layout.activity_show_image, with or without a parent and with the default or a given
 * component. The bind overloads wrap a root view that was already inflated from it. The view
 * fields are final and set once by the protected constructor, which the concrete subclass calls
 * with views found by id.
 */
package com.taltevio.devicemanage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.taltevio.devicemanage.R;

public abstract class ActivityShowImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView icDeleteImg;

  @NonNull
  public final TextView tvShowImageNum;

  /**
   * The pager that holds the images; its adapter is set up outside this binding.
   */
  @NonNull
  public final ViewPager vpImage;

  /**
   * _localFieldCount is the number of observed fields; the subclass passes 0 because this layout
   * observes nothing.
   */
  protected ActivityShowImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, ImageView icDeleteImg, TextView tvShowImageNum, ViewPager vpImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.icDeleteImg = icDeleteImg;
    this.tvShowImageNum = tvShowImageNum;
    this.vpImage = vpImage;
  }

  @NonNull
  public static ActivityShowImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityShowImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityShowImageBinding>inflateInternal(inflater, R.layout.activity_show_image, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShowImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityShowImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller is responsible for placing the
    // root view.
    return ViewDataBinding.<ActivityShowImageBinding>inflateInternal(inflater, R.layout.activity_show_image, null, false, component);
  }

  /**
   * The view must be the root of activity_show_image; otherwise the cast in the overload below
   * fails.
   */
  public static ActivityShowImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShowImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityShowImageBinding)bind(component, view, R.layout.activity_show_image);
  }
}
