/*
 * Hosts a CameraInstance child fragment and overlays its own close, camera switch, flash and
 * shutter buttons. onCreateView inflates the layout and wires the buttons. onViewCreated builds
 * the camera from a Configuration and places it into R.id.content under FRAGMENT_TAG. Button
 * actions later find it again by that tag. The camera is paused and resumed both from the
 * lifecycle and from setUserVisibleHint, so it runs only while this page is visible. A taken photo
 * is broadcast to the media scanner and wrapped in a MediaData. It is then passed to the gallery
 * listener, and the activity finishes unless MediaDataHelper.IS_KEEP_ON_LIVE is set.
 */
package com.lorvelia.gallery;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;

import com.lorvelia.camera.core.CameraInstance;
import com.lorvelia.camera.core.CameraInstanceApi;
import com.lorvelia.camera.core.config.Configuration;
import com.lorvelia.camera.core.listeners.CameraInstanceControlsAdapter;
import com.lorvelia.camera.core.listeners.CameraInstanceResultAdapter;
import com.lorvelia.camera.core.listeners.CameraInstanceStateAdapter;
import com.lorvelia.gallery.data.MediaData;

import java.io.File;

public class CameraFragment extends Fragment implements View.OnClickListener {

    /**
     * Must match between the replace in initCameraFragment and the lookup in getCameraFragment.
     */
    private static final String FRAGMENT_TAG = "CameraInstance";
    public ImageView ivClose;
    public ImageView ivSwitch;
    public ImageView ivFlashSwitch;
    public ImageView ivtakePhoto;
    /**
     * Blocks repeated shutter taps; it is cleared on tap and set back only in onPhotoTaken or when
     * the view is recreated.
     */
    boolean canClick = true;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.gallery_fragment_camera, container, false);
        initView(rootView);
        bindClick();
        canClick = true;
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The camera is created only after initView, because its listeners touch the flash, close
        // and switch views.
        initCameraFragment();
    }


    @Override
    public void onResume() {
        super.onResume();
        // A page that is not visible keeps its camera paused when the fragment resumes.
        if (getUserVisibleHint()) {
            if (cameraInstance != null) {
                cameraInstance.resume();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint()) {
            if (cameraInstance != null) {
                cameraInstance.pause();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // This can be called before onViewCreated, while cameraInstance is still null, hence the
        // null checks.
        if (isVisibleToUser) {
            if (cameraInstance != null) {
                cameraInstance.resume();
            }
        } else {
            if (cameraInstance != null) {
                cameraInstance.pause();
            }
        }
    }

    public void initCameraFragment() {
        //1.配置
        Configuration configuration = new Configuration.Builder()
                .setCamera(7)
                .build();
        //2.创建相机core类
        cameraInstance = CameraInstance.newInstance(configuration);

        //3.放到当前Fragment中
        getChildFragmentManager().beginTransaction()
                .replace(R.id.content, cameraInstance, FRAGMENT_TAG)
                .commitAllowingStateLoss();

        //自己定义闪光灯开关 旋转按钮的实现
        if (cameraInstance != null) {
            cameraInstance.setStateListener(new CameraInstanceStateAdapter() {
                @Override
                public void onFlashOn() {
                    ivFlashSwitch.setBackgroundResource(R.mipmap.md_ic_camera_flash_open);
                }

                @Override
                public void onFlashOff() {
                    ivFlashSwitch.setBackgroundResource(R.mipmap.md_ic_camera_flash_close);
                }

                @Override
                public void shouldRotateControls(int degrees) {
                    // Only the flash, close and switch icons are rotated; the shutter keeps its
                    // orientation.
                    ViewCompat.setRotation(ivFlashSwitch, degrees);
                    ViewCompat.setRotation(ivClose, degrees);
                    ViewCompat.setRotation(ivSwitch, degrees);
                }
            });

            cameraInstance.setControlsListener(new CameraInstanceControlsAdapter() {
                @Override
                public void lockControls() {
                    super.lockControls();
                    // Flash and switch are disabled while the camera locks controls; the shutter
                    // is guarded separately by canClick.
                    ivFlashSwitch.setEnabled(false);
                    ivSwitch.setEnabled(false);
                }

                @Override
                public void unLockControls() {
                    super.unLockControls();
                    ivFlashSwitch.setEnabled(true);
                    ivSwitch.setEnabled(true);
                }
            });
        }
    }

    CameraInstance cameraInstance;

    public void initView(View rootView) {
        ivClose = (ImageView) rootView.findViewById(R.id.iv_close);
        ivSwitch = (ImageView) rootView.findViewById(R.id.iv_switch);
        ivtakePhoto = (ImageView) rootView.findViewById(R.id.iv_takephoto);
        ivFlashSwitch = (ImageView) rootView.findViewById(R.id.iv_flash);
    }

    public void bindClick() {
        ivClose.setOnClickListener(this);
        ivSwitch.setOnClickListener(this);
        ivtakePhoto.setOnClickListener(this);
        ivFlashSwitch.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_close) {
            // The listener is told the camera closed before the activity finishes.
            if (MediaDataHelper.getInstance().getOnGalleryListenerImp() != null) {
                MediaDataHelper.getInstance().getOnGalleryListenerImp().onCameraFinish();
            }
            if (getActivity() != null) {
                getActivity().finish();
            }
        } else if (v.getId() == R.id.iv_flash) {
            toggleFlashMode();
        } else if (v.getId() == R.id.iv_takephoto) {
            if (canClick) {
                canClick = false;
                //拍照
                takePhoto();
            }
        } else if (v.getId() == R.id.iv_switch) {
            switchCamera();
        }
    }

    private void switchCamera() {
        final CameraInstanceApi c = getCameraFragment();
        if (c != null) {
            c.switchCameraTypeFrontBack();
        }
    }

    private void toggleFlashMode() {
        final CameraInstanceApi c = getCameraFragment();
        if (c != null) {
            c.toggleFlashMode();
        }
    }

    //拍照
    private void takePhoto() {
        // Photos go to a fixed pic folder under the external storage root.
        String photoDirPath = Environment.getExternalStorageDirectory() + "/to8to/pic";
        final CameraInstanceApi c = getCameraFragment();
        if (c != null) {
            c.takePhotoOrCaptureVideo(new CameraInstanceResultAdapter() {
                                          @Override
                                          public void onPhotoTaken(byte[] bytes, String photoPath, Uri absolutePhotoPath) {
                                              // The shutter is re-enabled first, so it works again
                                              // when the activity stays open.
                                              canClick = true;
                                              refreshPic(new File(photoPath));
                                              MediaData cameraMediaData = new MediaData(absolutePhotoPath, 1);
                                              cameraMediaData.filePath = photoPath;
                                              if (MediaDataHelper.getInstance().getOnGalleryListenerImp() != null) {
                                                  MediaDataHelper.getInstance().getOnGalleryListenerImp().onCamera(getActivity(), cameraMediaData);
                                              }
                                              // With IS_KEEP_ON_LIVE set, the camera stays open
                                              // for more shots after each photo.
                                              if (!MediaDataHelper.IS_KEEP_ON_LIVE && getActivity() != null) {
                                                  getActivity().finish();
                                              }
                                          }
                                      },
                    photoDirPath,
                    "IMG_" + System.currentTimeMillis());
        }
    }

    private CameraInstanceApi getCameraFragment() {
        // Fragment commits run asynchronously, so this can be null right after initCameraFragment;
        // every caller checks for null.
        CameraInstanceApi cf = (CameraInstanceApi) getChildFragmentManager().
                findFragmentByTag(FRAGMENT_TAG);

        return cf;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public void refreshPic(File file) {
        // 通知媒体库扫描新拍的图片
        Uri uri = Uri.fromFile(file);
        // Asks the media scanner to index the new file so gallery queries can see it.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
        Context context = getContext();
        // getContext is null once detached, in which case the scan request is skipped.
        if (context != null) {
            context.sendBroadcast(intent);
        }
    }

}
