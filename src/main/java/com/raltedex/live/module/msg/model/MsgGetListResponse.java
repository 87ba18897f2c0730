package com.raltedex.live.module.msg.model;

import com.raltedex.live.module.http.model.BaseResponse;

import java.util.List;

/**
 * A page of trade notices; its page has_next is 1 when another page follows.
 */
public class MsgGetListResponse extends BaseResponse
{
    private Data data;

    public Data getData()
    {
        return data;
    }

    public static class Data
    {
        private List<ShopMessageGetListDataListItemModel> list;
        private Page page;

        public List<ShopMessageGetListDataListItemModel> getList()
        {
            return list;
        }

        public Page getPage()
        {
            return page;
        }
    }

    public static class Page
    {
        private int has_next;

        public int getHas_next()
        {
            return has_next;
        }
    }
}
