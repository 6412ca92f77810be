/*
 * Displays a list of Offer objects as rows showing the name and the price with its currency label,
 * and reports row taps to an optional IOfferDelegate. The adapter holds one list. The constructor
 * keeps the caller's list, or a new empty one for null. onBindViewHolder reads from that list by
 * position, and setOffers replaces its contents in place before telling the RecyclerView to redraw
 * every row.
 */
package com.zenvelia.recyclerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvelia.R;
import com.zenvelia.interfaces.IOfferDelegate;
import com.zenvelia.models.Offer;

import java.util.ArrayList;

public class OfferRecyclerViewAdapter extends RecyclerView.Adapter<OfferRecyclerViewAdapter.OfferViewHolder> {
    private ArrayList<Offer> mOffers;
    private IOfferDelegate mDelegate;

    public OfferRecyclerViewAdapter(ArrayList<Offer> offers, IOfferDelegate delegate) {
        // Substituting an empty list for null lets setOffers and onBindViewHolder use mOffers
        // without null checks; a non-null argument is kept by reference, not copied.
        mOffers = offers == null ? new ArrayList<Offer>() : offers;
        mDelegate = delegate;
    }

    @Override
    public OfferViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_offer_recycler_view_holder, null);
        return new OfferViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OfferViewHolder holder, int position) {
        holder.loadContent(mOffers.get(position));
    }

    @Override
    public int getItemCount() {
        return mOffers != null ? mOffers.size() : 0;
    }

    public void setOffers(ArrayList<Offer> offers) {
        // Clearing and refilling keeps the same list instance, so the list the caller passed to
        // the constructor is also emptied and refilled.
        mOffers.clear();
        mOffers.addAll(offers);
        notifyDataSetChanged();
    }

    public class OfferViewHolder extends RecyclerView.ViewHolder {
        private View mItemView;
        private TextView mNameTextView;
        private TextView mPriceTextView;

        public OfferViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView;
            mNameTextView = itemView.findViewById(R.id.offers_name_text_view);
            mPriceTextView = itemView.findViewById(R.id.offers_value_text_view);
        }

        public void loadContent(final Offer offer) {
            mNameTextView.setText(offer.getName());
            // Price and currency label are joined with one space, e.g. 12.5 and "EUR" give "12.5
            // EUR".
            mPriceTextView.setText(offer.getPrice() + " " + offer.getCurrencyLabel());
            // The listener is replaced on every bind so a recycled row reports the offer it
            // currently shows, not the one it was first bound to.
            mItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDelegate != null) {
                        mDelegate.didSelectOffer(offer);
                    }
                }
            });
        }
    }
}
