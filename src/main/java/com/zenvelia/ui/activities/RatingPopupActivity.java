/*
 * Shows a modal popup that asks the user to rate an advice session and sends both ratings to the
 * server. The launching intent carries an advice id and a consultant JSON string; onCreate decodes
 * both, wires the close button and installs a RatingPopupFragment that loads once its elements are
 * initialised. The delegate methods carry the outcome: rate posts both ratings rounded to whole
 * numbers and closes on an "ok" status, and skip closes straight away.
 */
package com.zenvelia.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zenvelia.R;
import com.zenvelia.databinding.ActivityRatingPopupBinding;
import com.zenvelia.helpers.ApiConnectionHelper;
import com.zenvelia.interfaces.IRatingPopupDelegate;
import com.zenvelia.models.Consultant;
import com.zenvelia.ui.fragment.RatingPopupFragment;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Rating popup screen
 */
public class RatingPopupActivity extends ModalActivity<ActivityRatingPopupBinding> implements IRatingPopupDelegate
{
	private ImageButton closeImageButton;
	private FrameLayout mainContainer;
	private RatingPopupFragment mRatingPopupFragment; 
	/**
	 * Decoded with Gson from the "consultant" extra; it stays null when that extra is absent.
	 */
	private Consultant mConsultant;
	private String mConsultantString;
	/**
	 * Sent as the advice id of the rating request; it stays null when "adviceId" is absent.
	 */
	private String mAdviceId;
	
	@Override
	protected int getContentView()
	{
		return R.layout.activity_rating_popup;
	}
	
	@Override
	protected int getStatusBarColor()
	{
		return getResources().getColor( R.color.transparent );
	}
	
	@Override
	protected void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		
		Bundle extras = getIntent().getExtras();

		// Each extra is optional, and a missing key leaves its field null.
		if( extras.containsKey( "adviceId" ) )
		{
			mAdviceId = extras.getString( "adviceId" );
		}
		
		if( extras.containsKey( "consultant" ))
		{
			mConsultantString = extras.getString( "consultant" );
			mConsultant = new Gson().fromJson( mConsultantString, Consultant.class );
		}
			
		closeImageButton = viewDataBinding.closeImageButton;
		mainContainer = viewDataBinding.mainContainer;
		
		closeImageButton.setOnClickListener( v ->
		{
			// Closing plays slide_down, the reverse of the slide_up used by start.
			finish();
			overridePendingTransition( R.anim.no_change, R.anim.slide_down );
		} );
		
		mRatingPopupFragment = new RatingPopupFragment();
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		transaction.replace( mainContainer.getId(), mRatingPopupFragment, mRatingPopupFragment.getClass().getName() );
		transaction.commitAllowingStateLoss();
		// The commit is run at once, so the fragment is added before its ready callback is
		// registered.
		fragmentManager.executePendingTransactions();
		
		mRatingPopupFragment.onElementInitialized( () -> mRatingPopupFragment.loadContent( null ) );
	}
	
	public static void start( Activity activity, String consultantString, String adviceId )
	{
		Intent intent = new Intent( activity, RatingPopupActivity.class );
		intent.putExtra( "adviceId", adviceId );
		intent.putExtra( "consultant", consultantString );
		activity.startActivity( intent );
		activity.overridePendingTransition( R.anim.slide_up, R.anim.no_change );
	}

	@Override
	public void setAdviceQualityRating( int rate )
	{
	}

	@Override
	public void setTechnicalPreparationRating( int rate )
	{
	}

	@Override
	public void rate( float adviceQualityRating, float technicalPreparationRating )
	{
		// Math.round turns the float ratings into ints, so 3.5 becomes 4 and 2.49 becomes 2; the
		// request runs on the io scheduler and its result is delivered on the main thread.
		ApiConnectionHelper.rate( mAdviceId, Math.round( adviceQualityRating ), Math.round( technicalPreparationRating ) )
		.subscribeOn( Schedulers.io() )
		.observeOn( AndroidSchedulers.mainThread() )
		.subscribe( new Subscriber<String>()
		{
			@Override
			public void onCompleted(){}
			
			@Override
			public void onError( Throwable e )
			{
				showError( e, null );
			}
			
			@Override
			public void onNext( String string )
			{
				// The reply is parsed as a JSON object, and the popup closes only when "status" is
				// "ok"; any other status leaves it open with no message.
				JsonObject jsonObject = new Gson().fromJson( string, JsonObject.class );
				if( jsonObject.get( "status" ).getAsString().contentEquals( "ok" ) )
				{
					finish();
				}
			}
		} );
	}

	@Override
	public void skip()
	{
		// Closes without sending any rating.
		finish();
	}
}
