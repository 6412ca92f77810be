/*
 * Declares the typed handle for the add-purchase layout, holding the add button and the binding of
 * the included purchase-detail form. The constructor registers the included binding as contained,
 * so the subclass can watch it as a local field and pass rebinding on to it. Static inflate and
 * bind factories all go through the library with R.layout.fragment_add_purchase.
 */
package com.zenvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvelia.R;
import com.zenvelia.ui.view.ThemeButton;

/**
 * Binding for fragment_add_purchase: the included purchase form and the add button.
 */
public abstract class FragmentAddPurchaseBinding extends ViewDataBinding {
  @NonNull
  public final ThemeButton addProductButton;

  /**
   * This is a nested binding rather than a view, so the form's own views are reached through it
   * and not through this class.
   */
  @NonNull
  public final ViewPurchaseDetailBinding purchaseDetailContainer;

  protected FragmentAddPurchaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ThemeButton addProductButton, ViewPurchaseDetailBinding purchaseDetailContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addProductButton = addProductButton;
    this.purchaseDetailContainer = purchaseDetailContainer;
    // Links the included binding to this one so that its rebind requests go through the parent; it
    // runs after the assignment because it registers the stored field.
    setContainedBinding(this.purchaseDetailContainer);
  }

  @NonNull
  public static FragmentAddPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddPurchaseBinding>inflateInternal(inflater, R.layout.fragment_add_purchase, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Used when no parent view is at hand, so the layout is inflated detached.
    return ViewDataBinding.<FragmentAddPurchaseBinding>inflateInternal(inflater, R.layout.fragment_add_purchase, null, false, component);
  }

  @NonNull
  public static FragmentAddPurchaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddPurchaseBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAddPurchaseBinding)bind(component, view, R.layout.fragment_add_purchase);
  }
}
