/*
 * Supplies the ViewPager with one full-screen page per picture: still images are loaded through
 * the SDK image loader, and GIFs are decoded into an animated drawable. Pages are built on demand
 * in instantiateItem and detached in destroyItem, and the page view itself serves as the pager's
 * key object. A tap on any page's image is forwarded to a single optional listener, which the
 * presenter uses to toggle its overlay bars.
 */
package com.lorvelia.view.media.preview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.lorvelia.supreme.sdk.imageloader.TSDKImageLoader;
import com.lorvelia.view.R;
import com.lorvelia.view.media.data.TPicFile;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifDrawable;

public class PreViewAdapter extends PagerAdapter {
    private Context mContext;
    private List<TPicFile> mList;
    private LayoutInflater mInflater;
    private OnClickItemListener mOnClickItemListener;

    public PreViewAdapter(Context context, List<TPicFile> list) {
        this.mContext = context;
        // Copies the list, so later changes to the caller's list do not change the page count this
        // adapter reports.
        mList = new ArrayList<>(list);
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so comparing by identity
        // matches a page to its view.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView;
        final View itemView;
        final TPicFile file = mList.get(position);
        if (!file.isGif()) {
            // The page is inflated without a parent and attached to the container further down
            // with addView.
            itemView = mInflater.inflate(R.layout.item_pre_pic, null);
            imageView = itemView.findViewById(R.id.img);
            TSDKImageLoader.with(mContext).load(mList.get(position)).into(imageView);
        } else {
            itemView = mInflater.inflate(R.layout.item_pre_gif, null);
            imageView = itemView.findViewById(R.id.img);
            // If the GIF cannot be read, the exception is only logged, and the page still appears
            // with an empty image that can be clicked.
            try {
                GifDrawable gifFromFile = new GifDrawable(file);
                imageView.setImageDrawable(gifFromFile);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // The listener field is read at click time, so a listener set after this page was created
        // still receives taps.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickItemListener != null) {
                    mOnClickItemListener.onClickItem();
                }
            }
        });

        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes exactly the view that instantiateItem returned for this position.
        container.removeView((View) object);
    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        mOnClickItemListener = onClickItemListener;
    }

    /**
     * The callback takes no arguments, so the receiver is not told which page was tapped.
     */
    public interface OnClickItemListener {
        void onClickItem();
    }
}
