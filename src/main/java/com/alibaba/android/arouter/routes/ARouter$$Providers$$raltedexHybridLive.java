/*
 * loadInto is empty, so this module contributes no provider-by-interface entries to the map passed
 * in.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

public class ARouter$$Providers$$raltedexHybridLive implements IProviderGroup {

  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
  }
}
