/*
 * Declares the typed handle for the homepage bottom sheet: a title and a subtitle, a close button,
 * a list inside a swipe-to-refresh container, and a progress spinner. All six references are final
 * and are set once by the protected constructor, which the concrete subclass calls after it
 * locates the views. Static factories either inflate the layout or bind an existing view, and each
 * one ends in the library with R.layout.fragment_bottom_sheet_homepage.
 */
package com.zenvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenvelia.R;

/**
 * Binding for the fragment_bottom_sheet_homepage layout.
 */
public abstract class FragmentBottomSheetHomepageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView bottomSheetHomepageRecyclerView;
  @NonNull
  public final TextView bottomSheetSectionSubtitle;
  @NonNull
  public final TextView bottomSheetSectionTitle;
  @NonNull
  public final ImageButton closeList;
  @NonNull
  public final ProgressBar spinnerSection;
  /**
   * Wraps the list for pull-to-refresh; nothing here attaches a listener, so callers must add
   * their own.
   */
  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  /**
   * Parameters come in alphabetical field order, not layout order, so the subclass must pass each
   * bindings slot to the parameter that matches it.
   */
  protected FragmentBottomSheetHomepageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView bottomSheetHomepageRecyclerView, TextView bottomSheetSectionSubtitle,
      TextView bottomSheetSectionTitle, ImageButton closeList, ProgressBar spinnerSection,
      SwipeRefreshLayout swipeContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetHomepageRecyclerView = bottomSheetHomepageRecyclerView;
    this.bottomSheetSectionSubtitle = bottomSheetSectionSubtitle;
    this.bottomSheetSectionTitle = bottomSheetSectionTitle;
    this.closeList = closeList;
    this.spinnerSection = spinnerSection;
    this.swipeContainer = swipeContainer;
  }

  @NonNull
  public static FragmentBottomSheetHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the library's default component, which stays null unless one has been installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBottomSheetHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBottomSheetHomepageBinding>inflateInternal(inflater, R.layout.fragment_bottom_sheet_homepage, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBottomSheetHomepageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBottomSheetHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the caller must add the root to a view tree.
    return ViewDataBinding.<FragmentBottomSheetHomepageBinding>inflateInternal(inflater, R.layout.fragment_bottom_sheet_homepage, null, false, component);
  }

  @NonNull
  public static FragmentBottomSheetHomepageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBottomSheetHomepageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the library resolves the binding class from the same layout id.
    return (FragmentBottomSheetHomepageBinding)bind(component, view, R.layout.fragment_bottom_sheet_homepage);
  }
}
