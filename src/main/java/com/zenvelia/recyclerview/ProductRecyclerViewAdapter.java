/*
 * Renders a mixed list of ListItem entries in which each entry's getType value selects one of five
 * layouts and view holders: consultant schedules, products, stores, titles and text lines.
 * getItemViewType feeds the type into onCreateViewHolder, which inflates the matching holder.
 * onBindViewHolder switches on the holder's type again and casts both holder and item to the
 * matching concrete classes before loading content. Taps on products, store directions and store
 * web links are forwarded to an optional IProductDelegate, and setItems refreshes the shared list
 * in place.
 */
package com.zenvelia.recyclerview;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zenvelia.R;
import com.zenvelia.helpers.ThemeHelper;
import com.zenvelia.interfaces.IProductDelegate;
import com.zenvelia.models.Consultant;
import com.zenvelia.models.Product;
import com.zenvelia.models.Schedulation;
import com.zenvelia.models.Store;
import com.zenvelia.models.StoreConsultant;
import com.zenvelia.ui.view.ThemeButton;

import java.util.ArrayList;

public class ProductRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used for inflating layouts, loading the store link string, resolving product icons and
     * starting image loads; the holders are inner classes, so they read it directly.
     */
    private Context mContext;
    private ArrayList<ListItem> mItems;
    private IProductDelegate mDelegate;

    public ProductRecyclerViewAdapter(Context context, ArrayList<ListItem> items, IProductDelegate delegate) {
        mContext = context;
        // Kept by reference; setItems later clears and refills this same list.
        mItems = items;
        mDelegate = delegate;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stays null if the view type matches none of the cases below.
        RecyclerView.ViewHolder holder = null;
        // View types: 1 consultant in store, 3 product, 4 store, 5 title, 6 text
        switch (viewType) {
            case ListItem.TYPE_CONSULTANT:
                View consultantView = LayoutInflater.from(mContext).inflate(R.layout.view_consultant_in_store_recycler_view_holder, null);
                holder = new ProductRecyclerViewAdapter.StoreConsultantViewHolder(consultantView);
                break;
            case ListItem.TYPE_PRODUCT:
                View view = LayoutInflater.from(mContext).inflate(R.layout.view_product_recycler_view_holder, null);
                holder = new ProductRecyclerViewAdapter.ProductViewHolder(view);
                break;
            case ListItem.TYPE_STORE:
                View storeView = LayoutInflater.from(mContext).inflate(R.layout.view_store_recycler_view_holder, null);
                holder = new ProductRecyclerViewAdapter.StoreViewHolder(storeView);
                break;
            case ListItem.TYPE_TITLE:
                View titleView = LayoutInflater.from(mContext).inflate(R.layout.view_notification_title_view_holder, null);
                holder = new ProductRecyclerViewAdapter.TitleViewHolder(titleView);
                break;
            case ListItem.TYPE_TEXT:
                View textView = LayoutInflater.from(mContext).inflate(R.layout.view_notification_text_view_holder, null);
                holder = new ProductRecyclerViewAdapter.TextViewHolder(textView);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // The holder's type came from getItemViewType for this same position, so the casts of both
        // holder and mItems.get(position) below rely on each ListItem subclass returning the type
        // constant that matches its class, as ProductItem returns TYPE_PRODUCT.
        switch (viewHolder.getItemViewType()) {
            case ListItem.TYPE_CONSULTANT:
                StoreConsultantViewHolder consultantInStoreViewHolder = (StoreConsultantViewHolder) viewHolder;
                ConsultantInStoreItem consultantInStoreItem = (ConsultantInStoreItem) mItems.get(position);
                consultantInStoreViewHolder.loadContent(consultantInStoreItem.getSchedulation());
                break;
            case ListItem.TYPE_PRODUCT:
                ProductViewHolder productViewHolder = (ProductViewHolder) viewHolder;
                ProductItem productItem = (ProductItem) mItems.get(position);
                productViewHolder.loadContent(productItem.getProduct());
                // The listener is reassigned on each bind so a recycled holder acts on the product
                // now shown. The tap does nothing when no delegate is set or the product has no
                // e-commerce link, which matches the arrow that ProductViewHolder hides in that
                // case.
                productViewHolder.itemView.setOnClickListener(view -> {
                    if (mDelegate != null && productItem != null && productItem.getProduct() != null
                            && !TextUtils.isEmpty(productItem.getProduct().getLinkEcommerce())) {
                        mDelegate.openECommerce(productItem.getProduct().getLinkEcommerce());
                    }
                });
                break;
            case ListItem.TYPE_STORE:
                StoreViewHolder storeViewHolder = (StoreViewHolder) viewHolder;
                StoreItem storeItem = (StoreItem) mItems.get(position);
                storeViewHolder.loadContent(storeItem.getStore(), storeItem.getIntroductionText(), null);
                // Both store listeners are reset on each bind so they read the store of the item
                // now at this position. The web link tap passes the store's link without checking
                // it, while loadContent hides that link when the store has no physical store or no
                // web link.
                storeViewHolder.mDirectionButton.setOnClickListener(view -> {
                    if (mDelegate != null) {
                        mDelegate.goToDirections(storeItem.getStore());
                    }
                });
                storeViewHolder.mWebLink.setOnClickListener(view -> {
                    if (mDelegate != null) {
                        mDelegate.openWebPage(storeItem.getStore().getWebLink());
                    }
                });

                // The extra separator appears only for a store at position 0 of a list with more
                // than one entry. For a store at position 0 of three items it is visible, while a
                // store that is the only item, or that sits at any later position, gets GONE. Both
                // branches set visibility because holders are recycled across positions.
                if (position == 0 && mItems.size() != 1) {
                    storeViewHolder.mLastSeparator.setVisibility(View.VISIBLE);
                } else {
                    storeViewHolder.mLastSeparator.setVisibility(View.GONE);
                }
                break;
            case ListItem.TYPE_TITLE:
                TitleViewHolder titleViewHolder = (TitleViewHolder) viewHolder;
                NotificationTitleItem storeTitleItem = (NotificationTitleItem) mItems.get(position);
                titleViewHolder.loadContent(storeTitleItem.getIntroductionText());
                break;
            case ListItem.TYPE_TEXT:
                TextViewHolder textViewHolder = (ProductRecyclerViewAdapter.TextViewHolder) viewHolder;
                TextItem textItem = (TextItem) mItems.get(position);
                textViewHolder.loadContent(textItem.getText());
                break;
        }
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each item's own type becomes the view type, so which holder shows an item is decided by
        // its ListItem subclass rather than by its position.
        return mItems.get(position).getType();
    }

    public void setItems(ArrayList<ListItem> items) {
        // Refills the existing list instead of swapping the reference, so a caller holding the
        // list passed to the constructor sees the new contents; notifyDataSetChanged rebinds every
        // row.
        mItems.clear();
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Holds one store row: name, address, a directions button and an underlined web link, plus two
     * separators whose visibility depends on the store and its position.
     */
    public class StoreViewHolder extends RecyclerView.ViewHolder {
        private TextView mStoreNameTextView;
        private TextView mStoreAddressTextView;
        private TextView mWebLink;
        private ThemeButton mDirectionButton;
        public View mLastSeparator;
        public View mEmptySeparator;

        public StoreViewHolder(View view) {
            super(view);
            mEmptySeparator = view.findViewById(R.id.separator);
            mStoreNameTextView = view.findViewById(R.id.store_name_text_view);
            mStoreAddressTextView = view.findViewById(R.id.store_address_text_view);
            mWebLink = view.findViewById(R.id.store_website_text_view);
            // The link text is the same for every store, so it is built once per holder; an
            // UnderlineSpan from index 0 to the string's length underlines the whole text.
            SpannableString content = new SpannableString(mContext.getString(R.string.open_store_link));
            content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
            mWebLink.setText(content);
            mDirectionButton = view.findViewById(R.id.store_directions_theme_button);
            mLastSeparator = view.findViewById(R.id.last_separator);
        }

        public void loadContent(final Store store, int title, Consultant consultant) {
            mStoreNameTextView.setText(store.getName());
            // A store with a physical location shows its address, the directions button and its
            // web link if it has one, and hides the empty separator. A store without one hides all
            // three and shows the empty separator instead. Each branch sets every view, so no
            // visibility carries over from a previous bind.
            if (store.hasPhysicalStore()) {
                mStoreAddressTextView.setVisibility(View.VISIBLE);
                mDirectionButton.setVisibility(View.VISIBLE);
                mStoreAddressTextView.setText(store.getAddress());
                if (store.hasWebLink()) {
                    mWebLink.setVisibility(View.VISIBLE);
                } else {
                    mWebLink.setVisibility(View.GONE);
                }
                mEmptySeparator.setVisibility(View.GONE);
            } else {
                mStoreAddressTextView.setVisibility(View.GONE);
                mDirectionButton.setVisibility(View.GONE);
                mWebLink.setVisibility(View.GONE);
                mEmptySeparator.setVisibility(View.VISIBLE);
            }
        }
    }

    public class TextViewHolder extends RecyclerView.ViewHolder {
        private TextView mTextTextView;

        public TextViewHolder(View view) {
            super(view);
            mTextTextView = view.findViewById(R.id.text_item_text_view);
        }

        public void loadContent(int value) {
            // The int is treated as a string resource id by TextView.setText(int), not as a number
            // to print.
            mTextTextView.setText(value);
        }
    }

    public class TitleViewHolder extends RecyclerView.ViewHolder {
        private TextView mHeaderTextView;
        private View mSeparator;

        public TitleViewHolder(View view) {
            super(view);
            mHeaderTextView = view.findViewById(R.id.store_header_text_view);
            mSeparator = view.findViewById(R.id.separator);
        }

        /**
         * A negative value marks a separator-only row with the header hidden; any other value is
         * used as a string resource id for the header text.
         */
        public void loadContent(int value) {
            if (value < 0) {
                mSeparator.setVisibility(View.VISIBLE);
                mHeaderTextView.setVisibility(View.GONE);
            } else {
                mSeparator.setVisibility(View.GONE);
                mHeaderTextView.setVisibility(View.VISIBLE);
                mHeaderTextView.setText(value);
            }
        }
    }

    public class ProductViewHolder extends RecyclerView.ViewHolder {
        private TextView mTitleTextView;
        private TextView mSubtitleTextView;
        private ImageView mProductImageView;
        private View mArrow;

        public ProductViewHolder(View view) {
            super(view);
            mTitleTextView = view.findViewById(R.id.title_text_view);
            mSubtitleTextView = view.findViewById(R.id.subtitle_text_view);
            mProductImageView = view.findViewById(R.id.product_image_view);
            mArrow = view.findViewById(R.id.product_arrow);
        }

        public void loadContent(Product product) {
            mTitleTextView.setText(product.getBrandName());
            mSubtitleTextView.setText(product.getName());

            // When the product has no picture URL and ThemeHelper has an icon for its market, that
            // icon is used; short-circuit evaluation means the market lookup runs only when the
            // URL is empty. Otherwise Glide loads the URL with its in-memory cache bypassed for
            // the request.
            String productImageUrlString = product.getFirstPicture();
            if(TextUtils.isEmpty(productImageUrlString) && ThemeHelper.getProductIcon(mContext, product.getMarket().getUnderscoredName()) != null) {
                mProductImageView.setImageDrawable(ThemeHelper.getProductIcon(mContext, product.getMarket().getUnderscoredName()));
            } else {
                RequestOptions requestOptions = new RequestOptions().skipMemoryCache(true);
                Glide.with(mContext).setDefaultRequestOptions(requestOptions).load(productImageUrlString).into(mProductImageView);
            }

            // The arrow signals that tapping the row opens an e-commerce link; it is shown under
            // the same non-empty link condition that the click listener in onBindViewHolder
            // checks.
            if (product != null && !TextUtils.isEmpty(product.getLinkEcommerce())) {
                mArrow.setVisibility(View.VISIBLE);
            } else {
                mArrow.setVisibility(View.GONE);
            }
        }
    }

    public class StoreConsultantViewHolder extends RecyclerView.ViewHolder {
        private TextView mScheduleTextView;
        private TextView mDayTextView;
        private TextView mConsultantNameTextView;
        private ImageView mConsultantImageView;

        public StoreConsultantViewHolder(View view) {
            super(view);
            mScheduleTextView = view.findViewById(R.id.schedule_text_view);
            mConsultantImageView = view.findViewById(R.id.consultant_image);
            mDayTextView = view.findViewById(R.id.day_text_view);
            mConsultantNameTextView = view.findViewById(R.id.consultant_name_text_view);
        }

        public void loadContent(Schedulation schedulation) {
            // Without a schedulation or its consultant, the method returns without changing any
            // view.
            if (schedulation == null || schedulation.getConsultant() == null) {
                return;
            }

            StoreConsultant consultant = schedulation.getConsultant();
            mConsultantNameTextView.setText(consultant.getFullName());
            // The day text is formatted with the TextView's own context, while the schedule text
            // needs none.
            mDayTextView.setText(schedulation.getDayFormattedDate(mDayTextView.getContext()));
            mScheduleTextView.setText(schedulation.getSchedulationFormattedDate());
            Glide.with(mContext).load(consultant.getPhotoUrl()).into(mConsultantImageView);
        }
    }
}
