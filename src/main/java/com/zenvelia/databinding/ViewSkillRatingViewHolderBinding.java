/*
 * Exposes the two views of the view_skill_rating_view_holder layout, a skill name TextView and a
 * BaseRatingBar, as final typed fields. The inflate and bind factories route to ViewDataBinding
 * helpers with R.layout.view_skill_rating_view_holder. The overloads without a component pass
 * DataBindingUtil's default, and a concrete subclass supplies the views to the constructor.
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

import com.zenvelia.R;
import com.willy.ratingbar.BaseRatingBar;

public abstract class ViewSkillRatingViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final TextView skillNameTextView;

  /**
   * Typed as the com.willy.ratingbar BaseRatingBar, so the layout's view must be this class or a
   * subclass.
   */
  @NonNull
  public final BaseRatingBar skillRatingView;

  /**
   * The name view comes before the rating view, matching the field order; both are set once and
   * never reassigned.
   */
  protected ViewSkillRatingViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView skillNameTextView, BaseRatingBar skillRatingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.skillNameTextView = skillNameTextView;
    this.skillRatingView = skillRatingView;
  }

  @NonNull
  public static ViewSkillRatingViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSkillRatingViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only shapes layout parameters and the item view is returned
    // unattached.
    return ViewDataBinding.<ViewSkillRatingViewHolderBinding>inflateInternal(inflater, R.layout.view_skill_rating_view_holder, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSkillRatingViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSkillRatingViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the view gets no layout parameters from a container.
    return ViewDataBinding.<ViewSkillRatingViewHolderBinding>inflateInternal(inflater, R.layout.view_skill_rating_view_holder, null, false, component);
  }

  @NonNull
  public static ViewSkillRatingViewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSkillRatingViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Works on a view already inflated from this layout; the cast assumes it was.
    return (ViewSkillRatingViewHolderBinding)bind(component, view, R.layout.view_skill_rating_view_holder);
  }
}
