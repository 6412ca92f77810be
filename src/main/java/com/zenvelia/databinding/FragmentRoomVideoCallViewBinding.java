/*
 * Declares the typed view holder for the room video-call layout. It has one public final reference
 * per view that has an id, plus static factories that either inflate that layout or attach to a
 * root that is already inflated. Each factory passes this layout's resource id to the library's
 * inflateInternal or bind. What comes back is the concrete subclass, whose constructor fills these
 * fields from the mapped view array. The layout declares no bindable variables, so the binding
 * holds no state beyond the view references.
 */
package com.zenvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.zenvelia.R;
import com.zenvelia.ui.view.ThemeImageButton;

@SuppressWarnings("Unchecked")
public abstract class FragmentRoomVideoCallViewBinding extends ViewDataBinding {

  /**
   * Each field is assigned once in the constructor and never reassigned. Each points at a view
   * inside the tree this binding was made for, so holding the binding keeps that whole tree
   * reachable.
   */
  public final ImageButton callFlipImageButton;
  public final ImageButton callMuteImageButton;
  public final TextView consultantName;
  public final ThemeImageButton endCallImageButton;
  public final ImageView imageView8;
  public final LinearLayout linearLayout2;
  public final LinearLayout linearLayoutRecyclerView;
  public final ConstraintLayout localVideoConstraintLayout;
  public final FrameLayout localVideoView;
  public final MaterialCardView mainContainer;
  public final ImageView muteIcon;
  public final ImageButton muteSpeakerImageButton;
  public final ImageView muteVideoIcon;
  public final RecyclerView remoteVideoRecyclerView;
  public final FrameLayout remoteVideoViewContainer;
  public final ImageButton stopVideoImageButton;

  /**
   * The concrete subclass calls this with the views it pulled out of the inflated layout.
   * _localFieldCount is the number of observable fields the subclass watches and goes straight to
   * the base class; the subclass passes 0 here.
   */
  protected FragmentRoomVideoCallViewBinding(Object _bindingComponent, View _root,
                                             int _localFieldCount, ImageButton callFlipImageButton, ImageButton callMuteImageButton,
                                             TextView consultantName, ThemeImageButton endCallImageButton, ImageView imageView8,
                                             LinearLayout linearLayout2, LinearLayout linearLayoutRecyclerView,
                                             ConstraintLayout localVideoConstraintLayout, FrameLayout localVideoView,
                                             MaterialCardView mainContainer, ImageView muteIcon, ImageButton muteSpeakerImageButton,
                                             ImageView muteVideoIcon, RecyclerView remoteVideoRecyclerView,
                                             FrameLayout remoteVideoViewContainer, ImageButton stopVideoImageButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.callFlipImageButton = callFlipImageButton;
    this.callMuteImageButton = callMuteImageButton;
    this.consultantName = consultantName;
    this.endCallImageButton = endCallImageButton;
    this.imageView8 = imageView8;
    this.linearLayout2 = linearLayout2;
    this.linearLayoutRecyclerView = linearLayoutRecyclerView;
    this.localVideoConstraintLayout = localVideoConstraintLayout;
    this.localVideoView = localVideoView;
    this.mainContainer = mainContainer;
    this.muteIcon = muteIcon;
    this.muteSpeakerImageButton = muteSpeakerImageButton;
    this.muteVideoIcon = muteVideoIcon;
    this.remoteVideoRecyclerView = remoteVideoRecyclerView;
    this.remoteVideoViewContainer = remoteVideoViewContainer;
    this.stopVideoImageButton = stopVideoImageButton;
  }

  /**
   * Inflates with the default binding component. The root argument supplies layout parameters for
   * the new tree's root and, when attachToRoot is true, also becomes its parent.
   */
  @NonNull
  public static FragmentRoomVideoCallViewBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean,
   *
   * DataBindingComponent)
   */
  @Deprecated
  @NonNull
  public static FragmentRoomVideoCallViewBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot,
                                                         @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_room_video_call_view through DataBindingUtil and
    // returns the binding made for it. The explicit type argument fixes the static return type.
    return ViewDataBinding.<FragmentRoomVideoCallViewBinding>inflateInternal(inflater, R.layout.fragment_room_video_call_view, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the new tree is attached nowhere and the caller must add getRoot()
   * to a container itself.
   */
  @NonNull
  public static FragmentRoomVideoCallViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean,
   *
   * DataBindingComponent)
   */
  @Deprecated
  @NonNull
  public static FragmentRoomVideoCallViewBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<FragmentRoomVideoCallViewBinding>inflateInternal(inflater, R.layout.fragment_room_video_call_view, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from this layout, such as a fragment's existing view. The
   * view passed must be that layout's root.
   */
  public static FragmentRoomVideoCallViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @Deprecated
  public static FragmentRoomVideoCallViewBinding bind(@NonNull View view,
                                                      @Nullable Object bindingComponent) {
    // The base-class bind resolves through DataBindingUtil with this layout id. The cast is needed
    // because that call returns the general ViewDataBinding type.
    return (FragmentRoomVideoCallViewBinding) bind(bindingComponent, view, com.zenvelia.R.layout.fragment_room_video_call_view);
  }
}
