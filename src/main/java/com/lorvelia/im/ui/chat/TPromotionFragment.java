/*
 * Shows a promotion card above a conversation's message list and opens or shrinks it as that list
 * moves. getInstance stores the target id in the arguments. onViewCreated hides the card, finds
 * the TConversationFragment in the same FragmentManager to reach its message list, and requests
 * the promotion list; only a non-empty result makes the card visible and fills it through
 * initTopCard. The parent fragment calls listListener on touch, and a scroll listener on the same
 * list adds height to the parent's extend_view.
 */
package com.lorvelia.im.ui.chat;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvelia.im.R;
import com.lorvelia.im.repository.entity.PromotionItem;
import com.lorvelia.im.repository.entity.TPromotion;
import com.lorvelia.im.repository.impl.TCommonRepository;
import com.lorvelia.im.repository.remote.TSubscriber;

import io.rong.imkit.widget.AsyncImageView;
import io.rong.imkit.widget.AutoRefreshListView;
import io.rong.imkit.widget.LockScrollView;

import java.util.ArrayList;
import java.util.List;

public class TPromotionFragment extends Fragment {
    /**
     * Reused across loads; initTopCard clears it before refilling it.
     */
    private List<PromotionItem> mGroupItems = new ArrayList<>();
    private LockScrollView extendView;
    private RelativeLayout rlShrink, llTest;
    private AutoRefreshListView listView;
    private ImageView tvCenter;
    private View parentView;
    private int itemColor = 0;
    /**
     * Caps both the number of items shown and the color index range.
     */
    private int promotionMaxCount = 5;

