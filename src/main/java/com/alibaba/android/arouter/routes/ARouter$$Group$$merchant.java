package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dallanex.merchant.web.WebMerchantActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$merchant implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/merchant/web/WebMerchantActivity", RouteMeta.build(RouteType.ACTIVITY, WebMerchantActivity.class, "/merchant/web/webmerchantactivity", "merchant", new HashMap<String, Integer>() {{put("accountType", 8); put("aviBal", 8); put("customerNo", 8); put("origin", 8); }}, -1, Integer.MIN_VALUE));
  }
}
