/*
 * Holds typed references to six views of the fragment_login layout: two labels, two ThemeEditText
 * inputs, a forgot-password TextView and a Button. Static factories either inflate the layout or
 * attach to an already inflated view. Each overload reaches inflateInternal or bind with
 * R.layout.fragment_login, taking the binding component from DataBindingUtil when none is passed.
 * The root view itself gets no public field here.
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
 * Binding for the fragment_login layout.
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final ThemeEditText emailEditText;
  @NonNull
  public final TextView emailTextView;
  @NonNull
  public final TextView forgotPasswordTextView;
  @NonNull
  public final Button loginButton;
  @NonNull
  public final ThemeEditText passwordTextInputEditText;
  @NonNull
  public final TextView passwordTextView;

  /**
   * Positions matter. Three TextView and two ThemeEditText parameters share types, so a reordered
   * call still compiles yet binds, for example, the password label to emailTextView.
   */
  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ThemeEditText emailEditText, TextView emailTextView, TextView forgotPasswordTextView,
      Button loginButton, ThemeEditText passwordTextInputEditText, TextView passwordTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailEditText = emailEditText;
    this.emailTextView = emailTextView;
    this.forgotPasswordTextView = forgotPasswordTextView;
    this.loginButton = loginButton;
    this.passwordTextInputEditText = passwordTextInputEditText;
    this.passwordTextView = passwordTextView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go straight to the inflater, and the new tree is attached only when
    // root is non-null and attachToRoot is true.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }

  /**
   * Attaches to a view already inflated from fragment_login without inflating again, and the
   * result is cast to this type.
   */
  @NonNull
  public static FragmentLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
  }
}
