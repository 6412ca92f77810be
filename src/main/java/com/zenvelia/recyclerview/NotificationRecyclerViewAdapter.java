/*
 * Lists Advice entries as two kinds of card: push notifications (getNotificationPush non-null,
 * view type 0) and consultant notifications (view type 1). Push cards show a category and a
 * title-plus-message text collapsed to two lines. Tapping a push card toggles the full text, and
 * its expanded flag is kept per push id in expandedPush so it survives rebinding and list
 * replacement. The close icon on a push card asks the delegate to remove the advice from the
 * database. Consultant cards show the consultant's photo, name, date and product count, and open
 * through the delegate.
 */
package com.zenvelia.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.card.MaterialCardView;
import com.zenvelia.LocalDB.NotificationRow;
import com.zenvelia.R;
import com.zenvelia.interfaces.INotificationDelegate;
import com.zenvelia.models.Advice;
import com.zenvelia.models.Consultant;
import com.zenvelia.models.Notification;

import java.util.ArrayList;
import java.util.HashMap;

public class NotificationRecyclerViewAdapter extends RecyclerView.Adapter<NotificationRecyclerViewAdapter.NotificationViewHolder>{

    private Context mContext;
    private ArrayList<Advice> mNotifications;
    /**
     * Maps each push id to its expanded flag; the first bind of an id stores false, and
     * setNotifications does not clear the map, so a push keeps its state when it reappears.
     */
    private HashMap<String, Boolean> expandedPush = new HashMap<>();

    private INotificationDelegate delegate;

    public NotificationRecyclerViewAdapter(Context context, ArrayList<Advice> notifications, INotificationDelegate delegate){

        mContext = context;
        mNotifications = notifications;
        this.delegate = delegate;
    }

    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType){

        View view;
        // Type 1 gets the consultant layout and anything else the push layout, matching
        // getItemViewType.
        if (viewType == 1) view = LayoutInflater.from(mContext).inflate(R.layout.view_notification_consultant_recycler_view_holder,null);
        else view = LayoutInflater.from(mContext).inflate(R.layout.view_notification_push_recycler_view_holder,null);

        return new NotificationRecyclerViewAdapter.NotificationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NotificationRecyclerViewAdapter.NotificationViewHolder holder, int position){
        holder.loadContent(mNotifications.get(position));
    }

    @Override
    public int getItemCount(){
        return mNotifications.size();
    }

    @Override
    public int getItemViewType(int position) {
        Advice notification = mNotifications.get(position);
        // 0 for push notifications, 1 for consultant ones.
        if (notification.getNotificationPush() != null) return 0;
        else return 1;
    }

    public class NotificationViewHolder extends RecyclerView.ViewHolder{

        private View mItemView;
        private MaterialCardView mCardView;
        private ImageView mConsultantPhoto;

        private TextView mPretitleTextView;
        private TextView mTitleTextView;
        private TextView mSubtitleTextView;
        private TextView mMessageTextView;
        private ImageView mCloseCard;
        private TextView mShowLess;

        public NotificationViewHolder(View itemView){

            super(itemView);

            mItemView          = itemView;
            mCardView          = itemView.findViewById(R.id.notification_card);
            mConsultantPhoto   = itemView.findViewById(R.id.consultant_photo);
            mPretitleTextView  = itemView.findViewById(R.id.pretitle_text_view);
            mTitleTextView     = itemView.findViewById(R.id.title_text_view);
            mSubtitleTextView  = itemView.findViewById(R.id.subtitle_text_view);
            mMessageTextView   = itemView.findViewById(R.id.message_text_view);
            mCloseCard         = itemView.findViewById(R.id.close_card);
            mShowLess          = itemView.findViewById(R.id.show_less);
        }

        public void loadContent(Advice advice){

            if (advice.getNotificationPush() != null) {
                boolean isExpanded;
                // Reads the stored flag, or registers the id as collapsed on first sight, so the
                // click handler below finds an entry.
                if (expandedPush.get(advice.getNotificationPush().id) != null) isExpanded = expandedPush.get(advice.getNotificationPush().id);
                else {
                    expandedPush.put(advice.getNotificationPush().id, false);
                    isExpanded = false;
                }

                NotificationRow notification = advice.getNotificationPush();
                if(notification.category != null) mPretitleTextView.setText(notification.category);

                String message = "";
                // Title and message are joined by one space, so title "Sale" and message "Today"
                // give "Sale Today"; a null part is skipped.
                if (notification.title != null) message = message + notification.title + " ";
                if (notification.message != null) message = message + notification.message;
                mMessageTextView.setText(message);

                // Collapsed cards show two lines and hide the show-less label.
                if (isExpanded) {
                    mMessageTextView.setMaxLines(Integer.MAX_VALUE);
                    mShowLess.setVisibility(View.VISIBLE);
                } else {
                    mMessageTextView.setMaxLines(2);
                    mShowLess.setVisibility(View.GONE);
                }

                mItemView.setOnClickListener(v -> {
                    String id = advice.getNotificationPush().id;

                    // Flips the stored flag and restyles this card directly, without notifying the
                    // adapter.
                    if (expandedPush.get(id) != null) {
                        expandedPush.put(id, !expandedPush.get(id));

                        if (expandedPush.get(id)) {
                            mMessageTextView.setMaxLines(Integer.MAX_VALUE);
                            mShowLess.setText(mContext.getResources().getText(R.string.show_less));
                            mShowLess.setVisibility(View.VISIBLE);
                        } else {
                            mMessageTextView.setMaxLines(2);
                            mShowLess.setVisibility(View.GONE);
                        }
                    }

                });

                mCloseCard.setOnClickListener(v -> {
                    // Removal is left to the delegate; the adapter's own list is not changed here.
                    delegate.removeFromDB(advice);

                });
            }
            else{
                Notification notification = advice.getNotification();
                Consultant   consultant   = advice.getConsultant();

                // The photo is circle-cropped, with no placeholder.
                Glide.with(itemView.getContext()).load(consultant.getPicture())
                        .placeholder(null)
                        .apply(RequestOptions.circleCropTransform())
                        .into(mConsultantPhoto);

                mPretitleTextView.setText(notification.getName());
                // The title puts the notification's formatted date and the consultant's full name
                // into a string resource, and the subtitle does the same with the product count.
                mTitleTextView.setText(mContext.getString(R.string.notification_list_title, notification.getFormattedDate(mTitleTextView.getContext()), consultant.getFullName()));
                mSubtitleTextView.setText(mContext.getString(R.string.notiification_list_subtitle, notification.getProducts().size()));

                mItemView.setOnClickListener(v -> delegate.goToNotification(advice));
            }
        }
    }

    /**
     * Replaces the list and redraws every row; expansion flags in expandedPush are kept.
     */
    public synchronized void setNotifications(ArrayList<Advice> notifications) {
        mNotifications = notifications;
        notifyDataSetChanged();
    }
}
