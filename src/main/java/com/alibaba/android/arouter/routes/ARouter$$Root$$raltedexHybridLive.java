/*
 * Points group names "fan" and "flive" at their loader classes. Only the class is stored here, and
 * its routes enter the route map when that class's loadInto is called.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$raltedexHybridLive implements IRouteRoot {

  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("fan", ARouter$$Group$$fan.class);
    routes.put("flive", ARouter$$Group$$flive.class);
  }
}
