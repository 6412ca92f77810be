/*
 * A popup asking the user for two five-star ratings, advice quality and technical preparation.
 * Both bars allow whole stars only and start at zero. Submit passes both current values to the
 * host activity through IRatingPopupDelegate.rate, and Skip calls skip. The delegate is set in
 * onAttach only when the host implements the interface, so both buttons do nothing otherwise.
 */
package com.zenvelia.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;

import com.zenvelia.R;
import com.zenvelia.databinding.FragmentRatingPopupBinding;
import com.zenvelia.helpers.ThemeHelper;
import com.zenvelia.interfaces.IRatingPopupDelegate;
import com.willy.ratingbar.BaseRatingBar;

public class RatingPopupFragment extends BaseFragment<FragmentRatingPopupBinding> {

    private Button mSubmitRatingButton;
    private Button mSkipButton;
    private BaseRatingBar mAdviceQualityRatingView;
    private BaseRatingBar mTechnicalPreparationRatingView;

    private IRatingPopupDelegate mDelegate;

    public RatingPopupFragment() { }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Without this cast both button handlers find mDelegate null and return without effect.
        if(context instanceof IRatingPopupDelegate) mDelegate = (IRatingPopupDelegate) context;
    }

    @Override
    public void loadContent(Bundle savedInstanceState) {
        mSubmitRatingButton = viewDataBinding.submitRatingButton;
        mSkipButton = viewDataBinding.skipButton;

        mAdviceQualityRatingView = viewDataBinding.adviceQualityRatingView;
        mAdviceQualityRatingView.setNumStars(5);
        mAdviceQualityRatingView.setStarPadding(1);
        // A step of 1.0 limits values to whole stars, so rate receives floats such as 4.0 or 0.0.
        mAdviceQualityRatingView.setStepSize(1.0F);
        // Drawables are looked up by name at runtime; getIdentifier returns 0 when no drawable has
        // that name.
        int emptyRatingResource = getResources().getIdentifier("rating_advice_stroke", "drawable", getContext().getPackageName());
        mAdviceQualityRatingView.setEmptyDrawableRes(emptyRatingResource);
        int fullRatingResource = getResources().getIdentifier(ThemeHelper.getThemeAdviceResource("rating_advice_full"), "drawable", getContext().getPackageName());
        mAdviceQualityRatingView.setFilledDrawableRes(fullRatingResource);
        // Starting at 0 means a submit without touching a bar sends 0 for it.
        mAdviceQualityRatingView.setRating(0);


        mTechnicalPreparationRatingView = viewDataBinding.technicalPreparationRatingView;
        mTechnicalPreparationRatingView.setNumStars(5);
        mTechnicalPreparationRatingView.setStarPadding(1);
        mTechnicalPreparationRatingView.setStepSize(1.0F);
        // Unlike the advice bar, both drawable names for this bar go through
        // ThemeHelper.getThemeResource.
        emptyRatingResource = getResources().getIdentifier(ThemeHelper.getThemeResource("rating_tech_stroke"), "drawable", getContext().getPackageName());
        mTechnicalPreparationRatingView.setEmptyDrawableRes(emptyRatingResource);
        fullRatingResource = getResources().getIdentifier(ThemeHelper.getThemeResource("rating_tech_full"), "drawable", getContext().getPackageName());
        mTechnicalPreparationRatingView.setFilledDrawableRes(fullRatingResource);
        mTechnicalPreparationRatingView.setRating(0);

        mSubmitRatingButton.setOnClickListener(view -> {
            if(mDelegate != null) {
                // Ratings are read at click time, so the values sent are whatever the bars show at
                // that moment.
                mDelegate.rate(mAdviceQualityRatingView.getRating(), mTechnicalPreparationRatingView.getRating());
            }
        });

        mSkipButton.setOnClickListener(view -> {
            if(mDelegate != null) {
                mDelegate.skip();
            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_rating_popup;
    }
}
