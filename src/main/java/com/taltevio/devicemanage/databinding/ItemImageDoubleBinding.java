/*
 * Abstract data binding for the item_image_double layout. It exposes one image view, with static
 * inflate and bind entry points that all hand R.layout.item_image_double to the library. Overloads
 * without a component read DataBindingUtil's default component first and forward to the deprecated
 * variants.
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

public abstract class ItemImageDoubleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemImage;

  /**
   * The subclass supplies the already resolved image view; the generated subclass here passes 0
   * for localFieldCount.
   */
  protected ItemImageDoubleBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView itemImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemImage = itemImage;
  }

  @NonNull
  public static ItemImageDoubleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemImageDoubleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemImageDoubleBinding>inflateInternal(inflater, R.layout.item_image_double, root, attachToRoot, component);
  }

  @NonNull
  public static ItemImageDoubleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemImageDoubleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving placement and LayoutParams to the
    // caller.
    return ViewDataBinding.<ItemImageDoubleBinding>inflateInternal(inflater, R.layout.item_image_double, null, false, component);
  }

  public static ItemImageDoubleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemImageDoubleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of this layout.
    return (ItemImageDoubleBinding)bind(component, view, R.layout.item_image_double);
  }
}
