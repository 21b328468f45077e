/*
 * First-run guide showing three full-size images in a ViewPager. initLayout builds the image views
 * once, and a PagerAdapter adds and removes those same instances as pages come and go. When the
 * second page is selected, a click listener is attached to the third image. Tapping that image
 * opens MainActivity, sets the "first" flag to "1" so StartActivity skips this guide next time,
 * and finishes.
 */
package com.telvato.cartoon.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.telvato.cartoon.BaseActivity;
import com.telvato.cartoon.R;
import com.telvato.cartoon.ui.main.MainActivity;
import com.telvato.cartoon.utils.SPUtils;

import java.util.ArrayList;

/**
 * 欢迎页
 */
public class WelComeActivity extends BaseActivity {

    ArrayList<View> views;
    private ViewPager mViewPager;

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void initView() {

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.whatsnew_viewpager);
        setTitleGone();
        initLayout();
        mViewPager.setOnPageChangeListener(new MyOnPageChangeListener());
    }

    @Override
    public void findSuccess(String response, int id) {

    }

    public void initLayout() {
        mViewPager = findViewById(R.id.whatsnew_viewpager);
        views = new ArrayList<>();

        views.add(getImage(R.mipmap.w1));
        views.add(getImage(R.mipmap.w2));
        views.add(getImage(R.mipmap.w3));

        // Pages are the View objects themselves, so instantiateItem returns the view it added and
        // isViewFromObject compares by identity.
        PagerAdapter mPagerAdapter = new PagerAdapter() {
            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public int getCount() {
                return views.size();
            }

            @Override
            public void destroyItem(View container, int position, Object object) {
                ((ViewPager) container).removeView(views.get(position));
            }

            @Override
            public Object instantiateItem(View container, int position) {
                ((ViewPager) container).addView(views.get(position));
                return views.get(position);
            }
        };
        mViewPager.setAdapter(mPagerAdapter);
    }

    /**
     * FIT_XY stretches each image to fill the page regardless of its aspect ratio.
     */
    ImageView getImage(int resource) {
        ImageView iv = new ImageView(this);
        iv.setImageResource(resource);
        iv.setScaleType(ImageView.ScaleType.FIT_XY);
        return iv;
    }

    private int currIndex = 0;

    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        public void onPageSelected(int position) {
            // Only position 1 has a case: reaching the second page arms the last page, so the exit
            // listener is in place before the user can swipe to page three. Selecting position 1
            // again sets a new listener on the same view, replacing the previous one.
            switch (position) {
                case 1:
                    View view = views.get(2);
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(WelComeActivity.this, MainActivity.class);
                            startActivity(intent);
                            // Writing the flag before finish makes StartActivity's later non-empty
                            // read route straight to MainActivity.
                            SPUtils.getInstance().put("first", "1");
                            finish();
                        }
                    });
                    break;
            }
            currIndex = position;
        }

        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        public void onPageScrollStateChanged(int arg0) {

        }

    }


}
