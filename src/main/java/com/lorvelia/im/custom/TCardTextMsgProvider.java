/*
 * Message provider that draws a TCardTextMsg as a card: the title on top and one text row per
 * key/value pair parsed from the message's customInfo JSON array. newView stores a ViewHolder as
 * the view tag, and bindView reads it back.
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
import com.lorvelia.im.custom.message.TCardTextMsg;
import com.lorvelia.supreme.sdk.utils.StringUtils;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

import org.json.JSONArray;
import org.json.JSONObject;

@ProviderTag(messageContent = TCardTextMsg.class, showPortrait = false, showReadState = false)
public class TCardTextMsgProvider extends IContainerItemProvider.MessageProvider<TCardTextMsg> {

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        View view = LayoutInflater.from(context).inflate(R.layout.im_view_card_text, null);
        ViewHolder holder = new ViewHolder();
        holder.tvTitle = (TextView) view.findViewById(R.id.tv_title);
        holder.llBody = (LinearLayout) view.findViewById(R.id.ll_body);
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View view, int position, TCardTextMsg content, UIMessage message) {
        ViewHolder holder = (ViewHolder) view.getTag();
        holder.tvTitle.setText(content.title);
        // Recycled views keep the rows of the previous message, so the body is emptied before
        // refilling.
        holder.llBody.removeAllViews();
        try {
            // Each element is read as an object with key and value. For example,
            // {"key":"Area","value":"90"} becomes the row Area：90 with a full-width colon.
            JSONArray jsonArray = new JSONArray(content.customInfo);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                TextView textView = (TextView) View.inflate(view.getContext(), R.layout.im_quick_send_txt, null);
                textView.setTextColor(0xFF5F6277);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                textView.setText(String.format("%s：%s", jsonObject.optString("key"), jsonObject.optString("value")));
                holder.llBody.addView(textView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Spannable getContentSummary(TCardTextMsg content) {

        // The list preview is only the title, with null turned into an empty string.
        return new SpannableString(StringUtils.nullToEmpty(content.title));
    }

    @Override
    public void onItemClick(View view, int position, TCardTextMsg content, UIMessage message) {

    }

    @Override
    public void onItemLongClick(View view, int position, TCardTextMsg content, UIMessage message) {

    }

    static class ViewHolder {
        TextView tvTitle;
        LinearLayout llBody;

    }
}
