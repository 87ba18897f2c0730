/*
 * Puts one provider route and two fragment routes of group "bizlive" into the route map, and
 * ARouter$$Root$$app registers this class under that group name.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lorvelia.tubusiness.BusinessProviderImpl;
import com.lorvelia.tubusiness.LivePreStreamFragment;
import com.lorvelia.tubusiness.StartLiveFragment;

import java.util.Map;

public class ARouter$$Group$$bizlive implements IRouteGroup {

  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // BusinessProviderImpl is also listed in ARouter$$Providers$$app with this same path and
    // group, so it can be found by path here or by interface name there.
    atlas.put("/bizlive/live", RouteMeta.build(RouteType.PROVIDER, BusinessProviderImpl.class, "/bizlive/live", "bizlive", null, -1, Integer.MIN_VALUE));
    atlas.put("/bizlive/live/ctrl", RouteMeta.build(RouteType.FRAGMENT, StartLiveFragment.class, "/bizlive/live/ctrl", "bizlive", null, -1, Integer.MIN_VALUE));
    atlas.put("/bizlive/live/pre", RouteMeta.build(RouteType.FRAGMENT, LivePreStreamFragment.class, "/bizlive/live/pre", "bizlive", null, -1, Integer.MIN_VALUE));
  }
}
