/*
 * Registers the single provider route of group "imInteraction", which ARouter$$Root$$app maps to
 * this class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lorvelia.tubusiness.im.TBTapMessageRouteProvider;

import java.util.Map;

public class ARouter$$Group$$imInteraction implements IRouteGroup {

  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Here both path and group are stored lowercased, while ARouter$$Providers$$app stores the
    // same provider with "/imInteraction/project/provider" and group "imInteraction".
    atlas.put("/imInteraction/project/provider", RouteMeta.build(RouteType.PROVIDER, TBTapMessageRouteProvider.class, "/iminteraction/project/provider", "iminteraction", null, -1, Integer.MIN_VALUE));
  }
}
