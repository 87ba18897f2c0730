/*
 * Indexes three provider implementations by fully qualified interface name rather than by path, so
 * a service can be looked up by the type a caller asks for. Each RouteMeta repeats the path and
 * group used for the same class in the bizlive, imInteraction and route groups.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.lorvelia.tubusiness.BusinessProviderImpl;
import com.lorvelia.tubusiness.channel.LiveProviderImpl;
import com.lorvelia.tubusiness.im.TBTapMessageRouteProvider;

import java.util.Map;

public class ARouter$$Providers$$app implements IProviderGroup {

  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.easefun.polyvrtmp.activity.LiveProvider", RouteMeta.build(RouteType.PROVIDER, LiveProviderImpl.class, "/route/live/provider", "route", null, -1, Integer.MIN_VALUE));
    providers.put("com.raltedex.live.business.BusinessProvider", RouteMeta.build(RouteType.PROVIDER, BusinessProviderImpl.class, "/bizlive/live", "bizlive", null, -1, Integer.MIN_VALUE));
    // Unlike ARouter$$Group$$imInteraction, this entry keeps "/imInteraction/project/provider" and
    // group "imInteraction" in mixed case.
    providers.put("com.lorvelia.im.repository.provider.TMsgRouteProvider", RouteMeta.build(RouteType.PROVIDER, TBTapMessageRouteProvider.class, "/imInteraction/project/provider", "imInteraction", null, -1, Integer.MIN_VALUE));
  }
}
