/*
 * Hosts DeleteProfileFragment in main_container and returns the user's choice to the caller. start
 * launches it for a result with DELETE_PROFILE_REQUEST_CODE. The fragment reports back through the
 * delegate methods, and the activity finishes with RESULT_CANCELED, or with RESULT_OK plus the
 * reason extras.
 */
package com.zenvelia.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.zenvelia.R;
import com.zenvelia.databinding.ActivityDeleteProfileBinding;
import com.zenvelia.models.DeleteProfileReason;
import com.zenvelia.ui.fragment.DeleteProfileFragment;

public class DeleteProfileActivity extends BaseActivity<ActivityDeleteProfileBinding>
    implements DeleteProfileFragment.IDeleteProfileFragmentDelegate {

  public static final int DELETE_PROFILE_REQUEST_CODE = 600;
  private DeleteProfileFragment mDeleteProfileFragment;

  @Override
  protected int getContentView() {
    return R.layout.activity_delete_profile;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    getSupportFragmentManager().executePendingTransactions();

    // After recreation the fragment manager has already restored the fragment, so it is looked up
    // instead of added again, which would stack a second copy.
    if (savedInstanceState != null) {
      mDeleteProfileFragment = (DeleteProfileFragment) getSupportFragmentManager()
          .findFragmentById(R.id.main_container);
    }

    if (mDeleteProfileFragment == null) {
      mDeleteProfileFragment = DeleteProfileFragment.newInstance();
      getSupportFragmentManager().beginTransaction()
          .add(R.id.main_container, mDeleteProfileFragment)
          .commitAllowingStateLoss();
    }

    // Runs the add right away, so the fragment is attached by the end of onCreate.
    getSupportFragmentManager().executePendingTransactions();
  }

  @Override
  protected int getStatusBarColor() {
    return ContextCompat.getColor(this, R.color.transparent);
  }

  public static void start(Activity activity) {
    Intent intent = new Intent(activity, DeleteProfileActivity.class);
    activity.startActivityForResult(intent, DELETE_PROFILE_REQUEST_CODE);
  }

  @Override
  public void onCancel() {
    setResult(Activity.RESULT_CANCELED);
    finish();
  }

  @Override
  public void onDeleteProfile(DeleteProfileReason reason, String otherReason) {
    Intent intent = new Intent();
    // The caller reads "deleteReason" and "deleteReasonDescription". The description is passed as
    // given and may be null.
    intent.putExtra("deleteReason", reason);
    intent.putExtra("deleteReasonDescription", otherReason);
    setResult(Activity.RESULT_OK, intent);
    finish();
  }
}
