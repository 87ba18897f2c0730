/*
 * Implements a friend picker body with a search field, pull-to-refresh, an empty/content state
 * layout, and a list with sticky section titles and a side index bar. `initView` creates
 * `mUserListAdapter`, which every other method relies on. `setFriendSections` is the main entry:
 * it can add "recent" and "mutual" header sections, chooses between the header-wrapping adapter
 * and the plain user adapter, restores check marks from `mSelectedFriendList`, and rebuilds the
 * index data. Selection works in two ways. In multi mode, clicks add or remove users in
 * `mSelectedFriendList`. In single mode, a click is sent straight to `mCallback` as a one-element
 * list. The mode must be set before `setFriendSections`, because it decides whether header
 * sections are built and how their adapters behave.
 */
package com.raltedex.module_main.appview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.raltedex.live.R;
import com.raltedex.live.adapter.SelectFriendsAdapter;
import com.raltedex.live.adapter.UserListAdapter;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.common.stream.ComStreamFriendSelector;
import com.raltedex.module_common.b.LegacyView;
import com.raltedex.module_live.adapter2.CommonViewHolder;
import com.raltedex.module_live.adapter2.HeaderFooterAdapter;
import com.raltedex.module_live.model.MutualListModel;
import com.raltedex.module_live.model.RecentFriendModel;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.sd.lib.pulltorefresh.FPullToRefreshView;
import com.sd.lib.pulltorefresh.PullToRefreshView;
import com.sd.lib.selectmanager.SelectManager.Mode;
import com.sd.lib.statelayout.FStateLayout;
import com.sd.lib.utils.FCollectionUtil;
import com.sd.lib.views.FRecyclerView;
import com.sd.libcore.utils.PageModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Abstract base picker that registers itself with the pull-to-refresh view as its refresh
 * callback.
 */
public abstract class SelectHeadBodyView extends LegacyView implements PullToRefreshView.a {

    public EditText mEtSearch;
    protected FPullToRefreshView mPullToRefreshView;
    private FRecyclerView mRecyclerView;
    private FStateLayout mStateLayout;

    private IndexBar mIndexBar;//索引
    private TextView mTvSideBarHint;
    private LinearLayoutManager mmLayoutManager;
    private com.mcxtzhang.indexlib.suspension.SuspensionDecoration mDecoration;
    /**
     * Entries in order: the recent model, the mutual model, the "all" marker, then every user from
     * the normal list. Example: 2 recent, 3 mutual and 10 normal users in single mode give 13
     * entries.
     */
    private List<com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean> mIndexDataList;
    private UserListAdapter mUserListAdapter;
    private HeaderFooterAdapter mAdapter;
    private TextView mTv_nocontact;

    public enum ITEM_TYPE {
        CONTACT,//通讯录
        CHAT,//选择聊天
        CHECK
        //选择后的通知联系人确认
    }

    /**
     * Passed to the user adapter by `setItemType` and read by header adapters only when they are
     * first created.
     */
    private ITEM_TYPE mItemType = ITEM_TYPE.CONTACT;

    /**
     * `MULTI` suppresses the recent and mutual header sections in `setFriendSections`.
     */
    private Mode mSelectMode = Mode.SINGLE;

    /**
     * Changes only through multi-mode clicks. `contains` and `remove` rely on `UserModel`
     * equality, and the list is used to re-check users when data is set again.
     */
    private List<UserModel> mSelectedFriendList = new ArrayList<>(); // 已经选择的

    /**
     * Created lazily on first access and then reused.
     */
    private PageModel mPageModel;

    private ComStreamFriendSelector.Callback mCallback;

    public SelectHeadBodyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        setContentView(R.layout.view_select_head_body);

