package com.raltedex.live.module.smv.publish.model;

/**
 * 本地视频或图片文件；showPostion 为在选中列表中的序号，-1 为未选中
 */
public class SmvVideoFileInfoModel
{
    private String filePath;
    private String fileName;
    private long duration;
    /**
     * 1：图片
     */
    private int fileType;
    private int showPostion = -1;

    public String getFilePath()
    {
        return filePath;
    }

    public void setFilePath(String filePath)
    {
        this.filePath = filePath;
    }

    public String getFileName()
    {
        return fileName;
    }

    public void setFileName(String fileName)
    {
        this.fileName = fileName;
    }

    public long getDuration()
    {
        return duration;
    }

    public void setDuration(long duration)
    {
        this.duration = duration;
    }

    public void setFileType(int fileType)
    {
        this.fileType = fileType;
    }

    public int getShowPostion()
    {
        return showPostion;
    }

    public void setShowPostion(int showPostion)
    {
        this.showPostion = showPostion;
    }

    @Override
    public String toString()
    {
        return "SmvVideoFileInfoModel{filePath=" + filePath + ", fileName=" + fileName + ", duration=" + duration + ", fileType=" + fileType + "}";
    }
}