    /**
     * The conversation fragment passes an empty id for private chats.
     */
    public static TPromotionFragment getInstance(String groupId) {
        Bundle bundle = new Bundle();
        bundle.putString("targetId", groupId);
        TPromotionFragment fragment = new TPromotionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.rc_conversation_topcard, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        String targetId = getArguments().getString("targetId");
        List<Fragment> fragments = getFragmentManager().getFragments();
        // Stays hidden until a non-empty promotion list arrives.
        view.setVisibility(View.GONE);
        // If more than one TConversationFragment is present, the last one found supplies
        // parentView and listView.
        for (Fragment fragment : fragments) {
            if (fragment instanceof TConversationFragment) {
                parentView = fragment.getView();
                View v = parentView.findViewById(R.id.rc_layout_msg_list);
                listView = (AutoRefreshListView) v.findViewById(R.id.rc_list);
            }
        }
        TCommonRepository.getInstance().getPromotionList(targetId).subscribe(new TSubscriber<List<TPromotion.ResultBean>>() {
            @Override
            public void onSuccess(List<TPromotion.ResultBean> stringBaseResponse) {
                // A result that arrives after this view was destroyed is dropped.
                if (getView() != view) {
                    return;
                }
                // An empty list leaves the card hidden.
                if (stringBaseResponse.size() > 0) {
                    extendView = (LockScrollView) parentView.findViewById(R.id.extend_view);
                    extendView.setMaxHeight(54);
                    initTopCard(view, stringBaseResponse);
                }
            }
        });

        super.onViewCreated(view, savedInstanceState);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initTopCard(View view, List<TPromotion.ResultBean> from) {
        view.setVisibility(View.VISIBLE);
        AsyncImageView[] asyncImageViews = new AsyncImageView[3];
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rc_group);
        TextView tvLabel = view.findViewById(R.id.tv_label);
        TextView tvTitle = view.findViewById(R.id.tv_label_title);
        mGroupItems.clear();
        itemColor = 0;
        // Copies at most promotionMaxCount items; for example, 8 results give 5 items with colors
        // 0 to 4.
        for (int i = 0; i < from.size() && i < promotionMaxCount; i++) {
            PromotionItem promotionItem = new PromotionItem();
            promotionItem.setItemTitle(from.get(i).getTitle());
            promotionItem.setSubtitle(from.get(i).getSubtitle());
            // A null avatar list from the server is simply not copied.
            if (from.get(i).getHeadimgUrl() != null) {
                promotionItem.setHeadimgUrl(from.get(i).getHeadimgUrl());
            }
            promotionItem.setItemType(from.get(i).getPromotionType());
            promotionItem.setLabelStr(from.get(i).getLabelStr());
            promotionItem.setPromotionContent(from.get(i).getPromotionContent());
            giveColor(promotionItem);
            mGroupItems.add(promotionItem);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(new PromotionItemAdapter(getContext(), mGroupItems));
        //只显示名字和标签的控件
        tvCenter = (ImageView) view.findViewById(R.id.center_button);
        rlShrink = (RelativeLayout) view.findViewById(R.id.shrink_rl);
        llTest = (RelativeLayout) view.findViewById(R.id.ll_test);
        // The avatar views are filled in reverse, so the first URL goes to avatar3.
        asyncImageViews[0] = view.findViewById(R.id.avatar3);
        asyncImageViews[1] = view.findViewById(R.id.avatar2);
        asyncImageViews[2] = view.findViewById(R.id.avatar1);
        //        设置第一个的文字，标签，头像
        tvTitle.setText(mGroupItems.get(0).getItemTitle());
        tvLabel.setText(mGroupItems.get(0).getLabelStr());
        // Each tap switches between the shrunk row and the full layout and flips the arrow icon.
        view.findViewById(R.id.fl_top_back).setOnClickListener(view1 -> {
            if (rlShrink.getVisibility() == View.GONE) {
                rlShrink.setVisibility(View.VISIBLE);
                llTest.setVisibility(View.GONE);
                tvCenter.setImageResource(R.drawable.top_back_down);
            } else {
                rlShrink.setVisibility(View.GONE);
                llTest.setVisibility(View.VISIBLE);
                tvCenter.setImageResource(R.drawable.top_back_up);
            }
        });
        PromotionItem promotionItem = mGroupItems.get(0);
        if (promotionItem.getHeadimgUrl() != null) {
            // Shows up to three avatars, one per view, and skips any views left over.
            for (int i = 0; i < promotionItem.getHeadimgUrl().size() && i < asyncImageViews.length; i++) {
                asyncImageViews[i].setAvatar(promotionItem.getHeadimgUrl().get(i), R.drawable.default_avator);
            }
        }
        //监听会话页面上消息列表的滚动
        listScrollListener();
    }

    /**
     * The index resets before it is assigned, so no item ever gets promotionMaxCount; the sixth
     * call in a row gets 0 again. initTopCard restarts the count with each load.
     */
    public void giveColor(PromotionItem promotionItem) {
        //颜色序号达到上限后从头循环
        if (itemColor == promotionMaxCount) {
            itemColor = 0;
        }
        promotionItem.setItemColor(itemColor);
        itemColor++;
    }

    /**
     * Only initTopCard makes the view visible, so passing this check means rlShrink, llTest and
     * tvCenter are set. It only ever switches to the shrunk state and never expands the card.
     */
    public void listListener() {
        if (parentView != null && getView() != null && getView().getVisibility() == View.VISIBLE) {
            if (rlShrink.getVisibility() == View.GONE) {
                rlShrink.setVisibility(View.VISIBLE);
                llTest.setVisibility(View.GONE);
                tvCenter.setImageResource(R.drawable.top_back_down);
            }
        }
    }

    private void listScrollListener() {
        listView.addOnScrollListener(new AbsListView.OnScrollListener() {

            // Remembers the first visible row and its top from the previous callback, to compare
            // against the next one.
            private int mLastFirstPosition = 0;
            private int mLastFirstTop = 0;
            private int touchSlop = 20;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (view.getChildAt(0) != null) {
                    int firstTop = view.getChildAt(0).getTop();
                    // When the first visible row changes to a lower index, the card gains the
                    // change in the new row's top; the saved top is reset whichever way the list
                    // moved.
                    if (firstVisibleItem != mLastFirstPosition) {
                        if (firstVisibleItem <= mLastFirstPosition) {
                            extendView.addHeight(Math.abs(firstTop - mLastFirstTop));
                        }
                        mLastFirstTop = firstTop;
                    } else {
                        // Within the same first row, moves of 20 pixels or less are ignored. A
                        // downward move adds the difference, so a top going from -40 to -10 adds
                        // 30.
                        if (Math.abs(firstTop - mLastFirstTop) > touchSlop) {
                            if (firstTop > mLastFirstTop) {
                                extendView.addHeight(Math.abs(firstTop - mLastFirstTop));
                            }
                            mLastFirstTop = firstTop;
                        }

                    }
                    mLastFirstPosition = firstVisibleItem;
                }

            }
        });
    }
}
