/*
 * Base fragment that inflates a data-binding layout chosen by the subclass, keeps the hosting
 * BaseActivity, and forwards error, spinner and confirmation dialogs to it. As a navigation
 * element, a listener passed to onElementInitialized is notified once and then dropped:
 * immediately if the fragment has already resumed, otherwise at the next onResume. Other helpers
 * play one sound resource at a time through a single MediaPlayer, tint text views to show focus,
 * and check whether this fragment is the one the host is currently showing.
 */
package com.zenvelia.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.zenvelia.ZenveLiaApplication;
import com.zenvelia.R;
import com.zenvelia.navigation.INavigationDelegate;
import com.zenvelia.navigation.INavigationElement;
import com.zenvelia.navigation.INavigationElementListener;
import com.zenvelia.ui.activities.BaseActivity;
import com.zenvelia.ui.activities.NavigationActivity;

import java.util.List;

public abstract class BaseFragment<T extends ViewDataBinding> extends Fragment implements INavigationElement {
    /**
     * Set in onStop from the application's background flag, so true means the fragment stopped
     * while the whole app went to the background.
     */
    protected boolean mResumeFromBackground = false;
    protected boolean mIsVisible = false;
    protected BaseActivity baseActivity;
    protected T viewDataBinding;
    protected MediaPlayer mMediaPlayer;
    /**
     * Becomes true on the first onResume and is never reset, so any later onElementInitialized
     * call notifies its listener at once.
     */
    protected boolean isInitialized;
    protected INavigationDelegate navigationDelegate;
    protected INavigationElementListener elementListener;
    private View mView;

    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        mIsVisible = menuVisible;
    }

    @CallSuper
    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated without attaching to a parent; subclasses supply the layout id by overriding
        // getContentView.
        viewDataBinding = DataBindingUtil.inflate(inflater, getContentView(), null, false);
        mView = viewDataBinding.getRoot();
        // The host must be a BaseActivity; until this runs, baseActivity is null and the error and
        // spinner helpers do nothing.
        baseActivity = (BaseActivity) getActivity();
        // Runs after the binding and baseActivity are set, so overrides can use both.
        settingView();
        return mView;
    }

    protected int getContentView() {
        return 0;
    }

    /**
     * Returns the first non-null fragment in the manager's list that is visible, or null when
     * there is no activity, no list or no visible fragment; an activity that is not a
     * FragmentActivity falls back to this fragment's own manager.
     */
    public Fragment getVisibleFragment(Activity context) {
        if (context == null) {
            return null;
        }
        FragmentManager fragmentManager;
        if (context instanceof FragmentActivity) {
            fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
        } else {
            fragmentManager = getFragmentManager();
        }
        List<Fragment> allFragments = fragmentManager.getFragments();
        if (allFragments == null) {
            return null;
        }

        for (Fragment fragment : allFragments) {
            if (fragment == null) {
                continue;
            }
            if (fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }

    /**
     * True only when attached, visible, the window is shown, and this fragment is the host's
     * current one: getCurrentFragment on a NavigationActivity, otherwise the first visible
     * fragment.
     */
    public boolean isFragmentVisible() {
        Activity activity = getActivity();
        return activity != null && isAdded()
                && isVisible() && activity.getWindow().getDecorView().getRootView().isShown()
                && (activity instanceof NavigationActivity
                ? ((NavigationActivity) activity).getCurrentFragment()
                : getVisibleFragment(activity)) == this;
    }

    /**
     * Stops and releases any earlier player first, so only one sound plays; the new player uses
     * media/music attributes and a freshly generated audio session.
     */
    public void startSound(int resource, final boolean loop) {
        Context context = getContext();
        if (context != null) {
            stopCallSound();
            AudioAttributes audioAttrs = new AudioAttributes.Builder().setUsage(
                    AudioAttributes.USAGE_MEDIA).setContentType(
                    AudioAttributes.CONTENT_TYPE_MUSIC).build();
            mMediaPlayer = MediaPlayer.create(
                    context,
                    resource,
                    audioAttrs,
                    AudioManager.AUDIO_SESSION_ID_GENERATE
            );

            try {
                // The player is already prepared, so looping and start are applied directly.
                mMediaPlayer.setLooping(loop);
                mMediaPlayer.start();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    public void stopCallSound() {
        // Clearing the field makes repeated calls harmless, since a second call finds null.
        if (mMediaPlayer != null) {
            // The stopped player is released before it is dropped.
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The delegate stays null when the host does not implement INavigationDelegate, and
        // getNavigationDelegate then returns null.
        if (context instanceof INavigationDelegate) {
            this.navigationDelegate = (INavigationDelegate) context;
        }
    }

    protected void settingView(){

    }

    @Override
    public void loadContent(Bundle savedInstanceState){

    }

    @Override
    @CallSuper
    public void onResume() {
        super.onResume();
        if (!isInitialized) {
            isInitialized = true;
        }

        // Runs on every resume; the listener is cleared after its first notification, so later
        // resumes do nothing until a new one is registered.
        elementInitialized();
    }

    @CallSuper
    @Override
    public void onStop() {
        if (getActivity() != null) {
            // The application must be a ZenveLiaApplication for this cast.
            this.mResumeFromBackground = ((ZenveLiaApplication) getActivity().getApplication()).isAppInBackground();
        }

        super.onStop();
    }

    @CallSuper
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * A new registration replaces any pending listener; before the first resume it waits for
     * onResume.
     */
    @Override
    public void onElementInitialized(INavigationElementListener listener) {
        this.elementListener = listener;
        if (isInitialized) {
            elementInitialized();
        }
    }

    private void elementInitialized() {
        if (elementListener != null) {
            elementListener.onInitialized();
            elementListener = null;
        }
    }

    @Override
    public boolean isInitialized() {
        return isInitialized;
    }

    @Override
    public INavigationDelegate getNavigationDelegate() {
        return navigationDelegate;
    }

    private void focusTextView(TextView textView) {
        // isAdded is checked because getResources needs an attached fragment.
        if (textView != null && isAdded()) {
            textView.setTextColor(getResources().getColor(R.color.colorDarkText));
            // The activated state is toggled with the color so state-list drawables follow focus;
            // unfocused text uses warm grey.
            textView.setActivated(true);
        }
    }

    private void deFocusTextView(TextView textView) {
        if (textView != null && isAdded()) {
            textView.setTextColor(getResources().getColor(R.color.colorWarmGrey));
            textView.setActivated(false);
        }
    }

    public void changeFocusTextView(TextView textView, boolean focus) {
        if (focus) {
            focusTextView(textView);
        } else {
            deFocusTextView(textView);
        }
    }

    public void showError(String title, String message, Runnable onDismiss) {
        if (baseActivity != null) {
            baseActivity.showError(title, message, onDismiss);
        }
    }

    public void showError(Throwable e, Runnable onDismiss) {
        if (baseActivity != null) {
            baseActivity.showError(e, onDismiss);
        }
    }

    public void showError(String title, String message) {
        showError(title, message, null);
    }

    /**
     * Shown with a null title.
     */
    public void showError(String message) {
        showError(null, message);
    }

    public void hideError() {
        if (baseActivity != null) {
            baseActivity.hideError();
        }
    }

    public void showSpinner() {
        if (baseActivity != null) {
            baseActivity.showSpinner();
        }
    }

    public void hideSpinner() {
        if (baseActivity != null) {
            baseActivity.hideSpinner();
        }
    }

    public void showConfirm(int titleId, int messageId, Runnable success, Runnable cancel) {
        // The confirm button label is always the ok_action string.
        showConfirm(getString(titleId), getString(messageId), getString(R.string.ok_action), success, cancel);
    }

    /**
     * baseActivity is used without a null check here, so onCreateView must have run first.
     */
    public void showConfirm(String title, String message, String successAction, Runnable success, Runnable cancel) {
        baseActivity.showConfirm(
                title,
                message,
                successAction,
                success, cancel);
    }

    public void hideConfirm() {
        baseActivity.hideConfirm();
    }

    /**
     * Searches the whole activity's view hierarchy rather than this fragment's binding, and needs
     * an attached activity.
     */
    protected View findViewById(int id) {
        return getActivity().findViewById(id);
    }
}
