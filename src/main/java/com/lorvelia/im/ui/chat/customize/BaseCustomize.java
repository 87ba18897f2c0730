/*
 * Defines the per-conversation customisation hooks that a chat screen can call: label and subtitle
 * texts, attach, detach and visibility callbacks, a footer view, per-message binding and extra
 * plugin modules. Each subclass holds a typed data object set through setData and a reference to
 * the owning ChatFragment. Every hook except getLabel has a default that does nothing or returns
 * empty text or null. Small builders create footer views, either a text view or an icon view, each
 * wrapping its width and filling the parent's height.
 */
package com.lorvelia.im.ui.chat.customize;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.lorvelia.im.R;
import com.lorvelia.im.ui.chat.ChatFragment;
import com.lorvelia.supreme.sdk.utils.DimenUtils;

import io.rong.imkit.model.UIMessage;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.widget.adapter.MessageListAdapter;

/**
 * 会话定制
 */
public abstract class BaseCustomize<T> {
    /**
     * Nothing here keeps this non-null; it stays null until setData is called with a value.
     */
    protected T data;
    protected ChatFragment conversation;

    public BaseCustomize(ChatFragment conversation) {
        this.conversation = conversation;
    }

    public void setData(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }

    /**
     * 标题
     *
     * @return 会话标题
     */
    public abstract String getLabel();

    /**
     * 副标题
     *
     * @return 副标题
     */
    public String getSubtitle() {
        return "";
    }

    /**
     * 标题后面的文本
     *
     * @return 右标题
     */
    public String getTitle() {
        return "";
    }

    public void onAttach() {
    }

    public void onDetach() {
    }

    /**
     * 生成会话定制的操作View
     */
    public View createFooterView() {
        // A null return means the conversation gets no footer view from this customisation.
        return null;
    }

    /**
     * 消息列表项的定制
     *
     * @param viewHolder 消息View
     * @param message    消息数据
     * @param holder     消息载体
     */
    public void onBindMessage(View viewHolder, UIMessage message, MessageListAdapter.ViewHolder holder) {
    }

    public void onVisibilityChanged(boolean visible) {
    }

    public IPluginModule[] getPluginModules() {
        return null;
    }

    public View createTextView(Context context, String text) {
        // Uses an empty colour and 17sp, so the view keeps its default text colour.
        return createStyledTextView(context, text, "", 17);
    }

    public View createStyledTextView(Context context, String text, String color, int size) {
        TextView textView = new TextView(context);
        // A blank colour (its callers give "") keeps the text view's own; parseColor("") throws.
        if (!TextUtils.isEmpty(color)) {
            textView.setTextColor(Color.parseColor(color));
        }
        textView.setText(text);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        // Measured in scale-independent pixels, so the size follows the user's font scale.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return textView;
    }

    public View createIconView(Context context, @DrawableRes int res) {
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(res);
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        // Only left padding is applied: 15dp, converted to pixels for the current screen.
        imageView.setPadding(DimenUtils.dpToPx(15), 0, 0, 0);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return imageView;
    }

    public View createDefaultIcon(Context context) {
        // Several subclasses use this icon as a footer that opens a settings or detail screen.
        return createIconView(context, R.drawable.im_icon_more);
    }
}
