/*
 * Shows the user's notifications, merged from two sources: rows read from the local database on a
 * background thread, and a list fetched from the server. Each source appends to mNotifications,
 * re-sorts it and hands it to the adapter, so the two results may arrive in either order. When
 * both sources come back empty, the host activity is told through INotificationListDelegate.
 * Loading also marks every local row as read. Deleting a row asks for confirmation, then removes
 * its local database row and takes it out of the list.
 */
package com.zenvelia.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenvelia.LocalDB.NotificationDao;
import com.zenvelia.LocalDB.NotificationRow;
import com.zenvelia.ZenveLiaApplication;
import com.zenvelia.R;
import com.zenvelia.databinding.FragmentNotificationListBinding;
import com.zenvelia.helpers.ApiConnectionHelper;
import com.zenvelia.interfaces.INotificationDelegate;
import com.zenvelia.interfaces.INotificationListDelegate;
import com.zenvelia.models.Advice;
import com.zenvelia.recyclerview.NotificationRecyclerViewAdapter;
import com.zenvelia.ui.activities.NotificationActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The fragment is the INotificationDelegate given to NotificationRecyclerViewAdapter, so taps and
 * delete requests from rows arrive in goToNotification and removeFromDB.
 */
public class NotificationListFragment extends BaseFragment<FragmentNotificationListBinding> implements INotificationDelegate {

    /**
     * Set only when the host context implements the interface; when it stays null, the empty-list
     * notice is skipped.
     */
    private INotificationListDelegate mDelegate;
    private RecyclerView mNotificationRecyclerView;
    private NotificationRecyclerViewAdapter mNotificationRecyclerViewAdapter;

    /**
     * The single list the adapter is given and that both loaders append to. It is changed only on
     * the main thread.
     */
    private ArrayList<Advice> mNotifications = new ArrayList<>();

    private boolean mNotificationPush = false;
    /**
     * mNotification is set when the server list comes back empty, mNotificationPush when the local
     * one does; emptyScreen notifies the delegate once both are.
     */
    private boolean mNotification = false;

    @Override
    protected int getContentView() {
        return R.layout.fragment_notification_list;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof INotificationListDelegate) {
            mDelegate = (INotificationListDelegate) context;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The extras are not used. Marking as read and reading the last rows run on separate threads
     * with no ordering between them. Only the server result hides the spinner.
     */
    @Override
    public void loadContent(final Bundle extras) {

        setRead();

        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        llm.setOrientation(RecyclerView.VERTICAL);
        mNotificationRecyclerView = viewDataBinding.notificationsRecyclerView;
        mNotificationRecyclerViewAdapter = new NotificationRecyclerViewAdapter(getContext(), mNotifications, this);
        mNotificationRecyclerView.setLayoutManager(llm);
        mNotificationRecyclerView.setAdapter(mNotificationRecyclerViewAdapter);

        showSpinner();

        // The local DB is read off the main thread. The rows are then merged on the main thread,
        // where the network callback also appends to mNotifications.
        final Activity activity = getActivity();
        new Thread() {
            public void run() {
                // Each database row is wrapped in an Advice, so local and server notifications
                // share one list type.
                List<NotificationRow> notifications = ((ZenveLiaApplication) activity.getApplication()).getLocalDB().notificationDao().getLast50();
                activity.runOnUiThread(() -> {
                if (notifications != null && !notifications.isEmpty()) {
                    for (int i = 0; i < notifications.size(); i++) {
                        mNotifications.add(new Advice(notifications.get(i)));
                    }
                    // Sorting after each append keeps the order correct whichever source finishes
                    // last.
                    orderByDate();
                    mNotificationRecyclerViewAdapter.setNotifications(mNotifications);
                } else {
                    mNotificationPush = true;
                    emptyScreen(mNotification, mNotificationPush);
                }
                });
            }
        }.start();

        ApiConnectionHelper.getNotifications().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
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
                // The server JSON is parsed as a list of Advice and appended after any local
                // entries already present.
                ArrayList<Advice> notifications = parser.fromJson(s, new TypeToken<ArrayList<Advice>>(){}.getType());
                hideSpinner();
                if (notifications != null && !notifications.isEmpty()) {
                    mNotifications.addAll(notifications);
                    orderByDate();
                    mNotificationRecyclerViewAdapter.setNotifications(mNotifications);
                } else {
                    // Only a successful but empty server response sets this flag, so after a
                    // network error the empty notice is never sent.
                    mNotification = true;
                    emptyScreen(mNotification, mNotificationPush);
                }
            }
        });
    }

    /**
     * Passes every stored id to updateNotifications on a background thread and does not wait for
     * the result.
     */
    private void setRead() {
        final Activity activity = getActivity();
        new Thread() {
            public void run() {
                NotificationDao notificationDao = ((ZenveLiaApplication) activity.getApplication()).getLocalDB().notificationDao();
                notificationDao.updateNotifications(notificationDao.getAllId());
            }
        }.start();
    }

    private void orderByDate() {
        // Uses Advice's own Comparable ordering.
        Collections.sort(mNotifications);
    }
    
    @Override
    public void goToNotification(Advice notification) {
        NotificationActivity.start(baseActivity, notification, false);
    }

    private void emptyScreen(boolean notification, boolean push) {
        // The notice fires only when both flags are true, so whichever source reports empty second
        // is the one that sends it.
        if (notification && push) if (mDelegate != null) mDelegate.onNotificationsEmpty();
    }

    @Override
    public void removeFromDB(Advice advice) {
        // The delete thread is created here but started only when the user confirms. Only an
        // Advice that carries a NotificationRow loses its database entry; a server-only Advice is
        // just taken out of the in-memory list.
        final Activity activity = getActivity();
        Thread dbRemove = new Thread() {
            public void run() {
                NotificationDao dao = ((ZenveLiaApplication) Objects.requireNonNull(activity).getApplication()).getLocalDB().notificationDao();
                NotificationRow notificationRow = advice.getNotificationPush();
                if (notificationRow != null) {
                    dao.delete(notificationRow);
                }
            }
        };

        showConfirm(getString(R.string.app_name), getString(R.string.notification_delete), getString(R.string.booking_popup_cancel_ok), () -> hideConfirm(), () -> {
            dbRemove.start();
            // Removal relies on Advice equality, and the adapter is reset with the shortened list.
            mNotifications.remove(advice);
            mNotificationRecyclerViewAdapter.setNotifications(mNotifications);
        });
    }

}
