/*
 * Gives typed access to the views of the activity_call_wait layout, which activity_call_view
 * includes. Its fields hold the container, the connecting and name texts, the profile image, the
 * label image and the stop button. The static inflate and bind methods create or attach an
 * instance. The overloads without a component argument pass DataBindingUtil's default component to
 * the deprecated ones, which call inflateInternal or bind with this layout's id.
 */
package com.zenvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvelia.R;
import com.zenvelia.ui.view.ThemeImageButton;
import com.zenvelia.ui.view.ThemeImageView;

public abstract class ActivityCallWaitBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout callWaitContainer;

  @NonNull
  public final TextView connectingTextView;

  @NonNull
  public final TextView consultantNameTextView;

  @NonNull
  public final ImageView consultantProfileImageView;

  @NonNull
  public final ThemeImageView labelImageView;

  @NonNull
  public final ThemeImageButton stopCallImageButton;

  /**
   * Receives views that have already been looked up and stores each in its field. _localFieldCount
   * goes to the superclass.
   */
  protected ActivityCallWaitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout callWaitContainer, TextView connectingTextView,
      TextView consultantNameTextView, ImageView consultantProfileImageView,
      ThemeImageView labelImageView, ThemeImageButton stopCallImageButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.callWaitContainer = callWaitContainer;
    this.connectingTextView = connectingTextView;
    this.consultantNameTextView = consultantNameTextView;
    this.consultantProfileImageView = consultantProfileImageView;
    this.labelImageView = labelImageView;
    this.stopCallImageButton = stopCallImageButton;
  }

  /**
   * root supplies layout parameters, and attachToRoot decides whether the inflated tree is added
   * to it.
   */
  @NonNull
  public static ActivityCallWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCallWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCallWaitBinding>inflateInternal(inflater, R.layout.activity_call_wait, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, using the default component.
   */
  @NonNull
  public static ActivityCallWaitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCallWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCallWaitBinding>inflateInternal(inflater, R.layout.activity_call_wait, null, false, component);
  }

  /**
   * Wraps a view tree that was already inflated from activity_call_wait, using the default
   * component.
   */
  public static ActivityCallWaitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCallWaitBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass bind is given this layout's id, and its result is cast back to this type.
    return (ActivityCallWaitBinding)bind(component, view, R.layout.activity_call_wait);
  }
}
