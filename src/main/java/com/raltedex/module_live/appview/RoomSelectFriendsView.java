/*
 * Base class for a room screen where the user picks several friends. It inflates
 * view_room_select_friends, swaps the fl_content placeholder for a multi-select SelectUserView,
 * and leaves data loading and the submit and cancel actions to subclasses. Pulling the list or
 * editing the search box calls requestData when the keyword is empty and requestDataKeyword
 * otherwise, with loadMore true only for footer pulls. Subclasses push results back through
 * setData or addData and end a pull with stopRefreshing. They can keep paging state in the shared
 * FPageModel and the room id set by setRoomId.
 */
package com.raltedex.module_live.appview;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.raltedex.live.R;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.common.stream.ComStreamFriendSelector;
import com.raltedex.module_common.appview.BaseAppView;
import com.raltedex.module_main.appview.SelectUserView;
import com.sd.lib.pulltorefresh.PullToRefreshView;
import com.sd.lib.utils.FViewUtil;
import com.sd.libcore.utils.FPageModel;

import java.util.List;

/**
 * 房间选择好友view
 */
public abstract class RoomSelectFriendsView extends BaseAppView
{

    private SelectUserView view_search;
    private TextView tv_submit;
    private TextView tv_cancel;
    private TextView tv_title;

    private FPageModel mPageModel;
    private int mRoomId;

    public RoomSelectFriendsView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    private void init()
    {
        setContentView(R.layout.view_room_select_friends);
        tv_title = (TextView) findViewById(R.id.tv_title);

        tv_submit = (TextView) findViewById(R.id.tv_submit);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_submit = (TextView) findViewById(R.id.tv_submit);

        // This view itself listens to both buttons, and onClick tells them apart by comparing view
        // identity.
        tv_submit.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);

        initSearchView();
    }

    private void initSearchView()
    {
        // A header pull reloads the first page and a footer pull appends the next one, and both
        // read the current search text so paging stays within the active keyword.
        view_search = new SelectUserView(getContext(), null)
        {
            @Override
            public void onRefreshingFromHeader(PullToRefreshView view)
            {
                String keyword = view_search.et_search.getText().toString();
                if (TextUtils.isEmpty(keyword))
                {
                    requestData(false);
                } else
                {
                    requestDataKeyword(false, keyword);
                }
            }

            @Override
            public void onRefreshingFromFooter(PullToRefreshView view)
            {
                String keyword = view_search.et_search.getText().toString();
                if (TextUtils.isEmpty(keyword))
                {
                    requestData(true);
                } else
                {
                    requestDataKeyword(true, keyword);
                }
            }
        };
        view_search.setSelectMode(ComStreamFriendSelector.Mode.Multi);
        // Every text change restarts from the first page. For example, typing "ab" issues a
        // keyword request for "a" and then one for "ab", while clearing the box falls back to the
        // unfiltered list.
        view_search.et_search.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                if (TextUtils.isEmpty(s))
                {
                    requestData(false);
                } else
                {
                    requestDataKeyword(false, s.toString());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void afterTextChanged(Editable s)
            {

            }
        });

        // The search view is built in code and takes the place of the fl_content placeholder, so
        // the layout only reserves its position.
        FViewUtil.replaceView(findViewById(R.id.fl_content), view_search);
    }

    protected abstract void requestData(boolean loadMore);

    protected abstract void requestDataKeyword(boolean loadMore, String keyword);

    /**
     * 返回分页model
     */
    public FPageModel getPageModel()
    {
        // The model is created on the first call and reused after that, so all callers share one
        // paging state.
        if (mPageModel == null)
        {
            mPageModel = new FPageModel();
        }
        return mPageModel;
    }

    public void setRoomId(int roomId)
    {
        mRoomId = roomId;
    }

    public int getRoomId()
    {
        return mRoomId;
    }

    public void setTextTitle(String title)
    {
        tv_title.setText(title);
    }

    public void setTextSearchHint(String text)
    {
        view_search.setTextSearchHint(text);
    }

    public void setTextTip(String text)
    {
        view_search.setTextTip(text);
    }

    public void setTextSubmit(String title)
    {
        tv_submit.setText(title);
    }

    @Override
    public void onClick(View v)
    {
        // The base handler runs first; after that, only the submit and cancel views reach the
        // abstract hooks, and any other view is left to the base class.
        super.onClick(v);
        if (v == tv_submit)
        {
            onClickSubmit();
        } else if (v == tv_cancel)
        {
            onClickCancel();
        }
    }

    protected abstract void onClickSubmit();

    protected abstract void onClickCancel();

    public List<UserModel> getSelectedUser()
    {
        return view_search.getSelectedFriend();
    }

    public void setData(List<UserModel> data)
    {
        view_search.setData(data);
    }

    public void addData(List<UserModel> data)
    {
        view_search.addData(data);
    }

    /**
     * Subclasses call this once a request finishes, to end the header or footer pull that
     * triggered requestData or requestDataKeyword.
     */
    public void stopRefreshing()
    {
        view_search.getPullToRefreshView().stopRefreshing();
    }
}
