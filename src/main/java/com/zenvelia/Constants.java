/*
 * Holds the app's shared configuration as static members: enums that map constants to wire
 * strings, nested holder classes of fixed keys, codes and defaults, and mutable public static
 * fields read across the app. The nested RemoteConfig class only names keys, while same-named
 * mutable fields on the outer class hold defaults such as ENABLE_DEBUG = false or
 * BOOKING_TIME_SECONDS = 5 * 60 = 300. Static initializer blocks fill the section icon maps and
 * the rating and skill filter maps when the class loads, and the derived API URLs are computed
 * then from FIREBASE_BASE_URL. Every mutable field is process-wide state, so a write anywhere is
 * seen by every reader.
 */
package com.zenvelia;

import com.zenvelia.enums.OrderBrandType;

import java.util.HashMap;
import java.util.Map;

/**
 * The type Constants.
 */
public class Constants {


    /**
     * Public, non-final and static, so any code can replace these defaults at runtime and every
     * later reader sees the new value.
     */
    public static int DEFAULT_BRAND_ID = 109;
    public static int DEFAULT_MARKET_ID = 14;

    /**
     * Each of the five values has an entry in both SectionIcons and ActiveSectionIcons, filled by
     * the static block further down; adding a value without adding both entries makes the map
     * lookups return null for it.
     */
    public enum Section {
        Home, Purchase, Consultant, Store, Profile
    }

    public enum Action {
        VideoCall, Call
    }

    public enum ChatStatus {

        Draft("draft"), Open("open"), Closed("closed"),;

        private String mStatus;

        ChatStatus(final String status) {
            this.mStatus = status;
        }

        public String getValue() {
            return this.mStatus;
        }

    }

    ;

    /**
     * Each wire string equals the constant's own name, so getValue and name() return the same text
     * here.
     */
    public enum MessageType {

        SystemMessage("SystemMessage"), ConsultantMessage("ConsultantMessage"), UserMessage("UserMessage");

        private String mMessageType;

        MessageType(final String messageType) {
            this.mMessageType = messageType;
        }

        /**
         * Scans values() in declaration order and returns the first whose string matches ignoring
         * case, so "usermessage" yields UserMessage; an unknown value returns null, and so does a
         * null argument, since String.equalsIgnoreCase(null) is false. Callers have to check the
         * result for null.
         */
        public static MessageType fromValue(final String value) {

            for (final MessageType messageType : MessageType.values()) {

                if (messageType.getValue().equalsIgnoreCase(value)) {

                    return messageType;
                }
            }

            return null;
        }

        public String getValue() {
            return this.mMessageType;
        }

    }

    ;


    /**
     * Holds a single content type, so fromValue can only ever return Text or null.
     */
    public enum MessageContentType {

        Text("text");


        private String mMessageContentType;

        MessageContentType(final String messageContentType) {
            this.mMessageContentType = messageContentType;
        }

        /**
         * Same case-insensitive scan as MessageType.fromValue: "TEXT" and "text" both give Text,
         * anything else or null gives null.
         */
        public static MessageContentType fromValue(final String value) {

            for (final MessageContentType messageContentType : MessageContentType.values()) {

                if (messageContentType.getValue().equalsIgnoreCase(value)) {
                    return messageContentType;
                }
            }
            return null;
        }

        public String getValue() {
            return this.mMessageContentType;
        }

    }

    ;

    /**
     * The type Default value.
     */
    public static class DefaultValue {

        public static final String IDENTIFIER_FREE_GENDER = "prefer to self describe";

        public static final int MAX_STORES_LENGTH = 100;

        public static final int TUTORIAL_IMAGES = 3;

        public static final double LATITUDE = 42.6525793;
        public static final double LONGITUDE = -73.7562317;
        public static final int RATING = 0;

        /**
         * Spelled with a capital M, while SKILLS_FILTERS keys are lower case; HashMap lookups are
         * case-sensitive, so SKILLS_FILTERS.get(PRIMARY_SKILL) returns null unless the string is
         * lower-cased first.
         */
        public static final String PRIMARY_SKILL = "Make up artist";
        public static final int MAX_SCHEDULATIONS_IN_ROSTER = 3;

        public static final boolean ENABLE_MARKET = true;

        public static final int COUNTRY = 840;
        public static final double DEFAULT_LATITUDE_MAP = 40.7128;
        public static final double DEFAULT_LONGITUDE_MAP = -74.006;

