/*
 * Shows one row per remote participant id in a video room, keeping each user's audio-mute flag,
 * video-mute flag and signature text in three maps keyed by the same ids as the ordered mUsers
 * list. addUser and removeUser change all four together and rebind every row, while showMuteIcon
 * and showMuteVideoIcon change one flag and rebind only that user's row. On each bind the holder
 * shows the upper-cased signature and the mute icons, then either drops the user's video view or
 * hands the row's frame to the delegate to load remote video into.
 */
package com.zenvelia.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvelia.R;
import com.zenvelia.interfaces.IEventVideoCallDelegate;

import java.util.ArrayList;
import java.util.HashMap;

public class RoomRecyclerViewAdapter extends RecyclerView.Adapter<RoomRecyclerViewAdapter.RemoteVideoViewHolder> {

    private Context mContext;

    private IEventVideoCallDelegate mDelegate;

    /**
     * Row order: position n shows the user at index n, and addUser keeps the ids unique.
     */
    private ArrayList<Integer> mUsers = new ArrayList<>();

    private HashMap<Integer, Boolean> mIsMuted = new HashMap<>();

    private HashMap<Integer, Boolean> mIsMutedVideo = new HashMap<>();

    private HashMap<Integer, String> mSignature = new HashMap<>();

    public RoomRecyclerViewAdapter(Context context, IEventVideoCallDelegate delegate) {
        this.mContext = context;
        this.mDelegate = delegate;
    }

    /**
     * An id already present is ignored, so its first flags and signature stay; the show methods
     * below are the way to change the flags later.
     */
    public void addUser(int userId, boolean isMuted, boolean isMutedVideo, String signature) {
        if (mUsers != null && !mUsers.contains(userId)) {
            mUsers.add(userId);
            mIsMuted.put(userId, isMuted);
            mIsMutedVideo.put(userId, isMutedVideo);
            mSignature.put(userId, signature);
            notifyDataSetChanged();
        }
    }

    public void removeUser(int userId) {
        if (mUsers != null && mUsers.contains(userId)) {
            int index = mUsers.indexOf(userId);
            // Removes by position, because remove with an int argument is the positional overload;
            // passing userId here would drop whatever entry sits at that index.
            mUsers.remove(index);
            mIsMuted.remove(userId);
            mIsMutedVideo.remove(userId);
            mSignature.remove(userId);
            notifyDataSetChanged();
        }
    }

    /**
     * Only a user that already has a flag is updated, so unknown ids get no map entry; a listed
     * user's row is then rebound alone through notifyItemChanged at its current position.
     */
    public void showMuteIcon(Integer userId, boolean isMuted) {
        if (mUsers != null) {
            if (mIsMuted.containsKey(userId)) {
                mIsMuted.put(userId, isMuted);
            }
            if (mUsers.contains(userId)) {
                int index = mUsers.indexOf(userId);
                notifyItemChanged(index);
            }
        }
    }

    /**
     * Same pattern as showMuteIcon, applied to the video flag and the video icon.
     */
    public void showMuteVideoIcon(Integer userId, boolean isMutedVideo) {
        if (mUsers != null) {
            if (mIsMutedVideo.containsKey(userId)) {
                mIsMutedVideo.put(userId, isMutedVideo);
            }
            if (mUsers.contains(userId)) {
                int index = mUsers.indexOf(userId);
                notifyItemChanged(index);
            }
        }
    }

    @NonNull
    @Override
    public RemoteVideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_remote_video_recycler_view_holder, parent, false);
        return new RemoteVideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RemoteVideoViewHolder holder, int position) {
        holder.loadSection(position);
    }

    @Override
    public int getItemCount() {
        if (mUsers != null) {
            return mUsers.size();
        }
        return 0;
    }

    public class RemoteVideoViewHolder extends RecyclerView.ViewHolder {

        private FrameLayout mFrameLayout;
        private ImageView mMuteIcon;
        private ImageView mMuteVideoIcon;
        private TextView mSignatureView;

        private RemoteVideoViewHolder(@NonNull View itemView) {
            super(itemView);

            mFrameLayout = itemView.findViewById(R.id.remote_video_view);
            mMuteIcon = itemView.findViewById(R.id.mute_icon);
            mMuteVideoIcon = itemView.findViewById(R.id.mute_video_icon);
            mSignatureView = itemView.findViewById(R.id.signature_text);
        }

        private void loadSection(int position) {
            // Each block runs only when its map has an entry for this row's id; with no entry, the
            // recycled view keeps what the previous bind left there.
            if (mUsers != null && mSignature != null && mSignature.containsKey(mUsers.get(position))) {
                mSignatureView.setText(mSignature.get(mUsers.get(position)).toUpperCase());
            }
            if (mUsers != null && mIsMuted != null && mIsMuted.containsKey(mUsers.get(position))) {
                if (mIsMuted.get(mUsers.get(position))) {
                    mMuteIcon.setVisibility(View.VISIBLE);
                } else {
                    mMuteIcon.setVisibility(View.INVISIBLE);
                }
            }
            if (mUsers != null && mIsMutedVideo != null && mIsMutedVideo.containsKey(mUsers.get(position))) {
                // Rendering views tagged with another user id are left from an earlier bind.
                for (int i = mFrameLayout.getChildCount() - 1; i >= 0; i--) {
                    Object tag = mFrameLayout.getChildAt(i).getTag();
                    // equals compares the Integer tag with the row's id by value, so a child
                    // tagged 7 survives only while this row is bound to user 7.
                    if (tag instanceof Integer && !tag.equals(mUsers.get(position))) {
                        mFrameLayout.removeViewAt(i);
                    }
                }
                // Muted video shows the icon and removes this user's own tagged view, leaving no
                // tagged video in the frame; unmuted video hides the icon and passes the frame to
                // the delegate's loadRemoteVideo.
                if (mIsMutedVideo.get(mUsers.get(position))) {
                    mMuteVideoIcon.setVisibility(View.VISIBLE);
                    View view = mFrameLayout.findViewWithTag(mUsers.get(position));
                    if (view != null) {
                        mFrameLayout.removeView(view);
                    }
                } else {
                    mMuteVideoIcon.setVisibility(View.INVISIBLE);
                    mDelegate.loadRemoteVideo(mUsers.get(position), mFrameLayout);
                }
            }
        }
    }
}
