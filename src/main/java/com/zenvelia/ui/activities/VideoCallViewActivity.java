/*
 * Video variant of the shared call screen. It binds the flip, end and mute buttons to the base
 * class handlers, starts the engine with a video profile and local preview before joining, and
 * slides the end-call button into place once the call has started. Callers launch it through
 * start, which packs the consultant, advice and channel ids, the two flags and the channel as
 * intent extras.
 */
package com.zenvelia.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;

import com.zenvelia.R;
import com.zenvelia.databinding.ActivityVideoCallViewBinding;
import com.zenvelia.models.Channel;

public class VideoCallViewActivity extends GenericCallViewActivity<ActivityVideoCallViewBinding> {

  private ImageButton stopCallImageButton;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // These fields belong to the base class and are assigned only after super.onCreate, so they
    // are still null while super.onCreate runs.
    callFlipImageButton = viewDataBinding.callFlipImageButton;
    endCallImageButton = viewDataBinding.endCallImageButton;
    callMuteImageButton = viewDataBinding.callMuteImageButton;

    callFlipImageButton.setOnClickListener(view -> onSwitchCameraClicked(view));

    endCallImageButton.setOnClickListener(view -> onEndCallClicked(view));

    callMuteImageButton.setOnClickListener(view -> onLocalAudioMuteClicked(view));
  }

  @Override
  protected int getContentView() {
    return R.layout.activity_video_call_view;
  }

  @Override
  protected int getStatusBarColor() {
    return getResources().getColor(R.color.transparent);
  }

  @Override
  protected void initAgoraEngineAndJoinChannel() {
    initializeAgoraEngine();
    setupVideoProfile(true);
    setupLocalVideo();
    joinChannel();
  }

  @Override
  protected void onCallStarted() {
    // Slide down exit call button
    TranslateAnimation mAnimation =
        new TranslateAnimation(0.0f, 0.0f, -93.0f, 0.0f);
    mAnimation.setDuration(500);
    endCallImageButton.startAnimation(mAnimation);

    mAnimation.setAnimationListener(new Animation.AnimationListener() {

      @Override
      public void onAnimationStart(Animation animation) {
      }

      @Override
      public void onAnimationRepeat(Animation animation) {
      }

      @Override
      public void onAnimationEnd(Animation animation) {
      }
    });
  }

  public static void start(
      Activity activity,
      String consultantStr,
      String adviceId,
      String channelId,
      boolean isFree,
      boolean enableKeepAlive,
      Channel channel
  ) {
    Intent intent = new Intent(activity, VideoCallViewActivity.class);
    intent.putExtra("adviceId", adviceId);
    intent.putExtra("channelId", channelId);
    intent.putExtra("consultant", consultantStr);
    intent.putExtra("isFree", isFree);
    intent.putExtra("enableKeepAlive", enableKeepAlive);
    // putExtra accepts this argument only because Channel is Parcelable or Serializable.
    intent.putExtra("channel", channel);
    activity.startActivity(intent);
    activity.overridePendingTransition(R.anim.slide_up, R.anim.no_change);
  }
}
