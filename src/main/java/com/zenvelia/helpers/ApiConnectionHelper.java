/*
 * Wraps each backend call of the app as an RxJava Observable that emits the raw response body as a
 * string. Each public endpoint method builds a URL and, where needed, a form or JSON body. It then
 * passes through get, post, put or delete into doHttpQuery, which adds the language and
 * authorization headers and runs the call when the Observable is subscribed. initialize must run
 * first, because it creates the shared OkHttpClient and stores the weak context used for localized
 * error text and the connectivity check. Failures arrive through onError, usually as
 * QueryEngineException carrying the HTTP status or a NetworkErrorCode together with the server's
 * code, message, extra JSON and internal error. Uploads to a caller-supplied URL take the separate
 * doUpload path, which reports progress and sends no authorization header.
 */
package com.zenvelia.helpers;

import android.content.Context;
import android.location.Location;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zenvelia.Constants;
import com.zenvelia.ZenveLiaApplication;
import com.zenvelia.R;
import com.zenvelia.enums.AuthenticationNeeded;
import com.zenvelia.models.DeleteProfileReason;
import com.zenvelia.models.Extra;
import com.zenvelia.models.Market;
import com.zenvelia.models.QuestionItem;
import com.zenvelia.models.UserResponse;
import com.zenvelia.ui.fragment.StoreMapFragment;

import io.github.lizhangqu.coreprogress.ProgressHelper;
import io.github.lizhangqu.coreprogress.ProgressListener;

import java.lang.ref.WeakReference;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Emitter;
import rx.Observable;

public class ApiConnectionHelper {

    /**
     * Held weakly so the helper never keeps the context alive. Every reader checks both the
     * reference and its target for null and falls back to built-in English text when either is
     * missing.
     */
    private static WeakReference<Context> weakContext;

    private static final String GET = "GET";
    private static final String POST = "POST";
    private static final String PUT = "PUT";
    private static final String DELETE = "DELETE";
    /**
     * Path segment appended to the three editorial endpoints, after the endpoint name and before
     * the lang query.
     */
    private static final String VERSION_EDITORIAL = "v3";

    /**
     * Shared by every request made through doHttpQuery and doUpload. It stays null until
     * initialize runs.
     */
    private static OkHttpClient httpClient;

    private static final String BASE_URL = "https://api.glowline.example/fe";

    private static final String GEO_IP_URL = "https://freegeoip.app/json/";


    public static void initialize(Context context) {
        // OkHttp consults the authenticator when a response comes back 401, so any retry it makes
        // happens before doHttpQuery sees the response.
        OkHttpClient.Builder builder = new OkHttpClient.Builder().
                authenticator(new FirebaseAuthenticator());
        // The setting "zenvelia.server" (a system property) points every address at one server,
        // keeping each path; the addresses above stay the defaults.
        String server = System.getProperty("zenvelia.server");
        if (server != null) {
            // HttpUrl.get throws IllegalArgumentException for a malformed value, so a bad setting
            // makes initialize fail instead of being ignored.
            HttpUrl target = HttpUrl.get(server);
            // Only the scheme, host and port of each outgoing URL are replaced, so path, query and
            // headers pass through unchanged. The interceptor covers requests outside BASE_URL
            // too, such as the geo-IP and cloud function addresses.
            builder.addInterceptor(chain -> chain.proceed(chain.request().newBuilder().url(chain.request().url().newBuilder()
                    .scheme(target.scheme()).host(target.host()).port(target.port()).build()).build()));
        }
        httpClient = builder.build();

        // Set after the client is built. A later call to initialize replaces both the client and
        // the stored context.
        weakContext = new WeakReference<Context>(context);
    }


