/*
 * Declares the container, toolbar and spinner views of activity_signup as final fields and the
 * factory methods that produce the binding. inflate builds a new view tree, while bind attaches to
 * one that already exists. Both pass DataBindingUtil's default component when none is given, and
 * they end in ViewDataBinding calls keyed by the activity_signup layout id. Subclasses deliver the
 * views through the protected constructor.
 */
package com.zenvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvelia.R;

/**
 * Binding for the activity_signup layout, one final field per view with an id.
 */
public abstract class ActivitySignupBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout mainContainer;

  @NonNull
  public final Toolbar mainToolbar;

  @NonNull
  public final View spinner;

  /**
   * Assignment happens once, after ViewDataBinding is set up with the root and local field count.
   */
  protected ActivitySignupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout mainContainer,
      Toolbar mainToolbar,
      View spinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainContainer = mainContainer;
    this.mainToolbar = mainToolbar;
    this.spinner = spinner;
  }

  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This forwards to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySignupBinding>inflateInternal(inflater, R.layout.activity_signup, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is omitted, so the inflated view is detached and has no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySignupBinding>inflateInternal(inflater, R.layout.activity_signup, null, false, component);
  }

  @NonNull
  public static ActivitySignupBinding bind(@NonNull View view) {
    // This wraps a view that is already inflated and does not create a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view came from activity_signup.
    return (ActivitySignupBinding)bind(component, view, R.layout.activity_signup);
  }
}
