/*
 * Pages through a list of MediaData for full-screen preview, building each page from
 * gallery_item_pre as either a zoomable image or a tap-to-play video. instantiateItem picks the
 * page type from mediaType: 1 for an image, 2 for a video. It loads a still through
 * GalleryConfig2's image engine and wires listeners that report taps and video starts through
 * PreviewListener. Playback state is stored on each MediaData: position holds the page index and
 * seek holds where playback was paused. playVideo starts fresh from the Uri when seek is 0 and
 * otherwise resumes the same VideoView.
 */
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
import com.lorvelia.gallery.util.MediaUtil;

import java.io.File;
import java.util.List;

public class PreviewPagerAdapter extends PagerAdapter {

    private LayoutInflater inflater;
    private Activity activity;
    /**
     * Held by reference. getCount and instantiateItem read it directly.
     */
    private List<MediaData> items;
    private PreviewListener pageListener;

    public PreviewPagerAdapter(Activity context, List<MediaData> items) {
        this.activity = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }
    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Each page's key object is its root view, as returned by instantiateItem.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        final MediaData media = items.get(position);
        // A new view is inflated every time a page is instantiated. Views are not reused.
        View view = inflater.inflate(R.layout.gallery_item_pre, null);
        final PhotoView imageView = view.findViewById(R.id.img);
        final VideoView videoView = view.findViewById(R.id.vv);
        ConstraintLayout cl_play = view.findViewById(R.id.cl_play);
        final ImageView img_play = view.findViewById(R.id.img_play);
        View mask = view.findViewById(R.id.id_play);
        final ImageView img_preview = view.findViewById(R.id.img_preview);

        // Written onto the shared MediaData, so the item remembers its page index.
        media.position = position;
        if (media.mediaType == 2) {
            // Reset whenever the page is built, so a video whose page is recreated starts from the
            // beginning.
            media.seek = 0;
            imageView.setVisibility(View.GONE);
            cl_play.setVisibility(View.VISIBLE);
            img_preview.setVisibility(View.VISIBLE);
            loadPreview(img_preview, media);
            videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                // Per-page flag, so a failing video gets at most one retry from position 0.
                private boolean retried;

                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    Log.e("gallery >> ", "onError: what :" + what + " extra:" + extra);
                    videoView.stopPlayback();
                    // From Android Q the file is checked through its content Uri, and before that
                    // through filePath. A single retry starts from 0 only if the file still exists.
                    if(MediaUtil.isAndroidQ()){
                        boolean bb = UriFileHelper.exists(activity,media.fileUri);
                        if(bb && !retried){
                            retried = true;
                            playVideo(videoView, media.fileUri, 0,img_play);
                            Log.e("gallery >> ", "onError: exists 1");
                        }
                    }else{
                        boolean bb = new File(media.filePath).exists();
                        if(bb && !retried){
                            retried = true;
                            playVideo(videoView, media.fileUri, 0,img_play);
                            Log.e("gallery >> ", "onError: exists 2");
                        }
                    }
                    // Returning true marks the error as handled, so VideoView shows no error
                    // dialog of its own and does not call the completion listener.
                    return true;
                }
            });
            mask.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // For example, a tap at 4.2 s pauses and stores seek 4200. The next tap calls
                    // playVideo with 4200, which resumes the same VideoView instead of reloading
                    // the Uri. A pause at 0 reloads it.
                    if (videoView.isPlaying()) {
                        videoView.pause();
                        media.seek = videoView.getCurrentPosition();
                        img_play.setVisibility(View.VISIBLE);
                    } else {
                        img_preview.setVisibility(View.GONE);
                        playVideo(videoView, media.fileUri, media.seek,img_play);
                        if (null != pageListener) {
                            // The listener receives the video view, the play icon, the page index
                            // and the item.
                            pageListener.onVideoPlay(videoView, img_play, position, media);
                        }
                    }
                    // Every tap on the mask, whether it pauses or plays, is also reported as a
                    // page tap.
                    if (null != pageListener) {
                        pageListener.onPageTapped();
                    }
                }
            });
            videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // When playback ends, the play icon and the still preview are shown again.
                    img_play.setVisibility(View.VISIBLE);
                    img_preview.setVisibility(View.VISIBLE);
                }
            });
        } else if (media.mediaType == 1) {
            cl_play.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            loadPreview(imageView, media);
            imageView.setOnPhotoTapListener(new OnPhotoTapListener() {
                @Override
                public void onPhotoTap(ImageView view, float x, float y) {
                    if (null != pageListener) {
                        pageListener.onPageTapped();
                    }
                }
            });
        }
        // The view must be added to the container and returned as the key that isViewFromObject
        // compares against.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public void setListener(PreviewListener listener) {
        this.pageListener = listener;
    }

    private void playVideo(VideoView videoView, Uri videoUri, int seek, ImageView imageView) {
        // Does nothing without a VideoView or an activity.
        if (null != videoView  && null != activity) {
            try {
                if (seek == 0) {
                    // The real path is looked up through the content resolver so the file can be
                    // checked before playback. A missing file produces a message instead of a
                    // start.
                    String realPath = MediaUtil.getRealPath(activity.getContentResolver(), videoUri);
                    if (new File(realPath).exists()) {
                        imageView.setVisibility(View.GONE);
                        videoView.setVideoURI(videoUri);
                        // setVideoURI prepares asynchronously, so playback starts in onPrepared,
                        // not right after this call.
                        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                mp.start();
                            }
                        });
                    }else{
                        if(GalleryConfig2.getInstance().getTextCallback() != null){
                            GalleryConfig2.getInstance().getTextCallback().onMessage("文件不存在或者损坏");
                        }else{
                            Toast.makeText(activity,"文件不存在或者损坏",Toast.LENGTH_LONG).show();
                        }
                    }
                } else {
                    // Resumes from the VideoView's own paused position. The seek value only
                    // selects this branch and is not passed to seekTo.
                    imageView.setVisibility(View.GONE);
                    videoView.start();
                }
            }catch (Exception e){
                // Any exception here, for example from a path that cannot be resolved, is reported
                // only through the text callback. No toast is shown.
                if(GalleryConfig2.getInstance().getTextCallback() != null){
                    GalleryConfig2.getInstance().getTextCallback().onMessage("文件不存在或者损坏");
                }
            }
        }
    }


    public interface PreviewListener {
        void onVideoPlay(VideoView videoView, ImageView imageView, int position, MediaData mediaItem);

        void onPageTapped();
    }

    private void loadPreview(ImageView imageView, MediaData media) {
        // The scaled size from MediaUtil is passed as the target width and height. Without an
        // image engine, nothing is loaded.
        Point point = MediaUtil.getScaledSize(media.fileUri, activity);
        if(GalleryConfig2.getInstance().imageEngine != null){
            GalleryConfig2.getInstance().imageEngine.loadImage(activity,point.x,point.y,imageView,media.fileUri);
        }
    }

}
