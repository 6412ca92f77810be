/*
 * Subclasses set up the call inside initAgoraEngineAndJoinChannel using the protected helpers,
 * which all use mRtcEngine, so initializeAgoraEngine must run first. joinChannel posts
 * mEndCallRunnable as an answer timeout; a remote join cancels it and a remote leave posts it
 * again. onEndCallClicked takes effect only once: it stops the keep-alive timer, leaves the
 * channel and asks the server to end the advice. The rating popup opens only when that request
 * succeeds. A Timer thread sends the keep-alives, and their results are handled on the main
 * thread.
 */
package com.zenvelia.ui.activities;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;

import com.google.gson.Gson;
import com.zenvelia.Constants;
import com.zenvelia.R;
import com.zenvelia.helpers.ApiConnectionHelper;
import com.zenvelia.models.Channel;
import com.zenvelia.models.Consultant;

import java.util.Timer;
import java.util.TimerTask;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Base of the voice and video call screens: joins the Agora channel of the advice, keeps the call
 * alive on the server and, when the call ends, closes it and opens the rating popup.
 */
public abstract class GenericCallViewActivity<T extends ViewDataBinding> extends BaseActivity<T> {

    protected ImageButton callFlipImageButton;
    protected ImageButton endCallImageButton;
    protected ImageButton callMuteImageButton;
    protected Consultant mConsultant;

    /**
     * Null until initializeAgoraEngine runs; leaveChannel checks for that null.
     */
    private RtcEngine mRtcEngine;
    private String mAdviceId;
    /**
     * The raw consultant JSON is kept so it can be passed unchanged to RatingPopupActivity.
     */
    private String mConsultantString;
    private Channel mChannel;
    private boolean mEnableKeepAlive;
    private boolean mIsVideoCall;
    /**
     * Guards onEndCallClicked, so a timeout, back press, button tap or keep-alive failure ends the
     * call only once.
     */
    private boolean mIsCallEnded = false;
    /**
     * Counts keep-alive failures in a row; any success resets it to 0.
     */
    private int mKeepAliveErrors = 0;
    private Timer mKeepAliveTimer;
    /**
     * Bound to the main looper, so mEndCallRunnable always runs on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * A single runnable instance lets removeCallbacks cancel whichever timeout, the answer one or
     * the offline one, is pending.
     */
    private final Runnable mEndCallRunnable = () -> onEndCallClicked(endCallImageButton);

