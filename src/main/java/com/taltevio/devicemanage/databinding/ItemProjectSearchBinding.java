/*
 * Declares the one TextView handle, itemProjectName, for the item_project_search layout, along
 * with the static factories that create the binding. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to deprecated overloads. Those overloads inflate through
 * ViewDataBinding.inflateInternal or wrap an already inflated view through bind.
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

public abstract class ItemProjectSearchBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemProjectName;

  /**
   * The subclass passes the view it mapped for the project name. That view is kept as a final
   * field and never reassigned.
   */
  protected ItemProjectSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView itemProjectName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemProjectName = itemProjectName;
  }

  @NonNull
  public static ItemProjectSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one has been set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProjectSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemProjectSearchBinding>inflateInternal(inflater, R.layout.item_project_search, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProjectSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProjectSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the returned root into a
    // container.
    return ViewDataBinding.<ItemProjectSearchBinding>inflateInternal(inflater, R.layout.item_project_search, null, false, component);
  }

  public static ItemProjectSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProjectSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // bind chooses the binding class by the item_project_search layout id, so only views inflated
    // from that layout satisfy this cast.
    return (ItemProjectSearchBinding)bind(component, view, R.layout.item_project_search);
  }
}
