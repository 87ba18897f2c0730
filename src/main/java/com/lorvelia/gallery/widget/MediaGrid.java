package com.lorvelia.gallery.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvelia.gallery.GalleryAdapter;
import com.lorvelia.gallery.GalleryConfig2;
import com.lorvelia.gallery.R;
import com.lorvelia.gallery.data.MediaData;
import com.lorvelia.gallery.util.MediaUtil;

/**
 * A cell of the media grid: the item's thumbnail, its check box, and a video's length. Taps on
 * the thumbnail and on the check box go to the listener.
 */
public class MediaGrid extends SquareFrameLayout implements View.OnClickListener {

    private ImageView thumbnail;
    private CheckView checkView;
    private TextView videoDuration;
    private MediaData media;
    private GalleryAdapter.MediaViewHolder holder;
    private OnMediaGridClickListener listener;

    public MediaGrid(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        thumbnail = findViewById(R.id.media_thumbnail);
        checkView = findViewById(R.id.check_view);
        videoDuration = findViewById(R.id.video_duration);
        thumbnail.setOnClickListener(this);
        checkView.setOnClickListener(this);
    }

    public void bind(MediaData media, GalleryAdapter.MediaViewHolder holder) {
        this.media = media;
        this.holder = holder;
        videoDuration.setVisibility(media.isVideo() ? VISIBLE : GONE);
        videoDuration.setText(MediaUtil.formatDuration(media.duration));
        if (GalleryConfig2.getInstance().imageEngine != null) {
            int size = getResources().getDisplayMetrics().widthPixels / 4;
            GalleryConfig2.getInstance().imageEngine.loadImageWithPlaceholder(getContext(), size, null, thumbnail, media.fileUri);
        }
    }

    public void setOnMediaGridClickListener(OnMediaGridClickListener listener) {
        this.listener = listener;
    }

    /** A plain check mark, for a selection of one. */
    public void setChecked(boolean checked) {
        checkView.setCountable(false);
        checkView.setChecked(checked);
    }

    /** The item's number in the selection, or Integer.MIN_VALUE when it isn't picked. */
    public void setCheckedNum(int checkedNum) {
        checkView.setCountable(true);
        checkView.setCheckedNum(checkedNum);
    }

    public void setCheckEnabled(boolean enabled) {
        checkView.setEnabled(enabled);
    }

    @Override
    public void onClick(View v) {
        if (listener == null) {
            return;
        }
        if (v == thumbnail) {
            listener.onThumbnailClick(media, holder, media.isVideo());
        } else if (v == checkView) {
            listener.onCheckClick(media, holder);
        }
    }

    public interface OnMediaGridClickListener {
        void onThumbnailClick(MediaData media, GalleryAdapter.MediaViewHolder holder, boolean isVideo);

        void onCheckClick(MediaData media, GalleryAdapter.MediaViewHolder holder);
    }
}
