/*
 * Holds the ThemeToolbar, main container and spinner of activity_notification_list as final fields
 * that the concrete subclass assigns once. Instances come from inflate, which creates a new tree,
 * or from bind, which wraps an existing one. Each overload without a component forwards with
 * DataBindingUtil.getDefaultComponent(). The component-taking overloads give
 * R.layout.activity_notification_list to the ViewDataBinding base, which supplies the concrete
 * binding.
 */
package com.zenvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvelia.R;
import com.zenvelia.ui.view.ThemeToolbar;

/**
 * Binding for the activity_notification_list layout, one final field per view with an id.
 */
public abstract class ActivityNotificationListBinding extends ViewDataBinding {
  /**
   * Each of the three fields holds the view with the matching id in this layout, and none of them
   * changes after construction.
   */
  @NonNull
  public final FrameLayout mainContainer;

  @NonNull
  public final ThemeToolbar mainToolbar;

  /**
   * A plain View, so callers can use only View methods on it, such as setVisibility.
   */
  @NonNull
  public final View spinner;

  /**
   * The concrete class passes the views in this order after casting them. _localFieldCount tells
   * the base how many observable fields to track.
   */
  protected ActivityNotificationListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout mainContainer,
      ThemeToolbar mainToolbar,
      View spinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainContainer = mainContainer;
    this.mainToolbar = mainToolbar;
    this.spinner = spinner;
  }

  @NonNull
  public static ActivityNotificationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotificationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root. False keeps it detached and uses root only for
    // LayoutParams.
    return ViewDataBinding.<ActivityNotificationListBinding>inflateInternal(inflater, R.layout.activity_notification_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNotificationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotificationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's layout_ attributes are not applied until the caller adds the
    // view to a container.
    return ViewDataBinding.<ActivityNotificationListBinding>inflateInternal(inflater, R.layout.activity_notification_list, null, false, component);
  }

  @NonNull
  public static ActivityNotificationListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotificationListBinding bind(@NonNull View view, @Nullable Object component) {
    // Keyed by R.layout.activity_notification_list, so view must be the root of a tree from that
    // layout.
    return (ActivityNotificationListBinding)bind(component, view, R.layout.activity_notification_list);
  }
}
