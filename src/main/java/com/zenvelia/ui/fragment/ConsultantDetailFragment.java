/*
 * Shows one consultant's profile in a dialog: picture, availability icon, name, job role, two
 * ratings, and chat and call buttons that hand the consultant and brand id to the host's
 * CallActionDelegate. onCreateDialog reads the arguments written by newInstance, onCreateView sets
 * the layout into the dialog and looks up its views, and then, through onElementInitialized,
 * loadContent fills them and slides the card up. Closing by back press, tapping outside the card,
 * swiping down, or the consultant becoming unavailable goes to the host's
 * IConsultantProfileDelegate. updateConsultant refreshes the availability display from a JSON
 * consultant record.
 */
package com.zenvelia.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zenvelia.R;
import com.zenvelia.databinding.FragmentConsultantDetailBinding;
import com.zenvelia.interfaces.CallActionDelegate;
import com.zenvelia.interfaces.IConsultantProfileDelegate;
import com.zenvelia.interfaces.ISpinnerDelegate;
import com.zenvelia.models.Consultant;
import com.zenvelia.navigation.INavigationDelegate;
import com.zenvelia.navigation.INavigationElement;
import com.zenvelia.navigation.INavigationElementListener;
import com.zenvelia.ui.CustomGestureDetector;
import com.zenvelia.ui.view.AdviceRatingView;
import com.zenvelia.ui.view.TechRatingView;

import java.util.Objects;

public class ConsultantDetailFragment extends DialogFragment implements INavigationElement, ISpinnerDelegate {
    protected static final String ARGS_CONSULTANT = "consultant";
    protected static final String ARGS_IS_FREE = "isFree";
    protected static final String ARGS_BRAND = "brand";
    private boolean isInitialized;
    private CallActionDelegate callActionDelegate;
    private FragmentConsultantDetailBinding viewDataBinding;
    private Dialog mDialog;
    private CustomGestureDetector mGestureDetector;
    private IConsultantProfileDelegate delegate;
    /**
     * Stops repeated swipe-downs from calling hideConsultantProfile more than once; it is never
     * reset.
     */
    private boolean hideInProgress;
    private LinearLayout mConsultantProfileDetailFragmentContainer;
    private ConstraintLayout mConsultantProfileDetailFragment;
    private ImageView mConsultantProfileImageView;
    private ImageView mConsultantStateImageView;
    private TextView mConsultantNameTextView;
    private TextView mConsultantDescriptionTextView;
    private TextView mConsultantSkillTextView;
    private AdviceRatingView mConsultantAdviceQualityRatingView;
    private TechRatingView mConsultantTechnicalPreparationRatingView;
    private ImageButton mConsultantChatImageButton;
    private ImageButton mConsultantCallImageButton;
    private View mChatDisabledView;
    private View mCallDisabledView;
    private View mSpinner;
    private Consultant mConsultant;
    /**
     * False shows the coin icon, and the value is passed to prepareForStartCall.
     */
    private boolean mIsFree;
    private int mIdBrand;

    /**
     * The argument keys written here are the ones onCreateDialog reads back.
     */
    public static ConsultantDetailFragment newInstance(Consultant consultant, int idBrand, boolean isFree) {
        ConsultantDetailFragment fragment = new ConsultantDetailFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARGS_IS_FREE, isFree);
        args.putParcelable(ARGS_CONSULTANT, consultant);
        args.putInt(ARGS_BRAND, idBrand);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // setStyle has to be called before the dialog is created for the style and theme to apply.
        setStyle(STYLE_NO_TITLE, R.style.AppDialogTheme);

