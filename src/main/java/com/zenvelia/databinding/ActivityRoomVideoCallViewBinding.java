/*
 * Holds references to the close button, content frame and spinner of
 * activity_room_video_call_view, and offers inflate and bind factories. The overloads without a
 * component add DataBindingUtil's default component and delegate to deprecated overloads, which
 * name the layout id for ViewDataBinding. A subclass supplies the already-cast views through the
 * protected constructor, and they never change after that.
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
 * Binding for the activity_room_video_call_view layout, one final field per view with an id.
 */
public abstract class ActivityRoomVideoCallViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton closeEvent;

  @NonNull
  public final FrameLayout content;

  /**
   * The spinner is typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View spinner;

  protected ActivityRoomVideoCallViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton closeEvent,
      FrameLayout content,
      View spinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeEvent = closeEvent;
    this.content = content;
    this.spinner = spinner;
  }

  @NonNull
  public static ActivityRoomVideoCallViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. attachToRoot decides whether the inflated root is
    // added to root or only takes its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRoomVideoCallViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRoomVideoCallViewBinding>inflateInternal(inflater, R.layout.activity_room_video_call_view, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRoomVideoCallViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRoomVideoCallViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The inflated view has no parent, so the caller must add the returned binding's root to the
    // hierarchy.
    return ViewDataBinding.<ActivityRoomVideoCallViewBinding>inflateInternal(inflater, R.layout.activity_room_video_call_view, null, false, component);
  }

  @NonNull
  public static ActivityRoomVideoCallViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRoomVideoCallViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view must come from activity_room_video_call_view.
    return (ActivityRoomVideoCallViewBinding)bind(component, view, R.layout.activity_room_video_call_view);
  }
}
