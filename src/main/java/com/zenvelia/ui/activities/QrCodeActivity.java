/*
 * Shows a modal screen that hosts one QR-code fragment below a toolbar whose only visible control
 * is a close button. onCreate binds the toolbar and container, keeps the launching intent's
 * extras, builds the toolbar and then installs the fragment with those extras. The fragment is
 * asked to load its content only after it reports that its elements are ready. Callers open the
 * screen with start, which passes an advice as a JSON string, or with startForResult, which passes
 * no extras.
 */
package com.zenvelia.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.zenvelia.R;
import com.zenvelia.databinding.ActivityQrCodeBinding;
import com.zenvelia.models.Advice;
import com.zenvelia.ui.fragment.QrCodeFragment;
import com.zenvelia.ui.view.ThemeToolbar;

/**
 * QR Code screen
 */
public class QrCodeActivity extends ModalActivity<ActivityQrCodeBinding>
{
	/**
	 * Extras of the launching intent, handed unchanged to the fragment factory; they hold the
	 * "advice" JSON when opened through start, and there are none when opened through
	 * startForResult.
	 */
	private Bundle mData;
	private View mainContainer;
	private QrCodeFragment mQrCodeFragment;

	//	Toolbar
	private ThemeToolbar mToolbar;
	private TextView mTitleTextView;
	private View mCloseImageButton;
	private View mBackImageButton;
	
	@Override
	protected int getContentView()
	{
		return R.layout.activity_qr_code;
	}
	
	@Override
	protected void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		
		mToolbar = viewDataBinding.mainToolbarQrCode;
		mainContainer = viewDataBinding.mainContainer;
		
		// Read before setupFragment, which passes this bundle to QrCodeFragment.newInstance.
		mData = getIntent().getExtras();
			
		setupToolbar();
			
		setupFragment();
	}
		
	private void setupFragment()
	{
		FragmentManager fragmentManager = getSupportFragmentManager();
		// Pending transactions are applied first, so the replace below works on the container's
		// current content.
		fragmentManager.executePendingTransactions();
		FragmentTransaction transaction = fragmentManager.beginTransaction();

		mQrCodeFragment = QrCodeFragment.newInstance( mData );
		// replace removes whatever fragment is already in the container and tags the new one with
		// its class name.
		transaction.replace( mainContainer.getId(), mQrCodeFragment, mQrCodeFragment.getClass().getName() );
		transaction.commitAllowingStateLoss();
		// Running the commit now adds the fragment before the ready callback is registered below.
		fragmentManager.executePendingTransactions();
		
		// loadContent is deferred until the fragment signals that its elements are initialized.
		mQrCodeFragment.onElementInitialized( () -> mQrCodeFragment.loadContent( null ) );
	}
	
	@Override
	protected void setupToolbar()
	{
		// The centred-title layout is inflated without a parent; removeAllViews keeps repeated
		// calls from stacking layouts in the toolbar.
		ConstraintLayout view = (ConstraintLayout) LayoutInflater.from( this ).inflate( R.layout.view_title_centered_toolbar , null );
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams( FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT );
		mToolbar.removeAllViews();
		mToolbar.addView( view, params );
		mTitleTextView = mToolbar.findViewById( R.id.title_text_view );
		mBackImageButton = mToolbar.findViewById( R.id.back_image_button );
		mCloseImageButton = mToolbar.findViewById( R.id.close_image_button );
		// Only the close button is shown, and it goes through onBackPressed, so closing behaves
		// like the back key.
		mBackImageButton.setVisibility( View.GONE );
		mCloseImageButton.setVisibility( View.VISIBLE );
		mCloseImageButton.setOnClickListener( new View.OnClickListener()
		{
			@Override
			public void onClick( View v )
			{
				onBackPressed();
			}
		} );
		mTitleTextView.setText( "" );
		setSupportActionBar( mToolbar );
	}
		
	public static void start( Activity activity, Advice advice )
	{
		Intent intent = new Intent( activity, QrCodeActivity.class );
		Gson gson = new Gson();
		String adviceString = gson.toJson( advice );
		intent.putExtra( "advice", adviceString );
		activity.startActivity( intent );
		// The new screen slides up while the current one stays in place.
		activity.overridePendingTransition( R.anim.slide_up, R.anim.no_change );
	}
	
	public static void startForResult( Activity activity, int requestCode )
	{
		Intent intent = new Intent( activity, QrCodeActivity.class );
		activity.startActivityForResult( intent, requestCode );
		activity.overridePendingTransition( R.anim.slide_up, R.anim.no_change );
	}
}