        /**
         * Ordered 5 < 15 < 17, so MAP_ZOOM and MARKER_SELECTION_ZOOM both lie above MAP_MIN_ZOOM
         * and the marker selection level is the closest of the three.
         */
        public static final int MAP_MIN_ZOOM = 5;
        public static final int MAP_ZOOM = 15;
        public static final int MARKER_SELECTION_ZOOM = 17;
        /**
         * Written as factors of 1.0 rather than whole-number percentages: 1.0f keeps the original
         * size and 0.8f is eighty percent of it.
         */
        public static final float SCALE_UP_PERCENT = 1.0f;
        public static final float SCALE_DOWN_PERCENT = 0.8f;
        public static final int ANIMATION_DURATION = 250;

        public static final long SETUP_MARKERS_DELAY = 1000;

        public static final long END_CALL_AFTER_USER_OFFLINE_DELAY = 10_000; // ms
        public static final int CHECK_ANSWER_CALL_DELAY = 30_000; // ms

        public static final String ANDROID = "Android";

        public static final int MIN_PASSWORD_LENGTH = 8;

        public static final int MAX_KEEP_ALIVE_RETRY = 2;

        public static final float CONSULTANT_BUSY_OPACITY = 0.2f;
        public static final float CONSULTANT_DEFAULT_OPACITY = 1.0f;
    }





    /**
     * The type Question type.
     */
    public static class QuestionType {

        /**
         * Plain int codes rather than an enum, so the compiler cannot stop a QuestionType value
         * from being passed where an ExtraType is expected.
         */
        public static final int TYPE_DEFAULT = 0;
        public static final int TYPE_RATING = 1;
        public static final int TYPE_BIRTHDAY = 2;
    }

    /**
     * The type Extra type.
     */
    public static class ExtraType {
        /**
         * Shares the values 0 and 1 with QuestionType, so a code alone does not tell which of the
         * two classes it came from.
         */
        public static final int TYPE_DEFAULT = 0;
        public static final int TYPE_RATING = 1;

    }


    /**
     * The type Param.
     */
    public static class Param {
        /**
         * Every entry is a string key, and two keys with the same text collide in whatever
         * key-value store they are used with; NOTIFICATION here and NotificationType.NOTIFICATION
         * share the text "notification".
         */
        public static final String WEB_VIEW_URL = "webViewUrl";
        public static final String TOP_LOGO = "topLogo";
        public static final String SECTION_AUTHORIZATION = "section_authorization";

        public static final String ENABLE_BACK = "enableBack";
        public static final String ARGS_DEEP_LINK = "deepLink";
        public static final String SECTION = "section";
        public static final String MARKET_POSITION = "marketPosition";
        public static final String TERMS_AND_CONDITIONS = "terms_and_conditions";
        public static final String ENABLE_DISMISS = "enableDismiss";
        public static final String SECTION_TITLE = "section_title";
        public static final String SECTION_SUBTITLE = "section_subtitle";
        public static final String CONSULTANT = "consultant";
        public static final String ARGS_PROMO_CODE = "promoCode";

            public static final String LEFT_BUTTON_TEXT = "left_button_text";
        public static final String RIGHT_BUTTON_TEXT = "right_button_text";

  //RATING
        public static final String PREVIOUS_SKILL_FILTER = "previousSkillFilter";
        public static final String PREVIOUS_RATING_FILTER = "previousRatingFilter";
        public static final String RATING_FILTER = "ratingFilter";
        public static final String SKILL_FILTER = "skillFilter";
    public static final String LOAD_FROM_SELECTION = "loadFromSelection";

 //PURCHASE
        public static final String CHANNEL_ID = "channelId";
        public static final String CHANNEL = "channel";
        public static final String ADVICE_ID = "adviceId";
        public static final String ADVICE = "advice";

