/*
 * Holds the nested binding of an included layout for fragment_no_notification and offers static
 * factories that inflate this layout or attach to an inflated one. Each factory reaches
 * inflateInternal or bind, using DataBindingUtil's default component when none is given. Unlike a
 * plain view field, noItemsContainer is itself a ViewDataBinding with its own views and pending
 * state.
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

/**
 * Binding for the fragment_no_notification layout.
 */
public abstract class FragmentNoNotificationBinding extends ViewDataBinding {
  @NonNull
  public final ViewNoItemsBinding noItemsContainer;

  protected FragmentNoNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewNoItemsBinding noItemsContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noItemsContainer = noItemsContainer;
    // Registers the included binding as contained by this one, so its rebind requests are routed
    // to this binding and it is run inside this binding's pass. The call must follow the field
    // assignment so that the registered object is already set.
    setContainedBinding(this.noItemsContainer);
  }

  @NonNull
  public static FragmentNoNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNoNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNoNotificationBinding>inflateInternal(inflater, R.layout.fragment_no_notification, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNoNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNoNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNoNotificationBinding>inflateInternal(inflater, R.layout.fragment_no_notification, null, false, component);
  }

  @NonNull
  public static FragmentNoNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNoNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentNoNotificationBinding)bind(component, view, R.layout.fragment_no_notification);
  }
}
