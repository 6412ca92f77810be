/*
 * Declares typed references to the views in activity_rating_popup and the static factories that
 * produce them. Each inflate or bind overload without a component fetches DataBindingUtil's
 * default component and forwards to a deprecated overload. That overload gives the layout id to
 * ViewDataBinding, and the concrete subclass then supplies the views through the protected
 * constructor.
 */
package com.zenvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvelia.R;

/**
 * Binding for the activity_rating_popup layout, one final field per view with an id.
 */
public abstract class ActivityRatingPopupBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton closeImageButton;

  @NonNull
  public final FrameLayout mainContainer;

  /**
   * _localFieldCount tells ViewDataBinding how many observable objects to track. Both view fields
   * are final and are assigned only here.
   */
  protected ActivityRatingPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton closeImageButton,
      FrameLayout mainContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImageButton = closeImageButton;
    this.mainContainer = mainContainer;
  }

  @NonNull
  public static ActivityRatingPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the new view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRatingPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRatingPopupBinding>inflateInternal(inflater, R.layout.activity_rating_popup, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRatingPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRatingPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This overload inflates with no parent and attachToRoot false, so the returned root view is
    // detached.
    return ViewDataBinding.<ActivityRatingPopupBinding>inflateInternal(inflater, R.layout.activity_rating_popup, null, false, component);
  }

  @NonNull
  public static ActivityRatingPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRatingPopupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from activity_rating_popup, because bind looks the
    // binding up by that layout id.
    return (ActivityRatingPopupBinding)bind(component, view, R.layout.activity_rating_popup);
  }
}
