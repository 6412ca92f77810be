/*
 * Abstract binding for activity_delete_profile whose only field is mainContainer, the FrameLayout
 * the Impl subclass supplies as the layout root. The inflate and bind helpers all reach
 * ViewDataBinding with R.layout.activity_delete_profile, passing DataBindingUtil's default
 * component when none is given.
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

/**
 * Binding for the activity_delete_profile layout, one final field per view with an id.
 */
public abstract class ActivityDeleteProfileBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout mainContainer;

  protected ActivityDeleteProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout mainContainer) {
    // The subclass supplies the local field count; it passes zero because the layout observes
    // nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.mainContainer = mainContainer;
  }

  @NonNull
  public static ActivityDeleteProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeleteProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params for the inflated view.
    return ViewDataBinding.<ActivityDeleteProfileBinding>inflateInternal(inflater, R.layout.activity_delete_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeleteProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeleteProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the inflated root gets no layout params from a container.
    return ViewDataBinding.<ActivityDeleteProfileBinding>inflateInternal(inflater, R.layout.activity_delete_profile, null, false, component);
  }

  @NonNull
  public static ActivityDeleteProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeleteProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_delete_profile layout; a mapper lookup by
    // that layout id supplies the binding.
    return (ActivityDeleteProfileBinding)bind(component, view, R.layout.activity_delete_profile);
  }
}
