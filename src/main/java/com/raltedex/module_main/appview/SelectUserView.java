/*
 * Abstract friend-picker view that inflates a search field, a description line and a
 * pull-to-refresh list, then registers itself as the refresh callback. Selection state lives in
 * the adapter's select manager: in single mode a tapped user is sent straight to the callback, and
 * otherwise callers read the selection through getSelectedFriend. Data and text are pushed in from
 * outside through the setters.
 */
package com.raltedex.module_main.appview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.raltedex.live.R;
import com.raltedex.live.adapter.SelectFriendsAdapter;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.common.stream.ComStreamFriendSelector;
import com.sd.lib.adapter.callback.ItemClickCallback;
import com.sd.lib.pulltorefresh.FPullToRefreshView;
import com.sd.lib.pulltorefresh.PullToRefreshView;
import com.sd.lib.selectmanager.SelectManager;
import com.sd.lib.views.FRecyclerView;
import com.sd.libcore.utils.FPageModel;
import com.sd.libcore.view.FAppView;

import java.util.ArrayList;
import java.util.List;

public abstract class SelectUserView extends FAppView implements PullToRefreshView.OnRefreshCallback
{
    public EditText et_search;
    protected TextView tv_desc;
    protected FPullToRefreshView mPullToRefreshView;

    /**
     * Created on first call to getPageModel, which returns that same instance from then on.
     */
    private FPageModel mPageModel;
    private SelectFriendsAdapter mAdapter;

    private FRecyclerView rv_content;
    /**
     * Stays null until setCallback is called, and while null, item taps notify no one.
     */
    private ComStreamFriendSelector.Callback mCallback;

    public SelectUserView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // Runs inside the constructor, so the adapter and child views exist before any setter can
        // reach them.
        init();
    }

    private void init()
    {
        setContentView(R.layout.view_select_user);
        rv_content = (FRecyclerView) findViewById(R.id.rv_content);
        et_search = (EditText) findViewById(R.id.et_search);
        tv_desc = (TextView) findViewById(R.id.tv_desc);

        // Default hint from another module's resources, which setTextSearchHint can replace later.
        et_search.setHint(com.raltedex.live.module.smv.R.string.smv_at_tips2);
        mPullToRefreshView = (FPullToRefreshView) findViewById(R.id.view_pull_to_refresh);

        // The adapter created here backs setSelectMode, setData, addData and getSelectedFriend.
        bindAdapter();
        mPullToRefreshView.setOnRefreshCallback(this);
    }

    public FPullToRefreshView getPullToRefreshView()
    {
        return mPullToRefreshView;
    }

    private void bindAdapter()
    {
        mAdapter = new SelectFriendsAdapter(getActivity());
        mAdapter.setItemClickCallback(new ItemClickCallback<UserModel>()
        {
            @Override
            public void onItemClick(int position, UserModel item, View view)
            {
                // Only single mode reports a tap, for example as a one-element list holding the
                // tapped user; in multi mode a tap sends nothing and the selection is read later.
                if (mCallback != null && mAdapter.getSelectManager().getMode() == SelectManager.Mode.SINGLE)
                {
                    final List<UserModel> list = new ArrayList<>();
                    list.add(item);
                    mCallback.onSelected(list);
                }
            }
        });
        rv_content.setAdapter(mAdapter);
    }

    public FPageModel getPageModel()
    {
        if (mPageModel == null)
        {
            mPageModel = new FPageModel();
        }
        return mPageModel;
    }

    public void setSelectMode(ComStreamFriendSelector.Mode mode)
    {
        // Any other value, null included, falls through to multi mode.
        if (mode == ComStreamFriendSelector.Mode.Single)
        {
            mAdapter.getSelectManager().setMode(SelectManager.Mode.SINGLE);
        } else
        {
            mAdapter.getSelectManager().setMode(SelectManager.Mode.MULTI);
        }
    }

    public void setCallback(ComStreamFriendSelector.Callback callback)
    {
        mCallback = callback;
    }

    public List<UserModel> getSelectedFriend()
    {
        return mAdapter.getSelectManager().getSelectedItems();
    }

    public void setData(List<UserModel> listModel)
    {
        // Passes the whole list to the adapter's data holder, whereas addData hands it only
        // additional items.
        mAdapter.getDataHolder().setData(listModel);
    }

    public void setTextSearchHint(String hint)
    {
        et_search.setHint(hint);
    }

    public void setTextTip(String tip)
    {
        tv_desc.setText(tip);
    }

    public void addData(List<UserModel> listModel)
    {
        mAdapter.getDataHolder().addData(listModel);
    }
}
