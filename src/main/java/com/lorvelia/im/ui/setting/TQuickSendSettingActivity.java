package com.lorvelia.im.ui.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.lorvelia.im.R;
import com.lorvelia.im.base.BaseActivity;
import com.lorvelia.im.repository.callback.BaseObserver;
import com.lorvelia.im.repository.entity.TreeNode;
import com.lorvelia.im.repository.impl.ImRepositoryImpl;
import com.lorvelia.supreme.sdk.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 快捷发送设置: the quick-send entries of a conversation, and a new entry that sends its words.
 */
public class TQuickSendSettingActivity extends BaseActivity {

    private String targetId;
    private int conversationType;
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.im_activity_simple_list);
        setTitle2("快捷发送设置");
        targetId = getIntent().getStringExtra("targetId");
        conversationType = getIntent().getIntExtra("conversationType", 0);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        ((ListView) findViewById(R.id.lv_items)).setAdapter(adapter);
        findViewById(R.id.ll_new_item).setVisibility(View.VISIBLE);
        EditText input = findViewById(R.id.et_new_item);
        findViewById(R.id.btn_add_item).setOnClickListener(v -> {
            String words = input.getText().toString().trim();
            if (words.isEmpty()) {
                return;
            }
            ImRepositoryImpl.getInstance().addNode(new TreeNode(1, words)).subscribe(new BaseObserver<Integer>() {
                @Override
                public void handleResult(Integer result) {
                    input.setText("");
                    ToastUtils.show("添加成功");
                    load();
                }
            });
        });
        load();
    }

    private void load() {
        ImRepositoryImpl.getInstance().getTreeNodes(targetId, conversationType).subscribe(new BaseObserver<List<TreeNode>>() {
            @Override
            public void handleResult(List<TreeNode> nodes) {
                adapter.clear();
                for (TreeNode node : nodes) {
                    adapter.add(node.getName());
                }
            }
        });
    }
}
