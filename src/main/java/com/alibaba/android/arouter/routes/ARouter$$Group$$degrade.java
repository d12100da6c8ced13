/*
 * Registers the degrade group: one ACTIVITY route to DegradeGlobalActivity and one PROVIDER route
 * to DegradeServiceImpl, each keyed by an all-lowercase path equal to its stored path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dallanex.common.route.DegradeGlobalActivity;

import java.util.Map;

import routing.DegradeServiceImpl;

public class ARouter$$Group$$degrade implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/degrade/global/activity", RouteMeta.build(RouteType.ACTIVITY, DegradeGlobalActivity.class, "/degrade/global/activity", "degrade", null, -1, Integer.MIN_VALUE));
    // This PROVIDER route names a service class, not a screen, and like the activity route above
    // it declares no extras.
    atlas.put("/degrade/global/service", RouteMeta.build(RouteType.PROVIDER, DegradeServiceImpl.class, "/degrade/global/service", "degrade", null, -1, Integer.MIN_VALUE));
  }
}