    private final IRtcEngineEventHandler mRtcEventHandler = new IRtcEngineEventHandler() {
        @Override
        public void onUserJoined(final int uid, int elapsed) {
            // Engine callbacks are moved to the UI thread, where mHandler and the video views are
            // used.
            runOnUiThread(() -> {
                // Cancels the pending answer timeout, or the offline timeout if the consultant
                // rejoined.
                mHandler.removeCallbacks(mEndCallRunnable);
                if (mIsVideoCall)
                    setupRemoteVideo(uid);
                // Called on every join, so it runs again after a reconnect.
                onCallStarted();
            });
        }

        @Override
        public void onUserOffline(final int uid, int reason) {
            // The consultant may reconnect, so the call is ended only if nobody joins again in time.
            runOnUiThread(() -> mHandler.postDelayed(mEndCallRunnable, Constants.DefaultValue.END_CALL_AFTER_USER_OFFLINE_DELAY));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The starting intent must carry these extras; mChannel supplies the token, name and uid
        // that joinChannel uses.
        Bundle extras = getIntent().getExtras();
        mAdviceId = extras.getString("adviceId");
        mConsultantString = extras.getString("consultant");
        mConsultant = new Gson().fromJson(mConsultantString, Consultant.class);
        mEnableKeepAlive = extras.getBoolean("enableKeepAlive");
        mChannel = extras.getParcelable("channel");

        // The engine is set up before the keep-alive starts, so the first keep-alive goes out
        // while the call is being set up.
        initAgoraEngineAndJoinChannel();

        if (mEnableKeepAlive)
            startKeepAlive();
    }

    @Override
    protected void onDestroy() {
        // The timer and the pending end-call are cancelled first, so neither can reach the engine
        // after it is destroyed below.
        stopKeepAlive();
        mHandler.removeCallbacks(mEndCallRunnable);
        leaveChannel();
        // Releases the engine created in initializeAgoraEngine.
        RtcEngine.destroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Leaving the screen must not leave the call open on the server.
        onEndCallClicked(endCallImageButton);
    }

    /**
     * Called on the UI thread when the other side joins the channel.
     */
    protected abstract void onCallStarted();

    protected abstract void initAgoraEngineAndJoinChannel();

    protected void initializeAgoraEngine() {
        // Any creation failure is rethrown unchecked with its stack trace, which stops the
        // activity rather than continuing without an engine.
        try {
            mRtcEngine = RtcEngine.create(getBaseContext(), getString(R.string.agora_app_id), mRtcEventHandler);
        } catch (Exception e) {
            throw new RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e));
        }
    }

    protected void setupVideoProfile(boolean enableVideo) {
        // Remembered so that onUserJoined knows whether to attach the remote video.
        mIsVideoCall = enableVideo;
        if (enableVideo) {
            mRtcEngine.enableVideo();
            // Encodes at 480x480 and 15 fps, fixed to portrait.
            mRtcEngine.setVideoEncoderConfiguration(new VideoEncoderConfiguration(
                    VideoEncoderConfiguration.VD_480x480,
                    VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                    0,
                    VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT
            ));
        }
    }

    protected void setupLocalVideo() {
        FrameLayout container = findViewById(R.id.local_video_view);
        SurfaceView surface = RtcEngine.CreateRendererView(getBaseContext());
        // Draws the local preview above the remote video surface.
        surface.setZOrderMediaOverlay(true);
        container.addView(surface);
        // uid 0 targets the local user.
        mRtcEngine.setupLocalVideo(new VideoCanvas(surface, VideoCanvas.RENDER_MODE_HIDDEN, 0));
    }

    private void setupRemoteVideo(int uid) {
        FrameLayout container = findViewById(R.id.remote_video_view_container);
        // Old surfaces are cleared, so after a rejoin there is one remote view instead of a stack.
        container.removeAllViews();
        SurfaceView surface = RtcEngine.CreateRendererView(getBaseContext());
        container.addView(surface);
        mRtcEngine.setupRemoteVideo(new VideoCanvas(surface, VideoCanvas.RENDER_MODE_HIDDEN, uid));
    }

    protected void joinChannel() {
        // Token, channel name and user id all come from the Channel extra; the empty string is the
        // optional info argument.
        mRtcEngine.joinChannel(mChannel.getToken(), mChannel.getChannel(), "", mChannel.getAgoraUserId());
        // Without an answer in time the call is closed.
        mHandler.postDelayed(mEndCallRunnable, Constants.DefaultValue.CHECK_ANSWER_CALL_DELAY);
    }

    private void leaveChannel() {
        if (mRtcEngine != null) {
            mRtcEngine.leaveChannel();
        }
    }

    // Each toggle button keeps its on/off state in its activated flag.
    public void onSpeakerClicked(View view) {
        // Example: the flag starts false, so the first tap turns the speakerphone on and sets the
        // flag to true.
        boolean isSpeaker = view.isActivated();
        mRtcEngine.setEnableSpeakerphone(!isSpeaker);
        view.setActivated(!isSpeaker);
    }

    public void onLocalAudioMuteClicked(View view) {
        boolean isMuted = view.isActivated();
        mRtcEngine.muteLocalAudioStream(!isMuted);
        view.setActivated(!isMuted);
    }

    public void onSwitchCameraClicked(View view) {
        mRtcEngine.switchCamera();
    }

    /**
     * The order matters: the flag is set first so no re-entry can happen, and the timer and
     * timeout stop before the channel is left and the server is told. A server error shows the
     * message and then finishes without the rating popup.
     */
    public void onEndCallClicked(View view) {
        if (mIsCallEnded)
            return;
        mIsCallEnded = true;
        stopKeepAlive();
        mHandler.removeCallbacks(mEndCallRunnable);
        leaveChannel();
        showSpinner();
        ApiConnectionHelper.endCall(mAdviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideSpinner();
                        showError(e, GenericCallViewActivity.this::finish);
                    }

                    @Override
                    public void onNext(String s) {
                        hideSpinner();
                        RatingPopupActivity.start(GenericCallViewActivity.this, mConsultantString, mAdviceId);
                        finish();
                    }
                });
    }

    private void startKeepAlive() {
        // TimerTask runs on the Timer's own thread, but each request is observed on the main
        // thread, so mKeepAliveErrors is only touched there.
        mKeepAliveTimer = new Timer();
        mKeepAliveTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                sendKeepAlive();
            }
        }, Constants.KEEP_ALIVE_DELAY, Constants.KEEP_ALIVE_INTERVAL);
    }

    private void stopKeepAlive() {
        if (mKeepAliveTimer != null) {
            mKeepAliveTimer.cancel();
            mKeepAliveTimer = null;
        }
    }

    private void sendKeepAlive() {
        // No quality report is received, so both qualities are sent as the first entry, UNKNOWN.
        String quality = Constants.ADVICE_QUALITIES[0];
        ApiConnectionHelper.keepAlive(mAdviceId, quality, quality)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After more failures in a row than allowed the call is closed.
                        mKeepAliveErrors++;
                        // Example: with the limit at 3, the fourth failure in a row ends the call,
                        // and a success in between starts the count again.
                        if (mKeepAliveErrors > Constants.DefaultValue.MAX_KEEP_ALIVE_RETRY)
                            onEndCallClicked(endCallImageButton);
                    }

                    @Override
                    public void onNext(String s) {
                        mKeepAliveErrors = 0;
                    }
                });
    }
}
