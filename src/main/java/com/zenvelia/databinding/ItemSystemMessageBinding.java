/*
 * Binds the item_system_message layout, which exposes no child views as fields and carries three
 * string variables: content, creation time and gravity. The implementation's setters store values
 * into the protected @Bindable fields, and the getters here read them back. The inflate overloads
 * build the tree from the layout and the bind overloads attach to an existing one, passing
 * DataBindingUtil's default component when none is supplied.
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

public abstract class ItemSystemMessageBinding extends ViewDataBinding {
  @Bindable
  protected String mMessageContent;

  @Bindable
  protected String mMessageCreatedAt;

  @Bindable
  protected String mMessageGravity;

  /**
   * No views are passed up because the layout's views carry no ids. The implementation keeps the
   * text view it fills as a private field.
   */
  protected ItemSystemMessageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * In the implementation, only this setter triggers a view update; the other two just store their
   * value.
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

  public abstract void setMessageGravity(@Nullable String messageGravity);

  @Nullable
  public String getMessageGravity() {
    return mMessageGravity;
  }

  @NonNull
  public static ItemSystemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSystemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSystemMessageBinding>inflateInternal(inflater, R.layout.item_system_message, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSystemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSystemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view comes back unattached for the caller to
    // place.
    return ViewDataBinding.<ItemSystemMessageBinding>inflateInternal(inflater, R.layout.item_system_message, null, false, component);
  }

  public static ItemSystemMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSystemMessageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSystemMessageBinding)bind(component, view, R.layout.item_system_message);
  }
}
