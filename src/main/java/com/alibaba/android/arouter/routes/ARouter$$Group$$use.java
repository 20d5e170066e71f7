/*
 * Registers the one route of the "use" group, mapping its path to an activity entry in the
 * caller's path table.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zalvitro.vivi.activity.support.MoreHQSupportActivity;

import java.util.Map;

public class ARouter$$Group$$use implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key repeats the entry's path and group "use" matches its root key; no parameter map
    // is attached.
    atlas.put("/use/go_more_hq_support", RouteMeta.build(RouteType.ACTIVITY, MoreHQSupportActivity.class, "/use/go_more_hq_support", "use", null, -1, Integer.MIN_VALUE));
  }
}
