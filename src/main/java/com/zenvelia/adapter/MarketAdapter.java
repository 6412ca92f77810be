/*
 * Shows markets in an adapter-backed list or spinner, one text row per market with its capitalised
 * name. Each row's id is the market's own id. A view handed back by the widget is reused; only
 * missing rows are inflated.
 */
package com.zenvelia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenvelia.R;
import com.zenvelia.helpers.TextHelper;
import com.zenvelia.models.Market;

import java.util.ArrayList;

public  class MarketAdapter extends BaseAdapter
{
    private ArrayList<Market>   mMarkets;
    private Context             mContext;

    public MarketAdapter(Context context, ArrayList<Market> markets)
    {
        mContext    = context;
        mMarkets    = markets;
    }

    @Override
    public int getCount()
    {
        return mMarkets.size();
    }

    @Override
    public Market getItem(int position)
    {
        return mMarkets.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // Using the market id as the row id lets id-based selection map straight back to a market.
        return mMarkets.get(position).getId();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent)
    {
        Market market = mMarkets.get(position);

        if (view == null)
        {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            // Inflated without a parent view. Inflation runs only when the widget has no view to
            // recycle.
            view = inflater.inflate(R.layout.view_market_text_view, null);
        }

        // The text view is looked up on every call, for both new and recycled rows, before the
        // label is set.
        TextView marketTextView = view.findViewById(R.id.market_text_view);
        marketTextView.setText(TextHelper.capitalize(market.getName()));

        return view;
    }
}
