/*
 * Shows a confirmation dialog for subscribing to or unsubscribing from an event, then sends the
 * matching server request and push-messaging topic change. newInstance packs the texts, the mode
 * flag and three event values into the fragment arguments. onCreateDialog copies them into fields
 * before onViewCreated binds the views and wires the buttons. The right button runs the request on
 * an IO thread and handles the result on the main thread. For paid events a subtitle shows the
 * coin amount, and the terms text gets two clickable spans when both link substrings are found.
 */
package com.zenvelia.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.firebase.messaging.FirebaseMessaging;
import com.zenvelia.R;
import com.zenvelia.helpers.ApiConnectionHelper;
import com.zenvelia.models.Event;
import com.zenvelia.ui.activities.BaseActivity;
import com.zenvelia.ui.activities.OfferListActivity;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SubscriptionFragmentDialog extends DialogFragment {
    /**
     * Holds a string resource id, not text, as do the two button fields below; setText(int)
     * resolves each one when setData runs.
     */
    private int mTitle;
    private int mRightButtonText;
    private int mLeftButtonText;
    /**
     * True selects the subscribe request, topic subscription and subscription wording; false
     * selects the unsubscribe counterparts.
     */
    private boolean mSubscribe;
    private boolean mIsPaid = false;
    /**
     * Used both as the request argument and as the suffix of the push topic name.
     */
    String mEventUid;
    /**
     * Shown only when mIsPaid is true; it stays 0 if arguments are absent.
     */
    private int mCoins = 0;

    private TextView mTitleView;
    private Button mRightButton;
    private Button mLeftButton;
    private ImageButton mCloseButton;
    private TextView mTermsView;
    private TextView mSubtitleView;
    private View mSpinner;
    /**
     * Set by a cast in onCreateDialog, so the host must be a BaseActivity or a ClassCastException
     * is thrown; the terms spans read resources and start activities through it.
     */
    private BaseActivity mActivity;

    private static final String TAG = "SUBSCRIPTION";

    /**
     * The event must be non-null because its getters are called here. Only its uid, paid flag and
     * coin count are copied into the Bundle, so later changes to the Event object do not reach the
     * dialog.
     */
    public static SubscriptionFragmentDialog newInstance(int title, int leftButtonText, int rightButtonText, boolean subscribe, Event event) {

        SubscriptionFragmentDialog dialogFragment = new SubscriptionFragmentDialog();
        Bundle args = new Bundle();
        args.putInt("subscription_popup_title", title);
        args.putInt("left_button_text", leftButtonText);
        args.putInt("right_button_text", rightButtonText);
        args.putBoolean("subscribe", subscribe);
        args.putString("event_id", event.getUid());
        args.putBoolean("event_paid", event.isPaid());
        args.putInt("event_coins", event.getCoins());

        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateDialog, so getTheme() there returns AppDialogTheme.
        setStyle(STYLE_NO_TITLE, R.style.AppDialogTheme);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The Dialog is created empty; its content is the view returned by onCreateView.
        Dialog dialog = new Dialog(getActivity(), getTheme());
        Bundle args = getArguments();

        mActivity = (BaseActivity)getActivity();

        // Without arguments the fields keep their defaults: resource ids 0, subscribe false (the
        // unsubscribe path), mIsPaid false and a null uid.
        if (args != null) {
            mTitle = args.getInt("subscription_popup_title");
            mRightButtonText = args.getInt("right_button_text");
            mLeftButtonText = args.getInt("left_button_text");
            mSubscribe = args.getBoolean("subscribe");
            mEventUid = args.getString("event_id");
            mIsPaid = args.getBoolean("event_paid");
            mCoins = args.getInt("event_coins");

        }

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dialog_subscription_event, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // findViews must run first because setData dereferences every view field it fills.
        findViews(view);
        setData(view);
    }

    private void findViews(View view) {
        mCloseButton = view.findViewById(R.id.close_image_button);
        mTitleView = view.findViewById(R.id.event_subscription_title);
        mSubtitleView = view.findViewById(R.id.event_subscription_subtitle);
        mLeftButton = view.findViewById(R.id.dialog_subscription_cancel);
        mRightButton = view.findViewById(R.id.dialog_subscription_confirm);
        mTermsView = view.findViewById(R.id.subscription_terms_and_conditions);
        mSpinner = view.findViewById(R.id.spinner);
    }

    private void setData(View view) {
        mCloseButton.setOnClickListener(closeButton -> dismiss());

        mTitleView.setText(mTitle);
        mRightButton.setText(mRightButtonText);
        // The spinner is shown before the request starts; the subscribe path hides it on error or
        // after the topic call completes.
        mRightButton.setOnClickListener(b -> {
            showSpinner();
            if (mSubscribe) {
                // subscribeOn moves the request to an IO thread and observeOn returns the
                // callbacks to the main thread, where they can touch views and dismiss the dialog.
                ApiConnectionHelper.subscribeNew(mEventUid)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {}

                        @Override
                        public void onError(Throwable e) {
                            hideSpinner();

                            // Status 403 gets the no-coins warning, whose buy action opens the
                            // offer list; the dialog stays open in that case. Any other error goes
                            // to the activity's error display with a callback that dismisses the
                            // dialog.
                            if (((ApiConnectionHelper.QueryEngineException) e).getCode() == 403) {
                                // getActivity() returns null once the fragment is detached, so no
                                // message is shown if the response arrives after that.
                                Activity activity = getActivity();
                                if (activity != null) {
                                    ((BaseActivity) activity).showConfirm(activity.getString(R.string.warning), activity.getString(R.string.no_coin_message_event),
                                        activity.getString(R.string.buy_button), () -> { },
                                        () -> OfferListActivity.start(activity, true));
                                }
                            } else {
                                Activity activity = getActivity();
                                if (activity != null) {
                                    ((BaseActivity) activity).showError(e, () -> {
                                        dismiss();
                                    });
                                }
                            }
                        }

                        @Override
                        public void onNext(String s) {
                            // Runs once the server accepts the subscription. For uid "42" the
                            // topic is "event_42". The spinner is hidden and the dialog dismissed
                            // only after the topic task completes, whether or not it succeeded; a
                            // failure is only logged.
                            FirebaseMessaging.getInstance().subscribeToTopic("event_" + mEventUid)
                                .addOnCompleteListener(task -> {
                                    Log.d(TAG, "subscribed to topic");
                                    if (!task.isSuccessful()) {
                                        Log.d(TAG, "subscribed to topic failed");
                                    }

                                    hideSpinner();
                                    dismiss();
                                });
                        }
                    });
            } else {
                // Mirrors the subscribe branch, but any error goes to the error display and there
                // is no 403 case.
                ApiConnectionHelper.unsubscribeNew(mEventUid)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() { }

                        @Override
                        public void onError(Throwable e) {
                            Activity activity = getActivity();
                            if (activity != null) {
                                ((BaseActivity) activity).showError(e, () -> {
                                    dismiss();
                                });
                            }
                        }

                        @Override
                        public void onNext(String s) {
                            // The dialog closes after the topic removal completes, whatever its
                            // outcome.
                            FirebaseMessaging.getInstance().unsubscribeFromTopic("event_" + mEventUid)
                                .addOnCompleteListener(task -> {
                                    Log.d(TAG, "unsubscribed to topic");
                                    if (!task.isSuccessful()) {
                                        Log.d(TAG, "unsubscribed to topic failed");
                                    }
                                    dismiss();
                                });
                        }
                    });
            }
        });
        mLeftButton.setText(mLeftButtonText);
        mLeftButton.setOnClickListener(b -> dismiss());

        // The coin count is passed as a String, so for mCoins 5 the text "5" is substituted into
        // the resource's format placeholder.
        if (mIsPaid) {
            mSubtitleView.setVisibility(View.VISIBLE);

            String subtitle;

            if (mSubscribe) {
                subtitle = String.format(getString(R.string.subscription_pay_dialog_subtitle), String.valueOf(mCoins));
            } else {
                subtitle = String.format(getString(R.string.unsubscription_pay_dialog_subtitle), String.valueOf(mCoins));
            }

            mSubtitleView.setText(subtitle);
        } else {
            mSubtitleView.setVisibility(View.GONE);
        }

        // Without LinkMovementMethod the TextView does not deliver taps to the ClickableSpans set
        // below.
        mTermsView.setMovementMethod(LinkMovementMethod.getInstance());
        String fullTerms;
        if (mSubscribe) {
            fullTerms = mActivity.getString(R.string.terms_and_conditions_subscription);
        } else {
            fullTerms = mActivity.getString(R.string.terms_and_conditions_unsubscription);
        }

        String termsAndConditionsString = mActivity.getString(R.string.terms_and_conditions_substring);
        String privacyPolicyString = mActivity.getString(R.string.privacy_policy_substring);

        // indexOf finds only the first occurrence of each substring. If either one is missing, no
        // spans are set and mTermsView keeps the text from the layout.
        int startTermsAndCoditionsString = fullTerms.indexOf(termsAndConditionsString);
        int startPrivacyPolicyString = fullTerms.indexOf(privacyPolicyString);

        if (startTermsAndCoditionsString > -1 && startPrivacyPolicyString > -1) {
            // End offsets are exclusive: a substring found at index 10 with length 8 gives a span
            // covering characters 10 through 17.
            int endTermsAndCoditionsString = startTermsAndCoditionsString + termsAndConditionsString.length();
            int endPrivacyPolicyString = startPrivacyPolicyString + privacyPolicyString.length();

            SpannableString termsAndCoditionsClickableString = new SpannableString(fullTerms);

            ClickableSpan terms = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(mActivity.getString(R.string.privacy_policy_url)));
                    mActivity.startActivity(i);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // Overrides the default link styling with colorMagenta and an underline; the
                    // privacy span below draws the same way.
                    ds.setColor(mActivity.getColor(R.color.colorMagenta));
                    ds.setUnderlineText(true);
                }
            };

            ClickableSpan privacy = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(mActivity.getString(R.string.privacy_policy_url)));
                    mActivity.startActivity(i);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(mActivity.getColor(R.color.colorMagenta));
                    ds.setUnderlineText(true);
                }
            };

            // Both spans are attached to the same SpannableString, which then replaces the
            // TextView's text in one call.
            termsAndCoditionsClickableString.setSpan(terms, startTermsAndCoditionsString, endTermsAndCoditionsString, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            termsAndCoditionsClickableString.setSpan(privacy, startPrivacyPolicyString, endPrivacyPolicyString, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            mTermsView.setText(termsAndCoditionsClickableString);
        }
    }

    public void showSpinner() {
        // mSpinner is null until findViews has run; the same guard is repeated in hideSpinner.
        if (mSpinner != null) {
            mSpinner.setVisibility(View.VISIBLE);
        }
    }

    public void hideSpinner() {
        if (mSpinner != null) {
            mSpinner.setVisibility(View.GONE);
        }
    }
}
