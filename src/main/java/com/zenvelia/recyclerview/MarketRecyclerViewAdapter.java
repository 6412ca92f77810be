/*
 * Shows markets as rows of label and icon and tracks a single selected position. A tap wired in
 * onBindViewHolder, or a lookup by id in updateSelectionById, moves the selection, redraws the old
 * and new rows and tells the listener. A market with id -1 goes to onSelectFavourite, and any
 * other market goes to onSelectMarket.
 */
package com.zenvelia.recyclerview;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zenvelia.R;
import com.zenvelia.helpers.ApiConnectionHelper;
import com.zenvelia.helpers.TextHelper;
import com.zenvelia.models.Market;

import java.util.ArrayList;

public class MarketRecyclerViewAdapter extends RecyclerView.Adapter<MarketRecyclerViewAdapter.MarketViewHolder>{

    /**
     * -1 means no row is selected yet, so the first selection redraws only the new row.
     */
    private int mSelectedPosition = -1;
    private ArrayList<Market> mMarkets;
    private MarketAdapterListener mListener;

    public interface MarketAdapterListener{

        void onSelectMarket(Market market, int position);
        void onSelectFavourite(int position);
    }

    public MarketRecyclerViewAdapter(ArrayList<Market> markets, MarketAdapterListener listener){

        mMarkets = markets;
        mListener = listener;
    }

    public ArrayList<Market> getMarkets(){
        return mMarkets;
    }

    public void setMarkets(ArrayList<Market> markets){
        mMarkets = markets;
        notifyDataSetChanged();
    }

    @Override
    public MarketViewHolder onCreateViewHolder(ViewGroup parent, int viewType){

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_market_brand, parent, false /*attachToRoot*/);
        return new MarketViewHolder(view);
    }

    /**
     * For example, with row 2 selected, choosing 5 redraws rows 2 and 5, then reports the market
     * at 5.
     */
    public void updateSelection(int newPos){

        int oldPos = mSelectedPosition;

        mSelectedPosition = newPos;

        if(oldPos >= 0){
            notifyItemChanged(oldPos);
        }

        notifyItemChanged(mSelectedPosition);

        if(mListener != null && mMarkets != null){

            Market market = mMarkets.get(newPos);

            if(market.getId() == -1){
                mListener.onSelectFavourite(newPos);
            }
            else{
                mListener.onSelectMarket(market, mSelectedPosition);
            }
        }
    }

    /**
     * Selects the market whose id matches; mMarkets must be non-null here, since it is iterated
     * before the null check below.
     */
    public void updateSelectionById(int id){

        int oldPos = mSelectedPosition;

        // Default when no id matches, so an unknown id selects and reports position 0.
        mSelectedPosition = 0;

        for(Market market : mMarkets){

            if(market.getId() == id){
                mSelectedPosition = mMarkets.indexOf(market);
            }
        }

        if(oldPos >= 0){
            notifyItemChanged(oldPos);
        }

        notifyItemChanged(mSelectedPosition);

        if(mListener != null && mMarkets != null){

            Market market = mMarkets.get(mSelectedPosition);

            if(market.getId() == -1){
                mListener.onSelectFavourite(mSelectedPosition);
            }
            else{
                mListener.onSelectMarket(market, mSelectedPosition);
            }
        }
    }

    @Override
    public void onBindViewHolder(MarketViewHolder marketViewHolder, int position){

        // The highlight comes from the container's selected state, which load sets.
        boolean selected = position == mSelectedPosition;
        Market  market   = mMarkets.get(position);
        marketViewHolder.load(market.getName(), market.getIcon(), selected);

        // The listener captures the position bound now; setMarkets rebinds every row, which keeps
        // it current after the list is replaced.
        marketViewHolder.mContainerView.setOnClickListener(view -> updateSelection(position));
    }

    @Override
    public int getItemCount(){

        if(mMarkets != null){
            return mMarkets.size();
        }
        else{
            return 0;
        }
    }

    public class MarketViewHolder extends RecyclerView.ViewHolder{

        public View mContainerView;

        private ImageView mIcon;
        private TextView mLabel;

        private MarketViewHolder(View itemView){

            super(itemView);

            mContainerView = itemView.findViewById(R.id.container_view);
            mIcon = itemView.findViewById(R.id.icon);
            mLabel = itemView.findViewById(R.id.title_text_view);
        }

        private void load(String label, String icon, boolean selected){

            mContainerView.setSelected(selected);

            // An empty or null label hides the text view and clears any text left from a recycled
            // row.
            if(TextUtils.isEmpty(label)){

                mLabel.setVisibility(View.GONE);
                mLabel.setText("");
            }
            else{

                mLabel.setVisibility(View.VISIBLE);
                mLabel.setText(TextHelper.capitalize(label));
            }

            // Clears the previous icon so a recycled row shows nothing until the new one loads.
            mIcon.setImageDrawable(null);

            // Without an icon path a fixed drawable is shown; otherwise Glide loads the path built
            // by ApiConnectionHelper.getPicturePath.
            if(TextUtils.isEmpty(icon)){
                mIcon.setImageResource(R.drawable.rating_advice_full_azzurro);
            }
            else{

                Glide.with(itemView.getContext()).load(
                        ApiConnectionHelper.getPicturePath(icon))
                        .placeholder(null)
                        .into(mIcon);
            }
        }
    }
}
