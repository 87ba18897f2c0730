/*
 * Second step of reporting: collects a description and up to three pictures for a chosen reason,
 * then sends the report when the host activity asks. The host calls onSubmit through the Submit
 * interface once initView has registered this fragment. onSubmit checks for pictures and a
 * description of at least ten characters, and on success replaces the container with
 * TReportSuccessFragment. Picked pictures arrive in onActivityResult, are added to selectList for
 * the grid, and the whole list is uploaded again; the report's picture list is set only once every
 * upload of that round has succeeded.
 */
package com.lorvelia.im.ui.all.report;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lorvelia.im.R;
import com.lorvelia.im.repository.entity.ExternalReportInfo;
import com.lorvelia.im.repository.entity.TPicResult;
import com.lorvelia.im.repository.impl.TCommonRepository;
import com.lorvelia.im.repository.remote.TSubscriber;
import com.lorvelia.im.utils.TMediaSelectorHelper;
import com.lorvelia.supreme.sdk.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Describe:提交举报
 */
public class TSubmitReportFragment extends Fragment implements TReportActivity.Submit {
    TextView tvReportReason;
    TextView tvReportDescCount;
    EditText etReportDescription;
    RecyclerView rvUploadPic;
    Bundle bundle;
    GridImageAdapter adapter;
    private PopupWindow pop;
    /**
     * Cap used for both the picker request and the grid's maximum.
     */
    private int maxSelectNum = 3;
    /**
     * Passed to the grid adapter through setList; onActivityResult appends to it and passes it
     * again.
     */
    private List<File> selectList = new ArrayList<>();
    /**
     * Built up while the user works: reason and target from the arguments, description on each
     * text change, pictures after uploads. onSubmit sends it as it stands.
     */
    ExternalReportInfo externalReportInfo = new ExternalReportInfo();

