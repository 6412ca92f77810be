/*
 * Shows the notification list inside a modal activity, switches to an empty-state fragment when
 * the list has no notifications, and returns a chosen section to the caller. onCreate reads the
 * container and toolbar from the binding, builds a toolbar with a centered title whose close
 * button acts as back, then reuses or adds the list fragment. When onNotificationsEmpty is called,
 * a NoNotificationsFragment is added to the same container with this activity as its delegate.
 * goToMain and goToPurchases put a "goToSection" extra into the launching intent and finish with
 * RESULT_OK, so only callers that used startForResult receive it.
 */
package com.zenvelia.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zenvelia.Constants;
import com.zenvelia.R;
import com.zenvelia.databinding.ActivityNotificationListBinding;
import com.zenvelia.interfaces.INotificationListDelegate;
import com.zenvelia.navigation.INavigationElementListener;
import com.zenvelia.ui.fragment.NoNotificationsFragment;
import com.zenvelia.ui.fragment.NotificationListFragment;
import com.zenvelia.ui.view.ThemeToolbar;

/**
 * Acts as the INotificationListDelegate for the NoNotificationsFragment it creates in
 * onNotificationsEmpty.
 */
public class NotificationListActivity extends ModalActivity<ActivityNotificationListBinding> implements INotificationListDelegate {

    private NotificationListFragment mNotificationListFragment;
    private NoNotificationsFragment mNoNotificationsFragment;
    /**
     * The launching intent, kept so goToMain and goToPurchases can add the section extra to it and
     * hand it back as the result data.
     */
    private Intent mData;
    /**
     * The container whose id hosts the list fragment and, once the list is empty, the empty-state
     * fragment too.
     */
    private View mainContainer;

    // widgets de barra superior
    private ThemeToolbar mToolbar;
    private TextView mTitleTextView;
    private View mBackImageButton;
    private View mCloseImageButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both fields are used by setupToolbar and setupFragment, so they must be filled before
        // those calls.
        mainContainer = viewDataBinding.mainContainer;
        mToolbar = viewDataBinding.mainToolbar;

        mData = getIntent();

        setupToolbar();

        setupFragment();
    }

    /**
     * Adds the list fragment unless one was restored, and only asks it to load once it reports
     * itself initialized.
     */
    private void setupFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Flushes queued transactions so that a fragment restored with the activity can be found
        // by its tag below.
        fragmentManager.executePendingTransactions();
        // The tag is the fragment's class name, the same tag used when adding it, so a recreated
        // activity reuses the existing fragment instead of stacking a second one.
        mNotificationListFragment = (NotificationListFragment) fragmentManager.findFragmentByTag(NotificationListFragment.class.getName());
        if (mNotificationListFragment == null) {
            final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

            mNotificationListFragment = new NotificationListFragment();

            fragmentTransaction.add(mainContainer.getId(), mNotificationListFragment, mNotificationListFragment.getClass().getName());
            // The executePendingTransactions after the commit runs the add at once, so the
            // fragment is attached before onElementInitialized is registered.
            fragmentTransaction.commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }

        // Loading waits until the fragment reports it is initialized, and then runs with a null
        // argument.
        mNotificationListFragment.onElementInitialized(new INavigationElementListener() {
            @Override
            public void onInitialized() {
                mNotificationListFragment.loadContent(null);
            }
        });
    }

    @Override
    protected void setupToolbar() {

        ConstraintLayout titleForToolbar = (ConstraintLayout) LayoutInflater.from(this).inflate(R.layout.view_title_centered_toolbar, null);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Clears the toolbar before adding the centered-title layout, so calling this again does
        // not stack title views.
        mToolbar.removeAllViews();
        mToolbar.addView(titleForToolbar, params);

        mTitleTextView = mToolbar.findViewById(R.id.title_text_view);
        mBackImageButton = mToolbar.findViewById(R.id.back_image_button);
        mCloseImageButton = mToolbar.findViewById(R.id.close_image_button);

        // As a modal screen only close is shown, and it routes through onBackPressed so it behaves
        // the same as the system back key.
        mBackImageButton.setVisibility(View.GONE);
        mCloseImageButton.setVisibility(View.VISIBLE);
        mCloseImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        mTitleTextView.setText(R.string.notification_title);

        setSupportActionBar(mToolbar);
    }

    /**
     * Plain launch with no result, so the section chosen in goToMain or goToPurchases does not
     * reach this caller. The slide_up transition follows startActivity, and the tap analytics
     * event is sent only when the caller is a BaseActivity.
     */
    public static void start(Activity activity) {

        Intent intent = new Intent(activity, NotificationListActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_up, R.anim.no_change);
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).sendTapAnalitycs(NotificationListActivity.class);
        }
    }

    /**
     * Use this when the caller needs the "goToSection" extra back; requestCode goes unchanged to
     * startActivityForResult.
     */
    public static void startForResult(Activity activity, int requestCode) {

        Intent intent = new Intent(activity, NotificationListActivity.class);
        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(R.anim.slide_up, R.anim.no_change);
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).sendTapAnalitycs(NotificationListActivity.class);
        }
    }

    /**
     * Adds the empty-state fragment into the same container as the list, with this activity as its
     * delegate. As in setupFragment, the transaction runs right away and loading waits for the
     * fragment's initialized callback.
     */
    @Override
    public void onNotificationsEmpty() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.executePendingTransactions();
        final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        mNoNotificationsFragment = new NoNotificationsFragment();
        mNoNotificationsFragment.setDelegate(this);
        fragmentTransaction.add(mainContainer.getId(), mNoNotificationsFragment, mNoNotificationsFragment.getClass().getName());
        fragmentTransaction.commitAllowingStateLoss();
        fragmentManager.executePendingTransactions();

        mNoNotificationsFragment.onElementInitialized(new INavigationElementListener() {
            @Override
            public void onInitialized() {
                mNoNotificationsFragment.loadContent(null);
            }
        });
    }

    @Override
    public void goToMain() {

        // Sets "goToSection" to Consultant in the reused launching intent, which goes back as
        // RESULT_OK data before the screen closes.
        mData.putExtra("goToSection", Constants.Section.Consultant);
        setResult(RESULT_OK, mData);
        finish();
    }

    @Override
    public void goToPurchases() {

        // Same result path as goToMain, but with the Purchase section.
        mData.putExtra("goToSection", Constants.Section.Purchase);
        setResult(RESULT_OK, mData);
        finish();
    }

    @Override
    protected int getContentView() {

        return R.layout.activity_notification_list;
    }
}
