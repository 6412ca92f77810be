/*
 * Shows the detail of one notification ("advice"): the Advice comes either as JSON in the fragment
 * arguments or is fetched by id, is marked read on the server, and is then turned into a
 * RecyclerView list of title, consultant, store and product rows. Once the read call returns,
 * whether it succeeds or fails, the list is built and the store's roster is requested. When the
 * roster arrives, the list is regenerated with consultant rows. mAdvice and mRoster are the shared
 * state read by generateItems and by the click handlers. Each resume after the first fetches the
 * roster again, and taps on links open a web view bottom sheet.
 */
package com.zenvelia.ui.fragment;

import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.zenvelia.R;
import com.zenvelia.databinding.FragmentNotificationBinding;
import com.zenvelia.deserializers.SchedulationDeserializar;
import com.zenvelia.helpers.ApiConnectionHelper;
import com.zenvelia.helpers.DeviceHelper;
import com.zenvelia.interfaces.IProductDelegate;
import com.zenvelia.managers.LocationManager;
import com.zenvelia.models.Advice;
import com.zenvelia.models.Notification;
import com.zenvelia.models.Product;
import com.zenvelia.models.Roster;
import com.zenvelia.models.Schedulation;
import com.zenvelia.models.Store;
import com.zenvelia.recyclerview.ConsultantInStoreItem;
import com.zenvelia.recyclerview.ListItem;
import com.zenvelia.recyclerview.NotificationTitleItem;
import com.zenvelia.recyclerview.ProductItem;
import com.zenvelia.recyclerview.ProductRecyclerViewAdapter;
import com.zenvelia.recyclerview.StoreItem;
import com.zenvelia.recyclerview.TextItem;
import com.zenvelia.ui.dialog.WebViewBottomSheetDialogFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The fragment itself is passed to ProductRecyclerViewAdapter as the IProductDelegate, so row
 * actions come back to goToDirections, openWebPage and openECommerce.
 */
public class NotificationFragment extends BaseFragment<FragmentNotificationBinding> implements IProductDelegate {

    private RecyclerView mProductsRecyclerView;
    private ProductRecyclerViewAdapter mProductsRecyclerViewAdapter;

    private Advice mAdvice;
    private Roster mRoster;
    /**
     * Stays true until the first onResume. That resume therefore skips the roster fetch, which the
     * read flow started by loadContent already performs.
     */
    private boolean mOnCreate = true;
    
    /**
     * Fixed to Store, so generateItems always takes the Store branch and getStoreIntroduction
     * always uses its Store case.
     */
    private final ItemsOrder order = ItemsOrder.Store;

