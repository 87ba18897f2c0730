/*
 * Registers one provider route, "/route/live/provider", for group "route", as named in
 * ARouter$$Root$$app.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lorvelia.tubusiness.channel.LiveProviderImpl;

import java.util.Map;

public class ARouter$$Group$$route implements IRouteGroup {

  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // ARouter$$Providers$$app repeats this RouteMeta under an interface-name key, so the same
    // LiveProviderImpl is reachable both ways.
    atlas.put("/route/live/provider", RouteMeta.build(RouteType.PROVIDER, LiveProviderImpl.class, "/route/live/provider", "route", null, -1, Integer.MIN_VALUE));
  }
}
