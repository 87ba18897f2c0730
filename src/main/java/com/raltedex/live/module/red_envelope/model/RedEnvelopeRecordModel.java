package com.raltedex.live.module.red_envelope.model;

import com.raltedex.live.module.http.model.BaseResponse;

import java.util.List;

/**
 * A page of the users who grabbed a red envelope, with the envelope's sender and blessing.
 */
public class RedEnvelopeRecordModel extends BaseResponse
{
    private RecordData data;

    public RecordData getData()
    {
        return data;
    }

    public static class RecordData
    {
        private List<RecordList> record_list;
        private boolean red;
        private String memo;
        private String red_nick_name;
        private String red_head_image;

        public List<RecordList> getRecord_list()
        {
            return record_list;
        }

        /**
         * Whether the current user grabbed a share.
         */
        public boolean isRed()
        {
            return red;
        }

        public String getMemo()
        {
            return memo;
        }

        public String getRed_nick_name()
        {
            return red_nick_name;
        }

        public String getRed_head_image()
        {
            return red_head_image;
        }
    }

    /**
     * One user's share.
     */
    public static class RecordList
    {
        private String nick_name;
        private String diamonds;

        public String getNick_name()
        {
            return nick_name;
        }

        public String getDiamonds()
        {
            return diamonds;
        }
    }
}
