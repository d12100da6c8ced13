/*
 * Registers the common group's single route, /common/face/FaceIdActivity, which points at
 * FaceIdActivity and declares seven extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dallanex.common.faceid.FaceIdActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$common implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // All seven extras use code 8; the key is mixed case and the stored path is its lowercased
    // copy.
    atlas.put("/common/face/FaceIdActivity", RouteMeta.build(RouteType.ACTIVITY, FaceIdActivity.class, "/common/face/faceidactivity", "common", new HashMap<String, Integer>() {{put("fromPath", 8); put("titleDesc", 8); put("typeDesc", 8); put("jsonData", 8); put("titleColor", 8); put("targetPath", 8); put("type", 8); }}, -1, Integer.MIN_VALUE));
  }
}
