// Stand-in for Tencent IM (com.tencent.imsdk, not served): joins and leaves the groups that
// TIMManager keeps, and reports their details.
package com.tencent.imsdk;

import com.tencent.imsdk.ext.group.TIMGroupDetailInfoResult;

import java.util.ArrayList;
import java.util.List;

public class TIMGroupManager {
    private static final TIMGroupManager instance = new TIMGroupManager();

    public static TIMGroupManager getInstance() {
        return instance;
    }

    public void applyJoinGroup(String groupId, String reason, TIMCallBack callBack) {
        final TIMManager manager = TIMManager.getInstance();
        if (manager.joinGroup(groupId)) {
            manager.post(callBack::onSuccess);
        } else {
            manager.post(() -> callBack.onError(6014, "not logged in"));
        }
    }

    public void quitGroup(String groupId, TIMCallBack callBack) {
        final TIMManager manager = TIMManager.getInstance();
        if (manager.quitGroup(groupId)) {
            manager.post(callBack::onSuccess);
        } else {
            manager.post(() -> callBack.onError(10007, "not a member of the group"));
        }
    }

    /** Details of the groups that exist; a group that nobody joined yet has none. */
    public void getGroupInfo(List<String> groupIds, TIMValueCallBack<List<TIMGroupDetailInfoResult>> callBack) {
        final TIMManager manager = TIMManager.getInstance();
        final List<TIMGroupDetailInfoResult> list = new ArrayList<>();
        synchronized (manager) {
            for (String id : groupIds) {
                if (manager.groups.containsKey(id)) {
                    list.add(new TIMGroupDetailInfoResult(id, manager.groups.get(id).size()));
                }
            }
        }
        manager.post(() -> callBack.onSuccess(list));
    }
}
