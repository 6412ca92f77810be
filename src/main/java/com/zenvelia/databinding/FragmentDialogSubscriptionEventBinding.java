/*
 * Gives typed access to the seven views of the fragment_dialog_subscription_event layout: a close
 * button, cancel and confirm buttons, title and subtitle texts, a terms text, and a view named
 * spinner that is typed only as View. The layout declares no bindable variables, so the class only
 * stores view references and offers factory methods. The inflate overloads differ in whether a
 * parent, an attach flag and a binding component are given, and all end in the library's
 * inflateInternal with this layout's id. The bind overloads wrap a view that was inflated
 * elsewhere.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvelia.R;

/**
 * Binding for the fragment_dialog_subscription_event layout.
 */
public abstract class FragmentDialogSubscriptionEventBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton closeImageButton;
  @NonNull
  public final Button dialogSubscriptionCancel;
  @NonNull
  public final Button dialogSubscriptionConfirm;
  @NonNull
  public final TextView eventSubscriptionSubtitle;
  @NonNull
  public final TextView eventSubscriptionTitle;
  /**
   * Typed as a plain View, so callers get only generic View operations such as setVisibility
   * unless they cast.
   */
  @NonNull
  public final View spinner;
  @NonNull
  public final TextView subscriptionTermsAndConditions;

  /**
   * The local field count is passed to the library, which sizes its table of observed fields from
   * it; each view is stored once and never reassigned.
   */
  protected FragmentDialogSubscriptionEventBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton closeImageButton, Button dialogSubscriptionCancel,
      Button dialogSubscriptionConfirm, TextView eventSubscriptionSubtitle,
      TextView eventSubscriptionTitle, View spinner, TextView subscriptionTermsAndConditions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImageButton = closeImageButton;
    this.dialogSubscriptionCancel = dialogSubscriptionCancel;
    this.dialogSubscriptionConfirm = dialogSubscriptionConfirm;
    this.eventSubscriptionSubtitle = eventSubscriptionSubtitle;
    this.eventSubscriptionTitle = eventSubscriptionTitle;
    this.spinner = spinner;
    this.subscriptionTermsAndConditions = subscriptionTermsAndConditions;
  }

  @NonNull
  public static FragmentDialogSubscriptionEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component from DataBindingUtil so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDialogSubscriptionEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogSubscriptionEventBinding>inflateInternal(inflater, R.layout.fragment_dialog_subscription_event, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogSubscriptionEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDialogSubscriptionEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root is detached and the caller
    // must add it to a container.
    return ViewDataBinding.<FragmentDialogSubscriptionEventBinding>inflateInternal(inflater, R.layout.fragment_dialog_subscription_event, null, false, component);
  }

  @NonNull
  public static FragmentDialogSubscriptionEventBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDialogSubscriptionEventBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_dialog_subscription_event.
    return (FragmentDialogSubscriptionEventBinding)bind(component, view, R.layout.fragment_dialog_subscription_event);
  }
}
