/*
 * Robolectric tests that drive the account flows through real activities: the sign-up choice in
 * Main's tabs and as a modal, email sign-up and log-in, Facebook sign-in, the questions form and
 * favourite brands. Each test starts as a guest, clicks through views, and checks the intents and
 * request codes started, dialog texts, activity results, the session in UserHelper and
 * FirebaseAuth, and what server.state() holds. Facebook's own sign-in is simulated by reaching the
 * fragment's registered callback through reflection, so no Facebook UI runs. Activities are picked
 * up with opened and finished with returnResult, and asynchronous loading is awaited with waitFor
 * before views are touched.
 */
package com.zenvelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookCallback;
import com.facebook.FacebookSdk;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.login.LoginResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.zenvelia.helpers.ApiConnectionHelper;
import com.zenvelia.helpers.PreferenceHelper;
import com.zenvelia.helpers.UserHelper;
import com.zenvelia.ui.activities.FormContainerActivity;
import com.zenvelia.ui.activities.LoginActivity;
import com.zenvelia.ui.activities.MainActivity;
import com.zenvelia.ui.activities.SelectBrandsActivity;
import com.zenvelia.ui.activities.SignupActivity;
import com.zenvelia.ui.activities.SignupSelectionActivity;
import com.zenvelia.ui.fragment.ProfileFragment;
import com.zenvelia.ui.fragment.SignupSelectionFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Map;

/** Sign-up choice, sign-up, log-in, Facebook, the questions form and the favourite brands. */
public class AccountTest extends AppTest {

    /** Test methods share the JVM: each starts as a guest. */
    @Before
    public void startAsGuest() {
        // Three separate sessions are cleared because each sign-in path can leave one set: the
        // app's user, Firebase's user and Facebook's access token.
        UserHelper.getInstance().logout();
        FirebaseAuth.getInstance().signOut();
        AccessToken.setCurrentAccessToken(null);
    }

    private static MainActivity main() {
        PreferenceHelper.setHasViewedTutorial(true);
        return start(launch());
    }

    /** The guest's sign-up choice inside a tab of Main. */
    private static MainActivity choiceInTab(int tabButton) {
        MainActivity main = main();
        main.findViewById(tabButton).performClick();
        // Both conditions are awaited because the fragment can be current before its button exists
        // in the view tree.
        waitFor(() -> main.getCurrentFragment() instanceof SignupSelectionFragment && main.findViewById(R.id.create_account_button) != null);
        return main;
    }

    /** The guest's sign-up choice as a modal, from the notifications button of Main's toolbar. */
    private static SignupSelectionActivity modalChoice(MainActivity main) {
        waitFor(() -> main.findViewById(R.id.toolbar_notification_image_button) != null);
        main.findViewById(R.id.toolbar_notification_image_button).performClick();
        return opened(main);
    }

    /**
     * setText still notifies TextWatchers, which the enabling rules checked in signUpFormRules
     * depend on.
     */
    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * Reading strings from resources keeps assertions tied to the app's own wording.
     */
    private static String text(Activity activity, int id) {
        return activity.getString(id);
    }

    private static int requestCodeOfNext(Activity from) {
        // Robolectric's shadow hands out queued starts one at a time, so consecutive calls each
        // see the start caused by a different click.
        return shadowOf(from).getNextStartedActivityForResult().requestCode;
    }

    /** The Facebook SDK's part: the user signs in on Facebook, the SDK keeps the token and hands the LoginResult to the callback the app registered. */
    private static void facebookSignsIn(SignupSelectionFragment fragment, String token) {
        // The token grants public_profile and email; its string value is what the fake server
        // matches against its Facebook profiles.
        AccessToken accessToken = new AccessToken(token, FacebookSdk.getApplicationId(), "fb-user", Arrays.asList("public_profile", "email"),
                null, null, AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null);
        AccessToken.setCurrentAccessToken(accessToken);
        // The callbacks map of the fragment's callback manager is keyed by request code, and the
        // Login offset's code selects the entry the fragment registered.
        Map<Integer, Object> callbacks = ReflectionHelpers.getField(ReflectionHelpers.getField(fragment, "mCallbackManager"), "callbacks");
        // That entry keeps the app's FacebookCallback in a field named val$callback; taking it out
        // lets onSuccess reach the app directly.
        FacebookCallback<LoginResult> callback = ReflectionHelpers.getField(callbacks.get(CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode()), "val$callback");
        // Granted permissions are the token's own and the denied set is empty, as after a full
        // approval.
        callback.onSuccess(new LoginResult(accessToken, new HashSet<>(accessToken.getPermissions()), new HashSet<>()));
    }