        //ASK CONSULTANT
        public static final String CONSULTANT_ID = "consultantId";
        public static final String BRAND_ID = "brandId";
        /**
         * Param.TYPE_CALL is the key "typeCall", while the outer Constants.TYPE_CALL is the value
         * "call"; inside Param the simple name TYPE_CALL always means this key.
         */
        public static final String TYPE_CALL = "typeCall";
        public static final String PURCHASE = "purchase";
        public static final String ENABLE_KEEP_ALIVE = "enableKeepAlive";
        public static final String SHOW_POPUP_VALUTATION = "showPopupValutation";

//NOTIFICATION
        public static final String NOTIFICATION = "notification";
        public static final String NOTIFICATION_ID = "notificationID";
        public static final String NOTIFICATION_BODY = "body";
        public static final String NOTIFICATION_TITLE = "title";
    public static final String NOTIFICATION_TYPE = "type";
        //EVENTI
        public static final String EVENT_COINS = "event_coins";
    public static final String EVENT_PARTICIPANTS = "event_participants";
    public static final String EVENT_PAID ="event_paid";
        public static final String EVENT_TYPE = "event_type";
    public static final String EVENT_ID = "event_id";
        public static final String EVENT_REF = "event_ref";

//OTHER
        public static final String DEVICE = "device";
    public static final String ARGS_SKILLS_KEY = "skills";

    public static final String MESSAGE_TYPE = "messageType";
    public static final String STATUS = "status";
    public static final String ARGS_QUESTION = "question";
    public static final String ARGS_INDEX = "index";
    public static final String ARGS_EXTRA = "extra";
        public static final String FACEBOOK_LOGIN  = "isFacebookLogin";

    public static final String ARGS_DELETE_REASON = "deleteReason";
    public static final String ARGS_DELETE_REASON_DESCRIPTION = "deleteReasonDescription";
    public static final String SECTION_ITEMS = "sectionItems";
    public static final String SHOW_AS_MODAL = "showAsModal";
    public static final String LOGGED_IN = "loggedIn";
    public static final String IS_FREE = "isFree";
    public static final String SUBSCRIPTION_POPUP_TITLE = "subscription_popup_title";
    public static final String SUBSCRIBE = "subscribe";
    public static final String SECTION_ITEMS_URL = "section_items_url";
    public static final String SECTION_TYPE = "section_type";
}





    /**
     * The type Notification type.
     */
    public static class NotificationType {
         public static final String NOTIFICATION = "notification";
    }


    /**
     * The constant STATUS_OK.
     */
    public static final String STATUS_OK = "ok";
    /**
     * The constant STATUS_KO.
     */
    public static final String STATUS_KO = "ko";

    /**
     * The constant GO_TO_SECTION.
     */
    public static final String GO_TO_SECTION = "goToSection";

    /**
     * The constant START_CALL.
     */
    public static final String START_CALL = "start_call";
    /**
     * The constant ANSWER_CALL.
     */
    public static final String ANSWER_CALL = "answer_call";
    /**
     * The constant END_CALL.
     */
    public static final String END_CALL = "end_call";
    /**
     * The constant UPDATE_CONSULTANT.
     */
    public static final String UPDATE_CONSULTANT = "update_consultant";

    /**
     * The constant AFTER_LOGIN_ACTION.
     */
    public static final String AFTER_LOGIN_ACTION = "afterLoginAction";

    /**
     * The enum Booking state.
     */
    public enum BookingState {
        /**
         * Expired booking state.
         */
        Expired("expired"), /**
         * Start booking state.
         */
        Start("start"), /**
         * Loading booking state.
         */
        Loading("loading"), /**
         * Cancel booking state.
         */
        Cancel("cancel");
        /**
         * The lower-case wire string returned by getValue, fixed when the constant is created.
         */
        private String mStatus;

        /**
         * Unlike mStatus this field is mutable, and each enum constant exists once per class
         * loader, so a brand set on BookingState.Start through setIdBrand is seen by every later
         * reader of BookingState.Start until overwritten. It starts as null.
         */
        private String idBrand;
        public void setIdBrand(String idBrand){
this.idBrand = idBrand;
        }
        public String getIdBrand(){
            return idBrand;
        }

        BookingState(final String status) {
            this.mStatus = status;
        }


        /**
         * Gets value.
         *
         * @return the value
         */
        public String getValue() {
            return this.mStatus;
        }

    }

    /**
     * The enum Message status.
     */
    public enum MessageStatus {
        /**
         * Sent message status.
         */
        Sent("sent"), /**
         * Readed message status.
         */
        Readed("readed"),;

        private String mMessageStatus;

        MessageStatus(final String messageStatus) {
            this.mMessageStatus = messageStatus;
        }

        /**
         * Case-insensitive like the other fromValue methods: "READED" returns Readed, and an
         * unknown or null string returns null.
         */
        public static MessageStatus fromValue(final String value) {

            for (final MessageStatus messageStatus : MessageStatus.values()) {

                if (messageStatus.getValue().equalsIgnoreCase(value)) {

                    return messageStatus;
                }
            }

            return null;
        }

