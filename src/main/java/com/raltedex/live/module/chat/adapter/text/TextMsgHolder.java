/*
 * Binds a text message: the data is cast to CustomMsgPrivateText and its text is shown through a
 * builder that the holder keeps and reuses. A long press on the content layout is forwarded to
 * actionListener's onContentLongClick; no plain content click is set. The base bind runs first for
 * avatar and send state.
 */
package com.raltedex.live.module.chat.adapter.text;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltedex.live.module.chat.R;
import com.raltedex.live.module.chat.adapter.base.ChatMsgHolder;
import com.raltedex.live.module.chat.msg.CustomMsgPrivateText;

public abstract class TextMsgHolder<T extends ChatMsgHolder.MsgItem> extends ChatMsgHolder<T>
{
    private LinearLayout contentLayout;
    private TextView textView;

    /**
     * One builder per holder, reused on each bind instead of allocating a new one per row.
     */
    private final SpannableStringBuilder textBuilder = new SpannableStringBuilder();

    public TextMsgHolder(View itemView)
    {
        super(itemView);
    }

    @Override
    public void onCreated()
    {
        super.onCreated();
        textView = (TextView) findViewById(R.id.tv_text);
        contentLayout = (LinearLayout) findViewById(R.id.ll_content);
    }

    @Override
    public void onBindItem(int position, final T item)
    {
        super.onBindItem(position, item);

        final com.sd.lib.im.msg.FIMMsg message = item.getMsg();
        CustomMsgPrivateText customMsg = (CustomMsgPrivateText) message.getData();

        contentLayout.setOnLongClickListener(new View.OnLongClickListener()
        {
            @Override
            public boolean onLongClick(View v)
            {
                actionListener.get().onContentLongClick(item.getMsg(), v);
                // Returns false, so the long press is not marked consumed, unlike the custom card
                // holder which returns true.
                return false;
            }
        });

        // Clearing first keeps text from the row's previously bound message from staying in front
        // of the new text.
        textBuilder.clear();
        textBuilder.append(customMsg.getText());

        textView.setText(textBuilder);
    }
}
