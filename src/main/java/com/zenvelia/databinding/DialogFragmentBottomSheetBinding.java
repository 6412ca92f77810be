/*
 * Holds the toolbar and content container of the dialog_fragment_bottom_sheet layout. Static
 * factories either inflate the layout or attach to a view that already holds it. The factories
 * without a component argument forward with DataBindingUtil's default component, so every path
 * ends in inflateInternal or bind using this layout id.
 */
package com.zenvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvelia.R;

/**
 * Binding for the dialog_fragment_bottom_sheet layout.
 */
public abstract class DialogFragmentBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout layoutContainer;
  @NonNull
  public final Toolbar mainToolbar;

  /**
   * The subclass passes layoutContainer first and mainToolbar second, and the fields are final
   * once set.
   */
  protected DialogFragmentBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout layoutContainer, Toolbar mainToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutContainer = layoutContainer;
    this.mainToolbar = mainToolbar;
  }

  @NonNull
  public static DialogFragmentBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, the caller must still add the returned root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFragmentBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentBottomSheetBinding>inflateInternal(inflater, R.layout.dialog_fragment_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragmentBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFragmentBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means no parent layout parameters are applied to the root.
    return ViewDataBinding.<DialogFragmentBottomSheetBinding>inflateInternal(inflater, R.layout.dialog_fragment_bottom_sheet, null, false, component);
  }

  @NonNull
  public static DialogFragmentBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFragmentBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from dialog_fragment_bottom_sheet.
    return (DialogFragmentBottomSheetBinding)bind(component, view, R.layout.dialog_fragment_bottom_sheet);
  }
}
