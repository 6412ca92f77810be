/*
 * Gives typed access to the single RecyclerView of the fragment_purchase_list layout, through
 * factories that inflate the layout or wrap a view already inflated from it. All routes hand the
 * layout id to ViewDataBinding, which builds the concrete subclass and passes the list to the
 * protected constructor. Adapter and items are left to the caller.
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
 * Binding for the fragment_purchase_list layout.
 */
public abstract class FragmentPurchaseListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView purchasesRecyclerView;

  /**
   * Subclasses supply the RecyclerView found in the layout; the field is final, so it cannot be
   * swapped later.
   */
  protected FragmentPurchaseListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView purchasesRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.purchasesRecyclerView = purchasesRecyclerView;
  }

  /**
   * With attachToRoot true the inflated layout joins root; otherwise root only provides layout
   * parameters. The default component comes from DataBindingUtil.
   */
  @NonNull
  public static FragmentPurchaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPurchaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPurchaseListBinding>inflateInternal(inflater, R.layout.fragment_purchase_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPurchaseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, passing the given component through unchanged.
   */
  @Deprecated
  @NonNull
  public static FragmentPurchaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPurchaseListBinding>inflateInternal(inflater, R.layout.fragment_purchase_list, null, false, component);
  }

  @NonNull
  public static FragmentPurchaseListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result, which holds only for views inflated from fragment_purchase_list.
   */
  @Deprecated
  @NonNull
  public static FragmentPurchaseListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPurchaseListBinding)bind(component, view, R.layout.fragment_purchase_list);
  }
}
