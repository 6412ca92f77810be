/*
 * Hosts a video event screen for a meeting room or a live stream. It reads the event data from
 * intent extras, fetches the channel JSON off the main thread and parses it with Gson. It then
 * asks for microphone and camera permission, and only after both are granted does it add the
 * matching fragment and call loadContent on it. The back key and the close button both go through
 * onEndCallClicked, which lets the active fragment end the call or else finishes the activity.
 * After recreation, the fragment that the fragment manager restored is found by its class-name tag
 * and reloaded, and no new fetch is made.
 */
package com.zenvelia.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.zenvelia.R;
import com.zenvelia.databinding.ActivityRoomVideoCallViewBinding;
import com.zenvelia.helpers.ApiConnectionHelper;
import com.zenvelia.helpers.UserHelper;
import com.zenvelia.models.Channel;
import com.zenvelia.models.Event;
import com.zenvelia.ui.fragment.BaseFragment;
import com.zenvelia.ui.fragment.EventLiveFragment;
import com.zenvelia.ui.fragment.EventRoomFragment;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EventVideoCallActivity extends ModalActivity<ActivityRoomVideoCallViewBinding> {

    /**
     * Channel parsed from the server response in onNext; it is set only on the fresh-start path
     * and passed to the fragment factories in setupFragment.
     */
    private Channel mChannel;
    /**
     * Event type from the "event_type" extra; only "meeting_room" and "live_streaming" lead to a
     * fragment, and any other non-null value ends in finish.
     */
    private String mType;
    private ArrayList<String> mParticipants;
    /**
     * At most one of the two fragment fields is set, matching mType; onEndCallClicked ends the
     * call through whichever one is non-null.
     */
    private EventLiveFragment mEventLiveFragment;
    private EventRoomFragment mEventRoomFragment;
    /**
     * Its view id is the container that both fragments are added to.
     */
    private View mainContainer;
    private Bundle mData;
    private String mChannelUid;
    private boolean mIsLoggedIn;
    /**
     * Kept only so onDestroy can cancel the channel request.
     */
    private Subscription mChannelSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Extras must be present; start and startForResult always put all four keys read below.
        mData = getIntent().getExtras();
        mType = mData.getString("event_type");
        mChannelUid = mData.getString("channelId");
        // When the extra is missing, the user is treated as logged in.
        mIsLoggedIn = mData.getBoolean("loggedIn",true);
        mParticipants = mData.getStringArrayList("event_participants");
        setupLayout();
        // After recreation, the fragment manager has already restored any fragment added in
        // setupFragment under its class-name tag; reloading it here avoids a second channel
        // request and a second fragment.
        if (savedInstanceState != null) {
            FragmentManager restoredManager = getSupportFragmentManager();
            mEventRoomFragment = (EventRoomFragment) restoredManager.findFragmentByTag(EventRoomFragment.class.getName());
            mEventLiveFragment = (EventLiveFragment) restoredManager.findFragmentByTag(EventLiveFragment.class.getName());
            if (mEventRoomFragment != null || mEventLiveFragment != null) {
                // The restored fragment joins again with the channel in its own arguments.
                BaseFragment<?> restored = mEventRoomFragment != null ? mEventRoomFragment : mEventLiveFragment;
                restored.onElementInitialized(() -> restored.loadContent(null));
                // The return skips the channel fetch below.
                return;
            }
        }
        // A null type makes no request and leaves only the close button active. Any other type
        // still fetches the channel without a spinner and is finished later in setupFragment.
        if (mType != null) {
            switch (mType) {
                case "meeting_room":
                    // Only listed participants may join a meeting room. A null participant list
                    // throws here, and a non-participant is finished without the channel request
                    // below.
                    if (mParticipants.contains(UserHelper.getInstance().getUser().getId())) {
                        showSpinner();
                    } else {
                        finish();
                        return;
                    }
                    break;
                case "live_streaming":
                    showSpinner();
                    break;
            }

            // The request runs on the IO scheduler and results arrive on the main thread, because
            // every callback touches the spinner, finish or fragment transactions.
            mChannelSubscription = ApiConnectionHelper.getChannel(mChannelUid,mIsLoggedIn)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new rx.Subscriber<String>() {
                        @Override
                        public void onCompleted() {


                        }

                        @Override
                        public void onError(Throwable e) {
                            // The callback given to showError hides the spinner and closes the
                            // screen.
                            showError(e, () -> {
                                hideSpinner();
                                finish();
                            });
                        }

                        @Override
                        public void onNext(String response) {
                            // Gson returns null for a null or empty response, and that case
                            // finishes the activity below.
                            Gson gson = new Gson();
                            EventVideoCallActivity.this.mChannel = gson.fromJson(response, Channel.class);
                            hideSpinner();
                            if (mChannel != null) {
                                // The fragment is added only once the permission result arrives in
                                // checkPermissions.
                                checkPermissions();

                            } else {
                                finish();
                            }
                        }
                    });
        }
    }

    @Override
    public void onBackPressed() {
        // The default back handling is not called, so back closes the screen only through
        // onEndCallClicked; when a fragment is present, ending the call is left to that fragment.
        onEndCallClicked();
    }

    @Override
    protected void onDestroy() {
        if (mChannelSubscription != null) {
            // Cancelling keeps onNext or onError from running spinner, finish or fragment code on
            // a destroyed activity.
            mChannelSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    private void setupLayout() {
        mainContainer = viewDataBinding.content;
        viewDataBinding.closeEvent.setOnClickListener(view -> {
            onEndCallClicked();
        });
    }

    /**
     * Example: type "live_streaming" with its fragment added calls closeEvent and does not finish
     * here, while the same type before the channel has loaded finishes at once.
     */
    private void onEndCallClicked() {
        if (mType != null) {
            switch (mType) {
                case "meeting_room":
                    if (mEventRoomFragment != null) {
                        mEventRoomFragment.onEndCallClicked();
                    } else {
                        finish();
                    }
                    break;
                case "live_streaming":
                    if (mEventLiveFragment != null) {
                        mEventLiveFragment.closeEvent();
                    } else {
                        finish();
                    }
                    break;
                default:
                    finish();
                    break;
            }
        } else {
            finish();
        }
    }

    private void setupFragment() {

        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.executePendingTransactions();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        if (mType != null) {
            switch (mType) {
                case "meeting_room":
                    mEventRoomFragment = EventRoomFragment.newInstance(mChannel);

                    transaction.add(mainContainer.getId(), mEventRoomFragment, mEventRoomFragment.getClass().getName());
                    // State loss is allowed because this runs from an asynchronous permission
                    // result, which can arrive after the activity state has been saved.
                    transaction.commitAllowingStateLoss();

                    // Executing the commit at once adds the fragment before onElementInitialized
                    // is registered on it.
                    fragmentManager.executePendingTransactions();

                    mEventRoomFragment.onElementInitialized(() -> {
                        mEventRoomFragment.loadContent(null);
                    });
                    break;
                case "live_streaming":

                    mEventLiveFragment = EventLiveFragment.newInstance(mChannel, mIsLoggedIn);

                    transaction.add(mainContainer.getId(), mEventLiveFragment, mEventLiveFragment.getClass().getName());
                    transaction.commitAllowingStateLoss();

                    fragmentManager.executePendingTransactions();

                    mEventLiveFragment.onElementInitialized(() -> {
                        mEventLiveFragment.loadContent(null);
                    });
                    break;
                default:
                    // Reached for a non-null type other than the two above, after the channel
                    // loaded and permissions were granted.
                    finish();
                    break;
            }
        } else {
            finish();
        }

    }

    /**
     * Asks for microphone and camera together; onSameThread delivers the listener on the calling
     * thread, which is the main thread because onNext observes there.
     */
    private void checkPermissions() {
        Dexter.withActivity(this)
                .withPermissions(
                        android.Manifest.permission.RECORD_AUDIO,
                        android.Manifest.permission.CAMERA
                )
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted()) {
                            setupFragment();
                            return;
                        }

                        // A denial that is not permanent matches neither branch, so the activity
                        // stays open with no fragment until the user closes it.
                        if (report.isAnyPermissionPermanentlyDenied()) {
                            finish();
                            return;
                        }

                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Continues straight to the system dialog without showing any rationale.
                        token.continuePermissionRequest();
                    }
                })
                .withErrorListener(
                        error -> Toast.makeText(getApplicationContext(), "Error occurred! ", Toast.LENGTH_SHORT).show()
                )
                .onSameThread()
                .check();

    }

    /**
     * Does nothing when the view is null or no input method service is returned.
     */
    public static void hideKeyboard(View view) {
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    /**
     * Puts the four extras that onCreate reads and slides the screen up over the caller.
     */
    public static void start(Activity activity, Event event) {
        Intent intent = new Intent(activity, EventVideoCallActivity.class);
        intent.putExtra("event_participants", event.getParticipants());
        intent.putExtra("event_type",event.getType());
        intent.putExtra("channelId",event.getChannelId());
        intent.putExtra("loggedIn",event.isLoggedIn());
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_up, R.anim.no_change);
    }

    /**
     * Same extras as start, but the caller receives a result under requestCode.
     */
    public static void startForResult(Activity activity, Event event, int requestCode) {
        Intent intent = new Intent(activity, EventVideoCallActivity.class);
        intent.putExtra("event_participants", event.getParticipants());
        intent.putExtra("event_type",event.getType());
        intent.putExtra("channelId",event.getChannelId());
        intent.putExtra("loggedIn",event.isLoggedIn());
        activity.startActivityForResult(intent,requestCode);
        activity.overridePendingTransition(R.anim.slide_up, R.anim.no_change);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_room_video_call_view;
    }
}
