package com.raltedex.live.model;

import com.raltedex.live.module.http.model.BaseResponse;
import java.util.List;

/**
 * The ticket balance and the ticket log of one month.
 */
public class App_profitActModel extends BaseResponse
{

    public Data data;

    public static class Data
    {
        public String ticket;
        public String ticket_name;
        public String totalTicket;
        public List<RecordItem> ticketLogList;
    }

    public static class RecordItem
    {
        public String ticketTitle;
        public String logTimeStr;
        public String ticket;
    }
}
