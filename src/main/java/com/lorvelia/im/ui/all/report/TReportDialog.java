/*
 * A notice dialog with a fixed title and button text whose body is the message passed to the
 * constructor. It can be closed neither by touching outside it nor by the back key.
 */
package com.lorvelia.im.ui.all.report;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lorvelia.im.R;

/**
 * 举报理由提交后的弹框
 *
 */
public class TReportDialog extends Dialog {

    TextView tvMessage;
    TextView tvTitle;
    Button btnConfirm;
    private String message = "";

    public TReportDialog(Context context, String message) {
        super(context);
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = LayoutInflater.from(getContext()).inflate(R.layout.im_dialog_report, null);
        setContentView(view);
        tvMessage = view.findViewById(R.id.tv_message);
        tvTitle = view.findViewById(R.id.title);
        btnConfirm = view.findViewById(R.id.btn_confirm);
        btnConfirm.setText("知道了");
        tvTitle.setText("温馨提示");
        tvMessage.setText(message);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    public String getMessage() {
        return message;
    }

    /**
     * Works only after onCreate, because tvMessage is looked up there; the constructor's message
     * is applied at that point.
     */
    public void setMessage(String message) {
        this.message = message;
        tvMessage.setText(message);
    }
}
