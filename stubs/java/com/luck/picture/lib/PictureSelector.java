// Stand-in for PictureSelector 2.x (com.luck.picture.lib; its 2.x API is served by JitPack only):
// the picker's own screens are left out, and the system's picker or camera app picks instead. The
// result comes back to the activity's onActivityResult under the request code, or to the listener
// that forResult is given.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureParameterStyle;

import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, mimeType, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(activity, mimeType, true);
    }

    /** The files that the picker gave back. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                result.add(media(clip.getItemAt(i).getUri()));
            }
        } else if (data.getData() != null) {
            result.add(media(data.getData()));
        }
        return result;
    }

    private static LocalMedia media(Uri uri) {
        String path = "file".equals(uri.getScheme()) ? uri.getPath() : uri.toString();
        long duration = 0;
        String name = uri.getLastPathSegment() == null ? "" : uri.getLastPathSegment().toLowerCase();
        if (name.endsWith(".mp4") || name.endsWith(".3gp") || name.endsWith(".mov")) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(path);
                String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                duration = value == null ? 0 : Long.parseLong(value);
            } catch (RuntimeException e) {
                duration = 0;
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                    // nothing was opened
                }
            }
        }
        return new LocalMedia(path, duration);
    }

    public static final class PictureSelectionModel {
        private final Activity activity;
        private final int mimeType;
        private final boolean camera;
        private int maxSelectNum = 9;
        private int maxSeconds;

        PictureSelectionModel(Activity activity, int mimeType, boolean camera) {
            this.activity = activity;
            this.mimeType = mimeType;
            this.camera = camera;
        }

        public PictureSelectionModel setPictureStyle(PictureParameterStyle style) {
            return this;
        }

        public PictureSelectionModel loadImageEngine(ImageEngine engine) {
            return this;
        }

        public PictureSelectionModel compress(boolean compress) {
            return this;
        }

        public PictureSelectionModel isWeChatStyle(boolean weChatStyle) {
            return this;
        }

        public PictureSelectionModel isCamera(boolean showCamera) {
            return this;
        }

        public PictureSelectionModel isUseCustomCamera(boolean customCamera) {
            return this;
        }

        public PictureSelectionModel setButtonFeatures(int features) {
            return this;
        }

        public PictureSelectionModel maxSelectNum(int maxSelectNum) {
            this.maxSelectNum = maxSelectNum;
            return this;
        }

        /** 1: one file only. */
        public PictureSelectionModel selectionMode(int mode) {
            if (mode == 1) {
                maxSelectNum = 1;
            }
            return this;
        }

        public PictureSelectionModel recordVideoSecond(int seconds) {
            maxSeconds = seconds;
            return this;
        }

        public PictureSelectionModel videoMaxSecond(int seconds) {
            return this;
        }

        public PictureSelectionModel videoMinSecond(int seconds) {
            return this;
        }

        Intent intent() {
            boolean video = mimeType == PictureMimeType.ofVideo();
            if (camera) {
                Intent intent = new Intent(video ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE);
                if (video && maxSeconds > 0) {
                    intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, maxSeconds);
                }
                return intent;
            }
            return new Intent(Intent.ACTION_GET_CONTENT)
                    .setType(video ? "video/*" : mimeType == PictureMimeType.ofImage() ? "image/*" : "*/*")
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectNum > 1);
        }

        public void forResult(int requestCode) {
            activity.startActivityForResult(intent(), requestCode);
        }

        public void forResult(int requestCode, OnResultCallbackListener<LocalMedia> listener) {
            ResultFragment fragment = new ResultFragment();
            fragment.intent = intent();
            fragment.requestCode = requestCode;
            fragment.listener = listener;
            ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().add(fragment, "picture_selector").commitNow();
        }
    }

    /** Starts the picker for a listener and hands it what comes back. */
    public static class ResultFragment extends Fragment {
        Intent intent;
        int requestCode;
        OnResultCallbackListener<LocalMedia> listener;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (intent != null) {
                startActivityForResult(intent, requestCode);
            }
        }

        @Override
        public void onActivityResult(int code, int resultCode, Intent data) {
            super.onActivityResult(code, resultCode, data);
            if (listener != null) {
                if (resultCode == Activity.RESULT_OK) {
                    listener.onResult(obtainMultipleResult(data));
                } else {
                    listener.onCancel();
                }
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
