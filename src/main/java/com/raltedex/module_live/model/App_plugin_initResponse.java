package com.raltedex.module_live.model;

import com.raltedex.live.module.http.model.BaseResponse;
import java.util.List;

/**
 * The plugins that the anchor can open in the live room.
 */
public class App_plugin_initResponse extends BaseResponse
{
    private List<PluginModel> list;
    private int rs_count;

    public List<PluginModel> getList()
    {
        return list;
    }

    public int getRs_count()
    {
        return rs_count;
    }
}
