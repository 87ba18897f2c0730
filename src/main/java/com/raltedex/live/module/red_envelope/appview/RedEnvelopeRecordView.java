/*
 * Lists who received one red envelope, loading pages through RedEnvelopeApi.getRecordList.
 * setParams reads the envelope id from the params and loads the current page. Callback a resets to
 * page 1 and reloads; b loads whatever page the field holds. Each successful non-empty response
 * updates the result text and header, hands the list to the adapter's data holder, and moves the
 * page field one step forward so it names the next page to request.
 */
package com.raltedex.live.module.red_envelope.appview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.raltedex.live.module.http.request.EncryptedResponseCallback;
import com.raltedex.live.module.red_envelope.R;
import com.raltedex.live.module.red_envelope.adapter.RecordAdapter;
import com.raltedex.live.module.red_envelope.api.RedEnvelopeApi;
import com.raltedex.live.module.red_envelope.constant.RedEnvelopeOperateType;
import com.raltedex.live.module.red_envelope.model.LiveRoomRedEnvelopeModel;
import com.raltedex.live.module.red_envelope.model.RedEnvelopeRecordModel;
import com.sd.lib.pulltorefresh.FPullToRefreshView;
import com.sd.lib.pulltorefresh.PullToRefreshView;
import com.sd.lib.utils.FCollectionUtil;
import com.sd.lib.views.FRecyclerView;
import com.obtenor.tmui.common.toast.InteractionToast;

import java.util.List;

/**
 * 红包领取记录
 */
public class RedEnvelopeRecordView extends RedEnvelopeBaseView implements PullToRefreshView.a
{
    private TextView resultText;
    private FPullToRefreshView pullToRefreshView;
    private RecordAdapter adapter;

    private String redId;
    /**
     * 当前请求页
     */
    private int page = 1;

    public RedEnvelopeRecordView(Context context, AttributeSet attrs, String roomId)
    {
        super(context, attrs, roomId);
    }

    @Override
    protected int getContentLayoutId()
    {
        return R.layout.view_red_envelope_record;
    }

    @Override
    protected RedEnvelopeOperateType getOperateType()
    {
        return RedEnvelopeOperateType.RECORD;
    }

    @Override
    public void setParams(LiveRoomRedEnvelopeModel params)
    {
        // super.setParams must run first, because redId is read from this.params, which the base
        // class sets.
        super.setParams(params);
        redId = this.params.getRed_id();
        loadRecords(page);
    }

    @Override
    protected void initViews()
    {
        resultText = (TextView) findViewById(R.id.tv_result);
        FRecyclerView rv = (FRecyclerView) findViewById(R.id.rv_result);
        adapter = new RecordAdapter();
        rv.setAdapter(adapter);
        pullToRefreshView = (FPullToRefreshView) findViewById(R.id.view_pull_to_refresh);
        pullToRefreshView.setMode(PullToRefreshView.Mode.PULL_BOTH);
        pullToRefreshView.setOnRefreshCallback(this);

    }

    @Override
    public void a(PullToRefreshView view)
    {
        // Resetting the field before loading means the response for this request is treated as
        // page 1 and goes to the data holder's a method.
        page = 1;
        loadRecords(page);
    }

    @Override
    public void b(PullToRefreshView view)
    {
        //加载成功后page已指向下一页
        loadRecords(page);
    }

    /**
     * The parameter shadows the field: inside the callback, page is the page this request asked
     * for, while the field is reached through RedEnvelopeRecordView.this.page.
     */
    private void loadRecords(final int page)
    {
        // Without an id no request is sent; only a toast is shown.
        if (TextUtils.isEmpty(redId))
        {
            InteractionToast.showMessage("");
            return;
        }

        RedEnvelopeApi.getRecordList(redId, page, new EncryptedResponseCallback<RedEnvelopeRecordModel>()
        {
            @Override
            public void onSuccess()
            {
                // Called before any of the checks below, so it runs on every success callback,
                // including ones that return early.
                pullToRefreshView.d();
                if (getActModel() == null)
                {
                    return;
                }
                RedEnvelopeRecordModel.RecordData data = getActModel().getData();
                if (data == null)
                {
                    return;
                }

                // An empty or null list returns here, so the text, header, adapter and page field
                // all stay as they were.
                if (FCollectionUtil.isEmpty(data.getRecord_list()))
                {
                    return;
                }
                List<RedEnvelopeRecordModel.RecordList> list = data.getRecord_list();
                // When isRed is true the text comes from the response's error field; otherwise it
                // comes from the memo.
                if (data.isRed())
                {
                    resultText.setText(getActModel().getError());
                } else
                {
                    resultText.setText(data.getMemo());
                }
                bindHeader(data.getRed_nick_name(), data.getRed_head_image());

                // Example: a request for page 2 sets the field to 3 while the parameter stays 2,
                // so the check below picks b.
                RedEnvelopeRecordView.this.page += 1;
                // This tests the requested page, not the field that was just raised; page 1 data
                // goes to a, later pages go to b.
                if (page == 1)
                {
                    adapter.getDataHolder().a(list);
                } else
                {
                    adapter.getDataHolder().b(list);
                }
            }
        });
    }
}
