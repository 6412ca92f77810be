/*
 * Gives callers the error dialog's title, message and positive button as final references, so they
 * can set text and listeners without looking the views up. The references are assigned once in the
 * constructor, from views the concrete subclass has already found and cast. The static factories
 * inflate R.layout.view_error_dialog or attach to a view inflated from it, and they use
 * DataBindingUtil's default component unless the caller passes one.
 */
package com.zenvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvelia.R;
import com.zenvelia.ui.view.ThemeButton;
import com.zenvelia.ui.view.ThemeColorTextView;

/**
 * Binding for view_error_dialog exposing the title, the message and the positive button.
 */
public abstract class ViewErrorDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final ThemeButton positiveButton;

  @NonNull
  public final ThemeColorTextView titleTextView;

  protected ViewErrorDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView messageTextView, ThemeButton positiveButton, ThemeColorTextView titleTextView) {
    // The superclass constructor runs before these assignments, so the view fields are still null
    // while it runs.
    super(_bindingComponent, _root, _localFieldCount);
    this.messageTextView = messageTextView;
    this.positiveButton = positiveButton;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static ViewErrorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; a non-null root supplies layout parameters, and the view is
    // added to it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewErrorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewErrorDialogBinding>inflateInternal(inflater, R.layout.view_error_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ViewErrorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewErrorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container.
    return ViewDataBinding.<ViewErrorDialogBinding>inflateInternal(inflater, R.layout.view_error_dialog, null, false, component);
  }

  public static ViewErrorDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewErrorDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from view_error_dialog.
    return (ViewErrorDialogBinding)bind(component, view, R.layout.view_error_dialog);
  }
}
