package com.raltedex.live.module.chat.appview;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;

import com.raltedex.live.module.chat.adapter.ChatExpressionAdapter;
import com.raltedex.live.module.common.event.ChatExpressionModel;
import com.raltedex.live.module.common.expression.ExpressionManager;

/**
 * The expression panel: a grid of the expressions that ExpressionManager loads. A tap on one
 * types it; the "[delete]" entry deletes backwards.
 */
public class ChatExpressionView extends FrameLayout
{
    private static final String DELETE_KEY = "[delete]";

    private final ChatExpressionAdapter adapter;
    private ExpressionCallback callback;

    public ChatExpressionView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        final GridView gridView = new GridView(context);
        gridView.setNumColumns(7);
        addView(gridView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        adapter = new ChatExpressionAdapter((Activity) context);
        adapter.getItemCallbacks().setOnItemClickCallback(new com.sd.lib.adapter.callback.OnItemClickCallback<ChatExpressionModel>()
        {
            @Override
            public void onItemClick(ChatExpressionModel model, View v)
            {
                if (callback == null)
                {
                    return;
                }
                if (DELETE_KEY.equals(model.getKey()))
                {
                    callback.onDeleteClick();
                } else
                {
                    callback.onExpressionClick(model);
                }
            }
        });
        adapter.getDataHolder().a(ExpressionManager.getInstance().getExpressions());
        gridView.setAdapter(adapter);
    }

    public void setCallback(ExpressionCallback callback)
    {
        this.callback = callback;
    }

    public interface ExpressionCallback
    {
        void onExpressionClick(ChatExpressionModel expressionModel);

        void onDeleteClick();
    }
}
