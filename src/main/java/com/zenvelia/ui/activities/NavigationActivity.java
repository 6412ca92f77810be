/*
 * Base class for the tabbed screens: it keeps a per-section navigation history and swaps
 * BaseFragment instances in and out of one container as the user moves between sections and pages.
 * goTo and goToSigned push a NavigationItem onto the history, and back and sectionBack pop it;
 * every one of these ends in fragmentTo, which loads or reuses the fragment, shows it and then
 * loads its content once it reports it is initialized. The tab bar's button callbacks all route to
 * goToSection. Subclasses supply the default item of each section and must override
 * updateNavigationUI, which showFragment calls to get the container view. The history is a static
 * field, so it is shared by every NavigationActivity instance and outlives any single activity.
 */
package com.zenvelia.ui.activities;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.facebook.FacebookSdk;
import com.zenvelia.Constants;
import com.zenvelia.ZenveLiaApplication;
import com.zenvelia.R;
import com.zenvelia.interfaces.ITabBarDelegate;
import com.zenvelia.interfaces.SignupSelectionDelegate;
import com.zenvelia.navigation.INavigationElementListener;
import com.zenvelia.navigation.ISignupNavigationDelegate;
import com.zenvelia.navigation.ISignupNavigationElement;
import com.zenvelia.navigation.ISignupSelectionCallbackDelegate;
import com.zenvelia.navigation.NavigationHistory;
import com.zenvelia.navigation.NavigationItem;
import com.zenvelia.ui.fragment.AddBrandsFragment;
import com.zenvelia.ui.fragment.BaseFragment;
import com.zenvelia.ui.fragment.ConsultantListFragment;
import com.zenvelia.ui.fragment.FirstActionFragment;
import com.zenvelia.ui.fragment.FirstPurchaseFragment;
import com.zenvelia.ui.fragment.LoginFragment;
import com.zenvelia.ui.fragment.PurchaseListFragment;
import com.zenvelia.ui.fragment.SignupFragment;
import com.zenvelia.ui.fragment.SignupSelectionFragment;
import com.zenvelia.ui.fragment.TabBarFragment;

public abstract class NavigationActivity<T extends ViewDataBinding> extends BaseActivity<T> implements ISignupNavigationDelegate, ITabBarDelegate, SignupSelectionDelegate
{
    /**
     * Read from the Facebook SDK when the class initializes, so it reflects whatever offset the
     * SDK reports at that moment.
     */
    public static final int FACEBOOK_LOGIN_ACTIVITY_REQUEST_CODE = FacebookSdk.getCallbackRequestCodeOffset();
    /**
     * Static and shared: activities recreated from saved state find the history they left, while
     * only currentSection itself goes into the saved-state bundle.
     */
    protected static final NavigationHistory history = new NavigationHistory(Constants.Section.values());
    /**
     * Stored once in the constructor and used for every transaction made by this class.
     */
    protected final FragmentManager fragmentManager;
    protected BaseFragment currentFragment;
    protected BaseFragment previousFragment;
    protected Constants.Section currentSection;
    protected Constants.Section previousSection;
    protected TabBarFragment tabBarFragment;
    protected boolean mResumeFromBackground = false;

    public NavigationActivity()
    {
        fragmentManager = getSupportFragmentManager();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout must contain a TabBarFragment with id tab_bar_fragment; it is registered with
        // this activity as its delegate so tab taps reach the on...ButtonSelected methods.
        tabBarFragment = (TabBarFragment) fragmentManager.findFragmentById(R.id.tab_bar_fragment);
        tabBarFragment.setDelegate(this);
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // List pages reload their content only when the activity comes back from the background,
        // as recorded in onStop, and only once the fragment is initialized.
        if (getCurrentNavigationItem().page == PurchaseListFragment.class || getCurrentNavigationItem().page == ConsultantListFragment.class)
        {
            if (mResumeFromBackground)
            {
                if (currentFragment.isInitialized())
                    currentFragment.loadContent(null);
            }
            else
            {
                if (getCurrentNavigationItem().page == FirstPurchaseFragment.class)
                    back();
            }
        }

        // The first-action page reloads its content on every resume.
        if (getCurrentNavigationItem().page == FirstActionFragment.class)
            currentFragment.loadContent(null);
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        // Captures the background state now so the next onResume can decide whether to reload list
        // pages.
        mResumeFromBackground = ((ZenveLiaApplication) this.getApplication()).isAppInBackground();
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Only the section is saved; the fragments are found again by tag and the history lives on
        // in the static field.
        outState.putSerializable("currentSection", currentSection);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState)
    {
        currentSection = (Constants.Section) savedInstanceState.getSerializable("currentSection");
    }

