/*
 * Runs a group video room: reads a Channel from the fragment arguments, creates an RTC engine,
 * enables audio and video, and joins the channel with the channel's token, name and user id.
 * Engine callbacks are moved onto the UI thread and place video surfaces. The owner's video,
 * matched by mAgoraOwnerId, goes into one large frame layout, while other participants are handed
 * to a horizontal RecyclerView adapter that gets this fragment as its delegate. A successful join
 * is reported to a backend API and starts a Firestore listener on the channel document. Teardown
 * removes that listener, leaves the channel, reports the leave and destroys the engine.
 */
package com.zenvelia.ui.fragment;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.zenvelia.R;
import com.zenvelia.databinding.FragmentRoomVideoCallViewBinding;
import com.zenvelia.helpers.ApiConnectionHelper;
import com.zenvelia.interfaces.IEventVideoCallDelegate;
import com.zenvelia.models.Channel;
import com.zenvelia.models.Participant;
import com.zenvelia.recyclerview.RoomRecyclerViewAdapter;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.util.HashMap;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements IEventVideoCallDelegate so the room adapter can ask this fragment to attach local or
 * remote video into a container it supplies.
 */
public class EventRoomFragment extends BaseFragment<FragmentRoomVideoCallViewBinding>
        implements IEventVideoCallDelegate {

    private RecyclerView mRemoteVideosRecyclerView;
    private ImageButton mStopVideoImageButton;
    private ImageButton mFlipCameraImageButton;
    private ImageButton mMuteMicrophoneImageButton;
    private ImageButton mMuteSpeakerImageButton;
    private ImageButton mEndCallImageButton;
    private TextView mConsultantNameView;
    private FrameLayout mRemoteVideoFrameLayout;
    private RoomRecyclerViewAdapter mRemoteVideosRecyclerViewAdapter;
    /**
     * Becomes true only when the join API emits a value, and is checked by notifyLeaveChannel so a
     * leave is reported only after a reported join.
     */
    private boolean mIsChannelJoined = false;
    private RtcEngine mRtcEngine;
    private String mChannelId;
    private String mChannelName;
    private String mOwnerName;
    /**
     * Compared with mAgoraUserId to decide whether the local user owns the room, and with callback
     * uids to route the owner's video to mRemoteVideoFrameLayout.
     */
    private int mAgoraOwnerId;
    private int mAgoraUserId;
    private int mChannelProfile;
    private int mRole;
    private String mToken;
    private Channel mChannel;
    /**
     * Searched by value, not by key, in getUserSignature, so the map keys are never used to find a
     * participant.
     */
    private HashMap<String, Participant> mParticipants;
    /**
     * Firestore document path watched by listenChannel for the room's state.
     */
    private String mChannelRef;
    /**
     * Kept so removeListeners can detach the snapshot listener; null means no listener is active.
     */
    private ListenerRegistration mChannelListener;

    public static EventRoomFragment newInstance(Channel channel) {
        EventRoomFragment fragment = new EventRoomFragment();
        Bundle args = new Bundle();
        // Stored under the "channel" key, which loadContent reads back with getParcelable.
        args.putParcelable("channel", channel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The listener is removed first, so no snapshot can open a dialog or call closeFragment
        // while the room is being torn down.
        removeListeners();
        // Leaving must come before the static destroy, which releases the engine that leaveChannel
        // still calls into.
        leaveChannel();
        RtcEngine.destroy();
    }

    // Event Handler
    private final IRtcEngineEventHandler mRtcEventHandler = new IRtcEngineEventHandler() {
        @Override
        public void onJoinChannelSuccess(String channel, final int uid, int elapsed) {
            if (baseActivity.isMainThread()) {
                mRtcEngine.setEnableSpeakerphone(true);
                // The owner sees their own camera full size in the large frame; any other user
                // gets a small preview in localVideoView, where canvas uid 0 means the local
                // camera.
                if (mAgoraOwnerId == mAgoraUserId) {
                    setupLocalAdminVideo(mAgoraOwnerId);
                } else {
                    loadLocalVideo(0, viewDataBinding.localVideoView);
                }
            } else {
                baseActivity.runOnUiThread(() -> {
                    mRtcEngine.setEnableSpeakerphone(true);
                    if (mAgoraOwnerId == mAgoraUserId) {
                        setupLocalAdminVideo(mAgoraOwnerId);
                    } else {
                        loadLocalVideo(0, viewDataBinding.localVideoView);
                    }
                });
            }
            // These run on the callback's thread right away and do not wait for the posted
            // runnable above to finish.
            notifyJoinChannel();
            listenChannel();
        }

        @Override
        public void onUserJoined(final int uid, int elapsed) {
            if (baseActivity.isMainThread()) {
                // Only the owner's uid is drawn in the large frame; every other uid becomes an
                // entry in the adapter.
                if (uid == mAgoraOwnerId) {
                    setupAdminVideo(uid);
                } else {
                    remoteUserJoin(uid);
                }
            } else {
                baseActivity.runOnUiThread(() -> {
                    if (uid == mAgoraOwnerId) {
                        setupAdminVideo(uid);
                    } else {
                        remoteUserJoin(uid);
                    }
                });
            }
        }

        @Override
        public void onUserOffline(final int uid, int reason) {
            if (baseActivity.isMainThread()) {
                // Mirrors onUserJoined: the owner's surface is taken out of the large frame, and
                // other users are removed from the adapter.
                if (uid == mAgoraOwnerId) {
                    remoteAdminLeave(uid);
                } else {
                    remoteUserLeave(uid);
                }
            } else {
                baseActivity.runOnUiThread(() -> {
                    if (uid == mAgoraOwnerId) {
                        remoteAdminLeave(uid);
                    } else {
                        remoteUserLeave(uid);
                    }
                });
            }
        }

        @Override
        public void onRemoteVideoStateChanged(final int uid, final int state, int reason, int elapsed) {
            super.onRemoteVideoStateChanged(uid, state, reason, elapsed);
            if (baseActivity.isMainThread()) {
                // State 1 clears the video mute icon first; the reason switch below can then
                // override it, e.g. state 1 with reason 5 ends with the icon shown.
                if (state == 1) {
                    showMuteVideoIcon(uid, false);
                }
                // Only reasons 5 and 6 change the icon; any other reason leaves it as it is.
                switch (reason) {
                    case 5:
                        showMuteVideoIcon(uid, true);
                        break;
                    case 6:
                        showMuteVideoIcon(uid, false);
                        break;
                }
            } else {
                baseActivity.runOnUiThread(() -> {
                    if (state == 1) {
                        showMuteVideoIcon(uid, false);
                    }
                    switch (reason) {
                        case 5:
                            showMuteVideoIcon(uid, true);
                            break;
                        case 6:
                            showMuteVideoIcon(uid, false);
                            break;
                    }
                });
            }
        }

        @Override
        public void onRemoteAudioStateChanged(final int uid, int state, final int reason, int elapsed) {
            super.onRemoteAudioStateChanged(uid, state, reason, elapsed);
            if (baseActivity.isMainThread()) {
                // Reasons 3 and 6 hide the audio mute icon and 5 shows it; other reasons are
                // ignored. Audio icons always go to the adapter, even for the owner's uid.
                switch (reason) {
                    case 3:
                    case 6:
                        showMuteIcon(uid, false);
                        break;
                    case 5:
                        showMuteIcon(uid, true);
                        break;
                }
            } else {
                baseActivity.runOnUiThread(() -> {
                    switch (reason) {
                        case 3:
                        case 6:
                            showMuteIcon(uid, false);
                            break;
                        case 5:
                            showMuteIcon(uid, true);
                            break;
                    }
                });
            }
        }
    };

    /**
     * Main Content
     **/

    @Override
    public void loadContent(Bundle saveInstanceState) {
        // The arguments come from newInstance; without them the fragment closes, but engine setup
        // at the end still runs in both branches.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mChannel = bundle.getParcelable("channel");
            // A missing parcel shows an error whose callback closes the fragment, and initialize
            // is skipped, so the channel fields keep their default values.
            if (mChannel == null) {
                if (getContext() != null) {
                    showError(
                            requireContext().getString(R.string.warning),
                            requireContext().getString(R.string.generic_error),
                            this::closeFragment
                    );
                }
            } else {
                initialize();
            }
            mConsultantNameView = viewDataBinding.consultantName;
            // mOwnerName is filled by initialize, so that call has to happen before this line for
            // the name to appear.
            mConsultantNameView.setText(mOwnerName);
            mStopVideoImageButton = viewDataBinding.stopVideoImageButton;
            mFlipCameraImageButton = viewDataBinding.callFlipImageButton;
            mMuteMicrophoneImageButton = viewDataBinding.callMuteImageButton;
            mMuteSpeakerImageButton = viewDataBinding.muteSpeakerImageButton;
            mEndCallImageButton = viewDataBinding.endCallImageButton;
            mRemoteVideoFrameLayout = viewDataBinding.remoteVideoViewContainer;
            mRemoteVideosRecyclerView = viewDataBinding.remoteVideoRecyclerView;

            mStopVideoImageButton.setOnClickListener(this::onStopVideoClicked);
            mFlipCameraImageButton.setOnClickListener(this::onFlipCameraClicked);
            mMuteMicrophoneImageButton.setOnClickListener(this::onMuteMicrophoneClicked);
            mMuteSpeakerImageButton.setOnClickListener(this::onMuteSpeakerClicked);
            mEndCallImageButton.setOnClickListener(view -> onEndCallClicked());

            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            // Horizontal strip of participant tiles under the owner's large video.
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mRemoteVideosRecyclerViewAdapter = new RoomRecyclerViewAdapter(getActivity(), this);
            mRemoteVideosRecyclerView.setLayoutManager(layoutManager);
            mRemoteVideosRecyclerView.setAdapter(mRemoteVideosRecyclerViewAdapter);
        } else {
            closeFragment();
        }
        // Engine creation reads no views, but joinChannel needs the channel fields that initialize
        // set above.
        initAgoraEngineAndJoinChannel();
    }

    private void initialize() {
        // Both mChannelId and mChannelName come from getChannel: the id is sent to the join and
        // leave APIs, and the name is passed to the engine's joinChannel.
        mChannelId = mChannel.getChannel();
        mAgoraOwnerId = mChannel.getAgoraOwnerId();
        mAgoraUserId = mChannel.getAgoraUserId();
        mChannelProfile = mChannel.getChannelProfile();
        mParticipants = mChannel.getParticipants();
        mRole = mChannel.getRole();
        mToken = mChannel.getToken();
        mChannelName = mChannel.getChannel();
        mOwnerName = mChannel.getOwnerName();
        mChannelRef = mChannel.getRef();
    }

    protected void initAgoraEngineAndJoinChannel() {
        // Order matters: the engine must exist before audio and video are enabled on it, and both
        // must be enabled before the join.
        initializeAgoraEngine();
        setUpEnablingVideoModule();
        joinChannel();
    }

    protected void initializeAgoraEngine() {
        try {
            if (getContext() != null) {
                // The handler passed here is the one that receives join, user and media state
                // callbacks; if there is no context, mRtcEngine stays null.
                mRtcEngine = RtcEngine.create(
                        getContext(),
                        getString(R.string.agora_app_id),
                        mRtcEventHandler
                );
                mRtcEngine.setDefaultAudioRoutetoSpeakerphone(true);
            }

        } catch (Exception e) {
            // Any creation failure is turned into a RuntimeException that carries the original
            // stack trace as text.
            throw new RuntimeException(
                    "NEED TO check rtc sdk init fatal error\n" +
                            Log.getStackTraceString(e)
            );
        }
    }

    private void setUpEnablingVideoModule() {
        mRtcEngine.enableAudio();
        mRtcEngine.enableVideo();
    }

    private void remoteUserJoin(Integer uid) {
        String displayName = getUserSignature(uid);
        // The display name passed to the adapter is the initials from getUserSignature, or an
        // empty string when no participant matches.
        mRemoteVideosRecyclerViewAdapter.addUser(uid, false, true, displayName);
    }

    // Builds the initials shown for a participant from their display name
    private String getUserSignature(Integer key) {
        String displayName = "";
        // Every participant is checked and nothing stops the loop early, so when several match the
        // uid, the last one in the map's value order wins.
        for (Object element : mParticipants.values().toArray()) {
            Participant participant = (Participant) element;
            if (participant != null && participant.getAgoraUserId().equals(key)) {
                String name = participant.getDisplayName();
                if (!name.isEmpty()) {
                    // Example: "Ana  Maria Lopez" is trimmed and split on runs of spaces into
                    // three words, giving "AM"; a single word such as "Alexander" gives its first
                    // two characters, "Al", and "Bo" stays "Bo".
                    String[] displayNameSet = name.trim().split(" +");
                    String signature;
                    if (displayNameSet.length > 1) {
                        signature = displayNameSet[0].substring(0, 1) + displayNameSet[1].charAt(0);
                    } else {
                        signature = name.substring(0, Math.min(2, name.length()));
                    }
                    displayName = signature;
                }
            }
        }
        return displayName;
    }

    private void remoteUserLeave(Integer uid) {
        mRemoteVideosRecyclerViewAdapter.removeUser(uid);
    }

    private void showMuteVideoIcon(Integer uid, boolean mute) {
        // For the owner a video mute hides or shows the whole surface in the large frame; for
        // others the adapter updates its tile.
        if (uid == mAgoraOwnerId) {
            showAdminMuteVideoIcon(uid, mute);
        } else {
            mRemoteVideosRecyclerViewAdapter.showMuteVideoIcon(uid, mute);
        }
    }

    private void showMuteIcon(Integer uid, boolean mute) {
        mRemoteVideosRecyclerViewAdapter.showMuteIcon(uid, mute);
    }

    protected void joinChannel() {
        try {
            // Profile and role must be set before joining; the null-to-string here is optional
            // extra info, and mAgoraUserId is the uid the engine will report for this user.
            mRtcEngine.setChannelProfile(mChannelProfile);
            mRtcEngine.setClientRole(mRole);
            mRtcEngine.joinChannel(mToken, mChannelName, "Extra Optional Data", mAgoraUserId);
        } catch (Error error) {
            Log.e("Error", error.toString());
            showError(
                    new Throwable(getString(R.string.generic_error)),
                    this::closeFragment
            );
        }
    }

    /**
     * This can run twice, from onEndCallClicked and again from onDestroy; the mIsChannelJoined
     * flag keeps the leave report to once per reported join.
     */
    protected void leaveChannel() {
        if (mRtcEngine != null) {
            mRtcEngine.leaveChannel();
            notifyLeaveChannel();
        }
    }

    private void notifyJoinChannel() {
        // The request runs on the IO scheduler and its result is delivered on the main thread;
        // errors are ignored, so a failed join report leaves the flag false and no leave will be
        // reported.
        ApiConnectionHelper.joinChannel(mChannelId, true)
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
                        mIsChannelJoined = true;
                    }
                });
    }

    private void notifyLeaveChannel() {
        if (mIsChannelJoined) {
            // The flag is cleared before the request so a second call cannot send a duplicate;
            // onError sets it back so a later leave can try again.
            mIsChannelJoined = false;
            ApiConnectionHelper.leaveChannel(mChannelId, true)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            mIsChannelJoined = true;
                        }

                        @Override
                        public void onNext(String s) {

                        }
                    });
        }
    }

    private void onFlipCameraClicked(View view) {
        // The activated state records whether the camera has been flipped an odd number of times;
        // it changes the button's look and does not choose a camera.
        boolean isFlipCamera = mFlipCameraImageButton.isActivated();
        mRtcEngine.switchCamera();
        mFlipCameraImageButton.setActivated(!isFlipCamera);
    }

    private void onStopVideoClicked(View view) {
        // Activated means the video is currently stopped, so a click while activated resumes the
        // stream and a click while not activated stops it.
        boolean isStopVideo = mStopVideoImageButton.isActivated();
        mRtcEngine.muteLocalVideoStream(!isStopVideo);
        mStopVideoImageButton.setActivated(!isStopVideo);
        if (isStopVideo) {
            View view1 = viewDataBinding.localVideoView.findViewById(R.id.mute_video_icon);
            view1.setVisibility(View.GONE);
            if (mAgoraOwnerId == mAgoraUserId) {
                // The owner's preview surface is tagged with the owner id in the large frame, so
                // it is removed before setupLocalAdminVideo adds a fresh one and two surfaces do
                // not stack.
                remoteAdminLeave(mAgoraOwnerId);
                setupLocalAdminVideo(mAgoraOwnerId);
            } else {
                loadLocalVideo(0, viewDataBinding.localVideoView);
            }
        } else {
            View view2 = viewDataBinding.localVideoView.findViewById(R.id.mute_video_icon);
            view2.setVisibility(View.VISIBLE);
            // The local preview surface is found by the mAgoraUserId tag that loadLocalVideo gave
            // it.
            View surfaceView = viewDataBinding.localVideoView.findViewWithTag(mAgoraUserId);
            if (surfaceView != null) {
                viewDataBinding.localVideoView.removeView(surfaceView);
            }
        }
    }

    private void onMuteMicrophoneClicked(View view) {
        // Same toggle pattern as the video button: activated means muted, and the mute icon in the
        // local preview follows the new state.
        boolean isMuteMicrophone = mMuteMicrophoneImageButton.isActivated();
        mRtcEngine.muteLocalAudioStream(!isMuteMicrophone);
        mMuteMicrophoneImageButton.setActivated(!isMuteMicrophone);
        if (isMuteMicrophone) {
            View view1 = viewDataBinding.localVideoView.findViewById(R.id.mute_icon);
            view1.setVisibility(View.GONE);
        } else {
            View view1 = viewDataBinding.localVideoView.findViewById(R.id.mute_icon);
            view1.setVisibility(View.VISIBLE);
        }
    }

    private void onMuteSpeakerClicked(View view) {
        boolean isMuteSpeaker = mMuteSpeakerImageButton.isActivated();
        // Mutes playback of every remote stream for this user only; the microphone is untouched.
        mRtcEngine.muteAllRemoteAudioStreams(!isMuteSpeaker);
        mMuteSpeakerImageButton.setActivated(!isMuteSpeaker);
    }

    public void onEndCallClicked() {
        // Leaves before finishing; the later onDestroy calls leaveChannel again, which is harmless
        // because the leave report is guarded by the flag.
        leaveChannel();
        closeFragment();
    }

    private void listenChannel() {
        mChannelListener = FirebaseFirestore
                .getInstance()
                .document(mChannelRef)
                .addSnapshotListener((documentSnapshot, error) -> {
                    // After an error the code still goes on to check the snapshot, which is null
                    // in that case.
                    if (error != null) {
                        showError(error, this::closeFragment);

                    }
                    if (documentSnapshot != null && documentSnapshot.exists()) {
                        // "closed" shows the closed-event alert, a missing state shows the generic
                        // error, and any other state value is ignored; a missing document is
                        // ignored too.
                        String state = (String) documentSnapshot.get("state");
                        if (state != null) {
                            if (state.equals("closed") && getContext() != null) {
                                showError(
                                        requireContext().getString(R.string.warning),
                                        requireContext().getString(R.string.event_closed_alert),
                                        this::closeFragment
                                );
                            }
                        } else if (getContext() != null) {
                            showError(
                                    requireContext().getString(R.string.warning),
                                    requireContext().getString(R.string.generic_error),
                                    this::closeFragment
                            );
                        }
                    }
                });
    }

    /**
     * Video Handler
     **/

    @Override
    public void loadRemoteVideo(Integer uid, FrameLayout container) {
        if (getActivity() != null) {
            // A surface already tagged with this uid is removed first, so calling again for the
            // same container replaces the surface rather than adding a second one.
            View remoteVideoView = container.findViewWithTag(uid);
            if (remoteVideoView != null) {
                container.removeView(remoteVideoView);
            }

            // The encoder settings are reapplied on every call: 480x480 at 15 fps in fixed
            // portrait, with 0 passed as the bitrate argument.
            VideoEncoderConfiguration configuration = new VideoEncoderConfiguration(
                    VideoEncoderConfiguration.VD_480x480,
                    VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                    0,
                    VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT
            );
            mRtcEngine.setVideoEncoderConfiguration(configuration);

            SurfaceView surface = RtcEngine.CreateRendererView(requireActivity().getBaseContext());
            // The uid tag is what later lookups with findViewWithTag use to find or remove this
            // surface.
            surface.setTag(uid);
            surface.getHolder().setFormat(PixelFormat.TRANSPARENT);
            surface.setLayoutParams(new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            ));
            container.addView(surface);
            mRtcEngine.setupRemoteVideo(new VideoCanvas(surface, VideoCanvas.RENDER_MODE_HIDDEN, uid));
        }
    }

    @Override
    public void loadLocalVideo(Integer uid, FrameLayout container) {
        if (getActivity() != null) {
            // The uid argument is not used; the surface is always tagged with mAgoraUserId and
            // bound to canvas uid 0, the local camera.
            View localVideoView = container.findViewWithTag(mAgoraUserId);
            if (localVideoView != null) {
                container.removeView(localVideoView);
            }
            SurfaceView surface = RtcEngine.CreateRendererView(requireActivity().getBaseContext());
            surface.setTag(mAgoraUserId);
            // Puts this preview above other SurfaceViews in the window so the full-size remote
            // video does not cover it.
            surface.setZOrderMediaOverlay(true);
            surface.getHolder().setFormat(PixelFormat.TRANSPARENT);
            container.addView(surface);
            mRtcEngine.setupLocalVideo(new VideoCanvas(surface, VideoCanvas.RENDER_MODE_HIDDEN, 0));
        }
    }

    protected void setupAdminVideo(int adminUid) {
        if (getActivity() != null) {

            // Unlike loadRemoteVideo, no earlier surface is removed here, so each call for the
            // owner adds another surface to the frame.
            VideoEncoderConfiguration configuration = new VideoEncoderConfiguration(
                    VideoEncoderConfiguration.VD_480x480,
                    VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                    0,
                    VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT
            );
            mRtcEngine.setVideoEncoderConfiguration(configuration);

            SurfaceView surface = RtcEngine.CreateRendererView(requireActivity().getBaseContext());
            surface.getHolder().setFormat(PixelFormat.TRANSPARENT);
            surface.setLayoutParams(new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            ));
            mRemoteVideoFrameLayout.addView(surface);
            mRtcEngine.setupRemoteVideo(new VideoCanvas(surface, VideoCanvas.RENDER_MODE_HIDDEN, adminUid));
            // Tagged after binding; remoteAdminLeave and showAdminMuteVideoIcon find the owner's
            // surface by this tag.
            surface.setTag(adminUid);
        }
    }

    protected void remoteAdminLeave(int uid) {
        // findViewWithTag returns only one match, so a single surface is removed per call.
        View surfaceView = mRemoteVideoFrameLayout.findViewWithTag(uid);
        if (surfaceView != null) {
            mRemoteVideoFrameLayout.removeView(surfaceView);
        }
    }

    protected void showAdminMuteVideoIcon(int uid, boolean muted) {
        View view = mRemoteVideoFrameLayout.findViewWithTag(uid);
        if (view != null) {
            if (muted) {
                // A muted owner video is hidden entirely rather than overlaid with an icon.
                view.setVisibility(View.GONE);
            } else {
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    protected void setupLocalAdminVideo(int adminUid) {
        if (getActivity() != null) {
            // The small preview container is hidden because the owner's own camera is shown full
            // size in the large frame instead.
            viewDataBinding.localVideoConstraintLayout.setVisibility(View.GONE);
            SurfaceView surface = RtcEngine.CreateRendererView(requireActivity().getBaseContext());
            surface.getHolder().setFormat(PixelFormat.TRANSPARENT);
            surface.setLayoutParams(new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            mRemoteVideoFrameLayout.addView(surface);
            mRtcEngine.setupLocalVideo(new VideoCanvas(surface, VideoCanvas.RENDER_MODE_HIDDEN, 0));
            // Tagged with the owner id so onStopVideoClicked can remove it with remoteAdminLeave
            // and showAdminMuteVideoIcon can find it.
            surface.setTag(adminUid);
        }
    }

    private void closeFragment() {
        // Detaches the Firestore listener before finishing so no further state changes open
        // dialogs on a closing screen.
        removeListeners();
        Activity activity = getActivity();
        if (activity != null) {
            // Finishes the whole host activity, not just this fragment.
            activity.finish();
        }
    }

    private void removeListeners() {
        if (mChannelListener != null) {
            // Nulling the registration makes repeated calls from closeFragment and onDestroy do
            // nothing after the first.
            mChannelListener.remove();
            mChannelListener = null;
        }
    }

    @Override
    protected int getContentView() {
        // Layout whose generated binding class, FragmentRoomVideoCallViewBinding, provides the
        // views read in loadContent.
        return R.layout.fragment_room_video_call_view;
    }
}
