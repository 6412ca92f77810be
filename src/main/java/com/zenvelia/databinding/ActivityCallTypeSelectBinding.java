/*
 * Gives typed access to the views of the activity_call_type_select layout. Each public final field
 * holds one view from that layout, filled in by the constructor. The static inflate and bind
 * methods create or attach an instance. The overloads without a component argument pass
 * DataBindingUtil's default component to the deprecated ones, which call
 * ViewDataBinding.inflateInternal or bind with this layout's id. The class is abstract, so the
 * instances returned are of a concrete subclass chosen by the data binding library for this
 * layout.
 */
package com.zenvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvelia.R;
import com.zenvelia.ui.view.ThemeImageView;

public abstract class ActivityCallTypeSelectBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton callImageButton;

  @NonNull
  public final ConstraintLayout callWaitContainer;

  @NonNull
  public final TextView consultantNameTextView;

  @NonNull
  public final ImageView consultantProfileImageView;

  @NonNull
  public final ImageButton dismissCallImageButton;

  @NonNull
  public final ThemeImageView labelImageView;

  @NonNull
  public final TextView selectTypeTextView;

  /**
   * Typed as a plain View, so only View methods are available through this field.
   */
  @NonNull
  public final View spinner;

  @NonNull
  public final FrameLayout userInteractionDisabledView;

  /**
   * Layout guideline; it positions other views and draws nothing.
   */
  @NonNull
  public final Guideline vGuide50;

  @NonNull
  public final ImageButton videoCallImageButton;

  /**
   * Receives views that have already been looked up and stores each in its field. _localFieldCount
   * goes to the superclass, which uses it to size its observed-field tracking.
   */
  protected ActivityCallTypeSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton callImageButton, ConstraintLayout callWaitContainer, TextView consultantNameTextView,
      ImageView consultantProfileImageView, ImageButton dismissCallImageButton,
      ThemeImageView labelImageView, TextView selectTypeTextView, View spinner,
      FrameLayout userInteractionDisabledView, Guideline vGuide50, ImageButton videoCallImageButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.callImageButton = callImageButton;
    this.callWaitContainer = callWaitContainer;
    this.consultantNameTextView = consultantNameTextView;
    this.consultantProfileImageView = consultantProfileImageView;
    this.dismissCallImageButton = dismissCallImageButton;
    this.labelImageView = labelImageView;
    this.selectTypeTextView = selectTypeTextView;
    this.spinner = spinner;
    this.userInteractionDisabledView = userInteractionDisabledView;
    this.vGuide50 = vGuide50;
    this.videoCallImageButton = videoCallImageButton;
  }

  /**
   * root supplies layout parameters, and attachToRoot decides whether the inflated tree is added
   * to it.
   */
  @NonNull
  public static ActivityCallTypeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCallTypeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCallTypeSelectBinding>inflateInternal(inflater, R.layout.activity_call_type_select, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCallTypeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCallTypeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCallTypeSelectBinding>inflateInternal(inflater, R.layout.activity_call_type_select, null, false, component);
  }

  /**
   * Wraps a view tree that was already inflated from activity_call_type_select, using the default
   * component.
   */
  public static ActivityCallTypeSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCallTypeSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass bind is given this layout's id, and its result is cast back to this type.
    return (ActivityCallTypeSelectBinding)bind(component, view, R.layout.activity_call_type_select);
  }
}