    @Test
    public void guestsGetTheSignUpChoiceInTabsAndModally() {
        MainActivity main = choiceInTab(R.id.products_section_image_button);
        main.findViewById(R.id.login_button).performClick();
        // Log-in is started for a result with request code 101, and account creation with 102.
        assertEquals(101, requestCodeOfNext(main));
        main.findViewById(R.id.create_account_button).performClick();
        assertEquals(102, requestCodeOfNext(main));
        TextView terms = main.findViewById(R.id.terms_and_conditions_text_view);
        ((Spanned) terms.getText()).getSpans(0, terms.length(), ClickableSpan.class)[0].onClick(terms);
        assertEquals(text(main, R.string.privacy_policy_url), shadowOf(main).getNextStartedActivity().getDataString());

        main.findViewById(R.id.profile_section_image_button).performClick();
        waitFor(() -> main.getCurrentFragment() instanceof SignupSelectionFragment);
        main.findViewById(R.id.home_section_image_button).performClick();
        // The modal is reached from the home tab's toolbar, not from a tab, so it runs in its own
        // activity.
        SignupSelectionActivity modal = modalChoice(main);
        modal.findViewById(R.id.create_account_button).performClick();
        assertEquals(SignupActivity.class.getName(), shadowOf(modal).getNextStartedActivity().getComponent().getClassName());
        // Only the modal form offers a close button, and tapping it finishes that activity.
        assertEquals(View.VISIBLE, modal.findViewById(R.id.close_image_button).getVisibility());
        modal.findViewById(R.id.close_image_button).performClick();
        assertTrue(modal.isFinishing());

        main.findViewById(R.id.profile_section_image_button).performClick();
        waitFor(() -> main.getCurrentFragment() instanceof SignupSelectionFragment);
        // Back on the choice tab finishes Main instead of switching to another tab.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void signUpWithEmailThenQuestionsAndFavouriteBrands() {
        MainActivity main = choiceInTab(R.id.profile_section_image_button);
        main.findViewById(R.id.create_account_button).performClick();
        SignupActivity signup = opened(main);
        Spinner genders = signup.findViewById(R.id.gender_spinner);
        // The gender options load asynchronously, so selection waits until all 3 are present.
        waitFor(() -> genders.getCount() == 3);
        type(signup, R.id.name_edit_text, "Nina");
        type(signup, R.id.surname_edit_text, "Bianchi");
        type(signup, R.id.email_edit_text, "nina@example.com");
        type(signup, R.id.password_edit_text, "password9");
        // Position 2 shows the description field, and the gender saved for it is the label
        // asserted below.
        genders.setSelection(2);
        ((CheckBox) signup.findViewById(R.id.accept_terms_and_conditions_check_box)).setChecked(true);
        waitFor(() -> signup.findViewById(R.id.gender_description_edit_text).getVisibility() == View.VISIBLE);
        type(signup, R.id.gender_description_edit_text, "Androgynous");
        signup.findViewById(R.id.signup_button).performClick();

        FormContainerActivity form = opened(signup);
        // Sign-up also signs into Firebase under the same id the app stores for the user.
        assertEquals(UserHelper.getInstance().getUser().getId(), FirebaseAuth.getInstance().getCurrentUser().getUid());
        skipThroughQuestions(form);
        returnResult(signup, form);

        // The brand list appears in the sign-up activity after the questions form returns; its
        // rows are created asynchronously.
        waitFor(() -> signup.findViewById(R.id.brands_recycler_view) != null
                && ((RecyclerView) signup.findViewById(R.id.brands_recycler_view)).getChildCount() > 0);
        RecyclerView brands = signup.findViewById(R.id.brands_recycler_view);
        CheckBox firstBrand = brands.getChildAt(0).findViewById(R.id.brand_check_box);
        // Only the first brand is checked, which is why exactly one brand is expected on the user
        // afterwards.
        firstBrand.setChecked(true);
        signup.findViewById(R.id.next_image_button).performClick();
        returnResult(main, signup);
        assertEquals(Activity.RESULT_OK, shadowOf(signup).getResultCode());

        waitFor(() -> main.getCurrentFragment() instanceof ProfileFragment && texts(main.findViewById(R.id.main_container)).contains("Nina Bianchi"));
        assertEquals(1, UserHelper.getInstance().getUser().getBrands().size());
        // The user keeps the fixed gender label, while the typed description is stored by the
        // server as sexDescription on the newest user.
        assertEquals("prefer to self describe", UserHelper.getInstance().getUser().getGender());
        JsonArray users = server.state().getAsJsonArray("users");
        assertEquals("Androgynous", users.get(users.size() - 1).getAsJsonObject().get("sexDescription").getAsString());
    }