        public String getValue() {
            return this.mMessageStatus;
        }

    }

    /**
     * The type Network error code.
     */
    public static class NetworkErrorCode {

        /**
         * The constant UNAUTHORIZED_ERROR.
         */
        public static final int UNAUTHORIZED_ERROR = 401;
        /**
         * HTTP status codes run from 100 to 599, so 999 and 1000 cannot be mistaken for a server
         * response status, while 401 is the standard Unauthorized status.
         */
        public static final int GENERIC_ERROR = 999;
        public static final int CONNECTION_ERROR = 1000;
    }

    public static class ActivityCode {

        /**
         * Distinct request codes, 500 and 501, so a handler comparing codes can tell the two flows
         * apart.
         */
        public static final int REDIRECT_BUTTON = 500;
    public static final int BOOKING_RETURN = 501;

    }

    /**
     * The type Pub nub.
     */
    public static class PubNub {
        public static final String CHANNEL = "all";
        /**
         * The constant PUBLISH_KEY.
         */
        public static final String PUBLISH_KEY = "YOUR_PUBNUB_PUBLISH_KEY";
        /**
         * The constant SUBSCRIBE_KEY.
         */
        public static final String SUBSCRIBE_KEY = "YOUR_PUBNUB_SUBSCRIBE_KEY";
    }

    /**
     * The type Remote config.
     */
    public static class RemoteConfig {

        /**
         * A key name, not a value: inside RemoteConfig this String hides the outer int
         * DEFAULT_BRAND_ID, which must be reached there as Constants.DEFAULT_BRAND_ID.
         */
        public static final String DEFAULT_BRAND_ID = "DEFAULT_BRAND_ID";
        /**
         * Each constant's text equals its own field name; several, such as ENABLE_DEBUG,
         * SHOW_TOOLTIPS and CATEGORY_FAVOURITES_POSITION, share names with mutable outer fields
         * that hold the defaults.
         */
        public static final String ANALITYCS_MAP = "ANALITYCS_MAP";


        public static final String EVENT_COUNT_HOMEPAGE = "EVENT_COUNT_HOMEPAGE";
        public static final String EVENT_COUNT_LIVE_MESSAGES = "EVENT_COUNT_LIVE_MESSAGES";

        public static final String STORE_APP_URL = "STORE_APP_URL";
        public static final String MIN_APP_VERSION = "MIN_APP_VERSION";
        public static final String MAX_SKILL_VALUE = "MAX_SKILL_VALUE";
        public static final String BRANDS_CONSULTANTS_ORDER = "BRANDS_CONSULTANTS_ORDER";

        public static final String BRANDS_SELECTION_ORDER = "BRANDS_SELECTION_ORDER";



        /**
         * Shares its name with the outer int BOOKING_TIME_SECONDS; from inside RemoteConfig the
         * simple name resolves to this String.
         */
        public static final String BOOKING_TIME_SECONDS = "BOOKING_TIME_SECONDS";
        public static final String FIREBASE_BASE_URL = "FIREBASE_BASE_URL";
        public static final String FIREBASE_API_URL = "FIREBASE_API_URL";
        public static final String FIREBASE_REGION = "FIREBASE_REGION";
        public static final String ENABLE_IN_APPMESSAGING = "ENABLE_IN_APPMESSAGING";
    public static final String ENABLE_SKIP_USER_QUESTIONS = "ENABLE_SKIP_USER_QUESTIONS";
    public static final String STEP_TO_SKIP_USER_QUESTIONS = "STEP_TO_SKIP_USER_QUESTIONS";
    public static final String ENABLE_DEBUG = "ENABLE_DEBUG";
    public static final String ENABLE_PUSH_VIDEO_URL = "ENABLE_PUSH_VIDEO_URL";
    public static final String SHOW_PUSH_ALERT = "SHOW_PUSH_ALERT";

        public static final String SHOW_TUTORIAL = "SHOW_TUTORIAL";
        public static final String SHOW_TOOLTIPS = "SHOW_TOOLTIPS";
        public static final String CHATS_DEEP_LINK_BASE_URL = "CHATS_DEEP_LINK_BASE_URL";
        public static final String CATEGORY_FAVOURITES_POSITION = "CATEGORY_FAVOURITES_POSITION";

