/*
 * Shows one kind of section content in a RecyclerView, chosen by a type string: news or advice
 * cards, brand or consultant circles, booking cards or event cards. The same type value picks the
 * layout and holder in onCreateViewHolder, the list read in onBindViewHolder and the count in
 * getItemCount, so it must match the list that was filled. Each holder keeps the delegate, type
 * and authorization flag it was created with, and reports taps through the delegate, filling only
 * the argument slot for its own data. Booking cards choose their button from the current time and
 * may run a countdown. Event cards listen to their Firestore document so the button follows live
 * changes.
 */
package com.zenvelia.recyclerview;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.zenvelia.Constants;
import com.zenvelia.R;
import com.zenvelia.helpers.DeviceHelper;
import com.zenvelia.helpers.EventHelper;
import com.zenvelia.interfaces.ISectionDelegate;
import com.zenvelia.models.Appointment;
import com.zenvelia.models.Brand;
import com.zenvelia.models.Consultant;
import com.zenvelia.models.Event;
import com.zenvelia.models.MetaObject;
import com.zenvelia.models.SectionItem;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class SectionItemRecyclerViewAdapter extends RecyclerView.Adapter<SectionItemRecyclerViewAdapter.ItemSectionViewHolder> {

    /**
     * Holds the rows for both the news and advices types; the other types read their own lists
     * below, so which list is used depends on mType.
     */
    private ArrayList<SectionItem> mSectionItems;
    /**
     * These lists start empty rather than null, but the setters may replace them with null, which
     * getItemCount treats as zero rows.
     */
    private ArrayList<Consultant> mConsultantList = new ArrayList<>();
    private ArrayList<Brand> mBrandsList = new ArrayList<>();
    private ArrayList<Appointment> mAppointmentsList = new ArrayList<>();
    private ArrayList<Event> mEvents = new ArrayList<>();
    private Context mContext;
    private ISectionDelegate mDelegate;
    /**
     * Picks the layout, holder class, source list and count in all three adapter callbacks; it is
     * read on every call, not cached.
     */
    private String mType;
    /**
     * Copied into consultant and booking holders when they are created, so a later change reaches
     * only holders created afterwards; the booking holder also reads this field directly on each
     * bind.
     */
    private String idBrand;
    /**
     * Read at bind time, so a change applies to brand and consultant rows on their next bind
     * without recreating holders.
     */
    private boolean dark;
    /**
     * Copied into every holder at creation and passed back with each tap; a change affects only
     * holders created after it.
     */
    private boolean authorization = false;

    public SectionItemRecyclerViewAdapter(Context context, ArrayList<SectionItem> sectionItems, ISectionDelegate delegate, String type) {
        mContext = context;
        mSectionItems = sectionItems;
        mDelegate = delegate;
        mType = type;
    }

    public void setDark(boolean dark) {
        this.dark = dark;
    }

    public void setIdBrand(String idBrand) {
        this.idBrand = idBrand;
    }

    public void setAuthorization(boolean authorization) {
        this.authorization = authorization;
    }

    /**
     * None of the setters call a notify method, so the caller must refresh the adapter after
     * replacing data or changing the type.
     */
    public void setSectionItems(ArrayList<SectionItem> sectionItems) {
        mSectionItems = sectionItems;
    }

    public void setConsultantList(ArrayList<Consultant> consultantList) {
        mConsultantList = consultantList;
    }

    public void setBrandsList(ArrayList<Brand> brandsList) {
        mBrandsList = brandsList;
    }

    public void setAppointmentsList(ArrayList<Appointment> appointmentsList) {
        mAppointmentsList = appointmentsList;
    }

    public void setEventList(ArrayList<Event> events) {
        mEvents = events;
    }

    public void setType(String type) {
        mType = type;
    }

    /**
     * viewType is ignored, so every row in one adapter shares one layout and holder class. Each
     * holder receives the delegate, type and authorization flag it will report on taps.
     */
    @NonNull
    @Override
    public ItemSectionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (mType) {
            case "news":
                View viewNews = LayoutInflater.from(mContext).inflate(R.layout.view_section_item_card_recycler_view_holder, parent, false);
                return new Standard(viewNews, mDelegate, mType, authorization);
            case "advices":
                View viewAuthor = LayoutInflater.from(mContext).inflate(R.layout.view_section_item_card_author_recycler_view_holder, parent, false);
                return new AuthorItem(viewAuthor, mDelegate, mType, authorization);
            case "brands":
                View viewBrands = LayoutInflater.from(mContext)
                        .inflate(R.layout.view_section_item_small_circle_recycler_view_holder, parent, false);
                return new BrandItem(viewBrands, mDelegate, mType, authorization);
            case "consultants":
                View viewConsultants = LayoutInflater.from(mContext)
                        .inflate(R.layout.view_section_item_big_circle_recycler_view_holder, parent, false);
                return new ConsultantItem(viewConsultants, mDelegate, mType, idBrand, authorization);
            case "bookings":
                View viewBooking = LayoutInflater.from(mContext)
                        .inflate(R.layout.view_section_item_card_booking_recycler_view_holder, parent, false);
                return new AppointmentItem(viewBooking, mDelegate, mType, authorization, idBrand);
            case "events":
                View viewEvent = LayoutInflater.from(mContext)
                        .inflate(R.layout.view_section_item_card_event_recycler_view_holder, parent, false);
                return new EventItem(viewEvent, mDelegate, mType, authorization);
            default:
                return null;
        }
    }

    /**
     * Reads the row from the list that matches mType and casts the holder to its class. The casts
     * hold only when the holder was created under the same type value, so changing the type needs
     * the holders recreated before binding.
     */
    @Override
    public void onBindViewHolder(@NonNull ItemSectionViewHolder holder, int position) {
        switch (mType) {
            case "news":
                SectionItem sectionItemStandard = mSectionItems.get(position);
                ((Standard) holder).loadSection(sectionItemStandard);
                break;
            case "advices":
                SectionItem sectionItemAuthor = mSectionItems.get(position);
                ((AuthorItem) holder).loadSection(sectionItemAuthor);
                break;
            case "brands":
                Brand brand = mBrandsList.get(position);
                ((BrandItem) holder).loadSection(brand, this.dark, mContext);
                break;
            case "consultants":
                Consultant consultant = mConsultantList.get(position);
                ((ConsultantItem) holder).loadSection(consultant, this.dark, mContext);
                break;
            case "bookings":
                Appointment appointment = mAppointmentsList.get(position);
                ((AppointmentItem) holder).loadSection(appointment);
                break;
            case "events":
                Event event = mEvents.get(position);
                ((EventItem) holder).loadSection(event);
                break;
        }
    }

    /**
     * Returns zero for a null list or an unrecognized type, so the view shows no rows instead of
     * binding against missing data.
     */
    @Override
    public int getItemCount() {
        switch (mType) {
            case "news":
                return mSectionItems != null ? mSectionItems.size() : 0;
            case "advices":
                return mSectionItems != null ? mSectionItems.size() : 0;
            case "brands":
                return mBrandsList != null ? mBrandsList.size() : 0;
            case "consultants":
                return mConsultantList != null ? mConsultantList.size() : 0;
            case "bookings":
                return mAppointmentsList != null ? mAppointmentsList.size() : 0;
            case "events":
                return mEvents != null ? mEvents.size() : 0;
            default:
                return 0;
        }
    }

    /**
     * Card for news items: category line, title, header image, and the subtitle text shown as the
     * short description.
     */
    static class Standard extends ItemSectionViewHolder {
        private final TextView mPreTitleTextView;
        private final TextView mTitleTextView;
        private final TextView mSubtitleTextView;
        private final TextView mShortDescriptionTextView;
        private final ImageView mHeader;
        private final CardView mCard;
        private final ISectionDelegate mDelegate;
        private final String mType;
        private final boolean mAuthorization;

        private Standard(View view, ISectionDelegate delegate, String type, boolean authorization) {
            super(view);
            mPreTitleTextView = view.findViewById(R.id.section_item_pre_title);
            mTitleTextView = view.findViewById(R.id.section_item_title);
            mSubtitleTextView = view.findViewById(R.id.section_item_subtitle);
            mShortDescriptionTextView = view.findViewById(R.id.section_item_short_description);
            mHeader = view.findViewById(R.id.section_item_image);
            mCard = view.findViewById(R.id.section_item_card_standard);
            mDelegate = delegate;
            mType = type;
            mAuthorization = authorization;
        }

        private void loadSection(SectionItem item) {
            // The listener is set again on every bind so a recycled card reports the item it now
            // shows; only the item slot of the delegate call is filled.
            mCard.setOnClickListener(v -> mDelegate.didTapOnSectionItem(item, mType, null, null, null, null, mAuthorization));
            mPreTitleTextView.setText(item.getCategories());
            // An empty category string hides the pre-title line and frees its space; a non-empty
            // one makes it visible again, because a recycled view may have been hidden.
            if (item.getCategories().isEmpty()) {
                mPreTitleTextView.setVisibility(View.GONE);
            } else {
                mPreTitleTextView.setVisibility(View.VISIBLE);
            }
            mTitleTextView.setText(item.getTitle());
            mSubtitleTextView.setText(item.getSubtitle());
            // The subtitle view stays hidden; the same subtitle text reaches the user through the
            // short description view.
            mSubtitleTextView.setVisibility(View.GONE);
            mShortDescriptionTextView.setText(item.getSubtitle());
            // Clearing the image first stops a recycled card from showing the previous item's
            // picture while Glide loads; with a null placeholder the view stays blank until the
            // load completes.
            mHeader.setImageDrawable(null);
            Glide.with(itemView.getContext())
                    .load(item.getPicturePath())
                    .placeholder(null)
                    .into(mHeader);
        }
    }

    /**
     * Card for advice items that adds the author's circular photo, name and category to the item's
     * title, subtitle and header image.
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

        private AuthorItem(View view, ISectionDelegate delegate, String type, boolean authorization) {
            super(view);
            mTitleTextView = view.findViewById(R.id.section_item_author_title);
            mSubtitleTextView = view.findViewById(R.id.section_item_author_subtitle);
            mNameTextView = view.findViewById(R.id.section_item_author_name);
            mCategoryTextView = view.findViewById(R.id.section_item_author_category);
            mHeader = view.findViewById(R.id.section_item_author_header);
            mAuthorImage = view.findViewById(R.id.section_item_author_image);
            mCard = view.findViewById(R.id.section_item_card_author);
            mDelegate = delegate;
            mType = type;
            mAuthorization = authorization;
        }

        private void loadSection(SectionItem item) {
            mCard.setOnClickListener(v -> mDelegate.didTapOnSectionItem(item, mType, null, null, null, null, mAuthorization));
            mTitleTextView.setText(item.getTitle());
            mSubtitleTextView.setText(item.getSubtitle());
            mHeader.setImageDrawable(null);
            Glide.with(itemView.getContext())
                    .load(item.getPicturePath())
                    .placeholder(null)
                    .into(mHeader);
            mAuthorImage.setImageDrawable(null);
            // The author picture is cropped to a circle; item.getAuthor() is read three times in
            // this method and must be non-null for an advice item.
            Glide.with(itemView.getContext())
                    .load(item.getAuthor().getPicture())
                    .placeholder(null)
                    .apply(RequestOptions.circleCropTransform())
                    .into(mAuthorImage);
            mNameTextView.setText(item.getAuthor().getName());
            String category = item.getAuthor().getCategory();
            mCategoryTextView.setText(category);
        }
    }

    /**
     * Small circular brand tile; tapping the image, not the whole row, reports the brand in the
     * delegate's brand slot.
     */
    class BrandItem extends ItemSectionViewHolder {
        private final ImageView mBrandImage;
        private final TextView mTitleTextView;
        private final ISectionDelegate mDelegate;
        private final String mType;
        private final boolean mAuthorization;

        private BrandItem(View view, ISectionDelegate delegate, String type, boolean authorization) {
            super(view);
            mBrandImage = view.findViewById(R.id.section_item_small_circle_image);
            mTitleTextView = view.findViewById(R.id.section_item_small_circle_title);
            mDelegate = delegate;
            mType = type;
            mAuthorization = authorization;
        }

        private void loadSection(Brand brand, boolean dark, Context context) {
            mBrandImage.setOnClickListener(v -> mDelegate.didTapOnSectionItem(null, mType, brand, null, null, null, mAuthorization));
            mTitleTextView.setText(brand.getName());
            // Only the dark case sets a colour; otherwise the text keeps the colour given by the
            // layout.
            if (dark) {
                mTitleTextView.setTextColor(context.getColor(R.color.white));
            }
            mBrandImage.setImageDrawable(null);
            Glide.with(itemView.getContext())
                    .load(brand.getPicturePath())
                    .placeholder(null)
                    .apply(RequestOptions.circleCropTransform())
                    .into(mBrandImage);
        }
    }

    /**
     * Large circular consultant tile with an availability badge; a busy consultant's picture and
     * text are dimmed.
     */
    class ConsultantItem extends ItemSectionViewHolder {
        private final TextView mTitleTextView;
        private final TextView mSubtitleTextView;
        private final ImageView mConsultantImage;
        private final ImageView mConsultantOnline;
        private final ISectionDelegate mDelegate;
        private final String mType;
        private final String mIdBrand;
        private final boolean mAuthorization;

        private ConsultantItem(View view, ISectionDelegate delegate, String type, String idBrand, boolean authorization) {
            super(view);
            mTitleTextView = view.findViewById(R.id.section_item_big_circle_title);
            mSubtitleTextView = view.findViewById(R.id.section_item_big_circle_subtitle);
            mConsultantImage = view.findViewById(R.id.section_item_big_circle_image);
            mConsultantOnline = view.findViewById(R.id.section_item_consultant_online);
            mDelegate = delegate;
            mType = type;
            mIdBrand = idBrand;
            mAuthorization = authorization;
        }

        private void loadSection(Consultant consultant, boolean dark, Context context) {
            // The consultant and the brand id captured at creation are passed in their own
            // delegate slots.
            mConsultantImage.setOnClickListener(v -> mDelegate.didTapOnSectionItem(null, mType, null, consultant, mIdBrand, null, mAuthorization));
            mTitleTextView.setText(consultant.getName());
            mSubtitleTextView.setText(consultant.getJobRole());
            if (dark) {
                mTitleTextView.setTextColor(context.getColor(R.color.white));
                mSubtitleTextView.setTextColor(context.getColor(R.color.white));
            }
            mConsultantImage.setImageDrawable(null);
            // Unlike the other rows, a default avatar drawable is shown while the picture loads,
            // taken from the adapter's context.
            Glide.with(itemView.getContext())
                    .load(consultant.getPicture())
                    .placeholder(mContext.getDrawable(R.drawable.bkg_big_avatar))
                    .apply(RequestOptions.circleCropTransform())
                    .into(mConsultantImage);
            mConsultantOnline.setImageDrawable(null);
            // A free consultant gets the available badge and a fully transparent filter, which
            // undoes any dimming left by a busy consultant in a recycled view. A busy one gets the
            // unavailable badge and a black overlay at alpha 0x80 of 0xFF, about half opacity.
            if (!consultant.isBusy()) {
                mConsultantOnline.setImageDrawable(context.getDrawable(R.drawable.icn_big_available));
                mConsultantImage.setColorFilter(Color.parseColor("#00000000"));
            } else {
                mConsultantOnline.setImageDrawable(context.getDrawable(R.drawable.icn_big_not_available));
                mConsultantImage.setColorFilter(Color.parseColor("#80000000"));
                // Busy text is dimmed too: half-transparent white on dark backgrounds, replacing
                // the white set above, or the dark text colour with a mid-grey subtitle on light
                // ones.
                if (dark) {
                    mTitleTextView.setTextColor(Color.parseColor("#80FFFFFF"));
                    mSubtitleTextView.setTextColor(Color.parseColor("#80FFFFFF"));
                } else {
                    mTitleTextView.setTextColor(context.getColor(R.color.colorDarkText));
                    mSubtitleTextView.setTextColor(Color.parseColor("#777777"));
                }
            }
        }
    }

    /**
     * Booking card whose button and countdown depend on where the current time falls against the
     * appointment's start and end.
     */
    class AppointmentItem extends ItemSectionViewHolder {
        private final TextView mTitleTextView;
        private final TextView mSubtitleTextView;
        private final TextView mNameTextView;
        private final TextView mCategoryTextView;
        private final ImageView mHeader;
        private final ImageView mBookingImage;
        private final Button mButton;
        private final CardView mCard;
        private final TextView mTimer;
        private final ISectionDelegate mDelegate;
        private final String mType;
        private final boolean mAuthorization;
        private final String mBrandId;
        /**
         * The only mutable state of this holder; it belongs to the appointment currently bound and
         * is replaced on each bind.
         */
        private CountDownTimer mCountDownTimer;

        private AppointmentItem(View view, ISectionDelegate delegate, String type, boolean authorization, String brandId) {
            super(view);
            mTitleTextView = view.findViewById(R.id.section_item_booking_title);
            mSubtitleTextView = view.findViewById(R.id.section_item_booking_subtitle);
            mNameTextView = view.findViewById(R.id.section_item_booking_name);
            mCategoryTextView = view.findViewById(R.id.section_item_booking_category);
            mHeader = view.findViewById(R.id.section_item_booking_header);
            mBookingImage = view.findViewById(R.id.section_item_booking_image);
            mButton = view.findViewById(R.id.section_item_booking_button);
            mCard = view.findViewById(R.id.section_item_card_booking);
            mTimer = view.findViewById(R.id.section_item_booking_timer);
            mDelegate = delegate;
            mType = type;
            mAuthorization = authorization;
            mBrandId = brandId;
        }

        private void loadSection(Appointment appointment) {
            // Stopping the old timer comes first: otherwise a recycled holder would keep ticking
            // for its previous appointment and could later switch this row to the start button.
            if (mCountDownTimer != null) {
                mCountDownTimer.cancel();
                mCountDownTimer = null;
            }
            // The card tap passes only the type, with no appointment.
            mCard.setOnClickListener(v -> mDelegate.didTapOnSectionItem(null, mType, null, null, null, null, mAuthorization));

            Date date = appointment.getStart();
            Date endTime = appointment.getEnd();
            long bookingTime = Constants.BOOKING_TIME_SECONDS;
            // enableDate opens the countdown window before the start; for instance a booking time
            // of 900 seconds and a 10:00 start would open it at 09:45.
            Date enableDate = new Date(date.getTime() - (bookingTime * 1000));

            // Both formats use the device language as locale; the title shows day/month/two-digit
            // year, and a 10:00 start with a 10:30 end gives the subtitle "10:00 - 10:30".
            DateFormat formatDate = new SimpleDateFormat("dd/MM/yy", Locale.forLanguageTag(DeviceHelper.getDeviceLanguage()));
            DateFormat formatTime = new SimpleDateFormat("HH:mm", Locale.forLanguageTag(DeviceHelper.getDeviceLanguage()));
            String formattedStartDate = formatDate.format(date);
            mTitleTextView.setText(formattedStartDate);
            String formattedStartTime = formatTime.format(date);
            String formattedEndTime = formatTime.format(endTime);
            mSubtitleTextView.setText(formattedStartTime + " - " + formattedEndTime);

            mHeader.setImageDrawable(null);
            Glide.with(itemView.getContext())
                    .load(appointment.getService().getPicture())
                    .placeholder(null)
                    .into(mHeader);

            mBookingImage.setImageDrawable(null);
            Glide.with(itemView.getContext())
                    .load(appointment.getProvider().getPicture())
                    .placeholder(null)
                    .apply(RequestOptions.circleCropTransform())
                    .into(mBookingImage);

            mNameTextView.setText(appointment.getProvider().getFullName());
            mCategoryTextView.setText(appointment.getService().getName());

            Date now = new Date();

            // Passes the adapter's current idBrand, read live rather than the value this holder
            // captured, to the shared Start state before the branches; the expired branch does the
            // same for Expired.
            Constants.BookingState.Start.setIdBrand(idBrand);

            // Branches are tested in order: past the end gives the expired button, between start
            // and end the start button, inside the window before start a countdown, and anything
            // earlier the cancel button. With a 09:45 window, 10:00 start and 10:30 end, now at
            // 09:50 shows the countdown and 09:30 shows cancel.
            if (now.after(endTime)) {
                Constants.BookingState.Expired.setIdBrand(idBrand);
                mTimer.setVisibility(View.GONE);
                mButton.setVisibility(View.VISIBLE);
                mButton.setText(mContext.getText(R.string.booking_expired));
                mButton.setTextColor(mContext.getColor(R.color.white));
                mButton.setBackgroundColor(mContext.getColor(R.color.colorWarmGrey));
                // The tap reports the appointment together with the Expired state.
                mButton.setOnClickListener(v -> mDelegate.didTapOnButtonSectionItem(appointment, mType, Constants.BookingState.Expired, null));
            } else if (now.after(date) && now.before(endTime)) {
                mTimer.setVisibility(View.GONE);
                mButton.setVisibility(View.VISIBLE);
                mButton.setText(mContext.getText(R.string.booking_start));
                mButton.setTextColor(mContext.getColor(R.color.white));
                mButton.setBackgroundColor(mContext.getColor(R.color.colorMagenta));
                mButton.setOnClickListener(v -> mDelegate.didTapOnButtonSectionItem(appointment, mType, Constants.BookingState.Start, null));
            } else if (now.after(enableDate) && now.before(date)) {
                mButton.setVisibility(View.GONE);
                mTimer.setVisibility(View.VISIBLE);
                // The timer runs for the milliseconds left until the start and ticks each second;
                // on finish it switches the row to the start button without a rebind. Each bind
                // cancels the holder's previous timer before this branch starts a new one.
                mCountDownTimer = new CountDownTimer(date.getTime() - now.getTime(), 1000) {
                    @Override
                    public void onTick(long l) {
                        // Splits the remaining milliseconds into two-digit parts, taking hours
                        // modulo 24. For l = 3,725,000 the hour is 1, minutes 2, seconds 5, shown
                        // as 01:02:05; for l = 125,000 the hour is 0, so only 02:05 is shown.
                        NumberFormat f = new DecimalFormat("00");
                        long hour = (l / (60 * 60 * 1000) % 24);
                        long min = (l / (60 * 1000)) % 60;
                        long sec = (l / 1000) % 60;
                        if (hour == 0) {
                            mTimer.setText(mContext.getText(R.string.booking_start_at) + " " + f.format(min) + ":" + f.format(sec));
                        } else {
                            mTimer.setText(mContext.getText(R.string.booking_start_at) + " " + f.format(hour) + ":" + f.format(min) + ":" + f.format(sec));
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Matches the start branch of loadSection, so a row that counts down to
                        // zero looks the same as one bound after the start.
                        mTimer.setVisibility(View.GONE);
                        mButton.setVisibility(View.VISIBLE);
                        mButton.setText(mContext.getText(R.string.booking_start));
                        mButton.setTextColor(mContext.getColor(R.color.white));
                        mButton.setBackgroundColor(mContext.getColor(R.color.colorMagenta));
                        mButton.setOnClickListener(v -> mDelegate.didTapOnButtonSectionItem(appointment, mType, Constants.BookingState.Start, null));
                    }
                }.start();

            } else {
                mTimer.setVisibility(View.GONE);
                mButton.setVisibility(View.VISIBLE);
                mButton.setText(mContext.getText(R.string.booking_cancel));
                mButton.setTextColor(mContext.getColor(R.color.colorMagenta));
                mButton.setBackgroundColor(mContext.getColor(R.color.white));
                // Cancel uses inverted colours, magenta text on white, and reports the Cancel
                // state.
                mButton.setOnClickListener(v -> mDelegate.didTapOnButtonSectionItem(appointment, mType, Constants.BookingState.Cancel, null));
            }
        }
    }

    /**
     * Event card with localized texts, price, a row that depends on event type, and a button kept
     * in step with the event's Firestore document.
     */
    class EventItem extends ItemSectionViewHolder {
        private final TextView mPreTitleTextView;
        private final ImageView mCoinsIcon;
        private final TextView mCoinsTextView;
        private final TextView mTitleTextView;
        private final TextView mShortDescriptionTextView;
        private final LinearLayout mLiveStreamingRow;
        private final ImageView mHeader;
        private final CardView mCard;
        private final MaterialButton mButton;
        private final ISectionDelegate mDelegate;
        private final String mType;
        private final boolean mAuthorization;
        private final LinearLayout mMeetingRoomRow;
        /**
         * Latest snapshot received by the listener; the button's click listener reads this field
         * at tap time.
         */
        private Event mRealTimeEvent;
        /**
         * Registration of the document listener for the event currently bound, kept so the next
         * bind can remove it.
         */
        private ListenerRegistration mListenerRegistration;

        /**
         * Both are reset at the start of every bind so a recycled holder never uses the previous
         * event's localized texts.
         */
        private Boolean hasMeta = false;
        private MetaObject mMeta;

        private EventItem(View view, ISectionDelegate delegate, String type, boolean authorization) {
            super(view);
            mCard = view.findViewById(R.id.section_item_card_event);
            mPreTitleTextView = view.findViewById(R.id.section_item_pre_title);
            mCoinsIcon = view.findViewById(R.id.coins_icon);
            mCoinsTextView = view.findViewById(R.id.section_item_coins_value);
            mTitleTextView = view.findViewById(R.id.section_item_title);
            mShortDescriptionTextView = view.findViewById(R.id.section_item_short_description);
            mLiveStreamingRow = view.findViewById(R.id.live_streaming_row);
            mMeetingRoomRow = view.findViewById(R.id.meeting_room_row);
            mHeader = view.findViewById(R.id.section_item_image);
            mButton = view.findViewById(R.id.section_item_event_button);
            mDelegate = delegate;
            mType = type;
            mAuthorization = authorization;
        }

        private void loadSection(Event event) {

            hasMeta = false;
            mMeta = null;
            // Localized texts are used only when the meta map has an entry for the device
            // language; a device in "fr" with entries for "en" and "fr" picks the "fr" entry, and
            // with no match the event's own title and description are used.
            if (event.getMeta() != null && !event.getMeta().isEmpty() && event.getMeta().containsKey(DeviceHelper.getDeviceLanguage())) {
                hasMeta = true;
                mMeta = event.getMeta().get(DeviceHelper.getDeviceLanguage());
            }

            if (event != null) {
                // The tap reports the event's document path in its own slot.
                mCard.setOnClickListener(v -> mDelegate.didTapOnSectionItem(null, mType, null, null, null, event.getRef(), mAuthorization));

                mHeader.setImageDrawable(null);

                String url = event.getCover();
                // A null or empty cover leaves the header blank, since it was cleared just above.
                if (url != null && !url.isEmpty()) {
                    Glide.with(itemView.getContext())
                            .load(url)
                            .placeholder(null)
                            .into(mHeader);
                }

                if (event.getStartDateTime() != null) {
                    Date date = event.getStartDateTime();
                    // Shows abbreviated weekday, day, abbreviated month, a bullet and 24-hour time
                    // in the device locale; with no start date the line is emptied so a recycled
                    // row does not show an old date.
                    DateFormat format = new SimpleDateFormat("E, dd MMM • HH:mm", Locale.forLanguageTag(DeviceHelper.getDeviceLanguage()));
                    String formattedDate = format.format(date);
                    mPreTitleTextView.setText(formattedDate);
                } else {
                    mPreTitleTextView.setText("");
                }
                // Free events hide the price with INVISIBLE rather than GONE, so its space is kept
                // and the layout does not shift between paid and free rows.
                if (event.isPaid()) {
                    mCoinsTextView.setVisibility(View.VISIBLE);
                    mCoinsIcon.setVisibility(View.VISIBLE);
                    mCoinsTextView.setText(String.valueOf(event.getCoins()));
                } else {
                    mCoinsTextView.setVisibility(View.INVISIBLE);
                    mCoinsIcon.setVisibility(View.INVISIBLE);
                }

                // Title and description each fall back on their own: a meta entry with a title but
                // an empty description shows the localized title beside the event's own
                // description.
                mTitleTextView.setText(hasMeta && mMeta.getTitle() != null && !mMeta.getTitle().isEmpty() ? mMeta.getTitle() : event.getTitle());

                // Looked up on each bind and captured by the snapshot listener below, which
                // refreshes the seat count for meeting rooms.
                TextView mRoomStreaming = itemView.findViewById(R.id.section_item_room_streaming);

                // live_streaming shows the streaming row with a fixed label, meeting_room shows
                // the room row with seats set by EventHelper, and any other type hides both rows.
                switch (event.getType()) {
                    case "live_streaming":
                        mLiveStreamingRow.setVisibility(View.VISIBLE);
                        mMeetingRoomRow.setVisibility(View.GONE);
                        TextView mLiveStreaming = itemView.findViewById(R.id.section_item_live_streaming);
                        mLiveStreaming.setText(R.string.event_live_streaming);
                        break;
                    case "meeting_room":
                        mLiveStreamingRow.setVisibility(View.GONE);
                        mMeetingRoomRow.setVisibility(View.VISIBLE);
                        EventHelper.manageSeatsLeft(event, mRoomStreaming);
                        break;
                    default:
                        mLiveStreamingRow.setVisibility(View.GONE);
                        mMeetingRoomRow.setVisibility(View.GONE);
                        break;
                }

                mShortDescriptionTextView.setText(hasMeta && mMeta.getDescription() != null && !mMeta.getDescription().isEmpty() ? mMeta.getDescription() : event.getDescription());
                // The button first reports the bound event; once a snapshot arrives, the listener
                // replaces this so it reports the latest document.
                mButton.setOnClickListener(v -> mDelegate.didTapOnButtonSectionItem(null, mType, null, event));
                EventHelper.manageButtonState(event, mButton);

                final FirebaseFirestore db = FirebaseFirestore.getInstance();
                // event.getRef() is taken as a Firestore document path.
                DocumentReference docRef = db.document(event.getRef());
                // The previous listener is removed before a new one is added on every bind, so a
                // recycled holder stops getting updates for an event it no longer shows. Each update
                // replaces the click target and button state with the latest snapshot. Errors and
                // missing documents leave the values from the bind in place.
                if (mListenerRegistration != null) {
                    mListenerRegistration.remove();
                }
                // Without an executor argument, Firestore delivers snapshots on the Android main
                // thread, so the listener can update views directly.
                mListenerRegistration = docRef.addSnapshotListener((snapshot, e) -> {
                    if (e != null) {
                        return;
                    }
                    if (snapshot != null && snapshot.exists()) {
                        mRealTimeEvent = snapshot.toObject(Event.class);
                        if (mRealTimeEvent != null) {
                            mButton.setOnClickListener(v -> mDelegate.didTapOnButtonSectionItem(null, mType, null, mRealTimeEvent));
                            EventHelper.manageButtonState(mRealTimeEvent, mButton);
                            // Only the seat count is refreshed from the snapshot; the type rows
                            // keep the layout chosen at bind time.
                            if (mRealTimeEvent.getType().equals("meeting_room")) {
                                EventHelper.manageSeatsLeft(mRealTimeEvent, mRoomStreaming);
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Common base for the six row holders so the adapter can declare one holder type; the private
     * constructor is still reachable from the nested holders because they share the enclosing
     * class.
     */
    public static class ItemSectionViewHolder extends RecyclerView.ViewHolder {

        private ItemSectionViewHolder(View v) {
            super(v);
        }
    }
}
