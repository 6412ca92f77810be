/*
 * Exposes the toolbar, scrollable pager, next button and progress bar of activity_form_container
 * as final fields that are fixed at construction. Callers get an instance from inflate, which
 * builds a new tree, or from bind, which wraps a view already inflated from this layout. Overloads
 * without a component fill in DataBindingUtil.getDefaultComponent() and forward. The component
 * overloads pass R.layout.activity_form_container to the ViewDataBinding base, which builds the
 * matching concrete binding.
 */
package com.zenvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvelia.R;
import com.zenvelia.ui.view.ScrollableViewPager;
import com.zenvelia.ui.view.ThemeButton;
import com.zenvelia.ui.view.ThemeToolbar;

/**
 * Binding for activity_form_container: toolbar, question pager, next button and spinner.
 */
public abstract class ActivityFormContainerBinding extends ViewDataBinding {
  @NonNull
  public final ScrollableViewPager formViewPager;

  @NonNull
  public final ThemeToolbar mainToolbar;

  @NonNull
  public final ThemeButton nextButton;

  @NonNull
  public final ProgressBar spinner;

  /**
   * The parameter order is the order in which the concrete class supplies its slots, not the order
   * of the views in the layout.
   */
  protected ActivityFormContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollableViewPager formViewPager,
      ThemeToolbar mainToolbar,
      ThemeButton nextButton,
      ProgressBar spinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.formViewPager = formViewPager;
    this.mainToolbar = mainToolbar;
    this.nextButton = nextButton;
    this.spinner = spinner;
  }

  @NonNull
  public static ActivityFormContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFormContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new tree is added to root. When it is false, root only
    // supplies LayoutParams for the returned view.
    return ViewDataBinding.<ActivityFormContainerBinding>inflateInternal(inflater, R.layout.activity_form_container, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFormContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFormContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root's layout_ attributes have no parent to build LayoutParams from
    // until the view is added somewhere.
    return ViewDataBinding.<ActivityFormContainerBinding>inflateInternal(inflater, R.layout.activity_form_container, null, false, component);
  }

  @NonNull
  public static ActivityFormContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFormContainerBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by this layout id, so view must be the root of an
    // activity_form_container tree.
    return (ActivityFormContainerBinding)bind(component, view, R.layout.activity_form_container);
  }
}
