/*
 * Lets a logged-in user edit name, surname and gender, and upload a new profile picture.
 * loadContent binds the views, starts the gender-list and profile requests, and fills the form
 * from the returned Customer. Gender lists reach the spinner through a PublishSubject, whose
 * subscriber refills the shared list and reselects the current gender. updateProfile checks the
 * text fields before sending them. An upload runs as a chain: uploadImage gets a signed URL,
 * performUpload sends the bytes, and storeProfileImage registers the path, clears Glide's caches
 * and reloads the picture. Results go to the host activity through the delegate.
 */
package com.zenvelia.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.zenvelia.Constants;
import com.zenvelia.R;
import com.zenvelia.adapter.ItemAdapter;
import com.zenvelia.databinding.FragmentProfileEditBinding;
import com.zenvelia.helpers.ApiConnectionHelper;
import com.zenvelia.helpers.ThemeHelper;
import com.zenvelia.helpers.UserHelper;
import com.zenvelia.interfaces.IProfileEditDelegate;
import com.zenvelia.models.Customer;
import com.zenvelia.models.Item;
import com.zenvelia.navigation.NavigationItemFactory;
import com.zenvelia.ui.view.ThemeEditText;

import io.github.lizhangqu.coreprogress.ProgressListener;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

/**
 * Form state lives in the view fields and in mGender; the cached user is read from and written to
 * UserHelper.
 */
public class ProfileEditFragment extends BaseFragment<FragmentProfileEditBinding> {

    private ImageView mProfileImageView;

    private TextView mProfileNameTextView;

    private TextView mProfileSurnameTextView;

    private TextView mProfileEmailTextView;

    private ThemeEditText mProfileNameEditText;

    private ThemeEditText mProfileSurnameEditText;

    private ThemeEditText mProfileEmailEditText;

    private ThemeEditText mGenderDescriptionEditText;

    private Spinner mProfileGenderSpinner;

    /**
     * Name of the chosen gender item. The spinner listener, the profile response and
     * onNothingSelected all set it, and it is compared with "prefer to self describe" to decide
     * whether a description is used.
     */
    private String mGender;

    /**
     * True when mGender matches "prefer to self describe" ignoring case; it is pushed into the
     * binding to show or hide the description field.
     */
    private boolean mIsFreeGender;

    /**
     * loadGenders emits each parsed list here on the main thread, and the subscriber made in
     * onCreate applies it to the adapter.
     */
    private PublishSubject<List<Item>> mGendersObservable;

    private ItemAdapter mGendersAdapter;

    /**
     * The adapter is given this same list, so it is cleared and refilled in place rather than
     * replaced; its indexes are the spinner positions used by onItemSelected and getGenderIndex.
     */
    private List<Item> mGenders;

    private ProgressBar mLoadImageProgressBar;

    private IProfileEditDelegate mDelegate;

    /**
     * Created in loadContent. It is attached to the name or surname field only after that field
     * fails validation, so each edit re-runs checkData, and it is removed once the field passes.
     */
    private TextWatcher mTextWatcher;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The list, subject and adapter are built here, before any view exists, so loadContent can
        // set the adapter on the spinner and loadGenders can emit into the subject.
        mGenders = new ArrayList<>();

        mGendersObservable = PublishSubject.create();

        mGendersAdapter = new ItemAdapter(getContext(), mGenders);

