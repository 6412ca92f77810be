/*
 * Binds the item_opengraph_message layout for a link preview: the image, title, description,
 * button, time text and progress bar are exposed as final fields. Five string variables (title,
 * content, creation time, gravity and button text) are held in @Bindable fields. Subclasses
 * implement the setters, while the getters here read the protected fields directly. The static
 * inflate and bind overloads create or attach a binding for this layout, forwarding
 * DataBindingUtil's default component when none is given.
 */
package com.zenvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.zenvelia.R;

public abstract class ItemOpengraphMessageBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton buttonPreview;

  @NonNull
  public final TextView desctiptionPreview;

  @NonNull
  public final ImageView imagePreview;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final TextView messageChatTime;

  @NonNull
  public final TextView titlePreview;

  @Bindable
  protected String mMessageTitle;

  @Bindable
  protected String mMessageContent;

  @Bindable
  protected String mMessageCreatedAt;

  @Bindable
  protected String mMessageGravity;

  @Bindable
  protected String mMessageButton;

  /**
   * The parameters follow the view names in alphabetical order, not the id map order, so the
   * implementation passes array slots 4, 3, 1, 6, 5 and 2 in that sequence.
   */
  protected ItemOpengraphMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton buttonPreview, TextView desctiptionPreview, ImageView imagePreview,
      ProgressBar loader, TextView messageChatTime, TextView titlePreview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonPreview = buttonPreview;
    this.desctiptionPreview = desctiptionPreview;
    this.imagePreview = imagePreview;
    this.loader = loader;
    this.messageChatTime = messageChatTime;
    this.titlePreview = titlePreview;
  }

  /**
   * The setter is abstract, so the implementation decides what a change does. The getter below
   * returns whatever value was last stored, which is null until set.
   */
  public abstract void setMessageTitle(@Nullable String messageTitle);

  @Nullable
  public String getMessageTitle() {
    return mMessageTitle;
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

  public abstract void setMessageGravity(@Nullable String messageGravity);

  @Nullable
  public String getMessageGravity() {
    return mMessageGravity;
  }

  public abstract void setMessageButton(@Nullable String messageButton);

  @Nullable
  public String getMessageButton() {
    return mMessageButton;
  }

  @NonNull
  public static ItemOpengraphMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOpengraphMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is also added to root. The returned binding
    // refers to the layout's own top view.
    return ViewDataBinding.<ItemOpengraphMessageBinding>inflateInternal(inflater, R.layout.item_opengraph_message, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOpengraphMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOpengraphMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view comes back unattached for the caller to
    // place.
    return ViewDataBinding.<ItemOpengraphMessageBinding>inflateInternal(inflater, R.layout.item_opengraph_message, null, false, component);
  }

  public static ItemOpengraphMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOpengraphMessageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemOpengraphMessageBinding)bind(component, view, R.layout.item_opengraph_message);
  }
}
