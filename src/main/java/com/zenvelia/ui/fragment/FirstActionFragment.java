/*
 * Builds a home screen from a configurable list of sections and fills each section with content
 * fetched from the server. Sections come from ConfigurationHelper in onCreate, are filtered by
 * checkSection and handed to SectionRecyclerViewAdapter, which calls back into this fragment
 * through ISectionDelegate to fill and handle taps on each section. loadInitialContent starts one
 * async request per section type and stores each result in a field: consultants, brands,
 * appointments, or events keyed by section position. Each result then triggers an adapter refresh,
 * and loadContent copies the stored field into the section's inner adapter. Pull-to-refresh
 * replaces the section list and reruns the loading. Taps lead to MainActivity deep links, web
 * views, a bottom sheet, event screens, signup, or a call start.
 */
package com.zenvelia.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenvelia.Constants;
import com.zenvelia.R;
import com.zenvelia.databinding.FragmentHomepageBinding;
import com.zenvelia.helpers.ApiConnectionHelper;
import com.zenvelia.helpers.ConfigurationHelper;
import com.zenvelia.helpers.TextHelper;
import com.zenvelia.helpers.UserHelper;
import com.zenvelia.interfaces.ISectionDelegate;
import com.zenvelia.managers.LocationManager;
import com.zenvelia.models.Appointment;
import com.zenvelia.models.Brand;
import com.zenvelia.models.Consultant;
import com.zenvelia.models.Event;
import com.zenvelia.models.Section;
import com.zenvelia.models.SectionItem;
import com.zenvelia.recyclerview.ListSection;
import com.zenvelia.recyclerview.SectionItemRecyclerViewAdapter;
import com.zenvelia.recyclerview.SectionRecyclerViewAdapter;
import com.zenvelia.ui.activities.EventDetailActivity;
import com.zenvelia.ui.activities.EventVideoCallActivity;
import com.zenvelia.ui.activities.MainActivity;
import com.zenvelia.ui.activities.SignupSelectionActivity;
import com.zenvelia.ui.activities.WebViewActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Objects;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Serves as both the section adapter's delegate and the swipe container's refresh listener. All Rx
 * callbacks are observed on the main thread, so the fields below are only written from the main
 * thread.
 */
public class FirstActionFragment extends BaseFragment<FragmentHomepageBinding> implements ISectionDelegate, SwipeRefreshLayout.OnRefreshListener{

    /**
     * Holds the sections as displayed. It is replaced by checkSection's filtered copy in
     * onViewCreated and onRefresh, and loadInitialContent uses positions in this list as the keys
     * of mEventsMap.
     */
    private ArrayList<Section> mSections = new ArrayList<>();
    /**
     * Replaced whole by each consultants response. Read by loadContent for consultants sections
     * and by checkConsultant when a booking call starts.
     */
    private ArrayList<Consultant> mConsultants = new ArrayList<>();
    ArrayList<Brand> mBrands = new ArrayList<>();

    private RecyclerView mSectionsRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private SectionRecyclerViewAdapter mSectionsRecyclerViewAdapter;
    private ArrayList<Appointment> mAppointments = new ArrayList<>();
    /**
     * Maps a section's position in mSections to its fetched events, kept in insertion order. It is
     * cleared at the start of every loadInitialContent, so until a response arrives loadContent
     * gets no entry for that position.
     */
    private LinkedHashMap<Integer,ArrayList<Event>> mEventsMap = new LinkedHashMap<>();
    /**
     * Scroll state of the sections list, saved in onPause and given back in onResume. It is null
     * on the first resume.
     */
    private Parcelable listState;
    private RecyclerView rEvent;
    /**
     * True while the user drags the event list and false once it goes idle. loadContent uses it to
     * hold back inner adapter refreshes during a drag.
     */
    private Boolean isScrolling = false;