        mGendersObservable.subscribe(items -> {

            mGenders.clear();

            mGenders.addAll(items);

            mGendersAdapter.notifyDataSetChanged();

            // Covers the case where a gender is already known when the list arrives, such as from
            // the profile response. The spinner null check covers a list that arrives before
            // loadContent assigned it, and an index of -1 (no match) is skipped.
            if (mGender != null && mProfileGenderSpinner != null) {

                int index = getGenderIndex(mGender);

                if (index >= 0) {

                    mProfileGenderSpinner.setSelection(index);

                }

            }

        });

    }

    @Override
    protected void settingView() {

        super.settingView();

        // Runs loadContent once the base class has set up the view, so viewDataBinding is usable.
        loadContent(null);

    }

    @Override
    public void onAttach(Context context) {

        super.onAttach(context);

        // The delegate is set only when the host activity implements the interface; updateProfile
        // checks it for null before calling it.
        if (context instanceof IProfileEditDelegate) {

            mDelegate = (IProfileEditDelegate) context;

        }

    }

    /**
     * Reads the form, requires a non-empty name and surname, and either sends the update or shows
     * one warning that joins the error text of every empty field.
     */
    public void updateProfile() {

        String name = null;

        String surname = null;

        String genderDescription = null;

        boolean isError = false;

        String errorMessage = "";

        if (mProfileNameEditText.getText() != null) {

            name = mProfileNameEditText.getText().toString();

        }

        if (mProfileSurnameEditText.getText() != null) {

            surname = mProfileSurnameEditText.getText().toString();

        }

        // The description is sent only when mGender matches the self-describe name exactly, case
        // included; otherwise genderDescription stays null.
        if (mGender != null && mGender.contentEquals("prefer to self describe") && mGenderDescriptionEditText.getText() != null) {

            genderDescription = mGenderDescriptionEditText.getText().toString();

        }


        // An empty name marks the field, attaches the watcher so the mark is rechecked while
        // typing, and appends its message. With both fields empty, errorMessage is the name
        // message followed by the surname message.
        if (TextUtils.isEmpty(name)) {

            isError = true;

            mProfileNameEditText.setError();

            mProfileNameEditText.addTextChangedListener(mTextWatcher);

            errorMessage += getString(R.string.signup_name_error);

        } else {

            // A valid field drops the watcher and its error mark, so later edits no longer trigger
            // checkData for it.
            mProfileNameEditText.removeTextChangedListener(mTextWatcher);

            mProfileNameEditText.hideError();

        }

        if (TextUtils.isEmpty(surname)) {

            isError = true;

            mProfileSurnameEditText.setError();

            mProfileSurnameEditText.addTextChangedListener(mTextWatcher);

            errorMessage += getString(R.string.signup_surname_error);

        } else {

            mProfileSurnameEditText.removeTextChangedListener(mTextWatcher);

            mProfileSurnameEditText.hideError();

        }


        // The request is made only when both fields passed; the delegate hears of success from
        // onNext, and failures go to showError.
        if (!isError) {

            // The work runs on the io scheduler and the callbacks on the main thread, so they can
            // touch views.
            ApiConnectionHelper.updateProfile(name, surname, mGender, genderDescription)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable error) {

                            showError(error, null);

                        }

                        @Override
                        public void onNext(String response) {

                            if (mDelegate != null) {

                                mDelegate.onProfileEditSuccess();

                            }

                        }
                    });

        } else {

            showError(getString(R.string.warning), errorMessage);

        }


    }

    /**
     * Revalidation called from the text watcher. It marks an empty name or surname when showError
     * is true, and clears the name mark once the name has text.
     */
    private void checkData(boolean showError) {

        String name, surname;

        name = mProfileNameEditText.getText().toString();

        surname = mProfileSurnameEditText.getText().toString();

        if (TextUtils.isEmpty(name)) {

            if (showError) {

                mProfileNameEditText.setError();

            }

        } else {

            mProfileNameEditText.hideError();

        }

        if (TextUtils.isEmpty(surname)) {

            if (showError) {

                mProfileSurnameEditText.setError();

            }

        }


    }

    /**
     * Fetches the gender list as JSON, parses it into Items and emits it on mGendersObservable; a
     * failure is logged and shown as an error.
     */
    private void loadGenders() {


        ApiConnectionHelper.getUserGenders()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable error) {

                        error.printStackTrace();

                        showError(error, null);

                    }

                    @Override
                    public void onNext(String response) {

                        Gson gson = new Gson();

                        // The anonymous TypeToken subclass keeps the generic type List<Item>, so
                        // Gson builds Item objects instead of generic maps.
                        List<Item> items = gson.fromJson(response, new TypeToken<List<Item>>() {
                        }.getType());

                        mGendersObservable.onNext(items);
                    }
                });

    }

    /**
     * When a user is logged in, binds the views, wires the listeners and adapter, and requests the
     * profile; otherwise it navigates to the signup selection for the Profile section with an
     * empty Bundle.
     */
    @Override
    public void loadContent(Bundle savedInstanceState) {


        if (UserHelper.getInstance().isUserLogged()) {

            // The gender request starts before the view fields are assigned, but its result comes
            // back through the main-thread scheduler.
            loadGenders();

            mProfileImageView = viewDataBinding.profileImageView;

            mProfileNameTextView = viewDataBinding.nameTextView;

            mProfileSurnameTextView = viewDataBinding.surnameTextView;

            mProfileEmailTextView = viewDataBinding.emailTextView;

            mProfileNameEditText = viewDataBinding.nameEditText;

            mProfileSurnameEditText = viewDataBinding.surnameEditText;

            mProfileEmailEditText = viewDataBinding.emailEditText;

            mProfileGenderSpinner = viewDataBinding.genderSpinner;

            mGenderDescriptionEditText = viewDataBinding.genderDescriptionEditText;

            mLoadImageProgressBar = viewDataBinding.loadImageProgressBar;

            // Only onTextChanged does work: each change re-runs checkData(true) on the field it is
            // attached to.
            mTextWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    checkData(true);

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            };

            CompoundButton.OnCheckedChangeListener listener = (buttonView, isChecked) -> {

                checkData(true);

            };

            // Each editable field passes its focus state to changeFocusTextView along with its
            // matching label TextView.
            mProfileNameEditText.setOnFocusChange(focus -> changeFocusTextView(mProfileNameTextView, focus));

            mProfileSurnameEditText.setOnFocusChange(focus -> changeFocusTextView(mProfileSurnameTextView, focus));

            mProfileEmailEditText.setOnFocusChange(focus -> changeFocusTextView(mProfileEmailTextView, focus));


            // The progress drawable is looked up by resource name through ThemeHelper, and the bar
            // stays hidden until an upload starts.
            mLoadImageProgressBar.setProgressDrawable(ThemeHelper.getThemeResource(getContext(), "loading_image_progress_bar"));

            mLoadImageProgressBar.setVisibility(View.GONE);

            mProfileImageView.setOnClickListener(view-> {

                mDelegate.onChooseImageClicked();

            });

            // Surname defaults to Next and the description to Done; showFreeGenderIfNeeded changes
            // the surname action later, depending on whether the description is shown.
            mProfileSurnameEditText.setImeOptions(EditorInfo.IME_ACTION_NEXT);

            mGenderDescriptionEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);

            mProfileGenderSpinner.setAdapter(mGendersAdapter);

            // Maps the chosen position to the item name in mGenders; positions line up because the
            // adapter shows that same list.
            mProfileGenderSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    mGender = mGenders.get(position).getName();

                    showFreeGenderIfNeeded();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                    mGender = null;

                }
            });

            // Parses the profile into a Customer, stores it in UserHelper, shows its picture and
            // fills the fields and gender.
            ApiConnectionHelper.getProfile()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                            showError(e, null);

                        }

                        @Override
                        public void onNext(String response) {

                            final Gson gson = new Gson();

                            final Customer customer = gson.fromJson(response, Customer.class);


                            UserHelper.getInstance().setUser(customer);

                            // With a picture, it is loaded with the memory cache skipped, a
                            // placeholder and a circle crop. If building the request throws, the
                            // original picture URL is tried with the same options.
                            if (customer.getPicture() != null) {

                                try {


                                    Glide.with(baseActivity).setDefaultRequestOptions(new RequestOptions()
                                            .skipMemoryCache(true).placeholder(R.drawable.bkg_photo_profile))
                                            .load(customer.getPicture())
                                            .apply(RequestOptions.circleCropTransform())
                                            .into(mProfileImageView);


                                } catch (Exception e) {

                                    Glide.with(baseActivity).setDefaultRequestOptions(new RequestOptions()
                                            .skipMemoryCache(true).placeholder(R.drawable.bkg_photo_profile))
                                            .load(customer.getOriginalPicture())
                                            .apply(RequestOptions.circleCropTransform())
                                            .into(mProfileImageView);


                                }


                            } else {

                                // Without a picture, the placeholder drawable is shown with the
                                // same circle crop.
                                Glide.with(baseActivity).load(R.drawable.bkg_photo_profile)
                                        .apply(RequestOptions.circleCropTransform())
                                        .into(mProfileImageView);

                            }


                            mProfileNameEditText.setText(customer.getName());

                            mProfileSurnameEditText.setText(customer.getSurname());

                            mProfileEmailEditText.setText(customer.getEmail());

                            mGenderDescriptionEditText.setText(customer.getSexDescription());

                            // mGender is stored even when the list has not arrived yet, so the
                            // gender-list subscriber can reselect it by name later.
                            if (customer.getGender() != null) {

                                mProfileGenderSpinner.setSelection(getGenderIndex(customer.getGender()));

                                mGender = customer.getGender();

                                showFreeGenderIfNeeded();

                            }

                        }
                    });


        } else {


            getNavigationDelegate().goTo(NavigationItemFactory.createSignupSelection(Constants.Section.Profile, new Bundle()));


        }

    }

    /**
     * Must only be called once mGender is set, because it calls equalsIgnoreCase on it. For
     * "Prefer To Self Describe" the flag is true: the description is shown and the surname's
     * action becomes Next. Any other value sets Done and clears the description text.
     */
    private void showFreeGenderIfNeeded() {

        mIsFreeGender = mGender.equalsIgnoreCase("prefer to self describe");


        viewDataBinding.setShowGenderDescription(mIsFreeGender);

        if (!mIsFreeGender)
            mProfileSurnameEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        else
            mProfileSurnameEditText.setImeOptions(EditorInfo.IME_ACTION_NEXT);


        if (!mIsFreeGender)
            mGenderDescriptionEditText.setText(null);
    }

    /**
     * Asks the server for a signed upload URL and a storage path for the image type and extension.
     * It then records the path on the cached user, uploads the bytes, and registers the path when
     * the upload succeeds.
     */
    public void uploadImage(byte[] rawData, String imageType, String extension) {

        ApiConnectionHelper.getProfilePictureUrl(imageType, extension)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable error) {

                        error.printStackTrace();

                        showError(error, null);

                    }

                    @Override
                    public void onNext(String response) {

                        Log.d("IMAGE URL", response);

                        final Gson gson = new Gson();

                        final JsonObject json = gson.fromJson(response, JsonObject.class);

                        // The response must be a JSON object with string members "signedRequest"
                        // and "path".
                        String signedUrl = json.get("signedRequest").getAsString();

                        final String path = json.get("path").getAsString();

                        final Customer user = UserHelper.getInstance().getUser();

                        // The cached user gets the new path before the upload finishes, so
                        // storeProfileImage's reload reads this path from UserHelper.
                        user.setPicture(path);

                        UserHelper.getInstance().setUser(user);

                        performUpload(signedUrl, extension, rawData, () -> {

                            storeProfileImage(path);

                        });


                    }
                });

    }

    /**
     * Registers the uploaded path with the server. On success it notifies the delegate, clears
     * Glide's caches, then reloads the picture and hides the progress bar. On failure it only
     * hides the bar and shows the error.
     */
    private void storeProfileImage(String path) {


        ApiConnectionHelper.updateProfilePicture(path)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable error) {

                        mLoadImageProgressBar.setVisibility(View.GONE);

                        showError(error, null);

                    }

                    @Override
                    public void onNext(String response) {

                        Log.d("IMAGE STORES", response);

                        Customer user = UserHelper.getInstance().getUser();

                        mDelegate.onProfileImageUploadSuccess();

                        if (user.getPicture() != null) {

                            try {

                                // clearCache runs its callback on a background thread, so the
                                // reload is posted to the main looper. The activity is checked
                                // first because it may have finished while the disk cache was
                                // cleared.
                                clearCache(() -> {

                                    new Handler(Looper.getMainLooper()).post(() -> {

                                        if (!baseActivity.isFinishing() && !baseActivity.isDestroyed()) {

                                            Glide.with(baseActivity).setDefaultRequestOptions(new RequestOptions()
                                                    .skipMemoryCache(true).placeholder(R.drawable.bkg_photo_profile))
                                                    .load(user.getPicture())
                                                    .apply(RequestOptions.circleCropTransform())
                                                    .into(mProfileImageView);

                                        }

                                    });

                                });

                            } catch (Exception e) {

                                // If starting the cache clear throws, the original picture URL is
                                // loaded at once, still only when the activity is alive.
                                if (!baseActivity.isFinishing() && !baseActivity.isDestroyed()) {
                                    Glide.with(baseActivity).setDefaultRequestOptions(new RequestOptions()
                                            .skipMemoryCache(true).placeholder(R.drawable.bkg_photo_profile))
                                            .load(user.getOriginalPicture())
                                            .apply(RequestOptions.circleCropTransform())
                                            .into(mProfileImageView);

                                }

                            }


                        } else {

                            if (!baseActivity.isFinishing() && !baseActivity.isDestroyed())
                                Glide.with(baseActivity).load(R.drawable.bkg_photo_profile)
                                        .apply(RequestOptions.circleCropTransform())
                                        .into(mProfileImageView);

                        }

                        // The bar is hidden as soon as the response is handled, while the posted
                        // reload may still be pending.
                        mLoadImageProgressBar.setVisibility(View.GONE);


                    }
                });

    }

    /**
     * Linear search for an exact name match; returns -1 for an empty list or no match. For names
     * [Male, Female, prefer to self describe], "Female" gives 1.
     */
    private int getGenderIndex(String gender) {

        int res = -1;

        if (mGenders != null && (!mGenders.isEmpty())) {

            for (int i = 0; i < mGenders.size(); i++) {

                if (mGenders.get(i).getName().contentEquals(gender)) {

                    return i;

                }

            }

        }

        return res;

    }

    /**
     * Clears Glide's memory cache on the calling thread. The disk cache is cleared on a new
     * thread, and the callback runs on that thread once clearing is done.
     */
    private void clearCache(Runnable callback) {

        Glide.get(getContext()).clearMemory();

        // Disk cache must be cleared off the main thread
        (new Thread(() -> {

            Glide.get(getContext()).clearDiskCache();

            if (callback != null) callback.run();

        })).start();


    }


    /**
     * Shows the bar in determinate mode at 0, then uploads the bytes to the signed URL while
     * reporting progress.
     */
    private void performUpload(String signedUrl, String extension, byte[] rawData, Runnable callback) {

        ProgressListener progressListener = new ProgressListener() {
            @Override
            public void onProgressChanged(long numBytes, long totalBytes, float percent, float speed) {

                Log.d("UPLOAD PERCENT", String.valueOf(percent));

                // The listener's fraction is scaled to the bar's range, so a percent of 0.42
                // becomes 42.
                mLoadImageProgressBar.setProgress((int) (percent * 100));

            }
        };

        mLoadImageProgressBar.setVisibility(View.VISIBLE);

        mLoadImageProgressBar.setIndeterminate(false);

        mLoadImageProgressBar.setProgress(0);

        ApiConnectionHelper.uploadProfileImage(signedUrl, extension, rawData, progressListener)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable error) {

                        // A failed upload hides the bar, and the callback never runs, so the path
                        // is not registered.
                        mLoadImageProgressBar.setVisibility(View.GONE);

                        error.printStackTrace();

                        showError(error, null);

                    }

                    @Override
                    public void onNext(String response) {

                        Log.d("UPLOAD", response);


                        // Runs on the main thread after the upload response; the bar stays visible
                        // until storeProfileImage finishes.
                        if (callback != null) callback.run();


                    }
                });

    }

    @Override
    protected int getContentView() {
        // Layout inflated for this fragment's binding.
        return R.layout.fragment_profile_edit;
    }

}
