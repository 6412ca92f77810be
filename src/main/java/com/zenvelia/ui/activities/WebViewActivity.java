/*
 * Hosts a WebViewFragment for a URL passed as an intent extra, either as a slide-up modal with a
 * close button or as a detail screen that slides in from the right with a back button. The start
 * helpers drop calls with a null activity or an invalid URL, and onCreate finishes at once when no
 * URL extra is present. onPause plays the matching exit animation, chosen by mIsDetailNavigation,
 * which onCreate reads from the IS_DETAIL extra.
 */
package com.zenvelia.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zenvelia.R;
import com.zenvelia.databinding.ActivityWebviewBinding;
import com.zenvelia.helpers.TextHelper;
import com.zenvelia.ui.fragment.WebViewFragment;

public class WebViewActivity extends BaseActivity<ActivityWebviewBinding> {

  public static final String URL = "url";
  public static final String IS_DETAIL = "isDetail";
  /**
   * Same value as the platform Activity.RESULT_OK, which this constant hides within the class.
   */
  public static final int RESULT_OK = -1;
  /**
   * Set in onCreate from IS_DETAIL, false by default; it decides both the visible button and the
   * exit animation.
   */
  public boolean mIsDetailNavigation = false;

  public static void start(final Activity activity, final String url) {
    if (activity == null || !TextHelper.IsValidUrl(url)) return;
    final Intent intent = new Intent(activity, WebViewActivity.class);
    intent.putExtra(URL, url);
    activity.startActivity(intent);
    activity.overridePendingTransition(R.anim.slide_up, R.anim.no_change);
  }

  /**
   * Start method in the web view activity
   *
   * @param activity the activity
   * @param url the url
   * @param isDetail indicate if is a detail view
   */
  public static void start(final Activity activity, final String url, boolean isDetail) {
    if (activity == null || !TextHelper.IsValidUrl(url)) return;
    final Intent intent = new Intent(activity, WebViewActivity.class);
    intent.putExtra(URL, url);
    intent.putExtra(WebViewActivity.IS_DETAIL, isDetail);
    activity.startActivity(intent);

    if (isDetail) {
      activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    } else {
      activity.overridePendingTransition(R.anim.slide_up, R.anim.no_change);
    }
  }

  /**
   * Uses the caller's request code; no IS_DETAIL extra is set, so the screen opens as a modal.
   */
  public static void startForResult(final Activity activity, final String url, final int result) {
    if (activity == null || !TextHelper.IsValidUrl(url)) return;
    final Intent intent = new Intent(activity, WebViewActivity.class);
    intent.putExtra(URL, url);
    activity.startActivityForResult(intent, result);
    activity.overridePendingTransition(R.anim.slide_up, R.anim.no_change);
  }

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    if (getIntent() != null) {
      final Bundle bundle = getIntent().getExtras();
      if (bundle != null && bundle.containsKey(URL)) {
        final WebViewFragment mWebViewFragment =
            WebViewFragment.newInstance(bundle.getString(URL), false);
        // The trailing executePendingTransactions runs the replace at once, so the fragment is in
        // place when onCreate returns.
        getSupportFragmentManager().executePendingTransactions();
        getSupportFragmentManager().beginTransaction()
            .replace(viewDataBinding.fgContainer.getId(), mWebViewFragment)
            .commitAllowingStateLoss();
        getSupportFragmentManager().executePendingTransactions();
        this.mIsDetailNavigation = bundle.getBoolean(IS_DETAIL, false);

        // Detail screens show only the back arrow and modal ones only the close button; both call
        // onBackPressed.
        if (this.mIsDetailNavigation) {
          viewDataBinding.backImageButton.setVisibility(View.VISIBLE);
          viewDataBinding.webViewClose.setVisibility(View.GONE);
        } else {
          viewDataBinding.backImageButton.setVisibility(View.GONE);
          viewDataBinding.webViewClose.setVisibility(View.VISIBLE);
        }

        viewDataBinding.backImageButton.setOnClickListener(v -> onBackPressed());
        viewDataBinding.webViewClose.setOnClickListener(v -> onBackPressed());
        return;
      }
    }
    // Reached when there is no intent, no extras or no URL key, so the activity never stays open
    // without content.
    this.finish();
  }

  @Override
  public void onPause() {
    super.onPause();
    // Picks the exit animation to mirror the entry: a detail screen slides back out to the right,
    // and a modal slides down.
    if (mIsDetailNavigation) {
      overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    } else {
      overridePendingTransition(R.anim.no_change, R.anim.slide_down);
    }
  }

  @Override
  protected int getContentView() {
    return R.layout.activity_webview;
  }
}
