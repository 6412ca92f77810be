/*
 * Runs signup as a modal, two-step screen: a SignupFragment first, then, once a form activity
 * returns, an AddBrandsFragment for favourite brands. currentFragment records the current step and
 * decides both the toolbar layout and what the success callbacks do. On the signup step, success
 * opens FormContainerActivity for a result; on the brands step, success finishes with RESULT_OK.
 * Failure finishes with RESULT_CANCELED. When the activity is recreated, onCreate reuses the
 * fragment found in the container instead of adding another.
 */
package com.zenvelia.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zenvelia.R;
import com.zenvelia.databinding.ActivitySignupBinding;
import com.zenvelia.interfaces.SignupLoginDelegate;
import com.zenvelia.ui.fragment.AddBrandsFragment;
import com.zenvelia.ui.fragment.SignupFragment;

/**
 * Signup and add favorite brands screen
 */
public class SignupActivity extends ModalActivity<ActivitySignupBinding> implements SignupLoginDelegate
{
	private View mainContainer;
	/**
	 * Kept as a field so onActivityResult can swap fragments later.
	 */
	private FragmentManager fragmentManager;
	private SignupFragment mSignupFragment;
	private AddBrandsFragment mAddBrandsFragment;
	/**
	 * Compared by reference with mSignupFragment in setupToolbar, onSuccess and onSignupSuccess.
	 */
	private Fragment currentFragment;
	/**
	 * The launching intent itself is returned as the result data, so the caller gets back its own
	 * extras, such as "afterLoginAction", "typeCall" and "consultant" from startForCallResult.
	 */
	private Intent mData;
	
	//	Toolbar
	private Toolbar mToolbar;
	private TextView mTitleTextView;
	private View mCloseImageButton;
	private View mBackImageButton;
	
	@Override
	protected int getContentView()
	{
		return R.layout.activity_signup;
	}
	
	@Override
	protected void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		
		mToolbar = viewDataBinding.mainToolbar;
		mainContainer = viewDataBinding.mainContainer;
		
		fragmentManager = getSupportFragmentManager();
		fragmentManager.executePendingTransactions();
		mData = getIntent();
		// Stays false when there is no intent, no extras or no key, since getBoolean defaults to
		// false.
		boolean isFacebookLogin = false;
		if( mData != null )
		{
			if( mData.getExtras() != null )
			{
				isFacebookLogin = mData.getExtras().getBoolean( "isFacebookLogin" );
			}
		}
		
		// Here both currentFragment and mSignupFragment are still null, so the equality in
		// setupToolbar holds and the signup toolbar is built.
		setupToolbar();
			
		// Only on recreation is the fragment that the manager restored into the container looked
		// up; on a fresh start this is null.
		Fragment restored = savedInstanceState != null ? fragmentManager.findFragmentById( mainContainer.getId() ) : null;
		if( restored instanceof AddBrandsFragment )
		{
			mAddBrandsFragment = (AddBrandsFragment) restored;
			currentFragment = mAddBrandsFragment;
			mAddBrandsFragment.onElementInitialized( () -> mAddBrandsFragment.loadContent( null ) );
			// The early return skips creating the signup fragment and its arguments.
			return;
		}
		if( restored instanceof SignupFragment )
		{
			mSignupFragment = (SignupFragment) restored;
		}
		else
		{
			mSignupFragment = new SignupFragment();
			FragmentTransaction transaction = fragmentManager.beginTransaction();
			// add is used, not replace, because on a fresh start the container holds no fragment.
			transaction.add( mainContainer.getId(), mSignupFragment, mSignupFragment.getClass().getName() );
			transaction.commitAllowingStateLoss();
		}
		// Applies the pending add so the fragment is in place before its ready callback is
		// registered.
		fragmentManager.executePendingTransactions();
		final Bundle args = new Bundle();
		args.putBoolean( "isFacebookLogin", isFacebookLogin );
	
