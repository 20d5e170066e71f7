/*
 * Maps each route group name to the class whose loadInto adds that group's paths.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Each key must equal the group name its entries carry, as "use" does.
    routes.put("use", ARouter$$Group$$use.class);
    routes.put("user", ARouter$$Group$$user.class);
  }
}
