/*
 * Gives typed access to the store detail popup views: the name and address TextViews, their
 * LinearLayout container and a ThemeButton. A subclass fills the four final fields once through
 * the protected constructor. The static inflate and bind overloads all resolve
 * R.layout.fragment_store_detail_popup through ViewDataBinding. Those without a component argument
 * substitute DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads that
 * take one.
 */
package com.zenvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvelia.R;
import com.zenvelia.ui.view.ThemeButton;

/**
 * Binding for the fragment_store_detail_popup layout.
 */
public abstract class FragmentStoreDetailPopupBinding extends ViewDataBinding {
  @NonNull
  public final TextView storeAddressTextView;
  @NonNull
  public final LinearLayout storeDetailPopupContainer;
  @NonNull
  public final ThemeButton storeDirectionsThemeButton;
  @NonNull
  public final TextView storeNameTextView;

  /**
   * The parameters are listed alphabetically, not in layout order. Subclasses must pass each view
   * in this position: address first, name last.
   */
  protected FragmentStoreDetailPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView storeAddressTextView, LinearLayout storeDetailPopupContainer,
      ThemeButton storeDirectionsThemeButton, TextView storeNameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.storeAddressTextView = storeAddressTextView;
    this.storeDetailPopupContainer = storeDetailPopupContainer;
    this.storeDirectionsThemeButton = storeDirectionsThemeButton;
    this.storeNameTextView = storeNameTextView;
  }

  @NonNull
  public static FragmentStoreDetailPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root. False only uses root for layout parameters
    // and leaves the tree detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStoreDetailPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This and the component-less overload both load the same layout id. Only the component passed
    // to inflateInternal differs.
    return ViewDataBinding.<FragmentStoreDetailPopupBinding>inflateInternal(inflater, R.layout.fragment_store_detail_popup, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStoreDetailPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStoreDetailPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is unattached and carries no parent layout
    // parameters.
    return ViewDataBinding.<FragmentStoreDetailPopupBinding>inflateInternal(inflater, R.layout.fragment_store_detail_popup, null, false, component);
  }

  @NonNull
  public static FragmentStoreDetailPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStoreDetailPopupBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of a fragment_store_detail_popup layout. The shared bind result
    // is cast to this type.
    return (FragmentStoreDetailPopupBinding)bind(component, view, R.layout.fragment_store_detail_popup);
  }
}
