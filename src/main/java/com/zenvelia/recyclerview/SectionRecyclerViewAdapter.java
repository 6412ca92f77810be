/*
 * Lists content sections, each row holding its own horizontal inner RecyclerView backed by a
 * SectionItemRecyclerViewAdapter that the row creates once and reuses. On bind, the row's inner
 * adapter is reattached, configured with the section's brand id, authorization flag and theme, and
 * then handed with the section to the delegate's loadContent to be filled. The section's type
 * picks the inner layout manager and item sizes, and its theme picks dark or light colors. The
 * delegate also receives call-to-action taps and, for events sections, the inner RecyclerView
 * itself.
 */
package com.zenvelia.recyclerview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.zenvelia.R;
import com.zenvelia.interfaces.ISectionDelegate;
import com.zenvelia.models.Section;

import java.util.ArrayList;

public class SectionRecyclerViewAdapter extends RecyclerView.Adapter<SectionRecyclerViewAdapter.SectionViewHolder> {

    private Context mContext;

    private ArrayList<Section> mSections;

    private ISectionDelegate mDelegate;

    /**
     * Replaces the list reference only; nothing here notifies the RecyclerView, so the caller has
     * to signal the change for rows to refresh. A null list makes getItemCount report zero.
     */
    public void setSections(ArrayList<Section> sections) {
        this.mSections = sections;
    }

    public SectionRecyclerViewAdapter(Context context, ArrayList<Section> sections, ISectionDelegate delegate) {
        this.mContext = context;
        this.mSections = sections;
        this.mDelegate = delegate;
    }

