package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dallanex.linkageguest.user.LoginActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$user implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/user/ForgotPasswordVerifyActivity", RouteMeta.build(RouteType.ACTIVITY, com.dallanex.linkageguest.user.ForgotPasswordVerifyActivity.class, "/user/ForgotPasswordVerifyActivity", "user", new HashMap<String, Integer>() {{put("fromPath", 8); put("targetPath", 8); put("type", 8); put("desc", 8); put("title", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/user/ModifyPasswordActivity", RouteMeta.build(RouteType.ACTIVITY, com.dallanex.linkageguest.user.ModifyPasswordActivity.class, "/user/ModifyPasswordActivity", "user", new HashMap<String, Integer>() {{put("pageTitle", 8); put("targetPath", 8); put("type", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/user/NewPayPasswordActivity", RouteMeta.build(RouteType.ACTIVITY, com.dallanex.linkageguest.user.NewPayPasswordActivity.class, "/user/NewPayPasswordActivity", "user", new HashMap<String, Integer>() {{put("fromPath", 8); put("type", 8); put("smsCode", 8); put("firstInput", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/user/SetNewPasswordActivity", RouteMeta.build(RouteType.ACTIVITY, com.dallanex.linkageguest.user.SetNewPasswordActivity.class, "/user/SetNewPasswordActivity", "user", new HashMap<String, Integer>() {{put("userName", 8); put("checkCode", 8); put("type", 8); put("targetPath", 8); put("fromPath", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/user/login", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/user/login", "user", new HashMap<String, Integer>() {{put("init", 0); put("type", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/user/register", RouteMeta.build(RouteType.ACTIVITY, com.dallanex.linkageguest.user.RegisterActivity.class, "/user/register", "user", new HashMap<String, Integer>() {{put("type", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/user/BindPhoneActivity", RouteMeta.build(RouteType.ACTIVITY, com.dallanex.linkageguest.user.BindPhoneActivity.class, "/user/bindphoneactivity", "user", new HashMap<String, Integer>() {{put("type", 8); put("unionId", 8); put("thirdType", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/user/BindPosMerActivity", RouteMeta.build(RouteType.ACTIVITY, com.dallanex.linkageguest.user.BindPosMerActivity.class, "/user/bindposmeractivity", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/BindPhoneForPosMerActivity", RouteMeta.build(RouteType.ACTIVITY, com.dallanex.linkageguest.user.BindPhoneForPosMerActivity.class, "/user/bindphoneforposmeractivity", "user", new HashMap<String, Integer>() {{put("idcardNo", 8); put("bankCardNo", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/user/BindPosMerSuccActivity", RouteMeta.build(RouteType.ACTIVITY, com.dallanex.linkageguest.user.BindPosMerSuccActivity.class, "/user/bindposmersuccactivity", "user", null, -1, Integer.MIN_VALUE));
  }
}
