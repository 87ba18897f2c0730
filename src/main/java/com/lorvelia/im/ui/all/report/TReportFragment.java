/*
 * Lists report reasons and moves to the submit step when one is tapped. onCreate starts loading
 * the reasons, hides the host activity's submit button and keeps the arguments. onCreateView
 * attaches an adapter over the same reportReasonList, so reasons that arrive before or after the
 * view exists both end up shown. A tap replaces this fragment with TSubmitReportFragment for the
 * chosen reason and target id, on the back stack.
 */
package com.lorvelia.im.ui.all.report;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvelia.im.R;
import com.lorvelia.im.repository.entity.TCommentLabel;
import com.lorvelia.im.repository.entity.TCommentLabelResult;
import com.lorvelia.im.repository.impl.TCommonRepository;
import com.lorvelia.im.repository.remote.TSubscriber;

import java.util.ArrayList;
import java.util.List;

/**
 * 举报理由选择页面
 *
 */
public class TReportFragment extends Fragment {

    RecyclerView rvReportReason;

    List<TCommentLabel> reportReasonList = new ArrayList<>();
    TReportReasonAdapter adapter;

    Bundle bundle;

    public static TReportFragment getInstance(String targetId) {
        TReportFragment fragment = new TReportFragment();
        Bundle bundle = new Bundle();
        bundle.putString("targetId", targetId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast assumes the host is TReportActivity; any other host throws ClassCastException
        // here.
        TReportActivity activity = (TReportActivity) getActivity();
        // The label code is a fixed string; only the response's report list is used.
        TCommonRepository.getInstance().loadCommentLabel("1!1008!10084").subscribe(new TSubscriber<TCommentLabelResult>() {
            @Override
            public void onSuccess(TCommentLabelResult tCommentLabelResult) {
                reportReasonList.addAll(tCommentLabelResult.report);
                // The adapter is still null if the response arrives before onCreateView; the
                // filled list is then picked up when the adapter is built.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        });
        if (activity != null) {
            // The submit button stays hidden while a reason is being chosen.
            activity.isHideSubmit(true);
        }
        bundle = getArguments();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.im_fragment_report, container, false);
        rvReportReason = view.findViewById(R.id.rv_report_reason);
        adapter = new TReportReasonAdapter(R.layout.im_item_report_reason, reportReasonList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(view.getContext());
        rvReportReason.setLayoutManager(linearLayoutManager);
        rvReportReason.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                FragmentManager manager = getFragmentManager();
                if (manager != null) {
                    FragmentTransaction transaction = manager.beginTransaction();
                    // Passes the tapped reason's propertyName and wholeCode together with the
                    // target id saved from the arguments in onCreate.
                    transaction.replace(R.id.fragment_container, TSubmitReportFragment.getInstance(reportReasonList.get(i).propertyName, bundle.getString("targetId"), reportReasonList.get(i).wholeCode));
                    // Kept on the back stack so Back returns to this reason list.
                    transaction.addToBackStack(null);
                    transaction.commitAllowingStateLoss();
                }

            }
        });
        return view;
    }
}
