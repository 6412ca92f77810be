/*
 * Holds typed references to the fragment_notification layout's Button, product RecyclerView and
 * TextView. Static factories produce the holder either by inflating the layout or by attaching to
 * an already inflated view. Every overload ends in inflateInternal or bind with
 * R.layout.fragment_notification, using DataBindingUtil's default binding component when the
 * caller passes none. The subclass supplies the looked-up views to the protected constructor.
 */
package com.zenvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvelia.R;

/**
 * Binding for the fragment_notification layout.
 */
public abstract class FragmentNotificationBinding extends ViewDataBinding {
  @NonNull
  public final Button buyAllButton;
  @NonNull
  public final RecyclerView productsRecyclerView;
  @NonNull
  public final TextView storeWebsiteTextView;

  /**
   * Parameters run buyAllButton, productsRecyclerView, storeWebsiteTextView, which is not the slot
   * order the subclass assigns. The subclass must therefore pick each slot by view rather than by
   * position.
   */
  protected FragmentNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buyAllButton, RecyclerView productsRecyclerView, TextView storeWebsiteTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buyAllButton = buyAllButton;
    this.productsRecyclerView = productsRecyclerView;
    this.storeWebsiteTextView = storeWebsiteTextView;
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNotificationBinding>inflateInternal(inflater, R.layout.fragment_notification, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNotificationBinding>inflateInternal(inflater, R.layout.fragment_notification, null, false, component);
  }

  @NonNull
  public static FragmentNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Used for a view already inflated from fragment_notification. No inflation happens, and the
   * library's result is cast to this type.
   */
  @Deprecated
  @NonNull
  public static FragmentNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentNotificationBinding)bind(component, view, R.layout.fragment_notification);
  }
}
