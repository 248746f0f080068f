/*
 * Exposes the single causeName TextView of the item_select_type layout and provides static
 * factories to inflate that layout or attach to an inflated view. Inflate calls all go through
 * ViewDataBinding.inflateInternal with that layout id. Bind calls go through the base bind lookup.
 * The overloads that take no component use DataBindingUtil.getDefaultComponent(). A subclass finds
 * the TextView and passes it to the protected constructor.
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

import com.taltevio.devicemanage.R;

public abstract class ItemSelectTypeBinding extends ViewDataBinding {
  @NonNull
  public final TextView causeName;

  /**
   * causeName is set once here. _localFieldCount is the number of observable fields the subclass
   * tracks.
   */
  protected ItemSelectTypeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView causeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.causeName = causeName;
  }

  @NonNull
  public static ItemSelectTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSelectTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root. With false, root only provides layout
    // parameters.
    return ViewDataBinding.<ItemSelectTypeBinding>inflateInternal(inflater, R.layout.item_select_type, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSelectTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSelectTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the view is returned detached and without parent layout parameters.
    return ViewDataBinding.<ItemSelectTypeBinding>inflateInternal(inflater, R.layout.item_select_type, null, false, component);
  }

  public static ItemSelectTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSelectTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the base lookup built the binding for this layout id.
    return (ItemSelectTypeBinding)bind(component, view, R.layout.item_select_type);
  }
}
