/*
 * Feeds the full-screen pager. The URI strings are parsed into Uri objects once, in the
 * constructor. A new ImageFragment is created for each position the pager asks for, and
 * FragmentStatePagerAdapter drops pages that are off screen and keeps only their saved state.
 */
package com.zenvelia.fullscreenimageview;

import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter to load user's image in full screen
 */
public class PagerAdapter extends FragmentStatePagerAdapter {
    private List<Uri> imagesUri = new ArrayList<>();

    PagerAdapter(FragmentManager fm, List<String> imagesUri) {
        super(fm);
        // The list passed in must be non-null; an empty list gives a pager with no pages.
        for (String elem : imagesUri) {
            this.imagesUri.add(Uri.parse(elem));
        }
    }

    @Override
    public Fragment getItem(int position) {
        return ImageFragment.newInstance(imagesUri.get(position));
    }

    @Override
    public int getCount() {
        return this.imagesUri.size();
    }

    public CharSequence getPageTitle(int position) {
        // Every page gets an empty title.
        return "";
    }
}
