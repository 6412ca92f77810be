/*
 * Drives the Profile tab of MainActivity under Robolectric against a server shared by all of this
 * class's tests. Each test signs a user in through profileOf, clicks views and checks what the
 * screen shows, which activity or dialog follows, and what the server or UserHelper and
 * PreferenceHelper hold afterwards. Tests that change or delete an account first create one
 * through profileOfNewUser, so the seed users other tests read keep their data. Sub-screens are
 * taken from main with opened(main), and their results go back to main with returnResult.
 */
package com.zenvelia;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.zenvelia.helpers.ApiConnectionHelper;
import com.zenvelia.helpers.PreferenceHelper;
import com.zenvelia.helpers.UserHelper;
import com.zenvelia.ui.activities.DeleteProfileActivity;
import com.zenvelia.ui.activities.FormContainerActivity;
import com.zenvelia.ui.activities.MainActivity;
import com.zenvelia.ui.activities.PasswordEditActivity;
import com.zenvelia.ui.activities.ProfileEditActivity;
import com.zenvelia.ui.activities.WebViewActivity;
import com.zenvelia.ui.fragment.ProfileFragment;
import com.zenvelia.ui.fragment.SignupSelectionFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Profile view, edit profile and picture, change password, delete profile and log out. */
public class ProfileTest extends AppTest {

    /** Main on the Profile tab of a signed-in seed user, once the profile has loaded. */
    private static MainActivity profileOf(String email) {
        // The user is signed in before launch, so main starts with a session.
        signIn(email);
        // Marking the tutorial as seen keeps launch on MainActivity; RunApp shows that launch can
        // otherwise land on TutorialActivity.
        PreferenceHelper.setHasViewedTutorial(true);
        MainActivity main = start(launch());
        main.findViewById(R.id.profile_section_image_button).performClick();
        // Waiting for "coins" as well as the email means the profile data has loaded, not just the
        // fragment.
        waitFor(() -> main.getCurrentFragment() instanceof ProfileFragment && texts(main.findViewById(R.id.main_container)).contains(email)
                && texts(main.findViewById(R.id.main_container)).contains("coins"));
        return main;
    }

    /** A user of its own for a test that changes it (the server is shared by the class's tests). */
    private static MainActivity profileOfNewUser(String name, String email) {
        // toBlocking().first() waits for the signup reply, so the account exists on the server
        // before profileOf signs in with it.
        ApiConnectionHelper.signup(name, "Neri", email, "password1", "female", null, true, true, "{}").toBlocking().first();
        return profileOf(email);
    }

    /**
     * Sets the text directly, with no key events.
     */
    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static String profileTexts(MainActivity main) {
        return texts(main.findViewById(R.id.main_container));
    }

    @Test
    public void profileShowsTheUserCoinsAndActions() {
        MainActivity main = profileOf("test@example.com");
        String shown = profileTexts(main);
        assertTrue(shown, shown.contains("Test User") && shown.contains("Female") && shown.contains("50 coins"));
        main.findViewById(R.id.privacy_policy_profile_action).performClick();
        assertEquals(WebViewActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.edit_preferences_profile_action).performClick();
        FormContainerActivity form = opened(main);
        // The preferences form opened from the profile shows its close button.
        assertEquals(View.VISIBLE, form.findViewById(R.id.close_image_button).getVisibility());
    }

    @Test
    public void editNameGenderAndPicture() {
        // Uses its own user because the test changes the name, surname and picture.
        MainActivity main = profileOfNewUser("Tess", "tess@example.com");
        main.findViewById(R.id.edit_text_view).performClick();
        ProfileEditActivity edit = opened(main);
        // The edit screen loads the user's data asynchronously, so the test waits for the name
        // field to fill.
        waitFor(() -> "Tess".contentEquals(((TextView) edit.findViewById(R.id.name_edit_text)).getText()));

        edit.findViewById(R.id.profile_image_view).performClick();
        // Once both permissions are granted, the screen starts an activity for a result.
        answerPermissions(true, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        waitFor(() -> shadowOf(edit).peekNextStartedActivityForResult() != null);
        Intent chooser = shadowOf(edit).getNextStartedActivityForResult().intent;
        // The host's part: the user picks a picture in the gallery the chooser offered.
        byte[] picture = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        Uri picked = Uri.parse("file:///sdcard/DCIM/me.png");
        // The shadow content resolver serves these bytes when the app opens the picked URI.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(picture));
        shadowOf(edit).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));
        // The upload has finished once the progress bar is gone and the user's picture URL
        // contains "/profile/". String.valueOf turns a null picture into "null", so that case
        // keeps waiting instead of throwing.
        waitFor(() -> edit.findViewById(R.id.load_image_progress_bar).getVisibility() == View.GONE && String.valueOf(UserHelper.getInstance().getUser().getPicture()).contains("/profile/"));