    /**
     * On API 24 and up the header lists every user locale in preference order, for example
     * "it-IT,en-US". Older systems send only the default language code, such as "it".
     */
    private static String getAcceptedLanguages() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            return LocaleList.getDefault().toLanguageTags();
        else
            return Locale.getDefault().getLanguage();
    }


    /**
     * token_required has three values: false sends no token, true demands one and fails early
     * without it, and null sends the header without checking. isFirebaseToken picks which
     * UserHelper token is read. The request is built now, but the network call starts only when
     * the Observable is subscribed, and each subscription sends it again.
     */
    private static Observable<String> doHttpQuery(final String url, final String method, final RequestBody request, final Boolean token_required, final Boolean isFirebaseToken) {

        Request.Builder builder = new Request.Builder().
                url(url).
                method(method, request);
        builder.addHeader("Accept", "application/json");
        builder.addHeader("Accept-Language", getAcceptedLanguages());
        // Access tokens passed in the query string are masked before logging
        Log.e("ApiConnectionHelper", "CURRENT REQUEST : " + url.replaceAll("access_token=[^&]*", "access_token=***"));

        // Anonymous calls mark themselves with this header and never read a token, so
        // isFirebaseToken is not consulted on this branch.
        if (token_required != null && !token_required) {
            builder.addHeader("Accept-NoAuthentication", "true");
        } else {
            String token = isFirebaseToken ? UserHelper.getInstance().getFirebaseToken() : UserHelper.getInstance().getAccessToken();
            // Only an explicit true fails fast. With null the check is skipped, and the
            // Authorization header below is built from whatever token was read.
            if (token_required != null && token == null) {
                // The failure goes into the Observable, so callers receive it through onError like
                // any network error, and no request is sent.
                return Observable.create(emitter -> {
                    String message = (weakContext != null && weakContext.get() != null) ? weakContext.get().getString(R.string.unauthorized_alert) : "You are not logged in!";
                    emitter.onError(new QueryEngineException(Constants.NetworkErrorCode.UNAUTHORIZED_ERROR, message));

                }, Emitter.BackpressureMode.BUFFER);
            }

            builder.addHeader("Authorization", "Bearer " + token);
        }

        Request httpRequest = builder.build();

        // execute() is synchronous, so the call blocks whichever thread subscribes. The emitter
        // then gets either one onNext followed by onCompleted, or a single onError.
        return Observable.create(emitter -> {

            String errMess = "Sorry, an error has occurred.";
            String genericDanubeError = "An error has occurred. Verify that you are connected to internet and try again.";
            try {
                Response response = httpClient.newCall(httpRequest).execute();

                if (response.isSuccessful()) {
                    // The body is read once as a string and emitted unparsed; the subscriber does
                    // the parsing.
                    emitter.onNext(response.body().string());
                    emitter.onCompleted();
                } else {
                    // The error body is expected to be a JSON object. Each field it lacks gets a
                    // fallback below.
                    String message = response.body().string();
                    Log.d("MESSAGE", message);
                    try {
                        String defaultError = (weakContext != null && weakContext.get() != null) ? weakContext.get().getString(R.string.generic_error) : "Sorry, an error has occurred.";
                        JSONObject obj = new JSONObject(message);
                        // Without a "code" field, the HTTP status becomes the error code. For
                        // example, a 404 whose body is {"message":"Not found"} yields code "404",
                        // message "Not found", and null extra and internal error.
                        String code = obj.has("code") ? obj.getString("code") : String.valueOf(response.code());
                        String errmsg = obj.has("message") ? obj.getString("message") : defaultError;
                        String extra = obj.has("extra") ? obj.getString("extra") : null;
                        String internalError = obj.has("internal_error") ? obj.getString("internal_error") : null;

                        emitter.onError(new QueryEngineException(response.code(), code, errmsg, extra, internalError));

                    } catch (Exception exp) {
                        // A body that is not a JSON object, such as an HTML error page, raises
                        // JSONException above. The raw text then becomes the message, and the
                        // error code is null.
                        emitter.onError(new QueryEngineException(response.code(), message));
                    }
                }
            }  catch (java.net.ConnectException exc) {
                // A refused or failed connection always maps to CONNECTION_ERROR, without checking
                // connectivity first.
                String networkErrorMessage = (weakContext != null && weakContext.get() != null) ? weakContext.get().getString(R.string.network_error) : genericDanubeError;
                emitter.onError(new QueryEngineException(Constants.NetworkErrorCode.CONNECTION_ERROR, networkErrorMessage));
            } catch (Exception e) {
                // Any other failure, such as a timeout or a failed body read, is classed by
                // current connectivity. Because isConnectedToInternet answers false when the
                // context is gone, such failures are then reported as CONNECTION_ERROR.
                if (!isConnectedToInternet()) {
                    String networkErrorMessage = (weakContext != null && weakContext.get() != null) ? weakContext.get().getString(R.string.network_error) : genericDanubeError;
                    emitter.onError(new QueryEngineException(Constants.NetworkErrorCode.CONNECTION_ERROR, networkErrorMessage));
                }
                else {
                    String genericDanubeErrorMessage = (weakContext != null && weakContext.get() != null) ? weakContext.get().getString(R.string.generic_error) : errMess;
                    emitter.onError(new QueryEngineException(Constants.NetworkErrorCode.GENERIC_ERROR, genericDanubeErrorMessage));
                }
            }
        }, Emitter.BackpressureMode.BUFFER);
    }

    /**
     * Answers true only when the stored context is the ZenveLiaApplication instance and that
     * instance reports a connection. Any other context, or none at all, counts as offline.
     */
    private static boolean isConnectedToInternet() {
        // Check Internet Connection
        if (weakContext != null && weakContext.get() != null) {
            if (weakContext.get() instanceof ZenveLiaApplication)
                return ((ZenveLiaApplication)weakContext.get()).isConnectedToInternet();
        }

        return false;
    }


    /**
     * Sends a PUT to a caller-supplied URL, with no Accept-Language or Authorization header. The
     * body is wrapped so that progressListener receives write progress as bytes go out.
     */
    private static Observable<String> doUpload(String url, RequestBody request, final ProgressListener progressListener) {

        RequestBody requestBody = ProgressHelper.withProgress(request, progressListener);

        Request.Builder builder = new Request.Builder().url(url).method(PUT, requestBody);
        builder.addHeader("Accept", "/**");

        Request httpRequest = builder.build();

        return Observable.create(emitter -> {
            try {
                Response response = httpClient.newCall(httpRequest).execute();

                if (response.isSuccessful()) {
                    emitter.onNext(response.body().string());
                    emitter.onCompleted();
                } else {
                    String message = response.body().string();
                    Log.d("MESSAGE", message);
                    try {
                        JSONObject obj = new JSONObject(message);
                        // Unlike in doHttpQuery, a missing code stays null instead of taking the
                        // HTTP status, and the message falls back to fixed, unlocalized text.
                        String code = obj.has("code") ? obj.getString("code") : null;
                        String errmsg = obj.has("message") ? obj.getString("message") : "GENERIC ERROR";
                        String extra = obj.has("extra") ? obj.getString("extra") : null;
                        String internalError = obj.has("internal_error") ? obj.getString("internal_error") : null;

                        emitter.onError(new QueryEngineException(response.code(), code, errmsg, extra, internalError));

                    } catch (Exception exp) {
                        emitter.onError(new QueryEngineException(response.code(), message));
                    }
                }
            } catch (Exception e) {
                // Transport failures are passed on as the original exception rather than as
                // QueryEngineException, so subscribers cannot rely on getCode here.
                e.printStackTrace();
                emitter.onError(e);
            }
        });
    }




    /**
     * Turns an AuthenticationNeeded level into doHttpQuery's token_required flag. For optional,
     * the token is looked up first: a non-empty token makes the call authenticated, while null or
     * "" sends it as anonymous. As a result, optional never fails for a logged-out user.
     */
    private static Observable<String> get(String url, AuthenticationNeeded requiredAuth, Boolean isFirebaseToken) {

        switch (requiredAuth) {
            case optional:
                String token = isFirebaseToken ? UserHelper.getInstance().getFirebaseToken() : UserHelper.getInstance().getAccessToken();
                if (!TextUtils.isEmpty(token)) {
                    return doHttpQuery(url, GET, null, true, isFirebaseToken);
                } else {
                    return doHttpQuery(url, GET, null, false, isFirebaseToken);
                }
            case notRequired:
                return doHttpQuery(url, GET, null, false, isFirebaseToken);
            // required, and any other level, demand a token; a null one ends in UNAUTHORIZED_ERROR
            // before any request is sent.
            case required:
            default:
                return doHttpQuery(url, GET, null, true, isFirebaseToken);
        }
    }

    /**
     * These overloads pass the method name and body straight to doHttpQuery, where all token
     * handling lives.
     */
    private static Observable<String> get(String url, Boolean token_required, Boolean isFirebaseToken ) {
        return doHttpQuery(url, GET, null, token_required, isFirebaseToken);
    }

    private static Observable<String> put(String url, RequestBody params, Boolean token_required, Boolean isFirebaseToken) {
        return doHttpQuery(url, PUT, params, token_required, isFirebaseToken);
    }

    private static Observable<String> post(String url, RequestBody params, Boolean token_required, Boolean isFirebaseToken) {
        return doHttpQuery(url, POST, params, token_required, isFirebaseToken);
    }

    private static Observable<String> delete(String url, RequestBody params, Boolean token_required, Boolean isFirebaseToken) {
        return doHttpQuery(url, DELETE, params, token_required, isFirebaseToken);
    }

    private static Observable<String> delete(String url, Boolean token_required, Boolean isFirebaseToken) {
        return doHttpQuery(url, DELETE, null, token_required, isFirebaseToken);
    }


    public static Observable<String> getProfile() {
        // The lang parameter comes from DeviceHelper and is sent in addition to the
        // Accept-Language header.
        String url = BASE_URL + "/user?lang=" + DeviceHelper.getDeviceLanguage();
       return get(url, true, false);
    }

    /**
     * Returns null for a null or empty name. Otherwise it appends the name to the bucket address
     * exactly as given.
     */
    public static String getPicturePath(String picture) {
        if (!TextUtils.isEmpty(picture))
            return Constants.S3_BUCKET_URL + picture;
        else
            return null;
    }


    public static Observable<String> uploadProfileImage(String url, String contentType, byte data[], final ProgressListener progressListener) {
        // MediaType.parse returns null for a value it cannot parse, in which case the body is sent
        // without a content type.
        MediaType mediaType = MediaType.parse(contentType);
        RequestBody requestBody = RequestBody.create(data, mediaType);

        return doUpload(url, requestBody, progressListener);
    }

    public static Observable<String> updateProfile(String name, String surname, String sex, String sexDescription) {
        String url = BASE_URL + "/user";

        // sexDescription is optional and is sent as an empty string when null. The other fields
        // are added as given.
        FormBody.Builder builder = new FormBody.Builder().
                add("name", name).
                add("surname", surname).
                add("sex", sex).
                add("sexDescription", sexDescription == null ? "" : sexDescription);
        RequestBody params = builder.build();

        return post(url, params, true, false);
    }

    public static Observable<String> getProfilePictureUrl(String pictureFileName, String pictureType) {
        // The file name and type are inserted into the query string as given.
        String url = BASE_URL + "/user/uploadNewPicture?fileName=" + pictureFileName + "&fileType=" + pictureType;
        return get(url, true, false);
    }

    public static Observable<String> updateProfilePicture(String pictureUrl) {
        String url = BASE_URL + "/user/picture";

        FormBody.Builder builder = new FormBody.Builder().add("picture", pictureUrl);
        RequestBody params = builder.build();

        return post(url, params, true, false);
    }


    public static Observable<String> signup(String name, String surname, String email, String password, String sex, String sexDescription, boolean acceptedTermsAndConditions, boolean acceptedUsePersonalData, String device) {
        // Registration is a PUT to the same /user path that updateProfile POSTs to and
        // deleteProfile DELETEs, and it runs without a token. The two booleans are sent as "true"
        // or "false".
        String url = BASE_URL + "/user";

        FormBody.Builder builder = new FormBody.Builder().
                add("name", name).
                add("surname", surname).
                add("email", email).
                add("password", password).
                add("sex", sex).
                add("sexDescription", sexDescription == null ? "" : sexDescription).
                add("acceptedTermsAndConditions", String.valueOf(acceptedTermsAndConditions)).
                add("acceptedUsePersonalData", String.valueOf(acceptedUsePersonalData)).
                add("device", device);
        RequestBody params = builder.build();

        return put(url, params, false, false);
    }


    public static Observable<String> facebookSocialSignup(String token, String name, String surname, String email, boolean acceptedTermsAndConditions, boolean acceptedUsePersonalData, String device) {
        // The social access token travels in the query string, not the form body. No app token is
        // attached, since token_required is false.
        String url = BASE_URL + "/user/social/facebook?access_token=" + token;

        FormBody.Builder builder = new FormBody.Builder()
                .add("name", name)
                .add("surname", surname)
                .add("email", email)
                .add("acceptedTermsAndConditions", String.valueOf(acceptedTermsAndConditions))
                .add("acceptedUsePersonalData", String.valueOf(acceptedUsePersonalData))
                .add("device", device);
        RequestBody params = builder.build();

        return put(url, params, false, false);
    }


    public static Observable<String> login(String email, String password, String device) {
        String url = BASE_URL + "/user/login";

        FormBody.Builder builder = new FormBody.Builder().
                add("email", email).
                add("password", password).
                add("device", device);
        RequestBody params = builder.build();

        // token_required is false, so no Authorization header is attached; the server receives the
        // credentials only in the form body.
        return post(url, params, false, false);
    }

    public static Observable<String> refreshDevice(String device) {
        String url = BASE_URL + "/user/refreshDevice";

        FormBody.Builder builder = new FormBody.Builder().add("device", device);
        RequestBody params = builder.build();

        // Requires a stored access token; without one the call ends in UNAUTHORIZED_ERROR and
        // nothing is sent.
        return post(url, params, true, false);
    }

    public static Observable<String> logout(String deviceUUID) {
        String url = BASE_URL + "/user/logout";

        FormBody.Builder builder = new FormBody.Builder().add("deviceUUID", deviceUUID);
        RequestBody params = builder.build();

        return post(url, params, true, false);
    }

    public static Observable<String> editPassword(String password, String confirmPassword) {
        String url = BASE_URL + "/user/editPassword";

        FormBody.Builder builder = new FormBody.Builder().
                add("password", password).
                add("confirmPassword", confirmPassword);
        RequestBody params = builder.build();

        return post(url, params, true, false);
    }


    public static Observable<String> deleteProfile(DeleteProfileReason reason, String reasonDescription) {
        String url = BASE_URL + "/user";

        // Both fields are optional. With neither given, the DELETE carries an empty form body.
        // reason is sent as its numeric id.
        FormBody.Builder builder = new FormBody.Builder();
        if (reason != null)
            builder.add("reason", String.valueOf(reason.getId()));
        if (!TextUtils.isEmpty(reasonDescription))
            builder.add("reasonDescription", reasonDescription);

        RequestBody params = builder.build();

        return delete(url, params, true, false);
    }

    public static Observable<String> getDeleteReasons() {
        return get(BASE_URL + "/deleteReasons", false, false);
    }


    // CONSULTANTS

    public static Observable<String> getConsultants(int idBrand) {
        String url = BASE_URL + "/consultants/list";
        // -1 means no brand filter, so the list path is used without a suffix.
        if (idBrand != -1) {
            url += "/" + idBrand;
        }

        return get(url, false,false);
    }


    public static Observable<String> getConsultant(String idConsultant) {
        String url = BASE_URL + "/consultant/"+idConsultant;

        return get(url, false, false);
    }

    public static Observable<String> getConsultantBrands() {
        String url = BASE_URL + "/consultants/brands";
        return get(url, false, false);
    }

    public static Observable<String> getConsultantBrandsForCountry(String countryCode) {
        // A null or empty country code leaves a trailing slash, so the request goes to
        // "/consultants/brands/".
        String url = BASE_URL + "/consultants/brands/" + (TextUtils.isEmpty(countryCode) ? "" : countryCode);
        return get(url, false, false);
    }

    public static Observable<String> updateFavoriteBrands(List<Integer> idBrands) {
        String url = BASE_URL + "/user/brands";

        Gson gson = new Gson();
        // Gson turns the list into a JSON array string, for example [3, 7] becomes "[3,7]", which
        // is sent as a single form field. addBrands posts an already-built string to the same
        // path.
        String idsToString = gson.toJson(idBrands);

        FormBody.Builder builder = new FormBody.Builder().add("brands", idsToString);
        RequestBody params = builder.build();

        return post(url, params, true, false);
    }

    public static Observable<String> brandSuggestion(String brandSearchValue, String objectJson) {
        String url = BASE_URL + "/brands/suggestion/"+brandSearchValue;
        RequestBody params = RequestBody.create(objectJson, MediaType.parse("application/json; charset=utf-8"));

        // token_required is null, so the Authorization header is sent with whatever access token
        // is held, and the call is never refused locally for lack of one.
        return post(url, params, null, false);
    }

    public static Observable<String> startCall(String idConsultant, String typeCall, String idBrand, Location callLocation) {

        String url = BASE_URL + "/advice/startCountryCall";

        FormBody.Builder builder;
        // Coordinates are added only when a location is known; otherwise the form carries just the
        // consultant, call type and brand. Each double is formatted by String.valueOf, so 45.5 is
        // sent as "45.5".
        if (callLocation != null) {
            builder = new FormBody.Builder().
                    add("idConsultant", idConsultant).
                    add("typeCall", typeCall).
                    add("idBrand", idBrand).
                    add("latitude", String.valueOf(callLocation.getLatitude())).
                    add("longitude", String.valueOf(callLocation.getLongitude()));
        } else {
            builder = new FormBody.Builder().
                    add("idConsultant", idConsultant).
                    add("typeCall", typeCall).
                    add("idBrand", idBrand);
        }

        RequestBody params = builder.build();

        // Starting a call is a PUT and requires a token, whereas endCall, keepAlive and rate use
        // POST.
        return put(url, params, true, false);
    }


    public static Observable<String> endCall(String idAdvice) {
        String url = BASE_URL + "/advice/endCall";

        FormBody.Builder builder = new FormBody.Builder().
                add("adviceId", idAdvice);

        RequestBody params = builder.build();

        return post(url, params, true, false);
    }

    public static Observable<String> keepAlive(String idAdvice, String txQuality, String rxQuality) {
        String url = BASE_URL + "/keepalive";

        // Both quality values are forwarded as the caller's strings, unchanged.
        FormBody.Builder builder = new FormBody.Builder().
                add("adviceId", idAdvice).
                add("txQuality", txQuality).
                add("rxQuality", rxQuality);

        RequestBody params = builder.build();

        return post(url, params, true, false);
    }


    public static Observable<String> rate(String idAdvice, int reputationQuality, int reputationTechnical) {
        String url = BASE_URL + "/advice/rate";

        // The two scores are converted with String.valueOf, so a score of 4 is sent as "4".
        FormBody.Builder builder = new FormBody.Builder().
                add("adviceId", idAdvice).
                add("reputationQuality", String.valueOf(reputationQuality)).
                add("reputationTechnical", String.valueOf(reputationTechnical));

        RequestBody params = builder.build();

        return post(url, params, true, false);
    }

    public static Observable<String> getStatesByCountry(int idCountry) {
        String url = BASE_URL + "/states/"+idCountry;
        return get(url, false, false);
    }


    // NOTIFICATIONS

    public static Observable<String> getNotifications() {
        return get(BASE_URL + "/notifications", true, false);
    }

    public static Observable<String> getNotification(String notificationId) {
        return get(BASE_URL + "/notification/" + notificationId, true, false);
    }

    public static Observable<String> readNotification(String idAdvice) {
        String url = BASE_URL + "/notification/read";

        FormBody.Builder builder = new FormBody.Builder().
                add("adviceId", idAdvice);

        RequestBody params = builder.build();

        return post(url, params, true, false);
    }


    public static Observable<String> countNotifications() {
        String url = BASE_URL + "/notifications/unreaded";

        return get(url, true, false);
    }


    public static Observable<String> notifyAvailable(String idBrand, String deviceToken) {
        String url = BASE_URL + "/consultants/notifyAvailable";

        // Sent as a PUT without authentication; the device field carries the deviceToken argument.
        FormBody.Builder builder = new FormBody.Builder().
                add("brandId", idBrand).
                add("device", deviceToken);

        RequestBody params = builder.build();

        return put(url, params, false, false);
    }





    // STORES
    public static Observable<String> getStores(StoreMapFragment.CustomLatLng northEast, StoreMapFragment.CustomLatLng northWest, StoreMapFragment.CustomLatLng southEast, StoreMapFragment.CustomLatLng southWest, StoreMapFragment.CustomLatLng centerLatLng) {
        String url = BASE_URL + "/stores";

        // The five points are joined with commas in this fixed order: north-east, north-west,
        // south-east, south-west, center. Each point's text comes from its own toString.
        String points = TextUtils.join(",", new String[]{
                northEast.toString(),
                northWest.toString(),
                southEast.toString(),
                southWest.toString(),
                centerLatLng.toString()
        });

        FormBody.Builder builder = new FormBody.Builder().add("points", points);
        RequestBody params = builder.build();
        return post(url, params, false, false);
    }


    public static Observable<String> getRoster(int idStore) {
        return get(BASE_URL + "/store/roster/"+ String.valueOf(idStore), true, false);
    }


    // BRANDS

    public static Observable<String> getBrands() {
        // Brand, market and editorial lists are fetched anonymously, with token_required false.
        return get(BASE_URL + "/brands", false, false);
    }

    // FAVOURITE BRANDS

    public static Observable<String> addBrands(String brands) {
        String url = BASE_URL + "/user/brands";

        FormBody.Builder builder = new FormBody.Builder().add("brands", brands);
        RequestBody params = builder.build();

        return post(url, params, true, false);
    }

    // MARKETS

    public static Observable<String> getMarkets() {
        return get(BASE_URL + "/markets", false, false);
    }


    // PURCHASES

    public static Observable<String> getPurchaseTypes() {
        // Purchase calls all require an access token.
        return get(BASE_URL + "/purchase/types", true, false);
    }


    public static Observable<String> getPurchases() {
        return get(BASE_URL + "/purchases", true, false);
    }

    public static Observable<String> addPurchase(String brand, String product, Market market, String typePurchase, float rating) {
        String url = BASE_URL + "/purchase";

        // market must not be null, because its id is read. rating is a float here, so 4.5f is sent
        // as "4.5".
        FormBody.Builder builder = new FormBody.Builder().
                add("brand", brand).
                add("product", product).
                add("idMarket", String.valueOf(market.getId())).
                add("type", typePurchase).
                add("rating", String.valueOf(rating));
        RequestBody params = builder.build();

        return put(url, params, true, false);

    }


    public static Observable<String> updatePurchase(int idPurchase, String brand, String product, Market market, String typePurchase, double rating) {
        String url = BASE_URL + "/purchase/" + idPurchase;

        // Sends the same fields as addPurchase, but rating is a double and the call is a POST to
        // the purchase's own path.
        FormBody.Builder builder = new FormBody.Builder().
                add("brand", brand).
                add("product", product).
                add("idMarket", String.valueOf(market.getId())).
                add("type", typePurchase).
                add("rating", String.valueOf(rating));
        RequestBody params = builder.build();

        return post(url, params, true, false);
    }

    public static Observable<String> deletePurchase(int idPurchase) {
        // Uses the delete overload without a body; the purchase id goes in the path.
        return delete(BASE_URL + "/purchase/" + idPurchase, true, false);
    }


    // MEMBERSHIP OFFERS
    public static Observable<String> getOffers() {
        return get(BASE_URL + "/offers", true, false);
    }


    public static Observable<String> generateClientToken(String mealCode) {
        // mealCode becomes a path segment between "/offer/" and "/generateClientToken".
        String url = BASE_URL + "/offer/" + mealCode +"/generateClientToken";
        return get(url, true, false);
    }


    public static Observable<String> doCheckoutPayment(String payMealCode, String nonce) {
        String url = BASE_URL + "/offer/checkout";

        // payMealCode is sent under the field name transactionId, next to the nonce.
        FormBody.Builder builder = new FormBody.Builder().add("transactionId", payMealCode).add("nonce", nonce);
        RequestBody params = builder.build();

        return post(url, params, true, false);
    }

    public static Observable<String> cancelPayment(String payMealCode, String error, boolean inError) {
        String url = BASE_URL + "/offer/cancelCheckout";

        // inError is sent as "true" or "false" alongside the error text.
        FormBody.Builder builder = new FormBody.Builder().add("transactionId", payMealCode).add("error", error).add("inError", String.valueOf(inError));
        RequestBody params = builder.build();

        return post(url, params, true, false);
    }


    // EXTRAS
    public static Observable<String> getExtras(String lang) {
        // The caller supplies lang, unlike getProfile, which reads it from DeviceHelper.
        return get(BASE_URL + "/user/extras?lang=" + lang, true, false);
    }

    public static Observable<String> sendExtras(List<Extra> extras) {

        // Builds one JSON object keyed by each extra's name. An extra of type 1 contributes its
        // data as a nested object and is skipped when the data is null. Any other extra
        // contributes an array when multiple, or a single value otherwise. A later extra with the
        // same name replaces the earlier entry.
        JsonObject body = new JsonObject();

        for (Extra e : extras) {
            if (e.getType() == 1) {
                if (e.getData() != null) {
                    // The data is serialized and parsed back to turn it into a JsonObject tree
                    // that can be nested. Data that serializes to anything other than a JSON
                    // object makes fromJson throw here, before any Observable is returned.
                    Gson gson = new Gson();
                    String ext = gson.toJson(e.getData());
                    JsonObject remote = gson.fromJson(ext, JsonObject.class);
                    body.add(e.getName(), remote);
                }
            } else {
                if (e.isMultiple()) {
                    // array
                    JsonArray array = new JsonArray();
                    // A null values list still produces an empty array for that name.
                    if (e.getValues() != null) {

                        for (int i = 0; i < e.getValues().size(); i++) {
                            array.add(e.getValues().get(i));
                        }
                    }

                    body.add(e.getName(), array);
                } else {
                    // Only the first value is sent, so ["a","b"] becomes "a". A null or empty list
                    // becomes JSON null, because Gson stores a null element as JsonNull.
                    if (e.getValues() != null && !e.getValues().isEmpty()) {
                        body.addProperty(e.getName(), e.getValues().get(0));
                    } else {
                        body.add(e.getName(), null);
                    }
                }
            }
        }


        MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
        String url = BASE_URL + "/user/extras";
        // The extras go as a JSON body, not as form fields.
        RequestBody params = RequestBody.create(body.toString(), MEDIA_TYPE_JSON);

        return post(url, params, true, false);
    }


    // INFO USER

    public static Observable<String> getUserGenders() {
        // Gender labels are fetched without a token, in the device language.
        return get(BASE_URL + "/user/genders?lang=" + DeviceHelper.getDeviceLanguage(), false, false);
    }

    public static Observable<String> getRatingSkills() {
        return get(BASE_URL + "/user/ratingSkills", true, false);
    }

    public static Observable<String> getUserQuestions(String idQuestion) {
        // A null or empty idQuestion fetches the plain list path; otherwise the id is appended as
        // one more path segment.
        return get(BASE_URL + "/user/questions" + ((!TextUtils.isEmpty(idQuestion)) ? "/"+idQuestion : ""), true, false);
    }


    public static Observable<String> saveUserQuestion(UserResponse response) {

        JsonObject body = new JsonObject();
        // "values" is left out entirely when null or empty, while "freeValue" is always written,
        // as JSON null when absent.
        body.addProperty("idQuestion", response.getIdQuestion());
        if (response.getValues() != null && !response.getValues().isEmpty()) {
            JsonArray jsonArray = new JsonArray();
            Gson gson = new Gson();
            for (QuestionItem qi : response.getValues()) {
                // Each item is serialized and parsed back so that it can be added to the JsonArray
                // as an object tree.
                String s = gson.toJson(qi);
                JsonObject jObj = gson.fromJson(s, JsonObject.class);
                jsonArray.add(jObj);
            }
            body.add("values", jsonArray);
        }
        body.addProperty("freeValue", response.getFreeValue());

        MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
        String url = BASE_URL + "/user/question";
        RequestBody params = RequestBody.create(body.toString(), MEDIA_TYPE_JSON);

        return post(url, params, true, false);
    }


    public static Observable<String> getGeoIp() {
        // A full URL outside BASE_URL, fetched without a token.
        return get(GEO_IP_URL, false, false);
    }


    // NEWS BY EDITORIAL
    public static Observable<String> getHomepage() {
        return get(BASE_URL + "/editorial/homepage/" + VERSION_EDITORIAL + "?lang=" + DeviceHelper.getDeviceLanguage(), false, false);
    }

    public static Observable<String> getNews() {
        return get(BASE_URL + "/editorial/news/" + VERSION_EDITORIAL + "?lang=" + DeviceHelper.getDeviceLanguage(), false, false);
    }

    public static Observable<String> getAdvices() {
        return get(BASE_URL + "/editorial/advices/" + VERSION_EDITORIAL + "?lang=" + DeviceHelper.getDeviceLanguage(), false, false);
    }


    // APPOINTMENTS

    public static Observable<String> getAppointments() {
        // Appointment calls go to a region-specific cloud function address built from
        // Constants.FIREBASE_REGION rather than BASE_URL.
        return get("https://"+Constants.FIREBASE_REGION +"-glowline-prod.cloudfunctions.example/apis-bookings-me", true, false);
    }

    public static Observable<String> deleteAppointment(int appointmentId) {
        String url = "https://"+Constants.FIREBASE_REGION +"-glowline-prod.cloudfunctions.example/apis-bookings-deleteAppointment";

        // The id travels in a form body on a DELETE, not in the path.
        FormBody.Builder builder = new FormBody.Builder().add("appointmentId", String.valueOf(appointmentId));
        RequestBody params = builder.build();

        return delete(url, params, true, false);
    }


    // EVENTS
    public static Observable<String> subscribe(String eventStringId) {
        String url = Constants.FIREBASE_API_URL + "event/" + eventStringId + "/subscribe";

        // OkHttp refuses a POST without a body, so an empty form body is attached. These event
        // calls read the token from getFirebaseToken.
        FormBody.Builder builder = new FormBody.Builder();
        RequestBody params = builder.build();

        return post(url, params, true, true);
    }


    public static Observable<String> unsubscribe(String eventStringId) {
        String url = Constants.FIREBASE_API_URL + "event/" + eventStringId + "/unsubscribe";

        FormBody.Builder builder = new FormBody.Builder();
        RequestBody params = builder.build();

        return post(url, params, true, true);
    }

    public static Observable<String> subscribeNew(String eventId) {
        // subscribeNew and unsubscribeNew build the same URLs as subscribe and unsubscribe; only
        // the parameter name differs.
        String url = Constants.FIREBASE_API_URL + "event/"+ eventId +"/subscribe";

        FormBody.Builder builder = new FormBody.Builder();
        RequestBody params = builder.build();

        return post(url, params, true, true);
    }

    public static Observable<String> unsubscribeNew(String eventId) {
        String url = Constants.FIREBASE_API_URL + "event/"+ eventId +"/unsubscribe";

        FormBody.Builder builder = new FormBody.Builder();
        RequestBody params = builder.build();

        return post(url, params, true, true);
    }

    public static Observable<String> getEventById(String eventId) {
        String url = Constants.FIREBASE_API_URL + "event/"+eventId;
        // Fetched without a token.
        return get(url, false, false);
    }

    public static Observable<String> getEvents(String url, Integer counter) {

        // A null, empty or invalid url, as judged by TextHelper.IsValidUrl, is replaced by the
        // default events listing.
        if (TextUtils.isEmpty(url) || !TextHelper.IsValidUrl(url)) {
            url = Constants.FIREBASE_API_URL + "events";
        }
        if (counter != null)
        {
            // counter is joined with "?" when the URL has no query and with "&" otherwise, so
            // ".../events?page=2" with counter 5 becomes ".../events?page=2&counter=5". If the URL
            // cannot be parsed, the counter is left off and the request still goes out.
            try {
                URL u = new URL(url);
                String query = u.getQuery();

                if (TextUtils.isEmpty(query))
                {
                    url += "?counter=" + counter.toString();
                } else {
                    url += "&counter=" + counter.toString();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // token_required is false, so no token is sent even though isFirebaseToken is true.
        return get(url, false, true);
    }


    // CHANNEL
    public static Observable<String> getChannel(String eventId, boolean isLiveEvent) {
        String url = Constants.FIREBASE_API_URL + "channel/"+ eventId;
        // Live events require a token. Other events send one only when getFirebaseToken returns a
        // non-empty value.
        return get(url, isLiveEvent ? AuthenticationNeeded.required : AuthenticationNeeded.optional , true);
    }

    public static Observable<String> joinChannel(String eventId, boolean isLiveEvent) {
        String deviceId = DeviceHelper.getDeviceUUID();

        // The device UUID from DeviceHelper becomes the last path segment.
        String url = Constants.FIREBASE_API_URL + "channel/"+ eventId + "/join/" + deviceId;
        return get(url, isLiveEvent ? AuthenticationNeeded.required : AuthenticationNeeded.optional, true);
    }

    public static Observable<String> leaveChannel(String eventId, boolean isLiveEvent) {
        String url = Constants.FIREBASE_API_URL + "channel/"+ eventId + "/leave";
        // Leaving is a GET, with the same authentication choice as joining.
        return get(url, isLiveEvent ? AuthenticationNeeded.required : AuthenticationNeeded.optional, true);
    }

    public static Observable<String> postMessage(String eventId, String ownerName, String content) {

        String url = Constants.FIREBASE_API_URL +"channel/"+ eventId +"/message";

        // Defaults to an empty string because the profileImage field is always sent. A logged-in
        // user's picture name replaces it when one is set.
        String profilePictureURL = "";

        if (UserHelper.getInstance().isUserLogged() && UserHelper.getInstance().getUser().getPicture() != null) {
            profilePictureURL = UserHelper.getInstance().getUser().getPicture();
        }

        FormBody.Builder builder = new FormBody.Builder().
                add("ownerName", ownerName).
                add("content", content).
                add("profileImage", profilePictureURL);
        RequestBody params = builder.build();

        return post(url, params, true, true);
    }



    /**
     * mCode holds either a local NetworkErrorCode or an HTTP status, alongside the server's code,
     * message, extra JSON text and internal error. super() is called without a message, so
     * getMessage is overridden to return mMessage.
     */
    public static class QueryEngineException extends Exception {
        /**
         * Every constructor overwrites this default.
         */
        private int mCode = Constants.NetworkErrorCode.GENERIC_ERROR;
        private String mMessage;
        private String mErrorCode;
        private String mExtra;
        private String mInternalError = null;

        public QueryEngineException(int code, String errorCode, String message) {
            super();
            mCode = code;
            mErrorCode = errorCode;
            mMessage = message;
        }

        /**
         * Leaves mInternalError null.
         */
        public QueryEngineException(int code, String errorCode, String message, String extra) {
            super();
            mCode = code;
            mErrorCode = errorCode;
            mMessage = message;
            mExtra = extra;
        }

        public QueryEngineException(int code, String errorCode, String message, String extra, String internalError) {
            super();
            mCode = code;
            mErrorCode = errorCode;
            mMessage = message;
            mExtra = extra;
            mInternalError = internalError;
        }

        /**
         * errorCode stays null. doHttpQuery uses this form for local failures and for error bodies
         * it could not parse.
         */
        public QueryEngineException(int code, String message) {
            this(code, null, message);
        }

        public int getCode() {
            return mCode;
        }

        public String getErrorCode() { return mErrorCode; }

        @Override
        public String getMessage() {
            return mMessage;
        }

        public String getInternalError() { return mInternalError; }

        /**
         * Parses the stored extra text on each call. Returns null when there is none, or when it
         * is not a JSON object, in which case the parse error is printed.
         */
        public JSONObject getExtra() {
            if (mExtra != null) {
                try {
                    return new JSONObject(mExtra);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            return null;
        }
    }



    //Payments (FIREBASE)

    public static Observable<String> startTransaction(String productId, String userId) {
        // Both ids become path segments, and the POST carries an empty form body because OkHttp
        // requires one.
        String url = Constants.FIREBASE_PAY_API_URL + "payments/startTransaction/" + productId + "/" + userId;
        FormBody.Builder builder = new FormBody.Builder();
        RequestBody params = builder.build();
        return post(url, params, true, true);
    }

    public static Observable<String> confirmTransaction(String transactionId, String userId) {
        String url = Constants.FIREBASE_PAY_API_URL + "payments/confirm/" + userId;
        // Needs a token from getFirebaseToken; the transaction id goes in the form body and the
        // user id in the path.
        FormBody.Builder builder = new FormBody.Builder().add("transactionId", transactionId);
        RequestBody params = builder.build();
        return post(url, params, true, true);
    }

    public static Observable<String> cancelTransaction(String transactionId, String userId, HashMap<String, String> error) {
        String url = Constants.FIREBASE_PAY_API_URL + "payments/cancel/" +userId;
        // Builds {"transactionId": ..., "result": {...}}, where result copies each entry of error
        // as a string property. result is left out when error is null or empty.
        JsonObject result = new JsonObject();
        result.addProperty("transactionId", transactionId);

        if (error != null && !error.keySet().isEmpty()) {
            JsonObject res = new JsonObject();
            for (Map.Entry<String, String> entry : error.entrySet()) {
                res.addProperty(entry.getKey(), entry.getValue());
            }
            result.add("result", res);
        }

        MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody params = RequestBody.create(result.toString(), MEDIA_TYPE_JSON);
        return post(url, params, true, true);
    }

    //Payments (FIREBASE)

    public static Observable<String> getFirebaseOffers() {
        // Coin offers are fetched without a token.
        return get(Constants.FIREBASE_PAY_API_URL + "offers/coins", false, true);
    }


    //User Transaction

    public static Observable<String> getUserCoins() {
        String url = Constants.FIREBASE_USERS_API_URL + "users/me/coins";
        // Needs a token from getFirebaseToken. When that token is null, the call fails with
        // UNAUTHORIZED_ERROR without sending a request.
        return get(url, true, true);
    }
}
