/*
 * Exposes the button of the fragment_first_purchase layout and the binding of its included
 * no-items view. The constructor registers the included binding with setContainedBinding, making
 * this binding its container. The static inflate and bind overloads pass this layout's id to the
 * library and fill in the default binding component when none is given.
 */
package com.zenvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvelia.R;

/**
 * Binding for the fragment_first_purchase layout.
 */
public abstract class FragmentFirstPurchaseBinding extends ViewDataBinding {
  @NonNull
  public final Button addYourFirstPurchaseButton;
  /**
   * A nested binding object rather than a view; the included layout's own views are reached
   * through its fields.
   */
  @NonNull
  public final ViewNoItemsBinding noItemsContainer;

  protected FragmentFirstPurchaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addYourFirstPurchaseButton, ViewNoItemsBinding noItemsContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addYourFirstPurchaseButton = addYourFirstPurchaseButton;
    this.noItemsContainer = noItemsContainer;
    // Registers the included binding with this one as its container; it must run after the
    // assignment because it is passed the field itself.
    setContainedBinding(this.noItemsContainer);
  }

  @NonNull
  public static FragmentFirstPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFirstPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The included binding is created during this same inflation and arrives through the
    // constructor as noItemsContainer.
    return ViewDataBinding.<FragmentFirstPurchaseBinding>inflateInternal(inflater, R.layout.fragment_first_purchase, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFirstPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFirstPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller must add the returned root to a container.
    return ViewDataBinding.<FragmentFirstPurchaseBinding>inflateInternal(inflater, R.layout.fragment_first_purchase, null, false, component);
  }

  @NonNull
  public static FragmentFirstPurchaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFirstPurchaseBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFirstPurchaseBinding)bind(component, view, R.layout.fragment_first_purchase);
  }
}
