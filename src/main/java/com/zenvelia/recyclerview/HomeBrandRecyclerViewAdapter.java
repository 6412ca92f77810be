/*
 * Shows a list of brands with one highlighted as selected, optionally preceded by an add row at
 * adapter position 0 that opens brand selection. The adapter passes itself to each view holder as
 * its IHomeBrandDelegate, so a tap on a brand row runs onSelectBrand here to move the highlight.
 * Only when that row's scale animation ends does onUpdateList forward the brand to the outer
 * delegate. Selection is kept twice: mSelectedBrand as an index into mBrands (not an adapter
 * position), and mIdSelectedBrand as the brand id, which setBrands uses to find the selection
 * again in a new list.
 */
package com.zenvelia.recyclerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zenvelia.R;
import com.zenvelia.interfaces.IHomeBrandDelegate;
import com.zenvelia.models.Brand;
import com.zenvelia.models.Market;

import java.util.ArrayList;

public class HomeBrandRecyclerViewAdapter extends RecyclerView.Adapter<HomeBrandRecyclerViewAdapter.HomeBrandSelectionRecyclerViewHolder>
                                          implements IHomeBrandDelegate
{
    /**
     * View type codes; ADD_ELEMENT_TYPE is returned only for position 0, and only when
     * mShowAddBrand is true.
     */
    private static final int ADD_ELEMENT_TYPE   = 0;
    private static final int BRAND_ELEMENT_TYPE = 1;

    /**
     * Outer listener; the view holders get the adapter itself instead, and the adapter relays to
     * this one.
     */
    private IHomeBrandDelegate mDelegate;

    /**
     * Id of the selected brand, or -1 for none; setBrands searches a new list for it.
     */
    private int mIdSelectedBrand = -1;

    /**
     * Index into mBrands, not an adapter position. With the add row it is never -1, since every
     * assignment in that mode gives 0 or a found index.
     */
    private int mSelectedBrand;
    private ArrayList<Brand> mBrands;

    /**
     * When true, adapter position 0 is the add row and every brand sits one position later.
     */
    private boolean mShowAddBrand;

    public HomeBrandRecyclerViewAdapter(ArrayList<Brand> brands,
                                        boolean showAddBrand,
                                        IHomeBrandDelegate delegate){

        this.mBrands       = brands;
        this.mShowAddBrand = showAddBrand;
        // With the add row the first brand starts selected; without it nothing is.
        this.mSelectedBrand = showAddBrand ? 0 : -1;
        this.mDelegate     = delegate;

        // Stable ids come from getItemId, which reads brand ids.
        setHasStableIds(true);
    }

    /**
     * Only records the id; nothing redraws until setBrands or onSelectBrand runs, and setBrands
     * then uses the id to locate the selection.
     */
    public void updateSelectedBrand(final int idBrand){
       mIdSelectedBrand = idBrand;
    }

    /**
     * Replaces the list and restores the selection. A remembered id is searched for; for example,
     * id 42 found at index 3 gives mSelectedBrand 3. The outer delegate is told of the result only
     * when the add row is shown.
     */
    public void setBrands(final ArrayList<Brand> brands){

        this.mBrands = brands;

        int selectedBrand = -1;

        if(brands != null && !brands.isEmpty()){

            if(mIdSelectedBrand >= 0){

                // Fallback used when the remembered id is not in the new list.
                selectedBrand = mShowAddBrand ? 0 : -1;

                int counter   = 0;

                for(Brand brand : brands) {

                    if(brand.getId() == mIdSelectedBrand){

                        selectedBrand = counter;
                        break;
                    }

                    counter++;
                }

                mSelectedBrand = selectedBrand;

                // Only the add-row mode reports the restored selection to the outer delegate.
                if(mShowAddBrand){

                    if(mDelegate != null){

                        if(selectedBrand >= 0){
                            mDelegate.onSelectBrand(mBrands.get(selectedBrand));
                        }
                    }
                }
            }
            else{

                // No remembered id: with the add row the first brand becomes selected and is
                // reported; without it mSelectedBrand keeps its previous value.
                if(mShowAddBrand){

                    mSelectedBrand = 0;

                    if(mDelegate != null){
                        mDelegate.onSelectBrand(mBrands.get(0));
                    }
                }
            }
        }
        else{
            // Empty or null list: with the add row the selection and remembered id reset and the
            // delegate is told null; otherwise both fields stay as they were.
            if(mShowAddBrand){

                mSelectedBrand = 0;
                mIdSelectedBrand = -1;

                if(mDelegate != null){

                    mDelegate.onSelectBrand(null);
                }
            }
        }

        // Full redraw, since both the list and the highlighted index may have changed.
        notifyDataSetChanged();
    }

    @Override
    public HomeBrandSelectionRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType){

        View view;

        // Both holders get the adapter as delegate, so their taps reach onSelectBrand and
        // openBrandsSelection here.
        if(viewType != ADD_ELEMENT_TYPE){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_home_brand_recycler_view_holder, parent, false);
            return new HomeBrandRecyclerViewHolder(this, view);
        }
        else{
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_add_brand_recycler_view_holder, parent, false);
            return new HomeAddBrandRecyclerViewHolder(this, view);
        }
    }

    @Override
    public void onBindViewHolder(HomeBrandSelectionRecyclerViewHolder viewHolder, int position){

        if(getItemViewType(position) != ADD_ELEMENT_TYPE){

            // Shift from adapter position to list index; for example, with the add row, position 3
            // binds mBrands[2] and is highlighted when mSelectedBrand is 2.
            if(mShowAddBrand){
                position--;
            }

            Brand brand = mBrands.get(position);

            ((HomeBrandRecyclerViewHolder)viewHolder).loadBrand(brand, position == mSelectedBrand);
        }
    }

    @Override
    public int getItemCount(){

        if(mBrands != null){

            if(mShowAddBrand){
                return mBrands.size() + 1;
            }
            else{
                return mBrands.size();
            }
        }
        else{
            return  0;
        }
    }

    @Override
    public int getItemViewType(int position){

        if(mShowAddBrand){

            if(position == 0){
                return ADD_ELEMENT_TYPE;
            }
            else{
                return BRAND_ELEMENT_TYPE;
            }
        }
        else{
            return BRAND_ELEMENT_TYPE;
        }
    }

    @Override
    public long getItemId(int position){

        // Looks up mBrands at the position as given; a null or empty list, or a position at or
        // past its size, yields -1.
        if(mBrands != null && !mBrands.isEmpty() && position < mBrands.size()){
            return mBrands.get(position).getId();
        }
        else{
            return -1;
        }
    }


    /**
     * Called by a brand holder when tapped. Finds the brand by id, updates both selection fields
     * and redraws only the previously selected row so it loses its highlight; the tapped row
     * highlights itself through its animation. A brand not in the list leaves the selection
     * unchanged, but the old row is still redrawn.
     */
    @Override
    public void onSelectBrand(Brand brand){

        int oldPosition = mSelectedBrand;

        for(int i = 0 ; i < mBrands.size() ; i++){

            if(mBrands.get(i).getId() == brand.getId()){
                mSelectedBrand   = i;
                mIdSelectedBrand = brand.getId();
                break;
            }
        }

        // Converts the old list index to an adapter position, for example index 2 to position 3
        // with the add row. Without the add row, -1 means nothing was selected and nothing is
        // redrawn.
        if(mShowAddBrand){
            oldPosition++;
            notifyItemChanged(oldPosition);
        }
        else{

            if(oldPosition >= 0){
                notifyItemChanged(oldPosition);
            }
        }
    }

    /**
     * The interface's market callbacks have no effect in this adapter.
     */
    @Override
    public void setMarket(Market market) { }

    @Override
    public void setMarketPosition(int position) { }

    /**
     * Reached from the holder's onAnimationEnd, so the outer delegate learns of a tapped selection
     * only after the 250 ms animation.
     */
    @Override
    public void onUpdateList(Brand brand) {

        if(mDelegate != null){
            mDelegate.onSelectBrand(brand);
        }
    }

    /**
     * Relays taps on the add row to the outer delegate.
     */
    @Override
    public void openBrandsSelection() {

        if(mDelegate != null){
            mDelegate.openBrandsSelection();
        }
    }

    // ----------------------
    // ---- ViewHolder(s) ----
    // ----------------------

    public static class HomeBrandSelectionRecyclerViewHolder extends RecyclerView.ViewHolder{

        /**
         * onCreateViewHolder passes the adapter here.
         */
        protected IHomeBrandDelegate mDelegate;

        public HomeBrandSelectionRecyclerViewHolder(IHomeBrandDelegate delegate, View view){

            super(view);
            this.mDelegate = delegate;
        }
    }

    public static class HomeAddBrandRecyclerViewHolder extends HomeBrandSelectionRecyclerViewHolder{

        public HomeAddBrandRecyclerViewHolder(IHomeBrandDelegate delegate, View view){

            super(delegate, view);

            // A tap on the add row asks for brand selection to open.
            view.setOnClickListener(v -> {

                if(mDelegate != null){
                    mDelegate.openBrandsSelection();
                }
            });
        }
    }

    public static class HomeBrandRecyclerViewHolder extends HomeBrandSelectionRecyclerViewHolder{

        private boolean mIsSelected;
        private Brand mBrand;

        private TextView  mBrandNameTextView;
        private ImageView mCircleImageView;
        private ImageView mLogoImageView;

        public HomeBrandRecyclerViewHolder(IHomeBrandDelegate delegate, View view){

            super(delegate, view);

            mBrandNameTextView = view.findViewById(R.id.brand_name_text_view);
            mCircleImageView   = view.findViewById(R.id.brand_circle_image_view);
            mLogoImageView     = view.findViewById(R.id.brand_logo_image_view);

            // Taps only ever select; tapping an already-selected row does nothing.
            view.setOnClickListener(v -> {
                toggle();
            });
        }

        /**
         * Binds name, highlight state and logo; unselected rows show the name at 40% opacity with
         * the inactive circle.
         */
        public void loadBrand(Brand brand, boolean isSelected){

            mBrand = brand;
            mIsSelected = isSelected;

            mBrandNameTextView = itemView.findViewById(R.id.brand_name_text_view);
            mCircleImageView = itemView.findViewById(R.id.brand_circle_image_view);
            mLogoImageView = itemView.findViewById(R.id.brand_logo_image_view);

            mBrandNameTextView.setText(brand.getShortName());
            mBrandNameTextView.setAlpha(mIsSelected ? 1f : (0.4f));

            mCircleImageView.setImageDrawable(itemView.getContext().getDrawable(mIsSelected ? R.drawable.circle_active_brand : R.drawable.circle_disactive_brand));
            // Clears the recycled row's previous logo before Glide loads the new one,
            // circle-cropped and with no placeholder.
            mLogoImageView.setImageDrawable(null);

            Glide.with(itemView.getContext()).load(brand.getPicturePath()).placeholder(null).apply(RequestOptions.circleCropTransform()).into(mLogoImageView);
        }

        public void toggle(){

            if(!mIsSelected){
                select();
            }
        }

        public Brand getBrand(){
            return mBrand;
        }

        /**
         * Order matters: the adapter first updates its indices and redraws the old row, then this
         * row marks itself selected and animates.
         */
        private void select(){

            if(mDelegate != null){
                mDelegate.onSelectBrand(mBrand);
            }

            mIsSelected = true;
            animateSelection();

            mBrandNameTextView.setAlpha(1);
        }

        private void deselect(){

            mCircleImageView.setImageDrawable(itemView.getContext().getDrawable(R.drawable.circle_disactive_brand));
            mIsSelected = false;
        }

        public void animateSelection(){

            // Scales from 70% to full size around the view's centre over 250 ms.
            Animation animation = new ScaleAnimation(0.7f, 1f, 0.7f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    animation.setDuration(250);

            animation.setAnimationListener(new Animation.AnimationListener(){

                @Override
                public void onAnimationStart(Animation animation){
                    // The active circle appears as soon as the animation starts, without waiting
                    // for a rebind.
                    mCircleImageView.setImageDrawable(itemView.getContext().getDrawable(R.drawable.circle_active_brand));
                }

                @Override
                public void onAnimationEnd(Animation animation){
                    // Hands the brand to the adapter's onUpdateList, which forwards it to the
                    // outer delegate.
                    if(mDelegate != null){
                        mDelegate.onUpdateList(mBrand);
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation){
                    // NOP
                }
            });

            mCircleImageView.startAnimation(animation);
        }
    }
}