    @Test
    public void signUpFormRules() {
        MainActivity main = choiceInTab(R.id.profile_section_image_button);
        main.findViewById(R.id.create_account_button).performClick();
        SignupActivity signup = opened(main);
        Spinner genders = signup.findViewById(R.id.gender_spinner);
        View button = signup.findViewById(R.id.signup_button);
        waitFor(() -> genders.getCount() == 3);
        type(signup, R.id.name_edit_text, "Nina");
        type(signup, R.id.surname_edit_text, "Bianchi");
        type(signup, R.id.email_edit_text, "nina@");
        ((CheckBox) signup.findViewById(R.id.accept_terms_and_conditions_check_box)).setChecked(true);
        ((CheckBox) signup.findViewById(R.id.accept_use_personal_data_check_box)).setChecked(true);
        // The address without a domain keeps the button disabled even with names filled and both
        // boxes checked.
        assertFalse(button.isEnabled());
        type(signup, R.id.email_edit_text, "test@example.com");
        assertTrue(button.isEnabled());
        ((CheckBox) signup.findViewById(R.id.accept_terms_and_conditions_check_box)).setChecked(false);
        // Each rule is checked alone: unchecking either box or emptying the surname disables the
        // button again.
        assertFalse(button.isEnabled());
        ((CheckBox) signup.findViewById(R.id.accept_terms_and_conditions_check_box)).setChecked(true);
        ((CheckBox) signup.findViewById(R.id.accept_use_personal_data_check_box)).setChecked(false);
        assertFalse(button.isEnabled());
        ((CheckBox) signup.findViewById(R.id.accept_use_personal_data_check_box)).setChecked(true);
        type(signup, R.id.surname_edit_text, "");
        assertFalse(button.isEnabled());
        type(signup, R.id.surname_edit_text, "Bianchi");

        genders.setSelection(2);
        waitFor(() -> signup.findViewById(R.id.gender_description_edit_text).getVisibility() == View.VISIBLE);
        genders.setSelection(0);
        // Going back to position 0 hides the description field again.
        waitFor(() -> signup.findViewById(R.id.gender_description_edit_text).getVisibility() == View.GONE);

        // A password with spaces passes the enabling rules and is rejected only on click, through
        // a dialog.
        type(signup, R.id.password_edit_text, " abc1234 ");
        assertTrue(dialogAfter(button::performClick).contains(text(signup, R.string.signup_password_error)));
        pressOk();
        type(signup, R.id.password_edit_text, "password9");
        // A valid password for an address the server already knows fails with the user-exists
        // message.
        assertTrue(dialogAfter(button::performClick).contains(text(signup, R.string.user_exists_error)));
    }

    @Test
    public void logInWithEmailFromTheModalChoice() {
        SignupSelectionActivity modal = modalChoice(main());
        modal.findViewById(R.id.login_button).performClick();
        LoginActivity login = opened(modal);
        type(login, R.id.email_edit_text, "test@example.com");
        type(login, R.id.password_text_input_edit_text, "password1");
        login.findViewById(R.id.login_button).performClick();
        returnResult(modal, login);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        // The modal passes log-in's OK result on and finishes with OK itself.
        assertTrue(modal.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(modal).getResultCode());
        assertTrue(UserHelper.getInstance().isUserLogged());
        // The uid is the id the fake server keeps for this account, here 1.
        assertEquals("1", FirebaseAuth.getInstance().getCurrentUser().getUid());
    }

    @Test
    public void logInWarningsAndWrongPassword() {
        MainActivity main = choiceInTab(R.id.profile_section_image_button);
        main.findViewById(R.id.login_button).performClick();
        LoginActivity login = opened(main);
        type(login, R.id.email_edit_text, "test@");
        type(login, R.id.password_text_input_edit_text, "short");
        String warning = dialogAfter(() -> login.findViewById(R.id.login_button).performClick());
        // Both warnings are joined with no separator, email first, then password.
        assertTrue(warning.contains(text(login, R.string.signup_email_error) + text(login, R.string.signup_password_error)));
        pressOk();
        type(login, R.id.email_edit_text, "test@example.com");
        type(login, R.id.password_text_input_edit_text, "password2");
        String error = dialogAfter(() -> login.findViewById(R.id.login_button).performClick());
        assertTrue(error.contains(text(login, R.string.login_error_message)));
        // A wrong password shows the log-in error and keeps the activity open for another try.
        assertFalse(login.isFinishing());
        login.findViewById(R.id.forgot_password_text_view).performClick();
        assertEquals(Constants.FORGOT_PASSWORD_URL, shadowOf(login).getNextStartedActivity().getDataString());
    }