		mSignupFragment.onElementInitialized( () ->	
												{
													// currentFragment becomes the signup fragment only
													// here, once the fragment is ready; the success
													// callbacks check it.
													currentFragment = mSignupFragment;
													mSignupFragment.loadContent( args, null );
												});
	}	
	
	@Override
	protected void onActivityResult( int requestCode, int resultCode, Intent data )
	{
		super.onActivityResult( requestCode, resultCode, data );
		
		// The request code 305 is taken to mean the form flow has ended, whatever resultCode was
		// returned; the favourite brands come next and their next button ends signup.
		if( requestCode == 305 )
		{
			mAddBrandsFragment = new AddBrandsFragment();
			// The replace is only committed, not executed at once; currentFragment is switched
			// straight away, so setupToolbar builds the next-button layout.
			fragmentManager.beginTransaction().replace( mainContainer.getId(), mAddBrandsFragment ).commitAllowingStateLoss();
			currentFragment = mAddBrandsFragment;
			setupToolbar();
			mAddBrandsFragment.onElementInitialized( () -> mAddBrandsFragment.loadContent( null ) );
		}
	}
	
	private void compileExtras()
	{
		// Opens the form screen for a result; its return is handled in onActivityResult.
		FormContainerActivity.startForResult( this );
		Intent intent = new Intent( this, FormContainerActivity.class );
	}

	@Override
	protected void setupToolbar()
	{
		// Reference equality chooses the layout: the centred title with close for signup, and the
		// next-button toolbar otherwise.
		if( currentFragment == mSignupFragment )
		{
			ConstraintLayout view = (ConstraintLayout) LayoutInflater.from( this ).inflate( R.layout.view_title_centered_toolbar , null );
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams( FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT );
			mToolbar.removeAllViews();
			mToolbar.addView( view, params );
			mTitleTextView = mToolbar.findViewById( R.id.title_text_view );
			mTitleTextView.setText( R.string.signup_title );
			mCloseImageButton = mToolbar.findViewById( R.id.close_image_button );
			mBackImageButton = mToolbar.findViewById( R.id.back_image_button );
			mBackImageButton.setVisibility( View.GONE );
			mCloseImageButton.setOnClickListener( v -> onBackPressed() );
		}
		else
		{
			ConstraintLayout view = (ConstraintLayout) LayoutInflater.from( this ).inflate( R.layout.view_next_toolbar, null );
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams( FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT );
			mToolbar.removeAllViews();
			mToolbar.addView( view, params );
			mTitleTextView = mToolbar.findViewById( R.id.title_text_view );
			mTitleTextView.setText( R.string.favorite_brands_title );
			mBackImageButton = mToolbar.findViewById( R.id.next_image_button );
			// In this branch the next button stores the favourite brands shown after the form.
			mBackImageButton.setOnClickListener( v ->
			{
				mAddBrandsFragment.storeBrands();
			} );
		}
		setSupportActionBar( mToolbar );
	}
	
	@Override
	public void onSuccess()
	{
		if( currentFragment == mSignupFragment )
		{
			compileExtras();
		}
		else
		{
			// Returns the launching intent, with its extras, as the result.
			setResult( Activity.RESULT_OK, mData );
			finish();
		}
	}
	
	@Override
	public void onSignupSuccess()
	{
		// Same branching as onSuccess: on the signup step it opens the form, and otherwise it ends
		// signup.
		if( currentFragment == mSignupFragment )
		{
			compileExtras();
		}
		else
		{
			setResult( Activity.RESULT_OK, mData );
			finish();
		}
	}

	@Override
	public void onFailure()
	{
		// Failure also returns the launching intent, with RESULT_CANCELED.
		setResult( Activity.RESULT_CANCELED, mData );
		finish();
	}

	@Override
	public void onRequest(){}
	
	@Override
	public void onAddBrandsSuccess()
	{
		// Storing the brands ends signup with RESULT_OK.
		setResult( Activity.RESULT_OK, mData );
		finish();
	}
	
	public static void startForCallResult( Activity activity, String consultantString, String typeCall, boolean isFacebookLogin )
	{
		Intent intent = new Intent( activity, SignupActivity.class );
		intent.putExtra( "afterLoginAction", "start_call" );
		intent.putExtra( "typeCall", typeCall );
		intent.putExtra( "consultant", consultantString );
		
		intent.putExtra( "isFacebookLogin", isFacebookLogin );
		
		// Both starters use the same request code; this variant differs only in its extra values,
		// which come back with the result through mData.
		activity.startActivityForResult( intent, SignupSelectionActivity.SIGNUP_ACTIVITY_RESULT );
		activity.overridePendingTransition( R.anim.slide_up, R.anim.no_change );
	}
	
	public static void startForResult( Activity activity, boolean isFacebookLogin )
	{
		Intent intent = new Intent( activity, SignupActivity.class );
		
		intent.putExtra( "isFacebookLogin", isFacebookLogin );
		
		activity.startActivityForResult( intent, SignupSelectionActivity.SIGNUP_ACTIVITY_RESULT );
		activity.overridePendingTransition( R.anim.slide_up, R.anim.no_change );
	}
}
