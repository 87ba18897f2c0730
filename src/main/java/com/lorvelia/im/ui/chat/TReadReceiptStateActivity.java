/*
 * Shows which members of a group have read a given message and which have not, in two tabs. start
 * passes the Message as a parcelable extra. initViews looks up the group in the repository by the
 * message's target id, splits its members by whether their user id appears in the read-receipt
 * respond map, and fills one shared MemberAdapter. The radio group switches that adapter between
 * the two lists, and the tab labels show the size of each list.
 */
package com.lorvelia.im.ui.chat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvelia.im.R;
import com.lorvelia.im.base.BaseActivity;
import com.lorvelia.im.repository.entity.TGroup;
import com.lorvelia.im.repository.entity.TGroupMember;
import com.lorvelia.im.repository.impl.ImRepositoryImpl;
import com.lorvelia.im.repository.impl.TCacheDataSource;
import com.lorvelia.im.repository.impl.TGroupRepositoryImpl;

import io.rong.imkit.widget.AsyncImageView;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TReadReceiptStateActivity extends BaseActivity
{
    public static final String FLAG_MESSAGE ="flag_message";
    private MemberAdapter adapter;

    public static void start(Activity activity,Message message)
    {
        // A null activity makes this a no-op.
        if (activity !=null)
        {
            activity.startActivity(new Intent(activity,TReadReceiptStateActivity.class).putExtra(FLAG_MESSAGE,message));
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.im_activity_read_receipt);
        initViews();
    }

    private void initViews()
    {
        setTitle2("消息详情");
        // The message can be null if the extra is missing; then both lists stay empty and both
        // tabs read zero.
        Message message = getIntent().getParcelableExtra(FLAG_MESSAGE);
        RecyclerView recyclerView = findViewById(R.id.rv_member);
        RadioGroup tabGroup = findViewById(R.id.rg_tab);
        RadioButton rbtnRead = findViewById(R.id.rbtn_read);
        RadioButton rbtnUnread = findViewById(R.id.rbtn_unread);

        adapter=new MemberAdapter();
        // Both lists are created before any branch, so the tab labels below can read their sizes
        // in every case.
        readMembers=new ArrayList<>();
        unreadMembers=new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        tabGroup.setOnCheckedChangeListener((RadioGroup group, int checkedId) -> {
            onCheckedChanged(group,checkedId);
        });

        if (null!=message) {
            // If getGroup returns null, no members are listed and both counts stay at zero.
            TGroup group = TGroupRepositoryImpl.getInstance().getGroup(message.getTargetId());
            if (null != group) {
                Map<String, Long> userIdList = null;
                if (message.getReadReceiptInfo() != null) {
                    userIdList = message.getReadReceiptInfo().getRespondUserIdList();
                }
                // With no respond map, every member counts as unread, including the current user.
                if (null == userIdList) {
                    if (null != group.getMembers()) {
                        unreadMembers.addAll(group.getMembers());
                    }
                } else {
                    if (null != group.getMembers()) {
                        for (TGroupMember member : group.getMembers()) {
                            // The respond map is keyed by user id; for example, members A, B and
                            // the current user with map {A} give read [A] and unread [B].
                            if (userIdList.containsKey(member.getSupplierUserId())) {
                                readMembers.add(member);
                            } else if (!TextUtils.equals(ImRepositoryImpl.getInstance().getCache(TCacheDataSource.TSharedPreType.RONG_UID), member.getSupplierUserId())) {
                                unreadMembers.add(member);
                            }
                        }
                    }
                }
                // The adapter starts out showing the read list.
                adapter.updateMembers(readMembers);
            }
        }
        rbtnRead.setText(String.format("%s人已读",readMembers.size()));
        rbtnUnread.setText(String.format("%s人未读",unreadMembers.size()));

    }
    private List<TGroupMember> readMembers,unreadMembers;

    private void onCheckedChanged(RadioGroup group, int checkedId)
    {
        // Any other checked id, including -1 when the selection is cleared, shows the unread list.
        if (checkedId == R.id.rbtn_read)
        {
            adapter.updateMembers(readMembers);
        }
        else
        {
            adapter.updateMembers(unreadMembers);
        }
    }

    static class MemberAdapter extends RecyclerView.Adapter<ReceiptViewHolder>
    {
        private List<TGroupMember> members=new ArrayList<>();

        void updateMembers(List<TGroupMember> members)
        {
            // The adapter's own list is refilled, so later changes to the source lists are not
            // seen until the next call; passing null clears it.
            this.members.clear();
            if (members !=null)
            {
                this.members.addAll(members);
            }
            notifyDataSetChanged();
        }

        @Override
        public ReceiptViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // Each row is inflated from the receipt item layout without a parent view.
            return new ReceiptViewHolder(View.inflate(viewGroup.getContext(),R.layout.im_item_read_receipt,null));
        }

        @Override
        public void onBindViewHolder(ReceiptViewHolder viewHolder, int i) {
            TGroupMember member = members.get(i);
            viewHolder.avatarView.setAvatar(member.getAvatarUrl(),R.drawable.rc_default_portrait);
            viewHolder.nameView.setText(member.getDisplayName());
        }

        @Override
        public int getItemCount() {
            // Counts the adapter's copy, which updateMembers replaces on every tab change.
            return this.members.size();
        }
    }


    static class ReceiptViewHolder extends RecyclerView.ViewHolder
    {
        AsyncImageView avatarView;
        TextView nameView;
        public ReceiptViewHolder(View itemView) {
            super(itemView);
            this.avatarView=itemView.findViewById(R.id.iv_header);
            this.nameView=itemView.findViewById(R.id.tv_name);
        }
    }
}
