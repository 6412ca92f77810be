/*
 * Holds typed references to the nine views of the fragment_live_video_call_view layout and offers
 * static factories to obtain the holder. The views include a StyledPlayerView from ExoPlayer, a
 * RecyclerView, and an EditText with its ImageButton. The factories either inflate the layout
 * through inflateInternal or wrap an existing view through bind, using DataBindingUtil's default
 * component when none is given. The subclass looks up each view and passes them all to the
 * protected constructor, after which they stay fixed.
 */
package com.zenvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.StyledPlayerView;

import com.zenvelia.R;

/**
 * Binding for the fragment_live_video_call_view layout.
 */
public abstract class FragmentLiveVideoCallViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bkgImageVideoCall;
  @NonNull
  public final LinearLayout keyboardEvent;
  @NonNull
  public final FrameLayout liveEventViewFragment;
  @NonNull
  public final LinearLayout messageBox;
  @NonNull
  public final EditText messageEditText;
  @NonNull
  public final RecyclerView messagesRecyclerView;
  @NonNull
  public final StyledPlayerView playerView;
  @NonNull
  public final ImageButton sendMessageImageButton;
  /**
   * Declared as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View shadowMessages;

  /**
   * Arguments are positional. keyboardEvent and messageBox are both LinearLayout, so passing them
   * in swapped order still compiles but points each field at the other view.
   */
  protected FragmentLiveVideoCallViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bkgImageVideoCall, LinearLayout keyboardEvent, FrameLayout liveEventViewFragment,
      LinearLayout messageBox, EditText messageEditText, RecyclerView messagesRecyclerView,
      StyledPlayerView playerView, ImageButton sendMessageImageButton, View shadowMessages) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bkgImageVideoCall = bkgImageVideoCall;
    this.keyboardEvent = keyboardEvent;
    this.liveEventViewFragment = liveEventViewFragment;
    this.messageBox = messageBox;
    this.messageEditText = messageEditText;
    this.messagesRecyclerView = messagesRecyclerView;
    this.playerView = playerView;
    this.sendMessageImageButton = sendMessageImageButton;
    this.shadowMessages = shadowMessages;
  }

  @NonNull
  public static FragmentLiveVideoCallViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root and attachToRoot go unchanged to inflateInternal, so when attachToRoot is true the new
   * tree is added to root during inflation.
   */
  @Deprecated
  @NonNull
  public static FragmentLiveVideoCallViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLiveVideoCallViewBinding>inflateInternal(inflater, R.layout.fragment_live_video_call_view, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLiveVideoCallViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so no parent applies layout parameters to the root element, and the
   * caller must add the returned root view itself.
   */
  @Deprecated
  @NonNull
  public static FragmentLiveVideoCallViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLiveVideoCallViewBinding>inflateInternal(inflater, R.layout.fragment_live_video_call_view, null, false, component);
  }

  @NonNull
  public static FragmentLiveVideoCallViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLiveVideoCallViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLiveVideoCallViewBinding)bind(component, view, R.layout.fragment_live_video_call_view);
  }
}