    @Test
    public void facebookSignInNeedsAnEmail() {
        MainActivity main = choiceInTab(R.id.profile_section_image_button);
        SignupSelectionFragment choice = (SignupSelectionFragment) main.getCurrentFragment();
        main.findViewById(R.id.facebook_login_button).performClick();
        // The server's profile for this token has no email, so sign-in stops with a warning and
        // nobody is logged in.
        assertTrue(dialogAfter(() -> facebookSignsIn(choice, "fb-no-email")).contains(text(main, R.string.no_fb_email)));
        pressOk();
        assertFalse(UserHelper.getInstance().isUserLogged());

        // The success dialog comes before the questions form, so it is dismissed before the form
        // is picked up.
        assertTrue(dialogAfter(() -> facebookSignsIn(choice, "fb-nina")).contains(text(main, R.string.login_success)));
        assertEquals(UserHelper.getInstance().getUser().getId(), FirebaseAuth.getInstance().getCurrentUser().getUid());
        pressOk();
        FormContainerActivity form = opened(main);
        skipThroughQuestions(form);
        returnResult(main, form);
        // The profile shown afterwards displays the email from the fake server's Facebook profile
        // for this token.
        waitFor(() -> main.getCurrentFragment() instanceof ProfileFragment && texts(main.findViewById(R.id.main_container)).contains("nina.verdi@example.com"));
    }

    @Test
    public void facebookSignUpFromTheModalAsksTheQuestionsThenCloses() {
        // A new profile is added to the server so this token signs up a user the server has not
        // seen before.
        server.state().getAsJsonArray("facebookProfiles").add(JsonParser.parseString(
                "{\"token\":\"fb-lia\",\"id\":\"9003\",\"first_name\":\"Lia\",\"last_name\":\"Neri\",\"email\":\"lia.neri@example.com\"}"));
        SignupSelectionActivity modal = modalChoice(main());
        // Inside the modal, the choice fragment is found by its class-name tag.
        SignupSelectionFragment choice = (SignupSelectionFragment) modal.getSupportFragmentManager().findFragmentByTag(SignupSelectionFragment.class.getName());
        modal.findViewById(R.id.facebook_login_button).performClick();
        dialogAfter(() -> facebookSignsIn(choice, "fb-lia"));
        pressOk();
        FormContainerActivity form = opened(modal);
        skipThroughQuestions(form);
        returnResult(modal, form);
        // The modal closes with OK once the questions form returns.
        assertTrue(modal.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(modal).getResultCode());
    }

