/*
 * Gives typed access to the market brand layout: its root LinearLayout, an icon and a title. The
 * view references are final and set once in the constructor from views the concrete subclass
 * looked up, so callers use them directly. The static factories either inflate
 * R.layout.view_market_brand or attach to a view inflated from it. They pass DataBindingUtil's
 * default component unless the caller gives one, and every path ends in the data binding library.
 */
package com.zenvelia.databinding;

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

import com.zenvelia.R;

/**
 * Binding for view_market_brand; the root is the selectable container.
 */
public abstract class ViewMarketBrandBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleTextView;

  protected ViewMarketBrandBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerView, ImageView icon, TextView titleTextView) {
    // The superclass constructor runs before these assignments, so the view fields are still null
    // while it runs.
    super(_bindingComponent, _root, _localFieldCount);
    this.containerView = containerView;
    this.icon = icon;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static ViewMarketBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies layout parameters; the view is added to it only when attachToRoot
    // is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMarketBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewMarketBrandBinding>inflateInternal(inflater, R.layout.view_market_brand, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMarketBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMarketBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching; the caller must add the returned root to a
    // container.
    return ViewDataBinding.<ViewMarketBrandBinding>inflateInternal(inflater, R.layout.view_market_brand, null, false, component);
  }

  public static ViewMarketBrandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMarketBrandBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from view_market_brand.
    return (ViewMarketBrandBinding)bind(component, view, R.layout.view_market_brand);
  }
}
