/*
 * Adds four routes of group "cnts" to the route map: one fragment and three activities.
 * ARouter$$Root$$imcontact names this class for that group, and each entry reuses its key as the
 * RouteMeta path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lorvelia.contact.activity.TCompanyListActivity;
import com.lorvelia.contact.activity.TContactDetailActivity;
import com.lorvelia.contact.activity.TSelContactActivity;
import com.lorvelia.contact.fragment.ContactListFragment;

import java.util.Map;

public class ARouter$$Group$$cnts implements IRouteGroup {

  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // In every entry, the trailing null, -1 and Integer.MIN_VALUE fill RouteMeta's parameter-type
    // map, priority and extra slots.
    atlas.put("/cnts/flag_cnt_list", RouteMeta.build(RouteType.FRAGMENT, ContactListFragment.class, "/cnts/flag_cnt_list", "cnts", null, -1, Integer.MIN_VALUE));
    atlas.put("/cnts/flag_cnt_sel", RouteMeta.build(RouteType.ACTIVITY, TSelContactActivity.class, "/cnts/flag_cnt_sel", "cnts", null, -1, Integer.MIN_VALUE));
    atlas.put("/cnts/flag_company_list", RouteMeta.build(RouteType.ACTIVITY, TCompanyListActivity.class, "/cnts/flag_company_list", "cnts", null, -1, Integer.MIN_VALUE));
    // The key reads "frag" yet the type is ACTIVITY, and the RouteType, not the path text, is what
    // the RouteMeta records as the destination kind.
    atlas.put("/cnts/frag_cnt_detail", RouteMeta.build(RouteType.ACTIVITY, TContactDetailActivity.class, "/cnts/frag_cnt_detail", "cnts", null, -1, Integer.MIN_VALUE));
  }
}
