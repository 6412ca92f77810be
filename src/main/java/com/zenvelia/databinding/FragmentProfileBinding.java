/*
 * Exposes typed references to the profile screen's views from the fragment_profile layout: an
 * image, six text views for profile details and eight ProfileActionView entries. Static inflate
 * and bind methods pass that layout id to ViewDataBinding, which constructs the concrete subclass
 * and feeds the views into the protected constructor. The class holds no data or state beyond
 * these final fields, so callers set view contents through them.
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
import com.zenvelia.ui.view.ProfileActionView;

/**
 * Binding for the fragment_profile layout.
 */
public abstract class FragmentProfileBinding extends ViewDataBinding {
  @NonNull
  public final ProfileActionView buyProfileAction;
  @NonNull
  public final ProfileActionView deleteProfileAction;
  @NonNull
  public final ProfileActionView editPasswordProfileAction;
  @NonNull
  public final ProfileActionView editPreferencesProfileAction;
  @NonNull
  public final ProfileActionView faqProfileAction;
  @NonNull
  public final ProfileActionView logoutProfileAction;
  @NonNull
  public final ProfileActionView privacyPolicyProfileAction;
  @NonNull
  public final TextView profileBirthdateTextView;
  @NonNull
  public final TextView profileCoinsTextView;
  @NonNull
  public final TextView profileEmailTextView;
  @NonNull
  public final TextView profileGenderTextView;
  @NonNull
  public final ImageView profileImageView;
  @NonNull
  public final TextView profileLocationTextView;
  @NonNull
  public final TextView profileNameTextView;
  @NonNull
  public final ProfileActionView showTooltipsProfileAction;

  /**
   * Parameters follow alphabetical field order rather than their position on screen, so a subclass
   * must pass each view in that sequence. Swapping two of the same type, such as two
   * ProfileActionView arguments, would compile but point fields at the wrong views.
   */
  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProfileActionView buyProfileAction, ProfileActionView deleteProfileAction,
      ProfileActionView editPasswordProfileAction, ProfileActionView editPreferencesProfileAction,
      ProfileActionView faqProfileAction, ProfileActionView logoutProfileAction,
      ProfileActionView privacyPolicyProfileAction, TextView profileBirthdateTextView,
      TextView profileCoinsTextView, TextView profileEmailTextView, TextView profileGenderTextView,
      ImageView profileImageView, TextView profileLocationTextView, TextView profileNameTextView,
      ProfileActionView showTooltipsProfileAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buyProfileAction = buyProfileAction;
    this.deleteProfileAction = deleteProfileAction;
    this.editPasswordProfileAction = editPasswordProfileAction;
    this.editPreferencesProfileAction = editPreferencesProfileAction;
    this.faqProfileAction = faqProfileAction;
    this.logoutProfileAction = logoutProfileAction;
    this.privacyPolicyProfileAction = privacyPolicyProfileAction;
    this.profileBirthdateTextView = profileBirthdateTextView;
    this.profileCoinsTextView = profileCoinsTextView;
    this.profileEmailTextView = profileEmailTextView;
    this.profileGenderTextView = profileGenderTextView;
    this.profileImageView = profileImageView;
    this.profileLocationTextView = profileLocationTextView;
    this.profileNameTextView = profileNameTextView;
    this.showTooltipsProfileAction = showTooltipsProfileAction;
  }

  /**
   * Delegates with DataBindingUtil's default component. With attachToRoot false, root only
   * contributes layout parameters and the caller must add the returned root view itself.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Shares its behaviour with the three-argument form except for the explicit component, which is
   * forwarded unchanged to inflateInternal.
   */
  @Deprecated
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, because the two-argument overload always passes
   * null and false.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_profile instead of inflating a new one.
   */
  @NonNull
  public static FragmentProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view comes from fragment_profile. Passing the layout id lets
    // ViewDataBinding select the matching concrete binding.
    return (FragmentProfileBinding)bind(component, view, R.layout.fragment_profile);
  }
}
