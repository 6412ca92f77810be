/*
 * Holds the tab bar's five section ImageButtons and their LinearLayout container as final fields,
 * set once by the protected constructor. The concrete binding passes the layout's root view as
 * tabBarContainer, so that field is the tree's top view. The static inflate and bind overloads
 * route R.layout.fragment_tab_bar through ViewDataBinding. The overloads without a component
 * argument supply DataBindingUtil.getDefaultComponent() before forwarding.
 */
package com.zenvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvelia.R;

/**
 * Binding for the fragment_tab_bar layout.
 */
public abstract class FragmentTabBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton consultantsSectionImageButton;
  @NonNull
  public final ImageButton homeSectionImageButton;
  @NonNull
  public final ImageButton productsSectionImageButton;
  @NonNull
  public final ImageButton profileSectionImageButton;
  @NonNull
  public final ImageButton storeSectionImageButton;
  @NonNull
  public final LinearLayout tabBarContainer;

  /**
   * The five buttons are alphabetical here, not in tab order. A caller passing views in visual
   * order would put each one in the wrong field, and since all are ImageButtons no cast would
   * catch it.
   */
  protected FragmentTabBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton consultantsSectionImageButton, ImageButton homeSectionImageButton,
      ImageButton productsSectionImageButton, ImageButton profileSectionImageButton,
      ImageButton storeSectionImageButton, LinearLayout tabBarContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.consultantsSectionImageButton = consultantsSectionImageButton;
    this.homeSectionImageButton = homeSectionImageButton;
    this.productsSectionImageButton = productsSectionImageButton;
    this.profileSectionImageButton = profileSectionImageButton;
    this.storeSectionImageButton = storeSectionImageButton;
    this.tabBarContainer = tabBarContainer;
  }

  @NonNull
  public static FragmentTabBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root. False uses root only for layout parameters and
    // returns a detached tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTabBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads take the component explicitly. The others only forward here with
    // the default component.
    return ViewDataBinding.<FragmentTabBarBinding>inflateInternal(inflater, R.layout.fragment_tab_bar, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTabBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTabBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // root is null and attachToRoot is false, so the caller must add the returned container to a
    // hierarchy.
    return ViewDataBinding.<FragmentTabBarBinding>inflateInternal(inflater, R.layout.fragment_tab_bar, null, false, component);
  }

  @NonNull
  public static FragmentTabBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTabBarBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the shared bind result. view should be the root container of a fragment_tab_bar
    // layout.
    return (FragmentTabBarBinding)bind(component, view, R.layout.fragment_tab_bar);
  }
}
