/*
 * Shows a room panel where the user picks several users from a searchable pull-to-refresh list,
 * with the loading, searching, submit and cancel steps left to subclasses. The constructor
 * inflates the layout, wires both buttons to onClick and builds an anonymous BaseSelectUserView.
 * That selector sends header refreshes, footer refreshes and search-box edits to loadFriends or
 * searchFriends, depending on whether the search box is empty. Subclasses send results back
 * through setData (first page) or addFriends (next page). They then call finishRefresh to stop the
 * refresh indicator, and they keep their paging state in the lazily created PageModel.
 */
package com.raltedex.module_live.appview;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltedex.live.R;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.common.stream.ComStreamFriendSelector;
import com.raltedex.module_common.b.LegacyView;
import com.raltedex.module_main.appview.BaseSelectUserView;
import com.sd.lib.pulltorefresh.PullToRefreshView;
import com.sd.lib.utils.ViewUtils;
import com.sd.libcore.utils.PageModel;

import java.util.List;

/**
 * 房间选择好友view
 */
public abstract class BaseFriendSelectView extends LegacyView {
    /**
     * Paging state shared by every list request of this view; it is null until getPageModel first
     * creates it.
     */
    private PageModel pageModel;
    /**
     * Only stored here; subclasses read it through getRoomId when they build their requests.
     */
    private int roomId;

    private TextView titleText;
    private TextView cancelButton, submitButton;
    private BaseSelectUserView friendSelector;

    public BaseFriendSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Runs inside the constructor, so the title, buttons and selector exist before any setter
     * below can be called; the setters dereference these fields without null checks.
     */
    private void initView() {
        setContentView(R.layout.view_room_select_friends);
        titleText = (TextView) findViewById(R.id.tv_title);
        submitButton = (TextView) findViewById(R.id.tv_submit);
        cancelButton = (TextView) findViewById(R.id.tv_cancel);

        submitButton = (TextView) findViewById(R.id.tv_submit);
        // Both buttons share this view as listener, and onClick tells them apart by reference
        // comparison.
        submitButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        initFriendSelector();
    }

    private void initFriendSelector() {
        // Pulling the header restarts from the first page (loadMore false), and pulling the footer
        // asks for the next page (loadMore true).
        friendSelector = new BaseSelectUserView(getContext(), null) {

            @Override
            public void onRefreshingFromHeader(PullToRefreshView view) {
                // The current search text picks the request type, so paging continues with the
                // same keyword the user typed; an empty box means the plain list.
                String keyword = friendSelector.searchInput.getText().toString();
                if (TextUtils.isEmpty(keyword)) {
                    loadFriends(false);
                } else {
                    searchFriends(false, keyword);
                }
            }

            @Override
            public void onRefreshingFromFooter(PullToRefreshView view) {
                String keyword = friendSelector.searchInput.getText().toString();
                if (TextUtils.isEmpty(keyword)) {
                    loadFriends(true);
                } else {
                    searchFriends(true, keyword);
                }
            }
        };

        // Multi mode lets getSelectedUser return more than one user.
        friendSelector.setSelectMode(ComStreamFriendSelector.Mode.Multi);
        friendSelector.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Every edit restarts from the first page, and clearing the box falls back to the
                // unfiltered list, so subclasses receive one call per keystroke.
                if (TextUtils.isEmpty(charSequence)) {
                    loadFriends(false);
                } else {
                    searchFriends(false, charSequence.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // The selector is created in code and placed into the fl_content container of the inflated
        // layout.
        View containerView = findViewById(R.id.fl_content);
        ViewUtils.addView((ViewGroup) containerView, friendSelector);
    }

    /**
     * Lazy creation hands out the same instance on every later call, so page counters survive
     * between requests.
     */
    public PageModel getPageModel() {
        if (pageModel == null) {
            pageModel = new PageModel();
        }
        return pageModel;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setTextTitle(String text) {
        titleText.setText(text);
    }

    public void setTextSearchHint(String hint) {
        friendSelector.setTextSearchHint(hint);
    }

    public void setTextTip(String tip) {
        friendSelector.setTextTip(tip);
    }

    public void setTextSubmit(String text) {
        submitButton.setText(text);
    }

    @Override
    public void onClick(View v) {
        // The base class handling runs first, and then the two buttons are dispatched.
        super.onClick(v);
        if (v == submitButton) {
            onSubmit();
        } else if (v == cancelButton) {
            onCancel();
        }
    }

    public List<UserModel> getSelectedUser() {
        return friendSelector.getSelectedFriend();
    }

    /**
     * Replaces the whole list and is used for first-page results; addFriends below appends and is
     * used for later pages.
     */
    public void setData(List<UserModel> list) {
        friendSelector.setData(list);
    }

    public void addFriends(List<UserModel> list) {
        friendSelector.appendData(list);
    }

    /**
     * Subclasses call this after every request ends, otherwise the pull-to-refresh indicator keeps
     * spinning.
     */
    public void finishRefresh() {
        friendSelector.getPullToRefreshView().stopRefreshing();
    }

    protected abstract void onCancel();

    /**
     * loadMore true means the next page after a footer pull; false means start over from the first
     * page.
     */
    protected abstract void loadFriends(boolean loadMore);

    protected abstract void onSubmit();

    /**
     * When called from this class, keyword is never empty; empty text is routed to loadFriends
     * instead.
     */
    protected abstract void searchFriends(boolean loadMore,String keyword);
}
