/*
 * Shows the images whose URI strings arrive in the launching intent as a swipeable full-screen
 * gallery, opening on the requested position. The list goes to PagerAdapter, which builds one
 * ImageFragment per page. The back icon closes the screen.
 */
package com.zenvelia.fullscreenimageview;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.zenvelia.R;

import java.util.ArrayList;

/**
 * Activity to show all selected images in full screen
 */
public class FullScreenImageViewActivity extends AppCompatActivity {

    /**
     * Intent extra key for an ArrayList of image URI strings; PagerAdapter parses each entry with
     * Uri.parse.
     */
    public static final String URI_LIST_DATA = "URI_LIST_DATA";
    public static final String IMAGE_FULL_SCREEN_CURRENT_POS = "IMAGE_FULL_SCREEN_CURRENT_POS";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen_touch_image_view);
        View btnBack = findViewById(R.id.ic_back);
        btnBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                FullScreenImageViewActivity.this.finish();
            }
        });

        ViewPager viewPager = findViewById(R.id.view_pager);

        ArrayList<String> imagesUri = getIntent().getStringArrayListExtra(URI_LIST_DATA);
        // A missing extra falls back to 0, the first image.
        int currentPage = getIntent().getIntExtra(IMAGE_FULL_SCREEN_CURRENT_POS, 0);
        final FragmentManager fragmentManager = getSupportFragmentManager();
        PagerAdapter pagerAdapter = new PagerAdapter(fragmentManager, imagesUri);
        viewPager.setAdapter(pagerAdapter);
        // This must follow setAdapter, because ViewPager ignores the jump while it has no adapter.
        // A position past the end is clamped to the last page.
        viewPager.setCurrentItem(currentPage);
    }
}