    protected NavigationItem getCurrentNavigationItem()
    {
        // Sets Home as a side effect when no section has been chosen yet, so later calls see a
        // section.
        if (currentSection == null)
            currentSection = Constants.Section.Home;

        // Example: on a fresh start the section becomes Home; if Home has no history yet, the
        // subclass's default item for Home is returned.
        NavigationItem to = history.getLastItem(currentSection);
        if (to == null)
            to = getDefaultForCurrentSection();

        return to;
    }

    protected abstract NavigationItem getDefaultForCurrentSection();

    /**
     * Subclasses override this to update the toolbar buttons and titles;
     * returns the container view the fragments are added to.
     **/
    protected View updateNavigationUI(boolean isNext)
    {
        // Throws unless a subclass overrides it, and showFragment calls it on every navigation.
        throw new UnsupportedOperationException("Not implemented yet.");
    }

    private BaseFragment loadFragment(NavigationItem to)
    {
        if (to == null)
            return null;
        String tag = to.getTag();
        // Reusing a fragment found by the item's tag keeps its state when the same page is visited
        // again instead of building a new instance.
        BaseFragment fragment = (BaseFragment) fragmentManager.findFragmentByTag(tag);
        if (fragment == null)
        {
            try
            {
                // Built by reflection, so every page class needs a public no-argument constructor.
                fragment = (BaseFragment) to.page.newInstance();
                setupSignupLoginBasedFragment(fragment);
            }
            catch (Exception e)
            {
            }
        }
        return fragment;
    }

    private void setupSignupLoginBasedFragment(BaseFragment fragment)
    {
    }

    protected void showPushFragment(Fragment toShow)
    {
        if (fragmentManager != null && toShow != null)
        {
            // Only shows the given fragment; it does not hide the fragment currently on screen.
            fragmentManager.executePendingTransactions();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.show(toShow);
            sendScreenShowAnalitycs(toShow);
            transaction.commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }
    }

    private void showFragment(String tag, boolean remove, boolean animate)
    {
        // The next button is offered whenever the history says the current section is not at its
        // last item.
        boolean showNext = !history.isLastItemOfSection(this.currentSection);
        Log.d(tag, "Show icn_next button: " + showNext);

        // The returned view's id is the container that new fragments are added to.
        View view = this.updateNavigationUI(showNext);

        this.fragmentManager.executePendingTransactions();
        FragmentTransaction transaction = this.fragmentManager.beginTransaction();
        if (this.previousFragment != null)
        {
            // When going back the previous fragment is removed and destroyed; when going forward
            // it is only hidden, so it can be shown again from its tag later.
            if (remove)
                transaction.remove(this.previousFragment);
            else
                transaction.hide(this.previousFragment);
        }

        // A fragment already in the manager, for example one reused through its tag, is only
        // shown, because adding it a second time would fail.
        if (this.currentFragment.isAdded())
        {
            transaction.show(this.currentFragment);
            sendScreenShowAnalitycs(this.currentFragment);
        }
        else
        {
            transaction.add(view.getId(), this.currentFragment, tag);
            sendScreenShowAnalitycs(this.currentFragment);
        }

        transaction.commitAllowingStateLoss();
        // Commits synchronously so currentFragment is attached before fragmentTo registers its
        // initialization listener.
        this.fragmentManager.executePendingTransactions();
    }

    protected void fragmentTo(final NavigationItem to, final ISignupSelectionCallbackDelegate delegate, boolean isBack)
    {
        // The first navigation has no fragment to replace, so previousFragment stays null and
        // nothing is hidden or removed.
        if (this.currentFragment != null)
            this.previousFragment = this.currentFragment;
        this.currentFragment = this.loadFragment(to);

        // The isBack flag is passed as remove: going back removes the fragment it leaves.
        this.showFragment(to.getTag(), isBack, true);

        this.currentFragment.onElementInitialized(new INavigationElementListener()
        {
            public void onInitialized()
            {
                // Signup and login elements receive the item data and the callback delegate; other
                // fragments receive only a bundle.
                if (currentFragment instanceof ISignupNavigationElement)
                    ((ISignupNavigationElement) currentFragment).loadContent(to.data, delegate);
                else
                {
                    if (to.data == null)
                        to.data = new Bundle();

                    // Marks the bundle so the fragment knows it was opened through navigation; the
                    // flag stays on the item's data, which the history keeps.
                    to.data.putBoolean("loadFromSelection", true);
                    currentFragment.loadContent(to.data);
                }
            }
        });
    }

