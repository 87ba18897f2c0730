/*
 * Fills the supplied route map with the two activity routes that ARouter$$Root$$imsdk files under
 * group key "Member".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lorvelia.im.ui.plugin.TMemberMentionedActivity;
import com.lorvelia.im.ui.plugin.TMemberSearchActivity;

import java.util.Map;

public class ARouter$$Group$$Member implements IRouteGroup {

  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Keys keep capitals while the stored path and group are lowercase, so a lookup in this map
    // must use the capitalised spelling.
    atlas.put("/Member/Mentioned/activity", RouteMeta.build(RouteType.ACTIVITY, TMemberMentionedActivity.class, "/member/mentioned/activity", "member", null, -1, Integer.MIN_VALUE));
    atlas.put("/Member/Search/activity", RouteMeta.build(RouteType.ACTIVITY, TMemberSearchActivity.class, "/member/search/activity", "member", null, -1, Integer.MIN_VALUE));
  }
}
