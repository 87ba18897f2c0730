package com.raltedex.live.module.smv.publish.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltedex.live.module.common.activity.CommonActivity;
import com.raltedex.live.module.http.request.EncryptedResponseCallback;
import com.raltedex.live.module.smv.R;
import com.raltedex.live.module.smv.publish.adapter.RestrictAdapter;
import com.raltedex.live.module.smv.publish.model.RestrictBean;
import com.raltedex.live.module.smv.publish.model.SmvCommentRestrictModel;
import com.raltedex.live.module.smv.publish.request.PublishRequest;

import java.util.List;

/**
 * 选择评论权限：显示 publish/comment_restrict_list 的选项，带入的 extra_key_power 为当前选项，
 * 点击完成时把选中的选项以 extra_key_power 返回
 */
public class SmvPowerActivity extends CommonActivity
{
    public static final String EXTRA_KEY_POWER = "extra_key_power";

    private final RestrictAdapter adapter = new RestrictAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.smv_act_power);

        RecyclerView recyclerView = findViewById(R.id.rv_content);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent data = new Intent();
                data.putExtra(EXTRA_KEY_POWER, adapter.getSelectedRestrict());
                setResult(RESULT_OK, data);
                finish();
            }
        });

        loadRestricts((RestrictBean) getIntent().getSerializableExtra(EXTRA_KEY_POWER));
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
                adapter.d().a(list);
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
