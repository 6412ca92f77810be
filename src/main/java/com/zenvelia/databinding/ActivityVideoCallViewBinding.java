/*
 * Gives typed handles on the video call screen's views. These are two frame containers for the
 * remote and local video, three image buttons for flip, mute and ending the call, and a spinner.
 * Static factories either inflate the activity_video_call_view layout or bind a view that already
 * holds it. Overloads without a component take DataBindingUtil's default and forward, so each path
 * reaches inflateInternal or bind with the same layout id.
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
import com.zenvelia.ui.view.ThemeImageButton;

/**
 * Binding for the activity_video_call_view layout, one final field per view with an id.
 */
public abstract class ActivityVideoCallViewBinding extends ViewDataBinding {
  @NonNull
  public final ThemeImageButton callFlipImageButton;

  @NonNull
  public final ThemeImageButton callMuteImageButton;

  @NonNull
  public final ThemeImageButton endCallImageButton;

  @NonNull
  public final FrameLayout localVideoView;

  @NonNull
  public final FrameLayout remoteVideoViewContainer;

  @NonNull
  public final View spinner;

  /**
   * Three parameters share the ThemeImageButton type and two share FrameLayout. Callers must keep
   * this order, or the buttons and containers are silently swapped.
   */
  protected ActivityVideoCallViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ThemeImageButton callFlipImageButton,
      ThemeImageButton callMuteImageButton,
      ThemeImageButton endCallImageButton,
      FrameLayout localVideoView,
      FrameLayout remoteVideoViewContainer,
      View spinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.callFlipImageButton = callFlipImageButton;
    this.callMuteImageButton = callMuteImageButton;
    this.endCallImageButton = endCallImageButton;
    this.localVideoView = localVideoView;
    this.remoteVideoViewContainer = remoteVideoViewContainer;
    this.spinner = spinner;
  }

  @NonNull
  public static ActivityVideoCallViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the
    // returned root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoCallViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoCallViewBinding>inflateInternal(inflater, R.layout.activity_video_call_view, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoCallViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoCallViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent leaves the root without parent layout parameters.
    return ViewDataBinding.<ActivityVideoCallViewBinding>inflateInternal(inflater, R.layout.activity_video_call_view, null, false, component);
  }

  @NonNull
  public static ActivityVideoCallViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoCallViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout is activity_video_call_view.
    return (ActivityVideoCallViewBinding)bind(component, view, R.layout.activity_video_call_view);
  }
}
