/*
 * Shows a swipeable, zoomable preview of local pictures and lets the user pick pictures for
 * publishing, with a numbered badge on each page. The constructor sets up the views, the pager and
 * the badge for the starting page. Page changes update the shared position field, and toggleSelect
 * uses that field to change the selection held by the shared selection manager. Picked pictures
 * carry 1-based order numbers in showPostion, and those numbers close up when a picture is
 * removed. Each change is posted as a PublishSelectEvent and refreshes the finish bar, whose tap
 * opens the cutter screen with the list passed in at construction.
 */
package com.raltedex.live.module.smv.publish.dialog;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.raltedex.live.module.common.activity.CommonActivity;
import com.raltedex.live.module.common.stream.AvatarLoader;
import com.raltedex.live.module.smv.R;
import com.raltedex.live.module.smv.publish.act.SmvPicCutterActivity;
import com.raltedex.live.module.smv.publish.event.PublishSelectEvent;
import com.raltedex.live.module.smv.publish.model.SmvVideoFileInfoModel;
import com.sd.lib.adapter.FPagerAdapter;
import com.sd.lib.viewpager.FViewPager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class PicPreviewDialog extends com.sd.lib.dialoger.b.FLifecycleDialoger implements View.OnClickListener {
    private View llClose;
    private View llFinish;
    private TextView tvFinish;
    private FViewPager viewPager;

    private View flSelNumber;
    private ImageView ivSelNumber;
    private TextView tvSelNumber;

    /**
     * Index of the page in view; set by the constructor, updated in onPageSelected and read by
     * toggleSelect, so the badge always acts on the picture that is showing.
     */
    private int position;
    private List<SmvVideoFileInfoModel> pictures;
    private com.sd.lib.adapter.d.FAdapterDataSelectManager<SmvVideoFileInfoModel> selectionManager;
    /**
     * Passed as is to SmvPicCutterActivity on finish; this class never reads or changes it, so it
     * stays apart from the selection manager's list.
     */
    private ArrayList<SmvVideoFileInfoModel> selectedPictures;

    /**
     * position must be a valid index into pictures, because the constructor calls
     * pictures.get(position) right away and would throw otherwise.
     */
    public PicPreviewDialog(Activity activity, @NonNull List<SmvVideoFileInfoModel> pictures
            , @NonNull com.sd.lib.adapter.d.FAdapterDataSelectManager<SmvVideoFileInfoModel> selectionManager, int position, ArrayList<SmvVideoFileInfoModel> selectedPictures) {
        super(activity);

        this.selectionManager = selectionManager;
        this.pictures = pictures;
        this.position = position;
        this.selectedPictures = selectedPictures;

        // The content view has to be set before initViews, because findView looks up its ids in
        // this layout.
        setContentView(R.layout.smv_dialog_look_pic);

        setPadding(0, 0, 0, 0);
        initViews();

        bindClickListeners();

        initPager();

        // The badge for the starting page is drawn here directly, so it is correct before any page
        // change is reported.
        updateSelectState(this.pictures.get(position));
    }

    private void initViews() {
        llClose = findView(R.id.ll_close);
        llFinish = findView(R.id.ll_dialog_pic_finish);
        tvFinish = (TextView) findView(R.id.tv_dialog_pic_finish);
        viewPager = (FViewPager) findView(R.id.view_pager);
        flSelNumber = findView(R.id.fl_sel_number);
        ivSelNumber = (ImageView) findView(R.id.iv_sel_number);
        tvSelNumber = (TextView) findView(R.id.tv_sel_number);
        // The finish bar starts from the list returned by e(), so it matches the manager's state
        // when the dialog opens.
        List<SmvVideoFileInfoModel> selectedList = selectionManager.e();
        updateFinishState(selectedList);
    }

    private void bindClickListeners() {
        llClose.setOnClickListener(this);
        llFinish.setOnClickListener(this);
        flSelNumber.setOnClickListener(this);
    }

    private void initPager() {
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Stored so that toggleSelect and the badge refer to the page now shown.
                PicPreviewDialog.this.position = position;
                SmvVideoFileInfoModel fileItem = pictures.get(position);
                updateSelectState(fileItem);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        adapter.getDataHolder().a(pictures);
        // Opens the pager at the index passed to the constructor.
        viewPager.setCurrentItem(position);
    }

    @Override
    public void onClick(View v) {
        if (v == llClose) {
            closeDialog();
        } else if (v == llFinish) {
            // Uses selectedPictures from the constructor, not the manager's list; getPicActivity
            // gives null when the host is not a CommonActivity.
            SmvPicCutterActivity.start(getPicActivity(), selectedPictures);
        } else if (v == flSelNumber) {
            toggleSelect();
        }
    }

    /**
     * The bar stays hidden until at least three pictures are picked; after that it shows the label
     * with the count in brackets, e.g. four picks show the label followed by "(4)".
     */
    private void updateFinishState(List<SmvVideoFileInfoModel> selectedList) {
        if (selectedList == null || selectedList.size() < 3) {
            llFinish.setVisibility(View.GONE);
        } else {
            llFinish.setVisibility(View.VISIBLE);
            if (selectedList.size() == 1) {
                tvFinish.setText(getActivity().getString(R.string.sm_select_up_content_text_6));
            } else {
                String string = getActivity().getString(R.string.sm_select_up_content_text_2) + "(" + selectedList.size() + ")";
                tvFinish.setText(string);
            }
        }
    }

    private void toggleSelect() {
        List<SmvVideoFileInfoModel> selectedList = selectionManager.e();
        int selectedSize = selectedList.size();
        // The limit only applies when adding, so a selected picture can still be deselected
        if (selectedSize >= 9 && !selectionManager.a(pictures.get(position))) {
            // The toast text puts the current count, 9 or more, between two string resources.
            String message = getActivity().getString(R.string.sm_select_up_content_text_7) + selectedSize + getActivity().getString(R.string.sm_select_up_content_text_8);
            com.obtenor.tmui.common.toast.InteractionToast.showMessage(message);
            return;
        }

        SmvVideoFileInfoModel fileItem = pictures.get(position);
        // This is read before selectionManager.a(position) runs, so the numbering uses the state
        // before that call. When true, the picture's number is freed and later numbers close the
        // gap. Otherwise the picture takes selectedSize + 1, e.g. with two held the new pick gets
        // 3.
        boolean isSelected = selectionManager.a(fileItem);
        if (isSelected) {
            shiftPositionsAfter(fileItem.getShowPostion());
            fileItem.setShowPostion(-1);
        } else {
            fileItem.setShowPostion(selectedSize+1);
        }
        selectionManager.a(position);

        updateSelectState(fileItem);
        adapter.notifyDataSetChanged();

        // Read again after selectionManager.a(position), so the event and the finish bar see the
        // list as it stands after that call.
        List<SmvVideoFileInfoModel> files = selectionManager.e();

        PublishSelectEvent event = new PublishSelectEvent();
        // This dialog always posts its events with type 1.
        event.type = 1;
        event.files = files;
        com.sd.lib.eventbus.FEventBus.getDefault().post(event);

        updateFinishState(files);
    }


    /**
     * Closes the gap left by a freed number: with pictures numbered 1, 2 and 3 and number 2 freed,
     * the third becomes 2. Only pictures in this dialog's list are renumbered.
     */
    private void shiftPositionsAfter(int removedPosition) {
        for (SmvVideoFileInfoModel f : pictures) {
            if (f.getShowPostion() > removedPosition) {
                f.setShowPostion(f.getShowPostion() - 1);
            }
        }
    }

    /**
     * A field initializer runs before the constructor body, so the adapter already exists when
     * initPager sets it on the pager.
     */
    private FPagerAdapter<SmvVideoFileInfoModel> adapter = new FPagerAdapter<SmvVideoFileInfoModel>() {
        @Override
        public View getView(ViewGroup parent, int position) {
            // Each call builds a new zoomable PhotoView and loads the picture from its path
            // through a file Uri; position indexes pictures directly.
            SmvVideoFileInfoModel fileItem = pictures.get(position);
            Context context = parent.getContext();
            PhotoView imageView = new PhotoView(context);
            AvatarLoader.DEFAULT.load(context, Uri.fromFile(new File(fileItem.getFilePath())), imageView);

            return imageView;
        }
    };

    public void updateSelectState(SmvVideoFileInfoModel pictureItem) {
        // The number text is set every time but shown only for a picked picture, so a stale or -1
        // number on an unpicked picture stays hidden.
        tvSelNumber.setText(String.valueOf(pictureItem.getShowPostion()));
        boolean isSelected = selectionManager.a(pictureItem);
        if (isSelected) {
            ivSelNumber.setImageResource(R.drawable.smv_ic_pic_selected);
            tvSelNumber.setVisibility(View.VISIBLE);
        } else {
            ivSelNumber.setImageResource(R.drawable.smv_ic_pic_normal);
            tvSelNumber.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the host only when it is a CommonActivity; returns null when there is no activity or
     * it is another type.
     */
    private CommonActivity getPicActivity() {
        Activity activity = getActivity();
        if (activity == null) {
            return null;
        }
        if (activity instanceof CommonActivity) {
            return (CommonActivity) activity;
        }
        return null;
    }
}
