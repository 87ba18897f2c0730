// Stand-in for Tencent IM (com.tencent.imsdk, not served): what is known of a group.
package com.tencent.imsdk.ext.group;

public class TIMGroupDetailInfo {
    private final String groupId;
    private final long memberNum;
    private String groupIntroduction = "";

    public TIMGroupDetailInfo(String groupId, long memberNum) {
        this.groupId = groupId;
        this.memberNum = memberNum;
    }

    public String getGroupId() {
        return groupId;
    }

    public long getMemberNum() {
        return memberNum;
    }

    public String getGroupIntroduction() {
        return groupIntroduction;
    }
}
