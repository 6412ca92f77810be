/*
 * Shows a full-height bottom sheet where the user picks a market from a horizontal list, then a
 * brand from a grid of brands for that market. onCreateDialog reads the saved brand and market
 * from UserHelper, and onCreateView wires the two adapters. onStart then stretches the sheet and
 * calls loadMarkets, which fetches markets if needed and then brands. The market callbacks
 * onSelectMarket and onSelectFavourite fill the grid from UserHelper's brands. Choices go to the
 * parent fragment through mDelegate, and cancelling with no brand chosen sends the navigation
 * activity to the Home section.
 */
package com.zenvelia.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenvelia.Constants;
import com.zenvelia.R;
import com.zenvelia.databinding.DialogFragmentBrandSelectionBinding;
import com.zenvelia.helpers.ApiConnectionHelper;
import com.zenvelia.helpers.DeviceHelper;
import com.zenvelia.helpers.UserHelper;
import com.zenvelia.interfaces.IHomeBrandDelegate;
import com.zenvelia.managers.LocationManager;
import com.zenvelia.models.Brand;
import com.zenvelia.models.Market;
import com.zenvelia.recyclerview.HomeBrandRecyclerViewAdapter;
import com.zenvelia.recyclerview.MarketRecyclerViewAdapter;
import com.zenvelia.ui.activities.NavigationActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BrandSelectionDialogFragment extends BaseBottomSheet<DialogFragmentBrandSelectionBinding>
        implements MarketRecyclerViewAdapter.MarketAdapterListener, IHomeBrandDelegate {


    /**
     * Set only when the host activity is a NavigationActivity; onCancel uses it to change section.
     */
    private NavigationActivity mNavigationDelegate;
    /**
     * Built at field initialisation from the filter markets UserHelper holds at that moment;
     * loadMarkets replaces them later.
     */
    private MarketRecyclerViewAdapter mMarketsAdapter = new MarketRecyclerViewAdapter(UserHelper.getInstance().getFilterMarkets(), this);
    /**
     * Starts without a brand list; onSelectFavourite and onSelectMarket supply it.
     */
    private HomeBrandRecyclerViewAdapter mBrandRecyclerViewAdapter = new HomeBrandRecyclerViewAdapter(null, false, this);
    /**
     * -1 means no brand chosen; onCancel relies on this sentinel.
     */
    private int mSelectedBrandId = -1;
    /**
     * A market id, not a list position; used after brands load to restore the saved selection.
     */
    private int mSelectedMarket = 0;
    /**
     * Parent fragment that receives market and brand choices; stays null when the parent does not
     * implement IHomeBrandDelegate, and onSelectBrand then does nothing.
     */
    private IHomeBrandDelegate mDelegate;


    public static BrandSelectionDialogFragment create() {
        BrandSelectionDialogFragment fragment = new BrandSelectionDialogFragment();
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Keeps the -1 sentinel when UserHelper has no brand.
        if (UserHelper.getInstance().getBrand() != null)
            mSelectedBrandId = UserHelper.getInstance().getBrand().getId();
        mSelectedMarket = UserHelper.getInstance().getMarketId();
        // Runs before the view exists, so the adapter already knows the current brand when the
        // grid attaches.
        mBrandRecyclerViewAdapter.updateSelectedBrand(mSelectedBrandId);
        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();

    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The delegate comes from the parent fragment, not the activity, so a sheet shown from the
        // activity's own fragment manager gets no delegate.
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof IHomeBrandDelegate) {
            mDelegate = (IHomeBrandDelegate) parentFragment;
        }
        FragmentActivity activity = getActivity();
        if (activity != null && activity instanceof NavigationActivity) {
            mNavigationDelegate = (NavigationActivity) getActivity();
        }
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialogInterface) {

        // Only when no brand was ever selected does cancelling also move the navigation activity
        // to the Home section.
        if (mSelectedBrandId == -1 && mNavigationDelegate != null) {
            mNavigationDelegate.goToSection(Constants.Section.Home);
        }
        super.onCancel(dialogInterface);
        // notifyExit has an empty body in this class, so this call only matters for an override.
        notifyExit();
    }


    /**
     * Overrides the base version so the spinner shows inside this sheet's layout instead of going
     * to the activity; before the view is inflated it does nothing.
     */
    public void showSpinner() {
        if (viewDataBinding != null) {
            viewDataBinding.spinner.setVisibility(View.VISIBLE);
        }
    }

    public void hideSpinner() {
        if (viewDataBinding != null) {
            viewDataBinding.spinner.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            // design_bottom_sheet is the Material sheet container; a MATCH_PARENT height lets the
            // sheet fill the screen when expanded.
            View bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
            bottomSheet.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        }

        View view = getView();
        // Posting defers the work until the view is laid out and attached, so its parent carries
        // the CoordinatorLayout params that hold the BottomSheetBehavior.
        view.post(() -> {
            if (getActivity() != null) {
                View parent = ((View) view.getParent());
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
                BottomSheetBehavior behavior = (BottomSheetBehavior) params.getBehavior();

                DisplayMetrics dm = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
                int screenHeight = dm.heightPixels;

                // The peek height is 95% of the display height: a 2000 px display gives a 1900 px
                // collapsed sheet.
                behavior.setPeekHeight((int) Math.round(screenHeight * 0.95));
            }
        });


        // Runs on every onStart, so returning to the sheet refetches brands, and markets too if
        // the adapter is empty.
        loadMarkets();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base call inflates the layout from getContentView and sets viewDataBinding, which
        // the lines below need.
        super.onCreateView(inflater, container, savedInstanceState);

        final LinearLayoutManager horizontalLayoutManager
                = new LinearLayoutManager(getActivity());
        horizontalLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        viewDataBinding.marketsRecyclerView.setLayoutManager(horizontalLayoutManager);
        viewDataBinding.marketsRecyclerView.setAdapter(mMarketsAdapter);

        // Tablets get four brand columns, other devices three.
        int spanCount = DeviceHelper.isTablet(getContext()) ? 4 : 3;
        final GridLayoutManager gridLayoutManager =
                new GridLayoutManager(getContext(), spanCount);
        viewDataBinding.brandsGrid.setLayoutManager(gridLayoutManager);
        viewDataBinding.brandsGrid.setAdapter(mBrandRecyclerViewAdapter);
        return viewDataBinding.getRoot();
    }

    /**
     * Markets must be present before brands load: if the adapter is empty it fetches them, stores
     * them and then loads the brands, as the else branch does.
     */
    private void loadMarkets() {
        showSpinner();
        // Markets already in the adapter are refreshed from UserHelper's filter list instead of
        // being fetched again.
        ArrayList<Market> markets = mMarketsAdapter.getMarkets();
        if (markets == null || markets.isEmpty()) {
            ApiConnectionHelper.getMarkets()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            hideSpinner();
                            // The chain stops on failure: brands are not requested and the grid
                            // keeps its content.
                            showError(e, null);
                        }

                        @Override
                        public void onNext(String s) {
                            Gson gson = new Gson();
                            ArrayList<Market> markets = gson.fromJson(s,
                                    new TypeToken<ArrayList<Market>>() {
                                    }.getType());

                            UserHelper.getInstance().setMarkets(markets);
                            // The adapter is refreshed from getFilterMarkets after storing, not
                            // with the parsed list.
                            mMarketsAdapter.setMarkets(UserHelper.getInstance().getFilterMarkets());

                            // Brands are requested only after markets arrive, so the two calls run
                            // in sequence.
                            loadBrands();
                        }
                    });
        } else {
            mMarketsAdapter.setMarkets(UserHelper.getInstance().getFilterMarkets());
            loadBrands();
        }

    }

    private void loadBrands() {

        ApiConnectionHelper.getConsultantBrandsForCountry(LocationManager.instance().getCountryCode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideSpinner();
                        showError(e, null);
                    }

                    @Override
                    public void onNext(String s) {
                        // Brands end the loading chain, so the spinner hides as soon as they
                        // arrive.
                        hideSpinner();
                        Gson gson = new Gson();
                        final ArrayList<Brand> brands = gson.fromJson(s,
                                new TypeToken<ArrayList<Brand>>() {}.getType());

                        // The grid is not filled here; the market callbacks read this stored list
                        // through UserHelper.getBrands.
                        UserHelper.getInstance().setBrands(brands);
                        // Reselects by id the market saved in onCreateDialog.
                        mMarketsAdapter.updateSelectionById(mSelectedMarket);
                    }
                });

    }

    @Override
    public void onUpdateList(Brand brand) {

    }

    /**
     * Fills the grid with favourites when there are any, else with all brands ordered against the
     * user's skills; with neither, the empty list shows the empty message.
     */
    @Override
    public void onSelectFavourite(int position) {
        mDelegate.setMarketPosition(position);
        viewDataBinding.marketsRecyclerView.smoothScrollToPosition(position);

        ArrayList<Brand> brands = new ArrayList<Brand>();
        if (UserHelper.getInstance().getFavoriteBrands() != null
                && UserHelper.getInstance().getFavoriteBrands().size() > 0) {

            // Show user favorites
            brands = UserHelper.getInstance().getFavoriteBrands();
        } else if (UserHelper.getInstance().getBrands() != null) {

            // Fall back to all brands, ordered by the user's skills
            brands = UserHelper.getInstance().getBrands();

            // orderBrands gets the list UserHelper returned, not a copy made here.
            Constants.BRANDS_SELECTION_ORDER.orderBrands(brands, UserHelper.getInstance().getUserSkills());

        }

        mBrandRecyclerViewAdapter.setBrands(brands);

        if (brands.isEmpty()) {
            viewDataBinding.emptyTextView.setVisibility(View.VISIBLE);
        } else {
            viewDataBinding.emptyTextView.setVisibility(View.GONE);
        }

    }


    /**
     * Keeps brands whose skill under the market's filter key is at least the market's minimum,
     * highest value first. For example, a minimum of 50 with skills 80, 40 and 60 keeps 80 then
     * 60. A null market, null key or missing brand list gives an empty grid.
     */
    @Override
    public void onSelectMarket(Market market, int position) {
        mDelegate.setMarket(market);
        viewDataBinding.marketsRecyclerView.smoothScrollToPosition(position);

        List<Brand> brands = new ArrayList<Brand>();

        if (UserHelper.getInstance().getBrands() != null && market != null && market.getFilterSkillKey() != null) {
            for (Brand brand : UserHelper.getInstance().getBrands()) {
                // containsKey runs first so a brand without the key is skipped before its value is
                // unboxed for the comparison.
                if (brand.getSkills() != null && brand.getSkills().containsKey(market.getFilterSkillKey()) &&
                        brand.getSkills().get(market.getFilterSkillKey()) >= market.getFilterMinValue()) {
                    brands.add(brand);

                }
            }


            // Comparing brand2 against brand reverses the natural order, giving descending skill
            // values.
            Collections.sort(brands, (brand, brand2) -> {
                Integer skillValue = brand.getSkillValue(market.getFilterSkillKey());
                return Integer.compare(brand2.getSkillValue(market.getFilterSkillKey()), skillValue);
            });

        }
        // The cast holds because brands is always created as an ArrayList above.
        mBrandRecyclerViewAdapter.setBrands((ArrayList<Brand>) brands);

        if (brands.isEmpty()) {
            viewDataBinding.emptyTextView.setVisibility(View.VISIBLE);
        } else {
            viewDataBinding.emptyTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Stores only the market id in UserHelper.
     */
    @Override
    public void setMarket(Market market) {
        UserHelper.getInstance().setMarketId(market.getId());
    }

    @Override
    public void setMarketPosition(int position) {

    }

    /**
     * Without a delegate nothing happens: the sheet stays open and notifyExit is skipped.
     */
    @Override
    public void onSelectBrand(Brand brand) {

        if (mDelegate != null) {
            mDelegate.onSelectBrand(brand);
            dismiss();
            notifyExit();
        }
    }

    @Override
    public void openBrandsSelection() {

    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_fragment_brand_selection;
    }

    /**
     * Empty hook, called after a cancel and after a brand pick.
     */
    public void notifyExit() {

    }
}
