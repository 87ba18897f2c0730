// Stand-in for Tencent IM (com.tencent.imsdk, not served): a group's details as a query returns them.
package com.tencent.imsdk.ext.group;

public class TIMGroupDetailInfoResult extends TIMGroupDetailInfo {
    public TIMGroupDetailInfoResult(String groupId, long memberNum) {
        super(groupId, memberNum);
    }

    public int getResultCode() {
        return 0;
    }
}
