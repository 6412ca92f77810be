/*
 * Exposes the title TextView and the RecyclerView of the fragment_rating_skills layout as final
 * fields, set once by the protected constructor. Every static inflate and bind overload ends in
 * ViewDataBinding with R.layout.fragment_rating_skills. The overloads without a component argument
 * supply DataBindingUtil.getDefaultComponent().
 */
package com.zenvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvelia.R;

/**
 * Binding for the fragment_rating_skills layout.
 */
public abstract class FragmentRatingSkillsBinding extends ViewDataBinding {
  @NonNull
  public final TextView formTitle;
  @NonNull
  public final RecyclerView ratingRecyclerView;

  /**
   * The concrete subclass calls this after finding both views. The references stay fixed for the
   * life of the binding.
   */
  protected FragmentRatingSkillsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView formTitle, RecyclerView ratingRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.formTitle = formTitle;
    this.ratingRecyclerView = ratingRecyclerView;
  }

  @NonNull
  public static FragmentRatingSkillsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRatingSkillsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The two deprecated overloads take the component explicitly. The other inflate overloads only
    // forward to them with the default component.
    return ViewDataBinding.<FragmentRatingSkillsBinding>inflateInternal(inflater, R.layout.fragment_rating_skills, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRatingSkillsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRatingSkillsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // root is null and attachToRoot is false here, so the inflated tree is detached and the caller
    // must place it.
    return ViewDataBinding.<FragmentRatingSkillsBinding>inflateInternal(inflater, R.layout.fragment_rating_skills, null, false, component);
  }

  @NonNull
  public static FragmentRatingSkillsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRatingSkillsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the shared bind result. The view should be the root of a fragment_rating_skills
    // layout.
    return (FragmentRatingSkillsBinding)bind(component, view, R.layout.fragment_rating_skills);
  }
}
