/*
 * Gives typed access to the toolbar, main container, profile detail container and spinner of
 * activity_main, with each field assigned once by the concrete subclass. Instances come from
 * inflate, which creates the tree, or from bind, which wraps an existing root. Both forward to
 * component-taking overloads with DataBindingUtil.getDefaultComponent() when no component is
 * supplied. The layout id then goes to the ViewDataBinding base, which returns the concrete
 * binding.
 */
package com.zenvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvelia.R;

/**
 * Binding for the activity_main layout, one final field per view with an id.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout mainContainer;

  @NonNull
  public final Toolbar mainToolbar;

  /**
   * A second FrameLayout besides mainContainer. Each field holds the view with its own id, so the
   * two are separate containers.
   */
  @NonNull
  public final FrameLayout profileDetailContainer;

  /**
   * Declared as View, not a widget subtype, so only View methods are available on it.
   */
  @NonNull
  public final View spinner;

  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout mainContainer,
      Toolbar mainToolbar,
      FrameLayout profileDetailContainer,
      View spinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainContainer = mainContainer;
    this.mainToolbar = mainToolbar;
    this.profileDetailContainer = profileDetailContainer;
    this.spinner = spinner;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new tree to root. False uses root only for the returned view's
    // LayoutParams.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout_ attributes stay unapplied until the view is placed
    // in a container.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The base looks up the binding by R.layout.activity_main, so view must be the root of an
    // activity_main tree.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
