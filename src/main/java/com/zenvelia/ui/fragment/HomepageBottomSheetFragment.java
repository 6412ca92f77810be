/*
 * Shows one homepage section as a full-height bottom sheet listing its items, with a title,
 * subtitle, close button and pull-to-refresh. The factory packs the section type, initial items,
 * title, subtitle, items URL and authentication flag into the arguments. onCreateDialog reads them
 * back, and onCreateView builds the list adapter from them and calls loadData. For the "advices",
 * "news" and "events" types, loadData fetches JSON on an io thread, parses it with Gson and swaps
 * the adapter's data on the main thread. Other types keep the items passed in. Pulling to refresh
 * repeats the same load for the current type.
 */
package com.zenvelia.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenvelia.R;
import com.zenvelia.databinding.FragmentBottomSheetHomepageBinding;
import com.zenvelia.helpers.ApiConnectionHelper;
import com.zenvelia.interfaces.ISectionDelegate;
import com.zenvelia.models.Event;
import com.zenvelia.models.Section;
import com.zenvelia.models.SectionItem;
import com.zenvelia.recyclerview.BottomSheetRecyclerViewAdapter;
import com.zenvelia.ui.activities.MainActivity;
import com.zenvelia.ui.dialog.BaseBottomSheet;

import java.util.ArrayList;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomepageBottomSheetFragment extends BaseBottomSheet<FragmentBottomSheetHomepageBinding> implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Starts as an empty list, so the size checks in loadData work before any items arrive. It is
     * later replaced by the argument list or by a parsed response.
     */
    private ArrayList<SectionItem> mSectionItems = new ArrayList<>();
    private ArrayList<Event> mEvents = new ArrayList<>();
    private RecyclerView mSectionsRecyclerView;
    private String mType;
    private String mTitle;
    private String mSubtitle;
    private String mItemsUrl;
    private boolean mAuthorization;
    private BottomSheetRecyclerViewAdapter mBottomSheetAdapter;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Set only when the parent fragment is a FirstActionFragment; otherwise it stays null and the
     * adapter gets it as null.
     */
    private ISectionDelegate mDelegate;

    /**
     * Null type and null items are left out of the arguments, but section must not be null because
     * its getters are called without a check. The items URL is stored only when non-empty. The
     * authentication flag is always stored.
     */
    public static HomepageBottomSheetFragment create(String type, ArrayList<SectionItem> sectionItems, Section section) {
        HomepageBottomSheetFragment fragment = new HomepageBottomSheetFragment();
        Bundle args = new Bundle();
        if (type != null) {
            args.putString("section_type", type);
        }
        if (sectionItems != null) {
            args.putParcelableArrayList("sectionItems", sectionItems);
        }
        if (section.getTitle() != null) {
            args.putString("section_title", section.getTitle());
        }
        if (section.getSubtitle() != null) {
            args.putString("section_subtitle", section.getSubtitle());
        }
        if (!TextUtils.isEmpty(section.getItemsUrl())) {
            args.putString("section_items_url", section.getItemsUrl());
        }
        args.putBoolean("section_authorization", section.isAuthentication());
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        Bundle bundle = getArguments();
        // All fields are filled only when an item list was passed. Without the "sectionItems" key,
        // mType stays null and loadData does nothing. onCreateView reads these fields, so they
        // must be set before it runs.
        if (bundle != null && bundle.containsKey("sectionItems")) {
            mSectionItems = bundle.getParcelableArrayList("sectionItems");
            mType = bundle.getString("section_type");
            mItemsUrl = bundle.getString("section_items_url");
            mTitle = bundle.getString("section_title");
            mSubtitle = bundle.getString("section_subtitle");
            mAuthorization = bundle.getBoolean("section_authorization");
        }

        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Fragment currentFragment = getParentFragment();
        if (currentFragment instanceof FirstActionFragment) {
            mDelegate = (ISectionDelegate) currentFragment;
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();

        if (dialog != null) {
            // Giving the Material bottom-sheet frame a MATCH_PARENT height lets the expanded sheet
            // fill its container.
            View bottomSheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
            bottomSheet.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        }

        final View view = getView();
        // Posted so that it runs after layout, when the content has a measured height. The parent
        // is the sheet frame, whose CoordinatorLayout params carry the BottomSheetBehavior.
        view.post(() -> {
            View parent = (View) view.getParent();
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) (parent).getLayoutParams();
            final BottomSheetBehavior behavior = (BottomSheetBehavior) params.getBehavior();

            //Setting default height of bottom sheet to the height of container layout
            behavior.setPeekHeight(view.getMeasuredHeight());
            behavior.getExpandedOffset();
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // viewDataBinding is read right after this call, so the base call must have bound the
        // layout by then.
        super.onCreateView(inflater, container, savedInstanceState);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mSectionsRecyclerView = viewDataBinding.bottomSheetHomepageRecyclerView;
        mSectionsRecyclerView.setLayoutManager(layoutManager);

        mSwipeRefreshLayout = viewDataBinding.swipeContainer;
        mSwipeRefreshLayout.setOnRefreshListener(this);

        // Close does not dismiss this sheet directly. It removes the first child fragment of the
        // activity's current fragment, so the host must be MainActivity and this sheet must be
        // that first child.
        viewDataBinding.closeList.setOnClickListener(closeImageView -> {
            MainActivity activity = (MainActivity) getActivity();
            activity.getCurrentFragment().getChildFragmentManager().beginTransaction().remove(activity.getCurrentFragment().getChildFragmentManager().getFragments().get(0)).commit();
        });
        viewDataBinding.bottomSheetSectionTitle.setText(mTitle);
        viewDataBinding.bottomSheetSectionSubtitle.setText(mSubtitle);

        // The adapter starts with the argument items and delegate. Later loads hand it new lists
        // through setSectionItems or setEvents.
        mBottomSheetAdapter = new BottomSheetRecyclerViewAdapter(getContext(), mSectionItems, mType, mDelegate, mAuthorization);
        viewDataBinding.bottomSheetHomepageRecyclerView.setAdapter(mBottomSheetAdapter);

        loadData(mType);

        return viewDataBinding.getRoot();
    }

    /**
     * The parameter shadows the field, and both callers pass the field. "consultants", "brands",
     * "bookings" and any unlisted type fetch nothing.
     */
    private void loadData(String mType) {
        if (mType == null) {
            return;
        }
        switch (mType) {
            case "consultants":
                break;
            case "brands":
                break;
            case "bookings":
                break;
            case "advices":
                // The section spinner shows only when no items are displayed yet. On a refresh
                // with items already shown, the swipe indicator is the only sign of progress.
                if (mSectionItems.size() == 0) {
                    showLocalSpinner();
                }

                // The request runs on an io thread and the callbacks run on the main thread, so
                // they can touch the adapter and views. The subscription is not kept.
                ApiConnectionHelper.getAdvices().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLocalSpinner();
                        mSwipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onNext(String s) {
                        Gson gson = new Gson();
                        // The parsed list replaces the old one entirely rather than being
                        // appended.
                        mSectionItems = gson.fromJson(s, new TypeToken<ArrayList<SectionItem>>() {
                        }.getType());

                        mBottomSheetAdapter.setSectionItems(mSectionItems);
                        mBottomSheetAdapter.notifyDataSetChanged();

                        hideLocalSpinner();
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                });
                break;
            case "events":

                // Events use the items URL from the arguments, pass null as the second argument
                // and show no section spinner first.
                ApiConnectionHelper.getEvents(mItemsUrl, null).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLocalSpinner();
                        mSwipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onNext(String s) {
                        ArrayList<Event> receivedEvents = new Gson().fromJson(s, new TypeToken<ArrayList<Event>>() {
                        }.getType());
                        // The old list is cleared before the parse result is checked. Only a
                        // non-null result replaces it, updates the adapter and stops both progress
                        // indicators.
                        mEvents.clear();
                        if (receivedEvents != null) {
                            mEvents = receivedEvents;
                            mBottomSheetAdapter.setEvents(mEvents);
                            mBottomSheetAdapter.notifyDataSetChanged();

                            hideLocalSpinner();
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                    }
                });

                break;
            case "news":
                // Same flow as advices: the spinner shows only on an empty list, and a successful
                // parse replaces the items.
                if (mSectionItems.size() == 0) {
                    showLocalSpinner();
                }

                ApiConnectionHelper.getNews().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLocalSpinner();
                        mSwipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onNext(String s) {
                        Gson gson = new Gson();
                        mSectionItems = gson.fromJson(s, new TypeToken<ArrayList<SectionItem>>() {
                        }.getType());

                        mBottomSheetAdapter.setSectionItems(mSectionItems);
                        mBottomSheetAdapter.notifyDataSetChanged();

                        hideLocalSpinner();
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                });
                break;
        }
    }

    private void showLocalSpinner() {
        // Both spinner helpers do nothing when no binding is set.
        if (viewDataBinding != null) {
            viewDataBinding.spinnerSection.setVisibility(View.VISIBLE);
        }
    }

    private void hideLocalSpinner() {
        if (viewDataBinding != null) {
            viewDataBinding.spinnerSection.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_bottom_sheet_homepage;
    }

    @Override
    public void onRefresh() {
        loadData(mType);
    }
}
