/*
 * Lets the user edit or delete one existing purchase that arrives as a JSON string in the fragment
 * arguments. The view fills the brand and product fields from it, animates its rating into a
 * quarter-step star bar, then loads markets and, only after markets are ready, purchase types.
 * Each list comes from the UserHelper cache or from the API and fills a spinner preselected to the
 * purchase's own value. Spinner listeners keep the current choices in mMarket and mPurchaseType,
 * which the update request sends along with the typed fields. Success on update or delete is
 * reported to the host activity through IPurchaseEditDelegate.
 */
package com.zenvelia.ui.fragment;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenvelia.R;
import com.zenvelia.adapter.MarketAdapter;
import com.zenvelia.databinding.FragmentEditPurchaseBinding;
import com.zenvelia.helpers.ApiConnectionHelper;
import com.zenvelia.helpers.TextHelper;
import com.zenvelia.helpers.ThemeHelper;
import com.zenvelia.helpers.UserHelper;
import com.zenvelia.interfaces.IPurchaseEditDelegate;
import com.zenvelia.models.Market;
import com.zenvelia.models.Purchase;
import com.zenvelia.ui.utils.RatingAnimationHandler;
import com.zenvelia.ui.view.ThemeEditText;
import com.willy.ratingbar.BaseRatingBar;