    private boolean isSignupLoginFragment(NavigationItem to)
    {
        return to.page == SignupSelectionFragment.class ||
                to.page == SignupFragment.class ||
                to.page == LoginFragment.class ||
                to.page == AddBrandsFragment.class;
    }

    @Override
    public void goToSection(Constants.Section section)
    {
        // Choosing the section already shown does nothing.
        if (section != currentSection)
        {
            previousSection = this.currentSection;
            this.currentSection = section;

            NavigationItem to = getCurrentNavigationItem();

            // A section left on a signup or login page is unwound before its default page is shown
            // again.
            if (isSignupLoginFragment(to) && this.currentSection != previousSection)
            {
                // back() works on currentSection, which is already the new section here, so the
                // pops come from the section being entered.
                int back = history.sectionHistorySize(this.currentSection);
                if (back > -1)
                {
                    for (int i = 0; i < back; i++)
                        back();

                    to = getDefaultForCurrentSection();
                    goTo(to);
                }
            }
            else
            {
                // Shows the saved last page of the section, or its default page when there is
                // none.
                if (to != null)
                    goTo(to);
                else
                    goTo(getDefaultForCurrentSection());
            }

            // Every section except Consultant hides the spinner on entry.
            if (this.currentSection != Constants.Section.Consultant)
                hideSpinner();
        }
    }

    @Override
    public void goToLogin()
    {
        LoginActivity.startForResult(this);
    }

    @Override
    public void onLoginSuccess()
    {
        this.back();
    }

    @Override
    public void onSignupSuccess()
    {
        this.back();
    }

    @Override
    public void goToSigned(final NavigationItem to, ISignupSelectionCallbackDelegate delegate)
    {
        // Moves to the item's own section when it names one; otherwise the item is pushed onto the
        // current section.
        if (to.section != null)
            if (currentSection != to.section)
                currentSection = to.section;

        history.pushGlobal(this.currentSection, to);
        // Same as goTo except that it passes the delegate on to the signup element and records no
        // tap analytics.
        this.fragmentTo(to, delegate, false);
    }

    @Override
    public void goToSignup(boolean isFacebookLogin)
    {
        if (isFacebookLogin)
            SignupActivity.startForResult(this, true);
        else
            SignupActivity.startForResult(this, false);
    }

    @Override
    public void onLoginError()
    {

    }

    @Override
    public void onSignupError()
    {

    }

    @Override
    public void goTo(NavigationItem to)
    {
        if (to.section != null)
            if (this.currentSection != to.section)
                this.currentSection = to.section;

        sendTapAnalitycs(to.getPage());
        history.pushGlobal(this.currentSection, to);
        this.fragmentTo(to, null, false);
    }

    @Override
    public void sectionBack()
    {
        // Pops from the current section's history; when nothing is left the whole activity
        // finishes.
        NavigationItem to = history.popFromSection(this.currentSection);
        if (to == null)
            finish();
        else
            this.fragmentTo(to, null, true);
    }

    @Override
    public boolean back()
    {
        // Returns false when the history says the section is at its last item, so the caller can
        // handle back itself.
        if (history.isLastItemOfSection(this.currentSection))
            return false;
        sectionBack();
        return true;
    }

    @Override
    public boolean backFromSignupSelection()
    {
        // Steps back twice; it returns true only if both steps succeed and stops at the first one
        // that fails.
        if (back())
            return back();
        return false;
    }

    @Override
    public boolean backFromAddBrands()
    {
        // Steps back three times, stopping at the first step that fails, so true means all three
        // succeeded.
        if (back())
            if (back())
                return back();
        return false;
    }

    @Override
    public Constants.Section getCurrentSection()
    {
        return this.currentSection;
    }

    public Fragment getCurrentFragment()
    {
        return this.currentFragment;
    }

    @Override
    public void onHomeButtonSelected()
    {
        goToSection(Constants.Section.Home);
    }

    @Override
    public void onPurchasesButtonSelected()
    {
        goToSection(Constants.Section.Purchase);
    }

    @Override
    public void onConsultantsButtonSelected()
    {
        goToSection(Constants.Section.Consultant);
    }

    @Override
    public void onStoreButtonSelected()
    {
        goToSection(Constants.Section.Store);
    }

    @Override
    public void onProfileButtonSelected()
    {
        goToSection(Constants.Section.Profile);
    }
}