    @Test
    public void questionsAfterLogInSaveEachAnswer() {
        MainActivity main = choiceInTab(R.id.profile_section_image_button);
        main.findViewById(R.id.login_button).performClick();
        LoginActivity login = opened(main);
        type(login, R.id.email_edit_text, "inactive@example.com");
        type(login, R.id.password_text_input_edit_text, "password1");
        login.findViewById(R.id.login_button).performClick();
        // Logging in with this account opens the questions form instead of returning straight
        // away.
        FormContainerActivity form = opened(login);
        ViewPager pages = form.findViewById(R.id.form_view_pager);
        // The pager has 4 pages whose fragment views are created lazily, so the first page's view
        // is awaited too.
        waitFor(() -> pages.getAdapter().getCount() == 4 && page(pages, 0) != null);

        View multiple = page(pages, 0);
        clickItem(multiple, 0);
        clickItem(multiple, 1);
        // Choosing two options on the multiple-choice page leaves the free-text field hidden.
        assertEquals(View.GONE, multiple.findViewById(R.id.free_value_text_input_edit_text).getVisibility());
        next(form, pages, 1);

        View rating = ((RecyclerView) page(pages, 1).findViewById(R.id.rating_recycler_view)).getChildAt(0).findViewById(R.id.skill_rating_view);
        long now = SystemClock.uptimeMillis();
        // A touch at x 10000 lies far past the last star and selects the maximum, which is saved
        // as 5.0.
        rating.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10000, 1, 0));
        rating.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10000, 1, 0));
        next(form, pages, 2);

        View single = page(pages, 2);
        clickItem(single, 1);
        // On the single-choice page, the second option shows the free-text field.
        waitFor(() -> single.findViewById(R.id.free_value_text_input_edit_text).getVisibility() == View.VISIBLE);
        ((TextView) single.findViewById(R.id.free_value_text_input_edit_text)).setText("Street market");
        next(form, pages, 3);

        // The birthday: the month the picker starts on (today's) is kept when only the day moves
        NumberPicker day = page(pages, 3).findViewById(R.id.date_picker);
        // setValueInternal with notify true fires the picker's change listener, as a user scroll
        // would.
        ReflectionHelpers.callInstanceMethod(day, "setValueInternal", ClassParameter.from(int.class, 21), ClassParameter.from(boolean.class, true));
        form.findViewById(R.id.next_button).performClick();
        returnResult(login, form);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());

        // The saved answers are read back through the API and blocked on, so checks run against
        // what the server stored.
        String saved = ApiConnectionHelper.getUserQuestions(null).toBlocking().first();
        assertTrue(saved, saved.contains("\"key\":\"skincare\",\"label\":\"Skincare\",\"selected\":true"));
        assertTrue(saved, saved.contains("\"value\":5.0"));
        assertTrue(saved, saved.contains("\"freeValue\":\"Street market\""));
        // The month part is the picker's starting month, zero-padded and one-based; for example,
        // in March it reads 21-03.
        assertTrue(saved, saved.contains(String.format("\"freeValue\":\"21-%02d\"", Calendar.getInstance().get(Calendar.MONTH) + 1)));
    }

    /** The view of a form page, from the fragment the pager's adapter made for it. */
    private static View page(ViewPager pages, int position) {
        // ViewPager's fragment adapters tag each page fragment android:switcher:<pager
        // id>:<position>.
        androidx.fragment.app.Fragment fragment = ((FormContainerActivity) pages.getContext()).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.form_view_pager + ":" + position);
        // Returns null until the page's fragment and its view exist, so callers can poll it in
        // waitFor.
        return fragment != null ? fragment.getView() : null;
    }

    /** Next on every page of the questions form, leaving the answers as they start. */
    private static void skipThroughQuestions(FormContainerActivity form) {
        ViewPager pages = form.findViewById(R.id.form_view_pager);
        waitFor(() -> pages.getAdapter().getCount() == 4);
        // The loop starts at 1 because next waits for arrival at the page it is given; the click
        // after page 3 finishes the form.
        for (int page = 1; page < 4; page++) next(form, pages, page);
        form.findViewById(R.id.next_button).performClick();
    }

    private static void clickItem(View page, int position) {
        RecyclerView items = page.findViewById(R.id.form_recycler_view);
        // Form rows reuse the brand_check_box id for their option checkbox.
        items.getChildAt(position).findViewById(R.id.brand_check_box).performClick();
        waitFor(() -> true);
    }

    private static void next(FormContainerActivity form, ViewPager pages, int nextPage) {
        form.findViewById(R.id.next_button).performClick();
        // Both the page switch and the new page's view are awaited before the caller touches that
        // page.
        waitFor(() -> pages.getCurrentItem() == nextPage && page(pages, nextPage) != null);
    }

    @Test
    public void favouriteBrandsAreSent() {
        signIn("test@example.com");
        MainActivity main = main();
        // The request code is only checked through the result being passed back.
        SelectBrandsActivity.startActivityForResult(main, 204);
        SelectBrandsActivity select = opened(main);
        RecyclerView brands = select.findViewById(R.id.brands_recycler_view);
        waitFor(() -> brands.getChildCount() > 1);
        CheckBox first = brands.getChildAt(0).findViewById(R.id.brand_check_box);
        CheckBox second = brands.getChildAt(1).findViewById(R.id.brand_check_box);
        // The signed-in user already has saved brands, so at least one of the first two rows
        // starts checked.
        assertTrue(first.isChecked() || second.isChecked());
        first.setChecked(!first.isChecked());
        // Flipping both rows changes the selection whatever it started as.
        second.setChecked(!second.isChecked());
        select.findViewById(R.id.send_button).performClick();
        returnResult(main, select);
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        String profile = ApiConnectionHelper.getProfile().toBlocking().first();
        // Spaces are removed from List.toString to match compact JSON; for example, [3, 7] becomes
        // [3,7].
        assertTrue(profile, profile.contains("\"brands\":" + UserHelper.getInstance().getUserBrands().toString().replace(" ", "")));
    }
}
