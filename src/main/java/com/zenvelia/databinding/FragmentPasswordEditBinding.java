/*
 * Holds typed references to the five views of the fragment_password_edit layout and offers static
 * factories that either inflate that layout or wrap a view already inflated from it. Every factory
 * passes the layout id to ViewDataBinding, which creates the concrete subclass for that id and
 * hands the views to the protected constructor. No data is bound here, so callers read the fields
 * to work with the inputs and the button.
 */
package com.zenvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvelia.R;
import com.zenvelia.ui.view.ThemeEditText;

/**
 * Binding for the fragment_password_edit layout.
 */
public abstract class FragmentPasswordEditBinding extends ViewDataBinding {
  @NonNull
  public final Button changePasswordButton;
  @NonNull
  public final ThemeEditText confirmPasswordTextInputEditText;
  @NonNull
  public final TextView confirmPasswordTextView;
  @NonNull
  public final ThemeEditText passwordTextInputEditText;
  @NonNull
  public final TextView passwordTextView;

  /**
   * Only subclasses call this. The view arguments arrive in alphabetical order of field name, and
   * each must already be the view with the matching id, because the fields are final and never
   * reassigned.
   */
  protected FragmentPasswordEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button changePasswordButton, ThemeEditText confirmPasswordTextInputEditText,
      TextView confirmPasswordTextView, ThemeEditText passwordTextInputEditText,
      TextView passwordTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changePasswordButton = changePasswordButton;
    this.confirmPasswordTextInputEditText = confirmPasswordTextInputEditText;
    this.confirmPasswordTextView = confirmPasswordTextView;
    this.passwordTextInputEditText = passwordTextInputEditText;
    this.passwordTextView = passwordTextView;
  }

  /**
   * Uses the component registered as default in DataBindingUtil. With attachToRoot true the
   * inflated layout is added to root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static FragmentPasswordEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument form except that the component is given explicitly and passed
   * straight to inflateInternal.
   */
  @Deprecated
  @NonNull
  public static FragmentPasswordEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPasswordEditBinding>inflateInternal(inflater, R.layout.fragment_password_edit, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view gets no layout parameters until it is added
   * somewhere.
   */
  @NonNull
  public static FragmentPasswordEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPasswordEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPasswordEditBinding>inflateInternal(inflater, R.layout.fragment_password_edit, null, false, component);
  }

  @NonNull
  public static FragmentPasswordEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only when the view was inflated from fragment_password_edit; the layout id is
   * passed so the matching binding class is chosen.
   */
  @Deprecated
  @NonNull
  public static FragmentPasswordEditBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPasswordEditBinding)bind(component, view, R.layout.fragment_password_edit);
  }
}
