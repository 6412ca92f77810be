/*
 * Loads one event, either from a Firestore document path given as "event_ref" or by id through the
 * API when only "event_id" is given, and fills the detail screen with it. loadEvent picks
 * localized title and description for the device language when available, formats dates, shows
 * rows according to the event type, and binds the action button. When a document path is known, a
 * Firestore snapshot listener then keeps the button, seats left and participant count current;
 * onDestroyView removes it. The button's handler routes by login requirement and event state to
 * the signup screen, a subscribe or unsubscribe dialog, or the video call.
 */
package com.zenvelia.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.gson.Gson;
import com.zenvelia.R;
import com.zenvelia.databinding.FragmentEventDetailBinding;
import com.zenvelia.helpers.ApiConnectionHelper;
import com.zenvelia.helpers.DeviceHelper;
import com.zenvelia.helpers.EventHelper;
import com.zenvelia.helpers.UserHelper;
import com.zenvelia.models.Event;
import com.zenvelia.models.MetaObject;
import com.zenvelia.ui.activities.BaseActivity;
import com.zenvelia.ui.activities.EventVideoCallActivity;
import com.zenvelia.ui.activities.SignupSelectionActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EventDetailFragment extends BaseFragment<FragmentEventDetailBinding> {

    // -----------------------------------
    // [REGION] - CLASS VARIABLES
    // -----------------------------------
    private String mEventRef;
    /**
     * Latest snapshot from the realtime listener; the button handler is rebound to it on each
     * update.
     */
    private Event mRealTimeEvent;
    /**
     * Kept so onDestroyView can detach the listener.
     */
    private ListenerRegistration mEventListener;
    private MaterialButton mButton;
    /**
     * Localized overrides for the device language, set together with hasMeta when the event's meta
     * map has that language key.
     */
    private MetaObject mMeta;
    private Boolean hasMeta = false;
    // [/REGION]

    // -----------------------------------
    // [REGION] - CREATION
    // -----------------------------------
    public EventDetailFragment() {

    }

    /**
     * The bundle is expected to carry "event_ref" or "event_id"; with neither, loadContent shows
     * the spinner and loads nothing.
     */
    public static EventDetailFragment newInstance(@NonNull final Bundle args) {
        EventDetailFragment fragment = new EventDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }
    // [/REGION]

    // -----------------------------------
    // [REGION] - LIFECYCLE
    // -----------------------------------

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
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
    public void onDestroyView() {
        // The listener writes into binding views, so it is detached before the view goes away.
        if (mEventListener != null) {
            mEventListener.remove();
            mEventListener = null;
        }
        super.onDestroyView();
    }

    @Override
    public void loadContent(Bundle savedInstanceState) {
        // The spinner stays up until loadEvent finishes or an error or empty-result branch hides
        // it.
        showSpinner();
        Bundle args = getArguments();
        if (args != null) {
            // A non-empty document path wins; the API id is only consulted when the path is
            // missing or empty.
            mEventRef = args.getString("event_ref");
            if (!TextUtils.isEmpty(mEventRef)) {
                FirebaseFirestore.getInstance()
                        .document(mEventRef)
                        .get()
                        .addOnCompleteListener(task -> {
                            // A cancelled fetch returns without hiding the spinner or showing an
                            // error.
                            if (task.isCanceled()) {
                               return;
                            }

                            // On failure the error is shown and the host activity finishes once
                            // the error is dismissed.
                            if (!task.isSuccessful()) {
                                hideSpinner();
                                showError(task.getException(), () -> {
                                    if (getActivity() != null) {
                                        getActivity().finish();
                                    }
                                });
                                return;
                            }

                            Event event = task.getResult().toObject(Event.class);
                            // A missing or unmappable document only hides the spinner, leaving the
                            // screen unfilled.
                            if (event == null) {
                                hideSpinner();
                                return;
                            }
                            loadEvent(event);
                        });
            } else {
                String eventId = args.getString("event_id");
                if (!TextUtils.isEmpty(eventId)) {
                    ApiConnectionHelper.getEventById(eventId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<String>() {
                            // Nothing to do here; loadEvent hides the spinner after onNext.
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                hideSpinner();
                                showError(e, new Runnable() {
                                    @Override
                                    public void run() {
                                        if (getActivity() != null) {
                                            getActivity().finish();
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onNext(String s) {
                                // The response is a single JSON event; its ref is stored so
                                // loadEvent can attach the realtime listener when that ref is
                                // non-empty.
                                Event event = new Gson().fromJson(s, Event.class);
                                mEventRef = event.getRef();
                                loadEvent(event);
                            }
                        });
                }
            }
        }
    }

    private void loadEvent(Event event) {

        // Overrides apply only for an exact key match: with device language "it" and a meta map
        // holding "it", mMeta becomes that entry; without the key the event's own texts are used.
        if (event != null)
        if (event.getMeta() != null && !event.getMeta().isEmpty() && event.getMeta().containsKey(DeviceHelper.getDeviceLanguage())) {
            hasMeta = true;
            mMeta = event.getMeta().get(DeviceHelper.getDeviceLanguage());
        }

        // Both formats use the device-language locale; the short one abbreviates the weekday and
        // the long one spells it out.
        final DateFormat shortDateFormat = new SimpleDateFormat("E, dd MMM \u2022 HH:mm", Locale.forLanguageTag(DeviceHelper.getDeviceLanguage()));
        final DateFormat longDateFormat = new SimpleDateFormat("EEEE, dd MMM \u2022 HH:mm", Locale.forLanguageTag(DeviceHelper.getDeviceLanguage()));
        if (event != null) {
            viewDataBinding.eventDetailShareButton.setVisibility(View.GONE);
            if (event.getCover() != null && !event.getCover().isEmpty()) {
                Glide.with(this).load(event.getCover()).into(viewDataBinding.eventDetailImage);
            }
            if (event.getStartDateTime() != null) {
                final String eventDate = shortDateFormat.format(event.getStartDateTime());
                viewDataBinding.eventDetailDate.setText(eventDate);
            } else {
                viewDataBinding.eventDetailDate.setText("");
            }
            // The localized title is used only when present and non-empty, otherwise the event's
            // own title.
            String title = (hasMeta && mMeta.getTitle() != null && !mMeta.getTitle().isEmpty())? mMeta.getTitle() : event.getTitle();
            viewDataBinding.eventDetailTitle.setText(title);
            // Only these two types change row visibility; any other type leaves the rows as the
            // layout defines them.
            switch (event.getType()) {
                case "meeting_room":
                    viewDataBinding.eventDetailLiveRoomRow.setVisibility(View.VISIBLE);
                    viewDataBinding.eventDetailLiveStreamingRow.setVisibility(View.GONE);
                    viewDataBinding.eventDetailClosedRow.setVisibility(View.VISIBLE);
                    viewDataBinding.eventDetailOpenRow.setVisibility(View.GONE);
                    // The participant row is hidden for free-seat rooms.
                    if (event.isFreeSeats()) {
                        viewDataBinding.eventDetailParticipantRow.setVisibility(View.GONE);
                    } else {
                        viewDataBinding.eventDetailParticipantRow.setVisibility(View.VISIBLE);
                    }
                    viewDataBinding.eventDetailPriceRow.setVisibility(View.VISIBLE);
                    viewDataBinding.eventDetailSubscriptionRow.setVisibility(View.VISIBLE);
                    break;
                case "live_streaming":
                    viewDataBinding.eventDetailLiveRoomRow.setVisibility(View.GONE);
                    viewDataBinding.eventDetailLiveStreamingRow.setVisibility(View.VISIBLE);
                    viewDataBinding.eventDetailClosedRow.setVisibility(View.GONE);
                    viewDataBinding.eventDetailOpenRow.setVisibility(View.VISIBLE);
                    viewDataBinding.eventDetailParticipantRow.setVisibility(View.GONE);
                    viewDataBinding.eventDetailPriceRow.setVisibility(View.VISIBLE);
                    viewDataBinding.eventDetailSubscriptionRow.setVisibility(View.GONE);
                    break;
            }

            EventHelper.manageSeatsLeft(event, viewDataBinding.sectionItemTypeRoom);
            viewDataBinding.sectionItemTypeLive.setText(R.string.event_live_streaming);

            // A counter of 12 gives "12 " followed by the participants label.
            final String participants = event.getCounterParticipants() + " " + getString(R.string.event_participants);
            viewDataBinding.eventDetailParticipants.setText(participants);
            // A paid event with 50 coins shows "50 " followed by the price label; unpaid events
            // show the free-of-charge text.
            if (event.isPaid()) {
                final String price = event.getCoins() + " " + getString(R.string.event_price);
                viewDataBinding.eventDetailPrice.setText(price);
            } else {
                viewDataBinding.eventDetailPrice.setText(R.string.event_free_of_charge);
            }
            viewDataBinding.eventDetailSeatAvailable.setText(R.string.event_open);
            // Free-seat events prefix the closed label with the maximum participant count.
            if (event.isFreeSeats()) {
                viewDataBinding.eventDetailSeatAvailableClose.setText(event.getMaxParticipants() + " " + getString(R.string.event_close));
            } else {
                viewDataBinding.eventDetailSeatAvailableClose.setText(R.string.event_close);
            }
            if (event.getEndSubscriptionDateTime() != null) {
                final Date deadline = event.getEndSubscriptionDateTime();
                final String subscriptionDeadline = getString(R.string.event_subscription_deadline) + " " + longDateFormat.format(deadline);
                viewDataBinding.eventDetailSubscription.setText(subscriptionDeadline);
            } else {
                viewDataBinding.eventDetailSubscription.setText("");
            }
            viewDataBinding.eventDetailDescriptionTitle.setText(R.string.event_details);
            String description = (hasMeta && mMeta.getDescription() != null && !mMeta.getDescription().isEmpty())? mMeta.getDescription() : event.getDescription();
            viewDataBinding.eventDetailDescription.setText(description);
            // Held in a field so the snapshot listener can rebind and restyle the same button.
            mButton = (MaterialButton) viewDataBinding.eventDetailButton;
            // The first handler uses the initially loaded event until a realtime snapshot replaces
            // it.
            mButton.setOnClickListener(v -> { tapOnButton(event); });
            EventHelper.manageButtonState(event, mButton);
            if (!TextUtils.isEmpty(mEventRef)) {
                // The listener fires on every change to the document; errors and missing documents
                // are ignored, so the last shown state remains.
                mEventListener = FirebaseFirestore.getInstance()
                        .document(mEventRef)
                        .addSnapshotListener((value, error) -> {
                            if (error != null) {
                                return;
                            }

                            if (value != null && value.exists()) {
                                mRealTimeEvent = value.toObject(Event.class);
                                if (mRealTimeEvent != null) {
                                    // Rebinding makes a tap act on the newest participant list and
                                    // state rather than the one loaded first.
                                    mButton.setOnClickListener(v -> tapOnButton(mRealTimeEvent));
                                    EventHelper.manageButtonState(mRealTimeEvent, mButton);
                                    EventHelper.manageSeatsLeft(mRealTimeEvent, viewDataBinding.sectionItemTypeRoom);
                                    EventHelper.manageCounterParticipant(mRealTimeEvent, viewDataBinding.eventDetailParticipants);
                                }
                            }
                        });
            }
            // Reached only after a full render with a non-null event.
            hideSpinner();
        }
    }

    /**
     * Routes a tap by login requirement first and then by event state; unknown states do nothing.
     */
    private void tapOnButton(Event event) {
        if (event == null)
            return;

        // Events that require login send anonymous users to signup instead of any state-specific
        // action.
        if (event.isLoggedIn() && !UserHelper.getInstance().isUserLogged()) {
            SignupSelectionActivity.startForResult(getActivity());
        } else {
            switch (event.getState()){
                // A subscribed user gets the unsubscribe dialog; others get the subscribe dialog
                // only if seats remain, so max 20 with counter 20 gives 0 left and no dialog.
                case "openSubscription":
                    if (event.getParticipants() != null) {
                        int participantsLeft = event.getMaxParticipants() - event.getCounterParticipants();
                        if (UserHelper.getInstance().isUserLogged()) {
                            // True when the user is not yet a participant, telling the dialog
                            // which direction to take.
                            boolean isToSubscribe = !event.getParticipants().contains(UserHelper.getInstance().getUser().getId());
                            if (event.getParticipants().contains(UserHelper.getInstance().getUser().getId())) {
                                ((BaseActivity) getActivity()).openSubscriptionPopupDialog(R.string.unsubscription_dialog_title, R.string.cancel, R.string.proceed,
                                        isToSubscribe, event);
                            } else {
                                if (participantsLeft > 0) {
                                    ((BaseActivity) getActivity()).openSubscriptionPopupDialog(R.string.subscription_dialog_title, R.string.cancel, R.string.proceed,
                                            isToSubscribe, event);
                                }
                            }
                        }
                    }
                    break;
                // Once subscriptions are complete, only existing participants can act, and only to
                // unsubscribe.
                case "completedSubscription":
                    if (event.getParticipants() != null) {
                        if (UserHelper.getInstance().isUserLogged()) {
                            boolean isToSubscribe = !event.getParticipants().contains(UserHelper.getInstance().getUser().getId());
                            if (event.getParticipants().contains(UserHelper.getInstance().getUser().getId())) {
                                ((BaseActivity) getActivity()).openSubscriptionPopupDialog(R.string.unsubscription_dialog_title, R.string.cancel, R.string.proceed,
                                        isToSubscribe, event);
                            }
                        }
                    }
                    break;
                // A live event opens the video call screen directly.
                case "onAir":
                    if (event.getType() != null) {
                        EventVideoCallActivity.start(baseActivity, event);
                    }
                    break;
            }
        }
    }
    // [/REGION]

    // -----------------------------------
    // [REGION] - IMPLEMENTATION METHODS
    // -----------------------------------
    @Override
    protected int getContentView() {
        return R.layout.fragment_event_detail;
    }
    // [/REGION]

}
