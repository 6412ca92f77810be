/*
 * Holds typed references to the two views of the fragment_homepage layout and offers static
 * factories that create the holder, either by inflating the layout or by attaching to a view that
 * was already inflated. Every public overload ends in one of two library calls, inflateInternal or
 * bind, and each passes R.layout.fragment_homepage and a binding component. Overloads that take no
 * component supply DataBindingUtil's default one. The concrete subclass looks up the views and
 * passes them to the protected constructor.
 */
package com.zenvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenvelia.R;

/**
 * Binding for the fragment_homepage layout.
 */
public abstract class FragmentHomepageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView sectionsRecyclerView;
  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  /**
   * The views arrive already looked up, so both final fields stay fixed for the life of the
   * binding. The count goes to the base class as the number of observed local fields.
   */
  protected FragmentHomepageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView sectionsRecyclerView, SwipeRefreshLayout swipeContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sectionsRecyclerView = sectionsRecyclerView;
    this.swipeContainer = swipeContainer;
  }

  @NonNull
  public static FragmentHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomepageBinding>inflateInternal(inflater, R.layout.fragment_homepage, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomepageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomepageBinding>inflateInternal(inflater, R.layout.fragment_homepage, null, false, component);
  }

  @NonNull
  public static FragmentHomepageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomepageBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHomepageBinding)bind(component, view, R.layout.fragment_homepage);
  }
}
