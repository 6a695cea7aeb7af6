/*
 * Shows a list of picture urls in a ViewPager, one ImageView per page, starting at the given
 * position. A "n/total" counter tracks the page, and tapping a picture closes the page.
 */
package com.ralvonex.zhengecun.ui.main.common;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.chen.baseui.activity.BaseActivity;
import com.ralvonex.zhengecun.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ImageLoader;

/** Pictures full screen, one a page, starting at the one tapped; a tap closes it. */
public class ImagePagerActivity extends BaseActivity {

    public ArrayList<String> urls;
    public int position;
    public ViewPager viewPager;
    public TextView tvIndicator;

    public static void start(Context context, List<String> urls, int position, ImageSize imageSize) {
        Intent intent = new Intent(context, ImagePagerActivity.class);
        // The list is copied into an ArrayList because that is what a string-list extra takes;
        // imageSize is not put into the Intent.
        intent.putStringArrayListExtra("image_urls", new ArrayList<>(urls));
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    /**
     * Same as start.
     */
    public static void startImagePagerActivity(Context context, List<String> urls, int position, ImageSize imageSize) {
        start(context, urls, position, imageSize);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_image_pager;
    }

    @Override
    public void initIntent(Intent intent) {
        urls = intent.getStringArrayListExtra("image_urls");
        // With no position extra, the pager opens on the first picture.
        position = intent.getIntExtra("position", 0);
    }

    @Override
    public void initView(View view) {
        viewPager = view.findViewById(R.id.viewPager);
        tvIndicator = view.findViewById(R.id.tv_indicator);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself as the page key, so a page matches
                // only its own view.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                ImageLoader.load(container.getContext(), image, urls.get(position));
                image.setOnClickListener(v -> finish());
                // Each picture is made when the pager asks for its page and is removed again in
                // destroyItem.
                container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int page) {
                // The counter is 1-based: page index 2 of 5 urls reads "3/5".
                tvIndicator.setText((page + 1) + "/" + urls.size());
            }
        });
        // The listener is added first so that a jump to a later page updates the counter.
        viewPager.setCurrentItem(position);
        // The counter is also set directly, because selecting page 0, which is already current,
        // brings no onPageSelected.
        tvIndicator.setText((position + 1) + "/" + urls.size());
    }

    /** The size of the picture tapped. */
    public static class ImageSize {
        /**
         * Stored as given; nothing here reads them.
         */
        public final int width;
        public final int height;

        public ImageSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }
}
