/*
 * Maps each of the app's layout resource ids to its data binding class and builds the matching
 * binding for a root view. A layout id first passes through INTERNAL_LAYOUT_ID_LOOKUP, which turns
 * it into a local number from 1 to 86. getDataBinder then picks one of two helper methods by that
 * number, and the helper checks the view's tag string before it constructs the binding. Two lazily
 * loaded tables work in the other directions: InnerLayoutIdLookup turns a tag string back into a
 * layout id, and InnerBrLookup turns a numeric binding-variable id into its name. Every table is
 * filled once in a static initializer and only read afterwards.
 */
package com.zenvelia;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenvelia.databinding.ActivityCallTypeSelectBindingImpl;
import com.zenvelia.databinding.ActivityCallViewBindingImpl;
import com.zenvelia.databinding.ActivityCallWaitBindingImpl;
import com.zenvelia.databinding.ActivityChatBindingImpl;
import com.zenvelia.databinding.ActivityDeleteProfileBindingImpl;
import com.zenvelia.databinding.ActivityEventDetailBindingImpl;
import com.zenvelia.databinding.ActivityFilterConsultantBindingImpl;
import com.zenvelia.databinding.ActivityFirstActionBindingImpl;
import com.zenvelia.databinding.ActivityFormContainerBindingImpl;
import com.zenvelia.databinding.ActivityLoginBindingImpl;
import com.zenvelia.databinding.ActivityMainBindingImpl;
import com.zenvelia.databinding.ActivityNotificationBindingImpl;
import com.zenvelia.databinding.ActivityNotificationListBindingImpl;
import com.zenvelia.databinding.ActivityOfferListBindingImpl;
import com.zenvelia.databinding.ActivityPasswordEditBindingImpl;
import com.zenvelia.databinding.ActivityProfileEditBindingImpl;
import com.zenvelia.databinding.ActivityPromoCodeBindingImpl;
import com.zenvelia.databinding.ActivityPurchaseAddBindingImpl;
import com.zenvelia.databinding.ActivityPurchaseEditBindingImpl;
import com.zenvelia.databinding.ActivityQrCodeBindingImpl;
import com.zenvelia.databinding.ActivityRatingPopupBindingImpl;
import com.zenvelia.databinding.ActivityRoomVideoCallViewBindingImpl;
import com.zenvelia.databinding.ActivitySelectBrandsBindingImpl;
import com.zenvelia.databinding.ActivitySelectThemeBindingImpl;
import com.zenvelia.databinding.ActivitySignupBindingImpl;
import com.zenvelia.databinding.ActivitySignupSelectionBindingImpl;
import com.zenvelia.databinding.ActivitySplashScreenBindingImpl;
import com.zenvelia.databinding.ActivityTutorialBindingImpl;
import com.zenvelia.databinding.ActivityVideoCallViewBindingImpl;
import com.zenvelia.databinding.ActivityWebviewBindingImpl;
import com.zenvelia.databinding.DialogFragmentBottomSheetBindingImpl;
import com.zenvelia.databinding.DialogFragmentBrandSelectionBindingImpl;
import com.zenvelia.databinding.FragmentAddBrandsBindingImpl;
import com.zenvelia.databinding.FragmentAddPurchaseBindingImpl;
import com.zenvelia.databinding.FragmentBottomSheetHomepageBindingImpl;
import com.zenvelia.databinding.FragmentConsultantDetailBindingImpl;
import com.zenvelia.databinding.FragmentConsultantListBindingImpl;
import com.zenvelia.databinding.FragmentDeleteProfileBindingImpl;
import com.zenvelia.databinding.FragmentDialogSubscriptionEventBindingImpl;
import com.zenvelia.databinding.FragmentEditPurchaseBindingImpl;
import com.zenvelia.databinding.FragmentEventDetailBindingImpl;
import com.zenvelia.databinding.FragmentFirstActionBindingImpl;
import com.zenvelia.databinding.FragmentFirstPurchaseBindingImpl;
import com.zenvelia.databinding.FragmentFormBindingImpl;
import com.zenvelia.databinding.FragmentFormBirthdayBindingImpl;
import com.zenvelia.databinding.FragmentHomepageBindingImpl;
import com.zenvelia.databinding.FragmentLiveVideoCallViewBindingImpl;
import com.zenvelia.databinding.FragmentLoginBindingImpl;
import com.zenvelia.databinding.FragmentNoNotificationBindingImpl;
import com.zenvelia.databinding.FragmentNotificationBindingImpl;
import com.zenvelia.databinding.FragmentNotificationListBindingImpl;
import com.zenvelia.databinding.FragmentPasswordEditBindingImpl;
import com.zenvelia.databinding.FragmentProfileBindingImpl;
import com.zenvelia.databinding.FragmentProfileEditBindingImpl;
import com.zenvelia.databinding.FragmentPurchaseListBindingImpl;
import com.zenvelia.databinding.FragmentQrCodeBindingImpl;
import com.zenvelia.databinding.FragmentRatingPopupBindingImpl;
import com.zenvelia.databinding.FragmentRatingSkillsBindingImpl;
import com.zenvelia.databinding.FragmentRoomVideoCallViewBindingImpl;
import com.zenvelia.databinding.FragmentSignupBindingImpl;
import com.zenvelia.databinding.FragmentSignupSelectionBindingImpl;
import com.zenvelia.databinding.FragmentStoreDetailPopupBindingImpl;
import com.zenvelia.databinding.FragmentStoreMapBindingImpl;
import com.zenvelia.databinding.FragmentTabBarBindingImpl;
import com.zenvelia.databinding.FragmentWebViewBindingImpl;
import com.zenvelia.databinding.ItemConsultantMessageBindingImpl;
import com.zenvelia.databinding.ItemDeleteProfileBindingImpl;
import com.zenvelia.databinding.ItemEventMessageBindingImpl;
import com.zenvelia.databinding.ItemOpengraphMessageBindingImpl;
import com.zenvelia.databinding.ItemSystemMessageBindingImpl;
import com.zenvelia.databinding.ItemUserMessageBindingImpl;
import com.zenvelia.databinding.ItemViewHolderBindingImpl;
import com.zenvelia.databinding.ViewChatToolbarBindingImpl;
import com.zenvelia.databinding.ViewConfirmDialogBindingImpl;
import com.zenvelia.databinding.ViewConsultantListEmptyBindingImpl;
import com.zenvelia.databinding.ViewEditPurchaseToolbarBindingImpl;
import com.zenvelia.databinding.ViewErrorDialogBindingImpl;
import com.zenvelia.databinding.ViewMarketBrandBindingImpl;
import com.zenvelia.databinding.ViewMessageBoxBindingImpl;
import com.zenvelia.databinding.ViewMonthYearPickerBindingImpl;
import com.zenvelia.databinding.ViewNextToolbarBindingImpl;
import com.zenvelia.databinding.ViewNoItemsBindingImpl;
import com.zenvelia.databinding.ViewPurchaseDetailBindingImpl;
import com.zenvelia.databinding.ViewRemoteVideoRecyclerViewHolderBindingImpl;
import com.zenvelia.databinding.ViewSkillRatingViewHolderBindingImpl;
import com.zenvelia.databinding.ViewTitleCenteredToolbarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the androidx DataBinderMapper contract. All lookup tables are static, so instances
 * carry no state of their own, and every instance gives the same answers for the same input.
 * collectDependencies adds the library's own base-adapter mapper to this one.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run without gaps from 1 for this constant to 86 for
   * LAYOUT_VIEWTITLECENTEREDTOOLBAR, in alphabetical order of the layout names. Zero is never used
   * because SparseIntArray.get returns 0 for a missing key, and getDataBinder treats any value not
   * above 0 as an unknown layout. A new layout needs four things: a fresh positive number here, an
   * entry in INTERNAL_LAYOUT_ID_LOOKUP, a case in the helper chosen by (number - 1) / 50, and a
   * tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYCALLTYPESELECT = 1;

  private static final int LAYOUT_ACTIVITYCALLVIEW = 2;

  private static final int LAYOUT_ACTIVITYCALLWAIT = 3;

  private static final int LAYOUT_ACTIVITYCHAT = 4;

  private static final int LAYOUT_ACTIVITYDELETEPROFILE = 5;

  private static final int LAYOUT_ACTIVITYEVENTDETAIL = 6;

  private static final int LAYOUT_ACTIVITYFILTERCONSULTANT = 7;

  private static final int LAYOUT_ACTIVITYFIRSTACTION = 8;

  private static final int LAYOUT_ACTIVITYFORMCONTAINER = 9;

  private static final int LAYOUT_ACTIVITYLOGIN = 10;

  private static final int LAYOUT_ACTIVITYMAIN = 11;

  private static final int LAYOUT_ACTIVITYNOTIFICATION = 12;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONLIST = 13;

  private static final int LAYOUT_ACTIVITYOFFERLIST = 14;

  private static final int LAYOUT_ACTIVITYPASSWORDEDIT = 15;

  private static final int LAYOUT_ACTIVITYPROFILEEDIT = 16;

  private static final int LAYOUT_ACTIVITYPROMOCODE = 17;

  private static final int LAYOUT_ACTIVITYPURCHASEADD = 18;

  private static final int LAYOUT_ACTIVITYPURCHASEEDIT = 19;

  private static final int LAYOUT_ACTIVITYQRCODE = 20;

  private static final int LAYOUT_ACTIVITYRATINGPOPUP = 21;

  private static final int LAYOUT_ACTIVITYROOMVIDEOCALLVIEW = 22;

  private static final int LAYOUT_ACTIVITYSELECTBRANDS = 23;

  private static final int LAYOUT_ACTIVITYSELECTTHEME = 24;

  private static final int LAYOUT_ACTIVITYSIGNUP = 25;

  private static final int LAYOUT_ACTIVITYSIGNUPSELECTION = 26;

  private static final int LAYOUT_ACTIVITYSPLASHSCREEN = 27;

  private static final int LAYOUT_ACTIVITYTUTORIAL = 28;

  private static final int LAYOUT_ACTIVITYVIDEOCALLVIEW = 29;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 30;

  /**
   * Numbers 31 and 32 cover the two dialog-fragment layouts. Both sit in the first block, since
   * (31 - 1) / 50 and (32 - 1) / 50 both give 0, so their cases live in
   * internalGetViewDataBinding0.
   */
  private static final int LAYOUT_DIALOGFRAGMENTBOTTOMSHEET = 31;

  private static final int LAYOUT_DIALOGFRAGMENTBRANDSELECTION = 32;

  /**
   * Fragment layouts occupy 33 through 65 and cross the block boundary. Numbers 33 to 50 are
   * handled by internalGetViewDataBinding0, and 51 to 65 by internalGetViewDataBinding1.
   */
  private static final int LAYOUT_FRAGMENTADDBRANDS = 33;

  private static final int LAYOUT_FRAGMENTADDPURCHASE = 34;

  private static final int LAYOUT_FRAGMENTBOTTOMSHEETHOMEPAGE = 35;

  private static final int LAYOUT_FRAGMENTCONSULTANTDETAIL = 36;

  private static final int LAYOUT_FRAGMENTCONSULTANTLIST = 37;

  private static final int LAYOUT_FRAGMENTDELETEPROFILE = 38;

  private static final int LAYOUT_FRAGMENTDIALOGSUBSCRIPTIONEVENT = 39;

  private static final int LAYOUT_FRAGMENTEDITPURCHASE = 40;

  private static final int LAYOUT_FRAGMENTEVENTDETAIL = 41;

  private static final int LAYOUT_FRAGMENTFIRSTACTION = 42;

  private static final int LAYOUT_FRAGMENTFIRSTPURCHASE = 43;

  private static final int LAYOUT_FRAGMENTFORM = 44;

  private static final int LAYOUT_FRAGMENTFORMBIRTHDAY = 45;

  private static final int LAYOUT_FRAGMENTHOMEPAGE = 46;

  private static final int LAYOUT_FRAGMENTLIVEVIDEOCALLVIEW = 47;

  private static final int LAYOUT_FRAGMENTLOGIN = 48;

  private static final int LAYOUT_FRAGMENTNONOTIFICATION = 49;

  /**
   * 50 is the last number in the first block: (50 - 1) / 50 = 0. That makes
   * LAYOUT_FRAGMENTNOTIFICATION the final case of internalGetViewDataBinding0.
   */
  private static final int LAYOUT_FRAGMENTNOTIFICATION = 50;

  /**
   * 51 opens the second block: (51 - 1) / 50 = 1, which routes LAYOUT_FRAGMENTNOTIFICATIONLIST to
   * internalGetViewDataBinding1. Renumbering to fit a new layout in earlier would push the layout
   * now at 50 into this block. Its case would then have to move to the other helper, or
   * getDataBinder would return null for it.
   */
  private static final int LAYOUT_FRAGMENTNOTIFICATIONLIST = 51;

  private static final int LAYOUT_FRAGMENTPASSWORDEDIT = 52;

  private static final int LAYOUT_FRAGMENTPROFILE = 53;

  private static final int LAYOUT_FRAGMENTPROFILEEDIT = 54;

  private static final int LAYOUT_FRAGMENTPURCHASELIST = 55;

  private static final int LAYOUT_FRAGMENTQRCODE = 56;

  private static final int LAYOUT_FRAGMENTRATINGPOPUP = 57;

  private static final int LAYOUT_FRAGMENTRATINGSKILLS = 58;

  private static final int LAYOUT_FRAGMENTROOMVIDEOCALLVIEW = 59;

  private static final int LAYOUT_FRAGMENTSIGNUP = 60;

  private static final int LAYOUT_FRAGMENTSIGNUPSELECTION = 61;

  private static final int LAYOUT_FRAGMENTSTOREDETAILPOPUP = 62;

  private static final int LAYOUT_FRAGMENTSTOREMAP = 63;

  private static final int LAYOUT_FRAGMENTTABBAR = 64;

  private static final int LAYOUT_FRAGMENTWEBVIEW = 65;

  /**
   * Item layouts take numbers 66 through 72, and all of them fall in the second block.
   */
  private static final int LAYOUT_ITEMCONSULTANTMESSAGE = 66;

  private static final int LAYOUT_ITEMDELETEPROFILE = 67;

  private static final int LAYOUT_ITEMEVENTMESSAGE = 68;

  private static final int LAYOUT_ITEMOPENGRAPHMESSAGE = 69;

  private static final int LAYOUT_ITEMSYSTEMMESSAGE = 70;

  private static final int LAYOUT_ITEMUSERMESSAGE = 71;

  private static final int LAYOUT_ITEMVIEWHOLDER = 72;

  /**
   * View layouts take numbers 73 through 86, also all in the second block.
   */
  private static final int LAYOUT_VIEWCHATTOOLBAR = 73;

  private static final int LAYOUT_VIEWCONFIRMDIALOG = 74;

  private static final int LAYOUT_VIEWCONSULTANTLISTEMPTY = 75;

  private static final int LAYOUT_VIEWEDITPURCHASETOOLBAR = 76;

  private static final int LAYOUT_VIEWERRORDIALOG = 77;

  private static final int LAYOUT_VIEWMARKETBRAND = 78;

  private static final int LAYOUT_VIEWMESSAGEBOX = 79;

  private static final int LAYOUT_VIEWMONTHYEARPICKER = 80;

  private static final int LAYOUT_VIEWNEXTTOOLBAR = 81;

  private static final int LAYOUT_VIEWNOITEMS = 82;

  private static final int LAYOUT_VIEWPURCHASEDETAIL = 83;

  private static final int LAYOUT_VIEWREMOTEVIDEORECYCLERVIEWHOLDER = 84;

  private static final int LAYOUT_VIEWSKILLRATINGVIEWHOLDER = 85;

  /**
   * 86 is both the highest number and the count of layouts, and it matches the initial capacities
   * of INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys. Since (86 - 1) / 50 = 1, two
   * helpers cover every layout. A number above 100 would give index 2, which getDataBinder's
   * switch has no case for, so that layout would get null.
   */
  private static final int LAYOUT_VIEWTITLECENTEREDTOOLBAR = 86;

  /**
   * Keys are R.layout resource ids and values are local numbers. SparseIntArray keeps its keys
   * sorted and finds them by binary search, so the order of the put calls below does not affect
   * lookups. A capacity of 86 holds every entry without growing, and an id that was never put
   * reads back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(86);

  static {
    // Runs once, when the class is initialised, so the table is full before any instance exists to
    // call getDataBinder. Each R.layout id should appear once: putting the same key twice keeps
    // only the later local number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_call_type_select, LAYOUT_ACTIVITYCALLTYPESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_call_view, LAYOUT_ACTIVITYCALLVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_call_wait, LAYOUT_ACTIVITYCALLWAIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat, LAYOUT_ACTIVITYCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_delete_profile, LAYOUT_ACTIVITYDELETEPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_event_detail, LAYOUT_ACTIVITYEVENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_filter_consultant, LAYOUT_ACTIVITYFILTERCONSULTANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_first_action, LAYOUT_ACTIVITYFIRSTACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_form_container, LAYOUT_ACTIVITYFORMCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notification, LAYOUT_ACTIVITYNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notification_list, LAYOUT_ACTIVITYNOTIFICATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_offer_list, LAYOUT_ACTIVITYOFFERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_password_edit, LAYOUT_ACTIVITYPASSWORDEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile_edit, LAYOUT_ACTIVITYPROFILEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_promo_code, LAYOUT_ACTIVITYPROMOCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_purchase_add, LAYOUT_ACTIVITYPURCHASEADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_purchase_edit, LAYOUT_ACTIVITYPURCHASEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qr_code, LAYOUT_ACTIVITYQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rating_popup, LAYOUT_ACTIVITYRATINGPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_room_video_call_view, LAYOUT_ACTIVITYROOMVIDEOCALLVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_brands, LAYOUT_ACTIVITYSELECTBRANDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_theme, LAYOUT_ACTIVITYSELECTTHEME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_signup, LAYOUT_ACTIVITYSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_signup_selection, LAYOUT_ACTIVITYSIGNUPSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash_screen, LAYOUT_ACTIVITYSPLASHSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tutorial, LAYOUT_ACTIVITYTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_call_view, LAYOUT_ACTIVITYVIDEOCALLVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    // The layout name in each R.layout field matches the name inside the tag string checked later
    // for the same local number. For example, R.layout.dialog_fragment_bottom_sheet here pairs
    // with "layout/dialog_fragment_bottom_sheet_0" in its case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_bottom_sheet, LAYOUT_DIALOGFRAGMENTBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_brand_selection, LAYOUT_DIALOGFRAGMENTBRANDSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_brands, LAYOUT_FRAGMENTADDBRANDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_purchase, LAYOUT_FRAGMENTADDPURCHASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bottom_sheet_homepage, LAYOUT_FRAGMENTBOTTOMSHEETHOMEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_consultant_detail, LAYOUT_FRAGMENTCONSULTANTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_consultant_list, LAYOUT_FRAGMENTCONSULTANTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_delete_profile, LAYOUT_FRAGMENTDELETEPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_subscription_event, LAYOUT_FRAGMENTDIALOGSUBSCRIPTIONEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_purchase, LAYOUT_FRAGMENTEDITPURCHASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_event_detail, LAYOUT_FRAGMENTEVENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_first_action, LAYOUT_FRAGMENTFIRSTACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_first_purchase, LAYOUT_FRAGMENTFIRSTPURCHASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_form, LAYOUT_FRAGMENTFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_form_birthday, LAYOUT_FRAGMENTFORMBIRTHDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_homepage, LAYOUT_FRAGMENTHOMEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live_video_call_view, LAYOUT_FRAGMENTLIVEVIDEOCALLVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_no_notification, LAYOUT_FRAGMENTNONOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notification, LAYOUT_FRAGMENTNOTIFICATION);
    // From here on, entries map to numbers 51 and above, which internalGetViewDataBinding1 serves.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notification_list, LAYOUT_FRAGMENTNOTIFICATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_password_edit, LAYOUT_FRAGMENTPASSWORDEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_edit, LAYOUT_FRAGMENTPROFILEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_purchase_list, LAYOUT_FRAGMENTPURCHASELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_qr_code, LAYOUT_FRAGMENTQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rating_popup, LAYOUT_FRAGMENTRATINGPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rating_skills, LAYOUT_FRAGMENTRATINGSKILLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_room_video_call_view, LAYOUT_FRAGMENTROOMVIDEOCALLVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_signup, LAYOUT_FRAGMENTSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_signup_selection, LAYOUT_FRAGMENTSIGNUPSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_store_detail_popup, LAYOUT_FRAGMENTSTOREDETAILPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_store_map, LAYOUT_FRAGMENTSTOREMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_bar, LAYOUT_FRAGMENTTABBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web_view, LAYOUT_FRAGMENTWEBVIEW);
    // Item entries map to 66 through 72, in the same alphabetical order as their constants.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_consultant_message, LAYOUT_ITEMCONSULTANTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_delete_profile, LAYOUT_ITEMDELETEPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_event_message, LAYOUT_ITEMEVENTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_opengraph_message, LAYOUT_ITEMOPENGRAPHMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_system_message, LAYOUT_ITEMSYSTEMMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_message, LAYOUT_ITEMUSERMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_holder, LAYOUT_ITEMVIEWHOLDER);
    // View entries map to 73 through 86.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_chat_toolbar, LAYOUT_VIEWCHATTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_confirm_dialog, LAYOUT_VIEWCONFIRMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_consultant_list_empty, LAYOUT_VIEWCONSULTANTLISTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_edit_purchase_toolbar, LAYOUT_VIEWEDITPURCHASETOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_error_dialog, LAYOUT_VIEWERRORDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_market_brand, LAYOUT_VIEWMARKETBRAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_message_box, LAYOUT_VIEWMESSAGEBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_month_year_picker, LAYOUT_VIEWMONTHYEARPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_next_toolbar, LAYOUT_VIEWNEXTTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_no_items, LAYOUT_VIEWNOITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_purchase_detail, LAYOUT_VIEWPURCHASEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_remote_video_recycler_view_holder, LAYOUT_VIEWREMOTEVIDEORECYCLERVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_skill_rating_view_holder, LAYOUT_VIEWSKILLRATINGVIEWHOLDER);
    // Last entry. After this block the table holds 86 pairs, one for each LAYOUT_ constant.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_title_centered_toolbar, LAYOUT_VIEWTITLECENTEREDTOOLBAR);
  }

  /**
   * Builds a binding for a single root view. It returns null when layoutId is not one of these
   * layouts and throws when the view has no tag or the wrong tag. Otherwise it constructs and
   * returns a new binding object on every call; nothing is cached.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Turns the platform resource id into the dense local number. For example,
    // R.layout.activity_main becomes 11.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of 0 means the id is absent. The method then skips straight to returning null
    // without touching the view or reading its tag.
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts and is passed on unchanged, so the helper can
      // compare it with the one string it expects.
      final Object tag = view.getTag();
      // A null tag is rejected here for every layout, before dispatch. The helpers therefore never
      // receive null, and their comparisons only have to tell a right tag from a wrong one.
      if(tag == null) {
        // An unchecked RuntimeException, so callers are not forced to catch it; no binding is
        // created when it is thrown.
        throw new RuntimeException("view must have a tag");
      }
      // Bindings are split across helper methods in blocks of 50 layouts.
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked example: activity_main has local number 11, and (11 - 1) / 50 = 0, so case 0 runs.
      // fragment_notification_list has 51, and (51 - 1) / 50 = 1, so case 1 runs. The highest
      // number, 86, also gives 1.
      switch(methodIndex) {
        // Local numbers 1 through 50.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Local numbers 51 through 86.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for unknown layout ids, and for any method index that has no case in the switch
    // above.
    return null;
  }

  /**
   * Variant for a layout given as several root views. Only the first view's tag is examined for
   * the whole set.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view method; 0 again means the id is not in the table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Tags on the second and later views are not read or checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // A missing tag on the first view throws for every known layout, just as in the
        // single-view method.
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases. For every layout in this table, this method therefore returns
      // null once the tag check has passed.
      switch(localizedLayoutId) {
      }
    }
    // Returned for unknown ids and, because the switch above is empty, for known ids too.
    return null;
  }

  /**
   * Works in the opposite direction to getDataBinder's lookup: it turns a tag string into an
   * R.layout id, with 0 standing for no match.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once instead of reaching the map lookup.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup here triggers its static initialiser, so the
    // 86-entry map is built only when a tag lookup is first needed. For example,
    // "layout/fragment_login_0" yields R.layout.fragment_login.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A found Integer is unboxed. A miss returns 0, and that includes a tag whose text differs in
    // any way, such as one without the "_0" suffix.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric binding-variable id into its name using the nine-entry InnerBrLookup table.
   * Unlike getLayoutId, this method has no fallback value.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, so any id outside 0 to 8 gives null.
    // For example, 1 gives "messageButton" and 9 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists further mappers to consult alongside this one. Here that is a single mapper from the
   * androidx data binding base-adapters package.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the one element added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new instance is created on each call, so separate calls return lists holding separate
    // mapper objects.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Handles local numbers 1 through 50. Each case accepts exactly one tag string, formed as
   * "layout/" plus the layout name plus "_0". It passes component and view unchanged to that
   * layout's binding constructor.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Cases are matched by local number, not by resource id. A number from the other block matches
    // no case here and falls through to the null return.
    switch(localizedLayoutId) {
      // Local number 1 shows the pattern every case repeats: one accepted tag, one constructor,
      // one error message.
      case  LAYOUT_ACTIVITYCALLTYPESELECT: {
        // The string literal is on the left of equals. A tag that is not a String, or a String
        // with different text, therefore gives false and leads to the throw below rather than a
        // ClassCastException.
        if ("layout/activity_call_type_select_0".equals(tag)) {
          return new ActivityCallTypeSelectBindingImpl(component, view);
        }
        // A tag that does not match its layout fails loudly. The message names the expected layout
        // and includes the tag actually received, which shows a mismatch between the view and the
        // layoutId passed to getDataBinder.
        throw new IllegalArgumentException("The tag for activity_call_type_select is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCALLVIEW: {
        if ("layout/activity_call_view_0".equals(tag)) {
          return new ActivityCallViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_call_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCALLWAIT: {
        if ("layout/activity_call_wait_0".equals(tag)) {
          return new ActivityCallWaitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_call_wait is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHAT: {
        if ("layout/activity_chat_0".equals(tag)) {
          return new ActivityChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDELETEPROFILE: {
        if ("layout/activity_delete_profile_0".equals(tag)) {
          return new ActivityDeleteProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_delete_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEVENTDETAIL: {
        if ("layout/activity_event_detail_0".equals(tag)) {
          return new ActivityEventDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_event_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFILTERCONSULTANT: {
        if ("layout/activity_filter_consultant_0".equals(tag)) {
          return new ActivityFilterConsultantBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_filter_consultant is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFIRSTACTION: {
        if ("layout/activity_first_action_0".equals(tag)) {
          return new ActivityFirstActionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_first_action is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFORMCONTAINER: {
        if ("layout/activity_form_container_0".equals(tag)) {
          return new ActivityFormContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_form_container is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      // Local number 11. getDataBinder routes it here because (11 - 1) / 50 = 0.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOTIFICATION: {
        if ("layout/activity_notification_0".equals(tag)) {
          return new ActivityNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOTIFICATIONLIST: {
        if ("layout/activity_notification_list_0".equals(tag)) {
          return new ActivityNotificationListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_notification_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOFFERLIST: {
        if ("layout/activity_offer_list_0".equals(tag)) {
          return new ActivityOfferListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_offer_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPASSWORDEDIT: {
        if ("layout/activity_password_edit_0".equals(tag)) {
          return new ActivityPasswordEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_password_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROFILEEDIT: {
        if ("layout/activity_profile_edit_0".equals(tag)) {
          return new ActivityProfileEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_profile_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROMOCODE: {
        if ("layout/activity_promo_code_0".equals(tag)) {
          return new ActivityPromoCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_promo_code is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPURCHASEADD: {
        if ("layout/activity_purchase_add_0".equals(tag)) {
          return new ActivityPurchaseAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_purchase_add is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPURCHASEEDIT: {
        if ("layout/activity_purchase_edit_0".equals(tag)) {
          return new ActivityPurchaseEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_purchase_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQRCODE: {
        if ("layout/activity_qr_code_0".equals(tag)) {
          return new ActivityQrCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_qr_code is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRATINGPOPUP: {
        if ("layout/activity_rating_popup_0".equals(tag)) {
          return new ActivityRatingPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_rating_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYROOMVIDEOCALLVIEW: {
        if ("layout/activity_room_video_call_view_0".equals(tag)) {
          return new ActivityRoomVideoCallViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_room_video_call_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTBRANDS: {
        if ("layout/activity_select_brands_0".equals(tag)) {
          return new ActivitySelectBrandsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_brands is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTTHEME: {
        if ("layout/activity_select_theme_0".equals(tag)) {
          return new ActivitySelectThemeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_theme is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSIGNUP: {
        if ("layout/activity_signup_0".equals(tag)) {
          return new ActivitySignupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_signup is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSIGNUPSELECTION: {
        if ("layout/activity_signup_selection_0".equals(tag)) {
          return new ActivitySignupSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_signup_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASHSCREEN: {
        if ("layout/activity_splash_screen_0".equals(tag)) {
          return new ActivitySplashScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTUTORIAL: {
        if ("layout/activity_tutorial_0".equals(tag)) {
          return new ActivityTutorialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_tutorial is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEOCALLVIEW: {
        if ("layout/activity_video_call_view_0".equals(tag)) {
          return new ActivityVideoCallViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_call_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEBVIEW: {
        if ("layout/activity_webview_0".equals(tag)) {
          return new ActivityWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
      }
      // Dialog-fragment layouts, numbers 31 and 32, follow the same pattern: one accepted tag,
      // otherwise an IllegalArgumentException.
      case  LAYOUT_DIALOGFRAGMENTBOTTOMSHEET: {
        if ("layout/dialog_fragment_bottom_sheet_0".equals(tag)) {
          return new DialogFragmentBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTBRANDSELECTION: {
        if ("layout/dialog_fragment_brand_selection_0".equals(tag)) {
          return new DialogFragmentBrandSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_brand_selection is invalid. Received: " + tag);
      }
      // Fragment layouts start here at number 33. Only those numbered up to 50 belong to this
      // helper.
      case  LAYOUT_FRAGMENTADDBRANDS: {
        if ("layout/fragment_add_brands_0".equals(tag)) {
          return new FragmentAddBrandsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_brands is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDPURCHASE: {
        if ("layout/fragment_add_purchase_0".equals(tag)) {
          return new FragmentAddPurchaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_purchase is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBOTTOMSHEETHOMEPAGE: {
        if ("layout/fragment_bottom_sheet_homepage_0".equals(tag)) {
          return new FragmentBottomSheetHomepageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bottom_sheet_homepage is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONSULTANTDETAIL: {
        if ("layout/fragment_consultant_detail_0".equals(tag)) {
          return new FragmentConsultantDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_consultant_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONSULTANTLIST: {
        if ("layout/fragment_consultant_list_0".equals(tag)) {
          return new FragmentConsultantListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_consultant_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDELETEPROFILE: {
        if ("layout/fragment_delete_profile_0".equals(tag)) {
          return new FragmentDeleteProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_delete_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIALOGSUBSCRIPTIONEVENT: {
        if ("layout/fragment_dialog_subscription_event_0".equals(tag)) {
          return new FragmentDialogSubscriptionEventBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_subscription_event is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEDITPURCHASE: {
        if ("layout/fragment_edit_purchase_0".equals(tag)) {
          return new FragmentEditPurchaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_purchase is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEVENTDETAIL: {
        if ("layout/fragment_event_detail_0".equals(tag)) {
          return new FragmentEventDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_event_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFIRSTACTION: {
        if ("layout/fragment_first_action_0".equals(tag)) {
          return new FragmentFirstActionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_first_action is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFIRSTPURCHASE: {
        if ("layout/fragment_first_purchase_0".equals(tag)) {
          return new FragmentFirstPurchaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_first_purchase is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFORM: {
        if ("layout/fragment_form_0".equals(tag)) {
          return new FragmentFormBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_form is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFORMBIRTHDAY: {
        if ("layout/fragment_form_birthday_0".equals(tag)) {
          return new FragmentFormBirthdayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_form_birthday is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMEPAGE: {
        if ("layout/fragment_homepage_0".equals(tag)) {
          return new FragmentHomepageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_homepage is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIVEVIDEOCALLVIEW: {
        if ("layout/fragment_live_video_call_view_0".equals(tag)) {
          return new FragmentLiveVideoCallViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_video_call_view is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGIN: {
        if ("layout/fragment_login_0".equals(tag)) {
          return new FragmentLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNONOTIFICATION: {
        if ("layout/fragment_no_notification_0".equals(tag)) {
          return new FragmentNoNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_no_notification is invalid. Received: " + tag);
      }
      // Local number 50, the highest number that can reach this helper.
      case  LAYOUT_FRAGMENTNOTIFICATION: {
        if ("layout/fragment_notification_0".equals(tag)) {
          return new FragmentNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notification is invalid. Received: " + tag);
      }
    }
    // Every number from 1 to 50 has a case above. Within that range, each call therefore returns a
    // binding or throws, and this line is reached only for numbers outside it.
    return null;
  }

  /**
   * Handles local numbers 51 through 86 the same way as internalGetViewDataBinding0. An exact tag
   * match constructs the binding; any other non-null tag throws.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // A number below 51 matches none of these cases and ends at the null return.
    switch(localizedLayoutId) {
      // First case of this helper, number 51, which is (51 - 1) / 50 = 1 in getDataBinder's
      // dispatch.
      case  LAYOUT_FRAGMENTNOTIFICATIONLIST: {
        if ("layout/fragment_notification_list_0".equals(tag)) {
          return new FragmentNotificationListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notification_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPASSWORDEDIT: {
        if ("layout/fragment_password_edit_0".equals(tag)) {
          return new FragmentPasswordEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_password_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILE: {
        if ("layout/fragment_profile_0".equals(tag)) {
          return new FragmentProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILEEDIT: {
        if ("layout/fragment_profile_edit_0".equals(tag)) {
          return new FragmentProfileEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPURCHASELIST: {
        if ("layout/fragment_purchase_list_0".equals(tag)) {
          return new FragmentPurchaseListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_purchase_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTQRCODE: {
        if ("layout/fragment_qr_code_0".equals(tag)) {
          return new FragmentQrCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_qr_code is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRATINGPOPUP: {
        if ("layout/fragment_rating_popup_0".equals(tag)) {
          return new FragmentRatingPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rating_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRATINGSKILLS: {
        if ("layout/fragment_rating_skills_0".equals(tag)) {
          return new FragmentRatingSkillsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rating_skills is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTROOMVIDEOCALLVIEW: {
        if ("layout/fragment_room_video_call_view_0".equals(tag)) {
          return new FragmentRoomVideoCallViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_room_video_call_view is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSIGNUP: {
        if ("layout/fragment_signup_0".equals(tag)) {
          return new FragmentSignupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_signup is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSIGNUPSELECTION: {
        if ("layout/fragment_signup_selection_0".equals(tag)) {
          return new FragmentSignupSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_signup_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTOREDETAILPOPUP: {
        if ("layout/fragment_store_detail_popup_0".equals(tag)) {
          return new FragmentStoreDetailPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_store_detail_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTOREMAP: {
        if ("layout/fragment_store_map_0".equals(tag)) {
          return new FragmentStoreMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_store_map is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTABBAR: {
        if ("layout/fragment_tab_bar_0".equals(tag)) {
          return new FragmentTabBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tab_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWEBVIEW: {
        if ("layout/fragment_web_view_0".equals(tag)) {
          return new FragmentWebViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_web_view is invalid. Received: " + tag);
      }
      // Item layouts, numbers 66 to 72, are bound like the rest. The check still requires the
      // exact "layout/..._0" tag form.
      case  LAYOUT_ITEMCONSULTANTMESSAGE: {
        if ("layout/item_consultant_message_0".equals(tag)) {
          return new ItemConsultantMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_consultant_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDELETEPROFILE: {
        if ("layout/item_delete_profile_0".equals(tag)) {
          return new ItemDeleteProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_delete_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEVENTMESSAGE: {
        if ("layout/item_event_message_0".equals(tag)) {
          return new ItemEventMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_event_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOPENGRAPHMESSAGE: {
        if ("layout/item_opengraph_message_0".equals(tag)) {
          return new ItemOpengraphMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_opengraph_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSYSTEMMESSAGE: {
        if ("layout/item_system_message_0".equals(tag)) {
          return new ItemSystemMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_system_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUSERMESSAGE: {
        if ("layout/item_user_message_0".equals(tag)) {
          return new ItemUserMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIEWHOLDER: {
        if ("layout/item_view_holder_0".equals(tag)) {
          return new ItemViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_view_holder is invalid. Received: " + tag);
      }
      // View layouts, numbers 73 to 86, follow the same rule.
      case  LAYOUT_VIEWCHATTOOLBAR: {
        if ("layout/view_chat_toolbar_0".equals(tag)) {
          return new ViewChatToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_chat_toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCONFIRMDIALOG: {
        if ("layout/view_confirm_dialog_0".equals(tag)) {
          return new ViewConfirmDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_confirm_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCONSULTANTLISTEMPTY: {
        if ("layout/view_consultant_list_empty_0".equals(tag)) {
          return new ViewConsultantListEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_consultant_list_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWEDITPURCHASETOOLBAR: {
        if ("layout/view_edit_purchase_toolbar_0".equals(tag)) {
          return new ViewEditPurchaseToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_edit_purchase_toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWERRORDIALOG: {
        if ("layout/view_error_dialog_0".equals(tag)) {
          return new ViewErrorDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_error_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMARKETBRAND: {
        if ("layout/view_market_brand_0".equals(tag)) {
          return new ViewMarketBrandBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_market_brand is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMESSAGEBOX: {
        if ("layout/view_message_box_0".equals(tag)) {
          return new ViewMessageBoxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_message_box is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMONTHYEARPICKER: {
        if ("layout/view_month_year_picker_0".equals(tag)) {
          return new ViewMonthYearPickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_month_year_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWNEXTTOOLBAR: {
        if ("layout/view_next_toolbar_0".equals(tag)) {
          return new ViewNextToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_next_toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWNOITEMS: {
        if ("layout/view_no_items_0".equals(tag)) {
          return new ViewNoItemsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_no_items is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPURCHASEDETAIL: {
        if ("layout/view_purchase_detail_0".equals(tag)) {
          return new ViewPurchaseDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_purchase_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWREMOTEVIDEORECYCLERVIEWHOLDER: {
        if ("layout/view_remote_video_recycler_view_holder_0".equals(tag)) {
          return new ViewRemoteVideoRecyclerViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_remote_video_recycler_view_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSKILLRATINGVIEWHOLDER: {
        if ("layout/view_skill_rating_view_holder_0".equals(tag)) {
          return new ViewSkillRatingViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_skill_rating_view_holder is invalid. Received: " + tag);
      }
      // Number 86, the last local number. Since (86 - 1) / 50 = 1, its case belongs in this
      // helper.
      case  LAYOUT_VIEWTITLECENTEREDTOOLBAR: {
        if ("layout/view_title_centered_toolbar_0".equals(tag)) {
          return new ViewTitleCenteredToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_title_centered_toolbar is invalid. Received: " + tag);
      }
    }
    // Every number from 51 to 86 has a case above, so this return is reached only for numbers
    // outside that range.
    return null;
  }

  /**
   * Holds the id-to-name table read by convertBrIdToString. As a static nested class, it is
   * initialised on first access rather than when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 9 equals the number of entries put below, which are ids 0 through 8.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      // Id 0 is paired with "_all", the data binding library's name for the entry that stands for
      // all properties at once rather than one named variable.
      sKeys.put(0, "_all");
      // Ids 1 to 8 follow the alphabetical order of the names. The table only reports names by
      // number and checks nothing, so each pairing must stay in step with the ids used elsewhere.
      sKeys.put(1, "messageButton");
      sKeys.put(2, "messageContent");
      sKeys.put(3, "messageCreatedAt");
      sKeys.put(4, "messageGravity");
      sKeys.put(5, "messageTitle");
      sKeys.put(6, "showFreeValue");
      sKeys.put(7, "showGenderDescription");
      sKeys.put(8, "showReasonDescription");
    }
  }

  /**
   * Holds the tag-to-layout map read by getLayoutId. Loading waits until the first getLayoutId
   * call with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested capacity of 86 up to a 128-slot table. At the default 0.75 load
     * factor its resize threshold is 96, so the 86 entries below fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(86);

    static {
      // Keys are the same tag strings the two helper methods accept, so getLayoutId and
      // getDataBinder agree on what a valid tag is. Values are platform R.layout ids, not local
      // numbers.
      sKeys.put("layout/activity_call_type_select_0", R.layout.activity_call_type_select);
      sKeys.put("layout/activity_call_view_0", R.layout.activity_call_view);
      sKeys.put("layout/activity_call_wait_0", R.layout.activity_call_wait);
      sKeys.put("layout/activity_chat_0", R.layout.activity_chat);
      sKeys.put("layout/activity_delete_profile_0", R.layout.activity_delete_profile);
      sKeys.put("layout/activity_event_detail_0", R.layout.activity_event_detail);
      sKeys.put("layout/activity_filter_consultant_0", R.layout.activity_filter_consultant);
      sKeys.put("layout/activity_first_action_0", R.layout.activity_first_action);
      sKeys.put("layout/activity_form_container_0", R.layout.activity_form_container);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_notification_0", R.layout.activity_notification);
      sKeys.put("layout/activity_notification_list_0", R.layout.activity_notification_list);
      sKeys.put("layout/activity_offer_list_0", R.layout.activity_offer_list);
      sKeys.put("layout/activity_password_edit_0", R.layout.activity_password_edit);
      sKeys.put("layout/activity_profile_edit_0", R.layout.activity_profile_edit);
      sKeys.put("layout/activity_promo_code_0", R.layout.activity_promo_code);
      sKeys.put("layout/activity_purchase_add_0", R.layout.activity_purchase_add);
      sKeys.put("layout/activity_purchase_edit_0", R.layout.activity_purchase_edit);
      sKeys.put("layout/activity_qr_code_0", R.layout.activity_qr_code);
      sKeys.put("layout/activity_rating_popup_0", R.layout.activity_rating_popup);
      sKeys.put("layout/activity_room_video_call_view_0", R.layout.activity_room_video_call_view);
      sKeys.put("layout/activity_select_brands_0", R.layout.activity_select_brands);
      sKeys.put("layout/activity_select_theme_0", R.layout.activity_select_theme);
      sKeys.put("layout/activity_signup_0", R.layout.activity_signup);
      sKeys.put("layout/activity_signup_selection_0", R.layout.activity_signup_selection);
      sKeys.put("layout/activity_splash_screen_0", R.layout.activity_splash_screen);
      sKeys.put("layout/activity_tutorial_0", R.layout.activity_tutorial);
      sKeys.put("layout/activity_video_call_view_0", R.layout.activity_video_call_view);
      sKeys.put("layout/activity_webview_0", R.layout.activity_webview);
      sKeys.put("layout/dialog_fragment_bottom_sheet_0", R.layout.dialog_fragment_bottom_sheet);
      sKeys.put("layout/dialog_fragment_brand_selection_0", R.layout.dialog_fragment_brand_selection);
      sKeys.put("layout/fragment_add_brands_0", R.layout.fragment_add_brands);
      sKeys.put("layout/fragment_add_purchase_0", R.layout.fragment_add_purchase);
      sKeys.put("layout/fragment_bottom_sheet_homepage_0", R.layout.fragment_bottom_sheet_homepage);
      sKeys.put("layout/fragment_consultant_detail_0", R.layout.fragment_consultant_detail);
      sKeys.put("layout/fragment_consultant_list_0", R.layout.fragment_consultant_list);
      sKeys.put("layout/fragment_delete_profile_0", R.layout.fragment_delete_profile);
      sKeys.put("layout/fragment_dialog_subscription_event_0", R.layout.fragment_dialog_subscription_event);
      sKeys.put("layout/fragment_edit_purchase_0", R.layout.fragment_edit_purchase);
      sKeys.put("layout/fragment_event_detail_0", R.layout.fragment_event_detail);
      sKeys.put("layout/fragment_first_action_0", R.layout.fragment_first_action);
      sKeys.put("layout/fragment_first_purchase_0", R.layout.fragment_first_purchase);
      sKeys.put("layout/fragment_form_0", R.layout.fragment_form);
      sKeys.put("layout/fragment_form_birthday_0", R.layout.fragment_form_birthday);
      sKeys.put("layout/fragment_homepage_0", R.layout.fragment_homepage);
      sKeys.put("layout/fragment_live_video_call_view_0", R.layout.fragment_live_video_call_view);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_no_notification_0", R.layout.fragment_no_notification);
      sKeys.put("layout/fragment_notification_0", R.layout.fragment_notification);
      // Tags carry no block information, so layouts from both halves of the local numbering share
      // this one map.
      sKeys.put("layout/fragment_notification_list_0", R.layout.fragment_notification_list);
      sKeys.put("layout/fragment_password_edit_0", R.layout.fragment_password_edit);
      sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
      sKeys.put("layout/fragment_profile_edit_0", R.layout.fragment_profile_edit);
      sKeys.put("layout/fragment_purchase_list_0", R.layout.fragment_purchase_list);
      sKeys.put("layout/fragment_qr_code_0", R.layout.fragment_qr_code);
      sKeys.put("layout/fragment_rating_popup_0", R.layout.fragment_rating_popup);
      sKeys.put("layout/fragment_rating_skills_0", R.layout.fragment_rating_skills);
      sKeys.put("layout/fragment_room_video_call_view_0", R.layout.fragment_room_video_call_view);
      sKeys.put("layout/fragment_signup_0", R.layout.fragment_signup);
      sKeys.put("layout/fragment_signup_selection_0", R.layout.fragment_signup_selection);
      sKeys.put("layout/fragment_store_detail_popup_0", R.layout.fragment_store_detail_popup);
      sKeys.put("layout/fragment_store_map_0", R.layout.fragment_store_map);
      sKeys.put("layout/fragment_tab_bar_0", R.layout.fragment_tab_bar);
      sKeys.put("layout/fragment_web_view_0", R.layout.fragment_web_view);
      // Item tags follow the same "layout/<name>_0" form as the rest, so getLayoutId needs no
      // special case for them.
      sKeys.put("layout/item_consultant_message_0", R.layout.item_consultant_message);
      sKeys.put("layout/item_delete_profile_0", R.layout.item_delete_profile);
      sKeys.put("layout/item_event_message_0", R.layout.item_event_message);
      sKeys.put("layout/item_opengraph_message_0", R.layout.item_opengraph_message);
      sKeys.put("layout/item_system_message_0", R.layout.item_system_message);
      sKeys.put("layout/item_user_message_0", R.layout.item_user_message);
      sKeys.put("layout/item_view_holder_0", R.layout.item_view_holder);
      sKeys.put("layout/view_chat_toolbar_0", R.layout.view_chat_toolbar);
      sKeys.put("layout/view_confirm_dialog_0", R.layout.view_confirm_dialog);
      sKeys.put("layout/view_consultant_list_empty_0", R.layout.view_consultant_list_empty);
      sKeys.put("layout/view_edit_purchase_toolbar_0", R.layout.view_edit_purchase_toolbar);
      sKeys.put("layout/view_error_dialog_0", R.layout.view_error_dialog);
      sKeys.put("layout/view_market_brand_0", R.layout.view_market_brand);
      sKeys.put("layout/view_message_box_0", R.layout.view_message_box);
      sKeys.put("layout/view_month_year_picker_0", R.layout.view_month_year_picker);
      sKeys.put("layout/view_next_toolbar_0", R.layout.view_next_toolbar);
      sKeys.put("layout/view_no_items_0", R.layout.view_no_items);
      sKeys.put("layout/view_purchase_detail_0", R.layout.view_purchase_detail);
      sKeys.put("layout/view_remote_video_recycler_view_holder_0", R.layout.view_remote_video_recycler_view_holder);
      sKeys.put("layout/view_skill_rating_view_holder_0", R.layout.view_skill_rating_view_holder);
      // Final pair; the map now holds 86 keys, one per layout. A tag put twice would keep only its
      // last value.
      sKeys.put("layout/view_title_centered_toolbar_0", R.layout.view_title_centered_toolbar);
    }
  }
}
