/*
 * Holds typed references to the four views of the fragment_rating_popup layout: two ScaleRatingBar
 * inputs and two Buttons. The static inflate and bind methods pass the layout resource id to
 * ViewDataBinding, which builds the concrete binding and fills these final fields through the
 * protected constructor. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and forward to the overloads that take one, so every path
 * ends in inflateInternal or the shared bind call.
 */
package com.zenvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.willy.ratingbar.ScaleRatingBar;

import com.zenvelia.R;

/**
 * Binding for the fragment_rating_popup layout.
 */
public abstract class FragmentRatingPopupBinding extends ViewDataBinding {
  @NonNull
  public final ScaleRatingBar adviceQualityRatingView;
  @NonNull
  public final Button skipButton;
  @NonNull
  public final Button submitRatingButton;
  @NonNull
  public final ScaleRatingBar technicalPreparationRatingView;

  /**
   * Only subclasses call this, after they have located the views. Each reference is stored once
   * and never reassigned, so a field always points into the view tree this binding was created
   * for.
   */
  protected FragmentRatingPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScaleRatingBar adviceQualityRatingView, Button skipButton, Button submitRatingButton,
      ScaleRatingBar technicalPreparationRatingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adviceQualityRatingView = adviceQualityRatingView;
    this.skipButton = skipButton;
    this.submitRatingButton = submitRatingButton;
    this.technicalPreparationRatingView = technicalPreparationRatingView;
  }

  @NonNull
  public static FragmentRatingPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root. With false, root only supplies
    // layout parameters and the caller adds the returned root view itself, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRatingPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRatingPopupBinding>inflateInternal(inflater, R.layout.fragment_rating_popup, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRatingPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRatingPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the returned tree has no parent until the
    // caller places it.
    return ViewDataBinding.<FragmentRatingPopupBinding>inflateInternal(inflater, R.layout.fragment_rating_popup, null, false, component);
  }

  @NonNull
  public static FragmentRatingPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRatingPopupBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an inflated fragment_rating_popup layout. The result
    // of the shared bind call is cast to this type.
    return (FragmentRatingPopupBinding)bind(component, view, R.layout.fragment_rating_popup);
  }
}
