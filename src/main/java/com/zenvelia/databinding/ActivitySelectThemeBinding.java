/*
 * Gives typed access to the two theme buttons, toolbar, scroll view and header text of
 * activity_select_theme. It also supplies the standard ways to obtain the binding: inflating a new
 * tree, with or without a parent, or binding an existing view. Overloads without a component pass
 * DataBindingUtil's default one to deprecated overloads that hand activity_select_theme to
 * ViewDataBinding. The protected constructor is the only place the five final view fields are set.
 */
package com.zenvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvelia.R;

/**
 * Binding for the activity_select_theme layout, one final field per view with an id.
 */
public abstract class ActivitySelectThemeBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton blueThemeImageButton;

  @NonNull
  public final ImageButton magentaThemeImageButton;

  @NonNull
  public final Toolbar mainToolbar;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView selectThemeHeaderTextView;

  /**
   * The views come in already cast by the subclass, and _localFieldCount goes to ViewDataBinding
   * for observable tracking.
   */
  protected ActivitySelectThemeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton blueThemeImageButton,
      ImageButton magentaThemeImageButton,
      Toolbar mainToolbar,
      ScrollView scrollView,
      TextView selectThemeHeaderTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blueThemeImageButton = blueThemeImageButton;
    this.magentaThemeImageButton = magentaThemeImageButton;
    this.mainToolbar = mainToolbar;
    this.scrollView = scrollView;
    this.selectThemeHeaderTextView = selectThemeHeaderTextView;
  }

  @NonNull
  public static ActivitySelectThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is fetched on each call and forwarded to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. attachToRoot only has effect when a parent is given.
    return ViewDataBinding.<ActivitySelectThemeBinding>inflateInternal(inflater, R.layout.activity_select_theme, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to passing a null parent and false, so the root comes back detached from any
    // hierarchy.
    return ViewDataBinding.<ActivitySelectThemeBinding>inflateInternal(inflater, R.layout.activity_select_theme, null, false, component);
  }

  @NonNull
  public static ActivitySelectThemeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectThemeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view's layout to be activity_select_theme, or the lookup yields a
    // different binding type.
    return (ActivitySelectThemeBinding)bind(component, view, R.layout.activity_select_theme);
  }
}
