/*
 * Builds a purchase-entry form with brand and product fields, a five-star rating bar and two
 * spinners. loadContent wires the views and calls loadMarkets, which fills the market spinner and
 * only then calls loadPurchaseTypes for the purchase-type spinner. Each list is read from
 * UserHelper first. It is fetched from ApiConnectionHelper on an io thread only when the cached
 * list is null or empty, stored back in UserHelper, and shown on the main thread. Spinner
 * listeners keep the chosen market and type in fields. addPurchase checks both texts and then
 * sends everything, telling the host activity on success if it implements IPurchaseAddDelegate.
 */
package com.zenvelia.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenvelia.R;
import com.zenvelia.adapter.MarketAdapter;
import com.zenvelia.databinding.FragmentAddPurchaseBinding;
import com.zenvelia.helpers.ApiConnectionHelper;
import com.zenvelia.helpers.TextHelper;
import com.zenvelia.helpers.ThemeHelper;
import com.zenvelia.helpers.UserHelper;
import com.zenvelia.interfaces.IPurchaseAddDelegate;
import com.zenvelia.models.Market;
import com.zenvelia.ui.view.ThemeEditText;
import com.willy.ratingbar.BaseRatingBar;

import java.util.ArrayList;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Add form for a new purchase, the same fields as PurchaseEditFragment; reports to an
 * IPurchaseAddDelegate host.
 */
public class PurchaseAddFragment extends BaseFragment<FragmentAddPurchaseBinding> {

    private ThemeEditText mBrandEditText;
    private ThemeEditText mProductNameEditText;
    private BaseRatingBar mRatingView;

    /**
     * The two lists back the spinners by position, so a spinner position is also an index into its
     * list.
     */
    private ArrayList<Market> mMarkets;
    private ArrayList<String> mPurchaseTypes;
    /**
     * mMarket and mPurchaseType stay null until a spinner reports a selection, and addPurchase
     * passes them on exactly as they are.
     */
    private Market mMarket;
    private String mPurchaseType;

    /**
     * Set only when the attaching context implements the interface; otherwise it stays null and a
     * successful add is not reported to anyone.
     */
    private IPurchaseAddDelegate mDelegate;

