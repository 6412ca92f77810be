/*
 * Holds the two id-bearing views of activity_purchase_edit, a FrameLayout container and a
 * ThemeToolbar, in final fields set once by the constructor. Callers get an instance either by
 * inflating the layout or by bind on an existing root. The plain overloads add DataBindingUtil's
 * default component and delegate to deprecated ones, which pass R.layout.activity_purchase_edit to
 * ViewDataBinding.
 */
package com.zenvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvelia.R;
import com.zenvelia.ui.view.ThemeToolbar;

/**
 * Binding for the activity_purchase_edit layout, one final field per view with an id.
 */
public abstract class ActivityPurchaseEditBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout mainContainer;

  @NonNull
  public final ThemeToolbar mainToolbar;

  /**
   * Only the two views and the observed field count are passed in, and the count goes straight to
   * ViewDataBinding.
   */
  protected ActivityPurchaseEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout mainContainer,
      ThemeToolbar mainToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainContainer = mainContainer;
    this.mainToolbar = mainToolbar;
  }

  @NonNull
  public static ActivityPurchaseEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPurchaseEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_purchase_edit, and joins it to root only if attachToRoot is true.
    return ViewDataBinding.<ActivityPurchaseEditBinding>inflateInternal(inflater, R.layout.activity_purchase_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPurchaseEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the full overload with a null parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPurchaseEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root has no parent, so the caller must add it to a container.
    return ViewDataBinding.<ActivityPurchaseEditBinding>inflateInternal(inflater, R.layout.activity_purchase_edit, null, false, component);
  }

  @NonNull
  public static ActivityPurchaseEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPurchaseEditBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a root inflated from activity_purchase_edit, and the result is cast to this
    // type.
    return (ActivityPurchaseEditBinding)bind(component, view, R.layout.activity_purchase_edit);
  }
}
