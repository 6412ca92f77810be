/*
 * Holds the signed-in customer's session in one process-wide object: the API access token, the
 * Firebase custom token and the refreshed Firebase ID token, the Customer, and the market, brand
 * and purchase-type catalogues that callers supply. Firebase sign-in uses the stored custom token,
 * then refreshes the ID token and syncs the device's FCM token, e-mail and device entry into the
 * Firestore document users/{uid}. Sign-out first removes this device's FCM token from that
 * document, then signs out of Firebase. The brand and market getters filter the cached catalogues
 * against the current user, so they hold only what setUser and the catalogue setters have
 * supplied.
 */
package com.zenvelia.helpers;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FirebaseFirestore;
import com.zenvelia.Constants;
import com.zenvelia.models.Brand;
import com.zenvelia.models.Customer;
import com.zenvelia.models.FirebaseProfile;
import com.zenvelia.models.Market;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Emitter;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserHelper {

    /**
     * The single shared object, created lazily by getInstance or by createInstance, whichever runs
     * first.
     */
    private static UserHelper instance;

    /**
     * Firebase ID token, written asynchronously by setFirebaseToken; it stays null until the first
     * refresh completes.
     */
    private String firebaseToken;
    private String firebaseCustomToken;
    private String accessToken;
    private Customer user;
    /**
     * Set to true only by setUser with a non-null customer and to false only by logout;
     * getFilterMarkets reads it to decide whether to add the favourites entry.
     */
    private boolean userLogged;

    private ArrayList<Market> markets;
    private ArrayList<String> purchaseTypes;
    private ArrayList<Brand> brands;

    /**
     * Defaults to true and changes only through setEnableStoriesBrands.
     */
    private boolean enableStoriesBrands = true;
    private int mMarketId;
    private Brand mBrand;

    private UserHelper() {

    }

    /**
     * Returns the shared object, creating an empty one on first use. If this runs before
     * createInstance, createInstance later finds an instance and leaves its tokens unset.
     */
    public static UserHelper getInstance() {
        if (instance == null) {
            instance = new UserHelper();
        }
        return instance;
    }

    /**
     * Asks Firebase for a forced-fresh ID token for the current Firebase user and stores it on the
     * shared instance when the task completes, so the value appears some time after this returns.
     * It does nothing when no Firebase user is signed in. A failed refresh is only logged and
     * keeps the previous token. It writes through the static instance, so the shared object must
     * exist before the callback fires.
     */
    private static void setFirebaseToken() {
        FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
        if (firebaseUser != null) {
            firebaseUser.getIdToken(true).addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                    instance.firebaseToken = task.getResult().getToken();
                } else {
                    Log.d("FIREBASE", task.getException().getMessage());
                }
            });
        }
    }

    /**
     * Seeds the shared object with both tokens and starts the ID token refresh, but only when no
     * instance exists yet; a later call, or one after getInstance, changes nothing. The instance
     * is assigned before setFirebaseToken because that method's callback writes into it.
     */
    public static void createInstance(String accessToken, String firebaseCustomToken) {
        if (instance == null) {
            instance = new UserHelper();
            instance.accessToken = accessToken;
            instance.firebaseCustomToken = firebaseCustomToken;
            setFirebaseToken();
        }
    }

    /**
     * Stores the customer. For a non-null customer it copies the customer's non-null access and
     * custom tokens over the held ones, so a Customer that lacks a token keeps the previous value.
     * It then refreshes the ID token and marks the user logged in. Passing null clears the
     * customer but leaves the tokens and the logged-in flag unchanged.
     */
    public void setUser(Customer user) {
        this.user = user;

        if (this.user != null) {

            Log.d("SET USER ", "CUSTOMER " + user.getId() + " " + user.getFirebaseCustomToken());

            if (this.user.getAccessToken() != null) {
                this.accessToken = this.user.getAccessToken();
            }
            if (this.user.getFirebaseCustomToken() != null) {
                this.firebaseCustomToken = this.user.getFirebaseCustomToken();
            }

            setFirebaseToken();

            userLogged = true;
        }
    }

    /**
     * Returns a fresh copy of the customer's brand ids, so callers can change it without touching
     * the customer. Returns null when there is no customer or no brand list.
     */
    public List<Integer> getUserBrands() {
        if (user != null && this.user.getBrands() != null) {
            return new ArrayList<>(this.user.getBrands());
        } else {
            return null;
        }
    }

    /**
     * Does nothing when no customer is set.
     */
    public void updateUserBrands(List<Integer> brands) {
        if (user != null) {
            user.setBrands(brands);
        }
    }

    /**
     * Unlike getUserBrands, returns the customer's own skills map rather than a copy. Returns null
     * when there is no customer or no skills.
     */
    public Map<String, Double> getUserSkills() {
        if (user != null && this.user.getSkills() != null) {
            return this.user.getSkills();
        } else {
            return null;
        }
    }

    public void setUserSkills(Map<String, Double> skills) {
        if (user != null) {
            user.setSkills(skills);
        }
    }

    /**
     * Adds this device's FCM token to the fcmTokens array of the Firestore document
     * users/{userId}. For an existing document it takes the stored list, or a new empty one when
     * the field is absent or null. It appends the token only if it is not already present, and
     * writes the list back even when unchanged. A missing document is created with a
     * FirebaseProfile that holds just this token. Example: stored [a, b] with device token b
     * writes [a, b]; device token c writes [a, b, c].
     */
    public void setupFcmTokens(String userId) {
        String query = "users/" + userId;

        FirebaseFirestore.getInstance().document(query)
                .get()
                .addOnSuccessListener(snapshot -> {
                    if (snapshot != null && snapshot.exists()) {
                        List<String> tokens;
                        if (!snapshot.contains("fcmTokens") || snapshot.get("fcmTokens") == null)
                            tokens = new ArrayList<>();
                        else
                            tokens = (ArrayList<String>) snapshot.get("fcmTokens");

                        String token = DeviceHelper.getFcmToken();

                        if (tokens != null && !tokens.contains(token))
                            tokens.add(token);

                        snapshot.getReference().update("fcmTokens", tokens);

                    } else {
                        FirebaseProfile firebaseProfile = new FirebaseProfile();
                        List<String> tokens = new ArrayList<>();
                        tokens.add(DeviceHelper.getFcmToken());

                        firebaseProfile.setFcmTokens(tokens);

                        FirebaseFirestore.getInstance().collection("users").document(userId)
                                .set(firebaseProfile);
                    }
                })
                .addOnFailureListener(e -> {
                });
    }

    /**
     * Does the same token merge as setupFcmTokens, and also writes the customer's e-mail when one
     * is set and non-empty, and adds a device entry. The device map is built on an io thread and
     * handled on the main thread; maps without a uuid are skipped. Devices are written only when
     * the document already exists, so a new document gets tokens and e-mail only.
     */
    public void setupFcmTokensAndDevice(String userId, Context context) {
        String query = "users/" + userId;

        FirebaseFirestore.getInstance().document(query)
                .get()
                .addOnSuccessListener(snapshot -> {
                    if (snapshot != null && snapshot.exists()) {
                        List<String> tokens;
                        if (!snapshot.contains("fcmTokens") || snapshot.get("fcmTokens") == null)
                            tokens = new ArrayList<>();
                        else
                            tokens = (ArrayList<String>) snapshot.get("fcmTokens");

                        String token = DeviceHelper.getFcmToken();

                        if (tokens != null && !tokens.contains(token))
                            tokens.add(token);

                        snapshot.getReference().update("fcmTokens", tokens);

                        if (user != null && !TextUtils.isEmpty(user.getEmail()))
                            snapshot.getReference().update("email", user.getEmail());

                        if (context != null)
                            DeviceHelper.getDeviceMap(context)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(deviceMap -> {
                                        if (deviceMap != null && deviceMap.get("uuid") != null) {
                                            HashMap<Object, Object> devices;
                                            if (!snapshot.contains("devices") || snapshot.get("devices") == null)
                                                devices = new HashMap<>();
                                            else
                                                devices = (HashMap<Object, Object>) snapshot.get("devices");

                                            if (devices != null) {
                                                // Keyed by uuid, so a device replaces its own
                                                // earlier entry and other devices remain. Example:
                                                // stored {u1} plus a map with uuid u2 gives {u1,
                                                // u2}; uuid u1 again overwrites the u1 entry.
                                                devices.put(deviceMap.get("uuid"), deviceMap);
                                            }
                                            if (devices != null) {
                                                snapshot.getReference().update("devices", devices);
                                            }
                                        }
                                    });
                    } else {
                        FirebaseProfile firebaseProfile = new FirebaseProfile();
                        List<String> tokens = new ArrayList<>();
                        tokens.add(DeviceHelper.getFcmToken());

                        firebaseProfile.setFcmTokens(tokens);

                        if (user != null && !TextUtils.isEmpty(user.getEmail()))
                            firebaseProfile.setEmail(user.getEmail());

                        FirebaseFirestore.getInstance().collection("users").document(userId)
                                .set(firebaseProfile);
                    }
                })
                .addOnFailureListener(e -> {
                });
    }

    /**
     * Removes this device's FCM token from users/{userId}, then emits a single null. An absent
     * document also emits null, without writing. A failed read goes to onError. An empty or null
     * userId returns an empty Observable that emits nothing. The Firestore work starts on
     * subscription, not when this method is called.
     */
    public Observable<Void> clearFcmTokens(String userId) {
        if (!TextUtils.isEmpty(userId))
            return Observable.create(emitter -> {
                String query = "users/" + userId;

                FirebaseFirestore.getInstance().document(query)
                        .get()
                        .addOnSuccessListener(snapshot -> {
                            if (snapshot != null && snapshot.exists()) {
                                List<String> tokens;
                                if (!snapshot.contains("fcmTokens") || snapshot.get("fcmTokens") == null)
                                    tokens = new ArrayList<>();
                                else
                                    tokens = (ArrayList<String>) snapshot.get("fcmTokens");

                                String token = DeviceHelper.getFcmToken();

                                // Example: stored [a, c] with device token c writes [a]; if c is
                                // absent, the list is written back unchanged.
                                if (tokens != null && tokens.contains(token))
                                    tokens.remove(token);

                                snapshot.getReference().update("fcmTokens", tokens);
                            }
                            emitter.onNext(null);
                        })
                        .addOnFailureListener(e -> {
                            if (e != null) {
                                emitter.onError(e);
                            }
                        });
            }, Emitter.BackpressureMode.BUFFER);
        else
            return Observable.empty();
    }

    /**
     * The custom token is read when this method is called, and sign-in runs on subscription,
     * emitting the AuthResult; failures go to onError. On success with a user, it also refreshes
     * the ID token and syncs tokens, e-mail and device into users/{uid}; neither step is awaited
     * before the result is emitted. Without a custom token it returns an empty Observable and
     * attempts no sign-in.
     */
    public Observable<AuthResult> signInToFirebase(Context context) {
        String customToken = UserHelper.getInstance().getFirebaseCustomToken();
        if (customToken != null) {
            Log.d("SIGNING TO FIREBASE", "signing in with custom token");
            return Observable.create(emitter -> FirebaseAuth.getInstance().signInWithCustomToken(customToken)
                    .addOnSuccessListener(authResult -> {
                        if (authResult != null && authResult.getUser() != null) {
                            setFirebaseToken();
                            setupFcmTokensAndDevice(authResult.getUser().getUid(), context);
                        }
                        emitter.onNext(authResult);
                    })
                    .addOnFailureListener(e -> {
                        emitter.onError(e);
                    })
                    .addOnCanceledListener(() -> {

                    }), Emitter.BackpressureMode.BUFFER);
        }
        return Observable.empty();
    }

    /**
     * Clears this device's FCM token from the current customer's document, then signs out of
     * Firebase and emits null. A failed clear still signs out and emits null, so subscribers get
     * no error from this path. With no customer it returns an empty Observable and does not sign
     * out.
     */
    public Observable<Void> signoutFromFirebase() {
        if (user != null) {
            return Observable.create(emitter -> {
                clearFcmTokens(user.getId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aVoid -> {
                            FirebaseAuth.getInstance().signOut();
                            emitter.onNext(null);
                        }, e -> {
                            FirebaseAuth.getInstance().signOut();
                            emitter.onNext(null);
                        });
            }, Emitter.BackpressureMode.BUFFER);
        } else
            return Observable.empty();
    }

    public Customer getUser() {
        return user;
    }

    public ArrayList<Brand> getBrands() {
        return brands;
    }

    /**
     * Always-visible brands are kept in every case; other brands are kept only when their id is in
     * the customer's brand list. Without a catalogue the result is empty; without a customer only
     * always-visible brands remain. The list is then reordered by Constants.BRANDS_SELECTION_ORDER
     * using the customer's skills, which may be null. Example: A always visible, B with id 5, C
     * with id 7 and customer brands [5] give A and B before ordering.
     */
    public ArrayList<Brand> getFavoriteBrands() {
        ArrayList<Brand> brandsToShow = new ArrayList<>();
        if (brands != null) {
            if (user != null) {
                for (Brand brand : brands) {
                    if (brand.isAlwaysVisible()) {
                        brandsToShow.add(brand);
                    } else if (user.getBrands() != null) {
                        if (user.getBrands().contains(brand.getId())) {
                            brandsToShow.add(brand);
                        }
                    }
                }
            } else {
                for (Brand brand : brands) {
                    if (brand.isAlwaysVisible()) {
                        brandsToShow.add(brand);
                    }
                }
            }
        }

        Constants.BRANDS_SELECTION_ORDER.orderBrands(brandsToShow, getUserSkills());

        return brandsToShow;
    }

    public void setBrands(ArrayList<Brand> brands) {
        this.brands = brands;
    }

    /**
     * Clears the customer, the access token and the logged-in flag, and removes the persisted
     * access and custom tokens through PreferenceHelper. Firebase sign-out is handled by
     * signoutFromFirebase, which needs the customer and so must run before this.
     */
    public void logout() {
        user = null;
        accessToken = null;
        userLogged = false;

        PreferenceHelper.setAccessToken(null);
        PreferenceHelper.setFirebaseCustomToken(null);
    }

    public ArrayList<String> getPurchaseTypes() {
        return purchaseTypes;
    }

    public void setPurchaseTypes(ArrayList<String> purchaseTypes) {
        this.purchaseTypes = purchaseTypes;
    }

    public ArrayList<Market> getMarkets() {
        return markets;
    }

    /**
     * Returns a new list of the cached markets not marked show-as-filter. Together with
     * getFilterMarkets, each cached market lands in exactly one of the two lists. The list is
     * empty when no markets are cached.
     */
    public ArrayList<Market> getPurchaseMarkets() {
        ArrayList<Market> markets = new ArrayList<>();
        if (this.markets != null) {
            for (Market market : this.markets) {
                if (!market.isShowAsFilter()) {
                    markets.add(market);
                }
            }
        }
        return markets;
    }

    /**
     * Returns the show-as-filter markets. For a logged-in user with a non-negative
     * Constants.CATEGORY_FAVOURITES_POSITION, it also adds a favourites entry built as Market(-1).
     * The entry goes at that index when the index is inside the list and is appended otherwise.
     * Example: with three filter markets, position 1 puts it second and position 5 appends it as
     * the fourth.
     */
    public ArrayList<Market> getFilterMarkets() {
        ArrayList<Market> markets = new ArrayList<>();
        if (this.markets != null) {
            for (Market market : this.markets) {
                if (market.isShowAsFilter()) {
                    markets.add(market);
                }
            }
        }
        if (isUserLogged() && Constants.CATEGORY_FAVOURITES_POSITION >= 0) {
            Market favouritesMarket = new Market(-1);
            if (Constants.CATEGORY_FAVOURITES_POSITION >= 0 && Constants.CATEGORY_FAVOURITES_POSITION < markets.size())
                markets.add(Constants.CATEGORY_FAVOURITES_POSITION, favouritesMarket);
            else
                markets.add(favouritesMarket);
        }
        return markets;
    }

    public void setMarkets(ArrayList<Market> markets) {
        this.markets = markets;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getFirebaseCustomToken() {
        return firebaseCustomToken;
    }

    public String getFirebaseToken() {
        return firebaseToken;
    }

    public boolean isUserLogged() {
        return userLogged;
    }

    /**
     * Requires both a customer and that the customer reports being activated; it does not depend
     * on the logged-in flag.
     */
    public boolean isUserActive() {
        return user != null && user.isActivated();
    }

    public boolean isEnableStoriesBrands() {
        return enableStoriesBrands;
    }

    public void setEnableStoriesBrands(boolean enableStoriesBrands) {
        this.enableStoriesBrands = enableStoriesBrands;
    }

    public Brand getBrand() {
        return mBrand;
    }

    public int getMarketId() {
        return mMarketId;
    }

    public void setBrand(Brand brand) {
        this.mBrand = brand;
    }

    public void setMarketId(int marketId) {
        this.mMarketId = marketId;
    }
}
