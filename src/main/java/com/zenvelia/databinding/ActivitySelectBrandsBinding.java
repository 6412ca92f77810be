/*
 * Exposes the brands list, toolbar, send button and spinner of activity_select_brands as final
 * fields, together with the factory methods that create the binding. Callers use inflate to build
 * a new view tree or bind to wrap an existing one. Every path without a component fills in
 * DataBindingUtil's default and ends in ViewDataBinding with the activity_select_brands layout id,
 * which selects the concrete subclass.
 */
package com.zenvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvelia.R;

/**
 * Binding for the activity_select_brands layout, one final field per view with an id.
 */
public abstract class ActivitySelectBrandsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView brandsRecyclerView;

  @NonNull
  public final Toolbar mainToolbar;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final View spinner;

  /**
   * The superclass receives the root and the observable-field count, and the four views are then
   * stored once in the final fields.
   */
  protected ActivitySelectBrandsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView brandsRecyclerView,
      Toolbar mainToolbar,
      Button sendButton,
      View spinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brandsRecyclerView = brandsRecyclerView;
    this.mainToolbar = mainToolbar;
    this.sendButton = sendButton;
    this.spinner = spinner;
  }

  @NonNull
  public static ActivitySelectBrandsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form is the usual entry point from a parent container, and it adds the
    // default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectBrandsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectBrandsBinding>inflateInternal(inflater, R.layout.activity_select_brands, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectBrandsBinding inflate(@NonNull LayoutInflater inflater) {
    // Use this form when no parent is known yet. The view is inflated detached and without parent
    // layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectBrandsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectBrandsBinding>inflateInternal(inflater, R.layout.activity_select_brands, null, false, component);
  }

  @NonNull
  public static ActivitySelectBrandsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectBrandsBinding bind(@NonNull View view, @Nullable Object component) {
    // bind wraps a view that already exists, and the cast requires it to have been inflated from
    // activity_select_brands.
    return (ActivitySelectBrandsBinding)bind(component, view, R.layout.activity_select_brands);
  }
}
