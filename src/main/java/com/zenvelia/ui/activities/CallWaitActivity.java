/*
 * Shows an outgoing call that is still ringing: the consultant's photo pulses, a looping ringtone
 * plays, and a stop button cancels the call. onCreate reads the advice id, call type and
 * consultant JSON from the intent that start builds, then starts both the sound and the animation.
 * stopCall asks the server to end the call for the advice id and closes the screen only if the
 * reply's status is "ok". When the screen stops, it ends and closes the call while
 * mIsCallAnsweredCall is false, and it always silences the ringtone.
 */
package com.zenvelia.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zenvelia.R;
import com.zenvelia.databinding.ActivityCallWaitBinding;
import com.zenvelia.helpers.ApiConnectionHelper;
import com.zenvelia.models.Consultant;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CallWaitActivity extends BaseActivity<ActivityCallWaitBinding> {

    private ImageView mConsultantProfileImageView;
    private TextView mConsultantNameTextView;
    private TextView mConnectingTextView;
    private ImageButton mStopCallImageButton;

    private String mConsultantJSON;
    private String mAdviceId;
    private String mTypeCall;
    private String mChannelId;
    private Consultant mConsultant;

    private boolean mIsCallAnsweredCall = false;

    private MediaPlayer mMediaPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mConsultantProfileImageView = viewDataBinding.consultantProfileImageView;
        mConsultantNameTextView = viewDataBinding.consultantNameTextView;
        mConnectingTextView = viewDataBinding.connectingTextView;
        mStopCallImageButton = viewDataBinding.stopCallImageButton;

        // getExtras returns null if the activity was not launched with extras, so this screen
        // relies on being started through start, which sets all three keys read here.
        Bundle extras = getIntent().getExtras();
        mAdviceId = extras.getString("adviceId");
        mTypeCall = extras.getString("typeCall");
        mConsultantJSON = extras.getString("consultant");
        // Gson returns null for a null JSON string, and the next line would then fail, so a
        // consultant JSON string must always be passed.
        mConsultant = new Gson().fromJson(mConsultantJSON, Consultant.class);

        if (mConsultant.getPicture() != null)
            Glide.with(this).load(mConsultant.getPicture()).apply(RequestOptions.circleCropTransform()).into(mConsultantProfileImageView);
        mConsultantNameTextView.setText(mConsultant.getFullName());
        // Tapping stop sends the end-call request only, and the screen closes later if the server
        // confirms.
        mStopCallImageButton.setOnClickListener(view -> stopCall());
        startCallSound();
        startAnimateProfileImage();
    }

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.colorCallWaitBackground);
    }



    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the screen before the call is answered, for example by pressing home, ends the
        // call on the server and closes the screen, instead of leaving it ringing in the
        // background.
        if (!mIsCallAnsweredCall){
            stopCall();
            finish();
        }
        // The sound is stopped in every case, so the ringtone never keeps playing after the screen
        // is hidden.
        stopCallSound();

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    private void stopCall() {
        // The request runs on the I/O scheduler and its result is delivered on the main thread, so
        // finish and the JSON handling run on the UI thread.
        ApiConnectionHelper.endCall(mAdviceId)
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
                        JsonObject object = new Gson().fromJson(s, JsonObject.class);
                        // Only a status of exactly "ok" closes the screen. Any other status, or an
                        // error, which onError ignores, leaves it open.
                        if (object.get("status").getAsString().contentEquals("ok")){
                            finish();
                        }
                    }
                });
    }



    private void startCallSound() {
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build();
        // The player is created already prepared, so it can loop and start at once.
        mMediaPlayer = MediaPlayer.create(this, R.raw.calling, audioAttributes, AudioManager.AUDIO_SESSION_ID_GENERATE);
        try {
            mMediaPlayer.setLooping(true);
            mMediaPlayer.start();
        } catch(IllegalStateException e) {
            e.printStackTrace();
        }
    }

    private void stopCallSound(){
        // Setting the field to null after stopping makes later calls do nothing, since onStop can
        // run more than once.
        if (mMediaPlayer != null){
            mMediaPlayer.stop();
            mMediaPlayer = null;
        }
    }

    private void startAnimateProfileImage(){
        // Each pulse shrinks the image to 80% over 1 second and grows it back over 1 second, a
        // 2-second cycle.
        mConsultantProfileImageView.animate().scaleX(0.8f).scaleY(0.8f).setDuration(1000).withEndAction(new Runnable() {
            @Override
            public void run() {
                mConsultantProfileImageView.animate().scaleX(1).scaleY(1).setDuration(1000).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        // Starting the next cycle from the end action keeps the pulse running for
                        // as long as the view animates. Each cycle is queued after the last one
                        // ends, so the call stack does not grow.
                        startAnimateProfileImage();
                    }
                });
            }
        });
    }


    /**
     * The extra keys here must match the ones onCreate reads: adviceId, consultant and typeCall.
     */
    public static void start(Activity activity, String consultantJSON, String adviceId, String typeCall){
        Intent intent = new Intent(activity, CallWaitActivity.class);
        intent.putExtra("adviceId", adviceId);
        intent.putExtra("consultant", consultantJSON);
        intent.putExtra("typeCall", typeCall);
        activity.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_call_wait;
    }

}