        public static final String ENABLE_STORIES_BRANDS = "ENABLE_STORIES_BRANDS";

        //faq
        public static final String FAQ_PAGE = "FAQ_PAGE";
        public static final String URL_PROMO_CODE = "URL_PROMO_CODE";
        public static final String PROMO_CODE_HOST = "PROMO_CODE_HOST";
        public static final String PROMO_CODE_PATH = "PROMO_CODE_PATH";
        public static final String PROMO_CODE_PARAM = "PROMO_CODE_PARAM";
        public static final String ENABLE_PROMO_CODE = "ENABLE_PROMO_CODE";

        //Promo Code
        public static final String PROMO_CODE = "PROMO_CODE";
    }

    /*
    *
    *                 Dashboard variables
    *
    *
    * */

    public static HashMap<Section, Integer> SectionIcons = new HashMap<>();
    /**
     * Same keys as SectionIcons, holding the *_active drawable for each section, so a caller can
     * swap between the two icons by key alone.
     */
    public static HashMap<Section, Integer> ActiveSectionIcons = new HashMap<>();

    static {

        // Runs once when Constants is first initialised; both maps are plain public HashMaps, so
        // entries added or removed elsewhere change them for every caller.
        SectionIcons.put(Section.Home, R.drawable.tab_home);
        SectionIcons.put(Section.Purchase, R.drawable.tab_purchase);
        SectionIcons.put(Section.Consultant, R.drawable.tab_consultant);
        SectionIcons.put(Section.Store, R.drawable.tab_store);
        SectionIcons.put(Section.Profile, R.drawable.tab_profile);

        ActiveSectionIcons.put(Section.Home, R.drawable.tab_home_active);
        ActiveSectionIcons.put(Section.Purchase, R.drawable.tab_purchase_active);
        ActiveSectionIcons.put(Section.Consultant, R.drawable.tab_consultant_active);
        ActiveSectionIcons.put(Section.Store, R.drawable.tab_store_active);
        ActiveSectionIcons.put(Section.Profile, R.drawable.tab_profile_active);

    }


    /**
     * Seven entries at indices 0 to 6, with "UNKNOWN" at index 0; an index outside that range
     * throws ArrayIndexOutOfBoundsException.
     */
    public static String[] ADVICE_QUALITIES = {"UNKNOWN", "EXCELLENT", "GOOD", "POOR", "BAD", "VBAD", "DOWN"};
    /**
     * Both evaluate to 5000; the multiplication is done in int and then widened to long.
     */
    public static long KEEP_ALIVE_DELAY = 5 * 1000;
    public static long KEEP_ALIVE_INTERVAL = 5 * 1000;
    public static String ADVICE_QUALITY = "advice_quality";
    public static String TECHNICAL_PREPARATION = "technical_preparation";

    /**
     * Both start as OrderBrandType.Order; RemoteConfig names the matching keys
     * BRANDS_SELECTION_ORDER and BRANDS_CONSULTANTS_ORDER, the latter with an extra S.
     */
    public static OrderBrandType BRANDS_SELECTION_ORDER = OrderBrandType.Order;
    public static OrderBrandType BRANDS_CONSULTANT_ORDER = OrderBrandType.Order;
    public static boolean ENABLE_DEBUG = false;
    public static boolean SHOW_TOOLTIPS = false;
    public static boolean SHOW_TUTORIAL = false;
    public static boolean ENABLE_IN_APPMESSAGING = false;
    public static boolean ENABLE_SKIP_USER_QUESTIONS = false;
    public static int STEP_TO_SKIP_USER_QUESTIONS = -1;
    public static int CATEGORY_FAVOURITES_POSITION = 5;
    /**
     * Starts as null, not an empty map, so any reader must check for null before calling get on
     * it.
     */
    public static  Map<String, String> ANALITYCS_MAP = null;

    /**
     * Maps each rating filter key to itself, so containsKey and get both test whether a string is
     * a known filter; a known key returns the same string, an unknown one returns null.
     */
    public static HashMap<String, String> RATING_FILTERS = new HashMap<>();

    static {
        // This block appears after ADVICE_QUALITY and TECHNICAL_PREPARATION are declared, so their
        // values are already set when it runs; Java runs static initialisers in textual order.
        RATING_FILTERS.put(ADVICE_QUALITY, ADVICE_QUALITY);
        RATING_FILTERS.put(TECHNICAL_PREPARATION, TECHNICAL_PREPARATION);
    }