    /**
     * modelName is shown as the reason text, wholeCode becomes the report reason and targetId the
     * reported user id.
     */
    public static TSubmitReportFragment getInstance(String modelName, String targetId, String wholeCode) {
        TSubmitReportFragment fragment = new TSubmitReportFragment();
        Bundle arguments = new Bundle();

        arguments.putString("propertyName", modelName);
        arguments.putString("wholeCode", wholeCode);
        arguments.putString("targetId", targetId);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.im_fragment_submit_report, container, false);
        // initData must run first, because initView reads the bundle it stores.
        initData();
        initView(view);
        return view;
    }

    void initData() {
        bundle = getArguments();
        // Needs the arguments set by getInstance; without them bundle is null and this call
        // throws.
        externalReportInfo.setReason(bundle.getString("wholeCode"));
        externalReportInfo.setSupplierUserId(bundle.getString("targetId"));
    }

    void initView(View view) {
        tvReportReason = view.findViewById(R.id.tv_report_reason);
        tvReportDescCount = view.findViewById(R.id.tv_report_desc_count);
        etReportDescription = view.findViewById(R.id.et_report_description);

        tvReportReason.setText(bundle.getString("propertyName"));

        // Hands the host's submit action to this fragment, shows the submit control and clears any
        // loading state.
        TReportActivity reportActivity = (TReportActivity) getActivity();
        if (reportActivity != null) {
            reportActivity.isHideSubmit(false);
            reportActivity.setSubmit(this);
            reportActivity.isLoading(false);
        }

        // 图片上传
        rvUploadPic = view.findViewById(R.id.rv_upload_pic);
        FullyGridLayoutManager gridLayoutManager = new FullyGridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false);
        rvUploadPic.setLayoutManager(gridLayoutManager);
        adapter = new GridImageAdapter(getContext(), onAddPicClickListener);
        adapter.setList(selectList);
        // Matches maxSelectNum, so the grid and the picker agree on three pictures.
        adapter.setSelectMax(3);
        rvUploadPic.setAdapter(adapter);

        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
            }
        });

        etReportDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The counter shows the current length over 200; this watcher applies no limit.
                tvReportDescCount.setText(editable.length() + "/200");
                // Keeps the description in step with the text, so onSubmit reads the latest value
                // without querying the field.
                externalReportInfo.setDescription(editable.toString());
            }
        });
    }

    @Override
    public void onSubmit() {
        // Loading is shown at once and cleared on each rejecting branch and in both report
        // callbacks.
        TReportActivity reportActivity = (TReportActivity) getActivity();
        if (reportActivity != null) {
            reportActivity.isLoading(true);
        }
        // The picture list stays null until every picked picture has uploaded, so this rejects a
        // report with a missing or pending picture.
        if (externalReportInfo.getEnclosureDTOS() == null) {
            ToastUtils.show("请上传图片");
            reportActivity.isLoading(false);
        } else if (externalReportInfo.getDescription() == null || externalReportInfo.getDescription().length() < 10) {
            ToastUtils.show("请填写举报描述，至少10个字");
            reportActivity.isLoading(false);
        } else {
            TCommonRepository.getInstance().externalReport(externalReportInfo).subscribe(new TSubscriber<Integer>() {
                @Override
                public void onSuccess(Integer reportId) {
                    if (reportActivity != null) {
                        reportActivity.isLoading(false);
                    }
                    // 举报成功页面
                    FragmentManager fragmentManager = getFragmentManager();
                    if (null != fragmentManager) {
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        transaction.replace(R.id.fragment_container, TReportSuccessFragment.getInstance());
                        transaction.commitAllowingStateLoss();
                    }
                }

                @Override
                public void onFail(String msg) {
                    super.onFail(msg);
                    ToastUtils.show(msg);
                    if (reportActivity != null) {
                        reportActivity.isLoading(false);
                    }
                }
            });
        }
    }

    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @SuppressLint("CheckResult")
        @Override
        public void onAddPicClick() {
            // Asks the picker only for the free slots, e.g. 3 - 2 = 1 when two pictures are
            // already picked.
            TMediaSelectorHelper.showPicDialog(getActivity(), maxSelectNum - selectList.size());
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so a cancelled pick changes nothing; only request code 1001 is
        // handled.
        if (resultCode == -1) {
            switch (requestCode) {
                case 1001:
                    // 图片选择结果回调
                    List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : images) {
                        // Appended to earlier picks, so the list grows across several picker
                        // rounds.
                        selectList.add(new File(media.getPath()));
                    }

                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();

                    // 上传图片
                    ExternalReportInfo.enclosureDTOS[] enclosureList = new ExternalReportInfo.enclosureDTOS[selectList.size()];
                    // Cleared so that a submit made during uploads is rejected rather than sending
                    // the previous round's pictures.
                    externalReportInfo.setEnclosureDTOS(null);
                    for (int i = 0; i < selectList.size(); i++) {
                        // Copy of the loop counter for the callback, so each result lands in its
                        // own picture's slot even if uploads finish out of order.
                        int index = i;
                        // A failed upload leaves its slot null, so the picture list stays unset
                        // until a later round succeeds.
                        TCommonRepository.getInstance().uploadPicture(selectList.get(i).getPath()).subscribe(new TSubscriber<TPicResult>() {
                            @Override
                            public void onSuccess(TPicResult result) {
                                ExternalReportInfo.enclosureDTOS enclosureDTOS = externalReportInfo.new enclosureDTOS();
                                // The upload id becomes the attachment name and the returned file
                                // path its path, both stored as strings.
                                enclosureDTOS.setAttachName("" + result.getId());
                                enclosureDTOS.setAttachPath("" + result.getFilePath());
                                enclosureList[index] = enclosureDTOS;
                                // Assigned only once every slot has been filled, so the report
                                // never holds an empty slot.
                                for (ExternalReportInfo.enclosureDTOS item : enclosureList) {
                                    if (item == null) {
                                        return;
                                    }
                                }
                                externalReportInfo.setEnclosureDTOS(enclosureList);
                            }
                        });
                    }

                    break;
            }
        }
    }
}
