/*
 * Exposes the views of the activity_password_edit layout as final fields and offers static
 * factories that either inflate that layout or bind an existing root view. Each non-deprecated
 * factory fills in DataBindingUtil's default component and delegates to a deprecated overload.
 * That overload hands R.layout.activity_password_edit to ViewDataBinding, which builds the
 * concrete binding for this layout. The fields are assigned once, in the constructor.
 */
package com.zenvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvelia.R;

/**
 * Binding for the activity_password_edit layout, one final field per view with an id.
 */
public abstract class ActivityPasswordEditBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout mainContainer;

  @NonNull
  public final Toolbar mainToolbar;

  /**
   * Typed only as View, so code that needs a specific widget type must cast it.
   */
  @NonNull
  public final View spinner;

  /**
   * _localFieldCount is the number of observed fields and goes straight to ViewDataBinding. The
   * view arguments arrive already cast by the subclass.
   */
  protected ActivityPasswordEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout mainContainer,
      Toolbar mainToolbar,
      View spinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainContainer = mainContainer;
    this.mainToolbar = mainToolbar;
    this.spinner = spinner;
  }

  @NonNull
  public static ActivityPasswordEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPasswordEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated layout is added to root. With a null root, the
    // root element's XML layout params are not applied.
    return ViewDataBinding.<ActivityPasswordEditBinding>inflateInternal(inflater, R.layout.activity_password_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPasswordEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPasswordEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is detached and has no parent layout
    // params.
    return ViewDataBinding.<ActivityPasswordEditBinding>inflateInternal(inflater, R.layout.activity_password_edit, null, false, component);
  }

  @NonNull
  public static ActivityPasswordEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPasswordEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_password_edit. The result of the general
    // bind is cast to this type.
    return (ActivityPasswordEditBinding)bind(component, view, R.layout.activity_password_edit);
  }
}
