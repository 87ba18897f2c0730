package com.lorvelia.im.ui.forbid;

import android.os.Bundle;
import android.widget.TextView;

import com.lorvelia.im.R;
import com.lorvelia.im.base.BaseActivity;
import com.lorvelia.im.repository.callback.BaseObserver;
import com.lorvelia.im.repository.entity.KeyValue;
import com.lorvelia.im.repository.impl.ImRepositoryImpl;
import com.lorvelia.im.repository.impl.TCacheDataSource.TSharedPreType;
import com.lorvelia.im.repository.impl.TGroupRepositoryImpl;

/**
 * 我的禁言 (route /im/page/forbidSpeak): whether the signed-in user may not speak in the group
 * ("groupId"), and until when.
 */
public class TForbidSpeakActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.im_activity_forbid_speak);
        setTitle2("禁言");
        TextView state = findViewById(R.id.tv_forbid_state);
        String groupId = getIntent().getStringExtra("groupId");
        String self = ImRepositoryImpl.getInstance().getCache(TSharedPreType.RONG_UID);
        TGroupRepositoryImpl.getInstance().getGroupMemberInfo(groupId, self).subscribe(new BaseObserver<KeyValue>() {
            @Override
            public void handleResult(KeyValue ban) {
                state.setText("你在本群已被禁言，解禁时间：" + ban.value);
            }

            @Override
            public void handleError(String message) {
                state.setText("你在本群未被禁言");
            }
        });
    }
}
