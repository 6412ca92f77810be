/*
 * Gives typed access to the item_consultant_message layout. It holds the message text and its
 * creation time as two bindable strings. Callers read them through the getters, but only a
 * subclass's setters write them. The static factories either inflate the layout or attach to a
 * view already inflated from it, and all of them end in the data binding library, which builds the
 * concrete binding. The overloads without a component pass DataBindingUtil's default component.
 */
package com.zenvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvelia.R;

/**
 * Binding for item_consultant_message with two string variables and no exposed views.
 */
public abstract class ItemConsultantMessageBinding extends ViewDataBinding {
  @Bindable
  protected String mMessageContent;

  @Bindable
  protected String mMessageCreatedAt;

  protected ItemConsultantMessageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract so the subclass can record which value changed as well as store it.
   */
  public abstract void setMessageContent(@Nullable String messageContent);

  @Nullable
  public String getMessageContent() {
    return mMessageContent;
  }

  public abstract void setMessageCreatedAt(@Nullable String messageCreatedAt);

  @Nullable
  public String getMessageCreatedAt() {
    return mMessageCreatedAt;
  }

  @NonNull
  public static ItemConsultantMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root still provides layout parameters; the view is added to it only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemConsultantMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemConsultantMessageBinding>inflateInternal(inflater, R.layout.item_consultant_message, root, attachToRoot, component);
  }

  @NonNull
  public static ItemConsultantMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemConsultantMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container.
    return ViewDataBinding.<ItemConsultantMessageBinding>inflateInternal(inflater, R.layout.item_consultant_message, null, false, component);
  }

  public static ItemConsultantMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemConsultantMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from item_consultant_message.
    return (ItemConsultantMessageBinding)bind(component, view, R.layout.item_consultant_message);
  }
}