    @NonNull
    @Override
    public SectionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_section_recycler_view_holder, parent, false);
        return new SectionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SectionViewHolder holder, int position) {
        Section section = mSections.get(position);
        // Only the exact lowercase string "dark" selects dark styling; getTheme must not return
        // null here.
        boolean isDark = section.getTheme().equals("dark");
        // Detaching and then reattaching the same inner adapter clears the child views the
        // recycled row showed for its previous section before the new section is loaded.
        holder.mInnerRecyclerView.setAdapter(null);
        holder.mInnerRecyclerView.setAdapter(holder.mInnerRecyclerViewAdapter);
        holder.loadSection(section, isDark, position);
    }

    @Override
    public int getItemCount() {
        if (mSections != null) {
            return mSections.size();
        }
        return 0;
    }

    public class SectionViewHolder extends RecyclerView.ViewHolder {

        private ConstraintLayout mConstraintLayout;
        private TextView mTitleTextView;
        private TextView mSubtitleTextView;
        private RecyclerView mInnerRecyclerView;
        private MaterialButton mExploreButton;

        /**
         * One inner adapter per holder, reused for every section the holder is bound to, so
         * loadSection has to reset each of its settings on every bind.
         */
        private SectionItemRecyclerViewAdapter mInnerRecyclerViewAdapter;

        private SectionViewHolder(@NonNull View itemView) {
            super(itemView);
            mConstraintLayout = itemView.findViewById(R.id.section);
            mTitleTextView = itemView.findViewById(R.id.section_title);
            mSubtitleTextView = itemView.findViewById(R.id.section_subtitle);
            mInnerRecyclerView = itemView.findViewById(R.id.section_items_recycler_view);
            mExploreButton = itemView.findViewById(R.id.section_button);

            // mContext and mDelegate are the outer adapter's fields, reachable because the holder
            // is an inner class; the item list starts empty and is filled later through the
            // delegate's loadContent.
            mInnerRecyclerViewAdapter = new SectionItemRecyclerViewAdapter(mContext, new ArrayList<>(), mDelegate, "news");
            mInnerRecyclerView.setAdapter(mInnerRecyclerViewAdapter);
        }

        private void loadSection(Section section, boolean isDark, int position) {
            // The layout manager is replaced on every bind, since a recycled holder may have shown
            // a section of another type.
            setManager(section.getType());
            mInnerRecyclerViewAdapter.setIdBrand(section.getBrandId());
            mInnerRecyclerViewAdapter.setAuthorization(section.isAuthentication());
            mInnerRecyclerViewAdapter.setDark(isDark);
            mTitleTextView.setText(section.getTitle());
            mSubtitleTextView.setText(section.getSubtitle());
            // Content is requested only after the adapter flags are set, so the delegate fills an
            // adapter already configured for this section.
            mDelegate.loadContent(mInnerRecyclerViewAdapter, section, position);
            // The button appears only when the call-to-action type is in ListActionCallToAction
            // and its title is non-empty; the listener is set again on each bind so it captures
            // the current section, and GONE frees the button's space.
            if (ListActionCallToAction.contains(section.getTypeCallToAction()) && !TextUtils.isEmpty(section.getTitleCallToAction())) {
                mExploreButton.setVisibility(View.VISIBLE);
                mExploreButton.setText(section.getTitleCallToAction());
                mExploreButton.setOnClickListener(v -> mDelegate.didTapOnSectionButton(section));
            } else {
                mExploreButton.setVisibility(View.GONE);
            }

            // Dark sections get a gradient background with white text and outline; light ones get
            // a white background, black text and a magenta button.
            if (isDark) {
                mConstraintLayout.setBackground(mContext.getDrawable(R.drawable.gradient_background_section));
                mTitleTextView.setTextColor(mContext.getColor(R.color.white));
                mSubtitleTextView.setTextColor(mContext.getColor(R.color.white));
                mExploreButton.setTextColor(mContext.getColor(R.color.white));
                mExploreButton.setStrokeColor(ColorStateList.valueOf(mContext.getColor(R.color.white)));
            } else {
                mConstraintLayout.setBackgroundColor(mContext.getColor(R.color.white));
                mTitleTextView.setTextColor(mContext.getColor(R.color.black));
                mSubtitleTextView.setTextColor(mContext.getColor(R.color.black));
                mExploreButton.setTextColor(mContext.getColor(R.color.colorMagenta));
                mExploreButton.setStrokeColor(ColorStateList.valueOf(mContext.getColor(R.color.colorMagenta)));
            }

            // Only events sections hand their inner RecyclerView to the delegate.
            if (section.getType().equals("events")) {
                mDelegate.setEventRecyclerView(mInnerRecyclerView);
            }
        }

        // Horizontal list; some section types force a fixed item size.
        private void setManager(String type) {
            enum ManagerEnam {
                news, brands, events, bookings, consultants, advices
            }
            RecyclerView.LayoutManager layoutManager;
            ManagerEnam typeEnam = null;

            // Maps the type string to the local enum; any unrecognized string falls back to
            // consultants, which gets a plain LinearLayoutManager with no forced size.
            switch (type) {
                case "news":
                    typeEnam = ManagerEnam.news;
                    break;
                case "brands":
                    typeEnam = ManagerEnam.brands;
                    break;
                case "advices":
                    typeEnam = ManagerEnam.advices;
                    break;
                case "bookings":
                    typeEnam = ManagerEnam.bookings;
                    break;
                case "events":
                    typeEnam = ManagerEnam.events;
                    break;
                case "consultants":
                    typeEnam = ManagerEnam.consultants;
                    break;
                default:
                    typeEnam = ManagerEnam.consultants;
                    break;
            }

            switch (typeEnam) {
                case news:
                    // RecyclerView passes each child's params through checkLayoutParams; this
                    // override rewrites width and height from dimension resources and returns
                    // true, so every news item gets a fixed size whatever its own layout asked
                    // for. The half-width fallback runs only when the adapter's context is null.
                    layoutManager = new LinearLayoutManager(mContext) {
                        @Override
                        public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
                            if (mContext != null) {
                                lp.width = (int) mContext.getResources().getDimension(R.dimen.section_new_width_item);
                                lp.height = (int) mContext.getResources().getDimension(R.dimen.section_new_heigth_item);
                            } else {
                                lp.width = getWidth() / 2;
                            }
                            return true;
                        }
                    };
                    break;
                case advices:
                // Advices and bookings share a fixed width from section_advice_width_item but keep
                // the item's own height.
                case bookings:
                    layoutManager = new LinearLayoutManager(mContext) {
                        @Override
                        public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
                            if (mContext != null) {
                                lp.width = (int) mContext.getResources().getDimension(R.dimen.section_advice_width_item);
                            } else {
                                lp.width = getWidth() / 2;
                            }
                            return true;
                        }
                    };
                    break;
                case consultants:
                case brands:
                    layoutManager = new LinearLayoutManager(mContext);
                    break;
                // Events reuse the advice width, again leaving the height to the item.
                case events:
                    layoutManager = new LinearLayoutManager(mContext) {
                        @Override
                        public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
                            if (mContext != null) {
                                lp.width = (int) mContext.getResources().getDimension(R.dimen.section_advice_width_item);
                            } else {
                                lp.width = getWidth() / 2;
                            }
                            return true;
                        }
                    };
                    break;
                default:
                    layoutManager = new LinearLayoutManager(mContext);
                    break;
            }
            ((LinearLayoutManager) layoutManager).setOrientation(RecyclerView.HORIZONTAL);
            mInnerRecyclerView.setLayoutManager(layoutManager);
        }
    }
}
