/*
 * Exposes the three views of the view_no_items layout (a header text, a logo image and a
 * ThemeButton) as typed fields. It also offers static factories that either inflate that layout or
 * attach to a view already inflated from it. Each factory ends in a ViewDataBinding helper that
 * receives R.layout.view_no_items, so every returned object is tied to that layout, and a concrete
 * subclass fills the fields. The overloads without a component argument pass DataBindingUtil's
 * default component and forward to the ones that take it.
 */
package com.zenvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvelia.R;
import com.zenvelia.ui.view.ThemeButton;

public abstract class ViewNoItemsBinding extends ViewDataBinding {
  @NonNull
  public final TextView headerTextView;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final ThemeButton viewOnlineExpertButton;

  /**
   * The fields are final and set only here, so a subclass must resolve every view before calling
   * this constructor. _localFieldCount sizes the base class's tracking of observable fields.
   */
  protected ViewNoItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headerTextView, ImageView logoImageView, ThemeButton viewOnlineExpertButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerTextView = headerTextView;
    this.logoImageView = logoImageView;
    this.viewOnlineExpertButton = viewOnlineExpertButton;
  }

  @NonNull
  public static ViewNoItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewNoItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the inflated tree is not added to root; root only supplies
    // layout parameters.
    return ViewDataBinding.<ViewNoItemsBinding>inflateInternal(inflater, R.layout.view_no_items, root, attachToRoot, component);
  }

  @NonNull
  public static ViewNoItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewNoItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no layout parameters from a container and is
    // returned detached.
    return ViewDataBinding.<ViewNoItemsBinding>inflateInternal(inflater, R.layout.view_no_items, null, false, component);
  }

  @NonNull
  public static ViewNoItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewNoItemsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that already exists; the cast assumes the view was inflated from view_no_items.
    return (ViewNoItemsBinding)bind(component, view, R.layout.view_no_items);
  }
}
