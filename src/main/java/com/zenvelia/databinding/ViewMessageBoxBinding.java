/*
 * Gives typed access to the chat input row's text field and send button as final references, set
 * once in the constructor from views the concrete subclass looked up. Callers read and listen to
 * these views directly, because the binding holds no variables. The static factories either
 * inflate R.layout.view_message_box or attach to a view inflated from it, and they use
 * DataBindingUtil's default component unless one is given.
 */
package com.zenvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvelia.R;

/**
 * Binding for view_message_box, the chat input row.
 */
public abstract class ViewMessageBoxBinding extends ViewDataBinding {
  @NonNull
  public final EditText messageEditText;

  @NonNull
  public final ImageButton sendMessageImageButton;

  protected ViewMessageBoxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText messageEditText, ImageButton sendMessageImageButton) {
    // The superclass constructor runs before these assignments, so the view fields are still null
    // while it runs.
    super(_bindingComponent, _root, _localFieldCount);
    this.messageEditText = messageEditText;
    this.sendMessageImageButton = sendMessageImageButton;
  }

  @NonNull
  public static ViewMessageBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies layout parameters; the view is added to it only when attachToRoot
    // is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMessageBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewMessageBoxBinding>inflateInternal(inflater, R.layout.view_message_box, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMessageBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMessageBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching; the caller must add the returned root to a
    // container.
    return ViewDataBinding.<ViewMessageBoxBinding>inflateInternal(inflater, R.layout.view_message_box, null, false, component);
  }

  public static ViewMessageBoxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMessageBoxBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from view_message_box.
    return (ViewMessageBoxBinding)bind(component, view, R.layout.view_message_box);
  }
}