    /**
     * Used only for the roster JSON. A string of up to 11 characters is parsed with the date-only
     * pattern, and a longer one with the date-and-time pattern. The formatter uses the device
     * language as its locale. A parse failure is printed and yields null, so that Date field stays
     * null instead of failing the whole roster.
     */
    private JsonDeserializer<Date> dateDeserializer = (json, typeOfT, context) -> {
        if (json != null) {
            try {
                String dateInString = json.getAsString();
                String dateFormat = "yyyy-MM-dd";
                if(dateInString.length() > 11){
                    dateFormat = "yyyy-MM-dd'T'HH:mm:ss";
                }
                SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, Locale.forLanguageTag(DeviceHelper.getDeviceLanguage()));
                return sdf.parse(dateInString);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    };

    /**
     * The bundle becomes the fragment arguments, which onCreate reads; it should hold either
     * "advice" or "adviceId".
     */
    public static NotificationFragment newInstance(Bundle extras) {
        NotificationFragment fragment = new NotificationFragment();
        fragment.setArguments(extras);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getArguments();
        // Without arguments nothing is fetched and no list is ever built.
        if (extras != null) {
            loadContent(extras);
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_notification;
    }

    @Override
    protected void settingView() {
        super.settingView();

        // Acts only when the notification's store allows buying everything online and has a
        // non-empty ecommerce link; otherwise the tap does nothing.
        viewDataBinding.buyAllButton.setOnClickListener(v -> {
            if (mAdvice != null && mAdvice.getNotification() != null && mAdvice.getNotification().getStore() != null) {
                if (mAdvice.getNotification().getStore().isBuyAllFromEcommerce() && !TextUtils.isEmpty(mAdvice.getNotification().getStore().getEcommerceLink())) {
                    String link = mAdvice.getNotification().getStore().getEcommerceLink();
                    // Collects the import ids of products that have both an import id and an
                    // ecommerce link, joined with "|". For example, linked products A and B plus
                    // an unlinked C give "A|B".
                    String keyPids = "";
                    if (mAdvice.getNotification().getProducts() != null) {
                        for (Product product: mAdvice.getNotification().getProducts()) {
                            if (!TextUtils.isEmpty(product.getImportId()) && !TextUtils.isEmpty(product.getLinkEcommerce())) {
                                if (!keyPids.isEmpty()) {
                                    keyPids += "|";
                                }
                                keyPids += product.getImportId();
                            }
                        }
                    }
                    // The store was already checked to be non-null, so "mbw" is only used when the
                    // store has no track id.
                    String keyTrackId = mAdvice.getNotification().getStore() != null && mAdvice.getNotification().getStore().getTrackId() != null ? mAdvice.getNotification().getStore().getTrackId() : "mbw";
                    // The "{pids}" and "{trackId}" placeholders in the store link are substituted.
                    // With no qualifying products, "{pids}" becomes an empty string.
                    String ecommerceUrl = link.replace("{pids}", keyPids);
                    ecommerceUrl = ecommerceUrl.replace("{trackId}", keyTrackId);
                    openECommerce(ecommerceUrl);
                }
            }
        });
        
        // Requires getWebLink to be non-null even when the website link is the one opened. A
        // non-empty website link is preferred, and the web link is the fallback.
        viewDataBinding.storeWebsiteTextView.setOnClickListener(v -> {
            if (mAdvice != null && mAdvice.getNotification() != null && mAdvice.getNotification().getStore() != null && mAdvice.getNotification().getStore() != null && mAdvice.getNotification().getStore().getWebLink() != null) {
                if (mAdvice.getNotification().getStore().getWebsiteLink() != null && !TextUtils.isEmpty(mAdvice.getNotification().getStore().getWebsiteLink())) {
                    openECommerce(mAdvice.getNotification().getStore().getWebsiteLink());
                } else {
                    openECommerce(mAdvice.getNotification().getStore().getWebLink());
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-fetches the roster on every return to the fragment after the first, so the consultant
        // schedule is refreshed.
        if (!mOnCreate) {
            retrieveRoster(true);
        }
        mOnCreate = false;
    }

    /**
     * The "advice" key carries the whole Advice as JSON and skips the network fetch. Otherwise
     * "adviceId" is looked up on the server. Both paths end in performReadNotification.
     */
    @Override
    public void loadContent(final Bundle extras) {
        Gson parser = new Gson();
        if (extras.containsKey("advice")) {
            mAdvice = parser.fromJson(extras.getString("advice"), Advice.class);
            performReadNotification();
        } else {
            retrieveNotification(extras.getString("adviceId"));
        }
    }

    /**
     * Needs mAdvice set, because its id is sent. The response body is ignored: success and error
     * both build the list and request the roster, so a failed read-mark still shows the
     * notification.
     */
    private void performReadNotification() {
        ApiConnectionHelper.readNotification(String.valueOf(mAdvice.getId())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // The list is built before the roster request, so the adapter exists by the time
                // the roster callback refreshes it.
                showNotification();
                retrieveRoster(false);
            }

            @Override
            public void onNext(String s) {
                showNotification();
                retrieveRoster(false);
            }
        });
    }

    /**
     * On failure an error is shown and nothing more happens, so the list stays empty. On success
     * the parsed Advice replaces mAdvice and is marked read.
     */
    private void retrieveNotification(String notificationId) {
        ApiConnectionHelper.getNotification(notificationId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {

            @Override
            public void onCompleted() {
                
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                showError(e, null);
            }

            @Override
            public void onNext(String s) {
                Gson parser = new Gson();
                mAdvice = parser.fromJson(s, Advice.class);
                performReadNotification();
            }
        });
    }

    /**
     * Runs only when the notification has a full Store object, because the roster is looked up by
     * store id; otherwise it just hides the spinner.
     */
    private void retrieveRoster(boolean showSpinner) {
        if (mAdvice != null && mAdvice.getNotification() != null && mAdvice.getNotification().getStore() != null) {
            showSpinner();
            ApiConnectionHelper.getRoster(mAdvice.getNotification().getStore().getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {

                @Override
                public void onCompleted() {
                    
                }

                @Override
                public void onError(Throwable e) {
                    // On failure mRoster keeps its previous value and the list is left as it was.
                    e.printStackTrace();
                    hideSpinner();
                }

                @Override
                public void onNext(String s) {
                    // Schedulation and Date need custom deserializers; the Date one is the
                    // dateDeserializer field above.
                    Gson parser = new GsonBuilder()
                            .registerTypeAdapter(Schedulation.class, new SchedulationDeserializar())
                            .registerTypeAdapter(Date.class, dateDeserializer)
                            .create();
                    mRoster = parser.fromJson(s, Roster.class);
                    // mRoster is stored even without an adapter, and a later showNotification then
                    // picks it up through generateItems.
                    if (mProductsRecyclerViewAdapter != null) {
                        mProductsRecyclerViewAdapter.setItems(generateItems());
                    }
                    hideSpinner();
                }
            });
        } else {
            hideSpinner();
        }
    }

    /**
     * Each call creates a new layout manager and adapter, replacing any previous ones on the same
     * RecyclerView.
     */
    private void showNotification() {
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        llm.setOrientation(RecyclerView.VERTICAL);
        mProductsRecyclerView = viewDataBinding.productsRecyclerView;
        mProductsRecyclerViewAdapter = new ProductRecyclerViewAdapter(getContext(), generateItems(), this);
        mProductsRecyclerView.setLayoutManager(llm);
        mProductsRecyclerView.setAdapter(mProductsRecyclerViewAdapter);
    }

    /**
     * Returns an empty list when there is no advice or notification. As a side effect it makes the
     * store website text and the buy-all button visible; nothing here hides them again.
     */
    private ArrayList<ListItem> generateItems() {
        ArrayList<ListItem> items = new ArrayList<>();
        if (mAdvice != null && mAdvice.getNotification() != null) {
            Notification notification = mAdvice.getNotification();
            boolean displayProducts = notification.getProducts() != null && !notification.getProducts().isEmpty();
            // The flag checks the full schedulation list, but the rows come from
            // getFilteredSchedulations. The header can therefore refer to consultants even when no
            // consultant rows are added.
            boolean displayConsultants = mRoster != null && mRoster.getSchedulations() != null && !mRoster.getSchedulations().isEmpty();

            List<ListItem> consultants = new ArrayList<>();
            List<ListItem> products = new ArrayList<>();

            boolean displayBuyAll = false;

            // Only a full Store gets a title row. The fallback Store built from name and address
            // gets a store card but no title.
            NotificationTitleItem storeIntroductionItem = null;
            StoreItem storeItem = null;
            if (notification.getStore() != null) {
                if (!notification.getStore().hasPhysicalStore()) {
                    viewDataBinding.storeWebsiteTextView.setVisibility(View.VISIBLE);
                }
                if (notification.getStore().isBuyAllFromEcommerce()) {
                    viewDataBinding.buyAllButton.setVisibility(View.VISIBLE);
                    displayBuyAll = true;
                }
                storeItem = new StoreItem(notification.getStore(), order.getStoreIntroduction(displayProducts, displayConsultants), mAdvice.getConsultant());
                storeIntroductionItem = new NotificationTitleItem(order.getStoreIntroduction(displayProducts, displayConsultants));
            } else if (!TextUtils.isEmpty(notification.getStoreName()) && !TextUtils.isEmpty(notification.getStoreAddress())) {
                Store store = new Store();
                store.setName(notification.getStoreName());
                store.setAddress(notification.getStoreAddress());
                store.setLocation(notification.getStoreLatitude(), notification.getStoreLongitude());
                storeItem = new StoreItem(store, order.getStoreIntroduction(displayProducts, displayConsultants), mAdvice.getConsultant());
            }
            // Buy-all also applies when any product has both an import id and an ecommerce link,
            // even if the store itself does not enable it.
            if (!displayBuyAll && displayProducts) {
                for (Product product : notification.getProducts()) {
                    if (!TextUtils.isEmpty(product.getImportId()) && !TextUtils.isEmpty(product.getLinkEcommerce())) {
                        displayBuyAll = true;
                        break;
                    }
                }
            }
            // Every product becomes a ProductItem, in the notification's order.
            if (displayProducts) {
                for (Product product : notification.getProducts()) {
                    products.add(new ProductItem(product));
                    if (!displayBuyAll && !TextUtils.isEmpty(product.getImportId()) && !TextUtils.isEmpty(product.getLinkEcommerce())) {
                        displayBuyAll = true;
                    }
                }
            }
            if (mRoster != null && mRoster.getSchedulations() != null && !mRoster.getSchedulations().isEmpty()) {
                for (Schedulation schedulation : mRoster.getFilteredSchedulations()) {
                    consultants.add(new ConsultantInStoreItem(schedulation));
                }
            }
            // In the Store order the rows run: title, consultants, store card, ecommerce intro
            // text, products. For example, a physical store with 2 filtered schedulations and 3
            // products, none linked and without buy-all, gives 1 + 2 + 1 + 3 = 7 rows.
            switch (order) {
                case Store:
                    if (storeIntroductionItem != null) {
                        if (mAdvice != null && mAdvice.getNotification() != null && mAdvice.getNotification() != null && mAdvice.getNotification().getStore() != null && mAdvice.getNotification().getStore().hasPhysicalStore()){
                            items.add(storeIntroductionItem);
                        } else {
                            // Stores without a physical shop get a title row built with -1 in
                            // place of a header string resource.
                            items.add(new NotificationTitleItem(-1));
                        }
                    }
                    if (!consultants.isEmpty()) {
                        items.addAll(consultants);
                    }
                    if (storeItem != null) {
                        items.add(storeItem);
                    }
                    if (displayBuyAll) {
                        items.add(new TextItem(R.string.ecommerce_products_intro));
                    }
                    if (displayProducts) {
                        items.addAll(products);
                    }
                    break;
                // Not taken while order is Store. This branch puts products first and adds no
                // ecommerce intro text.
                case Products:
                    if (displayProducts) {
                        items.addAll(products);
                    }
                    if (storeIntroductionItem != null) {
                        items.add(storeIntroductionItem);
                    }
                    if (!consultants.isEmpty()) {
                        items.addAll(consultants);
                    }
                    if (storeItem != null) {
                        items.add(storeItem);
                    }
                    break;
            }
        }
        return items;
    }

    @Override
    public void goToDirections(Store store) {
        // Nothing happens when LocationManager has no current location. For example, current
        // position 1.5,2.5 and a store at 3.0,4.0 named "A B" give "geo:1.5,2.5?q=3.0,4.0(A%20B)".
        Location currentLocation = LocationManager.instance().getLocation(baseActivity, false);
        if (currentLocation != null) {
            String url = String.format("geo:%s,%s?q=%s,%s(%s)",
                    String.valueOf(currentLocation.getLatitude()).replace(",", "."), String.valueOf(currentLocation.getLongitude()).replace(",","."),
                    String.valueOf(store.getLatitude()).replace(",", "."), String.valueOf(store.getLongitude()).replace(",", "."),
                    Uri.encode(store.getName()));

            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // The intent is restricted to the Google Maps package, so only that app receives it.
            intent.setPackage("com.google.android.apps.maps");
            startActivity(intent);
        }
    }

    @Override
    public void openWebPage(String webLink) {
        // Web pages and ecommerce pages are shown the same way.
        openECommerce(webLink);
    }

    /**
     * Null or empty links are ignored. The bottom sheet is shown through the host activity's
     * support FragmentManager, so the fragment must be attached.
     */
    @Override
    public void openECommerce(String ecommerceWebPage) {
        if (!TextUtils.isEmpty(ecommerceWebPage)) {
            FragmentManager fm = getActivity().getSupportFragmentManager();
            WebViewBottomSheetDialogFragment bottomSheetDialogFragment = WebViewBottomSheetDialogFragment.create(ecommerceWebPage);
            bottomSheetDialogFragment.show(fm, WebViewBottomSheetDialogFragment.class.getCanonicalName());
        }
    }

    /**
     * Picks the header string resource for the store title from the list order and from whether
     * products and consultants are shown.
     */
    public enum ItemsOrder {
        Store, Products;

        public int getStoreIntroduction(boolean withProducts, boolean withConsultant) {
            switch (this) {
                // The Store case ignores withProducts, so it yields only two headers: with
                // consultant, or the plain first header.
                case Store:
                    return withConsultant ? R.string.notification_detail_store_header_no_product_with_consultant : R.string.notification_detail_store_header_first;
                case Products:
                default:
                    // The Products case covers all four combinations, for example products without
                    // consultant gives the product_no_consultant header.
                    if (withProducts) {
                        return withConsultant ? R.string.notification_detail_store_header_product_with_consultant : R.string.notification_detail_store_header_product_no_consultant;
                    } else {
                        return withConsultant ? R.string.notification_detail_store_header_no_product_with_consultant : R.string.notification_detail_store_header_first;
                    }
            }
        }
    }

}
