package com.raltedex.live.module.smv.publish.act;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.raltedex.live.module.http.request.EncryptedResponseCallback;
import com.raltedex.live.module.smv.publish.adapter.RestrictAdapter;
import com.raltedex.live.module.smv.publish.model.RestrictBean;
import com.raltedex.live.module.smv.publish.model.SmvCommentRestrictModel;
import com.raltedex.live.module.smv.publish.request.PublishRequest;

import java.util.List;

/**
 * 选择评论权限：显示 publish/comment_restrict_list 的选项，带入的 extra_key_power 为当前选项，
 * 点击完成时把选中的选项以 extra_key_power 返回
 */
public class SmvPowerActivity extends SmvPickerActivity
{
    public static final String EXTRA_KEY_POWER = "extra_key_power";

    private final RestrictAdapter adapter = new RestrictAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        loadRestricts((RestrictBean) getIntent().getSerializableExtra(EXTRA_KEY_POWER));
    }

    @Override
    protected String getTitleText()
    {
        return "谁可以评论";
    }

    @Override
    protected RecyclerView.Adapter<?> getAdapter()
    {
        return adapter;
    }

    @Override
    protected Intent getResultData()
    {
        Intent data = new Intent();
        data.putExtra(EXTRA_KEY_POWER, adapter.getSelectedRestrict());
        return data;
    }

    private void loadRestricts(final RestrictBean current)
    {
        PublishRequest.getCommentRestrictList(new EncryptedResponseCallback<SmvCommentRestrictModel>()
        {
            @Override
            public void onSuccess()
            {
                if (!getActModel().isOk())
                {
                    return;
                }
                final List<RestrictBean> list = getActModel().getList();
                adapter.getDataHolder().a(list);
                if (list == null || current == null)
                {
                    return;
                }
                for (RestrictBean item : list)
                {
                    if (item.getComment_restrict() == current.getComment_restrict())
                    {
                        adapter.selectRestrict(item);
                        break;
                    }
                }
            }
        });
    }
}
