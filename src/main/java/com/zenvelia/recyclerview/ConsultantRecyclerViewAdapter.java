/*
 * Displays a mixed list of consultant rows and state header rows. Each row's layout is chosen from
 * its ListItem type, and binding casts the item at that position to the matching class. The list
 * is held by reference and also handed to the sticky-headers handler through getAdapterData. Row,
 * call and chat taps go to the two delegates along with the brand id and free flag, which are read
 * from adapter fields at click time. So setBrand and setIsFree affect the next click without a
 * rebind, but the coin icon only changes on the next bind.
 */
package com.zenvelia.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.brandongogetap.stickyheaders.exposed.StickyHeaderHandler;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.zenvelia.Constants;
import com.zenvelia.R;
import com.zenvelia.helpers.TextHelper;
import com.zenvelia.helpers.ThemeHelper;
import com.zenvelia.interfaces.CallActionDelegate;
import com.zenvelia.interfaces.IConsultantProfileDelegate;
import com.zenvelia.ui.utils.RatingAnimationHandler;
import com.willy.ratingbar.BaseRatingBar;

import java.util.List;

/**
 * Adapter to load consultant items
 */
public class ConsultantRecyclerViewAdapter extends RecyclerView.Adapter implements StickyHeaderHandler {

    private Context context;

    private List<ListItem> items;

    private CallActionDelegate delegate;

    private IConsultantProfileDelegate consultantProfileDelegate;

    /**
     * Whether rows are shown as free: it hides the coin icon on bind and is passed to the profile
     * and call delegates.
     */
    private boolean isFree = false;

    //Brand selected
    private int mIdBrand;

    public ConsultantRecyclerViewAdapter(Context context, List<ListItem> consultantItems, CallActionDelegate delegate, IConsultantProfileDelegate consultantProfileDelegate, int idBrand, boolean isFree) {

        this.context = context;

        this.items = consultantItems;

        this.delegate = delegate;

        this.consultantProfileDelegate = consultantProfileDelegate;

        this.isFree = isFree;

        this.mIdBrand = idBrand;
    }

    /**
     * Takes effect on the next click from any row, since the listeners read the field at that
     * moment; bound rows are not refreshed.
     */
    public void setBrand(int brand) {
        this.mIdBrand = brand;
    }

