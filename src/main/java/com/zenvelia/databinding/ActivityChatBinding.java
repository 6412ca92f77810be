/*
 * Abstract binding type for activity_chat, holding the two included layout bindings plus the list
 * and spinner views. An Impl subclass supplies them from the mapped view tree. The static inflate
 * and bind methods all end in ViewDataBinding calls keyed by R.layout.activity_chat, using
 * DataBindingUtil's default component unless one is passed.
 */
package com.zenvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvelia.R;

/**
 * Binding for the activity_chat layout, one final field per view with an id.
 */
public abstract class ActivityChatBinding extends ViewDataBinding {
  @NonNull
  public final ViewMessageBoxBinding messageBox;

  @NonNull
  public final RecyclerView messagesRecyclerView;

  @NonNull
  public final View spinner;

  @NonNull
  public final ViewChatToolbarBinding toolbar;

  /**
   * Each included binding goes to setContainedBinding, tying the child to this binding as its
   * container; plain views are only stored.
   */
  protected ActivityChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewMessageBoxBinding messageBox,
      RecyclerView messagesRecyclerView,
      View spinner,
      ViewChatToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageBox = messageBox;
    setContainedBinding(this.messageBox);
    this.messagesRecyclerView = messagesRecyclerView;
    this.spinner = spinner;
    this.toolbar = toolbar;
    setContainedBinding(this.toolbar);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params for the inflated view.
    return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, null, false, component);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or builds the binding for an already inflated view through the mapper by this layout
    // id. The cast assumes view is an activity_chat root.
    return (ActivityChatBinding)bind(component, view, R.layout.activity_chat);
  }
}
