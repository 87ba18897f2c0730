package com.raltedex.module_small_video.model;

import com.raltedex.live.module.http.model.BaseResponse;
import java.util.List;

/**
 * 举报类型列表（app/tipoff_type）
 */
public class SMVReportTypeActModel extends BaseResponse
{
    private List<SMVReportTypeModel> list;

    public List<SMVReportTypeModel> getList()
    {
        return list;
    }
}
