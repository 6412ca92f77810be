/*
 * Exposes the tutorial screen's six views with ids as final fields: the pager, its indicator row,
 * the header and subheader text, and the next and skip controls. Static factories either inflate
 * the activity_tutorial layout or attach to an existing view that holds it. Factories without a
 * component argument look up DataBindingUtil's default component and forward to the overload that
 * does the work.
 */
package com.zenvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.zenvelia.R;
import com.zenvelia.ui.view.ThemeButton;

/**
 * Binding for the activity_tutorial layout, one final field per view with an id.
 */
public abstract class ActivityTutorialBinding extends ViewDataBinding {
  @NonNull
  public final ThemeButton nextButton;

  @NonNull
  public final TextView skipButton;

  @NonNull
  public final TextView tutorialHeader;

  @NonNull
  public final LinearLayout tutorialPagerIndicator;

  @NonNull
  public final TextView tutorialSubheader;

  @NonNull
  public final ViewPager tutorialViewPager;

  /**
   * The argument order must match what the subclass passes. Swapping two TextView parameters would
   * still compile but would wire the header, subheader and skip fields to the wrong views.
   */
  protected ActivityTutorialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ThemeButton nextButton,
      TextView skipButton,
      TextView tutorialHeader,
      LinearLayout tutorialPagerIndicator,
      TextView tutorialSubheader,
      ViewPager tutorialViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nextButton = nextButton;
    this.skipButton = skipButton;
    this.tutorialHeader = tutorialHeader;
    this.tutorialPagerIndicator = tutorialPagerIndicator;
    this.tutorialSubheader = tutorialSubheader;
    this.tutorialViewPager = tutorialViewPager;
  }

  @NonNull
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated views are added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTutorialBinding>inflateInternal(inflater, R.layout.activity_tutorial, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no parent layout parameters apply to the root.
    return ViewDataBinding.<ActivityTutorialBinding>inflateInternal(inflater, R.layout.activity_tutorial, null, false, component);
  }

  @NonNull
  public static ActivityTutorialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTutorialBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the activity_tutorial layout for this cast to succeed.
    return (ActivityTutorialBinding)bind(component, view, R.layout.activity_tutorial);
  }
}
