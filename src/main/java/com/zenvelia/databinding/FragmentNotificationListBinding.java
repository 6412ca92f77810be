/*
 * Holds a typed reference to the single RecyclerView of the fragment_notification_list layout and
 * provides static factories that inflate that layout or attach to an inflated view. All overloads
 * reach either inflateInternal or bind with R.layout.fragment_notification_list, supplying
 * DataBindingUtil's default component when the caller omits one. The concrete subclass passes the
 * looked-up RecyclerView to the protected constructor.
 */
package com.zenvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvelia.R;

/**
 * Binding for the fragment_notification_list layout.
 */
public abstract class FragmentNotificationListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView notificationsRecyclerView;

  protected FragmentNotificationListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView notificationsRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.notificationsRecyclerView = notificationsRecyclerView;
  }

  @NonNull
  public static FragmentNotificationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNotificationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNotificationListBinding>inflateInternal(inflater, R.layout.fragment_notification_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNotificationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent and never attaches, so the caller adds the returned root view
   * wherever it belongs.
   */
  @Deprecated
  @NonNull
  public static FragmentNotificationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNotificationListBinding>inflateInternal(inflater, R.layout.fragment_notification_list, null, false, component);
  }

  @NonNull
  public static FragmentNotificationListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an already inflated fragment_notification_list view without inflating again. The
   * library's result is cast to this type, so the view is expected to come from that layout.
   */
  @Deprecated
  @NonNull
  public static FragmentNotificationListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentNotificationListBinding)bind(component, view, R.layout.fragment_notification_list);
  }
}
