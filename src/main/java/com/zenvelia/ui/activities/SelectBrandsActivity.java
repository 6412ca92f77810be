/*
 * Shows a full-screen list where the user picks favourite brands for their country and saves the
 * choice. onCreate builds the toolbar and calls loadContent, which sets up the recycler view with
 * an empty list and the user's saved brands. It then fetches the consultant brands for the
 * device's country, keeps those not marked always visible, orders them by the user's skills and
 * hands them to the adapter. The send button posts the adapter's updated selection, stores it in
 * UserHelper on success and closes with RESULT_OK; the close button and the back key leave without
 * setting a result.
 */
package com.zenvelia.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenvelia.Constants;
import com.zenvelia.R;
import com.zenvelia.databinding.ActivitySelectBrandsBinding;
import com.zenvelia.helpers.ApiConnectionHelper;
import com.zenvelia.helpers.UserHelper;
import com.zenvelia.interfaces.IBrandDelegate;
import com.zenvelia.managers.LocationManager;
import com.zenvelia.models.Brand;
import com.zenvelia.models.UserQuestion;
import com.zenvelia.recyclerview.BrandRecyclerViewAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Select brands screen
 */
public class SelectBrandsActivity extends BaseActivity<ActivitySelectBrandsBinding> implements IBrandDelegate
{

	/**
	 * The brands shown in the list. loadContent replaces this list with a new one and fills it
	 * when the response arrives; the same list is passed to the ordering step and to the adapter.
	 */
	private ArrayList<Brand> mBrands = new ArrayList<>();
	private ArrayList<UserQuestion> mUserQuestions = new ArrayList<>();

	private BrandRecyclerViewAdapter mBrandsRecyclerViewAdapter;
	private Toolbar mToolbar;

	@Override
	protected int getContentView()
	{
		return R.layout.activity_select_brands;
	}

	public static void startActivity( Activity activity )
	{
		// A null activity makes the call do nothing.
		if( activity != null )
		{
			Intent intent = new Intent( activity, SelectBrandsActivity.class );
			activity.startActivity( intent );
			activity.overridePendingTransition( R.anim.slide_up, R.anim.no_change );
		}
	}

	public static void startActivityForResult( Activity activity, int requestCode )
	{
		if( activity != null )
		{
			Intent intent = new Intent( activity, SelectBrandsActivity.class );
			activity.startActivityForResult( intent, requestCode );
			activity.overridePendingTransition( R.anim.slide_up, R.anim.no_change );
		}
	}

	@Override
	protected void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );

		this.mToolbar = viewDataBinding.mainToolbar;

		viewDataBinding.sendButton.setOnClickListener( v ->
		{
			updateData();
		} );

		setupToolbar();
		loadContent();
	}

	@Override
	protected void setupToolbar()
	{
		// Builds the modal toolbar layout. Its close button calls close(), which, like
		// onBackPressed, plays slide_down.
		ConstraintLayout view = (ConstraintLayout) LayoutInflater.from( this ).inflate( R.layout.view_modal_toolbar, null );
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams( FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT );
		mToolbar.removeAllViews();
		mToolbar.addView( view, params );
		TextView titleTextView = mToolbar.findViewById( R.id.title_text_view );
		titleTextView.setText( R.string.selected_brands_title );
		mToolbar.findViewById( R.id.close_image_button ).setOnClickListener( v -> close() );
		setSupportActionBar( mToolbar );
	}

	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
		// The exit animation is set after the finish started by super.onBackPressed, so the screen
		// slides down.
		overridePendingTransition( R.anim.no_change, R.anim.slide_down );
	}

	private void loadContent()
	{
		showSpinner();
		// A fresh empty list is made before the adapter is built, so the adapter starts empty
		// until the request returns.
		mBrands = new ArrayList<Brand>();

		LinearLayoutManager recyclerViewLayoutManager = new LinearLayoutManager( this );
		recyclerViewLayoutManager.setOrientation( LinearLayoutManager.VERTICAL );

		// Besides the list, the adapter receives the user's saved brands from UserHelper.
		mBrandsRecyclerViewAdapter = new BrandRecyclerViewAdapter( this, mBrands, UserHelper.getInstance().getUserBrands(), null );
		viewDataBinding.brandsRecyclerView.setLayoutManager( recyclerViewLayoutManager );
		viewDataBinding.brandsRecyclerView.setAdapter( mBrandsRecyclerViewAdapter );

		ApiConnectionHelper.getConsultantBrandsForCountry( LocationManager.instance().getCountryCode() )
				.subscribeOn( Schedulers.io() )
				.observeOn( AndroidSchedulers.mainThread() )
				.subscribe( brandsJson ->
				{
					Gson gson = new Gson();
					// The anonymous TypeToken subclass keeps the generic type ArrayList<Brand> at
					// runtime, so Gson builds Brand elements.
					Type type = new TypeToken<ArrayList<Brand>>()
					{
					}.getType();
					ArrayList<Brand> brands = gson.fromJson( brandsJson, type );
					for( Brand brand : brands )
					{
						// Always-visible brands are left out of the list, but setBrands below
						// receives the full reply. For example, with 5 brands of which 2 are
						// always visible, the list shows 3 and UserHelper gets all 5.
						if( !brand.isAlwaysVisible() )
						{
							mBrands.add( brand );
						}
					}
					UserHelper.getInstance().setBrands( brands );

					// The ordering runs before setBrands, so the adapter receives the list already
					// in its final order.
					sortBrandsIfNeeded();

					mBrandsRecyclerViewAdapter.setBrands( mBrands );

					// The spinner is hidden on both the success path and the error path.
					hideSpinner();
				}, throwable ->
				{
					hideSpinner();
					showError( throwable, null );
				} );
	}

	private void sortBrandsIfNeeded()
	{
		Map<String, Double> mainSkills = UserHelper.getInstance().getUserSkills();
		// The ordering rule is a shared constant; it receives the list together with the user's
		// skill map, which has string keys and Double values.
		Constants.BRANDS_SELECTION_ORDER.orderBrands( mBrands, mainSkills );
		
	}

	private void updateData()
	{
		showSpinner();

		// A null selection sends nothing and hides the spinner shown above.
		List<Integer> brands = mBrandsRecyclerViewAdapter.getSelectionUpdated();
		if( brands != null )
		{
			ApiConnectionHelper.updateFavoriteBrands( brands )
					.subscribeOn( Schedulers.io() )
					.observeOn( AndroidSchedulers.mainThread() )
					.subscribe( new Subscriber<String>()
					{
						@Override
						public void onCompleted()
						{
						}

						@Override
						public void onError( Throwable throwable )
						{
							hideSpinner();
							showError( throwable, null );
						}

						@Override
						public void onNext( String val )
						{
							// The local copy is updated only after the server accepts the change;
							// on error, UserHelper is unchanged and the screen stays open.
							UserHelper.getInstance().updateUserBrands( brands );
							hideSpinner();
							// A caller that used startActivityForResult receives RESULT_OK.
							closeForResult();
						}
					} );
		}
		else
		{
			hideSpinner();
		}
	}

	@Override
	public void addBrand( Brand brand )
	{

	}

	@Override
	public void removeBrand( Brand brand )
	{

	}

	private void close()
	{
		finish();
		overridePendingTransition( R.anim.no_change, R.anim.slide_down );
	}

	private void closeForResult()
	{
		// The result carries an empty intent; the only signal is RESULT_OK.
		setResult( RESULT_OK, new Intent() );
		finish();
		overridePendingTransition( R.anim.no_change, R.anim.slide_down );
	}
}
