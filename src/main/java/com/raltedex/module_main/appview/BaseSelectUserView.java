/*
 * Abstract base for a contact-picker view: it inflates a layout holding a search field, a tip
 * label and a pull-to-refresh list, and puts a SelectFriendsAdapter into that list. Subclasses
 * implement the refresh callbacks, fetch pages themselves, track paging through the shared
 * PageModel, and push results in through setData or appendData. In single-select mode a tapped row
 * goes straight to the callback. In multi-select mode callers read the chosen rows later through
 * getSelectedFriend. The constructor builds the views and the adapter, so every other method can
 * rely on them being present.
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
import com.sd.libcore.utils.PageModel;
import com.sd.libcore.view.BaseView;

import java.util.ArrayList;
import java.util.List;

/**
 * @ 联系人列表基类
 */
public abstract class BaseSelectUserView extends BaseView implements PullToRefreshView.OnRefreshCallback
{
    private FRecyclerView recyclerView;
    protected FPullToRefreshView refreshView;
    public EditText searchInput;
    protected TextView tipView;


    /**
     * Stays null until setCallback is called, and item taps are ignored while it is null.
     */
    private ComStreamFriendSelector.Callback callback;

    private PageModel pageModel;

    private SelectFriendsAdapter adapter;

    public BaseSelectUserView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // Runs before any subclass constructor body, so subclasses can use searchInput,
        // refreshView and the adapter straight away.
        initView();
    }

    /**
     * 初始化视图
     */
    private void initView()
    {
        // 加载布局文件
        setContentView(R.layout.view_select_user);
        recyclerView = (FRecyclerView) findViewById(R.id.rv_content);
        searchInput = (EditText) findViewById(R.id.et_search);
        tipView = (TextView) findViewById(R.id.tv_desc);

        // Sets the default hint from code, replacing any hint in the layout. setTextSearchHint can
        // override it later.
        searchInput.setHint(com.raltedex.live.module.smv.R.string.smv_at_tips2);

        refreshView = (FPullToRefreshView) findViewById(R.id.view_pull_to_refresh);

        // Must come after the recycler view lookup above, because initAdapter attaches the adapter
        // to it.
        initAdapter();

        refreshView.setOnRefreshCallback(this);
    }

    public FPullToRefreshView getPullToRefreshView()
    {
        return refreshView;
    }

    /**
     * 初始化适配器
     */
    private void initAdapter()
    {
        adapter = new SelectFriendsAdapter(getActivity());
        adapter.setItemClickCallback(new ItemClickCallback<UserModel>()
        {
            @Override
            public void onItemClick(int position, UserModel item, View v)
            {
                if (callback != null)
                {
                    // Only single mode reports on tap. The list is wrapped so both modes hand back
                    // a List. In multi mode nothing is sent here, and the selection stays in the
                    // adapter's select manager.
                    if (adapter.getSelectManager().getMode() == SelectManager.Mode.SINGLE)
                    {
                        List<UserModel> list = new ArrayList<>();
                        list.add(item);
                        callback.onSelected(list);
                    }
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }


    /**
     * Created on first use and then kept, so every first-page and load-more request in a subclass
     * reads and updates the same paging state.
     */
    public PageModel getPageModel()
    {
        if (null == pageModel)
        {
            pageModel = new PageModel();
        }
        return pageModel;
    }

    public void setSelectMode(ComStreamFriendSelector.Mode mode)
    {
        // Any mode other than Single, including null, maps to MULTI.
        if (mode == ComStreamFriendSelector.Mode.Single)
        {
            adapter.getSelectManager().setMode(SelectManager.Mode.SINGLE);
        } else
        {
            adapter.getSelectManager().setMode(SelectManager.Mode.MULTI);
        }
    }

    public void setCallback(ComStreamFriendSelector.Callback callback)
    {
        this.callback = callback;
    }


    public List<UserModel> getSelectedFriend()
    {
        return adapter.getSelectManager().getSelectedItems();
    }

    /**
     * Replaces the whole adapter list. appendData below adds to its end instead.
     */
    public void setData(List<UserModel> list)
    {
        adapter.getDataHolder().setData(list);
    }

    public void setTextSearchHint(String string) {
        searchInput.setHint(string);
    }

    public void setTextTip(String string) {
        tipView.setText(string);
    }

    public void appendData(List<UserModel> list)
    {
        adapter.getDataHolder().appendData(list);
    }

}
