/*
 * Gives typed access to the eight views of the view_title_centered_toolbar layout. These are a
 * ConstraintLayout container, a title TextView, a confirm Button, and five ImageButtons for back,
 * close, left close, next and QR code. The static inflate and bind methods pass
 * R.layout.view_title_centered_toolbar to ViewDataBinding helpers, so each result is tied to that
 * layout. The short overloads forward DataBindingUtil's default component, and a concrete subclass
 * locates the views and hands them to the constructor.
 */
package com.zenvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvelia.R;

public abstract class ViewTitleCenteredToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backImageButton;

  @NonNull
  public final ImageButton closeImageButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final ImageButton leftCloseImageButton;

  /**
   * Typed as ConstraintLayout, so constraint-specific methods are available on it without a cast.
   */
  @NonNull
  public final ConstraintLayout mainToolbar;

  @NonNull
  public final ImageButton nextImageButton;

  @NonNull
  public final ImageButton qrCodeButton;

  @NonNull
  public final TextView titleTextView;

  /**
   * Five of the eight parameters are ImageButtons, and they arrive in alphabetical name order. A
   * swap among them would compile and bind the wrong button, so match them by name.
   */
  protected ViewTitleCenteredToolbarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton backImageButton, ImageButton closeImageButton,
      Button confirmButton, ImageButton leftCloseImageButton, ConstraintLayout mainToolbar,
      ImageButton nextImageButton, ImageButton qrCodeButton, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImageButton = backImageButton;
    this.closeImageButton = closeImageButton;
    this.confirmButton = confirmButton;
    this.leftCloseImageButton = leftCloseImageButton;
    this.mainToolbar = mainToolbar;
    this.nextImageButton = nextImageButton;
    this.qrCodeButton = qrCodeButton;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static ViewTitleCenteredToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; otherwise it behaves as the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; the overload without a component is the one meant for callers.
   */
  @Deprecated
  @NonNull
  public static ViewTitleCenteredToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the new tree is added to root; when false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ViewTitleCenteredToolbarBinding>inflateInternal(inflater, R.layout.view_title_centered_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static ViewTitleCenteredToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewTitleCenteredToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the toolbar is returned detached.
    return ViewDataBinding.<ViewTitleCenteredToolbarBinding>inflateInternal(inflater, R.layout.view_title_centered_toolbar, null, false, component);
  }

  @NonNull
  public static ViewTitleCenteredToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewTitleCenteredToolbarBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Attaches to an existing view; the cast holds only when that view came from
    // view_title_centered_toolbar.
    return (ViewTitleCenteredToolbarBinding)bind(component, view, R.layout.view_title_centered_toolbar);
  }
}
