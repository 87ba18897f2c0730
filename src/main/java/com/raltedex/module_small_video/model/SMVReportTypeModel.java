package com.raltedex.module_small_video.model;

/**
 * 举报类型，列表对话框按名称显示
 */
public class SMVReportTypeModel
{
    private String name;

    public String getName()
    {
        return name;
    }

    @Override
    public String toString()
    {
        return name;
    }
}
