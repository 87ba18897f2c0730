package com.lorvelia.im.ui.plugin;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.lorvelia.im.R;
import com.lorvelia.im.base.SimpleTextWatcher;
import com.lorvelia.im.repository.entity.TGroupMember;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索群成员 (route /Member/Search/activity): the other members whose name holds the typed words;
 * the one picked is mentioned in the chat's input.
 */
public class TMemberSearchActivity extends TMemberMentionedActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle2("搜索群成员");
        findViewById(R.id.tv_member_search).setVisibility(View.GONE);
        EditText keyword = findViewById(R.id.et_member_keyword);
        keyword.setVisibility(View.VISIBLE);
        keyword.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                showMembers(members);
            }
        });
    }

    @Override
    protected void showMembers(List<TGroupMember> shown) {
        String keyword = ((EditText) findViewById(R.id.et_member_keyword)).getText().toString().trim();
        List<TGroupMember> found = new ArrayList<>();
        for (TGroupMember member : shown) {
            if (!keyword.isEmpty() && member.getDisplayName() != null && member.getDisplayName().contains(keyword)) {
                found.add(member);
            }
        }
        super.showMembers(found);
    }
}
