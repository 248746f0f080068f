/*
 * Abstract data binding for the item_image_normal layout. It exposes a single image view, with
 * static inflate and bind entry points that all pass R.layout.item_image_normal to the library.
 * The overloads without a component use DataBindingUtil's default component and forward to the
 * deprecated ones.
 */
package com.taltevio.devicemanage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.taltevio.devicemanage.R;

public abstract class ItemImageNormalBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemImage;

  /**
   * The image view arrives resolved from the subclass; the field is final and set only here.
   */
  protected ItemImageNormalBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView itemImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemImage = itemImage;
  }

  @NonNull
  public static ItemImageNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemImageNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false uses root only for LayoutParams.
    return ViewDataBinding.<ItemImageNormalBinding>inflateInternal(inflater, R.layout.item_image_normal, root, attachToRoot, component);
  }

  @NonNull
  public static ItemImageNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemImageNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemImageNormalBinding>inflateInternal(inflater, R.layout.item_image_normal, null, false, component);
  }

  public static ItemImageNormalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemImageNormalBinding bind(@NonNull View view, @Nullable Object component) {
    // Casting the library's result requires the view to be the root of an item_image_normal
    // layout.
    return (ItemImageNormalBinding)bind(component, view, R.layout.item_image_normal);
  }
}