        Dialog dialog = getDialog();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && dialog != null) {
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            dialog.getWindow().setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        }

        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Back press asks the delegate to hide the profile instead of dismissing the dialog, so
        // with no delegate back does nothing.
        Dialog dialog = new Dialog(getActivity(),
                getTheme()) {
            @Override
            public void onBackPressed() {
                // Back button pressed
                if (delegate != null) {
                    delegate.hideConsultantProfile();
                }
            }
        };
        // The arguments are read here, before onCreateView, so setupView can already use mIsFree.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mConsultant = bundle.getParcelable(ARGS_CONSULTANT);
            mIsFree = bundle.getBoolean(ARGS_IS_FREE);
            mIdBrand = bundle.getInt(ARGS_BRAND);
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        viewDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_consultant_detail, null, false);
        // The binding root becomes the dialog's content, which is why setupView finds views
        // through the dialog.
        getDialog().setContentView(viewDataBinding.getRoot());
        mDialog = getDialog();
        setupView();
        // The flag is set first so that onElementInitialized calls loadContent right away; the
        // listener argument is unused.
        isInitialized = true;
        onElementInitialized(null);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof IConsultantProfileDelegate) {
            delegate = (IConsultantProfileDelegate) context;
        }

        if (context instanceof CallActionDelegate) {
            callActionDelegate = (CallActionDelegate) context;
        }
    }

    @CallSuper
    @Override
    public void onResume() {
        super.onResume();
        // Already true once onCreateView has run.
        if (!isInitialized) {
            isInitialized = true;
        }
    }

    public void hide() {
        if (delegate != null) {
            delegate.hideConsultantProfile();
        }
    }

    private void setupView() {
        // Every id must exist in fragment_consultant_detail, since the views are used later
        // without null checks.
        this.mConsultantProfileDetailFragmentContainer = this.mDialog.findViewById(R.id.consultant_profile_detail_fragment_container);
        this.mConsultantProfileDetailFragment = this.mDialog.findViewById(R.id.consultant_profile_detail_fragment);
        this.mConsultantProfileImageView = this.mDialog.findViewById(R.id.consultant_profile_image_view);
        this.mConsultantStateImageView = this.mDialog.findViewById(R.id.consultant_state_image_view);
        this.mConsultantNameTextView = this.mDialog.findViewById(R.id.consultant_name_text_view);
        this.mConsultantDescriptionTextView = this.mDialog.findViewById(R.id.consultant_description_text_view);
        this.mConsultantSkillTextView = this.mDialog.findViewById(R.id.consultant_primary_skill_text_view);
        this.mConsultantAdviceQualityRatingView = this.mDialog.findViewById(R.id.advice_quality_rating_view);
        this.mConsultantTechnicalPreparationRatingView = this.mDialog.findViewById(R.id.technical_preparation_rating_view);
        this.mConsultantChatImageButton = this.mDialog.findViewById(R.id.chat_image_button);
        this.mConsultantCallImageButton = this.mDialog.findViewById(R.id.call_image_button);
        this.mChatDisabledView = this.mDialog.findViewById(R.id.chat_disabled_view);
        this.mCallDisabledView = this.mDialog.findViewById(R.id.call_disabled_view);
        this.mSpinner = this.mDialog.findViewById(R.id.spinner);
        // Tapping the area around the card hides the profile.
        this.mConsultantProfileDetailFragmentContainer.setOnClickListener(v -> hide());
        // Consumes clicks so they don't reach the container, which hides the profile
        this.mConsultantProfileDetailFragment.setOnClickListener(v -> {

        });
        ImageView mCoinImageView = this.mDialog.findViewById(R.id.coin_image_view);
        // The coin icon is hidden for free consultations.
        mCoinImageView.setVisibility(this.mIsFree ? View.GONE : View.VISIBLE);
    }

    @Override
    public void loadContent(Bundle savedInstanceState) {
        // Without a consultant in the arguments, none of the views are filled.
        if (this.mConsultant != null) {
            try {
                // A picture loads with the big-avatar placeholder shown meanwhile; with no picture
                // the placeholder itself is shown. Both are circle-cropped, and any exception is
                // logged so the rest of the card still fills.
                if (this.mConsultant.getPicture() != null) {
                    Glide.with(this)
                            .setDefaultRequestOptions(
                                    new RequestOptions()
                                            .placeholder(R.drawable.bkg_big_avatar))
                            .load(this.mConsultant.getPicture())
                            .apply(RequestOptions.circleCropTransform())
                            .into(this.mConsultantProfileImageView);
                } else {
                    Glide.with(this)
                            .load(R.drawable.bkg_big_avatar)
                            .apply(RequestOptions.circleCropTransform())
                            .into(this.mConsultantProfileImageView);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            boolean isReady = this.mConsultant.isAvailable();
            boolean isBusy = this.mConsultant.isBusy();
            // Ready only when available and not busy: available with busy set gives the
            // not-available icon and visible disabled overlays.
            isReady = isReady && !isBusy;

            // A swipe down on the card asks the delegate to hide the profile, once.
            this.mGestureDetector = new CustomGestureDetector(getContext()) {
                @Override
                public void onSwipeDown() {
                    if (!hideInProgress) {
                        hideInProgress = true;
                        delegate.hideConsultantProfile();
                    }
                }

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // The touch is consumed only when the gesture detector handles it.
                    return gestureDetector.onTouchEvent(event);
                }
            };
            Animation animSlide = AnimationUtils.loadAnimation(getContext(),
                    R.anim.slide_up);
            this.mConsultantProfileDetailFragment.startAnimation(animSlide);
            // Touch handling is attached to the card, not to the container, so swipes outside the
            // card are not tracked.
            this.mConsultantProfileDetailFragment.setOnTouchListener(this.mGestureDetector);

            this.mConsultantStateImageView.setImageDrawable(ContextCompat.getDrawable(
                    getActivity(),
                    isReady ? R.drawable.icn_small_available : R.drawable.icn_small_not_available));
            // The overlays over the call and chat buttons are shown when the consultant is not
            // ready.
            this.mCallDisabledView.setVisibility(isReady ? View.GONE : View.VISIBLE);
            this.mChatDisabledView.setVisibility(isReady ? View.GONE : View.VISIBLE);
            this.mConsultantNameTextView.setText(this.mConsultant.getFullName());
            this.mConsultantSkillTextView.setText(this.mConsultant.getJobRole());
            this.mConsultantAdviceQualityRatingView.setRate(this.mConsultant.getReputationQuality());
            this.mConsultantTechnicalPreparationRatingView.setRate(this.mConsultant.getReputationTechnical());
            // Chat and call taps do nothing without a CallActionDelegate; the call also passes the
            // free flag.
            this.mConsultantChatImageButton.setOnClickListener(v -> {
                if (this.callActionDelegate != null) {
                    this.callActionDelegate.startChat(this.mConsultant, this.mIdBrand);
                }
            });
            this.mConsultantCallImageButton.setOnClickListener(v -> {
                if (this.callActionDelegate != null) {
                    this.callActionDelegate.prepareForStartCall(this.mConsultant, this.mIdBrand, this.mIsFree);
                }
            });
        }
    }

    /**
     * Updates are ignored when no consultant is shown or the ids differ. An available consultant
     * gets the icon and overlays from the busy flag, for example busy gives the not-available icon
     * and visible overlays; an unavailable one makes the delegate hide the profile and both
     * actions are disabled.
     */
    public void updateConsultant(JsonObject jsonConsultant) {
        Consultant c = new Gson().fromJson(jsonConsultant, Consultant.class);
        if (this.mConsultant != null && this.mConsultant.getId().contentEquals(c.getId())) {
            if (c.isAvailable()) {
                boolean isOnline = !c.isBusy();
                // This view is non-null only after setupView has run.
                if (this.mConsultantProfileImageView != null) {
                    try {
                        // requireNonNull turns a detached activity into a NullPointerException,
                        // which is caught below so only the icon update is skipped.
                        this.mConsultantStateImageView.setImageDrawable(isOnline ? ContextCompat.getDrawable(Objects.requireNonNull(getActivity()),
                                R.drawable.icn_small_available) : ContextCompat.getDrawable(Objects.requireNonNull(getActivity()),
                                R.drawable.icn_small_not_available));
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }
                if (isOnline) {
                    this.mCallDisabledView.setVisibility(View.GONE);
                    this.mChatDisabledView.setVisibility(View.GONE);
                } else {
                    this.mCallDisabledView.setVisibility(View.VISIBLE);
                    this.mChatDisabledView.setVisibility(View.VISIBLE);
                }
            } else {
                if (this.delegate != null) {
                    this.delegate.hideConsultantProfile();
                }
                this.mCallDisabledView.setVisibility(View.VISIBLE);
                this.mChatDisabledView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Plays slide_down on the card without dismissing anything; it does nothing before the views
     * exist or when detached.
     */
    public void startHideAnimation() {
        Context context = getContext();
        if (this.mConsultantProfileDetailFragment != null && context != null) {
            Animation outAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_down);
            this.mConsultantProfileDetailFragment.startAnimation(outAnimation);
        }
    }

    @Override
    public boolean isInitialized() {
        return this.isInitialized;
    }

    /**
     * The listener is ignored; each call after initialization refills the views through
     * loadContent.
     */
    @Override
    public void onElementInitialized(INavigationElementListener listener) {
        if (this.isInitialized()) {
            this.loadContent(null);
        }
    }

    @Override
    public void showSpinner() {
        if (this.mSpinner != null) {
            this.mSpinner.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideSpinner() {
        if (this.mSpinner != null) {
            this.mSpinner.setVisibility(View.GONE);
        }
    }

    /**
     * This dialog provides no navigation delegate.
     */
    @Override
    public INavigationDelegate getNavigationDelegate() {
        return null;
    }
}
