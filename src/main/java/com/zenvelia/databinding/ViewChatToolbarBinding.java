/*
 * Exposes the eight views of the view_chat_toolbar layout as public final fields: a back button, a
 * profile image, a title, an action container holding video-call and call buttons, a guideline and
 * the root ConstraintLayout. The inflate overloads build a new view tree with its binding, and
 * bind attaches a binding to a view that already exists. Each overload without a component passes
 * DataBindingUtil's default component, and all of them end in ViewDataBinding's inflateInternal or
 * bind with this layout's id.
 */
package com.zenvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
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

public abstract class ViewChatToolbarBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout actionContainer;

  @NonNull
  public final ImageButton backImageButton;

  @NonNull
  public final ImageButton callButton;

  @NonNull
  public final ImageView consultantProfileImageView;

  @NonNull
  public final ConstraintLayout mainToolbar;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final Guideline vGuide50;

  @NonNull
  public final ImageButton videoCallButton;

  /**
   * The subclass passes views in exactly this parameter order, so any change to the parameter list
   * must be mirrored where the subclass calls super.
   */
  protected ViewChatToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout actionContainer, ImageButton backImageButton, ImageButton callButton,
      ImageView consultantProfileImageView, ConstraintLayout mainToolbar, TextView titleTextView,
      Guideline vGuide50, ImageButton videoCallButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionContainer = actionContainer;
    this.backImageButton = backImageButton;
    this.callButton = callButton;
    this.consultantProfileImageView = consultantProfileImageView;
    this.mainToolbar = mainToolbar;
    this.titleTextView = titleTextView;
    this.vGuide50 = vGuide50;
    this.videoCallButton = videoCallButton;
  }

  @NonNull
  public static ViewChatToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot true the new view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewChatToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both component-taking overloads pass the same layout id and differ only in the parent and
    // attach arguments.
    return ViewDataBinding.<ViewChatToolbarBinding>inflateInternal(inflater, R.layout.view_chat_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static ViewChatToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller places the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewChatToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewChatToolbarBinding>inflateInternal(inflater, R.layout.view_chat_toolbar, null, false, component);
  }

  public static ViewChatToolbarBinding bind(@NonNull View view) {
    // The view is expected to be the root of a view_chat_toolbar layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ViewChatToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the library bind for this layout id is cast to this class.
    return (ViewChatToolbarBinding)bind(component, view, R.layout.view_chat_toolbar);
  }
}
