/*
 * Hosts a profile editing fragment in a modal screen and handles picking a new profile picture for
 * it. The fragment calls back through the delegate methods. onChooseImageClicked asks for storage
 * and camera permissions, then launches a chooser that offers a gallery pick or a camera capture
 * to a fixed file URI kept in mImageUri. onActivityResult takes the returned content URI, or the
 * camera file after rotating it by its EXIF orientation, reads its name, MIME type and bytes, and
 * hands them to the fragment's uploadImage. A successful upload sets a flag so that closing
 * reports RESULT_OK, and a successful profile save reports RESULT_OK and finishes.
 */
package com.zenvelia.ui.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.zenvelia.R;
import com.zenvelia.databinding.ActivityProfileEditBinding;
import com.zenvelia.interfaces.IProfileEditDelegate;
import com.zenvelia.ui.fragment.ProfileEditFragment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class ProfileEditActivity extends ModalActivity<ActivityProfileEditBinding> implements IProfileEditDelegate {

    private TextView mTitleTextView, mDoneTextView;
    /**
     * Request code for the image chooser; onActivityResult ignores every other request code.
     */
    public static final int CHOOSE_IMAGE_RESULT = 204;
    private ProfileEditFragment mProfileEditFragment;
    private View mainContainer, mCloseImageButton;
    private Toolbar mToolbar;
    /**
     * Target URI for the camera photo. It is set before the chooser opens, saved across recreation
     * under "cameraImageUri", and cleared once an image has been read or the pick is cancelled.
     */
    private Uri mImageUri;
    private Intent mData;
    /**
     * Set by onProfileImageUploadSuccess; it makes the close button finish with RESULT_OK instead
     * of a plain back press.
     */
    private boolean hasUploadedImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mToolbar = viewDataBinding.mainToolbar;
        mainContainer = viewDataBinding.mainContainer;

        FragmentManager fm = getSupportFragmentManager();
        // Runs any queued transactions so that the tag lookup below sees a fragment already held
        // by the manager.
        fm.executePendingTransactions();

        mData = getIntent();

        setupToolbar();

        // Reuses the fragment the FragmentManager kept across recreation, found by its class name,
        // so a second copy is not added to the container.
        mProfileEditFragment = (ProfileEditFragment) fm.findFragmentByTag(ProfileEditFragment.class.getName());
        if (mProfileEditFragment == null) {
            mProfileEditFragment = new ProfileEditFragment();
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(mainContainer.getId(), mProfileEditFragment, mProfileEditFragment.getClass().getName());
            // Executing right after the commit attaches the fragment before onCreate returns, so
            // the delegate callbacks and mProfileEditFragment refer to the same live instance.
            ft.commitAllowingStateLoss();
            fm.executePendingTransactions();
        }
    }

    @Override
    protected void setupToolbar() {
        // Replaces the toolbar's children with a custom layout that fills it; the title, done and
        // close views are then looked up inside that layout.
        ConstraintLayout toolbarLayout = (ConstraintLayout) LayoutInflater.from(this).inflate(R.layout.view_profile_edit_toolbar, null);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        mToolbar.removeAllViews();
        mToolbar.addView(toolbarLayout, params);

        mTitleTextView = mToolbar.findViewById(R.id.title_text_view);
        mDoneTextView = mToolbar.findViewById(R.id.done_text_view);
        mCloseImageButton = mToolbar.findViewById(R.id.close_image_button);

        mCloseImageButton.setOnClickListener(v -> {

            // After an upload the picture has already changed, so the caller gets RESULT_OK even
            // without a save; otherwise the usual back handling runs.
            if(hasUploadedImage) {
                setResult(Activity.RESULT_OK);
                finish();
            } else {
                ProfileEditActivity.this.onBackPressed();
            }

        });

        mDoneTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Saving is left to the fragment, and success comes back through
                // onProfileEditSuccess.
                if(mProfileEditFragment != null)
                    mProfileEditFragment.updateProfile();

            }
        });

        setSupportActionBar(mToolbar);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Only the camera target needs saving: the activity can be recreated while the camera app
        // runs, and onActivityResult needs the URI to find the captured file.
        super.onSaveInstanceState(outState);
        if (mImageUri != null) {
            outState.putString("cameraImageUri", mImageUri.toString());
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState.containsKey("cameraImageUri")) {
            mImageUri = Uri.parse(savedInstanceState.getString("cameraImageUri"));
        }
    }

    /**
     * Opens for a result so the caller learns of a changed profile through RESULT_OK; the screen
     * slides up while the caller stays still.
     */
    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, ProfileEditActivity.class);
        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(R.anim.slide_up, R.anim.no_change);
    }

    /**
     * Reads the stream to its end in 1024-byte chunks and returns every byte in one array; the
     * stream is not closed here.
     */
    private byte[] getBytes(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();

        int bufferSize = 1024;
        byte[] buffer = new byte[bufferSize];

        int len;
        while ((len = inputStream.read(buffer)) != -1) {
            byteBuffer.write(buffer, 0, len);
        }

        return byteBuffer.toByteArray();
    }

    /**
     * Writes the bitmap as a JPEG at quality 70 to the path sdcard/tmp.jpg and returns a file URI
     * to it, or null if the write throws.
     */
    public Uri saveImage(Bitmap finalBitmap) {

        File file = new File("sdcard/tmp.jpg");

        try {

            FileOutputStream out = new FileOutputStream(file);
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 70, out);
            out.flush();
            out.close();

            return Uri.fromFile(file);

        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Takes an EXIF orientation value. For ROTATE_90, ROTATE_270 and ROTATE_180 it loads the
     * bitmap, rotates it by 90, 270 or 180 degrees and returns saveImage's URI, which is null if
     * the write fails. Any other value, or a failed load, returns the input URI unchanged.
     */
    public Uri getRotatedImage(int rotationAngle, Uri uri) {

        try {

            Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);

            if (rotationAngle == ExifInterface.ORIENTATION_ROTATE_90) {
                Matrix matrix = new Matrix();
                matrix.postRotate(90);
                // Applying the matrix in createBitmap yields a new bitmap, with width and height
                // swapped for 90 and 270 degrees; true turns on filtering while resampling.
                Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

                return saveImage(rotatedBitmap);

            } else if (rotationAngle == ExifInterface.ORIENTATION_ROTATE_270) {
                Matrix matrix = new Matrix();
                matrix.postRotate(270);
                Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

                return saveImage(rotatedBitmap);

            } else if (rotationAngle == ExifInterface.ORIENTATION_ROTATE_180) {
                Matrix matrix = new Matrix();
                matrix.postRotate(180);
                Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

                return saveImage(rotatedBitmap);

            } else {
                return uri;
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        return uri;

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        if (requestCode == CHOOSE_IMAGE_RESULT) {
            String caption = null;
            String type = "image/jpeg";
            if (resultCode == Activity.RESULT_OK) {
                // Nothing to read: a gallery pick returned no intent and no camera URI was
                // recorded.
                if (imageReturnedIntent == null && mImageUri == null)
                    return;
                // A null intent means the camera wrote to mImageUri. Its EXIF orientation is
                // applied first so the upload is upright; for example, ROTATE_90 makes mImageUri
                // point to the file re-saved after a 90 degree turn.
                if (imageReturnedIntent == null) {
                    try {
                        ExifInterface ei = new ExifInterface(mImageUri.getPath());
                        int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                        mImageUri = getRotatedImage(orientation, mImageUri);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                Uri selectedImageUri;
                // A picked item's data URI wins, and a result without data falls back to the
                // camera file.
                if (imageReturnedIntent != null && imageReturnedIntent.getData() != null)
                    selectedImageUri = imageReturnedIntent.getData();
                else
                    selectedImageUri = mImageUri;

                if (selectedImageUri != null) {
                    String scheme = selectedImageUri.getScheme();
                    try {
                        // The caption is the file name: the last path segment for file URIs, the
                        // DISPLAY_NAME column for content URIs, and null for other schemes.
                        if (scheme.contentEquals("file")) {
                            caption = selectedImageUri.getLastPathSegment();
                        } else if (scheme.contentEquals("content")) {
                            Cursor cursor = getContentResolver().query(selectedImageUri, null, null, null, null);
                            cursor.moveToFirst();
                            int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                            caption = cursor.getString(nameIndex);
                        }
                        // Uses the resolver's MIME type, falling back to image/jpeg when it
                        // reports none.
                        type = getContentResolver().getType(selectedImageUri);
                        if (type == null)
                            type = "image/jpeg";
                        InputStream iStream = getContentResolver().openInputStream(selectedImageUri);
                        if (iStream != null) {
                            byte[] bytes = getBytes(iStream);
                            mProfileEditFragment.uploadImage(bytes, caption, type);
                        }
                        // The camera URI is cleared once handled, even when no stream could be
                        // opened.
                        mImageUri = null;
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                // A cancelled pick drops the camera target, so a later result without an intent
                // returns early.
                mImageUri = null;
            }
        }
    }

    /**
     * Returns true only when the device's brand, product and device, joined with slashes, equal
     * one of the six listed entries.
     */
    public boolean hasImageCaptureBug() {
        ArrayList<String> deviceList = new ArrayList<>();
        deviceList.add("android-devphone1/dream_devphone/dream");
        deviceList.add("generic/sdk/generic");
        deviceList.add("vodafone/vfpioneer/sapphire");
        deviceList.add("tmobile/kila/dream");
        deviceList.add("verizon/voles/sholes");
        deviceList.add("google_ion/google_ion/sapphire");
        return deviceList.contains(Build.BRAND + "/" + Build.PRODUCT + "/"
                + Build.DEVICE);
    }

    @Override
    public void onChooseImageClicked() {

        // Dexter requests storage write and camera permission, and the chooser is built and
        // launched in onPermissionsChecked once the check finishes.
        Dexter.withActivity(this)
                .withPermissions(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                )
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {

                        // Camera
                        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // The camera writes its photo to this fixed file URI. It is also kept in
                        // mImageUri because a camera result may come back with no intent.
                        mImageUri = Uri.fromFile(new File("/sdcard/tmp.jpg"));
                        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri);

                        // Filesystem.
                        final Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

                        // Chooser of filesystem options.
                        final Intent chooserIntent = Intent.createChooser(galleryIntent, "Select image");

                        // Add the camera options.
                        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{cameraIntent});

                        // Gallery and camera results both arrive in onActivityResult under
                        // CHOOSE_IMAGE_RESULT.
                        startActivityForResult(chooserIntent, CHOOSE_IMAGE_RESULT);

                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {

                        // Goes straight on to the permission dialog without showing a rationale.
                        token.continuePermissionRequest();

                    }
                }).check();

    }

    @Override
    public void onProfileEditSuccess() {
        // A saved profile reports RESULT_OK to the caller that opened this screen through start.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onProfileImageUploadSuccess() {
        hasUploadedImage = true;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_profile_edit;
    }

}
