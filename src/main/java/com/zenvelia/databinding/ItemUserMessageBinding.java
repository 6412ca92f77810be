/*
 * Binds the item_user_message layout, exposing no child views and holding two string variables,
 * message content and creation time, in @Bindable fields. Subclasses implement the setters, and
 * these getters return the stored values, which are null until set. The static inflate overloads
 * create the view tree from the layout, optionally attaching it to a parent, and the bind
 * overloads wrap a view already inflated from it. The forms without a component argument pass
 * DataBindingUtil's default component.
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

public abstract class ItemUserMessageBinding extends ViewDataBinding {
  @Bindable
  protected String mMessageContent;

  @Bindable
  protected String mMessageCreatedAt;

  /**
   * Only the base-class state is set up here, since there are no view fields to assign.
   */
  protected ItemUserMessageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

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
  public static ItemUserMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUserMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemUserMessageBinding>inflateInternal(inflater, R.layout.item_user_message, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUserMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUserMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view comes back unattached for the caller to
    // place.
    return ViewDataBinding.<ItemUserMessageBinding>inflateInternal(inflater, R.layout.item_user_message, null, false, component);
  }

  public static ItemUserMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUserMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from item_user_message.
    return (ItemUserMessageBinding)bind(component, view, R.layout.item_user_message);
  }
}
