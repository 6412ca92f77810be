/*
 * Supplies a ViewPager with one form page per question and remembers which page is currently
 * showing. The question list arrives through updateData, which refreshes the pager; until then
 * getCount reports zero pages. getItem picks the page fragment class from each question's type.
 * The pager calls setPrimaryItem when the visible page settles, and the fragment stored there is
 * what getCurrentFragment returns to callers.
 */
package com.zenvelia.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zenvelia.Constants;
import com.zenvelia.interfaces.IFormFragment;
import com.zenvelia.models.UserQuestion;
import com.zenvelia.ui.fragment.FormBirthdayFragment;
import com.zenvelia.ui.fragment.FormFragment;
import com.zenvelia.ui.fragment.RatingSkillsFragment;

import java.util.List;

public class FormPageAdapter extends FragmentPagerAdapter
{
    /**
     * Question list. It stays null until updateData is called.
     */
    private List<UserQuestion> mQuestions;
    /**
     * Page most recently made primary by the pager; null before the first setPrimaryItem call.
     */
    private IFormFragment mCurrentFragment;

    public FormPageAdapter(FragmentManager fragmentManager)
    {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int position)
    {
        // The question type selects the fragment, and the position is passed along with the
        // question. For example, a rating question becomes a RatingSkillsFragment, and any type
        // other than rating or birthday falls through to FormFragment.
        switch (mQuestions.get(position).getType())
        {
            case Constants.QuestionType.TYPE_RATING:
                return RatingSkillsFragment.newInstance(position, mQuestions.get(position));
            case Constants.QuestionType.TYPE_BIRTHDAY:
                return FormBirthdayFragment.newInstance(position, mQuestions.get(position));

            default:
                return FormFragment.newInstance(position, mQuestions.get(position));
        }
    }

    @Override
    public int getCount()
    {
        return mQuestions != null ? mQuestions.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int pos)
    {
        // Positions at or past the end of the list get no title.
        if (pos < mQuestions.size())
        {
            return mQuestions.get(pos).getLabel();
        }
        else
        {
            return null;
        }
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object)
    {
        // Every page object must implement IFormFragment, because the cast below throws
        // ClassCastException otherwise. The reference is only replaced when the pager reports a
        // different page.
        if (getCurrentFragment() != object)
        {
            mCurrentFragment = ((IFormFragment) object);
        }
        super.setPrimaryItem(container, position, object);
    }

    public void updateData(List<UserQuestion> questions)
    {
        // The list is stored before the pager is notified, so the pager's follow-up calls to
        // getCount and getItem see the new questions.
        this.mQuestions = questions;
        notifyDataSetChanged();
    }

    public IFormFragment getCurrentFragment()
    {
        return mCurrentFragment;
    }
}
