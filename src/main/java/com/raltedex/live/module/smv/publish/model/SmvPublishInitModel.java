package com.raltedex.live.module.smv.publish.model;

import com.raltedex.live.module.http.model.BaseResponse;

import java.util.List;

/**
 * 发布初始化（publish/init）
 */
public class SmvPublishInitModel extends BaseResponse
{
    private String sign;
    private int show_goods;
    private int is_need_content;
    private List<RestrictBean> comment_restrict_list;
    private SmvShareInfoModel share_info;

    public String getSign()
    {
        return sign;
    }

    /**
     * 1：显示商品入口
     */
    public int getShow_goods()
    {
        return show_goods;
    }

    /**
     * 1：发布时必须填写内容
     */
    public int getIs_need_content()
    {
        return is_need_content;
    }

    public List<RestrictBean> getComment_restrict_list()
    {
        return comment_restrict_list;
    }

    public SmvShareInfoModel getShare_info()
    {
        return share_info;
    }
}
