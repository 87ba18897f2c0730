/*
 * Shows a collapsible card strip for a target id above the chat message list. onViewCreated hides
 * the view, finds the ChatFragment's message list through the fragment manager, and fetches
 * catalog items. On a non-empty result bindCards shows up to five cards plus the first card's
 * label and avatars, and then attaches a scroll listener. That listener grows the chat layout's
 * LockScrollView as the list moves back toward earlier items, while toggleCard and expandIfNeeded
 * switch between the shrink and expand layouts.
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
import com.lorvelia.im.repository.callback.BaseObserver;
import com.lorvelia.im.repository.entity.Catalog;
import com.lorvelia.im.repository.entity.ConfigBundle;
import com.lorvelia.im.repository.impl.ImRepositoryImpl;

import io.rong.imkit.widget.AsyncImageView;
import io.rong.imkit.widget.AutoRefreshListView;
import io.rong.imkit.widget.LockScrollView;

import java.util.ArrayList;
import java.util.List;

public class TopCardFragment extends Fragment {
    private List<ConfigBundle> cardItems = new ArrayList<>();

    private RelativeLayout shrinkLayout;
    private RelativeLayout expandLayout;

    private ImageView toggleIcon;
    private View cardView;

    private AutoRefreshListView messageList;
    private LockScrollView extendView;

    /**
     * Counter for assignCycleIndex; maxItems both limits the number of cards and sets the point
     * where the counter wraps.
     */
    private int cycleIndex = 0;
    private int maxItems = 5;

    public static TopCardFragment newInstance(String targetId) {
        Bundle args = new Bundle();
        args.putString("targetId", targetId);
        TopCardFragment testFragment = new TopCardFragment();
        testFragment.setArguments(args);
        return testFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.rc_conversation_topcard, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        String targetId = getArguments().getString("targetId");
        // When several ChatFragments are present, the last one in the list wins.
        List<Fragment> list = getFragmentManager().getFragments();
        // Stays hidden unless a non-empty item list arrives.
        view.setVisibility(View.GONE);
        for (Fragment fragment : list) {
            if (fragment instanceof ChatFragment) {
                cardView = fragment.getView();
                View rc_layout_msg_list = cardView.findViewById(R.id.rc_layout_msg_list);
                messageList = rc_layout_msg_list.findViewById(R.id.rc_list);
            }
        }

        ImRepositoryImpl.getInstance()
                .getCatalogItems(targetId)
                .subscribe(new BaseObserver<List<Catalog.CatalogItem>>() {
                    @Override
                    public void handleResult(List<Catalog.CatalogItem> items) {
                        // A result that arrives after this view was destroyed is dropped.
                        if (getView() != view) {
                            return;
                        }
                        // An empty result leaves the card hidden and attaches no scroll listener.
                        if (items.size() > 0) {
                            extendView = cardView.findViewById(R.id.extend_view);
                            extendView.setMaxHeight(54);
                            bindCards(view, items);
                        }
                    }
                });
        super.onViewCreated(view, savedInstanceState);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void bindCards(View view, List<Catalog.CatalogItem> data) {
        view.setVisibility(View.VISIBLE);
        // Filled in reverse id order: avatar3 gets the first tag and avatar1 the third.
        AsyncImageView[] avatars = new AsyncImageView[3];
        RecyclerView rv_group = view.findViewById(R.id.rc_group);
        TextView tvLabel = view.findViewById(R.id.tv_label);
        TextView tvLabelTitle = view.findViewById(R.id.tv_label_title);

        cardItems.clear();
        cycleIndex = 0;
        for (int i = 0; i < data.size() && i < maxItems; i++) {
            ConfigBundle item = new ConfigBundle();

            item.setKeyword(data.get(i).getIcon());
            item.setSortField(data.get(i).getName());
            if (data.get(i).getTags() != null) {
                item.setTags(data.get(i).getTags());
            }
            item.setPageIndex(data.get(i).getRowIndex());
            item.setFilterTag(data.get(i).getThumbnail());
            item.setCursor(data.get(i).getDescription());
            // Gives cards indexes 0, 1, 2, 3, 4. A sixth call wraps back to 0, and the counter
            // restarts with each bind.
            assignCycleIndex(item);
            cardItems.add(item);
        }
        rv_group.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        ConversationGroupAdapter adapter = new ConversationGroupAdapter(getContext(), cardItems);
        rv_group.setAdapter(adapter);

        toggleIcon = view.findViewById(R.id.center_button);
        shrinkLayout = view.findViewById(R.id.shrink_rl);
        expandLayout = view.findViewById(R.id.ll_test);
        avatars[0] = view.findViewById(R.id.avatar3);
        avatars[1] = view.findViewById(R.id.avatar2);
        avatars[2] = view.findViewById(R.id.avatar1);

        // Index 0 exists because handleResult binds only a non-empty list.
        tvLabelTitle.setText(cardItems.get(0).getKeyword());
        tvLabel.setText(cardItems.get(0).getFilterTag());
        view.findViewById(R.id.fl_top_back)
                .setOnClickListener(this::toggleCard);

        ConfigBundle promotion1 = cardItems.get(0);
        if (promotion1.getTags() != null) {
            int index = 0;
            // Stops at the smaller of the tag count and three slots: five tags fill three avatars,
            // one tag fills only avatar3.
            while (index < promotion1.getTags().size() && index < avatars.length) {
                avatars[index].setAvatar(promotion1.getTags().get(index), R.drawable.default_avator);
                index++;
            }
        }
        attachScrollListener();
    }

    /**
     * Each tap swaps which of the two layouts is visible and flips the arrow icon to match.
     */
    private void toggleCard(View v) {
        if (shrinkLayout.getVisibility() == View.GONE) {
            shrinkLayout.setVisibility(View.VISIBLE);
            expandLayout.setVisibility(View.GONE);
            toggleIcon.setImageResource(R.drawable.top_back_down);
        } else {
            shrinkLayout.setVisibility(View.GONE);
            expandLayout.setVisibility(View.VISIBLE);
            toggleIcon.setImageResource(R.drawable.top_back_up);
        }
    }

    /**
     * Stores the counter in the item's page size and then advances it.
     */
    public void assignCycleIndex(ConfigBundle promotion) {
        if (cycleIndex == maxItems) {
            cycleIndex = 0;
        }
        promotion.setPageSize(cycleIndex);
        cycleIndex++;
    }

    /**
     * Acts only after bindCards has run and the card is visible, and then only switches to the
     * shrink layout if it is hidden.
     */
    public void expandIfNeeded() {
        if (cardView != null && getView() != null && getView().getVisibility() == View.VISIBLE) {
            if (shrinkLayout.getVisibility() == View.GONE) {
                shrinkLayout.setVisibility(View.VISIBLE);
                expandLayout.setVisibility(View.GONE);
                toggleIcon.setImageResource(R.drawable.top_back_down);
            }
        }
    }

    /**
     * Requires messageList to have been found in onViewCreated.
     */
    private void attachScrollListener() {
        messageList.addOnScrollListener(new AbsListView.OnScrollListener() {
            private int lastTop = 0;
            private int lastScroll = 0;
            private int threshold = 20;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // An empty list has no first child to measure.
                if (view.getChildAt(0) == null) {
                    return;
                }
                int top = view.getChildAt(0).getTop();
                // When the first visible item changes to an earlier index, the view grows by the
                // top offset change: moving from item 10 to 8 with top -30 against lastTop -5 adds
                // 25.
                if (firstVisibleItem != lastScroll) {
                    if (firstVisibleItem <= lastScroll) {
                        extendView.addHeight(Math.abs(top - lastTop));
                    }
                    lastTop = top;
                } else {
                    // Within the same item, only moves over 20 pixels count, and only downward
                    // ones grow the view: lastTop 0 to top 25 adds 25. A move to 15 is ignored
                    // without updating lastTop, so small moves add up.
                    if (Math.abs(top - lastTop) > threshold) {
                        if (top > lastTop) {
                            extendView.addHeight(Math.abs(top - lastTop));
                        }
                        lastTop = top;
                    }
                }
                lastScroll = firstVisibleItem;
            }
        });
    }
}
