/*
 * Declares the typed view holder for the signup form layout: name, surname, email and password
 * inputs with their labels, a gender picker, two consent checkboxes and the submit button. It also
 * has one bindable boolean that decides whether the gender-description label and input are shown.
 * Static inflate and bind factories reach the concrete subclass through the library using this
 * layout's resource id. The flag's setter is abstract so the subclass can mark its dirty bit and
 * schedule a rebind on every change. The getter just returns the stored value.
 */
package com.zenvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvelia.R;
import com.zenvelia.ui.view.ThemeCheckBox;
import com.zenvelia.ui.view.ThemeEditText;

@SuppressWarnings("Unchecked")
public abstract class FragmentSignupBinding extends ViewDataBinding {

  @Bindable
  protected boolean mShowGenderDescription;
  public final ThemeCheckBox acceptTermsAndConditionsCheckBox;
  public final RelativeLayout acceptTermsAndConditionsContainer;
  public final TextView acceptTermsAndConditionsText;
  public final ThemeCheckBox acceptUsePersonalDataCheckBox;
  public final RelativeLayout acceptUsePersonalDataContainer;
  public final TextView acceptUsePersonalDataText;
  public final ThemeEditText emailEditText;
  public final TextView emailTextView;
  public final ThemeEditText genderDescriptionEditText;
  public final TextView genderDescriptionTextView;
  public final View genderDivider;
  public final Spinner genderSpinner;
  public final TextView genderTextView;
  public final ThemeEditText nameEditText;
  public final TextView nameTextView;
  public final ThemeEditText passwordEditText;
  public final TextView passwordTextView;
  public final Button signupButton;
  public final ThemeEditText surnameEditText;
  public final TextView surnameTextView;

  /**
   * The subclass passes the views in this parameter order, which is alphabetical by field.
   * _localFieldCount counts the observable fields the subclass watches and is 0 for the concrete
   * class.
   */
  protected FragmentSignupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ThemeCheckBox acceptTermsAndConditionsCheckBox, RelativeLayout acceptTermsAndConditionsContainer,
      TextView acceptTermsAndConditionsText, ThemeCheckBox acceptUsePersonalDataCheckBox,
      RelativeLayout acceptUsePersonalDataContainer, TextView acceptUsePersonalDataText,
      ThemeEditText emailEditText, TextView emailTextView, ThemeEditText genderDescriptionEditText,
      TextView genderDescriptionTextView, View genderDivider, Spinner genderSpinner,
      TextView genderTextView, ThemeEditText nameEditText, TextView nameTextView,
      ThemeEditText passwordEditText, TextView passwordTextView, Button signupButton,
      ThemeEditText surnameEditText, TextView surnameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptTermsAndConditionsCheckBox = acceptTermsAndConditionsCheckBox;
    this.acceptTermsAndConditionsContainer = acceptTermsAndConditionsContainer;
    this.acceptTermsAndConditionsText = acceptTermsAndConditionsText;
    this.acceptUsePersonalDataCheckBox = acceptUsePersonalDataCheckBox;
    this.acceptUsePersonalDataContainer = acceptUsePersonalDataContainer;
    this.acceptUsePersonalDataText = acceptUsePersonalDataText;
    this.emailEditText = emailEditText;
    this.emailTextView = emailTextView;
    this.genderDescriptionEditText = genderDescriptionEditText;
    this.genderDescriptionTextView = genderDescriptionTextView;
    this.genderDivider = genderDivider;
    this.genderSpinner = genderSpinner;
    this.genderTextView = genderTextView;
    this.nameEditText = nameEditText;
    this.nameTextView = nameTextView;
    this.passwordEditText = passwordEditText;
    this.passwordTextView = passwordTextView;
    this.signupButton = signupButton;
    this.surnameEditText = surnameEditText;
    this.surnameTextView = surnameTextView;
  }

  /**
   * Only records the value and queues a rebind. The views change visibility on the next binding
   * pass, not during this call.
   */
  public abstract void setShowGenderDescription(boolean showGenderDescription);

  /**
   * Returns the last value set, not the views' current visibility, which can lag behind until the
   * pending pass runs.
   */
  public boolean getShowGenderDescription() {
    return mShowGenderDescription;
  }

  /**
   * Inflates with the default binding component. The root argument supplies layout parameters and,
   * when attachToRoot is true, also becomes the parent.
   */
  @NonNull
  public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater,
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
  public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_signup through DataBindingUtil and returns the
    // binding made for it, typed by the explicit type argument.
    return ViewDataBinding.<FragmentSignupBinding>inflateInternal(inflater, R.layout.fragment_signup, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and leaves the tree unattached; the caller adds getRoot() to a
   * container itself.
   */
  @NonNull
  public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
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
  public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<FragmentSignupBinding>inflateInternal(inflater, R.layout.fragment_signup, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from this layout; the view passed must be that layout's
   * root.
   */
  public static FragmentSignupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @Deprecated
  public static FragmentSignupBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The base-class bind returns the general ViewDataBinding type, hence the cast.
    return (FragmentSignupBinding)bind(bindingComponent, view, R.layout.fragment_signup);
  }
}
