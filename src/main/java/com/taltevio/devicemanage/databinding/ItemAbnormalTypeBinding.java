/*
 * Declares the typed binding for the item_abnormal_type layout: a text view and an image view, set
 * once by the protected constructor, plus static inflate and bind factories that all resolve that
 * layout through ViewDataBinding. The deprecated overloads take an explicit component, and the
 * others pass DataBindingUtil's default.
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

import com.taltevio.devicemanage.R;

public abstract class ItemAbnormalTypeBinding extends ViewDataBinding {
  @NonNull
  public final TextView causeName;

  @NonNull
  public final ImageView ivChose;

  /**
   * Stores the two views as given, in parameter order causeName then ivChose, with no null checks.
   */
  protected ItemAbnormalTypeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView causeName, ImageView ivChose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.causeName = causeName;
    this.ivChose = ivChose;
  }

  @NonNull
  public static ItemAbnormalTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAbnormalTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAbnormalTypeBinding>inflateInternal(inflater, R.layout.item_abnormal_type, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAbnormalTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAbnormalTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the returned root itself.
    return ViewDataBinding.<ItemAbnormalTypeBinding>inflateInternal(inflater, R.layout.item_abnormal_type, null, false, component);
  }

  public static ItemAbnormalTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAbnormalTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for this layout; a binding of another type throws
    // ClassCastException.
    return (ItemAbnormalTypeBinding)bind(component, view, R.layout.item_abnormal_type);
  }
}
