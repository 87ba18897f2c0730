package com.raltedex.live.model;

/**
 * One withdrawal record.
 */
public class GainRecordModel
{

    public String header;
    public String details;
    public String date;
}
