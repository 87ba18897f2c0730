/*
 * Searches the user's group and private conversations by text. applyStatusBar sets the title, the
 * result list, a text watcher that filters on each edit and the cancel button, then asks the IM
 * client for conversations of both types and hands the wrapped results to the adapter.
 */
package com.lorvelia.im.ui.search;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvelia.im.R;
import com.lorvelia.im.base.BaseActivity;
import com.lorvelia.im.base.SimpleTextWatcher;
import com.lorvelia.im.ui.conversation.TSharedConversationAdapter;

import io.rong.imkit.model.UIConversation;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索会话页面
 */
public class TSearchGroupActivity extends BaseActivity {

    @Override
    protected void onCreate(@NonNull Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.im_activity_search_group);
        // Does all of this screen's view setup and starts the conversation query.
        applyStatusBar();
    }

    private void applyStatusBar() {
        setTitle2("");
        boldTitle();
        final EditText searchInput = findViewById(R.id.et_search);
        final RecyclerView searchList = findViewById(R.id.rv_search_group_result);
        final GroupSearchAdapter adapter = new GroupSearchAdapter(this);
        searchList.setLayoutManager(new LinearLayoutManager(this));
        searchList.setAdapter(adapter);
        searchInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The text is trimmed, so leading or trailing spaces do not change the filter.
                adapter.filter(searchInput.getText().toString().trim());
            }
        });
        findViewById(R.id.tv_search_cancel).setOnClickListener(this::onHintClick);
        // 获取群组、私聊会话列表
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback() {
            @Override public void onSuccess(Object o) {
                // The raw callback delivers an Object, which is cast to the conversation list.
                handleConversations((List<Conversation>)o);
            }

            public void handleConversations(List<Conversation> originList) {
                List<TSharedConversationAdapter.TContactTmp> targets = new ArrayList<>();
                // 将查询到的会话列表包装
                if (originList != null) {
                    for (Conversation conversation : originList) {
                        // Each conversation is wrapped first as a UI conversation and then as the
                        // shared adapter's contact type.
                        UIConversation uiConversation = UIConversation.obtain(TSearchGroupActivity.this,
                                conversation, false);
                        targets.add(new TSharedConversationAdapter.TContactTmp(uiConversation));
                    }
                }
                adapter.setContacts(targets);
            }

            @Override public void onError(RongIMClient.ErrorCode errorCode) {
                // On failure the adapter gets null instead of a list.
                adapter.setContacts(null);
            }
        }, Conversation.ConversationType.GROUP, Conversation.ConversationType.PRIVATE);
    }

    // 取消搜索
    private void onHintClick(View view) {
        // Hides the keyboard first, then leaves the screen the same way Back would.
        hideSoftKeyboard();
        onBackPressed();
    }

}
