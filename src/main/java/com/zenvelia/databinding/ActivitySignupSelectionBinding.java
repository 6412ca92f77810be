/*
 * Holds references to the close button, container and spinner of activity_signup_selection and
 * provides inflate and bind factories for the binding. Every call that omits a component supplies
 * DataBindingUtil's default and goes through a deprecated overload that passes the
 * activity_signup_selection layout id to ViewDataBinding. A concrete subclass builds the instance
 * and passes the cast views to the protected constructor, where they are fixed for the binding's
 * life.
 */
package com.zenvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvelia.R;

/**
 * Binding for the activity_signup_selection layout, one final field per view with an id.
 */
public abstract class ActivitySignupSelectionBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton closeImageButton;

  @NonNull
  public final FrameLayout mainContainer;

  @NonNull
  public final View spinner;

  /**
   * _localFieldCount is given to ViewDataBinding first, and then each view is stored in its final
   * field.
   */
  protected ActivitySignupSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton closeImageButton,
      FrameLayout mainContainer,
      View spinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImageButton = closeImageButton;
    this.mainContainer = mainContainer;
    this.spinner = spinner;
  }

  @NonNull
  public static ActivitySignupSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component, and attachToRoot then decides whether the view joins root or
    // only borrows its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignupSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySignupSelectionBinding>inflateInternal(inflater, R.layout.activity_signup_selection, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySignupSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent available, this inflates a detached tree and returns the binding for it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignupSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySignupSelectionBinding>inflateInternal(inflater, R.layout.activity_signup_selection, null, false, component);
  }

  @NonNull
  public static ActivitySignupSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignupSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view having been inflated from activity_signup_selection.
    return (ActivitySignupSelectionBinding)bind(component, view, R.layout.activity_signup_selection);
  }
}
