/*
 * Pages through a fixed number of tutorial images in a ViewPager. instantiateItem inflates one
 * page per position and loads its image by resource name through ThemeHelper. The page view is
 * added to the container when it is created and removed when it is destroyed. That view is also
 * the key object, which is why isViewFromObject is a plain identity check.
 */
package com.zenvelia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.zenvelia.Constants;
import com.zenvelia.R;
import com.zenvelia.helpers.ThemeHelper;

public class TutorialPageAdapter extends PagerAdapter
{
    private Context mContext;

    public TutorialPageAdapter(Context context)
    {
        this.mContext = context;
    }

    @Override
    public int getCount()
    {
        // The page count is a constant, so the number of image resources must match it.
        return Constants.DefaultValue.TUTORIAL_IMAGES;
    }

    @Override
    public boolean isViewFromObject(View view, Object object)
    {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View layout = inflater.inflate(R.layout.view_tutorial_page, container, false);

        ImageView imageView = layout.findViewById(R.id.tutorial_image);
        // Builds the image name from the 1-based position. For example, position 0 gives
        // "img_01_tutorial" and position 2 gives "img_03_tutorial".
        String imageResourceName = "img_0" + (position + 1) + "_tutorial";
        imageView.setImageDrawable(ThemeHelper.getThemeResource(mContext, imageResourceName));
        // The page was inflated with attachToRoot false, so it is added here. destroyItem removes
        // it again.
        container.addView(layout);
        return layout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        container.removeView((View) object);
    }
}
