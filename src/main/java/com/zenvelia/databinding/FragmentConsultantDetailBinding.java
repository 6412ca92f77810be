/*
 * Declares the typed handle for the consultant detail screen. It holds a profile picture and a
 * state icon; name, skill and description text; two rating views; chat and call buttons, each
 * paired with a plain View named as its disabled state; a coin image; and a spinner. Both the
 * outer LinearLayout and the ConstraintLayout inside it are exposed as fields, so the root itself
 * can be reached by name. The protected constructor stores fifteen final references from the
 * concrete subclass, and static factories inflate or bind fragment_consultant_detail through the
 * library.
 */
package com.zenvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvelia.R;
import com.zenvelia.ui.view.AdviceRatingView;
import com.zenvelia.ui.view.TechRatingView;

/**
 * Binding for the fragment_consultant_detail layout.
 */
public abstract class FragmentConsultantDetailBinding extends ViewDataBinding {
  @NonNull
  public final AdviceRatingView adviceQualityRatingView;
  /**
   * Typed as a plain View, so only View methods such as visibility are available without a cast.
   */
  @NonNull
  public final View callDisabledView;
  @NonNull
  public final ImageButton callImageButton;
  @NonNull
  public final View chatDisabledView;
  @NonNull
  public final ImageButton chatImageButton;
  @NonNull
  public final ImageView coinImageView;
  @NonNull
  public final TextView consultantDescriptionTextView;
  @NonNull
  public final TextView consultantNameTextView;
  @NonNull
  public final TextView consultantPrimarySkillTextView;
  /**
   * The inner layout that groups the profile views; the container field below holds the root.
   */
  @NonNull
  public final ConstraintLayout consultantProfileDetailFragment;
  /**
   * This is also the root view, because the subclass fills it from slot 0.
   */
  @NonNull
  public final LinearLayout consultantProfileDetailFragmentContainer;
  @NonNull
  public final ImageView consultantProfileImageView;
  @NonNull
  public final ImageView consultantStateImageView;
  @NonNull
  public final ProgressBar spinner;
  @NonNull
  public final TechRatingView technicalPreparationRatingView;

  /**
   * Parameters follow alphabetical field order, and the subclass passes each bindings slot in that
   * same order, so adding a view means changing both lists together.
   */
  protected FragmentConsultantDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdviceRatingView adviceQualityRatingView, View callDisabledView, ImageButton callImageButton,
      View chatDisabledView, ImageButton chatImageButton, ImageView coinImageView,
      TextView consultantDescriptionTextView, TextView consultantNameTextView,
      TextView consultantPrimarySkillTextView, ConstraintLayout consultantProfileDetailFragment,
      LinearLayout consultantProfileDetailFragmentContainer, ImageView consultantProfileImageView,
      ImageView consultantStateImageView, ProgressBar spinner,
      TechRatingView technicalPreparationRatingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adviceQualityRatingView = adviceQualityRatingView;
    this.callDisabledView = callDisabledView;
    this.callImageButton = callImageButton;
    this.chatDisabledView = chatDisabledView;
    this.chatImageButton = chatImageButton;
    this.coinImageView = coinImageView;
    this.consultantDescriptionTextView = consultantDescriptionTextView;
    this.consultantNameTextView = consultantNameTextView;
    this.consultantPrimarySkillTextView = consultantPrimarySkillTextView;
    this.consultantProfileDetailFragment = consultantProfileDetailFragment;
    this.consultantProfileDetailFragmentContainer = consultantProfileDetailFragmentContainer;
    this.consultantProfileImageView = consultantProfileImageView;
    this.consultantStateImageView = consultantStateImageView;
    this.spinner = spinner;
    this.technicalPreparationRatingView = technicalPreparationRatingView;
  }

  @NonNull
  public static FragmentConsultantDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers need no component of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentConsultantDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentConsultantDetailBinding>inflateInternal(inflater, R.layout.fragment_consultant_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConsultantDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentConsultantDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent to size the root against.
    return ViewDataBinding.<FragmentConsultantDetailBinding>inflateInternal(inflater, R.layout.fragment_consultant_detail, null, false, component);
  }

  @NonNull
  public static FragmentConsultantDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentConsultantDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps views that are already inflated; no new views are created.
    return (FragmentConsultantDetailBinding)bind(component, view, R.layout.fragment_consultant_detail);
  }
}
