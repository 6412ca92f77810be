/*
 * Drives the chat screen under Robolectric. A consultant row or a chat link opens ChatActivity,
 * and the test reads and writes the chat's Firestore documents directly to play the consultant's
 * side. consultants() and fromLink() reach a running chat screen, list() gives its message
 * RecyclerView, and chats() finds the user's chats by user "1", consultant "201" and a brand.
 * Every check on the app's asynchronous listeners goes through waitFor rather than asserting at
 * once.
 */
package com.zenvelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.zenvelia.fullscreenimageview.FullScreenImageViewActivity;
import com.zenvelia.helpers.PreferenceHelper;
import com.zenvelia.ui.activities.ChatActivity;
import com.zenvelia.ui.activities.MainActivity;
import com.zenvelia.ui.activities.SplashScreenActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/** Chat with a consultant on the Firestore stand-in. */
public class ChatTest extends AppTest {

    @Test
    public void chatIsCreatedThenFoundWithItsNewestMessages() {
        MainActivity main = consultants();
        row(main, 0).findViewById(R.id.chat_button).performClick();
        // Robolectric only records the intent the chat button started; start() turns it into a
        // running ChatActivity that the rest of the test drives.
        ChatActivity chat = start(shadowOf(main).getNextStartedActivity());
        // A new chat of the user (the Firebase uid), the consultant and the brand
        waitFor(() -> chats(109).size() == 1);
        // The wait above guarantees exactly one match, so get(0) is the created chat; a second
        // match would mean the chat was created twice.
        DocumentSnapshot created = chats(109).get(0);
        assertEquals("201", created.getString("consultant"));
        // The expected value is 109L because Firestore returns stored integers as Long, and an
        // Integer would not equal it.
        assertEquals(109L, created.get("brand"));
        assertEquals("draft", created.getString("status"));

        // The consultant writes: the message shows and is marked read
        CollectionReference messages = created.getReference().collection("messages");
        // Writing straight into the messages subcollection plays the consultant; createdAt is the
        // current time, so at this point it is the newest message.
        messages.document("m1").set(Map.of("type", "ConsultantMessage", "contentType", "text", "status", "sent", "content", "Hello, how can I help?", "createdAt", Timestamp.now()));
        waitFor(() -> texts(list(chat)).contains("Hello, how can I help?"));
        // The status only turns to readed when the chat screen writes it back, so the test reads
        // the document again until that write lands.
        waitFor(() -> "readed".equals(messages.document("m1").get().getResult().getString("status")));

        EditText box = chat.findViewById(R.id.message_edit_text);
        box.setText("A lipstick for me");
        chat.findViewById(R.id.send_message_image_button).performClick();
        // The list puts the newest message first, so startsWith proves the user's message is now
        // on top.
        waitFor(() -> texts(list(chat)).startsWith("A lipstick for me"));
        // The box is cleared after sending, which is also what makes the next click an empty send.
        assertEquals("", box.getText().toString());
        List<DocumentSnapshot> sent = all(messages.whereEqualTo("type", "UserMessage"));
        assertEquals(1, sent.size());
        // The sender is the user's id as a string, the same "1" that chats() filters on.
        assertEquals("1", sent.get(0).getString("sender"));
        assertEquals("sent", sent.get(0).getString("status"));
        // Empty text is not sent
        chat.findViewById(R.id.send_message_image_button).performClick();
        // Two documents in all: the consultant's m1 and the one user message; a sent empty text
        // would have made three.
        assertEquals(2, all(messages).size());

        // Opened again, the same chat shows its newest 100 messages, newest first
        for (int i = 1; i <= 100; i++) {
            // Timestamps of 1 to 100 seconds after the epoch, e.g. old100 at 100000 ms, make these
            // older than the two earlier messages. The chat then holds 102 messages, so the newest
            // 100 leave out old1 and old2.
            messages.document("old" + i).set(Map.of("type", "ConsultantMessage", "status", "readed", "content", "Old " + i, "createdAt", new Timestamp(new Date(i * 1000L))));
        }
        // A copy of the first chat's intent reopens with the same extras, so the screen must find
        // the existing chat instead of creating another; the count of 1 below confirms it.
        ChatActivity again = start(new Intent(chat.getIntent()));
        waitFor(() -> list(again).getAdapter().getItemCount() == 100);
        assertEquals(1, chats(109).size());
        // The user's message is among the newest of the 102, so it heads the list of 100.
        assertTrue(texts(list(again)).startsWith("A lipstick for me"));
    }

