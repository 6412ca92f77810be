/*
 * Declares the typed handle for the consultant list screen. It holds a brand header with a
 * background and a logo; a brands strip with its own list and a button that opens brand selection;
 * a separator; the consultant list; a splash image; and an included empty-state binding. The
 * protected constructor stores eleven final references and registers the empty-state binding as
 * contained, which links it to this binding. Static factories inflate fragment_consultant_list or
 * bind an existing view through the library.
 */
package com.zenvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvelia.R;

/**
 * Binding for the fragment_consultant_list layout.
 */
public abstract class FragmentConsultantListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout brandHeader;
  @NonNull
  public final ImageView brandHeaderBackground;
  @NonNull
  public final ImageView brandLogo;
  @NonNull
  public final FrameLayout brandLogoContainer;
  @NonNull
  public final View brandSeparator;
  @NonNull
  public final LinearLayout brandsContainer;
  /**
   * This is a second list, separate from consultantRecyclerView below, and each list needs its own
   * adapter.
   */
  @NonNull
  public final RecyclerView brandsRecyclerView;
  /**
   * A nested binding rather than a view; its views and root are reached through it.
   */
  @NonNull
  public final ViewConsultantListEmptyBinding consultantEmptyView;
  @NonNull
  public final RecyclerView consultantRecyclerView;
  @NonNull
  public final ImageView mbwSplashImageView;
  @NonNull
  public final Button openSelectionBrandButton;

  /**
   * Arguments follow alphabetical field order, and the subclass matches that order slot by slot.
   */
  protected FragmentConsultantListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout brandHeader, ImageView brandHeaderBackground, ImageView brandLogo,
      FrameLayout brandLogoContainer, View brandSeparator, LinearLayout brandsContainer,
      RecyclerView brandsRecyclerView, ViewConsultantListEmptyBinding consultantEmptyView,
      RecyclerView consultantRecyclerView, ImageView mbwSplashImageView,
      Button openSelectionBrandButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brandHeader = brandHeader;
    this.brandHeaderBackground = brandHeaderBackground;
    this.brandLogo = brandLogo;
    this.brandLogoContainer = brandLogoContainer;
    this.brandSeparator = brandSeparator;
    this.brandsContainer = brandsContainer;
    this.brandsRecyclerView = brandsRecyclerView;
    this.consultantEmptyView = consultantEmptyView;
    // Runs right after the assignment so that the stored object is the one registered; it routes
    // the child's rebind requests through this binding.
    setContainedBinding(this.consultantEmptyView);
    this.consultantRecyclerView = consultantRecyclerView;
    this.mbwSplashImageView = mbwSplashImageView;
    this.openSelectionBrandButton = openSelectionBrandButton;
  }

  @NonNull
  public static FragmentConsultantListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentConsultantListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentConsultantListBinding>inflateInternal(inflater, R.layout.fragment_consultant_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConsultantListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, passing the library's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentConsultantListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root comes back unattached.
    return ViewDataBinding.<FragmentConsultantListBinding>inflateInternal(inflater, R.layout.fragment_consultant_list, null, false, component);
  }

  @NonNull
  public static FragmentConsultantListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentConsultantListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the library mapping this layout id to the concrete subclass.
    return (FragmentConsultantListBinding)bind(component, view, R.layout.fragment_consultant_list);
  }
}
