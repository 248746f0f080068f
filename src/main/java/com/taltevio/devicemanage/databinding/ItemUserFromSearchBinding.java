/*
 * Exposes four views of the item_user_from_search layout as final fields: a LinearLayout, two
 * TextViews and an ImageView. It offers static factories to inflate that layout or attach to an
 * inflated view. The inflate overloads end in ViewDataBinding.inflateInternal with that layout id,
 * and the bind overloads end in the base bind lookup. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). A subclass finds all four views and hands them to the
 * protected constructor.
 */
package com.taltevio.devicemanage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.taltevio.devicemanage.R;

public abstract class ItemUserFromSearchBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout imageFontLayout;

  @NonNull
  public final TextView itemFirstName;

  @NonNull
  public final ImageView itemUserHeader;

  @NonNull
  public final TextView itemUserName;

  /**
   * The four view references are set only here. _localFieldCount tells the base class how many
   * observable fields the subclass listens to.
   */
  protected ItemUserFromSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout imageFontLayout, TextView itemFirstName, ImageView itemUserHeader, TextView itemUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageFontLayout = imageFontLayout;
    this.itemFirstName = itemFirstName;
    this.itemUserHeader = itemUserHeader;
    this.itemUserName = itemUserName;
  }

  @NonNull
  public static ItemUserFromSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemUserFromSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root. False uses root only to build layout
    // parameters.
    return ViewDataBinding.<ItemUserFromSearchBinding>inflateInternal(inflater, R.layout.item_user_from_search, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUserFromSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemUserFromSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the view is returned detached and without parent layout parameters.
    return ViewDataBinding.<ItemUserFromSearchBinding>inflateInternal(inflater, R.layout.item_user_from_search, null, false, component);
  }

  public static ItemUserFromSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUserFromSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the base lookup returning the binding for this layout id.
    return (ItemUserFromSearchBinding)bind(component, view, R.layout.item_user_from_search);
  }
}