    @Override
    public int getContentView() {
        return R.layout.fragment_add_purchase;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof IPurchaseAddDelegate) mDelegate = (IPurchaseAddDelegate) context;
    }

    @Override
    public void loadContent(Bundle savedInstanceState) {
        mBrandEditText = viewDataBinding.purchaseDetailContainer.brandEditText;
        mProductNameEditText = viewDataBinding.purchaseDetailContainer.productNameEditText;
        // The product field is the last text field, so its keyboard action is Done rather than
        // moving on to another field.
        mProductNameEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);

        mRatingView = viewDataBinding.purchaseDetailContainer.consultantRatingView;
        // With 5 stars and a step of 0.25, the rating ranges from 0 to 5 in quarter steps, for
        // example 3.75.
        mRatingView.setNumStars(5);
        mRatingView.setStarPadding(1);
        mRatingView.setStepSize(0.25F);
        // Drawable ids are resolved by name at runtime; getIdentifier returns 0 if no drawable has
        // that name.
        mRatingView.setEmptyDrawableRes(getResources().getIdentifier("rating_advice_stroke", "drawable", getContext().getPackageName()));
        // The filled star's drawable name comes from ThemeHelper.getThemeAdviceResource applied to
        // the base name, not from the base name itself.
        mRatingView.setFilledDrawableRes(getResources().getIdentifier(ThemeHelper.getThemeAdviceResource("rating_advice_full"), "drawable", getContext().getPackageName()));

        viewDataBinding.addProductButton.setOnClickListener(view -> addPurchase());
        // loadMarkets also ends by calling loadPurchaseTypes, so this one call fills both
        // spinners.
        loadMarkets();
    }

    private void loadMarkets() {
        mMarkets = UserHelper.getInstance().getPurchaseMarkets();
        // A cached list that is empty counts the same as no cache and triggers a network request.
        if (mMarkets == null || mMarkets.isEmpty()) {
            ApiConnectionHelper.getMarkets()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() { }

                        @Override
                        public void onError(Throwable e) {
                            showError(e, null);
                        }

                        @Override
                        public void onNext(String s) {
                            // The response is parsed as a JSON array of Market objects through
                            // Gson's TypeToken, which keeps the generic list type.
                            ArrayList<Market> markets = new Gson().fromJson(s, new TypeToken<ArrayList<Market>>(){}.getType());
                            UserHelper.getInstance().setMarkets(markets);
                            // The spinner is filled from what getPurchaseMarkets returns after
                            // setMarkets, not from the raw parsed list.
                            mMarkets = UserHelper.getInstance().getPurchaseMarkets();
                            updateWithMarkets();
                            // Purchase types are requested only after markets arrive; if the
                            // market request fails, onError shows the error and the type spinner
                            // is never filled.
                            loadPurchaseTypes();
                        }
                    });
        } else {
            updateWithMarkets();
            loadPurchaseTypes();
        }
    }

    private void loadPurchaseTypes() {
        mPurchaseTypes = UserHelper.getInstance().getPurchaseTypes();
        // Same cache rule as for markets: a null or empty list leads to a request.
        if (mPurchaseTypes == null || mPurchaseTypes.isEmpty()) {
            ApiConnectionHelper.getPurchaseTypes()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() { }

                        @Override
                        public void onError(Throwable e) {
                            showError(e, null);
                        }

                        @Override
                        public void onNext(String s) {
                            // The response is parsed as a JSON array of strings, and that same
                            // list object is what gets cached.
                            mPurchaseTypes = new Gson().fromJson(s, new TypeToken<ArrayList<String>>(){}.getType());
                            UserHelper.getInstance().setPurchaseTypes(mPurchaseTypes);
                            updateWithPurchaseType();
                        }
                    });
        } else {
            updateWithPurchaseType();
        }
    }

    private void updateWithMarkets() {
        viewDataBinding.purchaseDetailContainer.marketSpinner.setAdapter(new MarketAdapter(baseActivity, mMarkets));
        viewDataBinding.purchaseDetailContainer.marketSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes mMarkets directly, which relies on MarketAdapter showing
                // mMarkets in the same order.
                mMarket = mMarkets.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                mMarket = null;
            }
        });
    }

    private void updateWithPurchaseType() {
        // Entries are capitalized in place, so from here on mPurchaseTypes holds the display
        // labels that the adapter below shows.
        mPurchaseTypes.replaceAll(TextHelper::capitalize);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), R.layout.view_purchase_type_text_view, mPurchaseTypes);
        viewDataBinding.purchaseDetailContainer.purchaseTypeSpinner.setAdapter(adapter);
        viewDataBinding.purchaseDetailContainer.purchaseTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Sent in the stored, lower-case form rather than the capitalized label.
                mPurchaseType = mPurchaseTypes.get(position).toLowerCase();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) { }
        });
    }

    private void addPurchase() {
        // The texts are not trimmed, so a field holding only spaces is not empty to
        // TextUtils.isEmpty and passes the check.
        String brand = mBrandEditText.getText().toString();
        String product = mProductNameEditText.getText().toString();

        // Every empty field is flagged and the messages are joined.
        String errorMsg = "";
        if (TextUtils.isEmpty(brand)) {
            mBrandEditText.setError();
            // Messages are concatenated with no separator: with both fields empty, the dialog
            // shows the brand message directly followed by the product message.
            errorMsg += getString(R.string.purchase_brand_error);
        } else {
            // Clearing the error marker here removes one left by an earlier failed attempt once
            // the field is filled.
            mBrandEditText.hideError();
        }
        if (TextUtils.isEmpty(product)) {
            mProductNameEditText.setError();
            errorMsg += getString(R.string.purchase_product_error);
        } else {
            mProductNameEditText.hideError();
        }
        if (!errorMsg.isEmpty()) {
            showError(getString(R.string.warning), errorMsg);
            return;
        }

        // The rating is passed as the bar's float value, and market and type are passed even if
        // still null.
        ApiConnectionHelper.addPurchase(brand, product, mMarket, mPurchaseType, mRatingView.getRating())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() { }

                    @Override
                    public void onError(Throwable e) {
                        showError(e, null);
                    }

                    @Override
                    public void onNext(String s) {
                        // Without a delegate, a successful add gives no feedback and the form
                        // stays as filled.
                        if (mDelegate != null) {
                            mDelegate.onAddSuccess();
                        }
                    }
                });
    }
}
