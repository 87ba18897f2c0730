package com.raltedex.live.module.smv.publish.model;

import java.io.Serializable;

/**
 * 评论权限选项：comment_restrict 为发布时提交的值，content 为显示的文字
 */
public class RestrictBean implements Serializable
{
    private int comment_restrict;
    private String content;

    public int getComment_restrict()
    {
        return comment_restrict;
    }

    public String getContent()
    {
        return content;
    }
}