import java.util.ArrayList;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PurchaseEditFragment extends BaseFragment<FragmentEditPurchaseBinding> {

    private ThemeEditText mBrandEditText;
    private ThemeEditText mProductNameEditText;
    private Spinner mMarketSpinner;
    private Spinner mPurchaseTypeSpinner;
    private Button mEditProductButton;
    private TextView mDeleteProductTextView;

    private BaseRatingBar mRatingView;
    private RatingAnimationHandler mAnimationHandler;

    /**
     * Holds markets from UserHelper.getPurchaseMarkets. It stays null until loadMarkets runs, and
     * the market listener indexes into it by spinner position.
     */
    private ArrayList<Market> mMarkets;
    /**
     * Holds the type names as shown in the spinner, after they have been capitalized in place by
     * updateWithPurchaseType.
     */
    private ArrayList<String> mPurchaseTypes;
    private Purchase mPurchase;

    /**
     * Holds the lowercased type last picked in the spinner. It stays null until the spinner
     * reports a selection.
     */
    private String mPurchaseType;
    private Market mMarket;

    private IPurchaseEditDelegate mDelegate;
    private TextWatcher mTextWatcher;

    /**
     * Matches by id rather than by reference, because the purchase's market is deserialized
     * separately from the market list. Returns -1 when no id matches.
     */
    private int getMarketIndex(Market market) {
        for (int i = 0; i < mMarkets.size(); i++) {
            if (mMarkets.get(i).getId() == market.getId()) return i;
        }
        return -1;
    }

    /**
     * Compares ignoring case because the list entries have been capitalized. For example, the
     * entry "Online" at index 2 matches the type "online" and returns 2; no match returns -1.
     */
    private int getPurchaseIndex(String purchaseType) {
        for (int i = 0; i < mPurchaseTypes.size(); i++) {
            if (mPurchaseTypes.get(i).equalsIgnoreCase(purchaseType)) return i;
        }
        return -1;
    }

    /**
     * The purchase is passed as a JSON string under "purchase" and decoded into mPurchase in
     * onCreate.
     */
    public static PurchaseEditFragment newInstance(String purchase) {
        PurchaseEditFragment fragment = new PurchaseEditFragment();
        Bundle bundle = new Bundle();
        bundle.putString("purchase", purchase);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        // Without this argument mPurchase stays null, and loadContent then leaves the fields empty
        // and starts no rating animation.
        if (bundle != null && bundle.containsKey("purchase")) {
            mPurchase = (new Gson()).fromJson(bundle.getString("purchase"), Purchase.class);
        }
    }

    @Override
    protected void settingView() {
        super.settingView();
        // All view setup runs from settingView through loadContent, so it happens once the binding
        // exists.
        loadContent(null);
    }

    @Override
    public void loadContent(Bundle savedInstanceState) {
        mBrandEditText = viewDataBinding.purchaseDetailContainer.brandEditText;
        mProductNameEditText = viewDataBinding.purchaseDetailContainer.productNameEditText;
        mProductNameEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        mMarketSpinner = viewDataBinding.purchaseDetailContainer.marketSpinner;
        mPurchaseTypeSpinner = viewDataBinding.purchaseDetailContainer.purchaseTypeSpinner;
        mEditProductButton = viewDataBinding.updateProductButton;
        mDeleteProductTextView = viewDataBinding.deleteProductTextView;

        mRatingView = viewDataBinding.purchaseDetailContainer.consultantRatingView;
        mRatingView.setNumStars(5);
        mRatingView.setStarPadding(1);
        // A step of 0.25 allows quarter-star values such as 3.75 out of 5.
        mRatingView.setStepSize(0.25F);
        // Drawables are looked up by name at runtime; getIdentifier returns 0 when no drawable has
        // that name. The filled name is resolved through ThemeHelper first.
        int emptyRatingResource = getResources().getIdentifier("rating_advice_stroke", "drawable", getContext().getPackageName());
        mRatingView.setEmptyDrawableRes(emptyRatingResource);
        int fullRatingResource = getResources().getIdentifier(ThemeHelper.getThemeAdviceResource("rating_advice_full"), "drawable", getContext().getPackageName());
        mRatingView.setFilledDrawableRes(fullRatingResource);


        // This watcher is attached to a field only after a failed update. It rechecks both fields
        // on each keystroke so an error mark clears once the field has text.
        mTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkData(true);
            }

            @Override
            public void afterTextChanged(Editable s) { }
        };

        if(mPurchase != null) {
            mBrandEditText.setText(mPurchase.getBrand());
            mProductNameEditText.setText(mPurchase.getProduct());

            // The callback writes each animated value into the star bar. The handler is stopped
            // and unhooked in onStop.
            mAnimationHandler = new RatingAnimationHandler(300, 20, rating -> mRatingView.setRating((float)rating));
            mAnimationHandler.startAnimation(mPurchase.getRating());
        }

        mEditProductButton.setOnClickListener(view -> {
            updatePurchase();
        });
        mDeleteProductTextView.setOnClickListener(view -> {
            deletePurchase();
        });
        // Runs last so the spinners are filled after the listeners and the purchase fields are
        // set.
        loadMarkets();
    }

    private void loadMarkets() {
        mMarkets = UserHelper.getInstance().getPurchaseMarkets();
        // A null or empty cache counts as not loaded and triggers a network fetch. The work runs
        // on the io scheduler and results are delivered on the main thread.
        if(mMarkets == null || mMarkets.isEmpty()) {
            ApiConnectionHelper.getMarkets()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() { }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            // Purchase types are loaded only from onNext, so when the market fetch
                            // fails the type spinner is left without an adapter.
                            showError(e, null);
                        }

                        @Override
                        public void onNext(String s) {
                            Gson gson = new Gson();
                            ArrayList<Market> markets = gson.fromJson(s, new TypeToken<ArrayList<Market>>(){}.getType());
                            // The fetched list is stored in UserHelper and read back through
                            // getPurchaseMarkets, so both paths fill mMarkets from the same
                            // getter.
                            UserHelper.getInstance().setMarkets(markets);
                            mMarkets = UserHelper.getInstance().getPurchaseMarkets();
                            updateWithMarkets();
                            loadPurchaseTypes();
                        }
                    });
        }
        else {
            updateWithMarkets();
            loadPurchaseTypes();
        }
    }

    private void loadPurchaseTypes() {
        // This uses the same cache-or-fetch pattern as loadMarkets. A fetched list is cached in
        // UserHelper before display.
        mPurchaseTypes = UserHelper.getInstance().getPurchaseTypes();
        if(mPurchaseTypes == null || mPurchaseTypes.isEmpty()) {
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
                            Gson gson = new Gson();
                            mPurchaseTypes = gson.fromJson(s, new TypeToken<ArrayList<String>>(){}.getType());
                            UserHelper.getInstance().setPurchaseTypes(mPurchaseTypes);
                            updateWithPurchaseType();
                        }
                    });
        }
        else {
            updateWithPurchaseType();
        }
    }

    private void updateWithMarkets() {
        if(mMarkets != null) {
            // Spinner positions map one to one onto mMarkets indexes, which the selection listener
            // relies on.
            mMarketSpinner.setAdapter(new MarketAdapter(baseActivity, mMarkets));
            if(mPurchase != null && mPurchase.getMarket() != null) {
                // Only a purchase with a market gets a preselection; otherwise the spinner keeps
                // its default position.
                mMarketSpinner.setSelection(getMarketIndex(mPurchase.getMarket()));
            }
            mMarketSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // mMarket changes only through this listener, so it stays null until the
                    // spinner reports a selection.
                    mMarket = mMarkets.get(position);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                    mMarket = null;
                }
            });
        }
    }

    private void updateWithPurchaseType() {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            // List.replaceAll needs API 24 (N); the index loop below does the same on older
            // releases. Both modify mPurchaseTypes in place.
            mPurchaseTypes.replaceAll(TextHelper::capitalize);
        }
        else {
            for (int i = 0; i < mPurchaseTypes.size(); i++) {
                mPurchaseTypes.set(i, TextHelper.capitalize(mPurchaseTypes.get(i)));
            }
        }
        ArrayAdapter<String> adapter = new ArrayAdapter(getContext(),
                R.layout.view_purchase_type_text_view, mPurchaseTypes);
        mPurchaseTypeSpinner.setAdapter(adapter);
        if(mPurchase != null && mPurchase.getType() != null) {
            mPurchaseTypeSpinner.setSelection(getPurchaseIndex(mPurchase.getType()));
        }
        mPurchaseTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The label is lowercased back before it is stored, so "Online" is sent as
                // "online" in the update request.
                mPurchaseType = (mPurchaseTypes.get(position).toLowerCase());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) { }
        });

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The delegate is set only when the host activity implements IPurchaseEditDelegate;
        // otherwise the success callbacks are skipped.
        if(context instanceof IPurchaseEditDelegate) mDelegate = (IPurchaseEditDelegate) context;
    }

    @Override
    public void onStop() {
        // Stopping the animation and clearing its delegate keeps the callback from writing to the
        // rating bar after the fragment stops.
        if(mAnimationHandler != null) {
            mAnimationHandler.stopAnimation();
            mAnimationHandler.setDelegate(null);
        }
        super.onStop();
    }

    /**
     * With showError false, this only clears the error marks on filled fields and never sets new
     * ones. The only caller here passes true.
     */
    private void checkData(boolean showError) {
        String brand = mBrandEditText.getText().toString();
        String product = mProductNameEditText.getText().toString();

        if(TextUtils.isEmpty(brand)) {
            if(showError) mBrandEditText.setError();
        }
        else mBrandEditText.hideError();

        if(TextUtils.isEmpty(product)) {
            if(showError) mProductNameEditText.setError();
        }
        else mProductNameEditText.hideError();
    }

    private void updatePurchase() {
        String brand = mBrandEditText.getText().toString();
        String product = mProductNameEditText.getText().toString();
        // The rating is read from the bar as it stands, so it includes any changes the user made
        // after the animation.
        float rating = mRatingView.getRating();

        boolean error = false;
        String errorMsg = "";
        // Both fields are checked so that every error shows at once. errorMsg joins each message
        // in field order, brand first.
        if(TextUtils.isEmpty(brand)) {
            error = true;
            mBrandEditText.setError();
            // The watcher is attached to an empty field and removed from a filled one, so live
            // rechecking runs only on fields that last failed.
            mBrandEditText.addTextChangedListener(mTextWatcher);
            errorMsg += getString(R.string.purchase_brand_error);
        }
        else {
            mBrandEditText.removeTextChangedListener(mTextWatcher);
            mBrandEditText.hideError();
        }

        if(TextUtils.isEmpty(product)) {
            error = true;
            mProductNameEditText.setError();
            mProductNameEditText.addTextChangedListener(mTextWatcher);
            errorMsg += getString(R.string.purchase_product_error);
        }
        else {
            mProductNameEditText.removeTextChangedListener(mTextWatcher);
            mProductNameEditText.hideError();
        }

        if(!error) {
            // mPurchase must be non-null here, since its id names the record to update.
            ApiConnectionHelper.updatePurchase(mPurchase.getId(), brand, product, mMarket, mPurchaseType, rating)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() { }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            showError(e, null);
                        }

                        @Override
                        public void onNext(String s) {
                            if(mDelegate != null) {
                                mDelegate.onEditSuccess();
                            }
                        }
                    });
        }
        else showError(getString(R.string.warning), errorMsg);
    }

    private void deletePurchase() {
        // The first Runnable only closes the dialog; the second sends the delete request. On
        // success the delegate's onDeleteSuccess is called.
        showConfirm(R.string.delete_product, R.string.purchase_confirm_delete, new Runnable() {
            @Override
            public void run() {
                hideConfirm();
            }
        }, new Runnable() {
            @Override
            public void run() {
                ApiConnectionHelper.deletePurchase(mPurchase.getId())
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
                                if(mDelegate != null) {
                                    mDelegate.onDeleteSuccess();
                                }
                            }
                        });
            }
        });
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_edit_purchase;
    }
}
