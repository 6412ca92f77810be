/*
 * Abstract binding for activity_filter_consultant exposing the toolbar, two radio groups, five
 * filter radio buttons and the reset button as final fields. The Impl subclass passes them in the
 * constructor's parameter order, which is alphabetical by field name rather than layout order, so
 * a change to one list must be matched in the other. The static inflate and bind methods all
 * resolve through ViewDataBinding with R.layout.activity_filter_consultant, using
 * DataBindingUtil's default component unless one is given.
 */
package com.zenvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvelia.R;
import com.zenvelia.ui.view.ThemeFilterRadioButton;

/**
 * Binding for the activity_filter_consultant layout, one final field per view with an id.
 */
public abstract class ActivityFilterConsultantBinding extends ViewDataBinding {
  @NonNull
  public final ThemeFilterRadioButton adviceQualityRadioButton;

  @NonNull
  public final ThemeFilterRadioButton fragranceRadioButton;

  @NonNull
  public final Toolbar mainToolbar;

  @NonNull
  public final ThemeFilterRadioButton makeUpArtistRadioButton;

  @NonNull
  public final RadioGroup ratingRadioGroup;

  @NonNull
  public final Button resetFilterButton;

  @NonNull
  public final RadioGroup skillsRadioGroup;

  @NonNull
  public final ThemeFilterRadioButton skinCareRadioButton;

  @NonNull
  public final ThemeFilterRadioButton technicalPreparationRadioButton;

  protected ActivityFilterConsultantBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ThemeFilterRadioButton adviceQualityRadioButton,
      ThemeFilterRadioButton fragranceRadioButton,
      Toolbar mainToolbar,
      ThemeFilterRadioButton makeUpArtistRadioButton,
      RadioGroup ratingRadioGroup,
      Button resetFilterButton,
      RadioGroup skillsRadioGroup,
      ThemeFilterRadioButton skinCareRadioButton,
      ThemeFilterRadioButton technicalPreparationRadioButton) {
    // Stores each view without registering anything; the subclass passes a local field count of
    // zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.adviceQualityRadioButton = adviceQualityRadioButton;
    this.fragranceRadioButton = fragranceRadioButton;
    this.mainToolbar = mainToolbar;
    this.makeUpArtistRadioButton = makeUpArtistRadioButton;
    this.ratingRadioGroup = ratingRadioGroup;
    this.resetFilterButton = resetFilterButton;
    this.skillsRadioGroup = skillsRadioGroup;
    this.skinCareRadioButton = skinCareRadioButton;
    this.technicalPreparationRadioButton = technicalPreparationRadioButton;
  }

  @NonNull
  public static ActivityFilterConsultantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Shorthand that supplies DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFilterConsultantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding the mapper creates for it; with
    // attachToRoot false, root only supplies layout params.
    return ViewDataBinding.<ActivityFilterConsultantBinding>inflateInternal(inflater, R.layout.activity_filter_consultant, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFilterConsultantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFilterConsultantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the inflated root has no container layout params.
    return ViewDataBinding.<ActivityFilterConsultantBinding>inflateInternal(inflater, R.layout.activity_filter_consultant, null, false, component);
  }

  @NonNull
  public static ActivityFilterConsultantBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFilterConsultantBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout; the cast relies on the mapper returning the
    // binding for R.layout.activity_filter_consultant.
    return (ActivityFilterConsultantBinding)bind(component, view, R.layout.activity_filter_consultant);
  }
}
