/*
 * Shows bottom-sheet cards in one of three layouts chosen by a type string: standard section cards
 * ("news"), section cards with an author ("advices"), or event cards ("events"). The same string
 * picks the holder class in onCreateViewHolder, the list read in onBindViewHolder and the list
 * counted in getItemCount, so the type and the matching list have to agree. Card and button taps
 * go to the delegate with the type and the authorization flag. Event cards also keep a Firestore
 * snapshot listener on their event's document. It is started on attach, and stopped on detach or
 * when the holder is rebound, so the event button follows live data only while the card is on
 * screen.
 */
package com.zenvelia.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.zenvelia.R;
import com.zenvelia.helpers.DeviceHelper;
import com.zenvelia.helpers.EventHelper;
import com.zenvelia.interfaces.ISectionDelegate;
import com.zenvelia.models.Brand;
import com.zenvelia.models.Consultant;
import com.zenvelia.models.Event;
import com.zenvelia.models.MetaObject;
import com.zenvelia.models.SectionItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * The viewType argument is never consulted; mType alone decides the layout, so every row in one
 * adapter uses the same holder class.
 */
public class BottomSheetRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private ArrayList<SectionItem> mSectionItems;
    /**
     * Read on every create, bind and count call. "news", "advices" and "events" get holders;
     * "consultants", "brands" and "bookings" are only counted.
     */
    private String mType;
    private ISectionDelegate mDelegate;

    /**
     * Copied into each holder at creation and passed through unchanged in every tap callback.
     */
    private boolean mAuthorization;
    private ArrayList<Consultant> mConsultantList = new ArrayList<>();
    private ArrayList<Brand> mBrandsList = new ArrayList<>();
    private ArrayList<Brand> mAppointmentsList = new ArrayList<>();

    /**
     * Used only for the "events" type; section types read mSectionItems instead.
     */
    private ArrayList<Event> mEvents;

    public BottomSheetRecyclerViewAdapter(Context context, ArrayList<SectionItem> sectionItems, String type, ISectionDelegate delegate, boolean authorization) {
        mContext = context;
        mSectionItems = sectionItems;
        mType = type;
        mDelegate = delegate;
        mAuthorization = authorization;
    }

    /**
     * Only the reference is replaced; nothing is notified here, so callers must notify the adapter
     * for the list to redraw.
     */
    public void setSectionItems(ArrayList<SectionItem> sectionItems) {
        mSectionItems = sectionItems;
    }

    public void setEvents(ArrayList<Event> events){mEvents = events;}

    /**
     * Takes effect on the next create, bind or count pass; holders already built keep the type
     * they were given for their tap callbacks.
     */
    public void setType(String type){mType = type;}

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // Each holder gets its own copy of the delegate, type and authorization values, fixed at
        // creation.
        switch (mType) {
            case "news":
                view = LayoutInflater.from(mContext).inflate(R.layout.view_section_item_card_recycler_view_holder, parent, false);
                return new Standard(view, mDelegate, mType, mAuthorization);

            case "advices":
                view = LayoutInflater.from(mContext).inflate(R.layout.view_section_item_card_author_recycler_view_holder, parent, false);
                return new AuthorItem(view, mDelegate, mType, mAuthorization);

            case "events":
                view = LayoutInflater.from(mContext).inflate(R.layout.view_section_item_card_event_recycler_view_holder, parent, false);
                return new EventItem(view, mDelegate, mType, mAuthorization);
        }
        // Reached for any type without a layout here, including "consultants", "brands" and
        // "bookings".
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast must match the holder class onCreateViewHolder built for the same mType.
        switch (mType) {
            case "news":
                SectionItem standard = mSectionItems.get(position);
                ((Standard) holder).loadSection(standard);
                break;
            case "advices":
                SectionItem sectionItem = mSectionItems.get(position);
                ((AuthorItem) holder).loadSection(sectionItem);
                break;
            case "events":
                // Events come from mEvents, so position indexes that list and not mSectionItems.
                Event event = mEvents.get(position);
                ((EventItem) holder).loadSection(event);

        }
    }

    @Override
    public int getItemCount() {
        // Checked first because a switch on a null String throws NullPointerException.
        if (null != mType) {
            switch (mType) {
                case "news":
                case "advices":
                    if (null != mSectionItems) {
                        return mSectionItems.size();
                    }
                    break;
                case "consultants":
                    if (null != mConsultantList) {
                        return mConsultantList.size();
                    }
                    break;
                case "brands":
                    if (null != mBrandsList) {
                        return mBrandsList.size();
                    }
                    break;
                case "bookings":
                    if (null != mAppointmentsList) {
                        return mAppointmentsList.size();
                    }
                    break;

                case "events":
                if (mEvents != null) return mEvents.size();
              }
        }
        // A null list, a null type or an unrecognised type all yield an empty list.
        return 0;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        // Pairs with onViewDetachedFromWindow so an event listener runs only while its card is
        // attached; recycled or off-screen holders stop receiving Firestore updates.
        super.onViewAttachedToWindow(holder);
        if (holder instanceof EventItem) {
            ((EventItem) holder).startListening();
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof EventItem) {
            ((EventItem) holder).stopListening();
        }
    }

    /**
     * The private constructor means only the holder classes nested in this adapter create
     * instances.
     */
    public static class ItemSectionViewHolder extends RecyclerView.ViewHolder {
        private ItemSectionViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Card with a category line, title, short description and header image; taps report the bound
     * SectionItem.
     */
    class Standard extends ItemSectionViewHolder {

        private final TextView mPreTitleTextView;
        private final TextView mTitleTextView;
        private final TextView mSubtitleTextView;
        private final TextView mShortDescriptionTextView;
        private final ImageView mHeader;
        private final CardView mCard;
        private final ISectionDelegate mDelegate;
        private final String mType;
        private final boolean mAuthorization;

        private Standard(@NonNull View itemView, ISectionDelegate delegate, String type, boolean authorization) {
            super(itemView);

            mPreTitleTextView = itemView.findViewById(R.id.section_item_pre_title);
            mTitleTextView = itemView.findViewById(R.id.section_item_title);
            mSubtitleTextView = itemView.findViewById(R.id.section_item_subtitle);
            // Hidden once at creation; loadSection still sets its text but never makes it visible.
            mSubtitleTextView.setVisibility(View.GONE);
            mShortDescriptionTextView = itemView.findViewById(R.id.section_item_short_description);
            mHeader = itemView.findViewById(R.id.section_item_image);
            mCard = itemView.findViewById(R.id.section_item_card_standard);

            mDelegate = delegate;
            mType = type;
            mAuthorization = authorization;
        }

        private void loadSection(SectionItem section) {
            // The four nulls fill delegate parameters that only other card kinds use.
            mCard.setOnClickListener(view -> mDelegate.didTapOnSectionItem(section, mType, null, null, null, null, mAuthorization));
            mPreTitleTextView.setText(section.getCategories());
            // Both branches set visibility because holders are reused, and a row hidden for one
            // item must reappear for the next.
            if (section.getCategories().isEmpty()) {
                mPreTitleTextView.setVisibility(View.GONE);
            } else {
                mPreTitleTextView.setVisibility(View.VISIBLE);
            }
            mTitleTextView.setText(section.getTitle());
            mSubtitleTextView.setText(section.getSubtitle());
            mShortDescriptionTextView.setText(section.getShortDescription());
            // Clearing first, with a null placeholder, keeps a recycled card from showing the
            // previous item's image while Glide loads the new one.
            mHeader.setImageDrawable(null);

            Glide.with(itemView.getContext())
                    .load(section.getPicturePath())
                    .placeholder(null)
                    .into(mHeader);
        }
    }

    /**
     * Section card with header image, title, subtitle and an author row with a circular photo,
     * name and category.
     */
    class AuthorItem extends ItemSectionViewHolder {

        private final TextView mTitleTextView;
        private final TextView mSubtitleTextView;
        private final TextView mNameTextView;
        private final TextView mCategoryTextView;
        private final ImageView mHeader;
        private final ImageView mAuthorImage;
        private final CardView mCard;
        private final ISectionDelegate mDelegate;
        private final String mType;
        private final boolean mAuthorization;

        private AuthorItem(@NonNull View itemView, ISectionDelegate delegate, String type, boolean authorization) {
            super(itemView);

            mTitleTextView = itemView.findViewById(R.id.section_item_author_title);
            mSubtitleTextView = itemView.findViewById(R.id.section_item_author_subtitle);
            mNameTextView = itemView.findViewById(R.id.section_item_author_name);
            mCategoryTextView = itemView.findViewById(R.id.section_item_author_category);
            mHeader = itemView.findViewById(R.id.section_item_author_header);
            mAuthorImage = itemView.findViewById(R.id.section_item_author_image);
            mCard = itemView.findViewById(R.id.section_item_card_author);

            mDelegate = delegate;
            mType = type;
            mAuthorization = authorization;
        }

        private void loadSection(SectionItem section) {
            mCard.setOnClickListener(view -> mDelegate.didTapOnSectionItem(section, mType, null, null, null, null, mAuthorization));
            mTitleTextView.setText(section.getTitle());
            mSubtitleTextView.setText(section.getSubtitle());
            mHeader.setImageDrawable(null);

            Glide.with(itemView.getContext())
                    .load(section.getPicturePath())
                    .placeholder(null)
                    .into(mHeader);

            // Cleared for the same reuse reason as the header. The circle crop is applied only to
            // the author photo.
            mAuthorImage.setImageDrawable(null);
            Glide.with(itemView.getContext())
                    .load(section.getAuthor().getPicture())
                    .placeholder(null)
                    .apply(RequestOptions.circleCropTransform())
                    .into(mAuthorImage);

            mNameTextView.setText(section.getAuthor().getName());
            String category = section.getAuthor().getCategory();

            mCategoryTextView.setText(category);
        }
    }

    /**
     * Event card whose button state can change after binding through the Firestore listener below.
     */
    class EventItem extends ItemSectionViewHolder {

        private final TextView mPreTitleTextView;
        private final TextView mTitleTextView;
        private final TextView mShortDescriptionTextView;
        private final TextView mCoinsTextView;
        private final ImageView mCoinsIcon;
        private final LinearLayout mLiveStreamingRow;
        private final LinearLayout mMeetingRoomRow;
        private final ImageView mHeader;
        private final CardView mCard;
        private final ISectionDelegate mDelegate;
        private final String mType;
        private final MaterialButton mButton;
        /**
         * Latest object mapped from the snapshot listener; the button's click handler uses it once
         * the first snapshot arrives.
         */
        private Event mRealTimeEvent;
        /**
         * Event from the last bind; startListening reads its ref as the document path to watch.
         */
        private Event mBoundEvent;
        /**
         * Non-null exactly while a listener is registered; startListening and stopListening use it
         * as the on/off flag.
         */
        private ListenerRegistration mRegistration;
        private final boolean mAuthorization;
        /**
         * Filled from the event's meta map under the device language key, and cleared on each
         * bind.
         */
        private Boolean hasMeta=false;
        private MetaObject mMeta;


        private EventItem(@NonNull View itemView, ISectionDelegate delegate, String type, boolean authorization) {
            super(itemView);

            mCard = itemView.findViewById(R.id.section_item_card_event);
            mCoinsIcon = itemView.findViewById(R.id.coins_icon);
            mCoinsTextView = itemView.findViewById(R.id.section_item_coins_value);
            mPreTitleTextView = itemView.findViewById(R.id.section_item_pre_title);
            mTitleTextView = itemView.findViewById(R.id.section_item_title);
            mShortDescriptionTextView = itemView.findViewById(R.id.section_item_short_description);
            mLiveStreamingRow = itemView.findViewById(R.id.live_streaming_row);
            mMeetingRoomRow = itemView.findViewById(R.id.meeting_room_row);
            mHeader = itemView.findViewById(R.id.section_item_image);
            mButton = itemView.findViewById(R.id.section_item_event_button);

            mDelegate = delegate;
            mType = type;
            mAuthorization = authorization;
        }

        private void loadSection(Event event) {
            // The holder is recycled, so clear the meta of a previously bound event
            hasMeta = false;
            mMeta = null;
            // The meta entry is looked up by the device language code. For example, with language
            // "fr" and a meta map holding "fr", that entry's non-empty title and description
            // replace the event's own.
            if (    event.getMeta() != null &&
                    !event.getMeta().isEmpty() &&
                    event.getMeta().containsKey(DeviceHelper.getDeviceLanguage())
            ){
                hasMeta = true;
                mMeta = event.getMeta().get(DeviceHelper.getDeviceLanguage());
            }
                if (event != null) {
                    mCard.setOnClickListener(view -> mDelegate.didTapOnSectionItem(null, mType, null, null, null, event.getRef(), mAuthorization));
                    mHeader.setImageDrawable(null);

                    String coverUrl = event.getCover();
                    // With no cover the header stays empty, since it was cleared just above.
                    if (null != coverUrl && !coverUrl.isEmpty()) {
                        Glide.with(itemView.getContext())
                                .load(coverUrl)
                                .placeholder(null)
                                .into(mHeader);
                    }


                    if (event.getStartDateTime() != null) {
                        Date date = event.getStartDateTime();
                        // The pattern with locale "en" gives text such as "Mon, 05 Jun • 18:30".
                        // The locale comes from the device language tag, and a new formatter is
                        // built on each bind.
                        SimpleDateFormat dateFormat = new SimpleDateFormat("E, dd MMM \u2022 HH:mm", Locale.forLanguageTag(DeviceHelper.getDeviceLanguage()));
                        String dateString = dateFormat.format(date);
                        mPreTitleTextView.setText(dateString);
                    }else{
                        // Cleared so a recycled card doesn't keep the previous event's date.
                        mPreTitleTextView.setText("");
                    }

                    // INVISIBLE rather than GONE keeps the coins space reserved, so paid and free
                    // cards keep the same layout.
                    if (event.isPaid()) {
                        mCoinsTextView.setVisibility(View.VISIBLE);
                        mCoinsIcon.setVisibility(View.VISIBLE);
                        mCoinsTextView.setText(String.valueOf(event.getCoins()));
                    }else{
                        mCoinsTextView.setVisibility(View.INVISIBLE);
                        mCoinsIcon.setVisibility(View.INVISIBLE);
                    }
                    // Falls back to the event title when there is no meta, or when the meta title
                    // is null or empty.
                    mTitleTextView.setText((hasMeta && mMeta.getTitle() != null && !mMeta.getTitle().isEmpty())?  mMeta.getTitle() : event.getTitle());

                    // The label text is set on each bind. Any other type hides both rows, so a
                    // recycled card never keeps a row from an earlier event.
                    switch (event.getType()) {
                        case "live_streaming":
                            mLiveStreamingRow.setVisibility(View.VISIBLE);
                            mMeetingRoomRow.setVisibility(View.GONE);
                            TextView liveStreamingText = itemView.findViewById(R.id.section_item_live_streaming);
                            liveStreamingText.setText(R.string.event_live_streaming);
                            break;
                        case "meeting_room":
                            mLiveStreamingRow.setVisibility(View.GONE);
                            mMeetingRoomRow.setVisibility(View.VISIBLE);
                            TextView meetingRoomText = itemView.findViewById(R.id.section_item_room_streaming);
                            meetingRoomText.setText(R.string.event_meeting_room);
                            break;
                        default:
                            mLiveStreamingRow.setVisibility(View.GONE);
                            mMeetingRoomRow.setVisibility(View.GONE);
                            break;
                    }
                    mShortDescriptionTextView.setText((hasMeta &&mMeta.getDescription()!= null && !mMeta.getDescription().isEmpty()) ? mMeta.getDescription()  : event.getDescription());
                    // Sets the initial button state from the bound data; a later snapshot replaces
                    // both the handler and the state.
                    mButton.setOnClickListener(view -> mDelegate.didTapOnButtonSectionItem(null, mType, null, event));
                    EventHelper.manageButtonState(event, mButton);

                    // The previous event's listener is removed before the bound event's listener
                    // starts, so only the current event updates this button.
                    mBoundEvent = event;
                    // startListening returns early while a registration exists, so without this
                    // stop the old event's listener would stay and keep updating this button.
                    stopListening();
                    startListening();
                }
            }

        private void startListening() {
            // Prevents a second registration on the same holder when attach follows a bind that
            // already started listening.
            if (mRegistration != null || mBoundEvent == null) {
                return;
            }
            // The event ref is used directly as a Firestore document path, so it must name a
            // document, not a collection.
            mRegistration = FirebaseFirestore.getInstance()
                    .document(mBoundEvent.getRef())
                    .addSnapshotListener((snapshot, error) -> {
                        // On error the button keeps whatever state it last had.
                        if (error != null) {
                            return;
                        }
                        // A missing or deleted document leaves the button unchanged.
                        if (snapshot != null && snapshot.exists()) {
                            mRealTimeEvent = snapshot.toObject(Event.class);
                            if (null != mRealTimeEvent) {
                                // The click handler is replaced so a tap sends the latest snapshot
                                // rather than the event from the original bind.
                                mButton.setOnClickListener(view -> mDelegate.didTapOnButtonSectionItem(null, mType, null, mRealTimeEvent));
                                EventHelper.manageButtonState(mRealTimeEvent, mButton);
                            }
                        }
                    });
        }

        private void stopListening() {
            if (mRegistration != null) {
                // Resetting to null lets startListening register again on the next attach or bind.
                mRegistration.remove();
                mRegistration = null;
            }
        }

    }
}
