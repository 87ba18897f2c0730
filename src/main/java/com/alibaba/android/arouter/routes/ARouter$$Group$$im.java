/*
 * Registers five activity routes of group "im" into the route map, and ARouter$$Root$$imsdk lists
 * this class under "im" beside the "Member" group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lorvelia.im.ui.IMRouter;
import com.lorvelia.im.ui.all.TBasicMapActivity;
import com.lorvelia.im.ui.forbid.TForbidSpeakActivity;
import com.lorvelia.im.ui.over.GroupCreateActivity;
import com.lorvelia.im.ui.over.TGroupAddMemberActivity;

import java.util.Map;

public class ARouter$$Group$$im implements IRouteGroup {

  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The RouteMeta path matches the key exactly here because the key has no capitals.
    atlas.put("/im/activity", RouteMeta.build(RouteType.ACTIVITY, IMRouter.class, "/im/activity", "im", null, -1, Integer.MIN_VALUE));
    atlas.put("/im/basic/map/activity", RouteMeta.build(RouteType.ACTIVITY, TBasicMapActivity.class, "/im/basic/map/activity", "im", null, -1, Integer.MIN_VALUE));
    // For the three keys with capitals, the RouteMeta path is the lowercased key, for example
    // "/im/group/groupAddMember" becomes "/im/group/groupaddmember", while the map still answers
    // only to the key's spelling.
    atlas.put("/im/group/groupAddMember", RouteMeta.build(RouteType.ACTIVITY, TGroupAddMemberActivity.class, "/im/group/groupaddmember", "im", null, -1, Integer.MIN_VALUE));
    atlas.put("/im/group/groupCreate", RouteMeta.build(RouteType.ACTIVITY, GroupCreateActivity.class, "/im/group/groupcreate", "im", null, -1, Integer.MIN_VALUE));
    atlas.put("/im/page/forbidSpeak", RouteMeta.build(RouteType.ACTIVITY, TForbidSpeakActivity.class, "/im/page/forbidspeak", "im", null, -1, Integer.MIN_VALUE));
  }
}
