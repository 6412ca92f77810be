/*
 * Shows an in-progress call with a consultant and keeps a running minutes:seconds clock on screen.
 * onCreate wires the shared call buttons to handlers that inherit from the generic call screen and
 * fills in the consultant's name and photo. initAgoraEngineAndJoinChannel sets up the engine with
 * video off (setupVideoProfile is passed false), joins the channel and starts the clock. Ending
 * the call through the end button stops the clock after the inherited end-call handling has run.
 */
package com.zenvelia.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zenvelia.R;
import com.zenvelia.databinding.ActivityCallViewBinding;
import com.zenvelia.models.Channel;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

public class CallViewActivity extends GenericCallViewActivity<ActivityCallViewBinding> {

    private ImageView mConsultantProfileImageView;
    private TextView mConsultantNameTextView;
    private TextView mTimerTextView;
    private Date mStartTime;
    private Date mEndTime;
    private Timer mIncrementTimeTimer;
    private TimerTask mIncrementTimeTimerTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The inherited button fields are assigned here so that the generic call screen's handlers
        // and this layout's views refer to the same buttons.
        callFlipImageButton = viewDataBinding.callFlipImageButton;
        endCallImageButton = viewDataBinding.endCallImageButton;
        callMuteImageButton = viewDataBinding.callMuteImageButton;
        mConsultantNameTextView = viewDataBinding.consultantNameTextView;
        mConsultantProfileImageView = viewDataBinding.consultantProfileImageView;
        mTimerTextView = viewDataBinding.timerTextView;


        // When there is no picture, Glide is not called and the image view keeps whatever the
        // layout gives it.
        if (mConsultant.getPicture() != null)
            Glide.with(this).load(mConsultant.getPicture()).apply(RequestOptions.circleCropTransform()).into(mConsultantProfileImageView);
        mConsultantNameTextView.setText(mConsultant.getFullName());
        callFlipImageButton.setOnClickListener(view -> onSpeakerClicked(view));
        endCallImageButton.setOnClickListener(view -> onEndCallClicked(view));
        callMuteImageButton.setOnClickListener(view -> onLocalAudioMuteClicked(view));

    }

    /**
     * The start time is captured once, so every tick measures elapsed time from the real start
     * rather than adding up ticks, and a late tick cannot make the clock drift.
     */
    private void startTimer(){
        mStartTime = new Date();
        mIncrementTimeTimerTask = new TimerTask() {
            @Override
            public void run() {
                mEndTime = new Date();
                long diffInMs = mEndTime.getTime() - mStartTime.getTime();
                long minutes = TimeUnit.MILLISECONDS.toMinutes(diffInMs);

                // The whole minutes are removed before converting to seconds, so seconds stay
                // between 0 and 59. For example, 125400 ms gives 2 minutes, 125400 - 120000 = 5400
                // ms, 5 seconds, and "02:05". Minutes are never wrapped into hours, so past 99
                // minutes the text has three digits.
                long seconds = TimeUnit.MILLISECONDS.toSeconds(diffInMs - TimeUnit.MINUTES.toMillis(minutes));
                String time = String.format("%02d:%02d", minutes, seconds);
                // The task runs on the Timer's own background thread, and views may only be
                // changed on the main thread.
                runOnUiThread(() -> mTimerTextView.setText(time));
            }
        };
        mIncrementTimeTimer = new Timer();
        // A delay of 0 shows "00:00" at once, and then the text updates about every 1000 ms.
        mIncrementTimeTimer.scheduleAtFixedRate(mIncrementTimeTimerTask,0,1000);
    }

    private void endTimer() {
        // The null check and reset make a second call do nothing, and cancel stops any further
        // ticks.
        if (mIncrementTimeTimer != null){
            mIncrementTimeTimer.cancel();
            mIncrementTimeTimer = null;
        }
    }

    @Override
    public void onEndCallClicked(View view) {
        super.onEndCallClicked(view);
        endTimer();
    }

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.colorCallWaitBackground);
    }

    @Override
    protected void onCallStarted() {

    }

    @Override
    protected void initAgoraEngineAndJoinChannel() {
        initializeAgoraEngine();
        setupVideoProfile(false);
        joinChannel();
        // The clock starts after joinChannel is called, so it measures time from this point.
        startTimer();
    }

    /**
     * putExtra accepts a Channel only if it is Parcelable or Serializable. The call screen slides
     * up over the current screen, which stays still.
     */
    public static void start(Activity activity, String consultantJSON, String adviceId, String channelId, boolean isFree, boolean enableKeepAlive, Channel channel) {
        Intent intent = new Intent(activity, CallViewActivity.class);
        intent.putExtra("adviceId", adviceId);
        intent.putExtra("channelId", channelId);
        intent.putExtra("consultant", consultantJSON);
        intent.putExtra("isFree", isFree);
        intent.putExtra("enableKeepAlive", enableKeepAlive);
        intent.putExtra("channel", channel);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_up, R.anim.no_change);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_call_view;
    }

}
