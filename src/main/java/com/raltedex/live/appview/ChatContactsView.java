package com.raltedex.live.appview;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.raltedex.live.binding.ChatContactsBinding;
import com.raltedex.live.model.LiveConversationListModel;
import com.raltedex.live.module.chat.activity.PrivateChatActivity;
import com.raltedex.module_common.b.LegacyView;
import com.raltedex.module_main.appview.FocusFriendView;

/**
 * The private chats of a live room's dialog: the conversations and the contacts (the users
 * followed), a tab each; a conversation opens its chat.
 */
public class ChatContactsView extends LegacyView
{
    private final ChatContactsBinding binding;
    private final View[] pages;

    public ChatContactsView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        binding = ChatContactsBinding.inflate(LayoutInflater.from(context), this, true);
        ConversationListView conversations = new ConversationListView(context, null);
        conversations.setOnItemClickListener(new ConversationListView.ItemClickListener()
        {
            @Override
            public void onItemClick(LiveConversationListModel itemModel)
            {
                getActivity().startActivity(new Intent(getActivity(), PrivateChatActivity.class)
                        .putExtra(PrivateChatActivity.EXTRA_USER_ID, itemModel.getPeer()));
            }
        });
        pages = new View[]{conversations, new FocusFriendView(context, null)};
        binding.vpgContent.setAdapter(new PagerAdapter()
        {
            @Override
            public int getCount()
            {
                return pages.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object)
            {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position)
            {
                container.addView(pages[position]);
                return pages[position];
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object)
            {
                container.removeView((View) object);
            }
        });
        binding.vpgContent.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener()
        {
            @Override
            public void onPageSelected(int position)
            {
                selectTab(position);
            }
        });
        binding.tabChat.setOnClickListener(this);
        binding.tabContacts.setOnClickListener(this);
        selectTab(0);
    }

    private void selectTab(int position)
    {
        binding.tabChat.setSelected(position == 0);
        binding.tabContacts.setSelected(position == 1);
    }

    @Override
    public void onClick(View v)
    {
        super.onClick(v);
        if (v == binding.tabChat)
        {
            binding.vpgContent.setCurrentItem(0);
        } else if (v == binding.tabContacts)
        {
            binding.vpgContent.setCurrentItem(1);
        }
    }
}
