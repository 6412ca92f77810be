/*
 * Exposes the four views of the view_confirm_dialog layout: a title, a message, and negative and
 * positive buttons. The button and title types are this app's ThemeButton and ThemeColorTextView.
 * The inflate overloads build a new view tree with its binding, and bind attaches a binding to a
 * view that already exists. Each overload without a component passes DataBindingUtil's default
 * component, and all of them end in ViewDataBinding's inflateInternal or bind with this layout's
 * id.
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

public abstract class ViewConfirmDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final ThemeButton negativeButton;

  @NonNull
  public final ThemeButton positiveButton;

  /**
   * The title is a ThemeColorTextView, while the message is a plain TextView.
   */
  @NonNull
  public final ThemeColorTextView titleTextView;

  /**
   * The subclass passes the four views in this order, which differs from their slot order, so a
   * change to the parameters must be matched in the subclass's super call.
   */
  protected ViewConfirmDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView messageTextView, ThemeButton negativeButton, ThemeButton positiveButton,
      ThemeColorTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageTextView = messageTextView;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static ViewConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ViewConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both component-taking overloads use this layout id and differ only in the parent and attach
    // arguments.
    return ViewDataBinding.<ViewConfirmDialogBinding>inflateInternal(inflater, R.layout.view_confirm_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ViewConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewConfirmDialogBinding>inflateInternal(inflater, R.layout.view_confirm_dialog, null, false, component);
  }

  public static ViewConfirmDialogBinding bind(@NonNull View view) {
    // The view is expected to be the root of a view_confirm_dialog layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ViewConfirmDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding the library finds for this layout id is cast to this type.
    return (ViewConfirmDialogBinding)bind(component, view, R.layout.view_confirm_dialog);
  }
}
