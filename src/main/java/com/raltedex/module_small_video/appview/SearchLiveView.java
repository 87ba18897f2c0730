package com.raltedex.module_small_video.appview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

import com.raltedex.live.model.LiveRoomModel;
import com.raltedex.live.module.http.request.EncryptedResponseCallback;
import com.raltedex.module_small_video.api.SmallVideoApi;
import com.raltedex.module_small_video.comment.LiveRoomAdapter;
import com.raltedex.module_small_video.model.SMVSearchLiveResponse;

import java.util.List;

/**
 * 搜索直播：两列直播间，点击进入直播间
 */
public class SearchLiveView extends BaseSearchView<LiveRoomModel>
{
    private final LiveRoomAdapter adapter = new LiveRoomAdapter();

    public SearchLiveView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void request(final String keyword)
    {
        SmallVideoApi.searchLives(1, keyword, new EncryptedResponseCallback<SMVSearchLiveResponse>()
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
    protected void showResult(List<LiveRoomModel> list)
    {
        adapter.getDataHolder().setData(list);
    }
}
