/*
 * Exposes the views of the activity_first_action layout as typed final fields, and offers static
 * ways to get an instance by inflating a new view tree or by wrapping one that already exists.
 * Each overload without a component argument passes DataBindingUtil.getDefaultComponent() on to
 * the overload that takes one. Those overloads give the layout id to the ViewDataBinding base,
 * which returns the matching concrete binding. The fields are set once in the constructor, so they
 * refer to the same views for the life of the binding.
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
import com.zenvelia.ui.view.ThemeRelativeLayout;

/**
 * Binding for the activity_first_action layout, one final field per view with an id.
 */
public abstract class ActivityFirstActionBinding extends ViewDataBinding {
  @NonNull
  public final ThemeRelativeLayout addBeautyPurchasesLinearLayout;

  @NonNull
  public final ThemeRelativeLayout discoverStoresLinearLayout;

  @NonNull
  public final ThemeRelativeLayout makeFirstCallLinearLayout;

  @NonNull
  public final Button skipButton;

  /**
   * The concrete binding passes the views already cast and in this parameter order.
   * _localFieldCount tells the base how many observable fields it must track.
   */
  protected ActivityFirstActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ThemeRelativeLayout addBeautyPurchasesLinearLayout,
      ThemeRelativeLayout discoverStoresLinearLayout,
      ThemeRelativeLayout makeFirstCallLinearLayout,
      Button skipButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addBeautyPurchasesLinearLayout = addBeautyPurchasesLinearLayout;
    this.discoverStoresLinearLayout = discoverStoresLinearLayout;
    this.makeFirstCallLinearLayout = makeFirstCallLinearLayout;
    this.skipButton = skipButton;
  }

  @NonNull
  public static ActivityFirstActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null. When attachToRoot is false, root only supplies LayoutParams for the
    // returned view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFirstActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFirstActionBinding>inflateInternal(inflater, R.layout.activity_first_action, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFirstActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFirstActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is attached to nothing, and its
    // layout_ attributes get no parent LayoutParams until the caller adds it to a container.
    return ViewDataBinding.<ActivityFirstActionBinding>inflateInternal(inflater, R.layout.activity_first_action, null, false, component);
  }

  @NonNull
  public static ActivityFirstActionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFirstActionBinding bind(@NonNull View view, @Nullable Object component) {
    // The base lookup is keyed by this layout id, so view must be the root of an
    // activity_first_action tree for the cast to hold.
    return (ActivityFirstActionBinding)bind(component, view, R.layout.activity_first_action);
  }
}
