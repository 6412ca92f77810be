/*
 * Shows the QR code of an advice passed as JSON under the "advice" argument. loadContent shows the
 * spinner, decodes the advice and, if it has a non-empty code, waits for the first layout pass.
 * Once the image view has a measured size, that pass draws the code into a square bitmap and hides
 * the spinner. The spinner is hidden only from that layout callback.
 */
package com.zenvelia.ui.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidmads.library.qrgenearator.QRGEncoder;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.zenvelia.R;
import com.zenvelia.databinding.FragmentQrCodeBinding;
import com.zenvelia.models.Advice;

public class QrCodeFragment extends BaseFragment<FragmentQrCodeBinding> {

    private Advice mAdvice;
    private ImageView mQrCode;

    /**
     * These are set in the layout callback, so they are null until the image view has been laid
     * out.
     */
    private QRGEncoder mQrgEncoder;
    private Bitmap mBitmap;

    public static QrCodeFragment newInstance(Bundle bundle) {
        QrCodeFragment fragment = new QrCodeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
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
    public void loadContent(Bundle savedInstanceState) {
        showSpinner();
        // getArguments is used without a null check, so the fragment must be created with a
        // Bundle, as newInstance does.
        Bundle bundle = getArguments();
        mQrCode = viewDataBinding.qrCode;
        Gson gson = new Gson();
        if (bundle.containsKey("advice")) {
            mAdvice = gson.fromJson(bundle.getString("advice"), Advice.class);
            String qrCode =  mAdvice.getQrCode();
            // A null or empty code skips rendering, and the image view keeps whatever its layout
            // provides.
            if (qrCode != null && !qrCode.isEmpty()) {
                setupQrCode(qrCode);
            }
        }
    }

    private void setupQrCode(String qrCode) {
        // The code is rendered once the view has been measured, so its size can be used
        mQrCode.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Global layout fires on every layout pass, so the listener removes itself to
                // render only once.
                mQrCode.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // dimen is only written to the debug log; the bitmap size comes from the measured
                // height instead.
                int dimen = (int)getResources().getDimension(R.dimen.qr_code_dimension);
                Log.d("QRCODE", "ROOT: " + viewDataBinding.getRoot().getMeasuredWidth() + " - QRCODE: " + mQrCode.getMeasuredHeight() + " - DIMEN: " + dimen);
                // The last argument is the bitmap side in pixels. Using the view's measured height
                // makes the code fill the view; before layout that height would be 0.
                mQrgEncoder = new QRGEncoder(qrCode, null, "TEXT_TYPE", mQrCode.getMeasuredHeight());
                mBitmap = mQrgEncoder.getBitmap();
                mQrCode.setImageBitmap(mBitmap);
                hideSpinner();
            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_qr_code;
    }
}
