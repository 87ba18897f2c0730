package com.raltedex.live.module.livemusic.model;

/**
 * A keyword that the user searched music for; two records are equal when their keywords are.
 */
public class SearchRecordModel
{
    private String keyword;

    public String getKeyword()
    {
        return keyword;
    }

    public void setKeyword(String keyword)
    {
        this.keyword = keyword;
    }

    @Override
    public boolean equals(Object o)
    {
        return o instanceof SearchRecordModel && java.util.Objects.equals(keyword, ((SearchRecordModel) o).keyword);
    }

    @Override
    public int hashCode()
    {
        return java.util.Objects.hashCode(keyword);
    }
}