        type(edit, R.id.name_edit_text, "Tina");
        type(edit, R.id.surname_edit_text, "Rossi");
        ((Spinner) edit.findViewById(R.id.gender_spinner)).setSelection(2);
        waitFor(() -> edit.findViewById(R.id.gender_description_edit_text).getVisibility() == View.VISIBLE);
        type(edit, R.id.gender_description_edit_text, "In my words");
        edit.findViewById(R.id.done_text_view).performClick();
        // Hands the edit screen's result back to main, which then shows the new name.
        returnResult(main, edit);
        waitFor(() -> profileTexts(main).contains("Tina Rossi"));
        assertEquals("In my words", UserHelper.getInstance().getUser().getSexDescription());
        // The bytes the server serves at the picture's path must equal the bytes that were picked,
        // so the upload stored them unchanged.
        assertArrayEquals(picture, download(Uri.parse(UserHelper.getInstance().getUser().getPicture()).getPath()));
    }

    /** What the image bucket serves under a path. */
    private static byte[] download(String path) {
        try {
            // The URL is the shared server's base plus the path. An IOException becomes an
            // AssertionError, so the test fails without declaring a checked exception.
            return new OkHttpClient().newCall(new Request.Builder().url(server.url() + path).build()).execute().body().bytes();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void editProfileNeedsNameAndSurname() {
        MainActivity main = profileOf("test@example.com");
        main.findViewById(R.id.edit_text_view).performClick();
        ProfileEditActivity edit = opened(main);
        waitFor(() -> "Test".contentEquals(((TextView) edit.findViewById(R.id.name_edit_text)).getText()));
        type(edit, R.id.name_edit_text, "");
        type(edit, R.id.surname_edit_text, "");
        // With both fields empty, the warning holds the name error followed at once by the surname
        // error, and the edit screen stays open.
        String warning = dialogAfter(() -> edit.findViewById(R.id.done_text_view).performClick());
        assertTrue(warning.contains(edit.getString(R.string.signup_name_error) + edit.getString(R.string.signup_surname_error)));
        assertFalse(edit.isFinishing());
    }

    @Test
    public void changePassword() {
        MainActivity main = profileOf("inactive@example.com");
        main.findViewById(R.id.edit_password_profile_action).performClick();
        PasswordEditActivity edit = opened(main);
        View button = edit.findViewById(R.id.change_password_button);
        // Five matching characters ("short") leave the button disabled, and so do two different
        // passwords. Only equal passwords such as password7 enable it.
        type(edit, R.id.password_text_input_edit_text, "short");
        type(edit, R.id.confirm_password_text_input_edit_text, "short");
        assertFalse(button.isEnabled());
        type(edit, R.id.password_text_input_edit_text, "password7");
        type(edit, R.id.confirm_password_text_input_edit_text, "password8");
        assertFalse(button.isEnabled());
        type(edit, R.id.confirm_password_text_input_edit_text, "password7");
        assertTrue(button.isEnabled());
        assertTrue(dialogAfter(button::performClick).contains(edit.getString(R.string.edit_password_success)));
        pressOk();
        waitFor(edit::isFinishing);
        // Logging in with the new password returns a reply that contains an access token.
        assertTrue(ApiConnectionHelper.login("inactive@example.com", "password7", "{}").toBlocking().first().contains("accessToken"));
    }

    @Test
    public void deleteProfileWithAReason() {
        // Uses its own user because the account is deleted.
        MainActivity main = profileOfNewUser("Dana", "dana@example.com");
        main.findViewById(R.id.delete_profile_action).performClick();
        DeleteProfileActivity delete = opened(main);
        RecyclerView reasons = delete.findViewById(R.id.reason_recycler_view);
        View description = delete.findViewById(R.id.reason_description_text_input_edit_text);
        // Waits until both delete reasons are listed.
        waitFor(() -> reasons.getChildCount() == 2);
        // Deleting with no reason checked shows the check-data error.
        assertTrue(dialogAfter(() -> delete.findViewById(R.id.delete_profile_button).performClick())
                .contains(delete.getString(R.string.delete_profile_check_data_error_message)));
        pressOk();
        assertEquals(View.GONE, description.getVisibility());
        // Checking the second reason shows the description field, and checking the first hides it
        // again, so only the second row reveals it.
        reasons.getChildAt(1).findViewById(R.id.delete_reason_check_box).performClick();
        waitFor(() -> description.getVisibility() == View.VISIBLE);
        reasons.getChildAt(0).findViewById(R.id.delete_reason_check_box).performClick();
        waitFor(() -> description.getVisibility() == View.GONE);
        reasons.getChildAt(1).findViewById(R.id.delete_reason_check_box).performClick();
        type(delete, R.id.reason_description_text_input_edit_text, "Moving away");
        delete.findViewById(R.id.delete_profile_button).performClick();
        // After main gets the delete screen's result, it asks for confirmation. OK leads to a
        // success dialog, and a second OK lands on sign-up selection with the session and access
        // token cleared.
        returnResult(main, delete);

        assertTrue(dialogText().contains(main.getString(R.string.delete_profile_ask)));
        assertTrue(dialogAfter(ProfileTest::pressOk).contains(main.getString(R.string.delete_user_success)));
        pressOk();
        waitFor(() -> main.getCurrentFragment() instanceof SignupSelectionFragment);
        assertFalse(UserHelper.getInstance().isUserLogged());
        assertNull(PreferenceHelper.getAccessToken());
    }

    @Test
    public void logOut() {
        MainActivity main = profileOf("test@example.com");
        // Logout follows the same path: confirmation, success dialog, sign-up selection, and the
        // app user and Firebase user both cleared.
        main.findViewById(R.id.logout_profile_action).performClick();
        assertTrue(dialogText().contains(main.getString(R.string.logout_ask)));
        assertTrue(dialogAfter(ProfileTest::pressOk).contains(main.getString(R.string.logout_success)));
        pressOk();
        waitFor(() -> main.getCurrentFragment() instanceof SignupSelectionFragment);
        assertFalse(UserHelper.getInstance().isUserLogged());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }
}
