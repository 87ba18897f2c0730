/*
 * Registers one activity route, "/flive/hostCenterActivity", in group "flive", which
 * ARouter$$Root$$raltedexHybridLive maps here.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.raltedex.module_main.activity.LiveHostCenterActivity;

import java.util.Map;

public class ARouter$$Group$$flive implements IRouteGroup {

  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The stored path is the key lowercased, "/flive/hostcenteractivity".
    atlas.put("/flive/hostCenterActivity", RouteMeta.build(RouteType.ACTIVITY, LiveHostCenterActivity.class, "/flive/hostcenteractivity", "flive", null, -1, Integer.MIN_VALUE));
  }
}
