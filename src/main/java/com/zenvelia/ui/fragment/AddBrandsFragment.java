/*
 * loadContent fills the screen: it gives the adapter an empty list plus the user's current brands,
 * then fetches the brands for the country from LocationManager. Only brands that are not always
 * visible go into mBrands, which is ordered by the user's skills and handed to the adapter, while
 * UserHelper receives the full list. storeBrands sends the adapter's selection as JSON. After
 * success it updates UserHelper and hands control to the signup delegate if there is one, or else
 * to the navigation delegate.
 */
package com.zenvelia.ui.fragment;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenvelia.Constants;
import com.zenvelia.R;
import com.zenvelia.databinding.FragmentAddBrandsBinding;
import com.zenvelia.helpers.ApiConnectionHelper;
import com.zenvelia.helpers.UserHelper;
import com.zenvelia.interfaces.SignupLoginDelegate;
import com.zenvelia.managers.LocationManager;
import com.zenvelia.models.Brand;
import com.zenvelia.recyclerview.BrandRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Favourite brands step after signup; the host's next button calls storeBrands.
 */
public class AddBrandsFragment extends BaseFragment<FragmentAddBrandsBinding> {

    /**
     * Holds only the brands offered for selection; it is the same list instance that the adapter
     * receives.
     */
    private ArrayList<Brand> mBrands = new ArrayList<>();
    private BrandRecyclerViewAdapter mBrandsRecyclerViewAdapter;
    /**
     * Set only when the host activity implements SignupLoginDelegate, and null otherwise.
     */
    private SignupLoginDelegate delegate;

    @Override
    protected int getContentView() {
        return R.layout.fragment_add_brands;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof SignupLoginDelegate) {
            delegate = (SignupLoginDelegate) context;
        }
    }

    @Override
    public void loadContent(Bundle savedInstanceState) {
        // A fresh list on every load, so brands appended in onNext are not added on top of an
        // earlier load.
        mBrands = new ArrayList<>();
        // With a null delegate the adapter keeps the selection itself, starting from the user's brands.
        mBrandsRecyclerViewAdapter = new BrandRecyclerViewAdapter(getContext(), mBrands, UserHelper.getInstance().getUserBrands(), null);
        viewDataBinding.brandsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        viewDataBinding.brandsRecyclerView.setAdapter(mBrandsRecyclerViewAdapter);

        showSpinner();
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
                    public void onNext(String brandsJson) {
                        ArrayList<Brand> brands = new Gson().fromJson(brandsJson, new TypeToken<ArrayList<Brand>>() {}.getType());
                        // Always visible brands are not offered for selection.
                        for (Brand brand : brands) {
                            if (!brand.isAlwaysVisible()) {
                                mBrands.add(brand);
                            }
                        }
                        // UserHelper receives every brand, including the always visible ones that
                        // are left out of the list.
                        UserHelper.getInstance().setBrands(brands);
                        // Reorders mBrands in place before the adapter gets it.
                        Constants.BRANDS_SELECTION_ORDER.orderBrands(mBrands, UserHelper.getInstance().getUserSkills());
                        mBrandsRecyclerViewAdapter.setBrands(mBrands);
                        // The spinner stays up until the list is filled and ordered.
                        hideSpinner();
                    }
                });
    }

    public void storeBrands() {
        // The selected ids are serialised as a JSON array, so ids 3 and 7 are sent as [3,7].
        List<Integer> brands = mBrandsRecyclerViewAdapter.getSelectionUpdated();
        showSpinner();
        ApiConnectionHelper.addBrands(new Gson().toJson(brands))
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
                        // The local brands change only after the server accepts them; on error
                        // they stay as they were.
                        UserHelper.getInstance().updateUserBrands(brands);
                        hideSpinner();
                        // The signup delegate takes priority; with neither delegate present,
                        // nothing happens after a successful save.
                        if (delegate != null) {
                            delegate.onAddBrandsSuccess();
                        } else if (getNavigationDelegate() != null) {
                            getNavigationDelegate().backFromAddBrands();
                        }
                    }
                });
    }
}
