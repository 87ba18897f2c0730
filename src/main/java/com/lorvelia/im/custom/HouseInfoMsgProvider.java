/*
 * Renders THouseInfoMsg messages as a title above a list of key and value rows built from the JSON
 * array in customInfo. newView inflates the card layout and keeps a holder in the view's tag.
 * bindCard clears the body and refills it for each message. The summary is the title, and click
 * and long-click are routed to handleClick and handleLongClick.
 */
package com.lorvelia.im.custom;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvelia.im.R;
import com.lorvelia.im.custom.message.THouseInfoMsg;
import com.lorvelia.supreme.sdk.utils.StringUtils;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.MessageContent;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Registers this provider for THouseInfoMsg content, with neither read state nor portrait shown.
 */
@ProviderTag(messageContent = THouseInfoMsg.class,
        showReadState = false, showPortrait = false)
public class HouseInfoMsgProvider extends IContainerItemProvider.MessageProvider {

    @Override
    public void bindView(View v, int position, MessageContent data, UIMessage message) {
        bindCard(v, position, (THouseInfoMsg) data, message);
    }

    @Override
    public Spannable getContentSummary(MessageContent data) {
        return buildSummary((THouseInfoMsg) data);
    }

    @Override
    public void onItemClick(View view, int position, MessageContent messageContent, UIMessage message) {
        handleClick(view, position, (THouseInfoMsg) messageContent, message);
    }

    @Override
    public void onItemLongClick(View view, int position, MessageContent messageContent, UIMessage message) {
        handleLongClick(view, position, (THouseInfoMsg) messageContent, message);
    }

    @Override
    public View newView(Context context, ViewGroup parent) {
        // The layout is inflated without a parent, so root layout attributes are not applied here.
        View v = LayoutInflater.from(context).inflate(R.layout.im_view_card_text, null);
        HouseInfoViewHolder holder = new HouseInfoViewHolder();
        holder.titleView = (TextView) v.findViewById(R.id.tv_title);
        holder.bodyLayout = (LinearLayout) v.findViewById(R.id.ll_body);
        v.setTag(holder);
        return v;
    }

    public void bindCard(View v, int position, THouseInfoMsg data, UIMessage message) {
        HouseInfoViewHolder holder = (HouseInfoViewHolder) v.getTag();
        holder.titleView.setText(data.title);
        // Views are reused, so the rows from the previous message are removed before new ones are
        // added. Without this step, rows from earlier messages would pile up.
        holder.bodyLayout.removeAllViews();
        try {
            // customInfo must be a JSON array of objects. For example,
            // [{"key":"Area","value":"90"}] yields one row reading Area：90.
            JSONArray array = new JSONArray(data.customInfo);

            for (int i = 0; i < array.length(); i++) {
                // optString returns an empty string for a missing key, so a row can read as just
                // the colon.
                JSONObject obj = array.optJSONObject(i);
                TextView item = (TextView) View.inflate(v.getContext(), R.layout.im_quick_send_txt, null);
                // Each row is styled in code, with opaque grey-blue text at 13sp.
                item.setTextColor(0xff5f6277);
                item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                // Key and value are joined by a full-width colon.
                item.setText(String.format("%s：%s", obj.optString("key"), obj.optString("value")));
                holder.bodyLayout.addView(item);
            }
        } catch (Exception e) {
            // A parse failure is only logged. Because the body was already cleared, the card shows
            // the title with an empty body.
            e.printStackTrace();
        }

    }

    public Spannable buildSummary(THouseInfoMsg data) {
        // A null title gives an empty summary.
        return new SpannableString(StringUtils.nullToEmpty(data.title));
    }

    public void handleClick(View view, int position, THouseInfoMsg data, UIMessage uiMessage) {
    }

    public void handleLongClick(View view, int position, THouseInfoMsg data, UIMessage uiMessage) {
    }


    static class HouseInfoViewHolder {
        TextView titleView;
        LinearLayout bodyLayout;
    }

}
