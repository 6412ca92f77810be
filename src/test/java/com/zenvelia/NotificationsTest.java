/*
 * Tests push handling and the notification screens. push builds a RemoteMessage from the extras
 * the messaging library delivers and feeds it to NotificationService on a worker thread, because
 * the service writes to the app's Room database. The tests check what was stored, read back
 * through offMain, and what was posted to NotificationManager or which activity was started. They
 * then follow the taps through the splash, NotificationListActivity and NotificationActivity. The
 * list merges local rows with the server's, an empty list points to the experts, and the advice
 * detail opens links in a bottom sheet, directions in a maps app and a QR code decoded back to
 * text.
 */
package com.zenvelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.zenvelia.helpers.ApiConnectionHelper;
import com.zenvelia.helpers.DeviceHelper;
import com.zenvelia.helpers.PreferenceHelper;
import com.zenvelia.helpers.UserHelper;
import com.zenvelia.service.NotificationService;
import com.zenvelia.ui.activities.MainActivity;
import com.zenvelia.ui.activities.NotificationActivity;
import com.zenvelia.ui.activities.NotificationListActivity;
import com.zenvelia.ui.activities.QrCodeActivity;
import com.zenvelia.ui.dialog.WebViewBottomSheetDialogFragment;
import com.zenvelia.ui.fragment.ConsultantListFragment;
import com.zenvelia.ui.fragment.NoNotificationsFragment;
import com.zenvelia.ui.activities.SplashScreenActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

public class NotificationsTest extends AppTest {

    @Before
    public void guestWithTutorialSeen() {
        UserHelper.getInstance().logout();
        PreferenceHelper.setHasViewedTutorial(true);
    }

    private static ZenveLiaApplication app() {
        // The application object, cast to the app's class that holds the local database.
        return (ZenveLiaApplication) RuntimeEnvironment.getApplication();
    }

