/*
 * Declares the typed binding for the item_construction_stage layout: an image view and a text
 * view, set once by the protected constructor, plus static inflate and bind factories that resolve
 * that layout through ViewDataBinding. Overloads without a component forward to the deprecated
 * ones, passing DataBindingUtil's default component.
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

public abstract class ItemConstructionStageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView stageFlag;

  @NonNull
  public final TextView stageName;

  /**
   * Stores the views in parameter order, stageFlag then stageName, without checks.
   */
  protected ItemConstructionStageBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView stageFlag, TextView stageName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stageFlag = stageFlag;
    this.stageName = stageName;
  }

  @NonNull
  public static ItemConstructionStageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemConstructionStageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters for the new root.
    return ViewDataBinding.<ItemConstructionStageBinding>inflateInternal(inflater, R.layout.item_construction_stage, root, attachToRoot, component);
  }

  @NonNull
  public static ItemConstructionStageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemConstructionStageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the returned root itself.
    return ViewDataBinding.<ItemConstructionStageBinding>inflateInternal(inflater, R.layout.item_construction_stage, null, false, component);
  }

  public static ItemConstructionStageBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemConstructionStageBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for this layout; a binding of another type throws
    // ClassCastException.
    return (ItemConstructionStageBinding)bind(component, view, R.layout.item_construction_stage);
  }
}