    /**
     * Updates the flag sent with later clicks at once, but the coin icon of rows already bound
     * only changes when they are rebound, as nothing here notifies the adapter.
     */
    public void setIsFree(boolean isFree) {
        this.isFree = isFree;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        RecyclerView.ViewHolder holder = null;

        View view;

        // 1: consultant item, 2: state header
        switch (viewType) {

            case ListItem.TYPE_CONSULTANT:

                view = inflater.inflate(R.layout.view_consultant_recycler_view_holder, parent, false);

                holder = new ConsultantViewHolder(view);

                break;

            case ListItem.TYPE_STATE:

                view = inflater.inflate(R.layout.view_state_recycler_view_holder, parent, false);

                holder = new StateViewHolder(view);

                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Switches on the holder's view type, which came from getItemViewType when the holder was
        // created, so each cast pairs a holder with the item class of the same type.
        switch (holder.getItemViewType()) {

            case ListItem.TYPE_CONSULTANT:

                // A failed cast or bind is caught and printed, leaving the row with whatever it
                // showed before.
                try {
                    ((ConsultantViewHolder) holder).setConsultantItem((ConsultantItem) items.get(position), isFree);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case ListItem.TYPE_STATE:

                try {
                    ((StateViewHolder) holder).setStateItem((StateItem) items.get(position));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }

    }

    @Override
    public int getItemCount() {

        return items.size();

    }

    /**
     * The type comes from the item itself, so headers and consultants may interleave in any order;
     * for example [state, consultant, consultant] yields header, row, row.
     */
    @Override public int getItemViewType(int position) {
        return items.get(position).getType();
    }

    /**
     * Returns the adapter's own list, not a copy, so the sticky-header handler sees the same items
     * and positions the adapter binds.
     */
    @Override
    public List<?> getAdapterData() {
        return items;
    }

    /**
     * Holds one consultant row; its listeners are attached once in the constructor and act on
     * whichever item was bound last.
     */
    public class ConsultantViewHolder extends RecyclerView.ViewHolder {

        private ConstraintLayout mConsultantItemContainer;

        private LinearLayout mConsultantItemDetailContainer;

        /**
         * Item from the latest bind; all three click listeners read it, so it must be set before a
         * click can arrive.
         */
        private ConsultantItem consultantItem;

        private ImageView consultantProfileImageView;

        private ImageView consultantStateImageView;

        private TextView consultantNameTextView;

        private TextView consultantSkillTextView;

        private BaseRatingBar consultantRatingView;

        private ImageButton callButton;

        private ImageButton chatButton;

        private ImageView coin;

        /**
         * Created once per holder and reused on every bind to animate the rating bar toward the
         * item's rate.
         */
        RatingAnimationHandler mAnimationHandler;

        private ConsultantViewHolder(View view) {

            super(view);

            mConsultantItemContainer = itemView.findViewById(R.id.consultant_item_container);

            mConsultantItemDetailContainer = itemView.findViewById(R.id.consultant_item_detail_container);

            consultantProfileImageView = itemView.findViewById(R.id.consultant_profile_image_view);

            consultantStateImageView = itemView.findViewById(R.id.consultant_state_image_view);

            consultantNameTextView = itemView.findViewById(R.id.consultant_name_text_view);

            consultantSkillTextView = itemView.findViewById(R.id.consultant_skill_text_view);

            consultantRatingView = itemView.findViewById(R.id.consultant_rating_view);

            callButton = itemView.findViewById(R.id.call_button);

            chatButton = itemView.findViewById(R.id.chat_button);

            coin = itemView.findViewById(R.id.coin_image_view);

            // The bar is display-only: five stars, with no clearing, clicking or dragging, so
            // users cannot change a rating here.
            consultantRatingView.setNumStars(5);
            consultantRatingView.setStarPadding(1);
            consultantRatingView.setClearRatingEnabled(false);
            consultantRatingView.setClickable(false);
            consultantRatingView.setScrollable(false);

            // Opens the profile for the bound consultant whether busy or not.
            itemView.setOnClickListener(v -> consultantProfileDelegate.showConsultantProfile(consultantItem.getConsultant(), mIdBrand, isFree));

            callButton.setOnClickListener(view1 -> {

                // Calls start only for consultants that are not busy; a tap on a busy row does
                // nothing.
                if (!consultantItem.isBusy()) {
                    delegate.prepareForStartCall(consultantItem.getConsultant(), mIdBrand, isFree);
                }
            });

            chatButton.setOnClickListener(view1 -> {
                // Chat stays reachable for a busy consultant who has an unread message: busy with
                // unread opens chat, busy without unread does nothing.
                if (!consultantItem.isBusy() || consultantItem.getHasUnreadedChatMessage()) {
                    delegate.startChat(consultantItem.getConsultant(), mIdBrand);
                }
            });

            // Each value the handler reports is written straight to the rating bar as a float, so
            // the stars fill step by step.
            mAnimationHandler = new RatingAnimationHandler(150L, 30L, position -> {
                if (consultantRatingView != null) {
                    consultantRatingView.setRating((float) position);
                }
            });
        }

        /**
         * The isFree parameter drives only the coin icon; the click listeners read the adapter
         * field instead.
         */
        private void setConsultantItem(ConsultantItem consultantItem, boolean isFree) {

            this.consultantItem = consultantItem;

            // Drawables are resolved by name on every bind, and the filled star's name comes from
            // ThemeHelper so it follows the current theme; getIdentifier yields 0 when no drawable
            // has that name.
            this.consultantRatingView.setEmptyDrawableRes(context.getResources().getIdentifier("rating_advice_stroke", "drawable", context.getPackageName()));
            this.consultantRatingView.setFilledDrawableRes(context.getResources().getIdentifier(ThemeHelper.getThemeAdviceResource("rating_advice_full"), "drawable", context.getPackageName()));

            // Unavailable items skip all of this and their row is hidden, so a recycled row never
            // shows the previous item's image, name and alpha.
            if (this.consultantItem.isAvailable()) {
                itemView.setVisibility(View.VISIBLE);
                coin.setVisibility(isFree ? View.GONE : View.VISIBLE);

                if (this.consultantItem.getProfileImage() != null) {

                    try {
                        // The placeholder shows while the remote image loads; into replaces any
                        // earlier Glide request on this ImageView, so a recycled row stops loading
                        // the previous consultant's photo.
                        RequestBuilder requestBuilder = Glide.with(itemView)
                                .setDefaultRequestOptions(new RequestOptions().placeholder(R.drawable.bkg_small_avatar))
                                .load(this.consultantItem.getProfileImage());
                        requestBuilder.apply(RequestOptions.circleCropTransform()).into(consultantProfileImageView);
                    }catch (Exception exception) {
                        exception.printStackTrace();
                    }
                } else {

                    try {
                        // With no profile image, the placeholder avatar itself is loaded through
                        // Glide so it gets the same circle crop.
                        RequestBuilder requestBuilder = Glide.with(itemView)
                                .load(R.drawable.bkg_small_avatar);
                        requestBuilder.apply(RequestOptions.circleCropTransform()).into(consultantProfileImageView);

                    }catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }

                // Only the detail container is dimmed, using the busy or the default opacity
                // constant.
                if (this.consultantItem.isBusy()) {
                    mConsultantItemDetailContainer.setAlpha(Constants.DefaultValue.CONSULTANT_BUSY_OPACITY);
                } else {
                    mConsultantItemDetailContainer.setAlpha(Constants.DefaultValue.CONSULTANT_DEFAULT_OPACITY);
                }

                // Inside this branch the item is always available, so the icon depends only on
                // busy: not busy shows the available icon, busy shows the not-available one.
                consultantStateImageView.setImageDrawable(ContextCompat.getDrawable(context, this.consultantItem.isAvailable() && !this.consultantItem.isBusy() ? R.drawable.icn_small_available : R.drawable.icn_small_not_available));

                consultantNameTextView.setText(this.consultantItem.getFullName());

                if (consultantRatingView != null) {
                    try {
                        // Restarted on each bind from the item's rate, so a recycled row animates
                        // again instead of keeping the old stars.
                        mAnimationHandler.startAnimation(consultantItem.getRate());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // The label is set from the capitalized job role only when a localized primary
                // skill exists for this context.
                if (this.consultantItem.getPrimarySkillLocalized(context) != null) {
                    consultantSkillTextView.setText(TextHelper.capitalize(this.consultantItem.getJobRole()));
                }
            } else {
                itemView.setVisibility(View.GONE);
            }

            // Runs for hidden rows too, so the chat icon always matches the bound item's unread
            // flag.
            if (consultantItem.getHasUnreadedChatMessage()) {
                chatButton.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_chat_active));
            } else {
                chatButton.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_chat));
            }
        }
    }

    private class StateViewHolder extends RecyclerView.ViewHolder {

        private StateItem stateItem;

        TextView mStateTextView;

        private StateViewHolder(View view) {

            super(view);

            mStateTextView = itemView.findViewById(R.id.state_text_view);
        }

        private void setStateItem(StateItem stateItem) {

            this.stateItem = stateItem;

            mStateTextView.setText(stateItem.getState());
        }
    }
}
