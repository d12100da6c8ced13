package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dallanex.agent.test.TestAgentActivity;

import java.util.Map;

public class ARouter$$Group$$setting implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/setting/TestAgentActivity", RouteMeta.build(RouteType.ACTIVITY, TestAgentActivity.class, "/setting/testagentactivity", "setting", null, -1, Integer.MIN_VALUE));
  }
}
