package com.raltedex.live.module.smv.publish.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltedex.live.module.common.activity.CommonActivity;
import com.raltedex.live.module.smv.R;

/**
 * 发布页的选择页：标题栏带关闭和完成，下面是选项列表；完成时把选择结果返回给发布页
 */
abstract class SmvPickerActivity extends CommonActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.smv_act_picker);

        ((TextView) findViewById(R.id.tv_title)).setText(getTitleText());
        RecyclerView recyclerView = findViewById(R.id.rv_content);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(getAdapter());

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
                setResult(RESULT_OK, getResultData());
                finish();
            }
        });
    }

    protected abstract String getTitleText();

    protected abstract RecyclerView.Adapter<?> getAdapter();

    /**
     * 点击完成时返回给发布页的数据
     */
    protected abstract Intent getResultData();
}
