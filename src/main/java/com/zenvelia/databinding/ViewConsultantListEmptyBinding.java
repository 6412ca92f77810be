/*
 * Exposes the six views of the view_consultant_list_empty layout: the root RelativeLayout, a text
 * container with a title and a message, an image, and a ThemeButton for sending a notification.
 * The inflate overloads build a new view tree with its binding, and bind attaches a binding to a
 * view that already exists. Each overload without a component passes DataBindingUtil's default
 * component, and all of them end in ViewDataBinding's inflateInternal or bind with this layout's
 * id.
 */
package com.zenvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvelia.R;
import com.zenvelia.ui.view.ThemeButton;

public abstract class ViewConsultantListEmptyBinding extends ViewDataBinding {
  @NonNull
  public final TextView consultantEmptyMessage;

  @NonNull
  public final TextView consultantEmptyTitle;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ThemeButton sendNotificationButton;

  @NonNull
  public final LinearLayout textContainer;

  /**
   * Parameters are in alphabetical field order, not slot order; the subclass must pass its slots
   * in this same order.
   */
  protected ViewConsultantListEmptyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView consultantEmptyMessage, TextView consultantEmptyTitle,
      ImageView emptyImage, RelativeLayout rootView, ThemeButton sendNotificationButton,
      LinearLayout textContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.consultantEmptyMessage = consultantEmptyMessage;
    this.consultantEmptyTitle = consultantEmptyTitle;
    this.emptyImage = emptyImage;
    this.rootView = rootView;
    this.sendNotificationButton = sendNotificationButton;
    this.textContainer = textContainer;
  }

  @NonNull
  public static ViewConsultantListEmptyBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ViewConsultantListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both component-taking overloads pass the same layout id and differ only in the parent and
    // attach arguments.
    return ViewDataBinding.<ViewConsultantListEmptyBinding>inflateInternal(inflater, R.layout.view_consultant_list_empty, root, attachToRoot, component);
  }

  @NonNull
  public static ViewConsultantListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewConsultantListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewConsultantListEmptyBinding>inflateInternal(inflater, R.layout.view_consultant_list_empty, null, false, component);
  }

  public static ViewConsultantListEmptyBinding bind(@NonNull View view) {
    // The view is expected to be the root of a view_consultant_list_empty layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ViewConsultantListEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the library bind for this layout id is cast to this class.
    return (ViewConsultantListEmptyBinding)bind(component, view, R.layout.view_consultant_list_empty);
  }
}