        mRecyclerView = (FRecyclerView) findViewById(R.id.rv_content);
        mEtSearch = (EditText) findViewById(R.id.et_search);
        mIndexBar = (IndexBar) findViewById(R.id.view_index);
        mTvSideBarHint = (TextView) findViewById(R.id.tv_hint);
        mEtSearch.setHint(R.string.smv_at_tips2);
        mPullToRefreshView = (FPullToRefreshView) findViewById(R.id.view_pull_to_refresh);
        mStateLayout = (FStateLayout) findViewById(R.id.view_state);
        // The empty view is inflated without a parent. Its `tv_at` text is shown or hidden by
        // `setItemType`.
        View empty_view = LayoutInflater.from(getContext()).inflate(R.layout.view_no_contact, null);
        mTv_nocontact = (TextView) empty_view.findViewById(R.id.tv_at);
        mStateLayout.getEmptyView().a(empty_view);
        initAdapter();

        mPullToRefreshView.setMode(PullToRefreshView.Mode.PULL_FROM_HEADER);
        mPullToRefreshView.setOnRefreshCallback(this);
    }

    public FPullToRefreshView getPullToRefreshView() {
        return mPullToRefreshView;
    }

    private void initAdapter() {
        mIndexDataList = new ArrayList<>();
        mmLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mmLayoutManager);

        mUserListAdapter = new UserListAdapter(getActivity());
        // Starts in single mode; `setSelectMode` switches it later.
        mUserListAdapter.setSelectMode(Mode.SINGLE);
        mUserListAdapter.setItemClickCallback(new com.sd.lib.adapter.callback.ItemClickCallback<UserModel>() {
            @Override
            public void onItemClick(int index, UserModel model, View v) {
                // In multi mode the whole list is redrawn so check marks update. The user is then
                // added or removed according to its checked flag at click time.
                if (mUserListAdapter.getSelectManager().a() == Mode.MULTI) {
                    if (mRecyclerView.getAdapter() != null) {
                        mRecyclerView.getAdapter().notifyDataSetChanged();
                    }
                    if (model.isChecked()) {
                        addSelected(model);
                    } else {
                        removeSelected(model);
                    }
                }
                // Single mode sends a fresh copy that holds only the id and nickname. The local
                // list shadows the field, so `mSelectedFriendList` is untouched.
                if (mCallback != null&&mUserListAdapter.getSelectManager().a() == Mode.SINGLE) {
                    UserModel userModel = new UserModel();
                    userModel.setUser_id(model.getUser_id());
                    userModel.setNick_name(model.getNick_name());
                    List<UserModel> mSelectedFriendList = new ArrayList<>();
                    mSelectedFriendList.add(userModel);
                    mCallback.onSelected(mSelectedFriendList);
                }
            }
        });
    }

    /**
     * Returns the field itself, so callers share and can change the live selection.
     */
    public List<UserModel> getSelectedFriendList() {
        return mSelectedFriendList;
    }

    /**
     * Keeps the list free of duplicates by `equals`.
     */
    private void addSelected(UserModel model) {
        if (!mSelectedFriendList.contains(model))
            mSelectedFriendList.add(model);
    }

    private void removeSelected(UserModel model) {
        mSelectedFriendList.remove(model);
    }


    public PageModel getPageModel() {
        if (mPageModel == null) {
            mPageModel = new PageModel();
        }
        return mPageModel;
    }


    /**
     * Any mode other than `Single` becomes `MULTI`, and the field and the adapter are both
     * updated.
     */
    public void setSelectMode(ComStreamFriendSelector.Mode mode) {
        if (mode == ComStreamFriendSelector.Mode.Single) {
            mSelectMode = Mode.SINGLE;
            mUserListAdapter.getSelectManager().a(Mode.SINGLE);
        } else {
            mSelectMode = Mode.MULTI;
            mUserListAdapter.getSelectManager().a(Mode.MULTI);
        }
    }

    public void setSelectMode(Mode mode) {
        mUserListAdapter.getSelectManager().a(mode);
        this.mSelectMode = mode;
    }

    public void setChatStyle() {
        setItemType(ITEM_TYPE.CHAT);
    }

    public void setCallback(ComStreamFriendSelector.Callback callback) {
        mCallback = callback;
    }

    public List<UserModel> getSelectedFriend() {
        return getSelectedFriendList();
    }

    /**
     * Sets no recent section and an empty recent title.
     */
    public void setFriendData(String keyWord, String mutualTitle, List<UserModel> mutualList, List<UserModel> normalList) {
        setFriendSections(keyWord, "", mutualTitle, null, mutualList, normalList);
    }

    public void setFriendSections(String keyWord, String recentTitle, String mutualTitle, List<UserModel> recentContactList, List<UserModel> mutualList, List<UserModel> normalList) {
        // Removes the previous decoration so repeated calls do not stack section titles.
        if (mDecoration != null) {
            mRecyclerView.removeItemDecoration(mDecoration);
        }
        mIndexDataList.clear();

        boolean show_section_list = true; //是否显示分组列表
        // The header adapter is used unless FCollectionUtil.isEmpty holds for both the recent and mutual lists. The
        // user list alone then becomes the list's adapter.
        if ((FCollectionUtil.isEmpty(recentContactList) && FCollectionUtil.isEmpty(mutualList))) {
            show_section_list = false;
        }

        // The empty state shows only when all three lists are empty; otherwise the content shows
        // even if only headers exist.
        if (FCollectionUtil.isEmpty(recentContactList) && FCollectionUtil.isEmpty(mutualList) && FCollectionUtil.isEmpty(normalList)) {
            // 显示空界面
            mStateLayout.setShowType(FStateLayout.ShowType.Empty);
        } else {
            mStateLayout.setShowType(FStateLayout.ShowType.Content);
        }

        // A new wrapper around the same user adapter is built on every call. It is only attached
        // when header sections are shown.
        mAdapter = new HeaderFooterAdapter(mUserListAdapter) {
            @Override
            protected void bindHeaderHolder(CommonViewHolder holder, int headerViewType, int position, Object headerItem) {
                if (headerItem == null) {
                    return;
                }
                List<UserModel> list;
                if (headerItem instanceof RecentFriendModel) {
                    list = ((RecentFriendModel) headerItem).getRecentFriendList();
                } else if (headerItem instanceof MutualListModel) {
                    list = ((MutualListModel) headerItem).getMutual_list();
                } else {
                    list = new ArrayList<>();
                }
                if (FCollectionUtil.isEmpty(list)) {
                    return;
                }
                FRecyclerView rv = (FRecyclerView) holder.findView(R.id.view_recycler);
                // The inner adapter is created only when the header's recycler view has none yet.
                // It takes the item type, mode and keyword as they are at that moment.
                if (rv.getAdapter() == null) {
                    final SelectFriendsAdapter adapter = new SelectFriendsAdapter(SelectHeadBodyView.this.getActivity());
                    adapter.setItemType(getItemType());
                    adapter.setMode(mSelectMode);
                    adapter.setKeyword(keyWord);
                    rv.setAdapter(adapter);
                    adapter.setItemClickCallback(new com.sd.lib.adapter.callback.ItemClickCallback<UserModel>() {
                        @Override
                        public void onItemClick(int index, UserModel model, View v) {
                            if (adapter.getSelectManager().a() == Mode.MULTI) {
                                if (model.isChecked()) {
                                    addSelected(model);
                                } else {
                                    removeSelected(model);
                                }
                            }
                            // The single-mode test reads the main user adapter's mode, not this
                            // header adapter's, and reports the clicked model itself rather than a
                            // copy.
                            if (mCallback != null&&mUserListAdapter.getSelectManager().a() == Mode.SINGLE) {
                                List<UserModel> list = new ArrayList<>();
                                list.add(model);
                                mCallback.onSelected(list);
                            }
                        }
                    });
                    adapter.getDataHolder().a(list);
                }
            }
        };

        mAdapter.removeHeaders();

        // 操作类型不是多选
        if (!FCollectionUtil.isEmpty(recentContactList) && mSelectMode != Mode.MULTI) {
            //最近联系人
            RecentFriendModel recentFriendModel = new RecentFriendModel(recentTitle, R.drawable.smv_ic_at_recent, recentContactList);
            mIndexDataList.add(recentFriendModel);
            mAdapter.addHeader(R.layout.view_at_friend_recent_list, recentFriendModel);
        }

        // 操作类型不是多选
        if (!FCollectionUtil.isEmpty(mutualList) && mSelectMode != Mode.MULTI) {
            //互相关注
            MutualListModel mutualListModel = new MutualListModel(mutualTitle, R.drawable.smv_ic_at_focus, mutualList);
            mutualListModel.setBaseIndexTag("1");
            mIndexDataList.add(mutualListModel);
            mAdapter.addHeader(R.layout.base_view_recycler_wrap, mutualListModel);
        }

        if (show_section_list) {
            //全部
            MutualListModel indexList2 = new MutualListModel("全部", R.drawable.smv_ic_at_all, null);
            indexList2.setBaseIndexTag("2");
            mIndexDataList.add(indexList2);
        }

        mUserListAdapter.setKeyword(keyWord);
        mUserListAdapter.getDataHolder().a(normalList);

        // With no recent or mutual users, the plain user adapter is attached and the header
        // wrapper stays unused.
        if (show_section_list) { //显示分组列表
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mRecyclerView.setAdapter(mUserListAdapter);
        }

        // 显示选中的列表
        for (UserModel model : normalList) {
            if (getSelectedFriendList().contains(model)) {
                model.setChecked(true);
            }
        }
        // Section titles are 35dp tall with 12sp text. The header count of 0 is passed to the
        // decoration builder.
        mDecoration = new com.mcxtzhang.indexlib.suspension.SuspensionDecoration(getActivity(), mIndexDataList)
                .setmTitleHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35, getResources().getDisplayMetrics()))
                .setColorTitleBg(getContext().getResources().getColor(R.color.white))
                .setTitleFontSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()))
                .setColorTitleFont(getContext().getResources().getColor(R.color.res_text_gray_s))
                .setHeaderViewCount(0);
        mRecyclerView.a(mDecoration);

        //侧边索引
        mIndexBar
                .a(mTvSideBarHint)
                .b(getContext().getResources().getColor(R.color.res_text_gray_s))
                .c((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()))
                .b(true)
                .a(mmLayoutManager);

        // The index bar is made visible on every call, whether or not there are any users.
        mIndexBar.setVisibility(View.VISIBLE);

        // Sorts `normalList` before its users are appended to the index data below, so the
        // sections follow the sorted order.
        mIndexBar.getDataHelper().sortSourceDatas(normalList);

        //刷新界面

        mUserListAdapter.setKeyword(keyWord);
        // `normalList` is passed to the user adapter again after the sort above.
        mUserListAdapter.getDataHolder().a(normalList);
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        mIndexDataList.addAll(normalList);
        // The decoration and the index bar both receive the same combined list of section markers
        // followed by users.
        mDecoration.setmDatas(mIndexDataList);
        mIndexBar.a(mIndexDataList).invalidate();
        mIndexBar.requestLayout();
    }


    //设置搜索框的默认提示文字
    public void setTextSearchHint(String text) {
        mEtSearch.setHint(text);
    }

    /**
     * Adds users through the data holder only. Sections, check marks and index data are not
     * rebuilt.
     */
    public void appendFriends(List<UserModel> friendList) {
        mUserListAdapter.getDataHolder().b(friendList);
    }

    /**
     * Hides both the search row and the line under it when only contacts are shown.
     */
    public void setOnlyContacts(boolean showOnly) {
        findViewById(R.id.ll_search).setVisibility(showOnly ? View.GONE : View.VISIBLE);
        findViewById(R.id.view_line).setVisibility(showOnly ? View.GONE : View.VISIBLE);
    }

    /**
     * Only `CHECK` shows the no-contact text; every other type hides it.
     */
    public void setItemType(ITEM_TYPE itemType) {
        mItemType = itemType;
        mUserListAdapter.setItemType(mItemType);
        if (mItemType == ITEM_TYPE.CHECK) {
            if (mTv_nocontact != null) {
                mTv_nocontact.setVisibility(VISIBLE);
            }
        } else {
            if (mTv_nocontact != null) {
                mTv_nocontact.setVisibility(GONE);
            }
        }
    }

    public SelectHeadBodyView.ITEM_TYPE getItemType() {
        return mItemType;
    }
}
