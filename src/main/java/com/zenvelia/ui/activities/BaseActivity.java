/*
 * Base for the app's data-bound screens: onCreate applies the stored theme and status-bar styling,
 * inflates the layout from getContentView through data binding, looks up the shared spinner view,
 * gets Firebase Analytics and listens to default shared preferences so a theme change restyles the
 * window. onResume logs a screen event named from the concrete class. Spinner calls go to the
 * first open DialogFragment that implements ISpinnerDelegate, or else to the activity's own
 * spinner. Error and confirm dialogs are kept in mAlertDialog and mConfirmDialog, and hideError
 * and hideConfirm dismiss whichever dialog those fields hold at the time they are called.
 */
package com.zenvelia.ui.activities;

import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationManagerCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.zenvelia.Constants;
import com.zenvelia.ZenveLiaApplication;
import com.zenvelia.R;
import com.zenvelia.helpers.ApiConnectionHelper;
import com.zenvelia.helpers.DeviceHelper;
import com.zenvelia.helpers.PreferenceHelper;
import com.zenvelia.helpers.TextHelper;
import com.zenvelia.helpers.UserHelper;
import com.zenvelia.interfaces.ISpinnerDelegate;
import com.zenvelia.models.Customer;
import com.zenvelia.models.Event;
import com.zenvelia.ui.fragment.SubscriptionFragmentDialog;

import java.util.List;

import rx.Subscriber;

/**
 * T is the generated binding class for the subclass layout; subclasses reach their views through
 * viewDataBinding once super.onCreate has returned.
 */
