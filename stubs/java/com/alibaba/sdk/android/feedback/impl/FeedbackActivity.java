package com.alibaba.sdk.android.feedback.impl;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the feedback SDK's page (its feedback server can't be had): a text box and a send
 * button; what is sent is kept, one line each, in the preferences file "feedback" under "sent".
 */
public class FeedbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText("意见反馈");
        final EditText content = new EditText(this);
        content.setHint("请输入您的意见");
        Button send = new Button(this);
        send.setText("提交");
        send.setOnClickListener(v -> {
            String text = content.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                return;
            }
            String sent = getSharedPreferences("feedback", Context.MODE_PRIVATE).getString("sent", "");
            getSharedPreferences("feedback", Context.MODE_PRIVATE).edit().putString("sent", sent + text + "\n").apply();
            finish();
        });
        root.addView(title);
        root.addView(content);
        root.addView(send);
        setContentView(root);
    }
}
