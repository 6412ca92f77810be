/*
 * Lists purchasable offers from the backend and runs a Stripe PaymentSheet purchase for the offer
 * the user picks. loadContent fetches a JSON string, parses it into Offer objects and gives them
 * to the adapter, which holds this activity as its IOfferDelegate. didSelectOffer starts a server
 * transaction, and the response supplies the client secret, customer id and ephemeral key for the
 * sheet and the transaction id stored in mTransactionId. The sheet's result then leads to either
 * confirmTransaction or cancelTransaction with that stored id, so a transaction must be started
 * before a sheet result can be handled. Network calls run on the io scheduler and deliver on the
 * main thread.
 */
package com.zenvelia.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.zenvelia.R;
import com.zenvelia.databinding.ActivityOfferListBinding;
import com.zenvelia.helpers.ApiConnectionHelper;
import com.zenvelia.helpers.UserHelper;
import com.zenvelia.interfaces.IOfferDelegate;
import com.zenvelia.models.Customer;
import com.zenvelia.models.Offer;
import com.zenvelia.models.Transaction;
import com.zenvelia.recyclerview.OfferRecyclerViewAdapter;
import com.zenvelia.ui.view.ThemeToolbar;
import com.stripe.android.PaymentConfiguration;
import com.stripe.android.paymentsheet.PaymentSheet;
import com.stripe.android.paymentsheet.PaymentSheetResult;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OfferListActivity extends BaseActivity<ActivityOfferListBinding> implements IOfferDelegate {

    private ArrayList<Offer> mOffers;
    private OfferRecyclerViewAdapter mAdapter;
    /**
     * Read from the "showAsModal" extra. It decides between the lone close button and the full
     * toolbar, and whether slide_up and slide_down are played.
     */
    private boolean mShowAsModal;
    /**
     * Id of the transaction started for the current offer. It stays null until a start succeeds
     * and is sent with both the confirm call and the cancel call.
     */
    private String mTransactionId = null;
    private PaymentSheet mPaymentSheet;

    /**
     * slide_up is applied only for modal launches, matching onBackPressed, which plays slide_down
     * only when mShowAsModal is set.
     */
    public static void start(Activity activity, boolean showAsModal) {
        Intent offerListIntent = new Intent(activity, OfferListActivity.class);
        offerListIntent.putExtra("showAsModal", showAsModal);
        activity.startActivity(offerListIntent);
        if (showAsModal) {
            activity.overridePendingTransition(R.anim.slide_up, R.anim.no_change);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without the extra, mShowAsModal stays false and the screen uses the full toolbar.
        if (getIntent() != null && getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey("showAsModal")) {
                mShowAsModal = getIntent().getExtras().getBoolean("showAsModal");
            }
        }

        // setupToolbar branches on mShowAsModal, so it must run after the extra is read.
        setupToolbar();
        // The adapter starts with no offers and is filled by loadContent when the response
        // arrives.
        mAdapter = new OfferRecyclerViewAdapter(null, this);
        // Each offer row gets a bottom offset of offers_item_margin_bottom from the inner
        // decoration class.
        viewDataBinding.offersRecyclerView.addItemDecoration(new OfferListViewMargin(getResources().getDimensionPixelSize(R.dimen.offers_item_margin_bottom)));
        viewDataBinding.offersRecyclerView.setAdapter(mAdapter);
        loadContent();
        PaymentConfiguration.init(this, "YOUR_STRIPE_PUBLISHABLE_KEY");
        // PaymentSheet registers for an activity result, so it is built during onCreate even
        // though it is presented only later from presentPaymentSheet.
        mPaymentSheet = new PaymentSheet(this, paymentSheetResult -> {
            onPaymentSheetResult(paymentSheetResult);
        });
    }

    @Override
    public void onBackPressed() {
        // overridePendingTransition comes after finish so the slide_down exit applies to this
        // closing activity.
        finish();
        if (mShowAsModal) {
            overridePendingTransition(R.anim.no_change, R.anim.slide_down);
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_offer_list;
    }

    @Override
    public void setupToolbar() {

        ThemeToolbar toolbar = viewDataBinding.mainToolbar;
        View closeImageButton = viewDataBinding.closeImageButton;

        // Non-modal: the toolbar gets the centered-title layout with a back button, and both close
        // buttons are hidden. Modal: the toolbar is hidden and only the binding's own close button
        // is shown.
        if (!mShowAsModal) {
            ConstraintLayout titleForToolbar = (ConstraintLayout) LayoutInflater.from(this).inflate(R.layout.view_title_centered_toolbar, null);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            toolbar.removeAllViews();
            toolbar.addView(titleForToolbar, params);

            TextView titleTextView = toolbar.findViewById(R.id.title_text_view);
            View backImageButton = toolbar.findViewById(R.id.back_image_button);
            View closeButton = toolbar.findViewById(R.id.close_image_button);

            closeButton.setVisibility(View.GONE);
            closeImageButton.setVisibility(View.GONE);

            backImageButton.setOnClickListener(view -> onBackPressed());
            titleTextView.setText(R.string.offers_events_navigation_bar_title);
            toolbar.setVisibility(View.VISIBLE);
            setSupportActionBar(toolbar);
        } else {
            toolbar.setVisibility(View.GONE);
            closeImageButton.setVisibility(View.VISIBLE);
            closeImageButton.setOnClickListener(view -> onBackPressed());
        }
    }

    // region Private Methods
    private void loadContent() {
        // The offers JSON uses snake_case keys, hence the LOWER_CASE_WITH_UNDERSCORES policy
        // below, which maps a key like first_name to a field firstName.
        showSpinner();

        ApiConnectionHelper.getFirebaseOffers()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        showError(e,null);
                    }

                    @Override
                    public void onNext(String result) {
                        Gson gson = new GsonBuilder()
                                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                                .create();
                        Type listType = new TypeToken<ArrayList<Offer>>() {
                        }.getType();
                        // The TypeToken keeps the generic ArrayList<Offer> type so that Gson
                        // builds Offer elements rather than untyped maps.
                        mOffers = gson.fromJson(result, listType);

                        // A null or empty result leaves the adapter's current list untouched.
                        if (mOffers != null && mOffers.size() != 0) {
                            mAdapter.setOffers(mOffers);
                        }
                        hideSpinner();
                    }
                });
    }
    // endregion

    // region Overrides
    @Override
    public void didSelectOffer(Offer offer) {

        // Taps on an offer with no name or no id are ignored, because the id is needed to start
        // the transaction.
        if (offer != null && !TextUtils.isEmpty(offer.getName()) &&
                !TextUtils.isEmpty(offer.getId())) {
            startPayment(offer);
        }
    }
    // endregion

    // region Private Methods
    private void startPayment(Offer offer) {
        showSpinner();

        // Sends the offer id and the "stripe" provider. The reply comes back as a raw string and
        // is parsed below.
        ApiConnectionHelper.startTransaction(offer.getId(), "stripe")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        hideSpinner();
                        showError(e,null);
                    }

                    @Override
                    public void onNext(String s) {
                        hideSpinner();
                        try {
                            Gson gson = new Gson();
                            JsonObject jsonObject = gson.fromJson(s, JsonObject.class);
                            // Only status "ok" leads to the payment sheet. Any other status shows
                            // the server's message under a warning title if the reply has one, and
                            // shows nothing otherwise. A missing status field or a null reply
                            // throws, which ends in the catch and shows the transaction error.
                            if (jsonObject.get("status").getAsString().contentEquals("ok")) {
                                Transaction response = gson.fromJson(s, Transaction.class);
                                // Stored before the sheet is presented because its result callback
                                // needs the id for confirm or cancel.
                                mTransactionId = response.getTransactionId();
                                presentPaymentSheet(response.getClientSecret(), response.getCustomerId(), response.getEphemeralKey());
                            } else if (jsonObject.get("message") != null) {
                                String message = jsonObject.get("message").getAsString();
                                showError(getString(R.string.warning), message);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            showTransactionError(e);
                        }
                    }
                });
    }

    /**
     * The client secret picks the payment intent to present, and the customer id with the
     * ephemeral key lets the sheet act for that customer. The merchant name shown is app_name.
     */
    private void presentPaymentSheet( String paymentIntentSecret, String customerId, String keySecret) {
        Log.d("xSTRIPEx", "CUSTOMER ID: " + customerId);
        // Present Payment Sheet
        mPaymentSheet.presentWithPaymentIntent(
                paymentIntentSecret, new PaymentSheet.Configuration(getString(R.string.app_name),
                        new PaymentSheet.CustomerConfiguration(
                                customerId,
                                keySecret))
        );
    }

    /**
     * Canceled cancels the transaction with no error, Failed cancels it and passes the error on
     * for display, and Completed confirms it. Any other result type is ignored.
     */
    private void onPaymentSheetResult(
            final PaymentSheetResult paymentSheetResult) {
        // After the buyer submits the transaction, PaymentSheet.PaymentSheetResultCallback is invoked with one of these possible PaymentSheetResult values:
        if (paymentSheetResult instanceof PaymentSheetResult.Canceled) {
            sendCancel(null);

        } else if (paymentSheetResult instanceof PaymentSheetResult.Failed) {
            Throwable error = ((PaymentSheetResult.Failed) paymentSheetResult).getError();
            Log.e("App", "Got error: ", error);
            sendCancel(error);

        } else if (paymentSheetResult instanceof PaymentSheetResult.Completed) {
            sendConfirm();
        }
    }

    /**
     * Confirms the stored transaction. On success, the callback passed with the success message
     * calls onBackPressed, which closes the screen, with slide_down when modal.
     */
    private void sendConfirm() {
        showSpinner();

        ApiConnectionHelper.confirmTransaction(mTransactionId, "stripe")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideSpinner();
                        showTransactionError(e);
                    }

                    @Override
                    public void onNext(String s) {
                        hideSpinner();
                        showError(getString(R.string.app_name), getString(R.string.buy_event_success_message), () -> onBackPressed());
                    }
                });
    }

    /**
     * The error message, if there is one, is sent as the "error" field, and a plain user cancel
     * sends an empty map. Whether the cancel call succeeds or fails, the user sees only the
     * original payment error, and nothing at all after a plain cancel.
     */
    private void sendCancel(Throwable err) {
        showSpinner();

        HashMap<String, String> hashMap = new HashMap<>();
        if (err != null) {
            hashMap.put("error", err.getMessage());
        }

        ApiConnectionHelper.cancelTransaction(mTransactionId, "stripe", hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideSpinner();
                        if (err != null) {
                            showTransactionError(err);
                        }
                    }

                    @Override
                    public void onNext(String s) {
                        hideSpinner();
                        if (err != null) {
                            showTransactionError(err);
                        }
                    }
                });
    }

    /**
     * Fetches the profile, parses it as a Customer and replaces the user held by UserHelper.
     * Errors are ignored.
     */
    private void updateUser() {
        ApiConnectionHelper.getProfile()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(String s) {
                        Customer customer = new Gson().fromJson(s, Customer.class);
                        UserHelper.getInstance().setUser(customer);
                    }
                });
    }

    /**
     * Builds the message from paypal_error_message. A QueryEngineException uses its error code, or
     * its numeric code when the error code is empty: an empty error code with code 402 gives
     * "402". Any other throwable, including null, uses 999.
     */
    private void showTransactionError(Throwable e) {
        String message;
        String title = getString(R.string.app_name);
        if (e != null && e instanceof ApiConnectionHelper.QueryEngineException) {
            ApiConnectionHelper.QueryEngineException exception = (ApiConnectionHelper.QueryEngineException)e;
            String errorCode = TextUtils.isEmpty(exception.getErrorCode())?String.valueOf(exception.getCode()):exception.getErrorCode();
            message = String.format(getString(R.string.paypal_error_message), errorCode);
            showError(title, message);
        }
        else {
            message = String.format(getString(R.string.paypal_error_message), String.valueOf(999));
            showError(title, message);
        }
    }
    // endregion

    // region Inner Classes
    public class OfferListViewMargin extends RecyclerView.ItemDecoration {

        private int mBottomMargin;

        public OfferListViewMargin(int bottomMargin) {
            mBottomMargin = bottomMargin;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // Only the bottom edge is set, so every item, the last one included, gets the same gap
            // below it and no other offset.
            outRect.bottom = mBottomMargin;
        }
    }
    // endregion
}