    /**
     * Declared above the three skill constants it is filled from; that still works because those
     * constants are static final strings initialised as compile-time constants.
     */
    public static HashMap<String, String> SKILLS_FILTERS = new HashMap<>();

    public static final String SKIN_CARE = "skincare";
    public static final String MAKE_UP_ARTIST = "make up artist";
    public static final String FRAGRANCE = "fragrance";

    static {
        SKILLS_FILTERS.put(FRAGRANCE, FRAGRANCE);
        SKILLS_FILTERS.put(SKIN_CARE, SKIN_CARE);
        SKILLS_FILTERS.put(MAKE_UP_ARTIST, MAKE_UP_ARTIST);
    }

    public static String WEBSOCKET_URL = "https://websocket.adviceapp.example/ws";
    public static String FORGOT_PASSWORD_URL = "https://api.adviceapp.example/static/users/forgotpassword";
    public static String TYPE_CALL = "call";
    public static String TYPE_VIDEO_CALL = "videocall";

    /**
     * A relative Graph API path whose fields parameter asks for id, name, gender, email,
     * first_name and last_name.
     */
    public static final String facebookMeRequestUri = "/me?fields=id,name,gender,email,first_name,last_name";
    public static boolean ENABLE_KEEP_ALIVE = false;
    public static String DEFAULT_COUNTRY_CODE ="US";

    public static double DEFAULT_MAX_SKILL_VALUE = 5.0;

    public static String USER_NOT_ACTIVATED = "USER_NOT_ACTIVATED";

    public static String S3_BUCKET_URL = "https://static.adviceapp.example/";
    public static String  S3_THUMBNAILS_PATH = "400x400/";

    /**
     * The index constants below match this array: THEME_NAMES[MAGENTA_THEME] is "magenta" and
     * THEME_NAMES[BLUE_THEME] is "blue"; reordering the array without updating them swaps the
     * names.
     */
    public static String[] THEME_NAMES ={"magenta","blue"};
    public static String THEME_COLOR_AZZURRO = "azzurro";
    public static int MAGENTA_THEME = 0;
    public static int BLUE_THEME = 1;
    public static String SPEED_CONNECTION_FILE_URL = "https://static.adviceapp.example/speedTestFile";
    public static int SPEED_CONNECTION_TIME_OUT_MILLIS = 10_000;
    /**
     * The video threshold, 0.25, is two and a half times the audio one, 0.1, so a measured speed
     * of 0.2 clears the audio threshold but not the video one.
     */
    public static double TRESHOLD_NETWORK_SPEED_VIDEOCALL = 0.25;
    public static double TRESHOLD_NETWORK_SPEED_AUDIOCALL = 0.1;
    public static int BOOKING_TIME_SECONDS = 5 * 60;

    public static String MBW_VERSION = "2.0";
    public static String FIREBASE_REGION = "";
    public static String FIREBASE_BASE_URL = "https://functions.adviceapp.example/";
    /**
     * Each derived URL joins FIREBASE_BASE_URL and a path by plain concatenation, so the base has
     * to end with a slash, as it does. The joins run once, at class initialisation: assigning
     * FIREBASE_BASE_URL later leaves these four URLs on the old base unless they are reassigned
     * too.
     */
    public static String FIREBASE_API_URL = FIREBASE_BASE_URL+"apis-webApiv3/api/v1/";
    public static String FIREBASE_PAY_API_URL = FIREBASE_BASE_URL+"apis-webPay/api/v1/";
    public static String FIREBASE_USERS_API_URL = FIREBASE_BASE_URL+"apis-webUser/api/v1/";
    public static String FIREBASE_WEBHOOK_API_URL = FIREBASE_BASE_URL+"apis-webHook/webhook/v1/";
    public static String FAQ_URL ="";
    public static int EVENT_COUNT_HOMEPAGE = 5;
    public static int EVENT_COUNT_LIVE_MESSAGES = 30;
    public static boolean NOTIFICATION_ACTIVE_CHECKED = false;
    public static boolean SHOW_PUSH_ALERT = false;
    /**
     * Starts as null, unlike FAQ_URL and FIREBASE_REGION, which start as strings; readers have to
     * handle the null case.
     */
    public static String ENABLE_PUSH_VIDEO_URL = null;


}
