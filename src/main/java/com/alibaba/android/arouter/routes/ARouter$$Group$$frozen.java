/*
 * Registers three frozen-transaction screens under the frozen group. Their keys have only two
 * segments, /frozen/ and the class name, unlike the three-segment paths in the other groups.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dallanex.merchant.frozen.FrozenTransDetailActivity;
import com.dallanex.merchant.frozen.FrozenTransListActivity;
import com.dallanex.merchant.frozen.FrozenTransManagerActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$frozen implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // record uses code 9 while tempImgPath uses 8, so the two extras are declared as different
    // types; this is the only code 9 in these groups.
    atlas.put("/frozen/FrozenTransDetailActivity", RouteMeta.build(RouteType.ACTIVITY, FrozenTransDetailActivity.class, "/frozen/frozentransdetailactivity", "frozen", new HashMap<String, Integer>() {{put("record", 9); put("tempImgPath", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/frozen/FrozenTransListActivity", RouteMeta.build(RouteType.ACTIVITY, FrozenTransListActivity.class, "/frozen/frozentranslistactivity", "frozen", new HashMap<String, Integer>() {{put("customerNo", 8); }}, -1, Integer.MIN_VALUE));
    // Declares no extras, so params is null.
    atlas.put("/frozen/FrozenTransManagerActivity", RouteMeta.build(RouteType.ACTIVITY, FrozenTransManagerActivity.class, "/frozen/frozentransmanageractivity", "frozen", null, -1, Integer.MIN_VALUE));
  }
}
