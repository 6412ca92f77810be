/*
 * Exposes the container, toolbar and spinner of the activity_qr_code layout as final fields, with
 * static factories to create the binding by inflating the layout or by binding an existing root.
 * Non-deprecated overloads fill in DataBindingUtil's default component and forward to deprecated
 * ones, which pass R.layout.activity_qr_code to ViewDataBinding so that the matching concrete
 * binding is built.
 */
package com.zenvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvelia.R;
import com.zenvelia.ui.view.ThemeToolbar;

/**
 * Binding for the activity_qr_code layout, one final field per view with an id.
 */
public abstract class ActivityQrCodeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout mainContainer;

  /**
   * This layout's toolbar field is named mainToolbarQrCode, unlike the mainToolbar of the other
   * bindings, so shared code cannot treat it the same way.
   */
  @NonNull
  public final ThemeToolbar mainToolbarQrCode;

  /**
   * A plain View, so a caller needing widget methods must cast.
   */
  @NonNull
  public final View spinner;

  /**
   * The views come in already cast, and each is stored once and never reassigned.
   */
  protected ActivityQrCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout mainContainer,
      ThemeToolbar mainToolbarQrCode,
      View spinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainContainer = mainContainer;
    this.mainToolbarQrCode = mainToolbarQrCode;
    this.spinner = spinner;
  }

  @NonNull
  public static ActivityQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and defers to the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_qr_code under root, attaching only when attachToRoot is true.
    return ViewDataBinding.<ActivityQrCodeBinding>inflateInternal(inflater, R.layout.activity_qr_code, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the root comes back detached, without parent layout params.
    return ViewDataBinding.<ActivityQrCodeBinding>inflateInternal(inflater, R.layout.activity_qr_code, null, false, component);
  }

  @NonNull
  public static ActivityQrCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQrCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of an activity_qr_code inflation, and casts the general bind's result to
    // this type.
    return (ActivityQrCodeBinding)bind(component, view, R.layout.activity_qr_code);
  }
}
