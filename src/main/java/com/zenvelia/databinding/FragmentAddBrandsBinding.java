/*
 * Declares the typed handle for the add-brands layout: one RecyclerView reference fixed at
 * construction, plus static factories that either inflate the layout or wrap a view that is
 * already inflated. Every factory ends in the data binding library's inflateInternal or bind with
 * R.layout.fragment_add_brands, and the library builds the concrete subclass, so callers never
 * construct this type directly.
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
 * Binding for fragment_add_brands, exposing the brands list.
 */
public abstract class FragmentAddBrandsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView brandsRecyclerView;

  /**
   * Called only by the concrete subclass, which passes the list it found in the inflated tree; the
   * field is final, so the reference cannot be swapped later.
   */
  protected FragmentAddBrandsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView brandsRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brandsRecyclerView = brandsRecyclerView;
  }

  @NonNull
  public static FragmentAddBrandsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddBrandsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddBrandsBinding>inflateInternal(inflater, R.layout.fragment_add_brands, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddBrandsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddBrandsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the root comes back detached and gets
    // no layout params from a parent.
    return ViewDataBinding.<FragmentAddBrandsBinding>inflateInternal(inflater, R.layout.fragment_add_brands, null, false, component);
  }

  @NonNull
  public static FragmentAddBrandsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddBrandsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding class it registered for this layout id.
    return (FragmentAddBrandsBinding)bind(component, view, R.layout.fragment_add_brands);
  }
}
