/*
 * Shows the logged-in user's purchases in a vertical RecyclerView. settingView creates the adapter
 * over an empty list, and loadContent fetches purchases and hands them to the adapter. An empty
 * result sends the user to the first-purchase screen instead of showing the list. A user who is
 * not logged in is sent to signup selection for the purchase section. Tapping a purchase opens
 * PurchaseEditActivity, and an OK result from the add-purchase activity triggers a fresh fetch.
 */
package com.zenvelia.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenvelia.Constants;
import com.zenvelia.R;
import com.zenvelia.databinding.FragmentPurchaseListBinding;
import com.zenvelia.helpers.ApiConnectionHelper;
import com.zenvelia.helpers.UserHelper;
import com.zenvelia.interfaces.IPurchaseDelegate;
import com.zenvelia.models.Purchase;
import com.zenvelia.navigation.NavigationItemFactory;
import com.zenvelia.recyclerview.PurchaseRecyclerViewAdapter;
import com.zenvelia.ui.activities.MainActivity;
import com.zenvelia.ui.activities.PurchaseEditActivity;

import java.util.ArrayList;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PurchaseListFragment extends BaseFragment<FragmentPurchaseListBinding> implements IPurchaseDelegate {

    /**
     * The adapter and its layout manager are set up in settingView, before loadContent fills the
     * list.
     */
    private RecyclerView mPurchasesRecyclerView;
    private PurchaseRecyclerViewAdapter mPurchasesRecyclerViewAdapter;

    /**
     * This field is reassigned on each fetch. The adapter receives the new list through
     * setNotifications, not through the list it was built with.
     */
    private ArrayList<Purchase> purchases;

    private SignupSelectionFragment mSignupSelectionFragment;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void settingView() {
        super.settingView();
        purchases = new ArrayList<>();
        mPurchasesRecyclerView = viewDataBinding.purchasesRecyclerView;
        // This fragment is passed as the IPurchaseDelegate, so a tap in the adapter reaches
        // showPurchaseDetail.
        mPurchasesRecyclerViewAdapter = new PurchaseRecyclerViewAdapter(getContext(), purchases, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mPurchasesRecyclerView.setLayoutManager(linearLayoutManager);
        mPurchasesRecyclerView.setAdapter(mPurchasesRecyclerViewAdapter);
    }

    @Override
    public void loadContent(Bundle savedInstanceState) {
        // Only logged-in users fetch purchases. The spinner shown here is hidden on both success
        // and error.
        if(UserHelper.getInstance().isUserLogged()) {
            showSpinner();
            ApiConnectionHelper.getPurchases()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() { }

                        @Override
                        public void onError(Throwable e) {
                            hideSpinner();
                            e.printStackTrace();
                            showError(e, null);
                        }

                        @Override
                        public void onNext(String s) {
                            Gson gson = new Gson();
                            purchases = gson.fromJson(s, new TypeToken<ArrayList<Purchase>>(){}.getType());
                            // An empty result goes to the first-purchase screen and leaves the
                            // adapter untouched, so any earlier items stay in the list.
                            if (purchases.isEmpty()) {
                                getNavigationDelegate().goTo(NavigationItemFactory.createFirstPurchase());
                            } else {
                                mPurchasesRecyclerViewAdapter.setNotifications(purchases);
                            }
                            hideSpinner();
                        }
                    });
        }
        else (new Handler(Looper.getMainLooper())).post(() -> getNavigationDelegate().goTo(NavigationItemFactory.createSignupSelection(Constants.Section.Purchase, new Bundle())));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A purchase added with the toolbar "+" (201) shows once the list is fetched again.
        if (requestCode == MainActivity.ADD_PURCHASE_ACTIVITY_RESULT && resultCode == Activity.RESULT_OK) {
            loadContent(null);
        }
    }

    @Override
    public void showPurchaseDetail(Purchase purchase) {
        // The purchase is handed to the edit activity; the outcome of that edit is not handled in
        // this fragment.
        PurchaseEditActivity.start(baseActivity, purchase);
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_purchase_list;
    }
}
