/*
 * Shows purchases in the same row layout used for products, with the brand as title and the
 * product name as subtitle, and forwards row taps to an optional IPurchaseDelegate. The list
 * passed to the constructor is kept by reference. setNotifications clears and refills that list in
 * place, then redraws every row. Each bind also tints the title with the current theme color and,
 * when ThemeHelper has one, shows the icon for the purchase's market.
 */
package com.zenvelia.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvelia.R;
import com.zenvelia.helpers.ThemeHelper;
import com.zenvelia.interfaces.IPurchaseDelegate;
import com.zenvelia.models.Purchase;

import java.util.ArrayList;

public class PurchaseRecyclerViewAdapter extends RecyclerView.Adapter<PurchaseRecyclerViewAdapter.PurchaseViewHolder> {
    private Context mContext;
    private ArrayList<Purchase> mPurchases;
    private IPurchaseDelegate mDelegate;

    /**
     * The list holds Purchase objects and becomes the adapter's backing list, shared with the
     * caller.
     */
    public PurchaseRecyclerViewAdapter(Context context, ArrayList<Purchase> notifications, IPurchaseDelegate delegate) {
        mContext = context;
        mPurchases = notifications;
        mDelegate = delegate;
    }

    @Override
    public PurchaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_product_recycler_view_holder, null);
        return new PurchaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PurchaseViewHolder holder, int position) {
        holder.loadContent(mPurchases.get(position));
    }

    @Override
    public int getItemCount() {
        return mPurchases.size();
    }

    public void setNotifications(ArrayList<Purchase> notifications) {
        mPurchases.clear();
        mPurchases.addAll(notifications);
        notifyDataSetChanged();
    }

    public class PurchaseViewHolder extends RecyclerView.ViewHolder {
        private TextView mTitleTextView;
        private TextView mSubtitleTextView;
        private ImageView mPurchaseImageView;

        public PurchaseViewHolder(View view) {
            super(view);
            mTitleTextView = view.findViewById(R.id.title_text_view);
            mSubtitleTextView = view.findViewById(R.id.subtitle_text_view);
            mPurchaseImageView = view.findViewById(R.id.product_image_view);
        }

        public void loadContent(Purchase purchase) {
            mTitleTextView.setText(purchase.getBrand());
            mSubtitleTextView.setText(purchase.getProduct());
            // The listener is set on every bind so a recycled row reports the purchase it
            // currently shows; the anonymous class can capture purchase because the parameter is
            // effectively final.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDelegate != null) {
                        mDelegate.showPurchaseDetail(purchase);
                    }
                }
            });

            // Theme color and icon both need a Context. The icon is looked up twice, once to test
            // for null and once to set it, and when there is none the image view keeps whatever
            // drawable it already had.
            if (mContext != null) {
                mTitleTextView.setTextColor(ContextCompat.getColor(mContext, ThemeHelper.getThemeColor()));
                if(ThemeHelper.getProductIcon(mContext, purchase.getMarket().getUnderscoredName()) != null) {
                    mPurchaseImageView.setImageDrawable(ThemeHelper.getProductIcon(mContext, purchase.getMarket().getUnderscoredName()));
                }
            }
        }
    }
}
