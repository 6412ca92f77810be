/*
 * Binds the activity_promo_code layout, whose id-bearing views are one EditText and two Buttons,
 * to final fields a caller can use without looking the views up. A binding is created either by
 * inflating the layout through one of the inflate overloads, or by bind on a root view that has
 * already been inflated. The short overloads only supply DataBindingUtil's default component and
 * pass through to the deprecated ones, which name this layout's resource id.
 */
package com.zenvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvelia.R;

/**
 * Binding for the activity_promo_code layout, one final field per view with an id.
 */
public abstract class ActivityPromoCodeBinding extends ViewDataBinding {
  @NonNull
  public final EditText promoCodeEditText;

  @NonNull
  public final Button signupCodeButton;

  /**
   * Both buttons share the Button type, so the order of the constructor parameters is the only
   * thing that tells them apart.
   */
  @NonNull
  public final Button submitButton;

  /**
   * The subclass must pass signupCodeButton before submitButton. Swapping them would compile and
   * silently exchange the two fields.
   */
  protected ActivityPromoCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText promoCodeEditText,
      Button signupCodeButton,
      Button submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.promoCodeEditText = promoCodeEditText;
    this.signupCodeButton = signupCodeButton;
    this.submitButton = submitButton;
  }

  @NonNull
  public static ActivityPromoCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and defers to the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPromoCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_promo_code, attaching it to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityPromoCodeBinding>inflateInternal(inflater, R.layout.activity_promo_code, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPromoCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPromoCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the caller receives a detached root to place itself.
    return ViewDataBinding.<ActivityPromoCodeBinding>inflateInternal(inflater, R.layout.activity_promo_code, null, false, component);
  }

  @NonNull
  public static ActivityPromoCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPromoCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a root inflated from activity_promo_code is expected. The general bind's result is cast
    // to this type.
    return (ActivityPromoCodeBinding)bind(component, view, R.layout.activity_promo_code);
  }
}
