package com.lorvelia.gallery;

import android.app.Activity;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;

import com.lorvelia.camera.core.internal.file.UriFileHelper;
import com.lorvelia.gallery.data.MediaData;
import com.lorvelia.gallery.photoview.OnPhotoTapListener;
import com.lorvelia.gallery.photoview.PhotoView;
import com.lorvelia.gallery.scan.MediaUtil;

import java.io.File;
import java.util.List;

/**
 * Supplies ViewPager pages that preview a list of MediaData, one inflated view per item. Images go
 * into a zoomable PhotoView. Videos show a cover and a play control and play in a VideoView,
 * pausing and resuming from the stored md.seek. Covers load through the image engine set on
 * MediaDataHelper. Taps and playback starts are reported to the optional OnClickItemListener.
 */
public class GalleryPreViewAdapter extends PagerAdapter {
    private Activity mContext;
    /**
     * Kept by reference and read on every getCount and instantiateItem call, so the caller must
     * call notifyDataSetChanged after changing it.
     */
    private List<MediaData> mList;
    private LayoutInflater mInflater;

    private OnClickItemListener mOnClickItemListener;

    public GalleryPreViewAdapter(Activity context, List<MediaData> list) {
        this.mContext = context;
        this.mList = list;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the page view itself as its key object, so an identity
        // comparison is enough.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup group, final int position) {
        final MediaData md = mList.get(position);
        // Inflated without a parent so the layout is not attached twice; it is added to the pager
        // container just before returning.
        View view = mInflater.inflate(R.layout.gallery_item_pre, null);
        final PhotoView item_img = view.findViewById(R.id.img);
        final VideoView videoView = view.findViewById(R.id.vv);
        ConstraintLayout cl_play = view.findViewById(R.id.cl_play);
        final ImageView playLogo = view.findViewById(R.id.img_play);
        View id_play = view.findViewById(R.id.id_play);
        final ImageView img_preview = view.findViewById(R.id.img_preview);
        // Writes the page index back into the shared item, so the item records where it sits in
        // this pager.
        md.position = position;
        // media type 2: video
        if (md.mediaType == 2) {
            // Each time a video page is created or recreated, its saved position is cleared, so
            // playback starts again from the beginning.
            md.seek = 0;
            item_img.setVisibility(View.GONE);
            cl_play.setVisibility(View.VISIBLE);
            img_preview.setVisibility(View.VISIBLE);
            setCover(img_preview, md);

            // Returning true marks the error as handled, so no completion callback follows. The
            // retry from the start happens once per play tap and only while the file still exists;
            // on Q the content URI is checked, otherwise the file path.
            final boolean[] retried = {false};
            videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                    Log.e("gallery >> ", "onError: what :" + i + " extra:" + i1);
                    videoView.stopPlayback();
                    // Second error after the retry: playback is given up, and the play logo and
                    // cover come back so the page looks idle again.
                    if (retried[0]) {
                        playLogo.setVisibility(View.VISIBLE);
                        img_preview.setVisibility(View.VISIBLE);
                        if (MediaDataHelper.getInstance().getOnGalleryConfigListenerImp() != null) {
                            MediaDataHelper.getInstance().getOnGalleryConfigListenerImp().GalleryShowToast("文件不存在或者损坏");
                        } else {
                            Toast.makeText(mContext, "文件不存在或者损坏", Toast.LENGTH_LONG).show();
                        }
                        return true;
                    }
                    retried[0] = true;
                    if (MediaUtil.isQ()){
                        if (UriFileHelper.exists(mContext, md.fileUri)) {
                            // A seek of 0 makes startVideo reload the URI and start on prepare
                            // instead of resuming.
                            startVideo(videoView, md.fileUri, 0, playLogo);
                            Log.e("gallery >> ", "onError: exists 1");
                        }
                    }else {
                        if (new File(md.filePath).exists()) {
                            startVideo(videoView, md.fileUri, 0, playLogo);
                            Log.e("gallery >> ", "onError: exists 2");
                        }
                    }
                    return true;
                }
            });

            id_play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Pausing saves the position into md.seek. A nonzero seek later makes
                    // startVideo resume with start() on the same player rather than setting the
                    // URI again.
                    if (videoView.isPlaying()) {
                        videoView.pause();
                        md.seek = videoView.getCurrentPosition();
                        playLogo.setVisibility(View.VISIBLE);
                    } else {
                        img_preview.setVisibility(View.GONE);
                        // Re-arms the single retry, so every tap on play gets one fresh attempt
                        // after an error.
                        retried[0] = false;
                        startVideo(videoView, md.fileUri, md.seek, playLogo);
                        if (mOnClickItemListener != null) {
                            mOnClickItemListener.onVideoPlaying(videoView, playLogo, position, md);
                        }
                    }
                    // Fires on every tap, whether it paused or started playback.
                    if (mOnClickItemListener != null) {
                        mOnClickItemListener.onClickItem();
                    }

                }
            });

            // Only the overlays are restored here; md.seek is left unchanged.
            videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    playLogo.setVisibility(View.VISIBLE);
                    img_preview.setVisibility(View.VISIBLE);
                }
            });

        // media type 1: image
        } else if (md.mediaType == 1) {
            cl_play.setVisibility(View.GONE);
            item_img.setVisibility(View.VISIBLE);
            setCover(item_img, md);
            // Taps on the image are passed on as plain item clicks, so the host can react to image
            // and video pages alike.
            item_img.setOnPhotoTapListener(new OnPhotoTapListener() {
                @Override
                public void onPhotoTap(ImageView view, float x, float y) {
                    if (mOnClickItemListener != null) {
                        mOnClickItemListener.onClickItem();
                    }
                }
            });
        }

        group.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup group, int i, Object object) {
        // The object is the view returned by instantiateItem, so the cast always holds for pages
        // this adapter created.
        group.removeView((View) object);
    }

    public void setOnClickItemListener(OnClickItemListener listener) {
        this.mOnClickItemListener = listener;
    }

    public interface OnClickItemListener {
        void onClickItem();

        void onVideoPlaying(VideoView videoView, ImageView play, int curPosition, MediaData data);
    }


    /**
     * The decoded bitmap dimensions are passed to the engine as the target size. With no engine
     * configured, nothing is loaded and the ImageView stays empty, although the size is still
     * computed.
     */
    private void setCover(ImageView imageview, MediaData data) {
        //用户自定义图片引擎
        Point bitmapSize = MediaUtil.getBitmapSize(data.fileUri, mContext);
        if (MediaDataHelper.getInstance().imageEngine != null) {
            MediaDataHelper.getInstance().imageEngine.loadImage(mContext, bitmapSize.x, bitmapSize.y,
                    imageview, data.fileUri);
        }
    }

    /**
     * With seek 0, the content URI is resolved to a file path, and the video loads only if that
     * file exists; playback then begins once the player is prepared. With a nonzero seek, the
     * paused player is simply restarted. The logo is hidden only when playback is actually
     * attempted. Any exception, such as one from resolving the path or building the File, produces
     * the same "file missing or damaged" message as a missing file.
     */
    private void startVideo(VideoView videoView, Uri videoUri, int seek, ImageView img) {
        if (videoView == null || mContext == null) {
            return;
        }
        try {
            if (seek == 0) {
                String path = MediaUtil.getPath(mContext.getContentResolver(), videoUri);
                if (new File(path).exists()) {
                    img.setVisibility(View.GONE);
                    videoView.setVideoURI(videoUri);
                    // The listener is set after setVideoURI; start() is deferred to onPrepared
                    // because the player cannot start before preparation finishes.
                    videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mediaPlayer) {
                            mediaPlayer.start();
                        }
                    });
                } else {
                    if (MediaDataHelper.getInstance().getOnGalleryConfigListenerImp() != null) {
                        MediaDataHelper.getInstance().getOnGalleryConfigListenerImp().GalleryShowToast("文件不存在或者损坏");
                    } else {
                        Toast.makeText(mContext, "文件不存在或者损坏", Toast.LENGTH_LONG).show();
                    }
                }
            } else {
                img.setVisibility(View.GONE);
                videoView.start();
            }
        } catch (Exception e) {
            if (MediaDataHelper.getInstance().getOnGalleryConfigListenerImp() != null) {
                MediaDataHelper.getInstance().getOnGalleryConfigListenerImp().GalleryShowToast("文件不存在或者损坏");
            } else {
                Toast.makeText(mContext, "文件不存在或者损坏", Toast.LENGTH_LONG).show();
            }
        }

    }
}
