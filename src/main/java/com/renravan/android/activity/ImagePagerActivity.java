/*
 * Full-screen pager over image URLs passed in the launching intent, one ImageDetailFragment per
 * URL. onCreate builds the adapter, sets an indicator text and opens a starting page. That page
 * comes from the "image_index" extra or, after recreation, from the position onSaveInstanceState
 * stored under STATE_POSITION.
 */
package com.renravan.android.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.widget.TextView;

import com.renravan.android.app.R;
import com.renravan.android.fargment.ImageDetailFragment;
import com.renravan.android.widgets.HackyViewPager;

import java.util.ArrayList;

public class ImagePagerActivity extends FragmentActivity{
    private static final String STATE_POSITION ="STATE_POSITION";
    private int currentIndex;
    HackyViewPager pager;
    TextView indicatorText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_detail_pager);
        currentIndex =getIntent().getIntExtra("image_index", 0);
        ArrayList<String>imageUrls =getIntent().getStringArrayListExtra("image_urls");
        pager =(HackyViewPager)findViewById(R.id.pager);
        ImagePagerAdapter mAdapter =new ImagePagerAdapter(getSupportFragmentManager(),imageUrls);
        pager.setAdapter(mAdapter);
        indicatorText = (TextView) findViewById(R.id.indicator);
        // Set once here with 1 and the page count, whatever currentIndex is.
        final String text = getString(R.string.viewpager_indicator, 1, pager.getAdapter().getCount());
        indicatorText.setText(text);
        pager.setOnPageChangeListener(new ImagePageChangeListener(this));

        // A saved position takes precedence over the intent's index, so recreation keeps the page
        // the user was on.
        if(savedInstanceState != null) {
            currentIndex =savedInstanceState.getInt(STATE_POSITION);
         }
        pager.setCurrentItem(currentIndex);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_POSITION,pager.getCurrentItem());
    }

    private class ImagePagerAdapter extends FragmentStatePagerAdapter{
        public ArrayList<String>imageUrls;

        public ImagePagerAdapter(FragmentManager fm,ArrayList<String> imageUrls) {
            super(fm);
            this.imageUrls= imageUrls;

        }

        @Override
        public int getCount() {
            // A missing "image_urls" extra gives an empty pager instead of a null dereference.
            return imageUrls == null ? 0 : imageUrls.size();
        }

        @Override
        public Fragment getItem(int position) {
         // Builds a new fragment on each request; the state adapter can destroy off-screen
         // fragments and call this again when the page returns.
         String url = imageUrls.get(position);
      return  ImageDetailFragment.newInstance(url);
        }
    }


}
