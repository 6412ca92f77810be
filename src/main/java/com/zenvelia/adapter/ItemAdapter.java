/*
 * Feeds a list of Items to a spinner, showing each item's capitalised label. It implements
 * SpinnerAdapter directly instead of extending a base adapter, so it keeps its own
 * DataSetObservable for registered observers. Each row is inflated once through data binding, and
 * its view holder is kept in the row's tag for reuse. The drop-down row is the same view with
 * padding added. The context is held weakly, and both view methods check that it is still
 * available before using it.
 */
package com.zenvelia.adapter;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.zenvelia.R;
import com.zenvelia.databinding.ItemViewHolderBinding;
import com.zenvelia.helpers.TextHelper;
import com.zenvelia.models.Item;

import java.lang.ref.WeakReference;
import java.util.List;

public class ItemAdapter implements SpinnerAdapter
{
    /**
     * Weak reference, so the adapter alone does not keep the context reachable; getView and
     * getDropDownView read it on each call.
     */
    private WeakReference<Context>      mWeakContext;
    private List<Item>                  mItems;
    /**
     * Holds the observers registered by the spinner; notifyDataSetChanged tells each of them that
     * the data changed.
     */
    private final DataSetObservable     dataSetObservable;


    public ItemAdapter(Context context, List<Item> items)
    {
        mWeakContext        = new WeakReference<>(context);
        dataSetObservable   = new DataSetObservable();
        mItems              = items;
    }

    @Override
    public int getItemViewType(int position)
    {
        // There is only one row type, so any recycled view passed back carries an ItemViewHolder
        // tag.
        return 0;
    }

    @Override
    public int getViewTypeCount()
    {
        return 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ItemViewHolder viewHolder;
        // No view to recycle: inflate the row through data binding, build a holder and store it in
        // the tag so later calls can reuse both.
        if (convertView == null)
        {
            Context context = mWeakContext.get();
            // With the context gone nothing can be inflated, so the convertView received, null on
            // this path, is returned unchanged.
            if (context == null)
            {
                return convertView;
            }

            ItemViewHolderBinding binding =
                    DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_view_holder, parent, false);
            viewHolder = new ItemViewHolder(binding);
            convertView = binding.getRoot();
            convertView.setTag(viewHolder);

        }
        else
        {
            // Recycled row: the holder was stored in the tag when the row was first inflated.
            viewHolder = (ItemViewHolder) convertView.getTag();
        }

        viewHolder.onBind(mItems.get(position));

        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent)
    {
        // The drop-down row is built exactly like the closed row. Only padding on all four sides
        // is added, read from a dimension resource and truncated to whole pixels.
        convertView = getView(position, convertView, parent);
        Context context = mWeakContext.get();
        if (context == null)
        {
            return convertView;
        }
        int sidePadding = (int)context.getResources().getDimension(R.dimen.signup_gender_spinner_padding);
        convertView.setPadding(sidePadding, sidePadding, sidePadding, sidePadding);
        return convertView;
    }

    @Override
    public int getCount()
    {
        return mItems.size();
    }

    @Override
    public Item getItem(int i)
    {
        return mItems.get(i);
    }

    @Override
    public long getItemId(int i)
    {
        // Every row reports id 0 and hasStableIds is false, so the widget cannot tell rows apart
        // by id.
        return 0;
    }

    @Override
    public boolean hasStableIds()
    {
        return false;
    }

    @Override
    public boolean isEmpty()
    {
        return mItems.isEmpty();
    }

    /**
     * Not part of SpinnerAdapter. Callers that change the item list must call it so registered
     * observers such as the spinner refresh.
     */
    public void notifyDataSetChanged()
    {
        dataSetObservable.notifyChanged();
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer)
    {
        dataSetObservable.registerObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer)
    {
        dataSetObservable.unregisterObserver(observer);
    }

    /**
     * Caches the row's label view so binding a recycled row needs no lookup.
     */
    class ItemViewHolder
    {
        private TextView    mLabelTextView;
        private Item        mItem;

        ItemViewHolder(ItemViewHolderBinding binding)
        {
            mLabelTextView      = binding.labelTextView;
        }

        void onBind(Item item)
        {
            mItem = item;
            // A null item or an empty label leaves the TextView with whatever text it already had.
            if (mItem != null && !TextUtils.isEmpty(item.getLabel()))
            {
                mLabelTextView.setText(TextHelper.capitalize(mItem.getLabel()));
            }
        }
    }
}
