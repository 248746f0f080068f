/*
 * Declares the binding for the image pager item layout, which exposes a single PhotoView. The
 * inflate overloads create a new tree from image_view_pager_item, and the bind overloads wrap an
 * existing one. Each overload without a component argument passes DataBindingUtil's default
 * component to its deprecated counterpart, which calls ViewDataBinding.
 */
package com.taltevio.devicemanage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.taltevio.devicemanage.R;

import uk.co.senab.photoview.PhotoView;

public abstract class ImageViewPagerItemBinding extends ViewDataBinding {
  @NonNull
  public final PhotoView ivShowBigImage;

  /**
   * Stores the one view handle the implementation resolved.
   */
  protected ImageViewPagerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PhotoView ivShowBigImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivShowBigImage = ivShowBigImage;
  }

  @NonNull
  public static ImageViewPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with attachToParent false gives the root that parent's layout params
    // without adding it to the parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImageViewPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ImageViewPagerItemBinding>inflateInternal(inflater, R.layout.image_view_pager_item, parent, attachToParent, component);
  }

  @NonNull
  public static ImageViewPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImageViewPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is inflated without layout params from the XML.
    return ViewDataBinding.<ImageViewPagerItemBinding>inflateInternal(inflater, R.layout.image_view_pager_item, null, false, component);
  }

  @NonNull
  public static ImageViewPagerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImageViewPagerItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of image_view_pager_item.
    return (ImageViewPagerItemBinding)bind(component, view, R.layout.image_view_pager_item);
  }
}
