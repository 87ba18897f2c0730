package com.lorvelia.im.ui.notice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.lorvelia.im.R;
import com.lorvelia.im.base.BaseActivity;
import com.lorvelia.im.repository.callback.BaseObserver;
import com.lorvelia.im.repository.entity.TGroup;
import com.lorvelia.im.repository.impl.TGroupRepositoryImpl;
import com.lorvelia.im.utils.TRoleHelper;
import com.lorvelia.im.utils.TRoleHelper.IMLimit;
import com.lorvelia.supreme.sdk.utils.ToastUtils;

/**
 * 群公告: the group's notice; a member whose role may change it edits and publishes it, and the
 * settings screen gets the new notice back (request 2, extra "notice").
 */
public class TGroupNoticeActivity extends BaseActivity {

    private String groupId;
    private EditText noticeInput;

    public static void start(Context context, String groupId) {
        Intent intent = new Intent(context, TGroupNoticeActivity.class).putExtra("groupId", groupId);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, 2);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.im_activity_group_notice);
        setTitle2("群公告");
        groupId = getIntent().getStringExtra("groupId");
        TGroup group = TGroupRepositoryImpl.getInstance().getGroup(groupId);
        noticeInput = findViewById(R.id.et_notice);
        noticeInput.setText(group == null ? "" : group.getNotice());
        boolean editable = group != null && TRoleHelper.hasRoleLimit(group, IMLimit.TLimitGroupNotice);
        noticeInput.setEnabled(editable);
        View publish = findViewById(R.id.btn_publish);
        publish.setVisibility(editable ? View.VISIBLE : View.GONE);
        publish.setOnClickListener(v -> publish());
    }

    private void publish() {
        String notice = noticeInput.getText().toString().trim();
        if (notice.isEmpty()) {
            ToastUtils.show("请输入群公告");
            return;
        }
        TGroupRepositoryImpl.getInstance().updateGroupInfo(TGroup.ofNotice(groupId, notice), true).subscribe(new BaseObserver<TGroup>() {
            @Override
            public void handleResult(TGroup group) {
                setResult(RESULT_OK, new Intent().putExtra("notice", notice));
                finish();
            }
        });
    }
}
