package com.raltedex.live.model;

import com.raltedex.live.module.http.model.BaseResponse;
import java.util.List;

/**
 * A page of the withdrawal records with their total.
 */
public class App_GainRecordActModel extends BaseResponse
{

    public Data data;

    public static class Data
    {
        private String total_money;
        private List<GainRecordModel> list;

        public String getTotal_money()
        {
            return total_money;
        }

        public List<GainRecordModel> getList()
        {
            return list;
        }
    }
}
