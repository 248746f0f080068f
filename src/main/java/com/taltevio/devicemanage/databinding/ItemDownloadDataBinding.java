/*
 * Abstract data binding for the download data row layout. It holds the single name text view and
 * gives static inflate and bind entry points that all pass R.layout.item_download_data to the
 * library. The overloads without a component argument fetch DataBindingUtil's default component
 * and forward to the deprecated ones.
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

public abstract class ItemDownloadDataBinding extends ViewDataBinding {
  @NonNull
  public final TextView name;

  /**
   * The subclass resolves the view and passes it in; the field is final and set only here.
   */
  protected ItemDownloadDataBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
  }

  @NonNull
  public static ItemDownloadDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDownloadDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDownloadDataBinding>inflateInternal(inflater, R.layout.item_download_data, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDownloadDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDownloadDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller adds the returned root to a container and supplies
    // its LayoutParams.
    return ViewDataBinding.<ItemDownloadDataBinding>inflateInternal(inflater, R.layout.item_download_data, null, false, component);
  }

  public static ItemDownloadDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDownloadDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an item_download_data layout.
    return (ItemDownloadDataBinding)bind(component, view, R.layout.item_download_data);
  }
}
