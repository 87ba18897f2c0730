/*
 * Shows a group's message history read-only and offers a button to join the group. onCreateView
 * reads the group id from the arguments and requests the history. When the history returns,
 * initList reverses the rows and attaches the adapter. It then requests the group's members and
 * fills a shared map of avatars and role labels before asking the list to redraw. The join button
 * checks for a stored token: with one it joins and opens the group conversation, without one it
 * hands off to the injected provider's login flow.
 */
package com.lorvelia.im.ui.all;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorvelia.im.R;
import com.lorvelia.im.repository.entity.TAvatarAndLabel;
import com.lorvelia.im.repository.entity.TGroup;
import com.lorvelia.im.repository.entity.TGroupMember;
import com.lorvelia.im.repository.entity.event.TGroupShowHistory;
import com.lorvelia.im.repository.impl.TCacheDataSource;
import com.lorvelia.im.repository.impl.TCommonRepository;
import com.lorvelia.im.repository.impl.TGroupRepository;
import com.lorvelia.im.repository.provider.TIMProvider;
import com.lorvelia.im.repository.remote.TSubscriber;
import com.lorvelia.im.ui.IMRouter;
import com.lorvelia.supreme.sdk.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 群信息页面
 */
public class TopicGroupShowFragment extends Fragment {
    /**
     * Filled by ARouter.inject in onCreate from the named route; it can stay null, which is why
     * the join handler checks it before starting the login flow.
     */
    @Autowired(name = "/route/group/show/provider")
    TIMProvider provider;

    private List<TGroupShowHistory.ResultBean.RowsBean> groupShowDataList = new ArrayList<>();
    private SwipeRefreshLayout layout_2;
    private Button btnJoinGroup;
    String groupId = "";
    private RecyclerView rvGroupShow;
    private TopicGroupShowAdapter groupShowAdapter;
    private RecyclerView.LayoutManager layoutManager;
    private TGroupShowHistory.ResultBean historyData = null;
    /**
     * Maps a member's rongId to avatar URL and role label; the same map is handed to the adapter
     * and filled only after the group request in initList returns, followed by
     * notifyDataSetChanged so the list is redrawn with it.
     */
    private Map<String, TAvatarAndLabel> avatarAndLabelMap = new HashMap<>();
    int[] msgType = {1, 2, 12};

    public static TopicGroupShowFragment getInstance(String bundleData) {
        TopicGroupShowFragment fragment = new TopicGroupShowFragment();
        Bundle bundle = new Bundle();
        bundle.putString("groupId", bundleData);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs here, before the view exists, so provider is already set by the time the
        // join button can be clicked.
        ARouter.getInstance().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initData runs before inflation, so the history request is already in flight while the
        // view is built; the list is only attached when that request succeeds.
        initData();
        View view = inflater.inflate(R.layout.im_fragment_group_show, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        TopicGroupShowFragment fragment = this;
        btnJoinGroup.setOnClickListener(view1 -> {
            // A stored token decides the branch: with it the user joins at once, without it the
            // login flow is started instead.
            if (TCommonRepository.getInstance().existSPData(TCacheDataSource.TSharedPreType.RONG_TOKEN)) {
                TGroupRepository.getInstance().joinGroup(groupId).subscribe(new TSubscriber<String>() {
                    @Override
                    public void onFail(String message) {
                        ToastUtils.show("error" + message);
                    }

                    @Override
                    public void onSuccess(String targetId) {
                        // The callback can arrive after the fragment is detached, when getContext
                        // returns null; the conversation is then not opened, but the group request
                        // below still runs.
                        if (fragment.getContext() != null) {
                            IMRouter.openGroupConversation(fragment.getContext(), groupId, targetId, null);
                        }
                        TGroupRepository.getInstance().getGroup(groupId, true, 2).subscribe(new TSubscriber<TGroup>() {
                            @Override
                            public void onSuccess(TGroup tGroup) {

                            }
                        });
                    }
                });
            } else {
                if (provider != null) {
                    provider.gotoLogin(fragment.getActivity(), new TSubscriber<Boolean>() {
                        @Override
                        public void onSuccess(Boolean loginResult) {
                            // Only a successful login with an attached activity closes the
                            // activity; a failed login, or one that finishes after detachment,
                            // shows the failure toast.
                            if (fragment.getActivity() != null && loginResult){
                                fragment.getActivity().finish();
                            }else {
                                ToastUtils.show("登陆失败");
                            }
                        }
                    });
                }
            }

        });
    }

    private void initView(View view) {
        btnJoinGroup = (Button) view.findViewById(R.id.btn_join_group);
        rvGroupShow = (RecyclerView) view.findViewById(R.id.rv_group_show);
        layoutManager = new LinearLayoutManager(getContext());
        ((LinearLayoutManager) layoutManager).setReverseLayout(true);
        rvGroupShow.setLayoutManager(layoutManager);
    }

    private void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments groupId stays the empty string and is sent as such.
            groupId = bundle.getString("groupId");
        }
        initHistory();
    }

    private void initHistory() {
        TGroupRepository.getInstance().getHistoryByGroupId(groupId, 1, 1000, msgType).subscribe(new TSubscriber<TGroupShowHistory.ResultBean>() {
            @Override
            public void onSuccess(TGroupShowHistory.ResultBean resultBean) {
                historyData = resultBean;
                initList();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.show("网络请求错误");
            }
        });
    }

    private void initList() {
        // A null response shows the failure toast; an empty row list shows nothing and attaches no
        // adapter.
        if (historyData != null) {
            if (historyData.getRows() != null && historyData.getRows().size() != 0) {
                groupShowDataList = historyData.getRows();
                // Reverses in place the list taken from the response, which is the same list the
                // adapter receives; see the reverse layout set in initView.
                Collections.reverse(groupShowDataList);
                groupShowAdapter = new TopicGroupShowAdapter(getContext(), groupShowDataList, avatarAndLabelMap);
                rvGroupShow.setAdapter(groupShowAdapter);
                // Members are fetched only after the adapter exists, because this callback ends by
                // notifying it.
                TGroupRepository.getInstance().getGroup(groupId, true, 1).subscribe(new TSubscriber<TGroup>() {
                    @Override
                    public void onSuccess(TGroup tGroup) {
                        if (tGroup != null) {
                            List<TGroupMember> tGroupMembers = tGroup.getMembers();
                            for (int i = 0; i < tGroupMembers.size(); i++) {
                                TAvatarAndLabel avatarAndLabel = new TAvatarAndLabel();
                                avatarAndLabel.setAvatar(tGroupMembers.get(i).getAccountUrl());
                                // Member types 1, 2 and 3 each get a fixed role label; any other
                                // value gets the fallback label.
                                switch (tGroupMembers.get(i).getType()) {
                                    case 1:
                                        avatarAndLabel.setLabel("示例公司员工");
                                        break;
                                    case 2:
                                        avatarAndLabel.setLabel("装企员工");
                                        break;
                                    case 3:
                                        avatarAndLabel.setLabel("业主");
                                        break;

                                    default:
                                        avatarAndLabel.setLabel("暂无类型");
                                }
                                // A repeated rongId keeps the entry of the last such member.
                                avatarAndLabelMap.put(tGroupMembers.get(i).getRongId(), avatarAndLabel);
                            }
                        }
                        // Runs even when tGroup is null, so the list still redraws, just without
                        // new labels.
                        groupShowAdapter.notifyDataSetChanged();
                    }
                });
            }
        } else {
            ToastUtils.show("请求群信息失败，请重试");
        }
    }
}
