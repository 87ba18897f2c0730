/*
 * Maps each group name this module owns, "bizlive", "imInteraction" and "route", to the class that
 * loads its routes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$app implements IRouteRoot {

  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("bizlive", ARouter$$Group$$bizlive.class);
    // The key keeps a capital I, matching ARouter$$Providers$$app but not the lowercase group
    // inside ARouter$$Group$$imInteraction.
    routes.put("imInteraction", ARouter$$Group$$imInteraction.class);
    routes.put("route", ARouter$$Group$$route.class);
  }
}
