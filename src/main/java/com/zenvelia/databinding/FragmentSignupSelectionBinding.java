/*
 * Declares the typed view holder for the signup choice screen: a logo, header text, a login
 * button, a create-account button, another login button with its caption, and the terms text. It
 * holds no bindable variables. Its static inflate and bind factories pass this layout's resource
 * id to the library and return the concrete subclass, whose constructor fills the public view
 * fields.
 */
package com.zenvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvelia.R;
import com.zenvelia.ui.view.ThemeButton;

@SuppressWarnings("Unchecked")
public abstract class FragmentSignupSelectionBinding extends ViewDataBinding {

  /**
   * Each field is assigned once from the subclass constructor and references a view in this
   * binding's tree; holding the binding keeps that tree reachable.
   */
  public final ThemeButton createAccountButton;
  public final TextView createAccountText;
  public final AppCompatButton facebookLoginButton;
  public final Button loginButton;
  public final TextView loginText;
  public final TextView orTextView;
  public final TextView signupHeaderTextView;
  public final TextView termsAndConditionsTextView;
  public final TextView textFacebook;
  public final ImageView topLogoImageView;

  /**
   * The subclass supplies the views in this parameter order, which is alphabetical by field.
   * _localFieldCount is passed on unchanged to the base class.
   */
  protected FragmentSignupSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ThemeButton createAccountButton, TextView createAccountText,
      AppCompatButton facebookLoginButton, Button loginButton, TextView loginText,
      TextView orTextView, TextView signupHeaderTextView, TextView termsAndConditionsTextView,
      TextView textFacebook, ImageView topLogoImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createAccountButton = createAccountButton;
    this.createAccountText = createAccountText;
    this.facebookLoginButton = facebookLoginButton;
    this.loginButton = loginButton;
    this.loginText = loginText;
    this.orTextView = orTextView;
    this.signupHeaderTextView = signupHeaderTextView;
    this.termsAndConditionsTextView = termsAndConditionsTextView;
    this.textFacebook = textFacebook;
    this.topLogoImageView = topLogoImageView;
  }

  /**
   * Inflates with the default component. The root argument supplies layout parameters and becomes
   * the parent when attachToRoot is true.
   */
  @NonNull
  public static FragmentSignupSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean,
   *
   * DataBindingComponent)
   */
  @Deprecated
  @NonNull
  public static FragmentSignupSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_signup_selection through DataBindingUtil and
    // returns the binding typed by the explicit type argument.
    return ViewDataBinding.<FragmentSignupSelectionBinding>inflateInternal(inflater, R.layout.fragment_signup_selection, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and leaves the tree unattached, so the caller must add getRoot() to a
   * container.
   */
  @NonNull
  public static FragmentSignupSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean,
   *             DataBindingComponent)
   */
  @Deprecated
  @NonNull
  public static FragmentSignupSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSignupSelectionBinding>inflateInternal(inflater, R.layout.fragment_signup_selection, null, false, component);
  }

  /**
   * Wraps a tree already inflated from this layout; the view must be that layout's root.
   */
  public static FragmentSignupSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @Deprecated
  public static FragmentSignupSelectionBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Cast needed because the base-class bind returns the general ViewDataBinding type.
    return (FragmentSignupSelectionBinding)bind(bindingComponent, view, R.layout.fragment_signup_selection);
  }
}
