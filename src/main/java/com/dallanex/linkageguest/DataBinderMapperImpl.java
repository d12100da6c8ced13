/*
 * Maps this module's thirteen layouts to their generated data binding classes. getDataBinder turns
 * an R.layout id into a local number through layoutIdMap. It then checks the root view's tag
 * against the expected "layout/<name>_0" string and builds the matching binding. getLayoutId goes
 * the other way, from a tag to an R.layout id through InnerLayoutIdLookup, and convertBrIdToString
 * names variable ids through InnerBrLookup. Both tables and the switch must list the same layouts
 * and tags, or a view that one accepts will be rejected by another. collectDependencies returns
 * the mappers of the other modules.
 */
package com.dallanex.linkageguest;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dallanex.linkageguest.databinding.ActivityBindPhoneBindingImpl;
import com.dallanex.linkageguest.databinding.ActivityBindPhoneForPosMerBindingImpl;
import com.dallanex.linkageguest.databinding.ActivityBindPosMerBindingImpl;
import com.dallanex.linkageguest.databinding.ActivityBindPosMerSuccBindingImpl;
import com.dallanex.linkageguest.databinding.ActivityForgotPasswordVerifyBindingImpl;
import com.dallanex.linkageguest.databinding.ActivityLoginBindingImpl;
import com.dallanex.linkageguest.databinding.ActivityModifyPasswordBindingImpl;
import com.dallanex.linkageguest.databinding.ActivityNewPayPasswordBindingImpl;
import com.dallanex.linkageguest.databinding.ActivityRegisterBindingImpl;
import com.dallanex.linkageguest.databinding.ActivitySetNewPasswordBindingImpl;
import com.dallanex.linkageguest.databinding.ActivityWelcomeBindingImpl;
import com.dallanex.linkageguest.databinding.FragmentAgentLoginBindingImpl;
import com.dallanex.linkageguest.databinding.FragmentMerchantLoginBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers run from 1 to 13 with no gaps. 0 stays free because SparseIntArray.get returns 0
   * for a missing key, which getDataBinder reads as a layout this module does not own.
   */
  private static final int LAYOUT_ACTIVITYBINDPHONE = 1;

  private static final int LAYOUT_ACTIVITYBINDPHONEFORPOSMER = 2;

  private static final int LAYOUT_ACTIVITYBINDPOSMER = 3;

  private static final int LAYOUT_ACTIVITYBINDPOSMERSUCC = 4;

  private static final int LAYOUT_ACTIVITYFORGOTPASSWORDVERIFY = 5;

  private static final int LAYOUT_ACTIVITYLOGIN = 6;

  private static final int LAYOUT_ACTIVITYMODIFYPASSWORD = 7;

  private static final int LAYOUT_ACTIVITYNEWPAYPASSWORD = 8;

  private static final int LAYOUT_ACTIVITYREGISTER = 9;

  private static final int LAYOUT_ACTIVITYSETNEWPASSWORD = 10;

  private static final int LAYOUT_ACTIVITYWELCOME = 11;

  private static final int LAYOUT_FRAGMENTAGENTLOGIN = 12;

  private static final int LAYOUT_FRAGMENTMERCHANTLOGIN = 13;

  /**
   * Keys are R.layout ids and values are the local numbers above. The map is filled once, with
   * thirteen entries, when the class loads.
   */
  public static final SparseIntArray layoutIdMap = new SparseIntArray(13);

  static {
    // Entries are added in the order of the local numbers, 1 through 13.
    layoutIdMap.put(R.layout.activity_bind_phone, LAYOUT_ACTIVITYBINDPHONE);
    layoutIdMap.put(R.layout.activity_bind_phone_for_pos_mer, LAYOUT_ACTIVITYBINDPHONEFORPOSMER);
    layoutIdMap.put(R.layout.activity_bind_pos_mer, LAYOUT_ACTIVITYBINDPOSMER);
    layoutIdMap.put(R.layout.activity_bind_pos_mer_succ, LAYOUT_ACTIVITYBINDPOSMERSUCC);
    layoutIdMap.put(R.layout.activity_forgot_password_verify, LAYOUT_ACTIVITYFORGOTPASSWORDVERIFY);
    layoutIdMap.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    layoutIdMap.put(R.layout.activity_modify_password, LAYOUT_ACTIVITYMODIFYPASSWORD);
    layoutIdMap.put(R.layout.activity_new_pay_password, LAYOUT_ACTIVITYNEWPAYPASSWORD);
    layoutIdMap.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    layoutIdMap.put(R.layout.activity_set_new_password, LAYOUT_ACTIVITYSETNEWPASSWORD);
    layoutIdMap.put(R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    layoutIdMap.put(R.layout.fragment_agent_login, LAYOUT_FRAGMENTAGENTLOGIN);
    layoutIdMap.put(R.layout.fragment_merchant_login, LAYOUT_FRAGMENTMERCHANTLOGIN);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.activity_login maps to 6, so the view's tag must be
    // "layout/activity_login_0" and an ActivityLoginBindingImpl is returned. An id not in the map
    // gives 0 and reaches the null return.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for ids this module owns, so a foreign layout returns null without
      // touching the view.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string. Any other tag, such as another layout's, throws
      // IllegalArgumentException naming the tag that was received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBINDPHONE: {
          if("layout/activity_bind_phone_0".equals(tag)) {
            return new ActivityBindPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDPHONEFORPOSMER: {
          if("layout/activity_bind_phone_for_pos_mer_0".equals(tag)) {
            return new ActivityBindPhoneForPosMerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_phone_for_pos_mer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDPOSMER: {
          if("layout/activity_bind_pos_mer_0".equals(tag)) {
            return new ActivityBindPosMerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_pos_mer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDPOSMERSUCC: {
          if("layout/activity_bind_pos_mer_succ_0".equals(tag)) {
            return new ActivityBindPosMerSuccBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_pos_mer_succ is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGOTPASSWORDVERIFY: {
          if("layout/activity_forgot_password_verify_0".equals(tag)) {
            return new ActivityForgotPasswordVerifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forgot_password_verify is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMODIFYPASSWORD: {
          if("layout/activity_modify_password_0".equals(tag)) {
            return new ActivityModifyPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_modify_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWPAYPASSWORD: {
          if("layout/activity_new_pay_password_0".equals(tag)) {
            return new ActivityNewPayPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_pay_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETNEWPASSWORD: {
          if("layout/activity_set_new_password_0".equals(tag)) {
            return new ActivitySetNewPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_new_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWELCOME: {
          if("layout/activity_welcome_0".equals(tag)) {
            return new ActivityWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAGENTLOGIN: {
          if("layout/fragment_agent_login_0".equals(tag)) {
            return new FragmentAgentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_agent_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMERCHANTLOGIN: {
          if("layout/fragment_merchant_login_0".equals(tag)) {
            return new FragmentMerchantLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_merchant_login is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Overload for layouts bound from several root views. The switch below has no cases, so this
   * method can only return null or throw.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. For a mapped id, a tagged first view falls through to
      // null, while an untagged one throws.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0. For example, "layout/activity_welcome_0" gives
    // R.layout.activity_welcome, but "layout/activity_welcome_1" gives 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids that are not listed, so 1 gives "viewModel" and 2 gives
    // null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of the modules this one depends on, so lookups can reach their layouts and
   * variable ids too.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 is only a size hint; the list grows to hold all four mappers, which are
    // returned in the order added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dallanex.common.DataBinderMapperImpl());
    result.add(new com.dallanex.merchant.DataBinderMapperImpl());
    result.add(new com.dallanex.agent.DataBinderMapperImpl());
    return result;
  }

  /**
   * Binding variable ids: 0 is "_all" and 1 is "viewModel".
   */
  public static class InnerBrLookup {
    /**
     * Filled once when the nested class first loads; the array is public and mutable.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Keys are the same thirteen tag strings that getDataBinder compares against, and values are
     * their R.layout ids. A tag added or renamed here must also change in the switch and in
     * layoutIdMap.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(13);

    static {
      sKeys.put("layout/activity_bind_phone_0", R.layout.activity_bind_phone);
      sKeys.put("layout/activity_bind_phone_for_pos_mer_0", R.layout.activity_bind_phone_for_pos_mer);
      sKeys.put("layout/activity_bind_pos_mer_0", R.layout.activity_bind_pos_mer);
      sKeys.put("layout/activity_bind_pos_mer_succ_0", R.layout.activity_bind_pos_mer_succ);
      sKeys.put("layout/activity_forgot_password_verify_0", R.layout.activity_forgot_password_verify);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_modify_password_0", R.layout.activity_modify_password);
      sKeys.put("layout/activity_new_pay_password_0", R.layout.activity_new_pay_password);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/activity_set_new_password_0", R.layout.activity_set_new_password);
      sKeys.put("layout/activity_welcome_0", R.layout.activity_welcome);
      sKeys.put("layout/fragment_agent_login_0", R.layout.fragment_agent_login);
      sKeys.put("layout/fragment_merchant_login_0", R.layout.fragment_merchant_login);
    }
  }
}
