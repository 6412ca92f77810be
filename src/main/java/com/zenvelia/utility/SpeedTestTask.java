/*
 * Measures download throughput by fetching a fixed file with SpeedTestSocket and reports the
 * result through TestCompleteListener on the UI thread of the given activity. doInBackground only
 * starts the download and returns null; the result arrives through the socket listener, which
 * converts the bit rate to Mbps, or passes -1 together with the error. If the activity has been
 * garbage-collected, no callback is delivered.
 */
package com.zenvelia.utility;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.zenvelia.Constants;

import fr.bmartel.speedtest.SpeedTestReport;
import fr.bmartel.speedtest.SpeedTestSocket;
import fr.bmartel.speedtest.inter.ISpeedTestListener;
import fr.bmartel.speedtest.model.SpeedTestError;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;

public class SpeedTestTask extends AsyncTask<Void, Void, String> {
    /**
     * Held weakly so that a running test does not keep the activity alive; the activity also
     * supplies runOnUiThread.
     */
    private WeakReference<Activity> mWeakContext;
    private TestCompleteListener mListener;

    public SpeedTestTask(Activity context, TestCompleteListener callback) {
        mListener = callback;
        mWeakContext = new WeakReference<>(context);
    }

    @Override
    protected String doInBackground(Void... params) {
        SpeedTestSocket speedTestSocket = new SpeedTestSocket();

// add a listener to wait for speedtest completion and progress
        speedTestSocket.addSpeedTestListener(new ISpeedTestListener() {

            @Override
            public void onCompletion(SpeedTestReport report) {
                // called when download/upload is finished
                Log.v("speedtest", "[COMPLETED] rate in octet/s : " + report.getTransferRateOctet());
                Log.v("speedtest", "[COMPLETED] rate in bit/s   : " + report.getTransferRateBit());

                long diffInMil = report.getReportTime() - report.getStartTime();
                BigDecimal diff = new BigDecimal(diffInMil);
                diff = diff.divide(BigDecimal.valueOf(1000));

                BigDecimal totalSize = BigDecimal.valueOf(report.getTotalPacketSize());

                if (mListener != null && mWeakContext != null && mWeakContext.get() != null) {
                    mWeakContext.get().runOnUiThread(() -> {
                        // Dividing the bit rate by 1,000,000 gives megabits per second; for
                        // example, 2,500,000 bit/s becomes 2.5.
                        double speed = report.getTransferRateBit().divide(BigDecimal.valueOf(1000000)).doubleValue();
                        Log.v("speedtest", "[COMPLETED] rate in Mbps   : " + speed);
                        mListener.didCompleteTest(speed, null);
                    });
                }

            }

            @Override
            public void onError(SpeedTestError speedTestError, String errorMessage) {
                // called when a download/upload error occur
                Log.v("speedtest", "[ERROR] errorMessage : " + errorMessage);

                // Errors report a speed of -1 together with the error, which CallUtils treats as
                // having no network.
                if (mListener != null && mWeakContext != null && mWeakContext.get() != null)
                    mWeakContext.get().runOnUiThread(() -> mListener.didCompleteTest(-1, speedTestError));
            }

            @Override
            public void onProgress(float percent, SpeedTestReport report) {
                // called to notify download/upload progress
                Log.v("speedtest", "[PROGRESS] progress : " + percent + "%");
                Log.v("speedtest", "[PROGRESS] rate in octet/s : " + report.getTransferRateOctet());
                Log.v("speedtest", "[PROGRESS] rate in bit/s   : " + report.getTransferRateBit());
            }


        });
        // The same constant serves as the socket timeout and as the second argument of
        // startFixedDownload, which bounds how long the download runs.
        speedTestSocket.setSocketTimeout(Constants.SPEED_CONNECTION_TIME_OUT_MILLIS);
        speedTestSocket.startFixedDownload(Constants.SPEED_CONNECTION_FILE_URL, Constants.SPEED_CONNECTION_TIME_OUT_MILLIS);

        return null;
    }


    /**
     * Receives the speed in Mbps with a null error, or -1 with the error that occurred.
     */
    public interface TestCompleteListener {
        void didCompleteTest(double speed, SpeedTestError error);
    }
}
