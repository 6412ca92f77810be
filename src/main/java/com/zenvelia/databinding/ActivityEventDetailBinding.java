/*
 * Abstract binding for activity_event_detail that exposes the main container, its toolbar and a
 * spinner view as final fields filled in by the Impl subclass. Every static factory funnels into
 * ViewDataBinding inflateInternal or bind with R.layout.activity_event_detail, using
 * DataBindingUtil's default component unless a component object is supplied.
 */
package com.zenvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvelia.R;
import com.zenvelia.ui.view.ThemeToolbar;

/**
 * Binding for the activity_event_detail layout, one final field per view with an id.
 */
public abstract class ActivityEventDetailBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout mainContainer;

  @NonNull
  public final ThemeToolbar mainToolbarEventDetail;

  /**
   * Typed as plain View, so callers need a cast for anything beyond View methods.
   */
  @NonNull
  public final View spinner;

  protected ActivityEventDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout mainContainer,
      ThemeToolbar mainToolbarEventDetail,
      View spinner) {
    // The fields are final, so they are set once here and never reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.mainContainer = mainContainer;
    this.mainToolbarEventDetail = mainToolbarEventDetail;
    this.spinner = spinner;
  }

  @NonNull
  public static ActivityEventDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEventDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEventDetailBinding>inflateInternal(inflater, R.layout.activity_event_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEventDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEventDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the root gets no layout params from a container.
    return ViewDataBinding.<ActivityEventDetailBinding>inflateInternal(inflater, R.layout.activity_event_detail, null, false, component);
  }

  @NonNull
  public static ActivityEventDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEventDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is an activity_event_detail root, resolved through the mapper by that
    // layout id.
    return (ActivityEventDetailBinding)bind(component, view, R.layout.activity_event_detail);
  }
}
