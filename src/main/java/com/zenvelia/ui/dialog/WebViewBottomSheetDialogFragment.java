/*
 * Shows a web page in a full-height bottom sheet with a modal toolbar and a child WebViewFragment.
 * create stores the URL in the arguments under webViewUrl, and onCreateDialog copies it into mUrl.
 * onCreateView, which a DialogFragment runs after creating its dialog, then passes mUrl to the
 * child fragment. Unlike the base class, onCreateView inflates its layout itself and never calls
 * super, so this path does not use getContentView.
 */
package com.zenvelia.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.zenvelia.R;
import com.zenvelia.databinding.DialogFragmentBottomSheetBinding;
import com.zenvelia.ui.fragment.WebViewFragment;

public class WebViewBottomSheetDialogFragment extends BaseBottomSheet<DialogFragmentBottomSheetBinding> {

    /**
     * Null until onCreateDialog reads it, and stays null if the arguments lack the key.
     */
    String mUrl;

    public static WebViewBottomSheetDialogFragment create(String url) {

        Bundle bundle = new Bundle();
        // Arguments survive fragment recreation, so the URL is not lost like a plain field would
        // be.
        bundle.putString("webViewUrl", url);

        WebViewBottomSheetDialogFragment fragment = new WebViewBottomSheetDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("webViewUrl")) {
                mUrl = bundle.getString("webViewUrl");
            }
        }
        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();

    }


    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            View bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
            // Stretches the Material sheet container to the full height, as in the brand selection
            // sheet.
            bottomSheet.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        }

        View view = getView();
        view.post(() -> {

            if (getActivity() != null) {
                View parent = ((View) view.getParent());
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
                BottomSheetBehavior behavior = (BottomSheetBehavior) params.getBehavior();

                DisplayMetrics dm = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
                int screenHeight = dm.heightPixels;

                // Same 95% peek as the brand sheet: a 1600 px display gives a 1520 px collapsed
                // sheet.
                behavior.setPeekHeight((int) Math.round(screenHeight * 0.95));
            }
        });

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {


        viewDataBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_bottom_sheet,
                null, false);

        // Inflated without a parent, so the params below decide its size inside mainToolbar.
        ConstraintLayout toolbar = ((ConstraintLayout) LayoutInflater.from(getContext()).inflate(R.layout.view_modal_toolbar, null));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        // Clearing first leaves only this toolbar inside mainToolbar.
        viewDataBinding.mainToolbar.removeAllViews();
        viewDataBinding.mainToolbar.addView(toolbar, params);
        // The logo replaces the title, and the close button dismisses the sheet.
        viewDataBinding.mainToolbar.findViewById(R.id.title_text_view).setVisibility(View.GONE);
        viewDataBinding.mainToolbar.findViewById(R.id.toolbar_logo).setVisibility(View.VISIBLE);
        viewDataBinding.mainToolbar.findViewById(R.id.close_image_button).setOnClickListener(view -> {
            dismiss();
        });

        // Load WebView
        WebViewFragment fragment = WebViewFragment.newInstance(mUrl, true);
        // After recreation the child fragment manager restores the existing WebViewFragment, so
        // adding again would stack a second one; the instance built above is then unused.
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.layout_container, fragment)
                    .commit();
        }

        return viewDataBinding.getRoot();
    }


    /**
     * Required by the base class; onCreateView here inflates the same layout directly.
     */
    @Override
    protected int getContentView() {
        return R.layout.dialog_fragment_bottom_sheet;
    }

}
