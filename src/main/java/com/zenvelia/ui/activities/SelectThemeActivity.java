/*
 * Lets the user pick one of two colour themes and stores the choice in preferences. The "goToNext"
 * extra chooses the mode. When it is false, the screen is standalone: a toolbar with a back button
 * and title is shown, and the header gets an extra top margin. When it is true, the screen is part
 * of a flow: the toolbar is hidden, the scroll padding is cleared, and choosing a theme opens the
 * tutorial before this screen finishes. Each theme button saves its theme constant and then calls
 * goToNext.
 */
package com.zenvelia.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenvelia.Constants;
import com.zenvelia.R;
import com.zenvelia.databinding.ActivitySelectThemeBinding;
import com.zenvelia.helpers.PreferenceHelper;

/**
 * Select theme screen
 */
public class SelectThemeActivity extends BaseActivity<ActivitySelectThemeBinding>
{
	//	Toolbar
	private Toolbar mToolbar;
	private ScrollView mScrollView;
	private TextView mTitleTextView;
	private TextView mSelectThemeHeaderTextView;
	private View mCloseImageButton;
	private View mBackImageButton;
	
	/**
	 * Set once in onCreate from the launching intent, and it must be set before setupToolbar,
	 * which branches on it.
	 */
	private boolean mGoToNext = false;
	
	@Override
	protected int getContentView()
	{
		return R.layout.activity_select_theme;
	}
	
	@Override
	protected void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		
		mToolbar = viewDataBinding.mainToolbar;
		mScrollView = viewDataBinding.scrollView;
		mSelectThemeHeaderTextView = viewDataBinding.selectThemeHeaderTextView;
		
		Bundle extras = getIntent().getExtras();
		// An absent extra defaults to false, which means standalone mode.
		mGoToNext = extras.getBoolean( "goToNext", false );	
		if( !mGoToNext )
		{
			// Only the top margin is replaced, with the select_theme_fragment_top_margin
			// dimension; the left, right and bottom margins are kept.
			ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams)mSelectThemeHeaderTextView.getLayoutParams();
			layoutParams.setMargins( layoutParams.leftMargin, (int)getResources().getDimension( R.dimen.select_theme_fragment_top_margin ), layoutParams.rightMargin, layoutParams.bottomMargin );
			mSelectThemeHeaderTextView.setLayoutParams( layoutParams );
		}
		
		// Called after mGoToNext is read, because the toolbar layout depends on it.
		setupToolbar();
		
		View.OnClickListener magentaListener = new View.OnClickListener()
		{
			@Override
			public void onClick( View view )
			{
				PreferenceHelper.setTheme( Constants.MAGENTA_THEME );
				goToNext();
				
			}
		};
		
		View.OnClickListener blueListener = new View.OnClickListener()
		{
			@Override
			public void onClick( View view )
			{
				PreferenceHelper.setTheme( Constants.BLUE_THEME );
				goToNext();
			}
		};
		
		viewDataBinding.magentaThemeImageButton.setOnClickListener( magentaListener );
		
		viewDataBinding.blueThemeImageButton.setOnClickListener( blueListener );		
	}

	@Override
	public void setupToolbar() 
	{
		if( !mGoToNext )
		{
			ConstraintLayout view = (ConstraintLayout) LayoutInflater.from( this ).inflate( R.layout.view_title_centered_toolbar , null );
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams( FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT );
			mToolbar.removeAllViews();
			mToolbar.addView( view, params );
			mTitleTextView = mToolbar.findViewById( R.id.title_text_view );
			mCloseImageButton = mToolbar.findViewById( R.id.close_image_button );
			mBackImageButton = mToolbar.findViewById( R.id.back_image_button );
			// The close button is hidden and the back button goes through onBackPressed.
			mCloseImageButton.setVisibility( View.GONE );
			mBackImageButton.setOnClickListener( new View.OnClickListener()
			{
				@Override
				public void onClick( View v )
				{
					onBackPressed();
				}
			} );
			mTitleTextView.setText( R.string.select_theme );
			setSupportActionBar( mToolbar );
		}
		else
		{
			mToolbar.setVisibility( View.GONE );
			// With the toolbar gone, the scroll view's padding is cleared on all sides.
			mScrollView.setPadding( 0, 0, 0, 0 );
		}
	} 
	
	private void goToNext()
	{
		if( mGoToNext )
		{
			// The tutorial is started before finish, so this screen leaves the back stack and back
			// from the tutorial does not return here.
			TutorialActivity.start( this );
		}
		// The screen finishes in both modes once a theme is stored.
		finish();
	}
	
	public static void start( Activity activity, boolean nextFlow )
	{
		Intent intent = new Intent( activity, SelectThemeActivity.class );
		
		// true means the flow mode that leads on to the tutorial.
		intent.putExtra( "goToNext", nextFlow );
		
		activity.startActivity( intent );
	}
}
