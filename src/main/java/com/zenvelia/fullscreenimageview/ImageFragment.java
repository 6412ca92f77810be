/*
 * One gallery page. It carries its image URI as a string in the arguments bundle, so the page can
 * be rebuilt after recreation. onCreateView turns that string back into a Uri and keeps the
 * inflated root view when it is a TouchImageView. Every onResume then loads the image into that
 * view with Glide, so newInstance, onCreateView and onResume must run in that order.
 */
package com.zenvelia.fullscreenimageview;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.zenvelia.R;

/**
 * Fragment to show selected image in full screen
 */
public class ImageFragment extends Fragment {
    private static final String EXTRA_URI = "EXTRA_URI";
    private Uri uri;
    private TouchImageView mTouchImageView = null;

    /**
     * imageUri must be non-null because toString is called on it.
     */
    public static ImageFragment newInstance(Uri imageUri) {
        ImageFragment fragment = new ImageFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_URI, imageUri.toString());
        fragment.setArguments(args);
        return fragment;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Without arguments uri stays null, and loadImage does nothing.
        if (getArguments() != null) {
            uri = Uri.parse(getArguments().getString(EXTRA_URI));
        }
        View rootView = inflater.inflate(R.layout.full_image_item, container, false);
        // The image can only be shown when the layout's root is a TouchImageView; with any other
        // root, mTouchImageView stays null.
        if (rootView instanceof TouchImageView) {
            mTouchImageView = (TouchImageView) rootView;
        }
        return rootView;
    }

    public void loadImage() {
        if (mTouchImageView == null || uri == null) {
            return;
        }
        // Binding Glide to this fragment ties the request to the fragment's lifecycle.
        Glide
                .with(this)
                .load(uri)
                .into(mTouchImageView);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading on every resume refills the view each time the page becomes active again.
        loadImage();
    }

}
