/*
 * Lets the user choose at most one rating filter and one skill filter, then hands them back to the
 * caller. The current values arrive as extras and are shown in two radio groups. Each group's
 * listener rewrites its filter string when the checked button changes, and reset clears both
 * filters. The toolbar close button returns both filters with RESULT_OK, while the back key
 * finishes without setting a result. A null filter means no filter.
 */
package com.zenvelia.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.zenvelia.Constants;
import com.zenvelia.R;
import com.zenvelia.databinding.ActivityFilterConsultantBinding;
import com.zenvelia.ui.view.ThemeFilterRadioButton;

public class FilterConsultantActivity extends BaseActivity<ActivityFilterConsultantBinding> {
    private Toolbar mToolbar;
    private View mCloseImageButton;

    /**
     * Launch intent, read once in onCreate for the two starting filters.
     */
    private Intent mData;
    /**
     * The component set here plays no part in delivery; setResult in close hands this intent back
     * to whichever activity or fragment started the screen.
     */
    private Intent mResultData;

    private RadioGroup mRatingRadioGroup;
    private RadioGroup mSkillsRadioGroup;

    private ThemeFilterRadioButton mAdviceQualityRadioButton;
    private ThemeFilterRadioButton mTechnicalPreparationRadioButton;

    private ThemeFilterRadioButton mFragranceRadioButton;
    private ThemeFilterRadioButton mSkinCareRadioButton;
    private ThemeFilterRadioButton mMakeUpArtistRadioButton;

    private Button mResetFilterButton;

    /**
     * Current choices, where null means no filter; the listeners write them, resetFilter clears
     * them and close returns them.
     */
    private String mSkillFilter;
    private String mRatingFilter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mData = getIntent();
        mResultData = new Intent(this, MainActivity.class);

        // Extras must exist, as both startForResult overloads put them, but either value may be
        // null.
        mRatingFilter = mData.getExtras().getString("ratingFilter");
        mSkillFilter = mData.getExtras().getString("skillFilter");

        mToolbar = viewDataBinding.mainToolbar;
        mRatingRadioGroup = viewDataBinding.ratingRadioGroup;
        mSkillsRadioGroup = viewDataBinding.skillsRadioGroup;
        mAdviceQualityRadioButton = viewDataBinding.adviceQualityRadioButton;
        mTechnicalPreparationRadioButton = viewDataBinding.technicalPreparationRadioButton;
        mFragranceRadioButton = viewDataBinding.fragranceRadioButton;
        mSkinCareRadioButton = viewDataBinding.skinCareRadioButton;
        mMakeUpArtistRadioButton = viewDataBinding.makeUpArtistRadioButton;
        mResetFilterButton = viewDataBinding.resetFilterButton;

        setupToolbar();
        // Buttons are set before the listeners below are attached, so these initial setChecked
        // calls never reach those listeners.
        setupRadioButtons();


        mRatingRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Each branch stores the filter when the reported button is checked and clears it
                // when it is not; the setChecked calls restate the button's current state. An id
                // of -1, reported when the group is cleared, matches no branch and leaves
                // mRatingFilter unchanged. Example: checking technical preparation stores
                // Constants.TECHNICAL_PREPARATION.
                if (checkedId == R.id.advice_quality_radio_button) {
                    if (mAdviceQualityRadioButton.isChecked()) {
                        mAdviceQualityRadioButton.setChecked(true);
                        mRatingFilter = Constants.ADVICE_QUALITY;
                    } else {
                        mAdviceQualityRadioButton.setChecked(false);
                        mRatingFilter = null;
                    }

                } else if (checkedId == R.id.technical_preparation_radio_button) {
                    if (mTechnicalPreparationRadioButton.isChecked()) {
                        mTechnicalPreparationRadioButton.setChecked(true);
                        mRatingFilter = Constants.TECHNICAL_PREPARATION;
                    } else {
                        mTechnicalPreparationRadioButton.setChecked(false);
                        mRatingFilter = null;
                    }
                }
            }
        });

        mSkillsRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {

                // Skill filters are stored as literal strings, so checking skin care sets
                // mSkillFilter to "skincare".
                if (checkedId == R.id.fragrance_radio_button) {
                    if (mFragranceRadioButton.isChecked()) {
                        mFragranceRadioButton.setChecked(true);
                        mSkillFilter = "fragrance";
                    } else {
                        mFragranceRadioButton.setChecked(false);
                        mSkillFilter = null;
                    }
                } else if (checkedId == R.id.skin_care_radio_button) {
                    if (mSkinCareRadioButton.isChecked()) {
                        mSkinCareRadioButton.setChecked(true);
                        mSkillFilter = "skincare";
                    } else {
                        mSkinCareRadioButton.setChecked(false);
                        mSkillFilter = null;
                    }

                } else if (checkedId == R.id.make_up_artist_radio_button) {
                    if (mMakeUpArtistRadioButton.isChecked()) {
                        mMakeUpArtistRadioButton.setChecked(true);
                        mSkillFilter = "make up artist";
                    } else {
                        mSkillFilter = null;
                        mMakeUpArtistRadioButton.setChecked(false);
                    }
                }


            }
        });

        mResetFilterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetFilter();
            }
        });
    }

    @Override
    protected void setupToolbar() {
        // Inflated with no parent, so layout params are passed when it is added; the toolbar's old
        // children are removed first, and the inflated layout must contain close_image_button.
        ConstraintLayout actionBarContainer = (ConstraintLayout) LayoutInflater.from(this)
                .inflate(R.layout.view_modal_toolbar, null);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        mToolbar.removeAllViews();
        mToolbar.addView(actionBarContainer, layoutParams);
        mCloseImageButton = mToolbar.findViewById(R.id.close_image_button);
        mCloseImageButton.setOnClickListener(view -> {
            close();
        });

        setSupportActionBar(mToolbar);

    }

    /**
     * Unchecks every button, then checks at most one per group, the one whose entry matches the
     * current filter; the filters are compared with values looked up by key in
     * Constants.RATING_FILTERS and Constants.SKILLS_FILTERS.
     */
    private void setupRadioButtons() {
        mAdviceQualityRadioButton.setChecked(false);
        mTechnicalPreparationRadioButton.setChecked(false);
        mFragranceRadioButton.setChecked(false);
        mSkinCareRadioButton.setChecked(false);
        mMakeUpArtistRadioButton.setChecked(false);

        if(mRatingFilter != null){
            if (mRatingFilter.contentEquals(Constants.RATING_FILTERS.get(Constants.ADVICE_QUALITY))) {
                mAdviceQualityRadioButton.setChecked(true);

            } else if (mRatingFilter.contentEquals(Constants.RATING_FILTERS.get(Constants.TECHNICAL_PREPARATION))) {
                mTechnicalPreparationRadioButton.setChecked(true);

            }
        }

        if(mSkillFilter != null) {
            if (mSkillFilter.contentEquals(Constants.SKILLS_FILTERS.get("fragrance"))) {
                mFragranceRadioButton.setChecked(true);

            } else if (mSkillFilter.contentEquals(Constants.SKILLS_FILTERS.get("skincare"))) {
                mSkinCareRadioButton.setChecked(true);

            } else if (mSkillFilter.contentEquals(Constants.SKILLS_FILTERS.get("make up artist"))) {
                mMakeUpArtistRadioButton.setChecked(true);
            }
        }
    }

    /**
     * Clearing both fields before setupRadioButtons leaves every button unchecked.
     */
    private void resetFilter() {
        mRatingFilter = null;
        mSkillFilter = null;
        setupRadioButtons();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_filter_consultant;
    }

    /**
     * Returns both filters, nulls included, with RESULT_OK and then slides the screen down.
     */
    private void close() {
        mResultData.putExtra("ratingFilter", mRatingFilter);
        mResultData.putExtra("skillFilter", mSkillFilter);
        setResult(RESULT_OK, mResultData);
        finish();
        overridePendingTransition(R.anim.no_change, R.anim.slide_down);
    }

    /**
     * No result is set here, so the caller gets the default canceled result and any choices made
     * on this screen are dropped.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.no_change, R.anim.slide_down);
    }

    /**
     * The request code is MainActivity.FILTER_CONSULTANT_ACTIVITY_RESULT, so the result reaches
     * the calling activity under that code.
     */
    public static void startForResult(Activity activity, String rating, String skill) {
        Intent intent = new Intent(activity, FilterConsultantActivity.class);
        intent.putExtra("ratingFilter", rating);
        intent.putExtra("skillFilter", skill);
        activity.startActivityForResult(intent, MainActivity.FILTER_CONSULTANT_ACTIVITY_RESULT);
        activity.overridePendingTransition(R.anim.slide_up, R.anim.no_change);
    }

    /**
     * Starting through the fragment routes the result to that fragment's onActivityResult.
     */
    public static void startForResult(Fragment fragment, String rating, String skill) {
        // getActivity() must be non-null, which means the fragment has to be attached.
        Intent intent = new Intent(fragment.getActivity(), FilterConsultantActivity.class);
        intent.putExtra("ratingFilter", rating);
        intent.putExtra("skillFilter", skill);
        fragment.startActivityForResult(intent, MainActivity.FILTER_CONSULTANT_ACTIVITY_RESULT);
        fragment.getActivity().overridePendingTransition(R.anim.slide_up, R.anim.no_change);
    }

}
