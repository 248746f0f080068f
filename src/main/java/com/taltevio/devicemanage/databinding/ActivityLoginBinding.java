/*
 * Gives typed access to the views of the activity_login layout, among them the phone and password
 * fields, the login button and the agreement views, and creates or attaches that binding. Every
 * inflate overload reaches ViewDataBinding.inflateInternal with this layout id. The bind overloads
 * attach to an existing view. A concrete subclass fills each field once, through the protected
 * constructor.
 */
package com.taltevio.devicemanage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.taltevio.devicemanage.R;

/**
 * Abstract with a protected constructor; code outside the package and its subclasses obtains
 * instances through inflate or bind.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout agreementLayout;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPsw;

  @NonNull
  public final ImageView ivAgreementFlag;

  @NonNull
  public final ImageView ivPsw;

  @NonNull
  public final ImageView ivRememberPsw;

  @NonNull
  public final ImageView ivShowPsw;

  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final TextView login;

  @NonNull
  public final LinearLayout rememberPswLayout;

  @NonNull
  public final TextView tvPersonalAgreement;

  @NonNull
  public final TextView tvUserAgreement;

  @NonNull
  public final TextView warningMsg;

  /**
   * Views are stored in the fields of the same names, so argument order matters. The subclass
   * passes 0 for _localFieldCount because no child binding is observed.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout agreementLayout, EditText etPhone, EditText etPsw, ImageView ivAgreementFlag, ImageView ivPsw, ImageView ivRememberPsw, ImageView ivShowPsw, ImageView ivUser, TextView login, LinearLayout rememberPswLayout, TextView tvPersonalAgreement, TextView tvUserAgreement, TextView warningMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreementLayout = agreementLayout;
    this.etPhone = etPhone;
    this.etPsw = etPsw;
    this.ivAgreementFlag = ivAgreementFlag;
    this.ivPsw = ivPsw;
    this.ivRememberPsw = ivRememberPsw;
    this.ivShowPsw = ivShowPsw;
    this.ivUser = ivUser;
    this.login = login;
    this.rememberPswLayout = rememberPswLayout;
    this.tvPersonalAgreement = tvPersonalAgreement;
    this.tvUserAgreement = tvUserAgreement;
    this.warningMsg = warningMsg;
  }

  /**
   * With attachToRoot true the layout is added to root; otherwise root only lends layout
   * parameters.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no container layout parameters apply.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  /**
   * Binds a view already inflated from activity_login with the default component.
   */
  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
