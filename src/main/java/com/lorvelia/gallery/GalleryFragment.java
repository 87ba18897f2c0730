/*
 * Main picker screen: a four-column media grid for the current album, a drop-down album list, and
 * a confirm button that hands the selection to the configured handler. onViewCreated wires the
 * views, then starts two loads through LoaderManager. Album media comes back through the
 * AlbumMediaCallbacks methods and is swapped into GalleryAdapter, while album rows are swapped
 * into AlbumAdapter. Selection lives in GalleryConfig2's selector, and GalleryAdapter reports
 * changes through AdapterListener so the confirm button follows the count. popupShown and
 * popupAnimating keep a show or hide from starting while another is running or the popup is
 * already in that state.
 */
package com.lorvelia.gallery;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvelia.camera.core.internal.file.UriFileHelper;
import com.lorvelia.gallery.data.Album;
import com.lorvelia.gallery.data.MediaData;
import com.lorvelia.gallery.options.GalleryOptions;
import com.lorvelia.gallery.manager.GalleryHolder;
import com.lorvelia.gallery.util.MediaUtil;
import com.lorvelia.gallery.scan.loader.AlbumCollection;
import com.lorvelia.gallery.scan.loader.AlbumMediaCollection;
import com.lorvelia.gallery.scan.loader.LoaderManager;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class GalleryFragment extends Fragment implements View.OnClickListener, AlbumAdapter.OnSelectedListener,
        GalleryAdapter.AdapterListener, AlbumMediaCollection.AlbumMediaCallbacks {

    private RecyclerView mediaList;
    private GalleryAdapter mediaAdapter;
    private RecyclerView albumList;
    private AlbumAdapter albumAdapter;
    private LoadingDialog loadingDialog;
    /**
     * Copied from the fragment arguments. Only the value 1 removes the grid's padding.
     */
    private int bottomSpace;
    /**
     * Becomes true only when the show animation ends and false only when the hide animation ends.
     */
    private boolean popupShown;
    /**
     * True from the start to the end of either animation. While it is true, both showPopup and
     * hidePopup do nothing.
     */
    private boolean popupAnimating;
    /**
     * The translationY applied to the album list when the popup opens: 500dp in pixels, so 1500 at
     * a display density of 3.
     */
    private int popupHeight;
    public static String logPrefix = "ben>>";
    private LoaderManager albumLoader;
    /**
     * The album the grid shows. It is set by onSelected and onAlbumMediaLoad, and onPhotoPreview
     * falls back to the loader's all-media album while it is null.
     */
    public Album album;

    private RelativeLayout popupLayout;
    private TextView confirmButton;
    private TextView titleView;
    private ImageView arrowView;



    /**
     *
     * @param hideBottomSpace  是否隐藏下方空白区域 1隐藏 其他显示
     */
    public static GalleryFragment newInstance(int hideBottomSpace) {
        GalleryFragment galleryFragment =  new GalleryFragment();
        Bundle args = new Bundle();
        // onCreate reads this key with a default of 0, so a missing argument keeps the bottom
        // space.
        args.putInt("hideBottomSpace",hideBottomSpace);
        galleryFragment.setArguments(args);
        return galleryFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null){
            bottomSpace = getArguments().getInt("hideBottomSpace",0);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.gallery_fragment_main,null);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.id_back).setOnClickListener(this);
        confirmButton =(TextView) view.findViewById(R.id.txt_ok);
        confirmButton.setOnClickListener(this);

        mediaAdapter = new GalleryAdapter(getActivity());
        mediaAdapter.setListener(this);
        mediaList = (RecyclerView) view.findViewById(R.id.id_recycler);
        // Four columns per row.
        mediaList.setLayoutManager(new GridLayoutManagerWrap(getContext(), 4));
        mediaList.setAdapter(mediaAdapter);
        mediaList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Reaching idle always resumes image requests, so requests paused during a fast
                // scroll restart once the list settles.
                if(RecyclerView.SCROLL_STATE_IDLE == newState){
                    if(GalleryConfig2.getInstance().imageEngine != null){
                        GalleryConfig2.getInstance().imageEngine.resumeRequests(getActivity());
                    }
                }

            }
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //速度低于 100 视为慢速滑动
                if (Math.abs(dy) < 100) {
                    if (getActivity()!=null && !getActivity().isFinishing())  {
                        if(GalleryConfig2.getInstance().imageEngine != null){
                            GalleryConfig2.getInstance().imageEngine.resumeRequests(getActivity());
                        }
                    }
                } else {
                    if (getActivity()!=null && !getActivity().isFinishing())  {
                        if(GalleryConfig2.getInstance().imageEngine != null){
                            GalleryConfig2.getInstance().imageEngine.pauseRequests(getActivity());
                        }
                    }
                }
            }
        });

        titleView = (TextView)view.findViewById(R.id.txt_title);
        arrowView = (ImageView)view.findViewById(R.id.img_arrow);
        LinearLayout ll_title = (LinearLayout) view.findViewById(R.id.ll_title);
        ll_title.setVisibility(View.VISIBLE);
        // In the mode GalleryBuilder.setVideoOnly sets, the arrow is hidden, the title is fixed,
        // and the title row gets no click listener, so the album popup cannot be opened.
        if (GalleryConfig2.getInstance().originalSize){
            arrowView.setVisibility(View.GONE);
            titleView.setText("全部视频");
        }else {
            ll_title.setOnClickListener(this);
        }

        popupLayout = (RelativeLayout)view.findViewById(R.id.layout_pop);
        // The popup starts fully transparent. showPopup fades it to 1 and makes it visible.
        popupLayout.setAlpha(0f);
        popupLayout.setOnClickListener(this);
        albumAdapter = new AlbumAdapter();
        albumList = (RecyclerView) view.findViewById(R.id.recycler_pop);
        albumList.setLayoutManager(new LinearLayoutManager(getContext()));
        albumList.setAdapter(albumAdapter);
        albumAdapter.setOnSelectedListener(this);
        if(bottomSpace == 1){
            removeBottomSpace();
        }
        // Computed once here and reused by showPopup. hidePopup slides the list back to 0.
        popupHeight = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 500, getContext().getResources().getDisplayMetrics());
        loadingDialog = new LoadingDialog(getActivity());
        albumLoader = new LoaderManager();
        // Media load results come back through this fragment's AlbumMediaCallbacks methods.
        albumLoader.loadMedia(getActivity(),this);//加载专辑里的数据
        // Each album cursor replaces the last in AlbumAdapter. A reset is ignored.
        albumLoader.loadAlbums(getActivity(), new AlbumCollection.AlbumCallbacks() {
            @Override
            public void onAlbumLoad(Cursor cursor) {
                albumAdapter.swapCursor(cursor);
            }

            @Override
            public void onAlbumReset() {

            }
        });
    }


    /**
     * 刷新确认按钮和列表
     */
    public void refreshMedia() {
        // Re-enables or disables confirm by selection count, then rebinds every grid cell.
        updateConfirmState();
        if (mediaAdapter != null) {
            mediaAdapter.notifyDataSetChanged();
        }
    }

    private void refreshAlbums() {
        if (albumAdapter != null) {
            albumAdapter.notifyDataSetChanged();
        }
    }




    @Override
    public void onSelected(Album selectAlbum) {
        Log.e("GalleryFragment", "onSelected() ben>>  with: album = [" + selectAlbum.toString() + "]");
        // Set before the load starts. onAlbumMediaLoad later overwrites it with the album the
        // loader reports.
        album = selectAlbum;
        // Loads the chosen album's media. The cursor arrives in onAlbumMediaLoad, which swaps it
        // into the grid.
        albumLoader.loadMedia(getActivity(), this,selectAlbum);
        if (titleView != null && !TextUtils.isEmpty(selectAlbum.getDisplayName())) {
            titleView.setText(selectAlbum.getDisplayName());
        }
        // Only has an effect when the popup is fully shown and not animating.
        hidePopup();
    }

    @Override
    public void onPhotoPreview(int index) {
        Log.e("GalleryFragment", "onClickPhotoPreView() ben>>  with: index = [" + index + "]");
        // Before any album has been chosen or loaded, preview falls back to the loader's all-media
        // album.
        if (album == null) {
            album = albumLoader.getAllAlbum();
        }
        // The cast requires the host to be MediaActivity.
        MediaActivity activity = (MediaActivity) getActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, GalleryPreViewActivity.class);
            intent.putExtra("index", index);
            intent.putExtra("extra_album", album);
            // Started from the activity, not the fragment, so request 209's result is delivered to
            // MediaActivity's onActivityResult.
            activity.startActivityForResult(intent,209);
        }


    }

    @Override
    public void onPageChanged(int oldIndex, int newIndex) {

    }

    @Override
    public void onSelectionChanged() {
        updateConfirmState();
    }

    @Override
    public void onDismissed() {

    }

    private void updateConfirmState() {
        if (confirmButton != null) {
            // For example, one selected item enables confirm and zero disables it.
            confirmButton.setEnabled(GalleryConfig2.getInstance().getSelector().count() > 0);
        }
    }





    @Override
    public void showMessage(String text) {
        if (getActivity() != null) {
            MediaUtil.showMessage(getContext(), text);
        }
    }



    public void showPopup() {
        // A title tap during either animation is ignored, as is a tap while the popup is already
        // shown.
        if (!popupShown && !popupAnimating) {
            AnimatorSet animatorSet = new AnimatorSet();
            // Showing rotates the arrow to 180 degrees, fades the popup in and slides the album
            // list down by popupHeight, all over 250 ms.
            ObjectAnimator arrowAnimator = ObjectAnimator.ofFloat(arrowView, "rotation", 180f);
            animatorSet.playTogether(
                    ObjectAnimator.ofFloat(popupLayout, "alpha", 1f),
                    ObjectAnimator.ofFloat(albumList, "translationY", popupHeight),
                    arrowAnimator
            );
            animatorSet.setDuration(250);
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    // Made visible when the animation starts so the fade-in can be seen. hidePopup
                    // sets it back to GONE only after its fade-out ends.
                    popupLayout.setVisibility(View.VISIBLE);
                    popupAnimating = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    popupAnimating = false;
                    popupShown = true;
                    if (mediaList != null) {
                        // Stops any fling in the grid behind the popup once it is fully shown.
                        mediaList.stopScroll();
                    }
                }
            });
            animatorSet.start();
        }
    }

    public void hidePopup() {
        if (popupShown && !popupAnimating) {
            AnimatorSet animatorSet = new AnimatorSet();
            ObjectAnimator arrowAnimator = ObjectAnimator.ofFloat(arrowView, "rotation", 0f);
            animatorSet.playTogether(
                    ObjectAnimator.ofFloat(popupLayout, "alpha", 0f),
                    ObjectAnimator.ofFloat(albumList, "translationY", 0f),
                    arrowAnimator
            );
            animatorSet.setDuration(250);
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    popupAnimating = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    popupAnimating = false;
                    popupShown = false;
                    popupLayout.setVisibility(View.GONE);
                }
            });
            animatorSet.start();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        hideLoading();
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if(viewId == R.id.layout_pop){
            hidePopup();
        }else if(viewId == R.id.txt_ok){
            showLoading("正在处理");
            // Taken before branching, so both paths hand the handler the same list that was
            // selected when confirm was tapped.
            final List<MediaData> selected = GalleryConfig2.getInstance().getSelector().getItems();
            if(GalleryConfig2.getInstance().multiMode){
                // In multi mode the selection first goes through openVideoEditor, and the handler
                // receives it only in onSuccess.
                MediaUtil.openVideoEditor(getContext(), selected, new ResultCallback() {
                    @Override
                    public void onSuccess() {
                        if(GalleryConfig2.getInstance().getSelectionHandler() != null){
                            GalleryConfig2.getInstance().getSelectionHandler().selectList(getActivity(),selected);
                            // The page is finished only when a handler exists and keepOpen is
                            // false.
                            if (!GalleryConfig2.keepOpen) {
                                finishGallery();
                            }
                        }
                        // The loading dialog is dismissed 3000 ms later even if the page has
                        // already finished. hideLoading tolerates that.
                        hideLoadingDelayed(3000);
                    }

                    @Override
                    public void onFailure() {
                        hideLoading();
                    }

                    @Override
                    public void onCancel() {

                    }
                });

            }else{
                if(GalleryConfig2.getInstance().getSelectionHandler() != null){
                    GalleryConfig2.getInstance().getSelectionHandler().selectList(getActivity(),selected);
                    if (!GalleryConfig2.keepOpen) {
                        finishGallery();
                    }
                }

            }

        }else if(viewId == R.id.id_back){
            // Back from the title bar follows the same path as handleBack: close the popup first,
            // otherwise leave.
            handleBack();
        }else if(viewId == R.id.ll_title){
            if(popupShown){
                hidePopup();
            }else{
                showPopup();
            }
        }
    }

    /**
     * With the popup open, back only closes it. Otherwise it notifies the dismiss listener and the
     * result callback's onCancel, posts a REQUEST_CROP event with null, and finishes.
     */
    public void handleBack(){
        if(popupShown){
            hidePopup();
        }else{
            if(GalleryHolder.getInstance().getDismissListener() != null){
                GalleryHolder.getInstance().getDismissListener().onDismissed();
            }
            if(GalleryHolder.getInstance().getResultCallback() != null){
                GalleryHolder.getInstance().getResultCallback().onCancel();
            }

            EventBus.getDefault().post(new GalleryOptions(GalleryOptions.REQUEST_CROP, null));
            finishGallery();
        }
    }

    private void finishGallery(){
        // Does nothing when detached or already finishing, so no RESULT_ERROR event is posted in
        // those cases.
        if(getActivity() == null || getActivity().isFinishing()){
            return;
        }
        // Posted before every finish this method performs, including after a successful selection.
        EventBus.getDefault().post(new GalleryOptions(GalleryOptions.RESULT_ERROR));
        getActivity().finish();
    }



    /**
     * 去掉底部空白区域
     */
    public void removeBottomSpace() {
        // Clears all four paddings, not only the bottom one.
        mediaList.setPadding(0,0,0,0);
    }

    private  void openSystemPicker(){
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_PICK);
        intent.setType("image/*");
        // Request code 2 is the one onActivityResult matches to take the picked image.
        startActivityForResult(intent, 2);
    }

    public void showLoading(String text){
        if(loadingDialog != null){
            // A null or empty text keeps the dialog's previous message.
            if(!TextUtils.isEmpty(text)){
                loadingDialog.setMessage(text);
            }
            loadingDialog.show();
        }
    }

    public void hideLoading(){
        // Exceptions from dismissing are swallowed, which lets the delayed call and onDestroy run
        // after the window is gone.
        try{
            if(loadingDialog != null && loadingDialog.isShowing()){
                loadingDialog.dismiss();
            }
        }catch (Exception e){ }
    }

    public void hideLoadingDelayed(int timeMillis){
        // The no-argument Handler binds to the Looper of the thread that calls this method.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                hideLoading();
            }
        },timeMillis);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        hideLoading();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the system picker's successful result is handled, and only when a selection handler
        // exists.
        if(requestCode == 2 && Activity.RESULT_OK == resultCode
                && GalleryConfig2.getInstance().getSelectionHandler() != null){
            final List<MediaData> selected = GalleryConfig2.getInstance().getSelector().getItems();

            Uri uri = data.getData();
            // Type 1 is the value PreviewPagerAdapter shows as a still image.
            MediaData mediaData = new MediaData(uri,1);
            // The file path is resolved from the picked content Uri through UriFileHelper.
            mediaData.filePath = UriFileHelper.getFile(getActivity(), mediaData.fileUri, null).getPath();
            // The picked image is appended to the list returned by the selector, and that whole
            // list is passed to the handler.
            selected.add(mediaData);

            GalleryConfig2.getInstance().getSelectionHandler().selectList(getActivity(),selected);
            if (!GalleryConfig2.keepOpen) {
                finishGallery();
            }
        }
    }

    @Override
    public void onAlbumMediaLoad(Cursor cursor,Album album) {
        Log.e("GalleryFragment", "onAlbumMediaLoad() ben>>  with: cursor = [" + cursor + "], album = [" + album + "]");
        // Replaces the album set in onSelected with the loader's own.
        this.album = album;
        // swapCursor ignores the same cursor. A new one rebinds the whole grid.
        mediaAdapter.swapCursor(cursor);
    }


    @Override
    public void onAlbumMediaReset() {

    }
}
