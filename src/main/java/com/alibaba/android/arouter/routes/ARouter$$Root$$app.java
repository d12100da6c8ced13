package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("agent", ARouter$$Group$$agent.class);
    routes.put("common", ARouter$$Group$$common.class);
    routes.put("degrade", ARouter$$Group$$degrade.class);
    routes.put("frozen", ARouter$$Group$$frozen.class);
    routes.put("merchant", ARouter$$Group$$merchant.class);
    routes.put("setting", ARouter$$Group$$setting.class);
    routes.put("user", ARouter$$Group$$user.class);
  }
}
