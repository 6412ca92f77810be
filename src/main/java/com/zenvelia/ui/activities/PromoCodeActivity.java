/*
 * Gates entry behind a promo code that must equal the PROMO_CODE value from Firebase Remote
 * Config. The field can be filled from a "promoCode" extra set by start(Activity, String). A
 * matching code is stored through PreferenceHelper, the magenta theme is set, and the user goes on
 * to the tutorial, or to the main screen if it was already viewed. A second button opens the
 * URL_PROMO_CODE link in a browser.
 */
package com.zenvelia.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.zenvelia.Constants;
import com.zenvelia.R;
import com.zenvelia.databinding.ActivityPromoCodeBinding;
import com.zenvelia.helpers.PreferenceHelper;

public class PromoCodeActivity extends BaseActivity<ActivityPromoCodeBinding> {

    private FirebaseRemoteConfig mFirebaseRemoteConfig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Remote Config.
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

        viewDataBinding.submitButton.setOnClickListener(v -> checkPromoCode());
        viewDataBinding.signupCodeButton.setOnClickListener(v -> goToSignupBetaTest());

        if(getIntent() != null) {
            String promoCode = getIntent().getStringExtra("promoCode");
            // A missing extra yields null, which leaves the field empty.
            viewDataBinding.promoCodeEditText.setText(promoCode);
        }

    }

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.transparent);
    }

    private void checkPromoCode() {

        if(viewDataBinding.promoCodeEditText.getText() != null) {

            String promoCode = viewDataBinding.promoCodeEditText.getText().toString();

            String REMOTE_PROMO_CODE_STRING = mFirebaseRemoteConfig.getString("PROMO_CODE");

            boolean isTextEmpty = TextUtils.isEmpty(promoCode);
            boolean isRemoteTextEmpty = TextUtils.isEmpty(REMOTE_PROMO_CODE_STRING);

            // The code is rejected when either side is empty or they differ. An empty entry gets
            // its own message, so an empty remote value with a typed code shows the mismatch
            // error.
            if(isTextEmpty || isRemoteTextEmpty || !promoCode.contentEquals(REMOTE_PROMO_CODE_STRING)) {

                if(!isTextEmpty) {
                    showError(R.string.promo_code_error_title, R.string.promo_code_error_message);
                } else {
                    showError(R.string.promo_code_empty_error_title, R.string.promo_code_empty_error_message);
                }


            } else {

                PreferenceHelper.setPromoCode(promoCode);
                goToNext();

            }

        }

    }

    private void goToSignupBetaTest() {

        String mURLPromoString = mFirebaseRemoteConfig.getString("URL_PROMO_CODE");

        if(mURLPromoString.startsWith("http://") || mURLPromoString.startsWith("https://")) {

            Intent browserIntent = new Intent(Intent.ACTION_VIEW);
            browserIntent.setData(Uri.parse(mURLPromoString));
            startActivity(browserIntent);

        }

    }

    private void goToNext() {

        PreferenceHelper.setTheme(Constants.MAGENTA_THEME);
        // Each branch finishes this activity so back does not return to the promo screen.
        if (!PreferenceHelper.hasViewedTutorial()) {
            TutorialActivity.start(this);
            finish();
        } else {
            MainActivity.start(this);
            finish();
        }

    }

    public static void start(Activity activity) {

        Intent intent = new Intent(activity, PromoCodeActivity.class);
        activity.startActivity(intent);

    }

    public static void start(Activity activity, String promoCode) {

        Intent intent = new Intent(activity, PromoCodeActivity.class);
        intent.putExtra("promoCode", promoCode);
        activity.startActivity(intent);

    }

    @Override
    public int getContentView() {
        return R.layout.activity_promo_code;
    }

}
