/*
 * Shows event chat messages, each row with the author name, the content and a circle-cropped
 * author photo. Messages are kept in one list: setMessages replaces it with the caller's list and
 * sorts it, while addMessage and addMessages append without sorting. Every change triggers a full
 * notifyDataSetChanged and then reports the new count through the delegate's setSize.
 */
package com.zenvelia.recyclerview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.zenvelia.R;
import com.zenvelia.interfaces.IMessageEventDelegate;
import com.zenvelia.models.EventMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EventMessagesRecyclerViewAdapter extends RecyclerView.Adapter<EventMessagesRecyclerViewAdapter.MessageViewHolder> {

    private Context mContext;

    /**
     * Starts empty so the add methods and getItemCount work before setMessages is called.
     */
    private ArrayList<EventMessage> mMessages = new ArrayList<>();

    private IMessageEventDelegate mDelegate;

    public EventMessagesRecyclerViewAdapter(Context context, IMessageEventDelegate delegate) {

        mContext = context;

        mDelegate = delegate;
    }

    /**
     * A null message is ignored; a message goes at the end whatever its order relative to the
     * others.
     */
    public void addMessage(EventMessage message) {

        if (message != null && mMessages != null) {

            mMessages.add(message);

            this.notifyDataSetChanged();

            mDelegate.setSize(mMessages.size());
        }
    }

    /**
     * Appends the batch in the given order and reports the total, so 3 held plus 2 added reports
     * 5.
     */
    public void addMessages(List<EventMessage> messages) {

        if (messages != null && mMessages != null) {

            mMessages.addAll(messages);

            this.notifyDataSetChanged();

            mDelegate.setSize(mMessages.size());
        }
    }

    @NonNull @Override public MessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflates with the adapter's context rather than the parent's.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_event_message, parent, false);

        return new MessageViewHolder(view);
    }

    @Override public void onBindViewHolder(@NonNull MessageViewHolder viewHolder, int position) {

        viewHolder.loadSection(position);
    }

    @Override public int getItemCount() {
        return mMessages != null ? mMessages.size() : 0;
    }

    /**
     * Keeps the caller's list itself and sorts it in place by EventMessage's natural ordering, so
     * the caller's list is reordered and later adds go into it too.
     */
    public void setMessages(ArrayList<EventMessage> messages) {

        if (mMessages != null) {

            mMessages = messages;

            Collections.sort(mMessages);

            this.notifyDataSetChanged();

            mDelegate.setSize(mMessages.size());
        }
    }

    public class MessageViewHolder extends RecyclerView.ViewHolder {

        private TextView mContent;
        private ImageView mProfileImage;
        private TextView mAuthor;

        private MessageViewHolder(View view) {

            super(view);

            mContent = view.findViewById(R.id.message_content);

            mProfileImage = view.findViewById(R.id.author_image);

            mAuthor = view.findViewById(R.id.author_name);
        }

        /**
         * Reads the message by position from the adapter's current list, so it shows whatever
         * setMessages or the add methods left at that index.
         */
        private void loadSection(int position) {

            if (mMessages != null) {
                EventMessage mMessage = mMessages.get(position);
                if (mMessage != null) {

                    mAuthor.setText(mMessage.getOwnerName());

                    mContent.setText(mMessage.getContent());

                    if (mMessage.getProfileImage() != null && !mMessage.getProfileImage().isEmpty()) {

                        // With no placeholder, the view shows nothing until the photo loads.
                        RequestBuilder<Drawable> requestBuilder = Glide.with(mContext)
                                .load(mMessage.getProfileImage())
                                .placeholder(null);

                        requestBuilder.apply(RequestOptions.circleCropTransform()).into(mProfileImage);
                    } else {
                        // A missing or empty image URL falls back to the default profile drawable.
                        mProfileImage.setImageResource(R.drawable.bkg_photo_profile);
                    }
                }
            }
        }
    }
}
