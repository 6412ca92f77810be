/*
 * Holds typed references to the five views of the view_remote_video_recycler_view_holder layout.
 * These are a MaterialCardView container, a FrameLayout for the remote video, two mute ImageViews
 * and a signature TextView. The static inflate methods build that layout, and bind attaches to a
 * view already built from it. All of them pass R.layout.view_remote_video_recycler_view_holder to
 * ViewDataBinding helpers, and the versions without a component substitute DataBindingUtil's
 * default. A concrete subclass finds the views and hands them to the constructor.
 */
package com.zenvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.zenvelia.R;

public abstract class ViewRemoteVideoRecyclerViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView mainContainer;

  /**
   * muteIcon and muteVideoIcon are two separate ImageViews, each with its own id, so each one must
   * be updated on its own.
   */
  @NonNull
  public final ImageView muteIcon;

  @NonNull
  public final ImageView muteVideoIcon;

  /**
   * Typed as a FrameLayout, so ViewGroup methods such as addView are available on it without a
   * cast.
   */
  @NonNull
  public final FrameLayout remoteVideoView;

  @NonNull
  public final TextView signatureText;

  /**
   * The fields are final and assigned only here. The parameters are in alphabetical order, and a
   * swap of the two ImageView parameters would still compile.
   */
  protected ViewRemoteVideoRecyclerViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialCardView mainContainer, ImageView muteIcon,
      ImageView muteVideoIcon, FrameLayout remoteVideoView, TextView signatureText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainContainer = mainContainer;
    this.muteIcon = muteIcon;
    this.muteVideoIcon = muteVideoIcon;
    this.remoteVideoView = remoteVideoView;
    this.signatureText = signatureText;
  }

  @NonNull
  public static ViewRemoteVideoRecyclerViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewRemoteVideoRecyclerViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout parameters and the view is returned
    // unattached.
    return ViewDataBinding.<ViewRemoteVideoRecyclerViewHolderBinding>inflateInternal(inflater, R.layout.view_remote_video_recycler_view_holder, root, attachToRoot, component);
  }

  @NonNull
  public static ViewRemoteVideoRecyclerViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewRemoteVideoRecyclerViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view is detached and has no container layout parameters.
    return ViewDataBinding.<ViewRemoteVideoRecyclerViewHolderBinding>inflateInternal(inflater, R.layout.view_remote_video_recycler_view_holder, null, false, component);
  }

  @NonNull
  public static ViewRemoteVideoRecyclerViewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewRemoteVideoRecyclerViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result of the base bind; the view must come from this layout.
    return (ViewRemoteVideoRecyclerViewHolderBinding)bind(component, view, R.layout.view_remote_video_recycler_view_holder);
  }
}
