/*
 * Shows a three-page intro in a ViewPager, with a dots image and a button label that follow the
 * selected page through a page-change listener. The adapter inflates one layout per entry of
 * layoutIds, so that array sets both the page count and the page order. A stored "firstLaunch"
 * flag decides whether the intro is shown at all. When the last page is passed, or the flag is
 * already false, the flag is written false, CastHelper opens the next screen and the activity
 * finishes.
 */
package com.ixrilin.casttotvs.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.ixrilin.casttotvs.CastHelper;
import com.ixrilin.casttotvs.AppPreferences;
import androidx.viewpager.widget.PagerAdapter;
import com.ixrilin.casttotvs.R;

public class IntroMainActivity extends AppCompatActivity {

   public RelativeLayout rootLayout;
   public ImageView backImage;

    /**
     * Layout resources for the pages, in display order; the adapter's count and the bounds check
     * in next both read its length.
     */
    public int[] layoutIds;
    public final PageChangeListener pageChangeListener = new PageChangeListener();
    public MaterialButton nextButton;
    public AppPreferences prefs;
    public ViewPager viewPager;
    public ImageView dotsImage;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_screen);
       this.getSupportActionBar().hide();

        viewPager = findViewById(R.id.view_pager);

       rootLayout = findViewById(R.id.rl_main);

        backImage = findViewById(R.id.imgBack);

        nextButton = findViewById(R.id.btn_id);

        dotsImage = findViewById(R.id.imgDots);

        // Set here for page 0, because the listener is added only after the adapter is attached
        // and so gets no selection event for the initial page.
        dotsImage.setImageResource(R.drawable.dot1);

        layoutIds = new int[]{R.layout.intro_screen1, R.layout.intro_screen2, R.layout.intro_screen3};


        IntroMainActivity.ScreenPagerAdapter screenPagerAdapter = new IntroMainActivity.ScreenPagerAdapter();

        viewPager.setAdapter(screenPagerAdapter);

        prefs = new AppPreferences(this);

        viewPager.addOnPageChangeListener(pageChangeListener);
        // Intro was already shown once: skip it
        if (!prefs.sharedPreferences.getBoolean("firstLaunch", true)) {
            SharedPreferences.Editor editor = prefs.editor;
            editor.putBoolean("firstLaunch", false);
            editor.commit();

            CastHelper.openNextScreen(this, rootLayout);
            finish();
            finish();
        }

        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onBackPressed();
            }
        });
    }

    public void next(View view) {
        // Index of the page after the current one. With three layouts, pressing on page 2 gives 3,
        // which fails the check and ends the intro.
        final int currentItemIndex = viewPager.getCurrentItem() + 1;
        if (currentItemIndex < layoutIds.length) {
            viewPager.setCurrentItem(currentItemIndex);
        } else {
            SharedPreferences.Editor editor = prefs.editor;
            editor.putBoolean("firstLaunch", false);
            editor.commit();

            CastHelper.openNextScreen(this, rootLayout);
            finish();
        }
    }


    private final class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public final void onPageScrolled(int i, float f, int i2) {
        }

        @Override
        public final void onPageSelected(int i) {
            // Only indices 0 to 2 are handled, matching the three layouts; any other index leaves
            // the button and dots unchanged.
            if (i == 0) {

                nextButton.setText(getResources().getString(R.string.next));
                dotsImage.setImageResource(R.drawable.dot1);

            } else if (i == 1) {


                nextButton.setText(getResources().getString(R.string.next));
                dotsImage.setImageResource(R.drawable.dot2);

            } else if (i == 2) {

                nextButton.setText(getResources().getString(R.string.done));
                dotsImage.setImageResource(R.drawable.dot3);

            }
        }

        @Override
        public final void onPageScrollStateChanged(int i) {
        }
    }

    public final class ScreenPagerAdapter extends PagerAdapter {

        @Override
        public final int getCount() {
            return IntroMainActivity.this.layoutIds.length;
        }

        @Override
        public final boolean isViewFromObject(View view, Object obj) {
            // instantiateItem returns the page view itself as its key, so an identity comparison
            // is enough.
            return view == obj;
        }

        @Override
        public final View instantiateItem(ViewGroup viewGroup, int i) {
            // Inflated without attaching, so the explicit addView below adds it exactly once;
            // destroyItem later removes that same view.
            final View page = ((LayoutInflater) IntroMainActivity.this.getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(IntroMainActivity.this.layoutIds[i], viewGroup, false);
            viewGroup.addView(page);
            return page;
        }


        @Override
        public final void destroyItem(ViewGroup viewGroup, int i, Object obj) {
            viewGroup.removeView((View) obj);
        }
    }
}
