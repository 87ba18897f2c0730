/*
 * Final step of the report flow, shown after a report is sent. On creation it hides the host's
 * submit control. It then offers two buttons: one opens the list of the user's own reports, the
 * other closes the host activity to go back to messages. The host must be a TReportActivity, since
 * onCreate casts the activity to that type.
 */
package com.lorvelia.im.ui.all.report;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lorvelia.im.R;

/**
 * Describe:举报成功
 */
public class TReportSuccessFragment extends Fragment {

    private Button btnShowMyReport;
    private Button btnReturnMsg;

    /**
     * Carries an empty argument bundle, since the screen takes no input.
     */
    public static TReportSuccessFragment getInstance() {
        TReportSuccessFragment fragment = new TReportSuccessFragment();
        Bundle arguments = new Bundle();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Done in onCreate so the submit control is gone before the view appears;
        // TSubmitReportFragment shows it again in its own initView.
        TReportActivity reportActivity = (TReportActivity) getActivity();
        if (reportActivity != null) {
            reportActivity.isHideSubmit(true);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.im_fragment_report_success, container, false);
        // 查看我的举报
        btnShowMyReport = view.findViewById(R.id.btn_show_my_report);
        // 返回消息
        btnReturnMsg = view.findViewById(R.id.btn_return_msg);

        btnShowMyReport.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), TMyReportsActivity.class));
            }
        });

        btnReturnMsg.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });


        return view;
    }
}
