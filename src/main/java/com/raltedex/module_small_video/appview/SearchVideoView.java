package com.raltedex.module_small_video.appview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.raltedex.live.module.http.request.EncryptedResponseCallback;
import com.raltedex.module_small_video.activity.SMVVideoPlayActivity;
import com.raltedex.module_small_video.api.SmallVideoApi;
import com.raltedex.module_small_video.comment.UserVideoAdapter;
import com.raltedex.module_small_video.model.SMVSearchVideoResponse;
import com.raltedex.module_small_video.model.SMVideoInfoModel;
import com.sd.lib.adapter.callback.ItemClickCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索视频：三列封面，点击进入视频播放
 */
public class SearchVideoView extends BaseSearchView<SMVideoInfoModel>
{
    private final UserVideoAdapter adapter;

    public SearchVideoView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        adapter = new UserVideoAdapter(getActivity());
        adapter.setItemClickCallback(new ItemClickCallback<SMVideoInfoModel>()
        {
            @Override
            public void onItemClick(int position, SMVideoInfoModel item, View view)
            {
                final ArrayList<SMVideoInfoModel> list = new ArrayList<>(adapter.getDataHolder().getData());
                SMVVideoPlayActivity.start(getActivity(), list.indexOf(item), list);
            }
        });
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void request(final String keyword)
    {
        SmallVideoApi.searchVideos(1, keyword, new EncryptedResponseCallback<SMVSearchVideoResponse>()
        {
            @Override
            public void onSuccess()
            {
                if (getActModel().isOk() && keyword.equals(getKeyword()))
                {
                    showResult(getActModel().getList());
                }
            }
        });
    }

    @Override
    protected void showResult(List<SMVideoInfoModel> list)
    {
        adapter.getDataHolder().setData(list);
    }
}
