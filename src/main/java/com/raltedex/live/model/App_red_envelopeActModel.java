package com.raltedex.live.model;

import com.raltedex.live.module.http.model.BaseResponse;

import java.util.List;

/**
 * The opening of a red envelope: what the user got and who got the rest.
 */
public class App_red_envelopeActModel extends BaseResponse
{
    private long diamonds;
    private List<App_user_red_envelopeModel> list;

    public long getDiamonds()
    {
        return diamonds;
    }

    public List<App_user_red_envelopeModel> getList()
    {
        return list;
    }
}
