/*
 * Mutable bean carrying one city record, the type emitted by ICommonRepository.getCityInfo, with
 * each private field exposed through a get and set pair.
 */
package com.lorvelia.im.repository.entity;

public class TIMCityInfo {

    /**
     * No constructor is declared, so the numeric fields start at zero and the strings at null
     * until a setter runs.
     */
    private long cid;
    private String districtName;
    private int level;
    private long paramId;
    private long pid;
    private String type;

    public long getCid() {
        return cid;
    }

    public void setCid(long cid) {
        this.cid = cid;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public long getParamId() {
        return paramId;
    }

    public void setParamId(long paramId) {
        this.paramId = paramId;
    }

    public long getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