    @Override
    public void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before any view exists so that onViewCreated can hand the list straight to the
        // adapter.
        mSections = ConfigurationHelper.getInstance().getSections();
    }

    @Override
    public void setEventRecyclerView(RecyclerView eventRecyclerView) {
        // Each call adds a further scroll listener to the view it is given. A listener added to an
        // earlier view stays attached to that view.
        this.rEvent = eventRecyclerView;
        this.rEvent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // SCROLL_STATE_SETTLING matches neither branch, so after a drag ends in a fling
                // the flag stays true until the list comes to rest.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    isScrolling = false;
                }
                else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    isScrolling = true;
                }
            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_homepage;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        LinearLayoutManager sectionLayoutManager = new LinearLayoutManager(getContext());
        sectionLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mSectionsRecyclerView = viewDataBinding.sectionsRecyclerView;

        mSwipeRefreshLayout = viewDataBinding.swipeContainer;
        mSwipeRefreshLayout.setOnRefreshListener(this);

        // The adapter is built with the unfiltered list and this fragment as its delegate. The
        // block below swaps in the filtered list before the first load.
        mSectionsRecyclerViewAdapter = new SectionRecyclerViewAdapter(getContext(), mSections,this);
        mSectionsRecyclerView.setLayoutManager(sectionLayoutManager);
        mSectionsRecyclerView.setAdapter(mSectionsRecyclerViewAdapter);

        if (mSectionsRecyclerViewAdapter != null) {
            // Removes unknown or disabled sections. From here on, positions in mSections are the
            // same positions the adapter shows.
            mSections = checkSection(mSections);
            mSectionsRecyclerViewAdapter.setSections(mSections);
            mSectionsRecyclerViewAdapter.notifyDataSetChanged();
        }

        // Starts the per-section requests. Their results land on the main thread after this method
        // has returned.
        loadInitialContent();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Fails with NullPointerException if the list has no layout manager. onViewCreated always
        // sets one before the fragment can resume.
        Objects.requireNonNull(mSectionsRecyclerView.getLayoutManager()).onRestoreInstanceState(listState);
    }
    @Override
    public void onPause() {
        super.onPause();
        listState = Objects.requireNonNull(mSectionsRecyclerView.getLayoutManager()).onSaveInstanceState();
    }
    /**
     * Walks mSections in order and starts one request for each section whose type is consultants,
     * brands, bookings or events. Any other type starts nothing. The empty onError handlers mean a
     * failed request leaves the field it would have set unchanged. Each success calls
     * notifyDataSetChanged on the outer adapter so RecyclerView rebinds the section rows.
     */
    public void loadInitialContent() {

        if (mSections != null) {
            // Clearing first drops events stored under positions from an earlier section list.
            // onRefresh can change which section sits at each position.
            mEventsMap.clear();
            for (int index = 0; index< mSections.size(); index++)
            {
                Section section = mSections.get(index);
                switch (section.getType()) {
                    case "consultants": {
                        // Integer.parseInt throws NumberFormatException when the brand id is not
                        // integer text. That exception ends the loop, and the sections after this
                        // one are not loaded.
                        ApiConnectionHelper.getConsultants(Integer.parseInt(section.getBrandId()))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Subscriber<String>() {
                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }

                                    @Override
                                    public void onNext(String stringResponseEntity) {
                                        Log.d("FIRST_ACTION","LOAD consultants");
                                        Gson gson = new Gson();
                                        // Gson fills the list from the JSON array of consultants
                                        // and replaces the field, so the previous list is dropped.
                                        mConsultants = gson.fromJson(stringResponseEntity, new TypeToken<ArrayList<Consultant>>() {
                                        }.getType());

                                        ConfigurationHelper.getInstance().sortConsultants(mConsultants);

                                        if (mSectionsRecyclerViewAdapter != null) {
                                            mSectionsRecyclerViewAdapter.notifyDataSetChanged();
                                        }
                                    }
                                });
                    }
                    break;
                    case "brands": {
                        // Brands are requested for the country code LocationManager reports at the
                        // time of the call.
                        ApiConnectionHelper.getConsultantBrandsForCountry(LocationManager.instance().getCountryCode())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Subscriber<String>() {
                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }

                                    @Override
                                    public void onNext(String stringResponseEntity) {

                                        Log.d("FIRST_ACTION","LOAD brands");
                                        Gson gson = new Gson();
                                        mBrands = gson.fromJson(stringResponseEntity, new TypeToken<ArrayList<Brand>>() {}.getType());
                                        ConfigurationHelper.getInstance().sortConsultants(mConsultants);

                                        if (mSectionsRecyclerViewAdapter != null) {
                                            mSectionsRecyclerViewAdapter.notifyDataSetChanged();
                                        }
                                    }
                                });
                    }
                    break;
                    case "bookings": {
                        // Bookings are fetched only for a logged-in user. Otherwise the list is
                        // reset to empty, so no earlier appointments stay on screen.
                        if (UserHelper.getInstance().isUserLogged()) {
                            ApiConnectionHelper.getAppointments()
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Subscriber<String>() {
                                        @Override
                                        public void onCompleted() {

                                        }

                                        @Override
                                        public void onError(Throwable e) {

                                        }

                                      @Override
                                        public void onNext(String responseString) {
                                            Log.d("FIRST_ACTION","LOAD bookings");

                                            Gson gson = new Gson();
                                            mAppointments = gson.fromJson(responseString, new TypeToken<ArrayList<Appointment>>() {
                                            }.getType());

                                            // The order matters: checkDate first drops
                                            // appointments that have ended, then Collections.sort
                                            // orders the rest by Appointment's own compareTo. For
                                            // example, with one end time yesterday and one
                                            // tomorrow, only tomorrow's appointment is sorted and
                                            // shown.
                                            checkDate();
                                            Collections.sort(mAppointments);

                                            if (mSectionsRecyclerViewAdapter != null) {
                                                mSectionsRecyclerViewAdapter.notifyDataSetChanged();
                                            }
                                        }

                                    });
                        } else {
                            mAppointments = new ArrayList<>();
                            if (mSectionsRecyclerViewAdapter != null) {
                                mSectionsRecyclerViewAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                    break;
                    case "events": {

                        // Copies the loop index into a local the callback can capture. Responses
                        // can arrive in any order, and the key still ties each events list to the
                        // section that asked for it.
                        int sectionPosition = index;
                        // Requests the events at the section's own URL, capped at
                        // Constants.EVENT_COUNT_HOMEPAGE entries.
                        ApiConnectionHelper.getEvents(section.getItemsUrl(),Constants.EVENT_COUNT_HOMEPAGE)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Subscriber<String>() {
                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }

                                    @Override
                                    public void onNext(String stringResponseEntity) {
                                        Gson gson = new Gson();
                                        ArrayList<Event> eventsArray = gson.fromJson(stringResponseEntity, new TypeToken<ArrayList<Event>>() {
                                        }.getType());

                                        if (eventsArray != null) {
                                           // Stores the list under the section's position and
                                           // stops the pull-to-refresh spinner. A null parse
                                           // result does neither of these.
                                           mEventsMap.put(sectionPosition,eventsArray);
                                            mSwipeRefreshLayout.setRefreshing(false);
                                        }

                                        if (mSectionsRecyclerViewAdapter != null) {
                                            mSectionsRecyclerViewAdapter.notifyDataSetChanged();
                                        }
                                    }
                                });
                    }
                    break;

                }
            }
        }
    }

    /**
     * Keeps only appointments whose end is strictly after the moment of the call. For example, an
     * end equal to now is dropped. A null list becomes an empty list, because the new list is
     * always assigned.
     */
    private void checkDate() {


        ArrayList<Appointment> mNewsAppointments = new ArrayList<Appointment>();

        Date dateEnd;
        Date currentDate = new Date();

        if (mAppointments != null) {
            for (int index = 0; index < mAppointments.size(); index++) {

                Appointment tmp = mAppointments.get(index);
                dateEnd = tmp.getEnd();
                if (dateEnd.after(currentDate)) {
                    mNewsAppointments.add(tmp);
                }
            }
        }
        mAppointments =mNewsAppointments;
    }

    /**
     * Returns a shallow clone of the list without sections whose type is missing from ListSection
     * or that are disabled. For example, [consultants enabled, unknown type, news disabled]
     * becomes [consultants]. The loop reads the original and removes from the copy, so indices in
     * the loop never shift. A null input is returned as null.
     */
    public ArrayList<Section> checkSection(ArrayList<Section> sections)
    {
        if (sections != null) {
            ArrayList<Section> newSectionList = (ArrayList<Section>) sections.clone();

            for (int index = 0; index < sections.size(); index++) {
                Section section = sections.get(index);

                if (!ListSection.contains(section.getType())) {
                    // remove(Object) drops the first element of the copy that equals this section.
                    newSectionList.remove(section);
                } else {
                    if (!section.isEnable()) {
                        newSectionList.remove(section);
                    }
                }
            }
            return newSectionList;
        }
        return sections;
    }

    @Override
    public void didTapOnSectionButton(Section section) {
        FragmentManager fm = getChildFragmentManager();
        String actionType = section.getTypeCallToAction();
        // A null call-to-action value leaves uri null. The default branch checks for that.
        Uri uri = section.getValueCallToAction() != null ? Uri.parse(section.getValueCallToAction()) : null;

        String type = section.getType();
        ArrayList<SectionItem> items = new ArrayList<>();
        // The bottom sheet is created for every tap but shown only for events and list actions.
        // Its item list is empty here.
        HomepageBottomSheetFragment bottomSheetHomepageFragment = HomepageBottomSheetFragment.create(type, items,section);
        Bundle bundle = new Bundle();
        bundle.putString("section_type",type);
        bundle.putParcelableArrayList("sectionItems",items);
        setArguments(bundle);

        // A section that needs authentication sends a logged-out user to signup and handles
        // nothing else for this tap.
        if (section.isAuthentication() && !UserHelper.getInstance().isUserLogged()) {
            SignupSelectionActivity.startForResult(getActivity());
            return;
        }

        switch (actionType)
        {
            // consultants falls through to brands, so both actions open a deep link.
            case "consultants":

            case "brands": {
                if (section.getValueCallToAction() == null || section.getValueCallToAction().isEmpty()) {
                    // With no call-to-action value, a brands link is built from the section's
                    // brand id. For example, brand id 12 gives "...brands?id=12".
                    uri = Uri.parse("mbw://zenvelia.app/brands?id=" + section.getBrandId());
                }
                ((MainActivity) this.getActivity()).computeDeepLink(uri);
            }
            break;

            case "events":
            case "list": {
                bottomSheetHomepageFragment.show(fm, HomepageBottomSheetFragment.class.getCanonicalName());
            }
                break;
            case "web":{
                String cta = section.getValueCallToAction();
                if (!TextUtils.isEmpty(cta)) {
                    // A valid URL opens in WebViewActivity under request code 501, and
                    // onActivityResult reloads content for that code. Any other non-empty value is
                    // treated as a deep link.
                    if (TextHelper.IsValidUrl(cta)) {
                        WebViewActivity.startForResult(baseActivity, cta, 501);
                    }
                    else {
                        Uri ctaUri = Uri.parse(cta);
                        if (ctaUri != null) {
                            ((MainActivity) this.getActivity()).computeDeepLink(ctaUri);
                        }
                    }
                }
            }
            break;
            default:
            {
                // For any other action type, the call-to-action URI is passed to MainActivity as a
                // deep link, if one was given.
                if (uri != null) {
                    ((MainActivity) this.getActivity()).computeDeepLink(uri);
                }
            }
            break;
        }

    }

    @Override
    public void loadContent(SectionItemRecyclerViewAdapter sectionItemRecyclerViewAdapter,Section section, int index) {
        String category = section.getCategory();
        String mType = section.getType();
        sectionItemRecyclerViewAdapter.setType(mType);
        switch (mType) {
            case "consultants":
                sectionItemRecyclerViewAdapter.setConsultantList(mConsultants);
                break;
            case "brands": {
                ArrayList<Brand> brands = new ArrayList<>();
                // The brands shown come from UserHelper and are filtered here by category.
                brands = UserHelper.getInstance().getBrands();
                // Filtering applies only when the section has a non-empty category. The match
                // ignores case, so category "health" keeps a brand whose category is "Health".
                // Brands with a null category are dropped from the filtered list.
                if (brands != null && section.getCategory() != null && !TextUtils.isEmpty(category)) {
                    ArrayList<Brand> newBrandList = new ArrayList<Brand>();
                    for (int indexBrand = 0; indexBrand < brands.size(); indexBrand++) {
                        Brand temp = brands.get(indexBrand);
                        if (temp.getCategory()!= null && temp.getCategory().equalsIgnoreCase(category)) {
                            newBrandList.add(temp);
                        }
                    }
                    brands = newBrandList;
                }
                sectionItemRecyclerViewAdapter.setBrandsList(brands);
            }
            break;
            case "advices":
                sectionItemRecyclerViewAdapter.setSectionItems(section.getItems());
                break;
            case "news":
                sectionItemRecyclerViewAdapter.setSectionItems(section.getItems());
                break;
            case "bookings":
                sectionItemRecyclerViewAdapter.setAppointmentsList(mAppointments);
                break;
            case "events":{
               // The index is looked up as a key of mEventsMap. A missing key, such as before the
               // response arrives, yields an empty list rather than null.
               ArrayList<Event> eventsArrayList = mEventsMap.get(index);
               if (eventsArrayList != null) {
                   sectionItemRecyclerViewAdapter.setEventList(eventsArrayList);
               }
               else {
                   sectionItemRecyclerViewAdapter.setEventList(new ArrayList<Event>());
               }
            }
            break;
        }

        // During a drag the new list is set but no refresh is announced. The list is only redrawn
        // on a later loadContent call made while the flag is false.
        if (!isScrolling) {
            sectionItemRecyclerViewAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void didTapOnButtonSectionItem(Appointment appointment, String type, Constants.BookingState state, Event eventSection) {
        switch (type) {
            case "bookings":
                switch (state) {
                    case Start: {
                        // Starting a call first looks for the provider among the cached
                        // consultants. Only if it is not there is the single consultant fetched.
                        // Both paths end in prepareForStartCall with the brand id parsed from the
                        // state. A null or empty provider uid does nothing.
                        String uidProvider = appointment.getProvider().getUid();
                        if ( uidProvider != null && !uidProvider.isEmpty()) {
                            Consultant consultant = checkConsultant(uidProvider);
                            if (consultant != null) {
                                FragmentActivity activity = this.getActivity();
                                if (activity != null) {
                                    ((MainActivity) activity).prepareForStartCall(consultant, Integer.parseInt(state.getIdBrand()), true);
                                }
                            } else {
                                ApiConnectionHelper.getConsultant(appointment.getProvider().getUid())
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Subscriber<String>() {
                                            @Override
                                            public void onCompleted() {

                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                // A failed fetch of the consultant shows an error,
                                                // and no call is started.
                                                e.printStackTrace();
                                                showError(e,null);
                                            }

                                            @Override
                                            public void onNext(String response) {
                                                Gson gson = new Gson();

                                                Consultant consultantUpdated = gson.fromJson(response, Consultant.class);
                                                FragmentActivity activity = getActivity();
                                                if (activity != null) {
                                                    ((MainActivity) activity).prepareForStartCall(consultantUpdated,Integer.parseInt(state.getIdBrand()),true);
                                                }
                                            }
                                        });
                            }
                        }

                    }
                    break;
                    case Cancel: {
                       // Asks for confirmation. The first callback only hides the dialog, and the
                       // second deletes the appointment.
                       showConfirm(getString(R.string.booking_popup_cancel_title),getString(R.string.booking_popup_cancel_message),getString(R.string.booking_popup_cancel_ok),
                                () ->  {
                            hideConfirm();
                        },
                                () ->  {
                            deleteAppointment(appointment);
                        });

                    }
                    break;
                }
                break;
            case "events": {
                if (eventSection != null) {
                    // An event that requires login sends a logged-out user to signup instead of
                    // acting on the event.
                    if (eventSection.isLoggedIn() && !UserHelper.getInstance().isUserLogged()) {
                        SignupSelectionActivity.startForResult(this.getActivity());
                    }
                    else {
                        String stateEvent = eventSection.getState();
                        // The published, ready and terminated states have no action.
                        switch (stateEvent) {
                            //publishedEvent
                            case "published": {

                            }
                            break;
                            //subscriptionEvent
                            case "openSubscription": {

                                if (eventSection.getParticipants() != null) {
                                    // Free places are the maximum minus the current count. For
                                    // example, max 20 with 20 counted gives 0, so a
                                    // non-participant gets no subscribe dialog. A participant
                                    // always gets the unsubscribe dialog, whatever the count.
                                    int remainEntries = eventSection.getMaxParticipants() - eventSection.getCounterParticipants();
                                    // True when the current user is not yet a participant. It is
                                    // passed to the dialog together with the chosen title.
                                    boolean shownSubscribe = !eventSection.getParticipants().contains(UserHelper.getInstance().getUser().getId());
                                    if (UserHelper.getInstance().isUserLogged()) {
                                        if (eventSection.getParticipants().contains(UserHelper.getInstance().getUser().getId())) {
                                            baseActivity.openSubscriptionPopupDialog(R.string.unsubscription_dialog_title, R.string.cancel, R.string.proceed, shownSubscribe, eventSection);
                                        } else if(remainEntries > 0){
                                            baseActivity.openSubscriptionPopupDialog(R.string.subscription_dialog_title, R.string.cancel, R.string.proceed, shownSubscribe, eventSection);
                                        }
                                    }
                                }
                            }
                            break;
                            //completeSubscriptionEvent
                            case "completedSubscription": {
                                if (eventSection.getParticipants() != null) {
                                    // When subscription has closed, only a participant can act,
                                    // and only to unsubscribe. In that branch shown is always
                                    // false.
                                    boolean shown = !eventSection.getParticipants().contains(UserHelper.getInstance().getUser().getId());

                                    if (UserHelper.getInstance().isUserLogged() && eventSection.getParticipants().contains(UserHelper.getInstance().getUser().getId())) {
                                        baseActivity.openSubscriptionPopupDialog(R.string.unsubscription_dialog_title, R.string.cancel, R.string.proceed, shown, eventSection);
                                    }
                                }
                            }
                            break;
                            //readyEvent
                            case "ready": {

                            }
                            break;
                            //onAirEvent: onAir
                            case "onAir": {
                                // A live event opens the video call only when the event has a
                                // type.
                                if (eventSection.getType() != null) {
                                    EventVideoCallActivity.start(baseActivity,eventSection);
                                }
                            }
                            break;
                            //terminatedEvent
                            case "terminated": {
                            }
                            break;

                        }
                    }
                }
            }
            break;
        }
    }

    @Override
    public void didTapOnSectionItem(SectionItem item, String type, Brand brand, Consultant consultant,String link, String eventId, boolean isProvider) {

        FragmentActivity activity = this.getActivity();
        switch (type) {
            case "consultants": {
                // For consultants the link argument is used as the brand id. For example, link "7"
                // opens "...brands?id=7".
                Uri uri = Uri.parse("mbw://zenvelia.app/brands?id=" + link);

                if (activity != null) {
                    ((MainActivity) activity).computeDeepLink(uri);
                }
            }
            break;
            case "brands": {
                Uri uri = Uri.parse("mbw://zenvelia.app/brands?id=" + brand.getId());
                if (activity != null) {
                    ((MainActivity) activity).computeDeepLink(uri);
                }
            }
            break;
            case "news":{
                // News and advice items open their permalink with "?mobile=true" appended, under
                // request code 500. onActivityResult does not reload content for that code.
                WebViewActivity.startForResult(baseActivity,item.getPermalink() + "?mobile=true",500);
            }
            break;
            case "advices":{
                WebViewActivity.startForResult(baseActivity,item.getPermalink() + "?mobile=true",500);
            }
            break;
            case "events": {
                // An event row opens its detail screen only when an event id is present.
                if (eventId != null && !eventId.isEmpty()){
                    EventDetailActivity.start(baseActivity,eventId);
                }

            }
            break;
        }

    }


    /**
     * Finds the first cached consultant whose id equals the provider uid. It searches a shallow
     * clone of the list. It returns null when no consultants are loaded or none match, which sends
     * the caller to fetch the consultant.
     */
    private Consultant checkConsultant(String providerUid) {

        if (mConsultants != null) {

            ArrayList<Consultant> newConsultantList = (ArrayList<Consultant>) mConsultants.clone();
            for (int index = 0; index < newConsultantList.size(); index++) {
                Consultant consultant = newConsultantList.get(index);
                if (consultant.getId().equals(providerUid)) {
                    return consultant;
                }
            }
        }
        return null;
    }

    private void deleteAppointment(Appointment appointment) {
        // The spinner is hidden in both onNext and onError, so it stays up until the delete
        // request returns.
        showSpinner();

        ApiConnectionHelper.deleteAppointment(appointment.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        hideSpinner();
                        e.printStackTrace();
                        showError(e,null);

                    }

                    @Override
                    public void onNext(String result) {
                        Gson gson = new Gson();

                        // A successful delete reloads every section, not only bookings, so the
                        // removed appointment drops out of the list.
                        loadInitialContent();
                        hideSpinner();

                    }
                });

    }

    @Override
    public void onRefresh() {

        ApiConnectionHelper.getHomepage()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mSwipeRefreshLayout.setRefreshing(false);
                        e.printStackTrace();
                        showError(e,null);

                    }

                    @Override
                    public void onNext(String result) {

                        Gson gson = new Gson();
                        ArrayList<Section> sections = gson.fromJson(result, new TypeToken<ArrayList<Section>>() {
                        }.getType());

                        // The raw list is stored, so any later reader of ConfigurationHelper's
                        // sections gets it unfiltered and filters it again.
                        ConfigurationHelper.getInstance().setSections(sections);

                        mSections = checkSection(sections);

                        mSectionsRecyclerViewAdapter.setSections(mSections);
                        mSectionsRecyclerViewAdapter.notifyDataSetChanged();

                        mSwipeRefreshLayout.setRefreshing(false);

                        // Runs after mSections is replaced, so the events keys match the positions
                        // of the new list.
                        loadInitialContent();

                    }
                });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // reload after returning from a call-to-action web view
        if (requestCode == 501) {
            loadInitialContent();
        }
    }


}
