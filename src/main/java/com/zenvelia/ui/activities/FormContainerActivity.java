/*
 * Loads the questions on an io thread, parses them with Gson, sorts them by order and gives them
 * to FormPageAdapter, which backs the view pager. The next button asks the page fragment on screen
 * to save its answer. Only when that save completes does the pager move on, or, after the last
 * page, the activity close. Close-button visibility depends on mIsEditing and on the page reached,
 * and the form's own exits all go through close.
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
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenvelia.Constants;
import com.zenvelia.R;
import com.zenvelia.adapter.FormPageAdapter;
import com.zenvelia.databinding.ActivityFormContainerBinding;
import com.zenvelia.helpers.ApiConnectionHelper;
import com.zenvelia.models.UserQuestion;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Pages through the user questions, saving each answer before moving to the next one. Callers of
 * startForResult receive request code 305 when the form ends.
 */
public class FormContainerActivity extends ModalActivity<ActivityFormContainerBinding> {

    /**
     * Holds the question pages; saveAndNext asks it for the fragment on screen.
     */
    private FormPageAdapter mFormPageAdapter;
    /**
     * Assigned in setupToolbar, which must run before any updateCloseButton call.
     */
    private View mCloseImageButton;
    // Opened from the profile to edit answers: the form can be left at any page.
    private boolean mIsEditing;

    @Override
    protected int getContentView() {
        return R.layout.activity_form_container;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read before setupToolbar, because setupToolbar calls updateCloseButton(0), and that call
        // reads this flag. Only start puts the extra, so startForResult always leaves it false.
        mIsEditing = getIntent().getBooleanExtra("isEditing", false);
        setupToolbar();

        mFormPageAdapter = new FormPageAdapter(getSupportFragmentManager());
        viewDataBinding.formViewPager.setAdapter(mFormPageAdapter);
        viewDataBinding.nextButton.setOnClickListener(v -> saveAndNext());

        loadQuestions();
    }

    @Override
    protected void setupToolbar() {
        // The custom toolbar layout is inflated without a parent, so its layout params are
        // supplied when it is added below.
        ConstraintLayout view = (ConstraintLayout) LayoutInflater.from(this).inflate(R.layout.view_modal_toolbar, null);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // Clearing the toolbar first leaves the inflated layout as its only child.
        viewDataBinding.mainToolbar.removeAllViews();
        viewDataBinding.mainToolbar.addView(view, params);
        TextView titleTextView = view.findViewById(R.id.title_text_view);
        titleTextView.setText(R.string.edit_preferences);
        mCloseImageButton = view.findViewById(R.id.close_image_button);
        mCloseImageButton.setOnClickListener(v -> close());
        // The form always opens on page 0.
        updateCloseButton(0);
        setSupportActionBar(viewDataBinding.mainToolbar);
    }

    /**
     * When editing the form can always be closed; otherwise only from the remote-config step on.
     */
    private void updateCloseButton(int position) {
        // Example: if not editing, with skipping enabled and the step at 2, pages 0 and 1 hide the
        // button and page 2 onward shows it. With skipping disabled the button stays hidden on
        // every page.
        boolean canSkip = mIsEditing || (Constants.ENABLE_SKIP_USER_QUESTIONS && position >= Constants.STEP_TO_SKIP_USER_QUESTIONS);
        mCloseImageButton.setVisibility(canSkip ? View.VISIBLE : View.GONE);
    }

    private void loadQuestions() {
        // The spinner is hidden on both the success path and the error path.
        showSpinner();
        ApiConnectionHelper.getUserQuestions(null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideSpinner();
                        // A failed load closes the form once the error is shown, and that close
                        // still reports RESULT_OK.
                        showError(e, FormContainerActivity.this::close);
                    }

                    @Override
                    public void onNext(String s) {
                        hideSpinner();
                        // Gson can give null here, and a null or empty list closes the form at
                        // once, with no pages ever shown.
                        List<UserQuestion> questions = new Gson().fromJson(s, new TypeToken<ArrayList<UserQuestion>>() {}.getType());
                        if (questions == null || questions.isEmpty()) {
                            close();
                            return;
                        }
                        // Pages are shown in ascending getOrder, so a question with order 1 comes
                        // before one with order 3.
                        Collections.sort(questions, (q1, q2) -> q1.getOrder() - q2.getOrder());
                        mFormPageAdapter.updateData(questions);
                    }
                });
    }

    /**
     * The answer of the page on screen is saved first; the form moves on once the save completes.
     */
    private void saveAndNext() {
        // With no page on screen, for example before the questions arrive, the tap is ignored.
        if (mFormPageAdapter.getCurrentFragment() == null)
            return;
        showSpinner();
        mFormPageAdapter.getCurrentFragment().saveQuestion()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        hideSpinner();
                        // This runs only after a successful save, since onNext is ignored. On
                        // error the pager stays on the same page, so the user can tap again.
                        int next = viewDataBinding.formViewPager.getCurrentItem() + 1;
                        // Example: with 3 pages, a save on page 2 gives next = 3, which is not
                        // below 3, so the form closes.
                        if (next < mFormPageAdapter.getCount()) {
                            viewDataBinding.formViewPager.setCurrentItem(next);
                            updateCloseButton(next);
                        } else {
                            close();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideSpinner();
                        showError(e, null);
                    }

                    @Override
                    public void onNext(String s) {
                    }
                });
    }

    private void close() {
        // RESULT_OK is set on every path through here: finishing, closing early, or a failed or
        // empty load.
        setResult(Activity.RESULT_OK);
        finish();
        // Called after finish so the exit slides down, mirroring the slide-up used by both start
        // methods.
        overridePendingTransition(R.anim.no_change, R.anim.slide_down);
    }

    /**
     * No isEditing extra is added, so this form cannot be closed early unless the skip step allows
     * it.
     */
    public static void startForResult(Activity activity) {
        Intent intent = new Intent(activity, FormContainerActivity.class);
        activity.startActivityForResult(intent, 305);
        activity.overridePendingTransition(R.anim.slide_up, R.anim.no_change);
    }

    /**
     * Started without a result, so the caller is not told when the form ends.
     */
    public static void start(FragmentActivity activity, boolean isEditing) {
        Intent intent = new Intent(activity, FormContainerActivity.class);
        intent.putExtra("isEditing", isEditing);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_up, R.anim.no_change);
    }
}
