package com.raltedex.live.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.raltedex.live.binding.PhotoViewBinding;
import com.raltedex.live.module.common.activity.CommonActivity;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

/**
 * Shows pictures (such as a user's avatar) full screen, one page each, zoomable; the counter shows
 * the page.
 */
public class PhotoViewActivity extends CommonActivity
{
    public static final String EXTRA_IMAGE_URLS = "extra_image_urls";
    public static final String EXTRA_POSITION = "extra_position";

    private PhotoViewBinding binding;
    private List<String> urls;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = PhotoViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        ArrayList<String> list = getIntent().getStringArrayListExtra(EXTRA_IMAGE_URLS);
        urls = list != null ? list : new ArrayList<String>();
        binding.ivDownLoad.setVisibility(View.GONE);
        binding.viewPager.setAdapter(new PhotoAdapter());
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener()
        {
            @Override
            public void onPageSelected(int position)
            {
                showPage(position);
            }
        });
        int position = Math.max(0, Math.min(getIntent().getIntExtra(EXTRA_POSITION, 0), urls.size() - 1));
        binding.viewPager.setCurrentItem(position, false);
        showPage(position);
    }

    private void showPage(int position)
    {
        binding.txvPage.setText(urls.isEmpty() ? "" : (position + 1) + "/" + urls.size());
    }

    private class PhotoAdapter extends PagerAdapter
    {
        @Override
        public int getCount()
        {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object)
        {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position)
        {
            PhotoView photoView = new PhotoView(container.getContext());
            photoView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    finish();
                }
            });
            Glide.with(PhotoViewActivity.this).load(urls.get(position)).into(photoView);
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object)
        {
            container.removeView((View) object);
        }
    }
}
