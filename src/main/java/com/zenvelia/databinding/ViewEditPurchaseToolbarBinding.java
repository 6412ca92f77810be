/*
 * Exposes three views of the view_edit_purchase_toolbar layout: a close button, a logo image and
 * the toolbar ConstraintLayout. The inflate overloads build a new view tree with its binding, and
 * bind attaches a binding to a view that already exists. Each overload without a component passes
 * DataBindingUtil's default component. All of them end in ViewDataBinding's inflateInternal or
 * bind, called with this layout's id.
 */
package com.zenvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvelia.R;

public abstract class ViewEditPurchaseToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton closeImageButton;

  @NonNull
  public final ConstraintLayout mainToolbar;

  @NonNull
  public final ImageView toolbarLogo;

  /**
   * Each argument goes to the final field of the same name; a subclass must pass the views in this
   * order.
   */
  protected ViewEditPurchaseToolbarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton closeImageButton, ConstraintLayout mainToolbar,
      ImageView toolbarLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImageButton = closeImageButton;
    this.mainToolbar = mainToolbar;
    this.toolbarLogo = toolbarLogo;
  }

  @NonNull
  public static ViewEditPurchaseToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot true the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewEditPurchaseToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout through the library; the type argument fixes the cast.
    return ViewDataBinding.<ViewEditPurchaseToolbarBinding>inflateInternal(inflater, R.layout.view_edit_purchase_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static ViewEditPurchaseToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewEditPurchaseToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach match the one-argument inflate above.
    return ViewDataBinding.<ViewEditPurchaseToolbarBinding>inflateInternal(inflater, R.layout.view_edit_purchase_toolbar, null, false, component);
  }

  public static ViewEditPurchaseToolbarBinding bind(@NonNull View view) {
    // The view is expected to be the root of a view_edit_purchase_toolbar layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ViewEditPurchaseToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding the library finds for this layout id is cast to this type.
    return (ViewEditPurchaseToolbarBinding)bind(component, view, R.layout.view_edit_purchase_toolbar);
  }
}
