// Stand-in for the Agora RTC SDK 3.x (io.agora.rtc:full-sdk): no audio or video is sent; joining reports success through the
// event handler from a background thread, as the real engine does, and every call returns 0 (success).
package io.agora.rtc;

import android.content.Context;
import android.view.SurfaceView;

import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

public class RtcEngine {

    private static RtcEngine current;

    private final IRtcEngineEventHandler mHandler;

    private RtcEngine(IRtcEngineEventHandler handler) {
        mHandler = handler;
    }

    /**
     * Accepts any appId and throws nothing; the SDK's create declares throws Exception and fails
     * on an invalid app ID.
     */
    public static RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) {
        current = new RtcEngine(handler);
        return current;
    }

    /**
     * For tests: another user starts sending in the channel the last engine joined, reported from a
     * background thread as the real engine does.
     */
    public static void remoteUserJoined(int uid) {
        new Thread(() -> current.mHandler.onUserJoined(uid, 0)).start();
    }

    // Nothing is held, so there is nothing to release.
    public static void destroy() {
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    public int enableAudio() {
        return 0;
    }

    public int enableVideo() {
        return 0;
    }

    public int setChannelProfile(int profile) {
        return 0;
    }

    public int setClientRole(int role) {
        return 0;
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration config) {
        return 0;
    }

    public int setupLocalVideo(VideoCanvas local) {
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas remote) {
        return 0;
    }

    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        // Reports optionalUid exactly as passed, so 0 stays 0; when 0 is passed, the real engine
        // reports the uid it assigns.
        new Thread(() -> mHandler.onJoinChannelSuccess(channelName, optionalUid, 0)).start();
        return 0;
    }

    public int leaveChannel() {
        return 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        return 0;
    }

    public int muteLocalVideoStream(boolean muted) {
        return 0;
    }

    public int muteAllRemoteAudioStreams(boolean muted) {
        return 0;
    }

    public int switchCamera() {
        return 0;
    }

    public int setEnableSpeakerphone(boolean enabled) {
        return 0;
    }

    public int setDefaultAudioRoutetoSpeakerphone(boolean defaultToSpeaker) {
        return 0;
    }
}
