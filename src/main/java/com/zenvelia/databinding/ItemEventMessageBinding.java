/*
 * Binds the item_event_message layout and exposes the author image, author name and message text
 * views as final fields, with no bindable variables. The static inflate overloads build the tree
 * from the layout, optionally under a parent, and the bind overloads attach to a view already
 * inflated from it. Overloads without a component argument pass DataBindingUtil's default
 * component on.
 */
package com.zenvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvelia.R;

public abstract class ItemEventMessageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView authorImage;

  @NonNull
  public final TextView authorName;

  @NonNull
  public final TextView messageContent;

  /**
   * Subclasses pass in the three views found in the layout. _localFieldCount sizes the observer
   * slots in the base class, and the implementation passes 0.
   */
  protected ItemEventMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView authorImage, TextView authorName, TextView messageContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authorImage = authorImage;
    this.authorName = authorName;
    this.messageContent = messageContent;
  }

  @NonNull
  public static ItemEventMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEventMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemEventMessageBinding>inflateInternal(inflater, R.layout.item_event_message, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEventMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEventMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view comes back unattached, so the caller
    // must add binding.getRoot() to a container itself.
    return ViewDataBinding.<ItemEventMessageBinding>inflateInternal(inflater, R.layout.item_event_message, null, false, component);
  }

  public static ItemEventMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEventMessageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemEventMessageBinding)bind(component, view, R.layout.item_event_message);
  }
}