    /** Runs a call off the main thread, as Room asks. */
    private static <T> T offMain(Callable<T> call) {
        try {
            // A fresh single-thread executor runs the call, and get() blocks until it ends. Any
            // failure, including one thrown inside the call, becomes an AssertionError, so tests
            // need not declare it.
            return Executors.newSingleThreadExecutor().submit(call).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The next activity started of this class, passing over the others (Dexter's). */
    private static Intent nextStarted(Class<?> activity) {
        // This reads the application's queue of started activities and drops each intent until the
        // class matches, so the class must have been started.
        Intent intent = shadowOf(app()).getNextStartedActivity();
        while (!activity.getName().equals(intent.getComponent().getClassName())) intent = shadowOf(app()).getNextStartedActivity();
        return intent;
    }

    /** A push as the messaging library hands it over (its intent extras), delivered on its own thread. */
    private static void push(String messageId, boolean withNotification, String... data) {
        Bundle extras = new Bundle();
        // The message id and sent time are set as on a real delivery.
        extras.putString("google.message_id", messageId);
        extras.putLong("google.sent_time", System.currentTimeMillis());
        if (withNotification) {
            // The gcm.n keys give the message a notification part with a title and body. Without
            // them it carries data only.
            extras.putString("gcm.n.e", "1");
            extras.putString("gcm.n.title", "New advice");
            extras.putString("gcm.n.body", "Anna sent you products");
        }
        // The remaining arguments are read as key and value pairs, so their count must be even.
        for (int i = 0; i < data.length; i += 2) extras.putString(data[i], data[i + 1]);
        NotificationService service = Robolectric.buildService(NotificationService.class).create().get();
        // onMessageReceived runs on the worker thread, and this call returns only after it has
        // finished, so the checks that follow see its effects.
        offMain(() -> {
            service.onMessageReceived(new RemoteMessage(extras));
            return null;
        });
    }

    @Test
    public void pushIsStoredAndShownOrOpensTheSplash() throws Exception {
        // A data-only push with localSave while no screen is open starts the splash with the
        // advice id and stores a row with the title and body.
        push("m1", false, "localSave", "true", "type", "notification", "adviceId", "301", "title", "Advice", "body", "From Anna");
        Intent splash = shadowOf(app()).getNextStartedActivity();
        assertEquals(SplashScreenActivity.class.getName(), splash.getComponent().getClassName());
        assertEquals("301", splash.getStringExtra("adviceId"));
        List<LocalDB.NotificationRow> rows = offMain(() -> app().getLocalDB().notificationDao().getLast50());
        assertEquals("Advice", rows.get(0).title);
        assertEquals("From Anna", rows.get(0).message);
        start(splash);
        // The splash hands the advice id on to the notification detail.
        assertEquals("301", nextStarted(NotificationActivity.class).getStringExtra("adviceId"));

        signIn("test@example.com");
        MainActivity main = start(launch());
        push("m2", true, "type", "notification", "adviceId", "301");
        // A signed-in push with a notification part and no localSave is not stored: the table
        // still holds only the first row.
        assertEquals(1, (int) offMain(() -> app().getLocalDB().notificationDao().getLast50().size()));
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        // The notification is posted on notification_channel, with the title from the notification
        // part.
        assertEquals("notification_channel", notification.getChannelId());
        assertEquals("New advice", shadowOf(notification).getContentTitle());
        PendingIntent tap = notification.contentIntent;
        tap.send();
        // Sending the content intent brings up the main screen, which then starts the detail; the
        // wait covers that hand-off.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(NotificationActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("301", detail.getStringExtra("adviceId"));
        NotificationActivity shown = start(detail);
        // The products sit at the end of the list, so lastRowsText scrolls there before reading.
        waitFor(() -> lastRowsText(shown.findViewById(R.id.products_recycler_view)).contains("Silk foundation"));

        // A push without a type opens the app at its splash when tapped
        push("m3", true);
        shadowOf(manager).getAllNotifications().get(0).contentIntent.send();
        assertEquals(SplashScreenActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void newTokenRefreshesTheDevice() {
        signIn("test@example.com");
        // The start's device refresh, with the token Play services gave, then the library hands the service a new one
        waitFor(() -> PreferenceHelper.getDevice() != -1);
        int sent = PreferenceHelper.getDevice();
        NotificationService service = Robolectric.buildService(NotificationService.class).create().get();
        service.onNewToken("token-2");
        // The stored value changes because it is derived from device info, which now includes the
        // new token.
        waitFor(() -> PreferenceHelper.getDevice() != sent);
        String device = DeviceHelper.getDeviceInfo().toBlocking().first();
        assertTrue(device.contains("\"token\":\"token-2\""));
        // The stored value is the hashCode of the device-info JSON. A different token gives a
        // different string and in practice a different number, which is what the wait above relies
        // on.
        assertEquals(device.hashCode(), PreferenceHelper.getDevice());
    }

    /** The texts of a list once a frame has laid it out. */
    private static String listText(View list) {
        // 50 ms of main-looper time lets a pending layout pass bind the rows before they are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return texts(list);
    }

    @Test
    public void listMergesLocalAndServerNewestFirst() {
        // This local row is pushed before sign-in, with category News.
        push("m1", false, "localSave", "true", "title", "Advice", "body", "From Anna", "category", "News");
        signIn("test@example.com");
        MainActivity main = start(launch());
        // Each unread count the server sends rebuilds the toolbar, so the bell is looked up anew
        waitFor(() -> shadowOf(((ImageButton) main.findViewById(R.id.toolbar_notification_image_button)).getDrawable()).getCreatedFromResId() == R.drawable.icn_notification_on);
        main.findViewById(R.id.toolbar_notification_image_button).performClick();
        NotificationListActivity list = start(shadowOf(main).getNextStartedActivityForResult().intent);
        RecyclerView rows = list.findViewById(R.id.notifications_recycler_view);
        // The local row, the newest, comes first, followed by the server's. The adapter holds 2
        // items in all.
        waitFor(() -> rows.getAdapter().getItemCount() == 2 && listText(rows).startsWith("News\nAdvice From Anna\n"));
        assertTrue(listText(rows).contains("Your make-up advice"));
        // Opening the list marks the local rows read.
        assertEquals(0, (int) offMain(() -> app().getLocalDB().notificationDao().getNotRead()));

        // Row 0 is the local one, and closing it asks for confirmation first.
        rows.getChildAt(0).findViewById(R.id.close_card).performClick();
        assertTrue(dialogText().contains(list.getString(R.string.notification_delete)));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Once the local row is deleted, only the server's row is left in the adapter.
        waitFor(() -> offMain(() -> app().getLocalDB().notificationDao().getLast50().isEmpty()));
        assertEquals(1, rows.getAdapter().getItemCount());
    }

    @Test
    public void noNotificationsLeadToTheExperts() {
        // A fresh account is created so that the server has no notifications for it.
        ApiConnectionHelper.signup("New", "User", "new@example.com", "password1", "female", "", true, true, "{}").toBlocking().first();
        signIn("new@example.com");
        MainActivity main = start(launch());
        main.findViewById(R.id.toolbar_notification_image_button).performClick();
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        NotificationListActivity list = start(request);
        // The empty state is a fragment found by its class-name tag, and the wait covers its load.
        waitFor(() -> list.getSupportFragmentManager().findFragmentByTag(NoNotificationsFragment.class.getName()) != null);
        waitFor(() -> texts(list.findViewById(R.id.main_container)).contains(list.getString(R.string.no_notifications)));
        list.findViewById(R.id.view_online_expert_button).performClick();
        assertTrue(list.isFinishing());
        // The list's result is handed to the main screen by hand, and the main screen switches to
        // the consultant list.
        shadowOf(main).receiveResult(request, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        waitFor(() -> main.getCurrentFragment() instanceof ConsultantListFragment);
    }

    /** The texts of a list's rows once the user has scrolled to its end. */
    private static String lastRowsText(RecyclerView list) {
        // An empty string is returned until the adapter is set, so waitFor keeps polling.
        if (list.getAdapter() == null) return "";
        // Only visible rows are children, so the list is scrolled to make the last rows bind.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        return listText(list);
    }

    /** Signed in as the seed user: bell, then the advice's row in the list. */
    private static NotificationActivity adviceFromTheList() {
        signIn("test@example.com");
        MainActivity main = start(launch());
        main.findViewById(R.id.toolbar_notification_image_button).performClick();
        NotificationListActivity list = start(shadowOf(main).getNextStartedActivityForResult().intent);
        RecyclerView rows = list.findViewById(R.id.notifications_recycler_view);
        // The server's advice row is waited for, and the first child is then tapped.
        waitFor(() -> listText(rows).contains("Your make-up advice"));
        rows.getChildAt(0).performClick();
        return start(shadowOf(list).getNextStartedActivity());
    }

    private static String bottomSheetUrl(NotificationActivity detail) {
        // Idling lets the bottom sheet's fragment transaction commit before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // The sheet is tagged with its canonical class name, and its address travels in the
        // webViewUrl argument.
        Fragment sheet = detail.getSupportFragmentManager().findFragmentByTag(WebViewBottomSheetDialogFragment.class.getCanonicalName());
        return sheet.getArguments().getString("webViewUrl");
    }

    @Test
    public void adviceDetailShowsStoreConsultantsProductsAndLinks() throws Exception {
        NotificationActivity detail = adviceFromTheList();
        RecyclerView items = detail.findViewById(R.id.products_recycler_view);
        waitFor(() -> listText(items).contains("Anna Rossi"));
        String text = listText(items);
        // The consultant row precedes the store row with its name and address.
        assertTrue(text.indexOf("Anna Rossi") < text.indexOf("Lumera Fifth Avenue\n700 Fifth Avenue, New York"));
        View store = null;
        // The store row is found by its Directions text and kept for the taps below.
        for (int i = 0; i < items.getChildCount(); i++) if (texts(items.getChildAt(i)).contains("Directions")) store = items.getChildAt(i);
        assertTrue(lastRowsText(items).contains("Lumera\nSilk foundation"));
        // Opening the advice marks it read on the server, so the unread count drops to 0.
        assertEquals(0, JsonParser.parseString(ApiConnectionHelper.countNotifications().toBlocking().first()).getAsJsonObject().get("unreaded").getAsInt());

        detail.findViewById(R.id.buy_all_button).performClick();
        // Buy-all opens the cart address with the advice's product id in the bottom sheet.
        assertEquals("https://shop.example.com/cart?pids=LUM-001&track=zen-store-1", bottomSheetUrl(detail));
        store.findViewById(R.id.store_website_text_view).performClick();
        assertEquals("https://www.example.com/stores/1", bottomSheetUrl(detail));

        // The device fix set here becomes the origin of the directions.
        locationFix(40.75, -73.99);
        store.findViewById(R.id.store_directions_theme_button).performClick();
        Intent directions = shadowOf(detail).getNextStartedActivity();
        assertEquals("com.google.android.apps.maps", directions.getPackage());
        // The geo URI is centred on the current fix and queries the store's coordinates with its
        // URL-encoded name. The intent is limited to the maps app's package.
        assertEquals("geo:40.75,-73.99?q=40.7614,-73.9776(Lumera%20Fifth%20Avenue)", directions.getDataString());
    }

    @Test
    public void qrCodeShowsTheAdviceCode() throws Exception {
        NotificationActivity detail = adviceFromTheList();
        // The click listener is set only once the advice has loaded.
        waitFor(() -> detail.findViewById(R.id.qr_code_button).hasOnClickListeners());
        detail.findViewById(R.id.qr_code_button).performClick();
        QrCodeActivity qr = start(shadowOf(detail).getNextStartedActivity());
        ImageView image = qr.findViewById(R.id.qr_code);
        waitFor(() -> {
            // Each poll advances the main looper by 50 ms, so posted work that sets the generated
            // bitmap can run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return image.getDrawable() != null;
        });
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // The pixels go through a luminance source and a hybrid binarizer to ZXing's QR reader,
        // and the decoded text must equal the advice's code.
        BinaryBitmap code = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)));
        assertEquals("ZEN-ADVICE-301", new QRCodeReader().decode(code).getText());
    }
}
