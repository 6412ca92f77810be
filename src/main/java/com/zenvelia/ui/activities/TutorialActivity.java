/*
 * Runs a three-step onboarding pager whose header, subheader, button labels and indicator dots all
 * follow mSelectedPage. Swipes reach setupSelectedPage through onPageSelected, while the Next
 * button increments the page and calls it directly. On the last step Next saves the tutorial as
 * viewed and opens the main screen; Skip opens the main screen without saving anything. drawPin
 * builds the dots in onCreate, before any page change, because onPageSelected indexes mPinList.
 */
package com.zenvelia.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.zenvelia.Constants;
import com.zenvelia.R;
import com.zenvelia.adapter.TutorialPageAdapter;
import com.zenvelia.databinding.ActivityTutorialBinding;
import com.zenvelia.helpers.PreferenceHelper;
import com.zenvelia.helpers.ThemeHelper;
import com.zenvelia.ui.view.ThemeButton;

import java.util.ArrayList;

public class TutorialActivity extends BaseActivity<ActivityTutorialBinding> {
  private ViewPager mTutorialViewPager;
  private TextView mTutorialHeaderTextView;
  private TextView mTutorialSubheaderTextView;
  private LinearLayout mPagerIndicator;
  private ThemeButton mNextButton;
  private TextView mSkipButton;
  /**
   * String resource ids indexed by mSelectedPage; each array holds three entries, so the page has
   * to stay within 0 to 2.
   */
  private int[] headers;
  private int[] subheaders;
  private ArrayList<ImageView> mPinList;

  private TutorialPageAdapter mTutorialPageAdapter;

  /**
   * Zero-based current page; the Next handler and setupSelectedPage both treat 2 as the last step.
   */
  private int mSelectedPage;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mTutorialViewPager = viewDataBinding.tutorialViewPager;
    mTutorialHeaderTextView = viewDataBinding.tutorialHeader;
    mTutorialSubheaderTextView = viewDataBinding.tutorialSubheader;
    mPagerIndicator = viewDataBinding.tutorialPagerIndicator;
    mNextButton = viewDataBinding.nextButton;
    mSkipButton = viewDataBinding.skipButton;
    mTutorialViewPager.setClipToPadding(true);
    mTutorialViewPager.setPadding(0, 0, 0, 0);
    mPinList = new ArrayList<>();

    headers =
        new int[]{R.string.tutorial_step_1_title, R.string.tutorial_step_2_title, R.string.tutorial_step_3_title};

    subheaders =
        new int[]{R.string.tutorial_step_1_description, R.string.tutorial_step_2_description, R.string.tutorial_step_3_description};

    mTutorialPageAdapter = new TutorialPageAdapter(this);
    mTutorialViewPager.setAdapter(mTutorialPageAdapter);

    mTutorialViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(int position) {
        // Stores the swiped position and then re-applies it, so swipes and the Next button share
        // one path; calling setCurrentItem with the page already shown does not move the pager.
        mSelectedPage = position;
        setupSelectedPage();
        // Highlights the selected dot with the theme's dot_carousel drawable and greys the rest;
        // the loop bound must not exceed the number of dots drawPin created.
        for (int i = 0; i < Constants.DefaultValue.TUTORIAL_IMAGES; i++) {
          if (i == position) {
            mPinList.get(i)
                .setImageResource(ThemeHelper.getThemeResourceId(TutorialActivity.this, "dot_carousel"));
          } else {
            mPinList.get(i).setImageResource(R.drawable.dot_carousel_grey);
          }
        }
      }

      @Override
      public void onPageScrollStateChanged(int state) {
      }
    });

    mNextButton.setOnClickListener(view -> {
      // Example: Next on page 1 moves to page 2 and relabels the button to continue; pressing it
      // again on page 2 saves the flag, opens the main screen and finishes.
      if (mSelectedPage < 2) {
        incrementSelectedPage();
      } else {
        PreferenceHelper.setHasViewedTutorial(true);
        MainActivity.start(TutorialActivity.this);
        finish();
      }
    });

    drawPin(Constants.DefaultValue.TUTORIAL_IMAGES);

    mSkipButton.setOnClickListener(view -> {
      MainActivity.start(this);
      finish();
    });
  }

  private void incrementSelectedPage() {
    mSelectedPage++;
    setupSelectedPage();
  }

  private void setupSelectedPage() {
    // Moving the pager fires onPageSelected, which recolours the dots and calls back here once
    // more with the same page.
    mTutorialViewPager.setCurrentItem(mSelectedPage);
    mTutorialHeaderTextView.setText(headers[mSelectedPage]);
    mTutorialSubheaderTextView.setText(subheaders[mSelectedPage]);
    if (mSelectedPage == 2) {
      mNextButton.setText(R.string.continue_action);
      mSkipButton.setVisibility(View.INVISIBLE);
    } else {
      mNextButton.setText(R.string.next);
      mSkipButton.setVisibility(View.VISIBLE);
    }
  }

  private void drawPin(int number) {
    // Clearing both the container and the list first keeps each mPinList position matched to the
    // dot shown, so repeated calls don't stack dots.
    mPagerIndicator.removeAllViews();
    mPinList.clear();
    for (int i = 0; i < number; i++) {
      ImageView imageView = new ImageView(this);
      if (i == 0) {
        imageView.setImageResource(ThemeHelper.getThemeResourceId(this, "dot_carousel"));
      } else {
        imageView.setImageResource(R.drawable.dot_carousel_grey);
      }
      imageView.setLayoutParams(new LinearLayout.LayoutParams(
          LinearLayout.LayoutParams.WRAP_CONTENT,
          LinearLayout.LayoutParams.WRAP_CONTENT
      ));
      // Converts 3 dp to pixels and rounds by adding 0.5 before truncation: density 2.0 gives 6.5,
      // so 6 px, and density 1.5 gives 4.5 plus 0.5, so 5 px. It is applied on both sides, so
      // neighbouring dots sit twice that apart.
      int desiredMargin = (int) ((3 * getResources().getDisplayMetrics().density) + 0.5f);
      imageView.setPadding(desiredMargin, 0, desiredMargin, 0);
      mPinList.add(imageView);
      mPagerIndicator.addView(imageView);
    }
  }

  @Override
  protected int getStatusBarColor() {
    return getResources().getColor(R.color.colorTutorialBackground);
  }

  public static void start(Activity activity) {
    Intent intent = new Intent(activity, TutorialActivity.class);
    activity.startActivity(intent);
  }

  @Override
  protected int getContentView() {
    return R.layout.activity_tutorial;
  }
}