public abstract class BaseActivity<T extends ViewDataBinding> extends AppCompatActivity implements SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Null until onCreate has run setContentView, which is why subclasses check it before use.
     */
    protected T viewDataBinding;
    /**
     * Null when the layout has no view with id spinner; showSpinner and hideSpinner then change
     * nothing.
     */
    protected View spinner; // Spinner loading view.
    /**
     * Overwritten by each showError call, so hideError dismisses only the most recently built
     * error dialog.
     */
    protected AlertDialog mAlertDialog;
    /**
     * Shared by showConfirm and checkNotificationEnabled; hideConfirm dismisses whichever of their
     * dialogs was created last.
     */
    protected AlertDialog mConfirmDialog;

    /**
     * Any theme value other than Constants.MAGENTA_THEME falls back to BlueTheme. Called from
     * onCreate and again when the theme preference changes.
     */
    private void setupTheme() {
        setTheme(PreferenceHelper.getTheme() == Constants.MAGENTA_THEME ? R.style.MagentaTheme : R.style.BlueTheme);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // Draw the system bar backgrounds and clear FLAG_TRANSLUCENT_STATUS flag:
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // Only has an effect on Android M and later; on Lollipop the status bar is colored but
            // its icons keep the default style.
            setLightStatusBar();
            // Subclasses pick the color by overriding getStatusBarColor; the base white pairs with
            // the light status bar flag set just above.
            window.setStatusBarColor(getStatusBarColor());
        }
    }

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Applied before the layout is inflated, so the inflated views get the selected theme.
        setupTheme();

        // getContentView must return a real layout id in every subclass, because the base value of
        // 0 names no layout.
        viewDataBinding = DataBindingUtil.setContentView(this, getContentView());

        spinner = findViewById(R.id.spinner);

        // Must be set before onResume, since the screen event in onResume is skipped while this
        // field is null.
        mFirebaseAnalitycs = FirebaseAnalytics.getInstance(this);

        // Register listener
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Only writes to the default shared preferences reach onSharedPreferenceChanged; values
        // stored elsewhere do not retheme the screen.
        prefs.registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Every key other than theme is ignored.
        if (key.contentEquals("theme"))
            setupTheme();
    }

    /**
     * Change status bar color.
     * @return
     */
    protected int getStatusBarColor() {
        // Default color; CallTypeSelectActivity, for one, overrides it with its call wait
        // background.
        return getResources().getColor(R.color.white);
    }

    /**
     * Builds a feedback mail whose body carries the device description from DeviceHelper. Any
     * exception while building or launching it is swallowed, so the call never throws.
     */
    public void sendDebugEmail() {
        try {
            String addr = "feedback@example.com";
            String subject = "MBW - info device";
            String device = DeviceHelper.getDevice(this);
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
            emailIntent.setData(Uri.parse("mailto:" + addr));

            // Create the email intent.
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
            intent.putExtra(Intent.EXTRA_TEXT, "<h1>MBW Info device</h1>" + "<p>" + device + "</p>");
            // The ACTION_SENDTO selector with a mailto URI limits the chooser to mail apps, while
            // the ACTION_SEND intent still carries the subject and body extras.
            intent.setSelector(emailIntent);
            startActivity(Intent.createChooser(intent, "Send feedback"));
        } catch (Exception e) {
            // Ignore errors launching the email client.
        }
    }

    /**
     * Request to Android system to show notification setting for the application
     *
     * @param context
     */
    public void goToNotificationSettings(Context context) {
        String pkg = context.getPackageName();
        try {
            Intent intent = new Intent();
            // Above O the settings screen is opened in a new task; O itself uses the same action
            // without that flag; Lollipop through N_MR1 pass the package and uid under the string
            // keys app_package and app_uid; KitKat falls back to the app details screen.
            if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.O) {
                intent.setAction(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, pkg);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            } else if (android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.O) {
                intent.setAction(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, pkg);
            } else if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                intent.setAction(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra("app_package", pkg);
                intent.putExtra("app_uid", context.getApplicationInfo().uid);
            } else if (android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.KITKAT) {
                intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.parse("package:" + pkg));
            } else {
                // Below KitKat no screen is opened.
                return;
            }

            // Launched from this activity; the context argument is used only for the package name
            // and uid.
            startActivity(intent);
        } catch (Exception e) {
            // Ignore errors opening the settings screen.
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Passes the Class object, so getClassName uses the concrete subclass name; for example
        // CallTypeSelectActivity is logged as screen_show_calltypeselectactivity unless
        // ANALITYCS_MAP maps that name.
        sendScreenShowAnalitycs(this.getClass());
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stores what the application reports at each stop; the value stays until the next onStop.
        mResumeFromBackground = ((ZenveLiaApplication) getApplication()).isAppInBackground();
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////// ANALITYCTS SECTION ///////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////
    protected boolean mResumeFromBackground = false; // Indicate if the app was in background when the activity stopped.
    protected FirebaseAnalytics mFirebaseAnalitycs = null;

    /**
     * Accepts either a Class or an instance: null gives undefined, a Class gives its own simple
     * name, any other object gives the simple name of its runtime class.
     */
    public String getClassName(Object object) {
        String className;

        if(object == null) {
            className = "undefined";
        } else {
            if (object instanceof Class) {
                className = ((Class) object).getSimpleName();
            } else {
                className = object.getClass().getSimpleName();
            }
        }

        return className;
    }

    public String getClassNameAnalitycs(Object object) {

        // Lowercased before the map lookup, so ANALITYCS_MAP keys have to be lowercase to match.
        String className = getClassName(object).toLowerCase();

        // Check if exists a mapping name with current class name.
        if (Constants.ANALITYCS_MAP != null && Constants.ANALITYCS_MAP.containsKey(className)) {
            // A mapping whose value is null makes the method return null.
            className = Constants.ANALITYCS_MAP.get(className);
            if (className != null)
                className = className.toLowerCase();
        }

        return className;
    }

    /**
     * Does nothing for a null object or before Analytics is set up; the same lowercased name goes
     * into both the event name and the screen parameter.
     */
    public void sendScreenShowAnalitycs(Object object) {
        if (object != null && mFirebaseAnalitycs != null) {

            String className = getClassNameAnalitycs(object);

            // Send analitycs event to FireBase.
            Bundle bundle = new Bundle();
            bundle.putString("screen", className);
            mFirebaseAnalitycs.logEvent("screen_show_" + className, bundle);
        }
    }

    /**
     * A null object still logs, as user_tap_undefined, because getClassName maps null to
     * undefined.
     */
    public void sendTapAnalitycs(Object object) {
        if (mFirebaseAnalitycs == null)
            return;

        // Se obtiene el nombre de la clase del objeto.
        Bundle bundle = new Bundle();
        String className = getClassNameAnalitycs(object);
        bundle.putString("screen", className);
        mFirebaseAnalitycs.logEvent("user_tap_" + className, bundle);
    }

    /**
     * The event name comes from tapName, while the screen parameter still comes from the object's
     * class name.
     */
    public void sendTapAnalitycs(String tapName, Object object) {
        if (mFirebaseAnalitycs == null)
            return;

        Bundle bundle = new Bundle();
        bundle.putString("screen", getClassNameAnalitycs(object));
        mFirebaseAnalitycs.logEvent("user_tap_" + tapName, bundle);
    }

    /**
     * Check if has permissions enabled for the app.
     *
     * @return True if exists enabled push notification.
     */
    public boolean areNotificationsEnabled() {
        boolean result = false;

        try {
            // On O and later, result is true only when app notifications are on and no channel is
            // set to IMPORTANCE_NONE; with no channels at all it stays true.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                if(!mNotificationManager.areNotificationsEnabled()) {
                    result = false;
                } else {
                    result = true;
                    for(NotificationChannel channel : mNotificationManager.getNotificationChannels()){
                        if(channel.getImportance() == NotificationManager.IMPORTANCE_NONE){
                            result = false;
                            // One blocked channel is enough to report notifications as disabled.
                            return result;
                        }
                    }
                }

                return result;
            }

            // Before O there are no channels, so only the app-wide switch is checked.
            NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(this);
            result = notificationManagerCompat.areNotificationsEnabled();
        } catch (Exception ex) {
            // Do nothing.
        }

        // If an exception is swallowed, the value returned is whatever result held at that moment.
        return result;
    }

    /**
     * hasNotificationEnable is sent on every call; a null customer clears the user id and sets
     * registered to NO, but leaves earlier name, dateOfBirth and sex properties as they were.
     */
    public void setUserAnalitycs(Customer customer) {
        if (mFirebaseAnalitycs != null) {
            // Check if user has notifications enabled.
            boolean notificationEnable = areNotificationsEnabled();
            mFirebaseAnalitycs.setUserProperty("hasNotificationEnable", Boolean.toString(notificationEnable));

            if (customer != null) {
                mFirebaseAnalitycs.setUserId(customer.getId());
                mFirebaseAnalitycs.setUserProperty("registered", "YES");
                // A null name is sent as an empty string; other names are lowercased.
                mFirebaseAnalitycs.setUserProperty("name", customer.getName() != null ? customer.getName().toLowerCase() : "");
                mFirebaseAnalitycs.setUserProperty("dateOfBirth", customer.getDateOfBirth());
                mFirebaseAnalitycs.setUserProperty("sex", customer.getGender());
            } else {
                mFirebaseAnalitycs.setUserId(null);
                mFirebaseAnalitycs.setUserProperty("registered", "NO");
            }
        }
    }

    public FirebaseAnalytics getAnalitycs() {
        return mFirebaseAnalitycs;
    }
    /////////////////////////////////// FIN ANALITYCS SECTION /////////////////////////////////////

    public void showSpinner() {
        // An open dialog takes the spinner, so loading state shows on top of it rather than behind
        // it on the activity.
        ISpinnerDelegate dialog = hasOpenedDialogs();
        if (dialog != null) {
            dialog.showSpinner();
            return;
        }

        if (spinner != null) {
            spinner.setVisibility(View.VISIBLE);
        }
    }

    public void hideSpinner() {
        ISpinnerDelegate dialog = hasOpenedDialogs();
        if (dialog != null) {
            dialog.hideSpinner();
            return;
        }

        if (spinner != null) {
            spinner.setVisibility(View.GONE);
        }
    }

    public void showError(int titleId, int messageId) {
        showError(titleId, messageId, null);
    }

    /**
     * Picks the dialog text in order: a string resource named by the exception's internal error,
     * then code plus message. For example, an empty error code, code 500 and an empty message give
     * "500 - " followed by the generic_error text. Any other throwable, or null, gets the
     * GENERIC_ERROR code with the generic text.
     */
    public void showError(Throwable t, Runnable ok) {
        if (t != null && t instanceof ApiConnectionHelper.QueryEngineException) {

            // Verificar si se corresponde con algun error.
            ApiConnectionHelper.QueryEngineException queryException = (ApiConnectionHelper.QueryEngineException) t;
            String internalError = queryException.getInternalError();
            if (!TextUtils.isEmpty(internalError)) {
                // When no resource matches that name, the message is empty and the code and
                // message path below is used instead.
                String message = TextHelper.getStringResByName(this, internalError);
                if (!TextUtils.isEmpty(message)) {
                    showError(getString(R.string.warning), message, ok);
                    return;
                }
            }

            String code = TextUtils.isEmpty(queryException.getErrorCode())
                    ? String.valueOf(queryException.getCode())
                    : queryException.getErrorCode();
            String message = TextUtils.isEmpty(queryException.getMessage())
                    ? getString(R.string.generic_error)
                    : queryException.getMessage();
            message = code + " - " + message;
            showError(getString(R.string.warning), message, ok);

        } else {
            String code = String.valueOf(Constants.NetworkErrorCode.GENERIC_ERROR);
            String message = getString(R.string.generic_error);
            message = code + " - " + message;
            showError(getString(R.string.warning), message, ok);

        }
    }

    public void showError(String title, String content) {
        showError(title, content, null);
    }

    public void showError(int titleId, int messageId, Runnable runnable) {
        String title = getResources().getString(titleId);
        String message = getResources().getString(messageId);
        showError(title, message, runnable);
    }

    /**
     * Every showError overload ends here. It is a no-op while the activity is finishing, and any
     * exception raised while building or showing the dialog is printed, not thrown.
     */
    public void showError(String title, String message, Runnable runnable) {
        try {

            if (isFinishing())
                return;

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            if (!TextUtils.isEmpty(title)) {
                builder.setTitle(title);
            }

            // Not cancelable, so the dialog closes only through OK.
            builder.setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton(R.string.ok_action, (dialog, id) -> {
                        // The error dialog is dismissed before the runnable runs, so the runnable
                        // can open another dialog or finish the activity.
                        hideError();
                        if (runnable != null) {
                            runnable.run();
                        }
                    });
            mAlertDialog = builder.create();

            // Si estamos en segundo plano se muestra en el hilo principal.
            if (isMainThread()) {
                mAlertDialog.show();
            } else {
                // Showing a dialog needs the UI thread, so calls made from background threads are
                // posted to it.
                runOnUiThread(() -> {
                    mAlertDialog.show();
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void hideError() {
        // Needs a prior showError call, because mAlertDialog is null until one has built a dialog.
        mAlertDialog.dismiss();
    }

    public void showConfirm(int titleId, int messageId, Runnable cancel, Runnable ok) {
        String title = getString(titleId);
        String message = getString(messageId);
        String confirm = getString(R.string.ok_action);

        // The confirm button label is always R.string.ok_action on this path.
        showConfirm(title, message, confirm, cancel, ok);
    }

    public void showConfirm(String title, String message, String confirm, Runnable cancel, Runnable ok) {

        // Unlike showError, this neither checks isFinishing nor switches threads, so callers must
        // be on the main thread. The dialog keeps the default cancelable setting, so closing it
        // with back or an outside tap runs neither runnable.
        mConfirmDialog = new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(confirm, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        // Si se estableció una acción la ejecuta.
                        if (ok != null) {
                            // The action runs before the dialog is dismissed.
                            ok.run();
                        }

                        hideConfirm();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        if (cancel != null) {
                            cancel.run();
                        }

                        hideConfirm();
                    }
                }).create();

        mConfirmDialog.show();
    }

    public void showValidateAccount() {
        String title = getString(R.string.action_required);

        String message = getString(R.string.activate_user_error);
        String confirmText = getString(R.string.go_to_mail);
        // Cancel does nothing beyond closing; confirm opens the mail client through DeviceHelper.
        showConfirm(title, message, confirmText, () -> {}, () -> DeviceHelper.openMailClient(this));
    }

    public void hideConfirm() {
        mConfirmDialog.dismiss();
    }

    /**
     * onCreate passes this id straight to DataBindingUtil.setContentView.
     */
    protected int getContentView() {
        return 0;
    }

    /**
     * Setup toolbar for activity.
     */
    protected void setupToolbar() {

    }

    /**
     * Empty hook; BaseActivity never calls it.
     */
    protected void clearLightStatusBar() {

    }

    /**
     * ORs the light flag into the current system UI flags, so flags set earlier are kept.
     */
    protected void setLightStatusBar() {

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            View view = getWindow().getDecorView();
            if(view == null) {
                return;
            } else {
                int flags = view.getSystemUiVisibility();
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                view.setSystemUiVisibility(flags);
            }
        }
    }

    /**
     * Fetches the profile as a JSON string, parses it into a Customer with Gson and stores it
     * through UserHelper. Errors and completion are ignored, so a failed request leaves the stored
     * user as it was.
     */
    protected void reloadUserProfile() {
        // Refresh user for update profile information.
        ApiConnectionHelper.getProfile().subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(String s) {
                Customer user = new Gson().fromJson(s, Customer.class);

                //Update user in shared preferences.
                UserHelper.getInstance().setUser(user);
            }
        });
    }

    /**
     * Returns the first DialogFragment among this activity's top-level fragments that implements
     * ISpinnerDelegate, or null; fragments nested in other fragments are not searched.
     */
    private ISpinnerDelegate hasOpenedDialogs() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment instanceof DialogFragment && (fragment instanceof ISpinnerDelegate)) {
                    return (ISpinnerDelegate) fragment;
                }
            }
        }

        return null;
    }

    public boolean isMainThread() {
        // Looper.isCurrentThread exists only from M, so older versions compare the thread objects
        // directly.
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            return Looper.getMainLooper().isCurrentThread();
        } else {
            return Thread.currentThread() == Looper.getMainLooper().getThread();
        }
    }

    public boolean interceptNotification(Bundle data) {
        // Default claims no notification; subclasses override it to return true for bundles they
        // handle.
        return false;
    }

    /**
     * Prompts at most once per session to turn on app notifications. Only the app-wide switch is
     * checked here, so blocked channels alone do not trigger the prompt.
     */
    public void checkNotificationEnabled() {
        // If is not enable the checking of enable push notification then exit.
        if (!Constants.SHOW_PUSH_ALERT) {
            return;
        }

        // If was verified during this session the verification is not necessary.
        if (Constants.NOTIFICATION_ACTIVE_CHECKED) {
            return;
        }

        // Check that notification is enabled in Android OS
        if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            // Skipped while another confirm dialog is showing, so two dialogs are never stacked
            // through mConfirmDialog.
            if (mConfirmDialog == null || !mConfirmDialog.isShowing()) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this)
                        .setCancelable(false)
                        .setTitle(getString(R.string.app_name))
                        .setMessage(getString(R.string.pop_up_push_notification_message))
                        .setPositiveButton(getString(R.string.activate_action), (dialog, id) -> {
                            // Each button sets the static flag, and since the dialog is not
                            // cancelable, any way of closing it stops later prompts in this
                            // process.
                            Constants.NOTIFICATION_ACTIVE_CHECKED = true;
                            DeviceHelper.openNotificationSettings(this);
                            hideConfirm();
                        })
                        .setNegativeButton(R.string.not_now_action, (dialog, id) -> {
                            Constants.NOTIFICATION_ACTIVE_CHECKED = true;
                            hideConfirm();
                        });

                // Check if exists url for see more information about enable notifications.
                if (!TextUtils.isEmpty(Constants.ENABLE_PUSH_VIDEO_URL)) {
                    // The extra button appears only when a video URL is configured.
                    alertDialogBuilder.setNeutralButton(R.string.find_out_more_action, (dialog, id) -> {
                        Constants.NOTIFICATION_ACTIVE_CHECKED = true;
                        Intent it = new Intent(Intent.ACTION_VIEW);
                        it.setData(Uri.parse(Constants.ENABLE_PUSH_VIDEO_URL));
                        startActivity(it);
                        hideConfirm();
                    });
                }
                // Kept in mConfirmDialog so the button handlers can close it through hideConfirm.
                mConfirmDialog = alertDialogBuilder.create();
                mConfirmDialog.show();
            }
        }
    }

    public void openSubscriptionPopupDialog(int title, int leftButtonText, int rightButtonText, boolean subscribe, final Event event) {
        final FragmentManager fragmentManager = getSupportFragmentManager();
        SubscriptionFragmentDialog subPopDialog = SubscriptionFragmentDialog.newInstance(title, leftButtonText, rightButtonText, subscribe, event);
        // The fixed tag lets the fragment manager find this dialog again under that name.
        subPopDialog.show(fragmentManager, "subscription_popup_dialog");
    }
}