    @Test
    public void consultantLinkShowsItsPreviewWithPageAndImage() {
        // A chat link opens the chat of that consultant and brand
        ChatActivity chat = fromLink("mbw://zenvelia.app/chats/201/110");
        // The link's path names consultant 201 and brand 110, so the new chat is looked up under
        // brand 110.
        waitFor(() -> chats(110).size() == 1);
        // The message content is only a URL on the test server; the chat screen fetches that page
        // and builds a preview from it.
        chats(110).get(0).getReference().collection("messages").document("link").set(Map.of("type", "ConsultantMessage",
                "status", "sent", "content", server.url() + "/pages/spring", "createdAt", Timestamp.now()));
        // The expected text is the page's title line and then its description line, as the preview
        // row shows them.
        waitFor(() -> texts(list(chat)).contains("Spring looks\nFive looks for spring\n"));

        // Child 0 is the preview row, the only message in this new chat.
        View row = list(chat).getChildAt(0);
        row.findViewById(R.id.buttonPreview).performClick();
        // The preview button opens the page in a bottom sheet, which is found by its fragment tag.
        waitFor(() -> chat.getSupportFragmentManager().findFragmentByTag("WebViewBottomSheetDialogFragment") != null);
        row.findViewById(R.id.imagePreview).performClick();
        // The image tap starts FullScreenImageViewActivity with the preview image's absolute URL
        // as the single entry of URI_LIST_DATA.
        Intent images = shadowOf(chat).getNextStartedActivity();
        assertEquals(FullScreenImageViewActivity.class.getName(), images.getComponent().getClassName());
        assertEquals(List.of(server.url() + "/images/spring.png"), images.getStringArrayListExtra("URI_LIST_DATA"));
    }

    @Test
    public void chatLinkOfAnUnknownBrandClosesTheChat() {
        // No brand 999 exists, so the chat screen finishes itself, and the wait passes once
        // isFinishing turns true.
        ChatActivity chat = fromLink("mbw://zenvelia.app/chats/201/999");
        waitFor(chat::isFinishing);
    }

    /** The chat a link opens: the app started by it as the launcher would, then the main screen. */
    private static ChatActivity fromLink(String link) {
        // The tutorial is marked as seen so that startup goes straight on to the main screen.
        PreferenceHelper.setHasViewedTutorial(true);
        signIn("test@example.com");
        // The link arrives as an ACTION_VIEW intent on the splash screen, the way the launcher
        // delivers it; setup() runs the activity up to resumed.
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();
        // The splash screen asks for fine location, and granting it lets startup continue.
        answerPermissions(true, Manifest.permission.ACCESS_FINE_LOCATION);
        // Robolectric plays no video, so calling the splash video's completion listener by hand
        // ends the intro.
        shadowOf((VideoView) splash.findViewById(R.id.video_view)).getOnCompletionListener().onCompletion(null);
        // The next screen starts asynchronously, so the test peeks until an intent is recorded and
        // only then takes it.
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        MainActivity main = start(shadowOf(splash).getNextStartedActivity());
        // MainActivity passes the link on, and the activity it starts next is the chat.
        return start(shadowOf(main).getNextStartedActivity());
    }

    /** Opens the consultants tab of the default brand, signed in as the seed user with coins. */
    private static MainActivity consultants() {
        PreferenceHelper.setHasViewedTutorial(true);
        signIn("test@example.com");
        MainActivity main = start(launch());
        main.findViewById(R.id.consultants_section_image_button).performClick();
        // The list counts as ready once both consultant rows are laid out, which row() relies on.
        waitFor(() -> main.<RecyclerView>findViewById(R.id.consultant_recycler_view) != null
                && main.<RecyclerView>findViewById(R.id.consultant_recycler_view).getChildCount() == 2);
        return main;
    }

    /**
     * getChildAt counts laid-out child views, not adapter items, so a position is valid only for
     * rows currently on screen.
     */
    private static View row(MainActivity main, int position) {
        return main.<RecyclerView>findViewById(R.id.consultant_recycler_view).getChildAt(position);
    }

    private static RecyclerView list(ChatActivity chat) {
        return chat.findViewById(R.id.messages_recycler_view);
    }

    /** The user's chats with the consultant for the brand, in Firestore. */
    private static List<DocumentSnapshot> chats(int brand) {
        // user and consultant are matched as strings and brand as a number, the types the app
        // stores them with.
        return all(FirebaseFirestore.getInstance().collection("chats").whereEqualTo("user", "1").whereEqualTo("consultant", "201").whereEqualTo("brand", brand));
    }

    private static List<DocumentSnapshot> all(Query query) {
        // getResult() is read without waiting, so the query's task must already be complete; the
        // copy gives a plain modifiable list.
        return new ArrayList<>(query.get().getResult().getDocuments());
    }
}
