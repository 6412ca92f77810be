/*
 * Gives typed access to the profile editing form of fragment_profile_edit: name, surname, email
 * and gender-description inputs with their labels, a gender spinner, a profile image and an
 * image-loading progress bar. Besides the views it carries one bindable boolean,
 * showGenderDescription, whose setter subclasses implement so that the gender-description label
 * and input follow it. Static factories inflate or bind the layout through ViewDataBinding using
 * that layout id.
 */
package com.zenvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvelia.R;
import com.zenvelia.ui.view.ThemeEditText;

/**
 * Binding for the fragment_profile_edit layout.
 */
public abstract class FragmentProfileEditBinding extends ViewDataBinding {
  @NonNull
  public final ThemeEditText emailEditText;
  @NonNull
  public final TextView emailTextView;
  @NonNull
  public final ThemeEditText genderDescriptionEditText;
  @NonNull
  public final TextView genderDescriptionTextView;
  @NonNull
  public final Spinner genderSpinner;
  @NonNull
  public final ProgressBar loadImageProgressBar;
  @NonNull
  public final ThemeEditText nameEditText;
  @NonNull
  public final TextView nameTextView;
  @NonNull
  public final ImageView profileImageView;
  @NonNull
  public final ThemeEditText surnameEditText;
  @NonNull
  public final TextView surnameTextView;

  /**
   * Protected so the implementing subclass can write it directly. It starts false, and the getter
   * returns whatever the last setter call stored.
   */
  @Bindable
  protected boolean mShowGenderDescription;

  /**
   * Parameters come in alphabetical field order, and a subclass must match them. Several share a
   * type, such as the four ThemeEditText views, so a wrong order would still compile.
   */
  protected FragmentProfileEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ThemeEditText emailEditText, TextView emailTextView, ThemeEditText genderDescriptionEditText,
      TextView genderDescriptionTextView, Spinner genderSpinner, ProgressBar loadImageProgressBar,
      ThemeEditText nameEditText, TextView nameTextView, ImageView profileImageView,
      ThemeEditText surnameEditText, TextView surnameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailEditText = emailEditText;
    this.emailTextView = emailTextView;
    this.genderDescriptionEditText = genderDescriptionEditText;
    this.genderDescriptionTextView = genderDescriptionTextView;
    this.genderSpinner = genderSpinner;
    this.loadImageProgressBar = loadImageProgressBar;
    this.nameEditText = nameEditText;
    this.nameTextView = nameTextView;
    this.profileImageView = profileImageView;
    this.surnameEditText = surnameEditText;
    this.surnameTextView = surnameTextView;
  }

  /**
   * Abstract because storing the value is not enough: the implementation also marks the binding
   * dirty and requests a rebind so the visibility changes.
   */
  public abstract void setShowGenderDescription(boolean showGenderDescription);

  public boolean getShowGenderDescription() {
    return mShowGenderDescription;
  }

  /**
   * Uses the default component from DataBindingUtil. attachToRoot decides whether the inflated
   * layout is added to root or root only lends layout parameters.
   */
  @NonNull
  public static FragmentProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileEditBinding>inflateInternal(inflater, R.layout.fragment_profile_edit, root, attachToRoot, component);
  }

  /**
   * Inflates detached, because the two-argument overload always passes a null parent and false.
   */
  @NonNull
  public static FragmentProfileEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileEditBinding>inflateInternal(inflater, R.layout.fragment_profile_edit, null, false, component);
  }

  @NonNull
  public static FragmentProfileEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only for a view inflated from fragment_profile_edit.
   */
  @Deprecated
  @NonNull
  public static FragmentProfileEditBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentProfileEditBinding)bind(component, view, R.layout.fragment_profile_edit);
  }
}
