/*
 * Registers two groups, "Member" and "im", each keyed by name and pointing at the class whose
 * loadInto fills that group's routes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$imsdk implements IRouteRoot {

  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("Member", ARouter$$Group$$Member.class);
    routes.put("im", ARouter$$Group$$im.class);
  }
}
