/*
 * Gates the start of a consultant audio or video call behind login, account activation and an
 * optional location-permission prompt, then measures download speed before asking the server to
 * open the call. Control passes from prepareForStartCall to makeSpeedTest to startCall, and each
 * step reports back only through the ICallHelperDelegate; when that delegate is null, every
 * callback is skipped. startCall chains two server requests: the call start returns an advice id
 * and a channel id, and the channel fetch yields the Channel handed to CallViewActivity for
 * TYPE_CALL or to VideoCallViewActivity otherwise. Server failures are mapped by HTTP status to
 * specific prompts.
 */
package com.zenvelia.utility;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zenvelia.Constants;
import com.zenvelia.R;
import com.zenvelia.helpers.ApiConnectionHelper;
import com.zenvelia.helpers.UserHelper;
import com.zenvelia.managers.LocationManager;
import com.zenvelia.models.Channel;
import com.zenvelia.models.Consultant;
import com.zenvelia.ui.activities.CallViewActivity;
import com.zenvelia.ui.activities.OfferListActivity;
import com.zenvelia.ui.activities.VideoCallViewActivity;

import org.json.JSONObject;

import javax.net.ssl.HttpsURLConnection;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CallUtils {


    /**
     * Must be called on the main thread, because it may build and show an AlertDialog; brandId is
     * later sent to the server as a string, and free is only passed through to the call screen.
     */
    public static void prepareForStartCall(final android.app.Activity activity, final Consultant consultant, final String callType, final int brandId, final boolean free, final ICallHelperDelegate delegate) {

        // A user who is not logged in ends the flow here, before the active-account check below.
        if (!UserHelper.getInstance().isUserLogged()) {
            if (delegate != null)
                delegate.onUserNotLogged();

            return;
        }

        // An inactive account is routed to account validation instead of a call; this check is
        // reached only once the login check above has passed.
        if (!UserHelper.getInstance().isUserActive()) {
            if (delegate != null)
                delegate.onShowValidateAccount();

            return;
        }

        // With location permission granted, the speed test starts directly; the location is
        // attached to the start-call request later, in startCall.
        if (LocationManager.instance().hasPermission()) {
            makeSpeedTest(activity, consultant, callType, brandId, free, delegate);
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, android.Manifest.permission.ACCESS_FINE_LOCATION)) {
            // Permission is missing and Android reports that a rationale should be shown; the
            // dialog is not cancelable, so the user must either ask for the permission or continue
            // without it.
            new AlertDialog.Builder(activity)
                    .setCancelable(false)
                    .setTitle(R.string.location_service_disabled)
                    .setMessage(R.string.enable_localization_for_consultant_call)
                    .setPositiveButton(R.string.enable_action, (dialog, which) -> {
                        dialog.dismiss();
                        // This button only requests the permission; the call flow is not continued
                        // from here.
                        LocationManager.instance().requestPermission(activity);
                    })
                    .setNegativeButton(R.string.continue_action, (dialog, which) -> {
                        dialog.dismiss();
                        makeSpeedTest(activity, consultant, callType, brandId, free, delegate);
                    })
                    .create()
                    .show()
            ;

        } else {
            // Permission is missing and no rationale is expected, for example when it was never
            // asked or was permanently denied, so the flow proceeds without prompting.
            makeSpeedTest(activity, consultant, callType, brandId, free, delegate);
        }
    }


    /**
     * Shows the spinner, then runs a SpeedTestTask whose callback arrives on the UI thread; the
     * spinner is hidden here only on an error or a low-speed warning, and otherwise stays up
     * through startCall.
     */
    private static void makeSpeedTest(Activity activity, Consultant consultant, String callType, int brandId, boolean free, ICallHelperDelegate delegate) {
        if (delegate != null)
            delegate.showSpinner();
        new SpeedTestTask(activity, (speed, error) -> {
            boolean speedOk = false;
            if (error == null) {
                if (callType.contentEquals(Constants.TYPE_CALL)) {
                    // Speed is in Mbps and must be strictly above the threshold; a measured speed
                    // exactly equal to the audio threshold therefore counts as too slow.
                    speedOk = speed > Constants.TRESHOLD_NETWORK_SPEED_AUDIOCALL;
                } else {
                    // Any call type other than TYPE_CALL is treated as video and must pass the
                    // video threshold.
                    speedOk = speed > Constants.TRESHOLD_NETWORK_SPEED_VIDEOCALL;
                }

                if (speedOk) {
                    startCall(activity, consultant, callType, brandId, free, delegate);
                } else {
                    if (delegate != null) {
                        delegate.hideSpinner();
                        // Low speed is only a warning: the retry handler lets the user proceed to
                        // startCall, while the ok handler does nothing; with a null delegate the
                        // call is not started at all.
                        delegate.showConfirm(activity.getString(R.string.warning), activity.getString(R.string.low_connection_alert), activity.getString(R.string.continue_action), () -> {
                        }, () -> startCall(activity, consultant, callType, brandId, free, delegate));
                    }
                }
            }
            else {
                // A speed-test error, reported as speed -1, blocks the call completely, unlike a
                // low but measured speed.
                if (delegate != null) {
                    delegate.hideSpinner();
                    delegate.showError(activity.getString(R.string.warning), activity.getString(R.string.no_network_for_call_alert));
                }
            }
        }).execute();
    }


    /**
     * Login is checked again here, since this runs after the asynchronous speed test and possibly
     * after a dialog.
     */
    private static void startCall(Activity activity, Consultant consultant, String callType, int brandId, boolean free, ICallHelperDelegate delegate) {
        if (UserHelper.getInstance().isUserLogged()) {
            // The request runs on the IO scheduler and delivers on the main thread, so the
            // delegate and activity calls below run on the UI thread.
            ApiConnectionHelper
                    .startCall(consultant.getId(), callType, String.valueOf(brandId), LocationManager.instance().getLocation(activity, false))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            if (delegate != null) delegate.hideSpinner();
                            // Every error from this request is cast to QueryEngineException, so
                            // the failure must carry an HTTP code and optional error code, message
                            // and extra JSON.
                            ApiConnectionHelper.QueryEngineException exception = (ApiConnectionHelper.QueryEngineException) e;
                            switch (exception.getCode()) {
                                case HttpsURLConnection.HTTP_UNAUTHORIZED:
                                    // A 401 carrying USER_NOT_ACTIVATED shows the server's
                                    // message; any other 401 is treated as a lost session.
                                    if (exception.getErrorCode() != null && exception.getErrorCode().contentEquals(Constants.USER_NOT_ACTIVATED)) {
                                        if (delegate != null)
                                            delegate.showError(activity.getString(R.string.warning), exception.getMessage());
                                    } else if (delegate != null)
                                        delegate.onUserNotLogged();
                                    break;
                                case 402:
                                    // Falls back to the local no-coin text when the server sends
                                    // an empty message, and the confirm's retry handler opens the
                                    // offer list.
                                    String message = TextUtils.isEmpty(exception.getMessage()) ? activity.getString(R.string.no_coin_message) : exception.getMessage();
                                    if (delegate != null)
                                        delegate.showConfirm(activity.getString(R.string.warning), message, activity.getString(R.string.view_offers), () -> {
                                        }, () -> OfferListActivity.start(activity, true));
                                    break;
                                case 403:
                                    // A 403 defaults to available and not busy; the extra JSON may
                                    // override either flag, and a malformed extra leaves the
                                    // defaults in place.
                                    boolean busy = false;
                                    boolean available = true;
                                    if (exception.getExtra() != null) {
                                        try {
                                            JSONObject extra = exception.getExtra();
                                            if (!extra.isNull("busy"))
                                                busy = extra.getBoolean("busy");
                                            if (!extra.isNull("available"))
                                                available = extra.getBoolean("available");
                                        } catch (Exception ignored) {
                                        }
                                    }
                                    String text;
                                    // Unavailability takes precedence over busy: busy=true with
                                    // available=false shows the not-available text, and with
                                    // neither flag triggered the generic error is shown.
                                    if (!available) {
                                        text = activity.getString(R.string.consultant_not_available);
                                        if (delegate != null)
                                            delegate.showError(activity.getString(R.string.warning), text);
                                    } else if (busy) {
                                        text = activity.getString(R.string.consultant_busy);
                                        if (delegate != null)
                                            delegate.showError(activity.getString(R.string.warning), text);
                                    } else {
                                        if (delegate != null)
                                            delegate.showError(e, null);
                                    }
                                    break;
                                default:
                                    if (delegate != null)
                                        delegate.showError(e, null);
                                    break;
                            }
                        }

                        @Override
                        public void onNext(String resultJson) {

                            Log.d("SUCCESS", resultJson);
                            Gson gson = new Gson();
                            JsonObject responseMap = gson.fromJson(resultJson, JsonObject.class);


                            // Only status "ok" continues; any other status produces a generic
                            // error with an empty Throwable.
                            if (responseMap.get("status").getAsString().contentEquals("ok")) {

                                // The consultant is serialized now so that it can be passed to the
                                // call screen as a string.
                                String consultantJson = gson.toJson(consultant);
                                String adviceId = responseMap.get("adviceId").getAsString();
                                String channelId = responseMap.get("channelId").getAsString();
                                // adviceId, channelId and enableKeepAlive are read without null
                                // checks, so an ok response must contain all three.
                                boolean enableKeepAlive = responseMap.get("enableKeepAlive").getAsBoolean();

                                // A second request fetches the channel details, and the spinner
                                // stays visible until it finishes.
                                ApiConnectionHelper
                                        .getChannel(channelId, true)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Subscriber<String>() {
                                            @Override
                                            public void onCompleted() {

                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                if (delegate != null) {
                                                    delegate.hideSpinner();
                                                    delegate.showError(e, null);
                                                }
                                            }

                                            @Override
                                            public void onNext(String responseJson) {
                                                if (delegate != null) {
                                                    delegate.hideSpinner();
                                                }
                                                Gson gson = new Gson();
                                                Channel channel = gson.fromJson(responseJson, Channel.class);
                                                // Gson yields null for an empty response, which is
                                                // reported as a generic error instead of opening a
                                                // call screen.
                                                if (channel != null) {
                                                    if (callType.contentEquals(Constants.TYPE_CALL)) {
                                                        CallViewActivity.start(activity, consultantJson, adviceId, callType, free, enableKeepAlive, channel);
                                                    } else {
                                                        VideoCallViewActivity.start(activity, consultantJson, adviceId, callType, free, enableKeepAlive, channel);
                                                    }
                                                    // onCallStarted fires once the call activity has
                                                    // been launched, not when the call connects.
                                                    if (delegate != null)
                                                        delegate.onCallStarted();
                                                } else {
                                                    if (delegate != null)
                                                        delegate.showError(new Throwable("something went wrong"), null);
                                                }
                                            }
                                        });
                            } else {
                                if (delegate != null)
                                    delegate.showError(new Throwable(), null);
                            }
                        }
                    });
        }
        else {
            // Hides the spinner left visible by makeSpeedTest before redirecting to login.
            if (delegate != null) {
                delegate.hideSpinner();
                delegate.onUserNotLogged();
            }
        }
    }


    /**
     * Callbacks implemented by the host screen; in this flow showConfirm always gets a no-op
     * okHandler, and its retryHandler is the action that proceeds.
     */
    public interface ICallHelperDelegate {
        void showSpinner();
        void hideSpinner();
        void onUserNotLogged();
        void onShowValidateAccount();
        void onCallStarted();
        /**
         * Every call in this file passes null as the retryHandler.
         */
        void showError(Throwable error, Runnable retryHandler);
        void showError(String error, String message);
        void showConfirm(String title, String message, String btnText, Runnable okHandler, Runnable retryHandler);
    }
}
