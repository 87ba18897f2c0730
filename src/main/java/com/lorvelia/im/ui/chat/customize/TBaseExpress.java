/*
 * Base for the per-conversation-kind behaviour that a TConversationFragment delegates to. It keeps
 * the owning fragment and a target object of type T, and subclasses override hooks for lifecycle
 * (init, exit, onVisibleChange), the page title, label and subtitle, the toolbar menu, input
 * plugins and per-message row binding. The defaults do nothing or return null or an empty string.
 * The createTextMenu and createImageMenu helpers build toolbar views for getMenus implementations.
 */
package com.lorvelia.im.ui.chat.customize;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.lorvelia.im.R;
import com.lorvelia.im.ui.chat.TConversationFragment;
import com.lorvelia.supreme.sdk.utils.DimenUtils;

import io.rong.imkit.model.UIMessage;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.widget.adapter.MessageListAdapter;

/**
 * 业务逻辑展示类
 */

public abstract class TBaseExpress<T> {

    protected TConversationFragment fragment;
    /**
     * May be null, because TGroupExpress's one-argument constructor leaves it unset; that class's
     * title and menu methods check for this.
     */
    protected T data;

    public TBaseExpress(TConversationFragment fragment) {
        this.fragment = fragment;
    }

    public void setTargetInfo(T data) {
        this.data = data;
    }


    public T getTargetInfo() {
        return data;
    }


    public void init() {

    }

    /**
     * 该页面的 {@link io.rong.imkit.plugin.IPluginModule} 插件
     */
    public IPluginModule[] getPlugins() {
        return null;
    }


    /**
     * 页面显示、隐藏回调
     * @param show 是否显示
     */
    public void onVisibleChange(boolean show) {

    }


    /**
     * 页面退出
     */
    public void exit() {

    }

    /**
     * 页面标题
     */
    public abstract String getPageTitle();

    /**
     * 页面标签
     */
    public String getPageTitleLabel() {
        return "";
    }

    /**
     * 页面副标题
     */
    public String getPageSubTitle() {
        return "";
    }

    /**
     * 该页面的菜单
     */
    public View getMenus() {
        return null;
    }

    /**
     * Builds a grey 17sp text menu that wraps its width, fills the toolbar's height and centres
     * the text vertically.
     */
    public View createTextMenu(Context context, String text) {
        TextView tvMenu = new TextView(context);
        tvMenu.setTextColor(Color.parseColor("#FF666666"));
        tvMenu.setText(text);
        tvMenu.setGravity(Gravity.CENTER_VERTICAL);
        tvMenu.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tvMenu.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return tvMenu;
    }

    /**
     * Builds an image menu centred in a wrap-width, full-height view, with 15dp of left padding
     * converted to pixels by DimenUtils; the one-argument overload uses im_icon_more.
     */
    public View createImageMenu(Context context, @DrawableRes int icon) {
        ImageView ivMenu = new ImageView(context);
        ivMenu.setImageResource(icon);
        ivMenu.setScaleType(ImageView.ScaleType.CENTER);
        ivMenu.setPadding(DimenUtils.dp2px(15), 0, 0, 0);
        ivMenu.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return ivMenu;
    }

    public View createImageMenu(Context context) {
        return createImageMenu(context, R.drawable.im_icon_more);
    }


    /**
     * 该聊天页面的消息展示布局
     */
    public void bindExpressView(View contentView, UIMessage data, MessageListAdapter.ViewHolder holder) {

    }

}
