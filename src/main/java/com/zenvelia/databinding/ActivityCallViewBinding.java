/*
 * Gives typed access to the views of the activity_call_view layout. It holds the layout's main
 * container, buttons, labels and timer text, and its static inflate and bind methods create or
 * attach an instance. The overloads without a component argument pass DataBindingUtil's default
 * component to the deprecated ones, which call inflateInternal or bind with this layout's id. The
 * class is abstract, so the instances returned are of a concrete subclass chosen by the data
 * binding library.
 */
package com.zenvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvelia.R;
import com.zenvelia.ui.view.ThemeImageButton;
import com.zenvelia.ui.view.ThemeImageView;

public abstract class ActivityCallViewBinding extends ViewDataBinding {
  /**
   * Container holding the call action buttons.
   */
  @NonNull
  public final LinearLayout callActionButtonContainer;

  @NonNull
  public final ThemeImageButton callFlipImageButton;

  @NonNull
  public final ConstraintLayout callMainContainer;

  @NonNull
  public final ThemeImageButton callMuteImageButton;

  @NonNull
  public final TextView consultantNameTextView;

  @NonNull
  public final ImageView consultantProfileImageView;

  @NonNull
  public final ThemeImageButton endCallImageButton;

  /**
   * Layout guideline; it only positions other views.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ThemeImageView labelImageView;

  @NonNull
  public final TextView timerTextView;

  /**
   * Receives views that have already been looked up and stores each in its field. _localFieldCount
   * goes to the superclass, which uses it for observed-field tracking.
   */
  protected ActivityCallViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout callActionButtonContainer, ThemeImageButton callFlipImageButton,
      ConstraintLayout callMainContainer, ThemeImageButton callMuteImageButton,
      TextView consultantNameTextView, ImageView consultantProfileImageView,
      ThemeImageButton endCallImageButton, Guideline guideline, ThemeImageView labelImageView,
      TextView timerTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.callActionButtonContainer = callActionButtonContainer;
    this.callFlipImageButton = callFlipImageButton;
    this.callMainContainer = callMainContainer;
    this.callMuteImageButton = callMuteImageButton;
    this.consultantNameTextView = consultantNameTextView;
    this.consultantProfileImageView = consultantProfileImageView;
    this.endCallImageButton = endCallImageButton;
    this.guideline = guideline;
    this.labelImageView = labelImageView;
    this.timerTextView = timerTextView;
  }

  /**
   * root supplies layout parameters, and attachToRoot decides whether the inflated tree is added
   * to it.
   */
  @NonNull
  public static ActivityCallViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCallViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCallViewBinding>inflateInternal(inflater, R.layout.activity_call_view, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, using the default component.
   */
  @NonNull
  public static ActivityCallViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCallViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCallViewBinding>inflateInternal(inflater, R.layout.activity_call_view, null, false, component);
  }

  /**
   * Wraps a view tree that was already inflated from activity_call_view, using the default
   * component.
   */
  public static ActivityCallViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCallViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass bind is given this layout's id, and its result is cast back to this type.
    return (ActivityCallViewBinding)bind(component, view, R.layout.activity_call_view);
  }
}
