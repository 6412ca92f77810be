package com.zenvelia.ui.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.joanfuentes.hintcase.HintCase;
import com.zenvelia.Constants;
import com.zenvelia.ZenveLiaApplication;
import com.zenvelia.R;
import com.zenvelia.databinding.FragmentConsultantListBinding;
import com.zenvelia.helpers.ApiConnectionHelper;
import com.zenvelia.helpers.ConfigurationHelper;
import com.zenvelia.helpers.DeviceHelper;
import com.zenvelia.helpers.PreferenceHelper;
import com.zenvelia.helpers.ThemeHelper;
import com.zenvelia.helpers.UserHelper;
import com.zenvelia.interfaces.CallActionDelegate;
import com.zenvelia.interfaces.IConsultantProfileDelegate;
import com.zenvelia.interfaces.IHomeBrandDelegate;
import com.zenvelia.managers.LocationManager;
import com.zenvelia.managers.PubNubManager;
import com.zenvelia.models.Brand;
import com.zenvelia.models.Consultant;
import com.zenvelia.models.Market;
import com.zenvelia.models.State;
import com.zenvelia.models.User;
import com.zenvelia.navigation.INavigationElement;
import com.zenvelia.recyclerview.ConsultantItem;
import com.zenvelia.recyclerview.ConsultantRecyclerViewAdapter;
import com.zenvelia.recyclerview.HomeBrandRecyclerViewAdapter;
import com.zenvelia.recyclerview.ListItem;
import com.zenvelia.ui.activities.BaseActivity;
import com.zenvelia.ui.activities.FilterConsultantActivity;
import com.zenvelia.ui.activities.MainActivity;
import com.zenvelia.ui.activities.SelectBrandsActivity;
import com.zenvelia.ui.activities.SignupSelectionActivity;
import com.zenvelia.ui.dialog.BrandSelectionDialogFragment;
import com.skydoves.balloon.ArrowOrientation;
import com.skydoves.balloon.OnBalloonDismissListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.stream.Collectors;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ConsultantListFragment extends BaseFragment<FragmentConsultantListBinding> implements INavigationElement, SharedPreferences.OnSharedPreferenceChangeListener, IHomeBrandDelegate {

  //region properties
  private RecyclerView mConsultantRecyclerView;
  private ImageView mMbwSplashImageView;
  private ConsultantRecyclerViewAdapter mConsultantRecyclerViewAdapter;
  private HashMap<String, ArrayList<Consultant>> mStateConsultants;
  private ArrayList<State> mStates;
  private ArrayList<Consultant> mFilteredConsultantList;
  private ArrayList<ListItem> mConsultantListItemList;
  private String mRatingFilter;
  private String mSkillFilter;
  private View mEmptyView;
  private TextView mEmptyViewTitle;
  private TextView mEmptyViewSubtitle;
  private ArrayList<Consultant> mConsultantList;
  private boolean isInListening = false;
  private boolean firstLoad = true;
  private Location mLastLocation = null;
  private String mPreviousSkillFilter;
  private String mPreviousRatingFilter;
  private RecyclerView mBrandsRecyclerView;
  private ArrayList<Brand> mBrandsList;
  private HomeBrandRecyclerViewAdapter mHomeBrandRecyclerViewAdapter;
  private boolean mIsLoggedIn = false;
  private ListenerRegistration mChatsRegistration;
  private ArrayList<ListenerRegistration> mMessageRegistrations = new ArrayList<>();
  private boolean mTooltipsVisible = false;
  private boolean mHasAlreadySelectedBrands = false;
  private int mSelectedMarket = 0;
  private Subscriber mUpdateLocationSubscriber = new Subscriber<Location>() {
    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(Location location) {
      Log.d("LocationManager", "NEW LOCATION");
      Log.d("CHECK-CONSULTANTS", "NEW LOCATION");
      //let's filter only by big movements
      if (mLastLocation == null || mLastLocation.distanceTo(location) > 1000 ) {
        if (firstLoad) {
          getConsultants(true);
        } else {
          getConsultantsNoAnimation();
        }
      }
      mLastLocation = location;
    }
  };
  private boolean mHasStartedCall;
  Brand mSelectedBrand;
  private boolean mIsFree;
  private IConsultantProfileDelegate consultantProfileDelegate;
  private HintCase mHint = null;
  private int mBalloonCounter = 0;
  private OnBalloonDismissListener onBalloonDismissListener = () -> {
    if (mHint != null) {
      mHint.hide();
    }

    showNextBalloon();
  };
  //endregion

  //region lifecycle
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
    prefs.registerOnSharedPreferenceChangeListener(this);
  }

  public void scrollToTop() {
    mConsultantRecyclerView.smoothScrollToPosition(0);
  }
  //endregion

  //region chat listening
  private void setupChatsListening() {
    UserHelper.getInstance().signInToFirebase(getContext())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(authResult -> {
          if (authResult != null && authResult.getUser() != null) {
            startListeningForUnreadedChats();
          }
        }, throwable -> {
          if (throwable != null && throwable.getMessage() != null) {
            Log.d("FIREBASE ERROR", throwable.getMessage());
          }
        });
  }

  private void startListeningForUnreadedChats() {
    User user = UserHelper.getInstance().getUser();

    if (user == null) {
      return;
    }

    stopListeningForUnreadedChats();

    mChatsRegistration = FirebaseFirestore.getInstance()
        .collection("chats")
        .whereEqualTo("user", user.getId())
        .whereEqualTo("status", Constants.ChatStatus.Open.getValue())
        .addSnapshotListener((snapshot, e) -> {
      if (e != null) {
        return;
      }

      if (snapshot == null) {
        return;
      }

      retrieveUnreadedMessages(snapshot);
    });
  }

  private synchronized void retrieveUnreadedMessages(QuerySnapshot snapshot) {
    removeMessageRegistrations();

    Iterator<DocumentSnapshot> it = snapshot.iterator();

    while(it.hasNext()) {
      DocumentSnapshot doc = it.next();

      if (doc.exists()) {
        mMessageRegistrations.add(doc.getReference().collection("messages")
            .whereEqualTo("type", Constants.MessageType.ConsultantMessage.getValue())
            .whereEqualTo("status", Constants.MessageStatus.Sent.getValue())
            .addSnapshotListener((messageSnapshot, error) -> {
              if (error != null) {
                return;
              }

              if (messageSnapshot == null) {
                return;
              }

              if (mSelectedBrand == null) {
                return;
              }

              String consultantId = doc.getString("consultant");

              if (TextUtils.isEmpty(consultantId)) {
                return;
              }

              int userBrandId = mSelectedBrand.getId();
              int brandId = -1;

              if (doc.get("brand") != null && doc.get("brand") instanceof Number) {
                Number i = (Number)doc.get("brand");
                brandId = i.intValue();
              }

              int consultantItemIndex = findConsultantItemIndex(consultantId);

              if (consultantItemIndex > -1 && brandId == userBrandId) {
                ConsultantItem consultantItem = (ConsultantItem)mConsultantListItemList.get(consultantItemIndex);

                if (consultantItem == null) {
                  return;
                }

                boolean areMessagesUnreaded = !messageSnapshot.isEmpty();

                if (consultantItem.getHasUnreadedChatMessage() != areMessagesUnreaded) {
                  consultantItem.setHasUnreadedChatMessage(areMessagesUnreaded);

                  mConsultantListItemList.set(consultantItemIndex, consultantItem);

                  mConsultantRecyclerViewAdapter.notifyItemChanged(consultantItemIndex);

                  if (areMessagesUnreaded && isFragmentVisible()) {
                    startSound(R.raw.chat_beet, false);
                  }
                }
              }

              Log.d("CALL LISTENER", doc.getId());
            }));
      }
    }
  }

  private void removeMessageRegistrations() {
    for (ListenerRegistration registration : mMessageRegistrations) {
      registration.remove();
    }

    mMessageRegistrations.clear();
  }

  private synchronized void stopListeningForUnreadedChats() {
    removeMessageRegistrations();

    if (mChatsRegistration != null) {
      mChatsRegistration.remove();

      mChatsRegistration = null;
    }
  }
  //endregion

  //region view methods
  private void animateToBottom(Animation.AnimationListener callback) {
    //move down
    TranslateAnimation move = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f,
        Animation.RELATIVE_TO_PARENT, 0.0f,
        Animation.RELATIVE_TO_SELF, 0.0f,
        Animation.RELATIVE_TO_SELF, 1f);
    move.setDuration(400);
    move.setInterpolator(new AccelerateDecelerateInterpolator());


    move.setFillAfter(true);

    //scale to small
    ScaleAnimation anim = new ScaleAnimation(1f, 0.4f, 1f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1f);
    anim.setDuration(400);
    anim.setInterpolator(new AccelerateDecelerateInterpolator());
    anim.setFillAfter(true);

    //move and scale together
    AnimationSet set =new AnimationSet(true);
    set.setFillAfter(true);
    set.addAnimation(move);
    set.addAnimation(anim);
    set.setAnimationListener(callback);

    viewDataBinding.consultantRecyclerView.startAnimation(set);
  }

  private void animateToTop(boolean hasDelay, Animation.AnimationListener callback) {
    long delay = 100;
    if (hasDelay) {
      delay = 300;
    }

    //slide in
    TranslateAnimation move = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f,
        Animation.RELATIVE_TO_PARENT, 0f,
        Animation.RELATIVE_TO_SELF, 1f,
        Animation.RELATIVE_TO_SELF, 0f);
    move.setDuration(400);
    move.setStartOffset(delay);
    move.setInterpolator(new AccelerateDecelerateInterpolator());

    move.setFillAfter(true);

    viewDataBinding.consultantRecyclerView.startAnimation(move);

    //scale to normal
    ScaleAnimation anim = new ScaleAnimation(0.6f, 1f, 1f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
    anim.setDuration(400);
    anim.setStartOffset(delay);
    anim.setFillAfter(true);

    AnimationSet set =new AnimationSet(true);
    set.setFillAfter(true);
    set.addAnimation(move);
    set.addAnimation(anim);
    set.setAnimationListener(callback);
    set.setStartOffset(delay);

    viewDataBinding.consultantRecyclerView.startAnimation(set);
  }
  //endregion

  //region fragment methods
  @Override
  protected void settingView() {
    super.settingView();
    mStates = new ArrayList<>();
    mStateConsultants = new HashMap<>();
    mFilteredConsultantList = new ArrayList<>();
    mConsultantListItemList = new ArrayList<>();
    mConsultantRecyclerView = viewDataBinding.consultantRecyclerView;
    mMbwSplashImageView = viewDataBinding.mbwSplashImageView;
    mEmptyView = viewDataBinding.consultantEmptyView.rootView;
    mEmptyViewTitle = viewDataBinding.consultantEmptyView.consultantEmptyTitle;
    mEmptyViewSubtitle = viewDataBinding.consultantEmptyView.consultantEmptyMessage;
    viewDataBinding.consultantEmptyView.sendNotificationButton.setVisibility(View.GONE);
    viewDataBinding.consultantEmptyView.sendNotificationButton.setOnClickListener(v -> {
      if (!NotificationManagerCompat.from(getContext()).areNotificationsEnabled()) {
        showConfirm(getString(R.string.warning), getString(R.string.enable_notifications_alert), getString(R.string.settings), () -> {
        }, () -> DeviceHelper.openNotificationSettings(getActivity()));
      } else {
        showSpinner();
        DeviceHelper.getDeviceInfo().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(deviceInfo -> {
              ApiConnectionHelper.brandSuggestion(String.valueOf(mSelectedBrand.getId()), deviceInfo)
                  .subscribeOn(Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                      e.printStackTrace();
                      hideSpinner();
                      showError(e, null);
                    }

                    @Override
                    public void onNext(String result) {
                      Log.d("SIGNUP SUCCESS", result);
                      hideSpinner();
                      JsonObject jsonResponse = new Gson().fromJson(result, JsonObject.class);
                      JsonElement message = jsonResponse.get("message");

                      if (message != null) {
                        String successMessage = message.getAsString();

                        if (successMessage.contentEquals("ok")) {
                          String title = String.format(getString(R.string.brand_empty_alert_msg), mSelectedBrand.getName());
                          showError(getString(R.string.brand_empty_alert_title), title);
                        } else {
                          showError(getString(R.string.warning), successMessage);
                        }
                      } else {
                        showError(new Throwable(), null);
                      }
                    }
                  });
            });
      }
    });

    viewDataBinding.openSelectionBrandButton.setOnClickListener(v -> {
      FragmentManager fragmentManager = getChildFragmentManager();
      BrandSelectionDialogFragment.create().show(fragmentManager, BrandSelectionDialogFragment.class.getCanonicalName());

      FragmentActivity activity = getActivity();

      if (activity != null && activity instanceof BaseActivity) {
        BaseActivity baseActivity = (BaseActivity)activity;
        baseActivity.sendTapAnalitycs(BrandSelectionDialogFragment.class);
      }
    });

    viewDataBinding.brandLogoContainer.setOnClickListener(v -> {
      FragmentManager fragmentManager = getChildFragmentManager();
      BrandSelectionDialogFragment.create().show(fragmentManager, BrandSelectionDialogFragment.class.getCanonicalName());

      FragmentActivity activity = getActivity();

      if (activity != null && activity instanceof BaseActivity) {
        BaseActivity baseActivity = (BaseActivity)activity;
        baseActivity.sendTapAnalitycs(BrandSelectionDialogFragment.class);
      }
    });

    setupBrands();
    firsReload();

    LocationManager.instance().getBusObservable().subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(mUpdateLocationSubscriber);

    LocationManager.instance().requestPermission(getActivity());
  }

  private void unsubscribeUpdateLocation() {
    if (mUpdateLocationSubscriber != null && !mUpdateLocationSubscriber.isUnsubscribed()) {
      mUpdateLocationSubscriber.unsubscribe();
    }
  }

  @Override
  public void onDestroy() {
    unsubscribeUpdateLocation();
    super.onDestroy();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    Log.d("CHECK-CONSULTANTS", "onActivityResult");
  }

  public void openFilters() {
    FilterConsultantActivity.startForResult(this, mRatingFilter, mSkillFilter);
  }

  @Override
  public void loadContent(Bundle args) {
    firstLoad = true;
    if (args != null) {

      if (args.containsKey("loadFromSelection")) {

        mSelectedBrand = null;

        if (UserHelper.getInstance().getBrand() != null) {
          mSelectedBrand = UserHelper.getInstance().getBrand();

          if (mSelectedBrand != null) {
            mIsFree = mSelectedBrand.isFreeConsultant();
            mConsultantRecyclerViewAdapter.setBrand(mSelectedBrand.getId());
            mConsultantRecyclerViewAdapter.setIsFree(mIsFree);
          }

          if (args.containsKey("FIRST_LOAD")) {
            firstLoad = args.getBoolean("FIRST_LOAD");
          }
        }

        if (firstLoad) {
          getConsultants(firstLoad);
        } else {
          reloadBrands();
          reload();
          filterConsultants();

          UserHelper.getInstance().isUserLogged();

          startShowTooltip();
        }

      } else {
        mPreviousSkillFilter = args.getString("previousSkillFilter");
        mPreviousRatingFilter = args.getString("previousRatingFilter");
        mSkillFilter = args.getString("skillFilter");
        mRatingFilter = args.getString("ratingFilter");
        ConfigurationHelper.getInstance().setRatingFilter(mRatingFilter);
        reloadBrands();
        reload();
        filterConsultants();

        if (mIsLoggedIn != UserHelper.getInstance().isUserLogged()) {
          updateFilteredBrands();
        }
      }
    } else {
      getConsultants(true);
    }

    updateHeaderView();
    openFirstTimeBrandSelection();
  }

  private void openFirstTimeBrandSelection() {
    mIsLoggedIn = UserHelper.getInstance().isUserLogged();

    if (mSelectedBrand == null) {
      FragmentManager fragmentManager = getChildFragmentManager();
      BrandSelectionDialogFragment.create().show(fragmentManager, BrandSelectionDialogFragment.class.getCanonicalName());
    }
  }

  private boolean filterChange() {

    boolean skill = false;

    if (mPreviousSkillFilter == null && mSkillFilter != null || (mPreviousSkillFilter != null && mSkillFilter == null)) {
      skill = true;
    } else if (mPreviousSkillFilter != null && mSkillFilter != null && !mPreviousSkillFilter.contentEquals(mSkillFilter)) {
      skill = true;
    }

    boolean rating = false;

    if (mPreviousRatingFilter == null && mRatingFilter != null || (mPreviousRatingFilter != null && mRatingFilter == null)) {
      rating = true;
    } else if (mPreviousRatingFilter != null && mRatingFilter != null && !mPreviousRatingFilter.contentEquals(mRatingFilter)) {
      rating = true;
    }

    return skill || rating;
  }
  //endregion

  //region private methods
  private void setupBrands() {
    mBrandsRecyclerView = viewDataBinding.brandsRecyclerView;

    mBrandsList = UserHelper.getInstance().getFavoriteBrands();
    mIsLoggedIn = UserHelper.getInstance().isUserLogged();

    mHomeBrandRecyclerViewAdapter = new HomeBrandRecyclerViewAdapter(mBrandsList, true, this);
    mBrandsRecyclerView.setAdapter(mHomeBrandRecyclerViewAdapter);

    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
    layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
    mBrandsRecyclerView.setLayoutManager(layoutManager);

    if (UserHelper.getInstance().isEnableStoriesBrands()) {
      viewDataBinding.brandsContainer.setVisibility(View.GONE);
      viewDataBinding.brandSeparator.setVisibility(View.GONE);
      viewDataBinding.brandHeader.setVisibility(View.VISIBLE);
    } else {
      viewDataBinding.brandHeader.setVisibility(View.GONE);
      viewDataBinding.brandsContainer.setVisibility(View.GONE);
      viewDataBinding.brandSeparator.setVisibility(View.GONE);
    }

    if (mBrandsList == null || mBrandsList.isEmpty()) {
      getBrands();
    }
  }

  private void firsReload() {
    Log.d("CHECK-CONSULTANTS", "REload");
    mStates = new ArrayList<>();
    mStateConsultants = new HashMap<>();
    mFilteredConsultantList = new ArrayList<>();
    mConsultantListItemList = new ArrayList<>();

    if (baseActivity instanceof IConsultantProfileDelegate) {
      consultantProfileDelegate = (IConsultantProfileDelegate) baseActivity;
    }

    CallActionDelegate callActionDelegate = null;
    if (baseActivity instanceof CallActionDelegate) {
      callActionDelegate = (CallActionDelegate) baseActivity;
    }

    mConsultantRecyclerViewAdapter = new ConsultantRecyclerViewAdapter(getActivity(), mConsultantListItemList, callActionDelegate, consultantProfileDelegate, mSelectedBrand != null ? mSelectedBrand.getId() : -1, mIsFree);
    mConsultantRecyclerView.setAdapter(mConsultantRecyclerViewAdapter);
    mConsultantRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
  }

  private void reload() {
    Log.d("CHECK-CONSULTANTS", "REload");
    mMbwSplashImageView.setVisibility(View.VISIBLE);
    mStates.clear();
    mStateConsultants.clear();
    mFilteredConsultantList.clear();
    mConsultantListItemList.clear();
  }

  private void updateConsultants(JsonObject jsonObject) {
    Consultant updatedConsultant = new Gson().fromJson(jsonObject, Consultant.class);

    int indexChanged = findConsultantIndexInList(updatedConsultant);

    if (indexChanged > -1) {
      if (!updatedConsultant.isAvailable() || (mSelectedBrand != null && !Arrays.asList(updatedConsultant.getEnableBrandIds()).contains(mSelectedBrand.getId()))) {
        removeConsultant(updatedConsultant, indexChanged);
      } else {
        updateConsultant(updatedConsultant, indexChanged);
      }
    } else if (mSelectedBrand != null && updatedConsultant.isAvailable() && Arrays.asList(updatedConsultant.getEnableBrandIds()).contains(mSelectedBrand.getId())) {
      insertConsultant(updatedConsultant);
    }

    if (mConsultantList == null || mConsultantList.isEmpty()) {
      showEmptyView();
    } else {
      mMbwSplashImageView.setVisibility(View.GONE);
      mEmptyView.setVisibility(View.GONE);
    }
  }

  private void showEmptyView() {
    if (mSelectedBrand != null) {
      mEmptyViewTitle.setText(R.string.consultant_empty_title);
      mEmptyViewSubtitle.setText(R.string.consultant_empty_message);
    } else {
      mEmptyViewTitle.setText("");
      mEmptyViewSubtitle.setText("");
    }

    if (mEmptyView.getVisibility() == View.GONE) {
      mEmptyView.setAlpha(0);
      mEmptyView.setVisibility(View.VISIBLE);

      mEmptyView.animate().alpha(1).setDuration(500).setListener(null);
    }
  }

  @Override
  public void onStart() {
    super.onStart();
  }

  @Override
  public void onResume() {
    super.onResume();

    startListening();

    FragmentActivity activity = getActivity();

    if (activity != null) {
      ZenveLiaApplication app = (ZenveLiaApplication) activity.getApplication();
      Log.d("CHECK-CONSULTANTS", "onResume :" + app.isAppInBackground());
    }
  }

  @Override
  public void onPause() {
    FragmentActivity activity = getActivity();

    if (activity != null) {
      ZenveLiaApplication app = (ZenveLiaApplication) activity.getApplication();
      Log.d("CHECK-CONSULTANTS", "onPause :" + app.isAppInBackground());
    }

    super.onPause();
  }

  @Override
  public void onStop() {
    FragmentActivity activity = getActivity();

    if (activity != null) {
      ZenveLiaApplication app = (ZenveLiaApplication) activity.getApplication();
      Log.d("CHECK-CONSULTANTS", "onStop :" + app.isAppInBackground());
    }

    super.onStop();

    if (mResumeFromBackground) {
      stopListening();
    }
  }

  private void getConsultantsNoAnimation() {
    firstLoad = false;

    Location location = LocationManager.instance().getLocation(baseActivity, true);

    if (location != null) {
      mLastLocation = location;

      if (mSelectedBrand != null) {
        showSpinner();
        reload();

        Log.d("CHECK-CONSULTANTS", "LOAD CONSULTANT NO ANIMATION");
        ApiConnectionHelper.getConsultants(mSelectedBrand.getId())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<String>() {
              @Override
              public void onCompleted() {
                hideSpinner();
              }

              @Override
              public void onError(Throwable e) {
                hideSpinner();
                e.printStackTrace();
                showError(e, null);
              }

              @Override
              public void onNext(String result) {
                Gson gson = new Gson();
                mConsultantList = gson.fromJson(result, new TypeToken<ArrayList<Consultant>>() {
                }.getType());

                filterConsultants();
                if (mConsultantList.isEmpty()) {
                  showEmptyView();
                } else {
                  mEmptyView.setVisibility(View.GONE);
                }
                hideSpinner();
              }
            });
      } else {
        hideSpinner();
      }
    } else {
      hideSpinner();
    }
  }

  private void getConsultants(boolean showMessageAfterLoad) {

    if (mSelectedBrand == null) {
      showEmptyView();
      return;
    }

    boolean hasDelay = firstLoad;

    firstLoad = false;
    mConsultantList = new ArrayList<>();

    Location location = LocationManager.instance().getLocation(baseActivity, true);

    if (location != null) {
      mLastLocation = location;
      showSpinner();

      animateToBottom(new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
          reload();

          Log.d("CHECK-CONSULTANTS", "LOAD CONSULTANT");

          if (mSelectedBrand == null) {
            return;
          }

          ApiConnectionHelper.getConsultants(mSelectedBrand.getId())
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new Subscriber<String>() {
                @Override
                public void onCompleted() {
                  hideSpinner();
                }

                @Override
                public void onError(Throwable e) {
                  hideSpinner();
                  e.printStackTrace();
                  showError(e, null);
                }

                @Override
                public void onNext(String result) {
                  Gson gson = new Gson();
                  mConsultantList = gson.fromJson(result, new TypeToken<ArrayList<Consultant>>() {
                  }.getType());

                  filterConsultants();

                  if (mConsultantList.isEmpty()) {
                    showEmptyView();
                  } else {
                    scrollToTop();
                    mEmptyView.setVisibility(View.GONE);
                  }

                  animateToTop(hasDelay, new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                      Handler h = new Handler();
                      h.postDelayed(() -> {
                        hideSpinner();

                        if (showMessageAfterLoad && !mConsultantList.isEmpty() && mIsFree && mSelectedBrand != null && mSelectedBrand.getShowFreeConsultantMessage()) {
                          String title = String.format(getString(R.string.brand_selection_free_call), mSelectedBrand.getName());
                          showError(getString(R.string.app_name), title);
                        }

                        startShowTooltip();
                      }, 50);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                  });
                }
              });
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
      });
    } else {
      hideSpinner();
    }
  }

  private void getBrands() {
    ApiConnectionHelper.getConsultantBrandsForCountry(LocationManager.instance().getCountryCode())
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
          public void onNext(String s) {
            Gson gson = new Gson();
            ArrayList<Brand> brands = gson.fromJson(s, new TypeToken<ArrayList<Brand>>() {}.getType());
            UserHelper.getInstance().setBrands(brands);
            updateFilteredBrands();
          }
        });
  }

  private int findConsultantStateIndex(Consultant consultant) {
    if (mStateConsultants.containsKey(consultant.getState())) {
      ArrayList<Consultant> consultantList = mStateConsultants.get(consultant.getState());

      if (consultantList == null) {
        return -1;
      }

      for (int i = 0; i < consultantList.size(); i++) {
        if (consultant.getId().contentEquals(consultantList.get(i).getId())) {
          return i;
        }
      }
    }

    return -1;
  }

  private int findConsultantItemIndex(String consultantId) {
    if (TextUtils.isEmpty(consultantId)) {
      return -1;
    }

    for (int i = 0; i < mConsultantListItemList.size(); i++) {
      if (mConsultantListItemList.get(i) instanceof ConsultantItem && consultantId.contentEquals(((ConsultantItem)mConsultantListItemList.get(i)).getId())) {
        return i;
      }
    }

    return -1;
  }

  private int findConsultantItemIndex(Consultant consultant) {
    return findConsultantItemIndex(consultant.getId());
  }

  private int findConsultantIndexInList(Consultant consultant) {
    if (mConsultantList != null) {
      for (int i = 0; i < mConsultantList.size(); i++) {
        if (consultant.getId().contentEquals(mConsultantList.get(i).getId())) {
          return i;
        }
      }
    }

    return -1;
  }

  private int findConsultantIndexInFilteredList(Consultant consultant) {
    if (mFilteredConsultantList != null) {
      for (int i = 0; i < mFilteredConsultantList.size(); i++) {
        if (consultant.getId().contentEquals(mFilteredConsultantList.get(i).getId())) {
          return i;
        }
      }
    }

    return -1;
  }

  private int findStateIndex(String stateName) {
    for (int i = 0; i < mStates.size(); i++) {
      if (mStates.get(i).getName().contentEquals(stateName)) {
        return i;
      }
    }

    return -1;
  }

  private int findNewStateIndex(double distance) {
    for (int i = 0; i < mStates.size(); i++) {
      if (distance < mStates.get(i).getDistance()) {
        return i;
      }
    }

    return mStates.size();
  }

  private float getDistanceFromCurrentLocation(double latitude, double longitude) {
    float[] distances = new float[3];
    Location currentLocation = LocationManager.instance().getLocation(baseActivity, true);
    Location.distanceBetween(currentLocation.getLatitude(), currentLocation.getLongitude(), latitude, longitude, distances);

    return (distances[0] / 1000f);
  }

  private void insertConsultant(Consultant consultant) {
    mConsultantList.add(consultant);
    ConfigurationHelper.getInstance().sortConsultants(mConsultantList);

    if (mFilteredConsultantList != null) {
      mFilteredConsultantList.add(consultant);

      if (mSkillFilter != null) {
        mFilteredConsultantList = filterBySkill(mFilteredConsultantList, mSkillFilter);
      } else {
        mFilteredConsultantList = filter(mFilteredConsultantList);
      }

      ConfigurationHelper.getInstance().sortConsultants(mFilteredConsultantList);

      int position = findConsultantIndexInFilteredList(consultant);
      if (position > -1) {
        if (mConsultantListItemList != null) {
          mConsultantListItemList.add(position, new ConsultantItem(consultant));
        }

        if (mConsultantRecyclerViewAdapter != null) {
          mConsultantRecyclerViewAdapter.notifyItemInserted(position);
        }

        startListeningForUnreadedChats();
      }
    }
  }

  private int addConsultant(Consultant consultant) {
    int index = findConsultantIndexInFilteredList(consultant);

    if (index == -1) {
      mConsultantList.add(consultant);
      ConfigurationHelper.getInstance().sortConsultants(mConsultantList);
      mFilteredConsultantList.add(consultant);
      ConfigurationHelper.getInstance().sortConsultants(mFilteredConsultantList);

      for (int i = 0; i < mFilteredConsultantList.size(); i++) {
        if (mFilteredConsultantList.get(i).getId().equalsIgnoreCase(consultant.getId())) {
          return i;
        }
      }
    }

    return index;
  }

  private int addConsultantWithState(Consultant consultant) {
    int index = 0;
    int indexFilteredList = findConsultantIndexInFilteredList(consultant);
    if (indexFilteredList == -1) {

      int stateIndex = findStateIndex(consultant.getState());
      if (stateIndex == -1) {
        //need to insert a new state sorted by distance
        double distance = getDistanceFromCurrentLocation(consultant.getLatitude(), consultant.getLongitude());
        int newStateIndex = findNewStateIndex(distance);

        State state = new State(consultant.getState(), consultant.getLatitude(), consultant.getLongitude(), distance);
        mStates.add(newStateIndex, state);
      }

      mConsultantList.add(consultant);
      ConfigurationHelper.getInstance().sortConsultants(mConsultantList);
      mFilteredConsultantList.add(consultant);
      ConfigurationHelper.getInstance().sortConsultants(mFilteredConsultantList);
    }

    if (mStateConsultants.containsKey(consultant.getState())) {
      ArrayList<Consultant> consultantList = mStateConsultants.get(consultant.getState());

      for (int i = 0; i < consultantList.size(); i++) {
        if (consultant.getFullName().compareTo(consultantList.get(i).getFullName()) <= 0) {
          //before this entry
          consultantList.add(i, consultant);

          int stateIndex = findStateIndex(consultant.getState());

          for (int j = 0; j < stateIndex; j++) {
            index += mStateConsultants.get(mStates.get(j).getName()).size() + 1;
          }

          index += i + 1;

          break;

        } else if (i == consultantList.size() - 1) {
          //last entry so add it here
          consultantList.add(i + 1, consultant);
          mStateConsultants.put(consultant.getState(), consultantList);

          int stateIndex = findStateIndex(consultant.getState());

          for (int j = 0; j < stateIndex; j++) {
            index += mStateConsultants.get(mStates.get(j).getName()).size() + 1;
          }

          index += i + 1 + 1;

          break;
        }
      }

    } else {
      int stateIndex = findStateIndex(consultant.getState());
      ArrayList<Consultant> consultantList = new ArrayList<>();
      consultantList.add(consultant);
      mStateConsultants.put(consultant.getState(), consultantList);

      for (int j = 0; j < stateIndex; j++) {
        index += mStateConsultants.get(mStates.get(j).getName()).size() + 1;
      }
    }

    return index;
  }

  private int removeConsultant(Consultant consultant) {
    int position = findConsultantIndexInList(consultant);

    if (position > -1) {
      mConsultantList.remove(position);
    }

    position = findConsultantIndexInFilteredList(consultant);
    if (position > -1) {
      mFilteredConsultantList.remove(position);

      if (mConsultantListItemList != null) {
        mConsultantListItemList.remove(position);
      }

      if (mConsultantRecyclerViewAdapter != null) {
        mConsultantRecyclerViewAdapter.notifyItemRemoved(position);
      }
    }

    return position;
  }

  private void removeConsultant(Consultant consultant, int position) {
    if (position > -1) {
      mConsultantList.remove(position);
    }

    position = findConsultantIndexInFilteredList(consultant);

    if (position > -1) {
      mFilteredConsultantList.remove(position);

      if (mConsultantListItemList != null) {
        mConsultantListItemList.remove(position);
      }

      if (mConsultantRecyclerViewAdapter != null) {
        mConsultantRecyclerViewAdapter.notifyItemRemoved(position);
      }
    }
  }

  private void updateFilteredBrands() {
    mBrandsList = UserHelper.getInstance().getFavoriteBrands();
    mHomeBrandRecyclerViewAdapter.setBrands(mBrandsList);
    mIsLoggedIn = UserHelper.getInstance().isUserLogged();
  }

  private void updateConsultant(Consultant consultant, int position) {
    if (position > -1) {
      mConsultantList.set(position, consultant);
    }

    position = findConsultantIndexInFilteredList(consultant);

    if (position > -1) {

      if (mFilteredConsultantList != null) {
        mFilteredConsultantList.set(position, consultant);
      }

      if (mConsultantListItemList != null) {
        mConsultantListItemList.set(position, new ConsultantItem(consultant));
      }

      if (mConsultantRecyclerViewAdapter != null) {
        mConsultantRecyclerViewAdapter.notifyItemChanged(position);
      }
    }
  }

  private int removeConsultantWithState(Consultant consultant) {
    int position = findConsultantIndexInFilteredList((consultant));

    if (position != -1) {
      mFilteredConsultantList.remove(position);
    }

    position = -1;

    if (mStateConsultants.containsKey(consultant.getState())) {
      ArrayList<Consultant> consultantList = mStateConsultants.get(consultant.getState());

      for (int i = 0; i < consultantList.size(); i++) {
        if (consultantList.get(i).getId().contentEquals(consultant.getId())) {
          consultantList.remove(i);

          int stateIndex = findStateIndex(consultant.getState());

          for (int j = 0; j < stateIndex; j++) {
            position += mStateConsultants.get(mStates.get(j).getName()).size();
          }

          position += i + 1;
        }
      }

      int stateIndex = findStateIndex(consultant.getState());

      position += stateIndex + 1;

      if (consultantList.size() == 0) {
        stateIndex = findStateIndex(consultant.getState());

        if (stateIndex > -1) {
          mStates.remove(stateIndex);
        }

        mStateConsultants.remove(consultant.getState());
      }
    } else {
      ArrayList consultantList = new ArrayList<>(mStateConsultants.values());
      for (int i = 0; i < consultantList.size(); i++) {
        if (((Consultant) consultantList.get(i)).getId().contentEquals(consultant.getId())) {
          consultantList.remove(i);

          position = i;
        }
      }
    }

    if (position >= 0) {
      if (mConsultantList != null) {
        int index = -1;

        for (int i = 0; i < mConsultantList.size(); i++) {
          if (mConsultantList.get(i).getId().equalsIgnoreCase(consultant.getId())) {
            index = i;
            break;
          }
        }

        if (index >= 0) {
          mConsultantList.remove(index);
        }
      }
    }

    return position;
  }

  private void mapConsultantsToState() {
    for (Consultant c : mFilteredConsultantList) {
      if (mStateConsultants.containsKey(c.getState())) {
        ArrayList<Consultant> consultantList = mStateConsultants.get(c.getState());
        consultantList.add(c);
        ConfigurationHelper.getInstance().sortConsultants(consultantList);
        mStateConsultants.put(c.getState(), consultantList);
      } else {
        State newState = new State(c.getState(), c.getLatitude(), c.getLongitude(), c.getDistance());
        //sort state
        if (mStates.size() > 0) {
          for (int i = 0; i < mStates.size(); i++) {
            if (newState.getDistance() < mStates.get(i).getDistance()) {
              mStates.add(i, newState);
              break;
            } else {
              if (i == mStates.size() - 1 && findStateIndex(newState.getName()) == -1) {
                mStates.add(i + 1, newState);
              }
            }
          }
        } else {
          mStates.add(newState);
        }

        //add first item
        ArrayList<Consultant> newConsultantList = new ArrayList<>();
        newConsultantList.add(c);
        mStateConsultants.put(c.getState(), newConsultantList);
      }
    }
  }

  private ArrayList<Consultant> filterBySkill(ArrayList<Consultant> consultants, String skill) {

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      ArrayList<Consultant> result = (ArrayList<Consultant>) consultants.stream()
          .filter(consultant -> consultant.isAvailable() && ((consultant.getPrimarySkill() != null && mSkillFilter.contentEquals(consultant.getPrimarySkill())) || (consultant.getSecondarySkill() != null && mSkillFilter.contentEquals(consultant.getSecondarySkill()))))
          .collect(Collectors.toList());
      return result;
    } else {
      ArrayList<Consultant> result = new ArrayList<>();

      ListIterator<Consultant> iterator = consultants.listIterator();
      while (iterator.hasNext()) {
        Consultant consultant = iterator.next();

        if (consultant.isAvailable() && ((consultant.getPrimarySkill() != null && skill.contentEquals(consultant.getPrimarySkill())) || (consultant.getSecondarySkill() != null && skill.contentEquals(consultant.getSecondarySkill())))) {
          result.add(consultant);
        }
      }

      return result;
    }
  }

  private ArrayList<Consultant> filter(ArrayList<Consultant> consultants) {

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      ArrayList<Consultant> result = (ArrayList<Consultant>) mConsultantList.stream()
          .filter(c -> c.isAvailable())
          .collect(Collectors.toList());
      return result;
    } else {
      ArrayList<Consultant> result = new ArrayList<>();

      ListIterator<Consultant> iterator = consultants.listIterator();
      while (iterator.hasNext()) {
        Consultant consultant = iterator.next();

        if (consultant.isAvailable()) {
          result.add(consultant);
        }
      }

      return result;
    }
  }

  private void filterConsultants() {
    Log.d("CHECK-CONSULTANTS", "FilterConsultants");
    if (mSkillFilter != null) {
      mFilteredConsultantList = filterBySkill(mConsultantList, mSkillFilter);
    } else {
      mFilteredConsultantList = filter(mConsultantList);
    }

    ConfigurationHelper.getInstance().sortConsultants(mFilteredConsultantList);

    mConsultantListItemList.clear();

    for (Consultant c : mFilteredConsultantList) {
      mConsultantListItemList.add(new ConsultantItem(c));
    }

    int mspVisibility = mConsultantListItemList.isEmpty() ? View.VISIBLE : View.GONE;

    mMbwSplashImageView.setVisibility(mspVisibility);

    mConsultantRecyclerViewAdapter.notifyDataSetChanged();
  }

  public void startListeningForConsultantUpdate() {
    PubNubManager.getInstance().subscribeToUpdateConsultant((message) -> {
      Handler h = new Handler(Looper.getMainLooper());
      h.post(() -> {
        if (message.has("consultant") && !message.get("consultant").isJsonNull()) {
          JsonObject jsonConsultant = message.get("consultant").getAsJsonObject();
          updateConsultants(jsonConsultant);

          consultantProfileDelegate.updateConsultant(jsonConsultant);
        }
      });
    });
  }

  public void startListeningForStartCall() {
    PubNubManager.getInstance().subscribeToStartCall((message) -> {
      Handler h = new Handler(Looper.getMainLooper());
      h.post(() -> {
        if (message.has("consultant") && !message.get("consultant").isJsonNull()) {
          JsonObject jsonConsultant = message.get("consultant").getAsJsonObject();
          updateConsultants(jsonConsultant);
        }
      });
    });
  }

  private void startListening() {
    if (!isInListening) {
      isInListening = true;
      startListeningForConsultantUpdate();
      startListeningForStartCall();
    }

    setupChatsListening();
  }

  private void stopListening() {
    isInListening = false;

    PubNubManager.getInstance().unsubscribeFromStartCall();
    PubNubManager.getInstance().unsubscribeFromUpdateConsultant();

    stopListeningForUnreadedChats();
  }
  //endregion

  //region implementation: OnSharedPreferenceChangeListener
  @Override
  public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
    if (key.contentEquals("state")) {
      loadContent(null);
    }
  }
  //endregion

  @Override
  public void onSelectBrand(Brand brand) {

    if (brand != null) {
      mHasAlreadySelectedBrands = true;
      mSelectedBrand = brand;

      UserHelper.getInstance().setBrand(brand);

      mIsFree = mSelectedBrand.isFreeConsultant();
      mConsultantRecyclerViewAdapter.setBrand(mSelectedBrand.getId());
      mConsultantRecyclerViewAdapter.setIsFree(mIsFree);

      FragmentActivity activity = getActivity();

      if (activity != null && activity instanceof BaseActivity) {
        BaseActivity baseActivity = (BaseActivity)activity;
        baseActivity.sendTapAnalitycs("consultants_" + brand.getName().toLowerCase(), BrandSelectionDialogFragment.class);
      }

      getConsultants(true);

      updateHeaderView();
    } else if (mSelectedBrand == null) {
      mSelectedBrand = null;
      mConsultantList = new ArrayList<>();
      showEmptyView();
      startShowTooltip();
      FragmentActivity activity = getActivity();

      if (activity != null && activity instanceof BaseActivity) {
        BaseActivity baseActivity = (BaseActivity)activity;
        baseActivity.sendTapAnalitycs("consultants_empty", BrandSelectionDialogFragment.class);
      }
    }

  }

  @Override
  public void onUpdateList(Brand brand) {
  }

  @Override
  public void openBrandsSelection() {
    FragmentActivity activity = getActivity();

    if (activity != null) {
      if (!UserHelper.getInstance().isUserLogged()) {
        SignupSelectionActivity.startForResult(activity);
      } else {
        mHasAlreadySelectedBrands = true;
        SelectBrandsActivity.startActivityForResult(activity, MainActivity.ADD_BRANDS_ACTIVITY_RESULT);
      }
    }
  }

  @Override
  public void setMarketPosition(int position) {
    mSelectedMarket = position;
  }

  @Override
  public void setMarket(Market market) {
    UserHelper.getInstance().setMarketId(market.getId());
  }

  private void updateHeaderView() {
    if (mSelectedBrand != null) {
      viewDataBinding.brandHeaderBackground.setImageDrawable(null);
      viewDataBinding.brandHeaderBackground.setVisibility(View.VISIBLE);

      if (!TextUtils.isEmpty(mSelectedBrand.getHeaderImage())) {
        String headerImagePath = ApiConnectionHelper.getPicturePath(mSelectedBrand.getHeaderImage());
        Glide.with(this)
            .load(headerImagePath)
            .into(viewDataBinding.brandHeaderBackground);
      } else {
        viewDataBinding.brandHeaderBackground.setImageResource(R.drawable.default_header_image);
      }

      viewDataBinding.brandLogo.setImageDrawable(null);
      viewDataBinding.brandLogoContainer.setVisibility(View.VISIBLE);
      viewDataBinding.brandLogo.setVisibility(View.VISIBLE);

      Glide.with(this)
          .load(mSelectedBrand.getPicturePath())
          .placeholder(null)
          .apply(RequestOptions.circleCropTransform())
          .into(viewDataBinding.brandLogo);
    } else {
      viewDataBinding.brandHeaderBackground.setImageDrawable(null);
      viewDataBinding.brandHeaderBackground.setVisibility(View.GONE);
      viewDataBinding.brandLogoContainer.setVisibility(View.GONE);
    }
  }

  private void showNextBalloon() {
    mTooltipsVisible = true;
    FragmentActivity activity = getActivity();
    int counter = mBalloonCounter;

    if (activity != null) {
      View view = null;
      String title = "";
      boolean isHintCircular = false;

      if (counter == 0) {
        title = getString(R.string.tooltips_select_brands);
        isHintCircular = true;

        view = viewDataBinding.brandLogo;
      } else if (counter == 1) {
        title = getString(R.string.tooltips_toolba_notification);

        if (activity instanceof MainActivity) {
          MainActivity mainActivity = (MainActivity)activity;
          view = mainActivity.getNotificationButton();
        }
      } else if (counter == 2) {
        title = getString(R.string.tooltips_toolba_filters);

        if (activity instanceof MainActivity) {
          MainActivity mainActivity = (MainActivity)activity;
          view = mainActivity.geFiltersButton();
        }

        PreferenceHelper.updateConsultantHeaderTooltips(true);

        if (mConsultantList == null || mConsultantList.isEmpty()) {
          mBalloonCounter += 2;
        }

      } else if (counter == 3) {
        title = getString(R.string.tooltips_consultant_chat);
        isHintCircular = true;

        view = mConsultantRecyclerView.getLayoutManager().findViewByPosition(0);
        View childView = view != null ? view.findViewById(R.id.chat_button) : null;

        if (childView != null) {
          view = childView;
        }

      } else if (counter == 4) {
        title = getString(R.string.tooltips_consultant_call);
        isHintCircular = true;

        view = mConsultantRecyclerView.getLayoutManager().findViewByPosition(0);
        View childView = view != null ? view.findViewById(R.id.call_button) : null;

        if (childView != null) {
          view = childView;
        }
      } else {
        if (mConsultantList != null && mConsultantList.size() > 0) {
          PreferenceHelper.updateConsultantTooltips(true);
        }

        if (UserHelper.getInstance().isUserLogged() && PreferenceHelper.showProfileTooltips()) {
          getNavigationDelegate().goToSection(Constants.Section.Profile);
        }

        mTooltipsVisible = false;

        return;
      }

      mBalloonCounter++;

      if (view != null) {
        mHint = ThemeHelper.showHint(activity, view, isHintCircular);
      } else {
        showNextBalloon();

        return;
      }

      ThemeHelper.createBalloon(activity, viewDataBinding.getLifecycleOwner(), view, title, ArrowOrientation.TOP, onBalloonDismissListener);
    }
  }

  //region protected methods
  @Override
  protected int getContentView() {
    return R.layout.fragment_consultant_list;
  }
  //endregion


  //region private methods
  private void startShowTooltip() {
    if (!PreferenceHelper.showConsultantTooltips()) {
      return;
    }

    if (mTooltipsVisible) {
      return;
    }

    if (mSelectedBrand == null) {
      return;
    }

    mBalloonCounter = 0;

    if (!UserHelper.getInstance().isEnableStoriesBrands()) {
      mBalloonCounter += 1;
    }

    if (mConsultantList != null && mConsultantList.size() > 0) {
      if (!PreferenceHelper.showConsultantHeaderTooltips()) {

        if (UserHelper.getInstance().isEnableStoriesBrands()) {
          mBalloonCounter += 3;
        } else {
          mBalloonCounter += 2;
        }
      }

      showNextBalloon();
    } else if (PreferenceHelper.showConsultantHeaderTooltips()) {
      showNextBalloon();
    }
  }
  //endregion

  private void reloadBrands() {
  }
}
