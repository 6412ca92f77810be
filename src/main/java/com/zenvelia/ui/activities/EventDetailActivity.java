/*
 * Shows one event in a modal screen by hosting EventDetailFragment. The intent extras are handed
 * unchanged to the fragment: start passes "event_ref", startById passes "event_id", and
 * startForResult passes none. onCreate builds the toolbar, then finds the fragment by its
 * class-name tag or adds it, flushes pending transactions so it is attached, and asks it to load
 * its content once it reports being initialized.
 */
package com.zenvelia.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zenvelia.R;
import com.zenvelia.databinding.ActivityEventDetailBinding;
import com.zenvelia.ui.fragment.EventDetailFragment;
import com.zenvelia.ui.view.ThemeToolbar;

public class EventDetailActivity extends ModalActivity<ActivityEventDetailBinding> {
  private ThemeToolbar mToolbar;
  private View mainContainer;
  private EventDetailFragment mEventDetailFragment;
  private ImageButton mFilter;
  private ImageButton mNotificationButton;
  private ImageView mCloseButton;
  /**
   * The intent extras given to the fragment. getExtras returns null when the intent has none, as
   * with startForResult.
   */
  private Bundle mData;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    mToolbar = viewDataBinding.mainToolbarEventDetail;
    mainContainer = viewDataBinding.mainContainer;

    mData = getIntent().getExtras();

    setupToolbar();
    setupFragment();
  }

  @Override
  protected int getContentView() {
    return R.layout.activity_event_detail;
  }

  private void setupFragment(){
    FragmentManager fragmentManager = getSupportFragmentManager();
    // Flushing first lets findFragmentByTag see a fragment restored after recreation, so a second
    // copy is not added.
    fragmentManager.executePendingTransactions();
    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

    mEventDetailFragment = (EventDetailFragment) fragmentManager.findFragmentByTag(EventDetailFragment.class.getName());
    if (mEventDetailFragment == null) {
      mEventDetailFragment = EventDetailFragment.newInstance(mData);
      // The tag is the class name, the same key looked up above, which is why a restored fragment
      // is found on recreation.
      fragmentTransaction.add(mainContainer.getId(), mEventDetailFragment, mEventDetailFragment.getClass().getName());
      fragmentTransaction.commitAllowingStateLoss();
    }
    // Makes the add synchronous, so the fragment is attached before onElementInitialized is called
    // on it.
    fragmentManager.executePendingTransactions();

    // loadContent runs only after the fragment signals it is initialized, and null is passed as
    // its argument.
    mEventDetailFragment.onElementInitialized(() -> mEventDetailFragment.loadContent(null));
  }

  @Override
  protected void setupToolbar() {
    LayoutInflater inflater = LayoutInflater.from(this);
    // The layout is inflated without a parent, so the layout params are given explicitly when it
    // is added.
    ConstraintLayout toolbarLayout = (ConstraintLayout) inflater.inflate(R.layout.view_main_toolbar, null);
    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

    // Clearing the toolbar first means a repeated call replaces the inflated layout instead of
    // stacking another one.
    mToolbar.removeAllViews();
    mToolbar.addView(toolbarLayout, lp);

    mFilter = mToolbar.findViewById(R.id.toolbar_filter_image_button);
    mFilter.setVisibility(View.GONE);
    mNotificationButton = mToolbar.findViewById(R.id.toolbar_notification_image_button);
    mNotificationButton.setVisibility(View.GONE);
    mCloseButton = mToolbar.findViewById(R.id.close_icon);
    mCloseButton.setVisibility(View.VISIBLE);
    // Close behaves the same as the back button.
    mCloseButton.setOnClickListener(v -> onBackPressed());

    setSupportActionBar(mToolbar);
  }

  public static void start(Activity activity, String refEvent) {
    Intent intent = new Intent(activity, EventDetailActivity.class);
    intent.putExtra("event_ref", refEvent);
    activity.startActivity(intent);
    activity.overridePendingTransition(R.anim.slide_up, R.anim.no_change);
  }

  public static void startById(Activity activity, String id) {
    Intent intent = new Intent(activity, EventDetailActivity.class);
    intent.putExtra("event_id", id);
    activity.startActivity(intent);
    activity.overridePendingTransition(R.anim.slide_up, R.anim.no_change);
  }

  /**
   * No extras are put, so mData is null and the fragment is created from a null bundle.
   */
  public static void startForResult(Activity activity, int requestCode) {
    Intent intent = new Intent(activity, EventDetailActivity.class);
    activity.startActivityForResult(intent, requestCode);
    activity.overridePendingTransition(R.anim.slide_up, R.anim.no_change);
  }
}
