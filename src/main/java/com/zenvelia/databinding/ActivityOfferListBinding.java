/*
 * Exposes the close button, ThemeToolbar, offers RecyclerView and spinner of activity_offer_list
 * as final fields that are fixed at construction. inflate creates a new tree and bind wraps an
 * existing root. Both delegate to overloads that take a component, with
 * DataBindingUtil.getDefaultComponent() filled in when none is given. Those overloads pass
 * R.layout.activity_offer_list to the ViewDataBinding base, which returns the concrete binding for
 * that layout.
 */
package com.zenvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvelia.R;
import com.zenvelia.ui.view.ThemeToolbar;

/**
 * Binding for the activity_offer_list layout, one final field per view with an id.
 */
public abstract class ActivityOfferListBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton closeImageButton;

  @NonNull
  public final ThemeToolbar mainToolbar;

  /**
   * The binding only holds the RecyclerView. An adapter and layout manager are attached elsewhere,
   * by whoever uses the binding.
   */
  @NonNull
  public final RecyclerView offersRecyclerView;

  /**
   * Typed as View, so only View methods such as setVisibility can be used on it.
   */
  @NonNull
  public final View spinner;

  /**
   * Views come in already cast and in this order. _localFieldCount sets how many observable fields
   * the base tracks.
   */
  protected ActivityOfferListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton closeImageButton,
      ThemeToolbar mainToolbar,
      RecyclerView offersRecyclerView,
      View spinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImageButton = closeImageButton;
    this.mainToolbar = mainToolbar;
    this.offersRecyclerView = offersRecyclerView;
    this.spinner = spinner;
  }

  @NonNull
  public static ActivityOfferListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOfferListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the tree is added to root. If it is false, root only gives the
    // returned view its LayoutParams.
    return ViewDataBinding.<ActivityOfferListBinding>inflateInternal(inflater, R.layout.activity_offer_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOfferListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOfferListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the root's layout_ attributes take effect only when the view
    // is added to a container.
    return ViewDataBinding.<ActivityOfferListBinding>inflateInternal(inflater, R.layout.activity_offer_list, null, false, component);
  }

  @NonNull
  public static ActivityOfferListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOfferListBinding bind(@NonNull View view, @Nullable Object component) {
    // The base lookup is keyed by R.layout.activity_offer_list, so view must be the root of a tree
    // inflated from that layout.
    return (ActivityOfferListBinding)bind(component, view, R.layout.activity_offer_list);
  }
}
