/*
 * Shows one URL in a WebView and reports back to its activity when the page links to the "mbw"
 * scheme. newInstance stores the URL and modal flag as arguments, and settingView reads them,
 * configures the WebView and calls loadContent. Cookies are cleared in onCreate, before any page
 * loads. CustomClient shows the spinner while a page loads and hides it when the page finishes or
 * fails. A failed main frame swaps the page for an error label. An "mbw" link finishes the host
 * activity with that URI as its result.
 */
package com.zenvelia.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.zenvelia.Constants;
import com.zenvelia.R;
import com.zenvelia.databinding.FragmentWebViewBinding;
import com.zenvelia.helpers.DeviceHelper;
import com.zenvelia.helpers.UserHelper;
import com.zenvelia.ui.activities.WebViewActivity;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;

public class WebViewFragment extends BaseFragment<FragmentWebViewBinding> {
	private WebView mWebView;
	private String mUrl;
	private TextView mErrorLabel;
	private boolean mIsModal = false;

	public static WebViewFragment newInstance(String url, boolean isModal) {
		WebViewFragment fragment = new WebViewFragment();
		Bundle args = new Bundle();
		args.putString("webViewUrl", url);
		args.putBoolean("showAsModal", isModal);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// CookieManager is a process-wide singleton, so this empties the cookie store shared by
		// every WebView in the app. flush writes the change to persistent storage.
		clearCookies();
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	protected void settingView() {
		super.settingView();
		mWebView = viewDataBinding.webview;

		// Asks the parent not to intercept touches, so gestures inside the page reach the WebView
		// even inside a scrolling container. Returning true after forwarding the event consumes
		// it.
		mWebView.setOnTouchListener((webView, motionEvent) -> {
			webView.getParent().requestDisallowInterceptTouchEvent(true);
			webView.onTouchEvent(motionEvent);
			return true;
		});

		mErrorLabel = viewDataBinding.errorLabel;
		mErrorLabel.setVisibility(View.GONE);

		WebSettings settings = mWebView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setLoadsImagesAutomatically(true);

		mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		mWebView.setWebViewClient(new CustomClient());

		Bundle args = getArguments();
		if (args != null) {
			// Missing keys leave the defaults: mUrl null, which makes loadContent go back, and
			// mIsModal false.
			if (args.containsKey("webViewUrl")) {
				mUrl = args.getString("webViewUrl");
			}

			if (args.containsKey("showAsModal")) {
				mIsModal = args.getBoolean("showAsModal");
			}
		}

		// loadContent does not read its Bundle parameter, so null is passed.
		loadContent(null);
	}

	@Override
	public int getContentView() {
		return R.layout.fragment_web_view;
	}

	@Override
	public void loadContent(Bundle savedInstanceState) {

		try {
			// A null or empty URL makes the host activity go back instead of showing a blank page.
			if (!TextUtils.isEmpty(mUrl)) {
				// A string that java.net.URL cannot parse throws MalformedURLException, and the
				// catch below then leaves the WebView without a page.
				URL url = new URL(mUrl);

				// the access token is only sent to the app's own hosts
				HashMap<String, String> extraHeaders = new HashMap<>();
				// These headers go only with this loadUrl request, not with later navigations
				// inside the page.
				extraHeaders.put("X-Source", "mbw");
				extraHeaders.put("X-MBW-AppVersion", DeviceHelper.getAppVersion(getContext()));
				extraHeaders.put("X-MBW-Version", Constants.MBW_VERSION);

				String host = url.getHost();
				// A host matches only when it equals one of the listed domains or is a subdomain
				// of one. For example, "a.zenvelia.com" matches, but
				// "zenvelia.com.evil" does not.
				if (isOwnHost(host, "zenvelia.com") || isOwnHost(host, "zenvelia.tv") || isOwnHost(host, "zenvelia.app")) {
					extraHeaders.put("Authorization", "Bearer " + UserHelper.getInstance().getAccessToken());
					mWebView.loadUrl(mUrl, extraHeaders);
				} else {
					mWebView.loadUrl(mUrl, extraHeaders);
				}

			} else {
				if (getActivity() != null) {
					getActivity().onBackPressed();
				}
			}
		} catch (MalformedURLException e) {
		}
	}

	/**
	 * Examples: "zenvelia.com" matches by equality, "shop.zenvelia.tv" matches through the suffix,
	 * and a null host never matches. The comparison is case-sensitive.
	 */
	private static boolean isOwnHost(String host, String domain) {
		// Prefixing the dot stops "xmybeautywhisper.com" from matching "zenvelia.com".
		return host != null && (host.equals(domain) || host.endsWith("." + domain));
	}

	private class CustomClient extends WebViewClient {
		@Override
		public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
			super.onReceivedError(view, request, error);
			if (request != null) {
				// Only main-frame failures replace the page; failed images or scripts are ignored.
				if (request.isForMainFrame()) {
					hideLocalSpinner();
					receivedError();
				}
			}
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			return overrideUrl(view, url);
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
			return overrideUrl(view, request.getUrl().toString());
		}

		private boolean overrideUrl(WebView view, String url) {
			Uri uri = Uri.parse(url);
			String scheme = uri.getScheme();

			// An "mbw" link is passed whole as the activity result data and the activity finishes,
			// so the host must be a WebViewActivity. Returning true stops the WebView from loading
			// it. Returning false lets the WebView load any other URL itself.
			if (scheme.equalsIgnoreCase("mbw")) {
				WebViewActivity activity = (WebViewActivity) getActivity();
				Intent returnIntent = new Intent();
				returnIntent.setData(uri);
				activity.setResult(Activity.RESULT_OK, returnIntent);
				activity.finish();

				return true;
			}

			return false;
		}

		@Override
		public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
			super.onReceivedHttpError(view, request, errorResponse);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				if (request != null) {
					// HTTP error statuses such as 404 or 500 on the main frame also show the error
					// label.
					if (request.isForMainFrame()) {
						hideLocalSpinner();
						receivedError();
					}
				}
			}
		}

		@SuppressWarnings("deprecation")
		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			// From API 23 the newer onReceivedError calls super, which forwards main-frame errors
			// to this overload. The version check keeps a failure from being handled twice.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
				hideLocalSpinner();
				receivedError();
			}
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			showLocalSpinner();
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			hideLocalSpinner();
		}
	}

	/**
	 * Hides the WebView for good; no path in this class makes it visible again.
	 */
	private void receivedError() {
		showError(getString(R.string.network_error));
		mWebView.setVisibility(View.GONE);
		mErrorLabel.setVisibility(View.VISIBLE);
	}

	private void showLocalSpinner() {
		// The spinner is only touched while the binding is set.
		if (viewDataBinding != null) {
			viewDataBinding.spinner.setVisibility(View.VISIBLE);
		}
	}

	private void hideLocalSpinner() {
		if (viewDataBinding != null) {
			viewDataBinding.spinner.setVisibility(View.GONE);
		}
	}

	private void clearCookies() {
		CookieManager.getInstance().removeAllCookies(null);
		CookieManager.getInstance().flush();
	}
}
