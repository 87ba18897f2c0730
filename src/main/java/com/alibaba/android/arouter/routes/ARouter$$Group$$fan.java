/*
 * Registers five activity routes of group "fan", which ARouter$$Root$$raltedexHybridLive maps to
 * this class. Keys without capitals are stored unchanged as the RouteMeta path, and the two with
 * capitals are stored lowercased.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.raltedex.live.activity.LiveUserCenterAuthentActivity;
import com.raltedex.live.activity.LiveWebViewActivity;
import com.raltedex.module_common.activity.AppWebViewActivity;
import com.raltedex.module_live.activity.FanLiveActivity;
import com.raltedex.module_live.activity.LivePushActivity;

import java.util.Map;

public class ARouter$$Group$$fan implements IRouteGroup {

  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/fan/creater/live", RouteMeta.build(RouteType.ACTIVITY, LivePushActivity.class, "/fan/creater/live", "fan", null, -1, Integer.MIN_VALUE));
    atlas.put("/fan/itemdetail", RouteMeta.build(RouteType.ACTIVITY, LiveWebViewActivity.class, "/fan/itemdetail", "fan", null, -1, Integer.MIN_VALUE));
    // Key "/fan/liveAuth" is stored with path "/fan/liveauth", and "/fan/liveRoom" below gets the
    // same treatment, so lookups by key need the capital letters.
    atlas.put("/fan/liveAuth", RouteMeta.build(RouteType.ACTIVITY, LiveUserCenterAuthentActivity.class, "/fan/liveauth", "fan", null, -1, Integer.MIN_VALUE));
    atlas.put("/fan/liveRoom", RouteMeta.build(RouteType.ACTIVITY, FanLiveActivity.class, "/fan/liveroom", "fan", null, -1, Integer.MIN_VALUE));
    atlas.put("/fan/orderdetail", RouteMeta.build(RouteType.ACTIVITY, AppWebViewActivity.class, "/fan/orderdetail", "fan", null, -1, Integer.MIN_VALUE));
  }
}
