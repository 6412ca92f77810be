/*
 * Binds a brand list to checkboxes, marking each one from a list of selected brand ids. The list
 * can be seeded by the constructor and is read back with getSelectionUpdated. Binding restores
 * each checkbox from that list with its listener detached; a user toggle then adds or removes the
 * id and calls the delegate. setBrands swaps the data and redraws everything.
 */
package com.zenvelia.recyclerview;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvelia.R;
import com.zenvelia.helpers.TextHelper;
import com.zenvelia.interfaces.IBrandDelegate;
import com.zenvelia.models.Brand;
import com.zenvelia.ui.view.ThemeBrandCheckbox;

import java.util.ArrayList;
import java.util.List;

/**
 * Checkbox list of brands. The selection is kept in mSelection as brand ids, and each change is
 * also reported to the delegate when one is set.
 */
public class BrandRecyclerViewAdapter extends RecyclerView.Adapter<BrandRecyclerViewAdapter.BrandViewHolder> {
    /**
     * Must be non-null, since getItemCount calls size on it directly.
     */
    private ArrayList<Brand> mBrands;
    private Context mContext;
    private IBrandDelegate mDelegate;
    private final List<Integer> mSelection = new ArrayList<>();

    public BrandRecyclerViewAdapter(Context context, ArrayList<Brand> brands, IBrandDelegate delegate) {
        mContext = context;
        mBrands = brands;
        mDelegate = delegate;
    }

    /**
     * Seed ids are copied into mSelection, so later toggles never modify the caller's list.
     */
    public BrandRecyclerViewAdapter(Context context, ArrayList<Brand> brands, List<Integer> selection, IBrandDelegate delegate) {
        mContext = context;
        mBrands = brands;
        mDelegate = delegate;
        if (selection != null) {
            mSelection.addAll(selection);
        }
    }
    public void setBrands(ArrayList<Brand> brands) {
        mBrands = brands;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BrandViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_brand_recycler_view_holder, parent, false);
        return new BrandViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BrandViewHolder holder, int position) {
        Brand brand = mBrands.get(position);
        holder.loadBrand(brand);
    }

    @Override
    public int getItemCount() {
        return mBrands.size();
    }

    private boolean isChecked(Brand brand) {
        if (mSelection != null && brand != null) {
            return mSelection.contains(brand.getId());
        }
        return false;
    }

    public List<Integer> getSelectionUpdated() {
        // Returns the live list, not a copy.
        return mSelection;
    }

    public class BrandViewHolder extends RecyclerView.ViewHolder {
        private BrandViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        private void loadBrand(Brand brand) {
            // The checkbox is looked up on each bind rather than cached in the holder.
            ThemeBrandCheckbox brandCheckBox = itemView.findViewById(R.id.brand_check_box);
            brandCheckBox.setText(TextHelper.capitalize(brand.getName()));

            // Detached first so restoring the saved state doesn't fire the previous binding's
            // listener, which would call the delegate and edit mSelection for a change the user
            // never made.
            brandCheckBox.setOnCheckedChangeListener(null);
            brandCheckBox.setChecked(isChecked(brand));

            brandCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                Log.d("CHECK-CHECK", "IS CHECKED " + isChecked);
                if (null != mDelegate) {
                    if (isChecked) {
                        mDelegate.addBrand(brand);
                    } else {
                        mDelegate.removeBrand(brand);
                    }
                }
                // mSelection follows every change, so a rebound holder shows the current state.
                if (isChecked) {
                    mSelection.add(brand.getId());
                } else {
                    // indexOf followed by remove(int) removes the first matching id by position,
                    // so the id itself is never taken as a list index.
                    int index = mSelection.indexOf(brand.getId());
                    if (index >= 0) {
                        mSelection.remove(index);
                    }
                }
            });
        }
    }
}
