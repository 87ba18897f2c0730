/*
 * Single tile in a share or action sheet, made of an icon, a label and a ShareType tag saying
 * which action the tile stands for. The type is only stored for callers to read back. It does not
 * change the icon or text, which are set separately with the resource, URL or text setters.
 */
package com.raltedex.module_small_video.appview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltedex.live.R;
import com.raltedex.live.module.common.image.ImageLoader;
import com.raltedex.module_common.b.LegacyView;
import com.sd.lib.utils.ViewBinder;

/**
 * 短视频分享item
 */
public class SMVShareItemView extends LegacyView
{
    /**
     * 分享类型
     */
    public enum ShareType
    {
        /**
         * Covers share targets, report and delete entries, and video operations, so one tile class
         * can serve every row of the sheet.
         */
        WECHAT_FRIENDS, // "微信好友"
        WECHAT, // "朋友圈"
        MICRO_BLOG, // "微博"
        QQ, // "QQ"
        QQ_ZONE, // "QQ空间"
        REPORT_USER,// 举报用户
        REPORT_VIDEO,// 举报视频
        REPORT_DELETE,// 删除视频

        OPERATION_DOWLOAD, // 下载视频
        OPERATION_UNLIKE, // 不喜欢
        OPERATION_FOLLOW,// 关注和取消关注
        OPERATION_COPY_URL,// 复制视频url信息
    }

    /**
     * Null until setShareType is called.
     */
    private ShareType shareType;

    private ImageView iconView;
    private TextView textView;

    public SMVShareItemView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    private void init()
    {
        setContentView(R.layout.smv_item_share_view);
        findViews();
    }

    private void findViews()
    {
        iconView = (ImageView) findViewById(R.id.smv_iv_share_icon);
        textView = (TextView) findViewById(R.id.smv_tv_share_text);
    }


    public void setShareType(ShareType shareType)
    {
        this.shareType = shareType;
    }

    public ShareType getShareType()
    {
        return shareType;
    }

    public void setImage(int resId)
    {
        ViewBinder.setImageResource(iconView, resId);
    }

    /**
     * Loads the icon from a URL through ImageLoader instead of from a resource.
     */
    public void setImage(String url)
    {
        ImageLoader.loadImage(url)
                .into(iconView);
    }

    /**
     * Resolves the string resource and passes the result to the CharSequence overload.
     */
    public void setText(int resId)
    {
        setText(getResources().getString(resId));
    }

    public void setText(CharSequence text)
    {
        ViewBinder.setText(textView, text, "");
    }

    public void setTextColor(int color)
    {
        textView.setTextColor(color);
    }
}
