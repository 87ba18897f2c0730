/*
 * Tells the router that group "cnts" is loaded by ARouter$$Group$$cnts, the only group this module
 * registers.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$imcontact implements IRouteRoot {

  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("cnts", ARouter$$Group$$cnts.class);
  }
}
