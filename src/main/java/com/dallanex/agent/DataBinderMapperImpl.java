/*
 * Maps this module's Android layout resources to their data-binding classes and back, through the
 * DataBinderMapper methods it overrides from the androidx data binding library. A layout resource
 * id is first turned into a small local number through INTERNAL_LAYOUT_ID_LOOKUP. A switch on that
 * number then checks the root view's tag string and constructs the matching binding. getLayoutId
 * runs the other way, from a tag string to a layout id via InnerLayoutIdLookup, and
 * convertBrIdToString turns a variable id into its name via InnerBrLookup. The static tables are
 * filled once when their classes load, and they must list the same layouts for lookups in both
 * directions to agree.
 */
package com.dallanex.agent;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dallanex.agent.databinding.ActivityActivateRankingAgentBindingImpl;
import com.dallanex.agent.databinding.ActivityAgentWillingnessIntroduceBindingImpl;
import com.dallanex.agent.databinding.ActivityAuthAgentBindingImpl;
import com.dallanex.agent.databinding.ActivityAuthorizationCertifyAgentBindingImpl;
import com.dallanex.agent.databinding.ActivityBankNameQueryBindingImpl;
//import com.dallanex.agent.databinding.ActivityBrandAccountAgentBindingImpl;
import com.dallanex.agent.databinding.ActivityChangeNewUserNameVerifyBindingImpl;
import com.dallanex.agent.databinding.ActivityChangeSettleInfoAgentBindingImpl;
import com.dallanex.agent.databinding.ActivityChangeUserNameVerifyBindingImpl;
import com.dallanex.agent.databinding.ActivityClassDetailBindingImpl;
import com.dallanex.agent.databinding.ActivityCourseDetailAgentBindingImpl;
import com.dallanex.agent.databinding.ActivityForgotPwdAgentBindingImpl;
import com.dallanex.agent.databinding.ActivityGradeArchivesAgentBindingImpl;
import com.dallanex.agent.databinding.ActivityInvitationYkAgentBindingImpl;
import com.dallanex.agent.databinding.ActivityMarketPosterAgentBindingImpl;
import com.dallanex.agent.databinding.ActivityMsgCenterAgentBindingImpl;
import com.dallanex.agent.databinding.ActivityOtherSettleInfoBindingImpl;
import com.dallanex.agent.databinding.ActivityProtocolAgentBindingImpl;
import com.dallanex.agent.databinding.ActivityReportInfoAgentBindingImpl;
import com.dallanex.agent.databinding.ActivitySecuritySettingAgentBindingImpl;
import com.dallanex.agent.databinding.ActivitySettingAgentBindingImpl;
import com.dallanex.agent.databinding.ActivitySettleInfoAgentBindingImpl;
import com.dallanex.agent.databinding.ActivityWithDrawResultAgentBindingImpl;
import com.dallanex.agent.databinding.ActivityWithdrawAgentBindingImpl;
import com.dallanex.agent.databinding.FragmentClassIntroduBindingImpl;
import com.dallanex.agent.databinding.FragmentCollegeAgentBindingImpl;
import com.dallanex.agent.databinding.FragmentDataAgentBindingImpl;
import com.dallanex.agent.databinding.FragmentHomeAgentBindingImpl;
import com.dallanex.agent.databinding.FragmentProfAgentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every answer comes from the static tables below, so separate instances
 * give identical results.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as an unknown layout. Each constant must be positive and distinct, and
   * must also appear as a case label in getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYACTIVATERANKINGAGENT = 1;

  private static final int LAYOUT_ACTIVITYAGENTWILLINGNESSINTRODUCE = 2;

  private static final int LAYOUT_ACTIVITYAUTHAGENT = 3;

  private static final int LAYOUT_ACTIVITYAUTHORIZATIONCERTIFYAGENT = 4;

  private static final int LAYOUT_ACTIVITYBANKNAMEQUERY = 5;

//  private static final int LAYOUT_ACTIVITYBRANDACCOUNTAGENT = 6;

  private static final int LAYOUT_ACTIVITYCHANGENEWUSERNAMEVERIFY = 7;

  private static final int LAYOUT_ACTIVITYCHANGESETTLEINFOAGENT = 8;

  private static final int LAYOUT_ACTIVITYCHANGEUSERNAMEVERIFY = 9;

  private static final int LAYOUT_ACTIVITYCLASSDETAIL = 10;

  private static final int LAYOUT_ACTIVITYCOURSEDETAILAGENT = 11;

  private static final int LAYOUT_ACTIVITYFORGOTPWDAGENT = 12;

  private static final int LAYOUT_ACTIVITYGRADEARCHIVESAGENT = 13;

  private static final int LAYOUT_ACTIVITYINVITATIONYKAGENT = 14;

  private static final int LAYOUT_ACTIVITYMARKETPOSTERAGENT = 15;

  private static final int LAYOUT_ACTIVITYMSGCENTERAGENT = 16;

  private static final int LAYOUT_ACTIVITYOTHERSETTLEINFO = 17;

  private static final int LAYOUT_ACTIVITYPROTOCOLAGENT = 18;

  private static final int LAYOUT_ACTIVITYREPORTINFOAGENT = 19;

  private static final int LAYOUT_ACTIVITYSECURITYSETTINGAGENT = 20;

  private static final int LAYOUT_ACTIVITYSETTINGAGENT = 21;

  private static final int LAYOUT_ACTIVITYSETTLEINFOAGENT = 22;

  private static final int LAYOUT_ACTIVITYWITHDRAWRESULTAGENT = 23;

  private static final int LAYOUT_ACTIVITYWITHDRAWAGENT = 24;

  private static final int LAYOUT_FRAGMENTCLASSINTRODU = 25;

  private static final int LAYOUT_FRAGMENTCOLLEGEAGENT = 26;

  private static final int LAYOUT_FRAGMENTDATAAGENT = 27;

  private static final int LAYOUT_FRAGMENTHOMEAGENT = 28;

  private static final int LAYOUT_FRAGMENTPROFAGENT = 29;

  /**
   * Keyed by R.layout resource ids and valued by the local numbers above. The initial capacity of
   * 29 only sizes the backing arrays and does not cap the number of entries.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(29);

  static {
    // Each put links one layout resource to its local number. A layout left out of this block
    // falls through to the null return in getDataBinder, even if its binding class exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_activate_ranking_agent, LAYOUT_ACTIVITYACTIVATERANKINGAGENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_agent_willingness_introduce, LAYOUT_ACTIVITYAGENTWILLINGNESSINTRODUCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_auth_agent, LAYOUT_ACTIVITYAUTHAGENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_authorization_certify_agent, LAYOUT_ACTIVITYAUTHORIZATIONCERTIFYAGENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bank_name_query, LAYOUT_ACTIVITYBANKNAMEQUERY);
//    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_brand_account_agent, LAYOUT_ACTIVITYBRANDACCOUNTAGENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_new_user_name_verify, LAYOUT_ACTIVITYCHANGENEWUSERNAMEVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_settle_info_agent, LAYOUT_ACTIVITYCHANGESETTLEINFOAGENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_user_name_verify, LAYOUT_ACTIVITYCHANGEUSERNAMEVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_class_detail, LAYOUT_ACTIVITYCLASSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_course_detail_agent, LAYOUT_ACTIVITYCOURSEDETAILAGENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forgot_pwd_agent, LAYOUT_ACTIVITYFORGOTPWDAGENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_grade_archives_agent, LAYOUT_ACTIVITYGRADEARCHIVESAGENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invitation_yk_agent, LAYOUT_ACTIVITYINVITATIONYKAGENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_market_poster_agent, LAYOUT_ACTIVITYMARKETPOSTERAGENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_msg_center_agent, LAYOUT_ACTIVITYMSGCENTERAGENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_other_settle_info, LAYOUT_ACTIVITYOTHERSETTLEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_protocol_agent, LAYOUT_ACTIVITYPROTOCOLAGENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report_info_agent, LAYOUT_ACTIVITYREPORTINFOAGENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_security_setting_agent, LAYOUT_ACTIVITYSECURITYSETTINGAGENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_agent, LAYOUT_ACTIVITYSETTINGAGENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settle_info_agent, LAYOUT_ACTIVITYSETTLEINFOAGENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_with_draw_result_agent, LAYOUT_ACTIVITYWITHDRAWRESULTAGENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdraw_agent, LAYOUT_ACTIVITYWITHDRAWAGENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_class_introdu, LAYOUT_FRAGMENTCLASSINTRODU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_college_agent, LAYOUT_FRAGMENTCOLLEGEAGENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_data_agent, LAYOUT_FRAGMENTDATAAGENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_agent, LAYOUT_FRAGMENTHOMEAGENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_prof_agent, LAYOUT_FRAGMENTPROFAGENT);
  }

  /**
   * Builds the binding for a single inflated root view: the resource id picks the case, and the
   * view's tag must equal that layout's tag string ending in _0. It returns null for a layout not
   * listed here. It throws when the layout is listed but the tag is null or different.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any resource id not put in the static block reads back as 0, which skips the whole block
    // below.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be listed, so an untagged view for an
      // unlisted layout returns null instead of throwing.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string. A view inflated from another layout, or one
      // whose tag was replaced through setTag, fails the equals check and raises
      // IllegalArgumentException carrying the received tag.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYACTIVATERANKINGAGENT: {
          // For example, layoutId R.layout.activity_activate_ranking_agent maps to 1, and a view
          // tagged "layout/activity_activate_ranking_agent_0" yields a new
          // ActivityActivateRankingAgentBindingImpl. A view tagged "layout/activity_auth_agent_0"
          // instead reaches the throw below.
          if("layout/activity_activate_ranking_agent_0".equals(tag)) {
            return new ActivityActivateRankingAgentBindingImpl(component, view);
          }
          // equals is called on the literal, so a tag that is not a String, such as an Integer,
          // simply fails the comparison rather than causing a ClassCastException.
          throw new IllegalArgumentException("The tag for activity_activate_ranking_agent is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAGENTWILLINGNESSINTRODUCE: {
          if("layout/activity_agent_willingness_introduce_0".equals(tag)) {
            return new ActivityAgentWillingnessIntroduceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_agent_willingness_introduce is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUTHAGENT: {
          if("layout/activity_auth_agent_0".equals(tag)) {
            return new ActivityAuthAgentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_auth_agent is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUTHORIZATIONCERTIFYAGENT: {
          if("layout/activity_authorization_certify_agent_0".equals(tag)) {
            return new ActivityAuthorizationCertifyAgentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_authorization_certify_agent is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBANKNAMEQUERY: {
          if("layout/activity_bank_name_query_0".equals(tag)) {
            return new ActivityBankNameQueryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bank_name_query is invalid. Received: " + tag);
        }
//        case  LAYOUT_ACTIVITYBRANDACCOUNTAGENT: {
//          if("layout/activity_brand_account_agent_0".equals(tag)) {
//            return new ActivityBrandAccountAgentBindingImpl(component, view);
//          }
//          throw new IllegalArgumentException("The tag for activity_brand_account_agent is invalid. Received: " + tag);
//        }
        case  LAYOUT_ACTIVITYCHANGENEWUSERNAMEVERIFY: {
          // Case labels are matched by value, so the order of cases has no effect on lookup; only
          // the constant values and tag strings must agree with the tables.
          if("layout/activity_change_new_user_name_verify_0".equals(tag)) {
            return new ActivityChangeNewUserNameVerifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_new_user_name_verify is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGESETTLEINFOAGENT: {
          if("layout/activity_change_settle_info_agent_0".equals(tag)) {
            return new ActivityChangeSettleInfoAgentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_settle_info_agent is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEUSERNAMEVERIFY: {
          if("layout/activity_change_user_name_verify_0".equals(tag)) {
            return new ActivityChangeUserNameVerifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_user_name_verify is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLASSDETAIL: {
          // Each case constructs a new binding on every call and nothing is cached, so two calls
          // with the same view yield two distinct binding objects.
          if("layout/activity_class_detail_0".equals(tag)) {
            return new ActivityClassDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_class_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOURSEDETAILAGENT: {
          if("layout/activity_course_detail_agent_0".equals(tag)) {
            return new ActivityCourseDetailAgentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_course_detail_agent is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGOTPWDAGENT: {
          if("layout/activity_forgot_pwd_agent_0".equals(tag)) {
            return new ActivityForgotPwdAgentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forgot_pwd_agent is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGRADEARCHIVESAGENT: {
          if("layout/activity_grade_archives_agent_0".equals(tag)) {
            return new ActivityGradeArchivesAgentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_grade_archives_agent is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVITATIONYKAGENT: {
          if("layout/activity_invitation_yk_agent_0".equals(tag)) {
            return new ActivityInvitationYkAgentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invitation_yk_agent is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMARKETPOSTERAGENT: {
          if("layout/activity_market_poster_agent_0".equals(tag)) {
            return new ActivityMarketPosterAgentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_market_poster_agent is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMSGCENTERAGENT: {
          if("layout/activity_msg_center_agent_0".equals(tag)) {
            return new ActivityMsgCenterAgentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_msg_center_agent is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOTHERSETTLEINFO: {
          if("layout/activity_other_settle_info_0".equals(tag)) {
            return new ActivityOtherSettleInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_other_settle_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROTOCOLAGENT: {
          if("layout/activity_protocol_agent_0".equals(tag)) {
            return new ActivityProtocolAgentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_protocol_agent is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORTINFOAGENT: {
          if("layout/activity_report_info_agent_0".equals(tag)) {
            return new ActivityReportInfoAgentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_report_info_agent is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSECURITYSETTINGAGENT: {
          if("layout/activity_security_setting_agent_0".equals(tag)) {
            return new ActivitySecuritySettingAgentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_security_setting_agent is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGAGENT: {
          if("layout/activity_setting_agent_0".equals(tag)) {
            return new ActivitySettingAgentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting_agent is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTLEINFOAGENT: {
          if("layout/activity_settle_info_agent_0".equals(tag)) {
            return new ActivitySettleInfoAgentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settle_info_agent is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWITHDRAWRESULTAGENT: {
          // The with_draw_result and withdraw layouts are separate entries with distinct tag
          // strings, so a view tagged "layout/activity_withdraw_agent_0" is rejected by this case.
          if("layout/activity_with_draw_result_agent_0".equals(tag)) {
            return new ActivityWithDrawResultAgentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_with_draw_result_agent is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWITHDRAWAGENT: {
          if("layout/activity_withdraw_agent_0".equals(tag)) {
            return new ActivityWithdrawAgentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_withdraw_agent is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLASSINTRODU: {
          // Fragment layouts follow the same rule as activity layouts: the tag string is the
          // layout name prefixed with layout/ and suffixed with _0.
          if("layout/fragment_class_introdu_0".equals(tag)) {
            return new FragmentClassIntroduBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_class_introdu is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOLLEGEAGENT: {
          if("layout/fragment_college_agent_0".equals(tag)) {
            return new FragmentCollegeAgentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_college_agent is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDATAAGENT: {
          if("layout/fragment_data_agent_0".equals(tag)) {
            return new FragmentDataAgentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_data_agent is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEAGENT: {
          if("layout/fragment_home_agent_0".equals(tag)) {
            return new FragmentHomeAgentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_agent is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFAGENT: {
          // If a positive local number had no matching case, it would leave the switch and reach
          // the null return below.
          if("layout/fragment_prof_agent_0".equals(tag)) {
            return new FragmentProfAgentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_prof_agent is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id is not in INTERNAL_LAYOUT_ID_LOOKUP, because every number
    // put there has a case above that either returns or throws.
    return null;
  }

  /**
   * Variant for a layout whose root is several views; only the first view's tag is checked. No
   * case here constructs a binding. For every listed layout it returns null once the first view
   * has a tag, and it throws when that view has none.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards the views[0] access below: a null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view method, where 0 means the layout is not listed.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element is inspected; tags on later views are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned both for unlisted layouts and for listed ones whose first view passes the tag
    // check.
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: turns a root tag string into its R.layout id. 0
   * stands for none, matching the sentinel SparseIntArray uses for missing keys.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get gives null for an unknown tag. For example, "layout/activity_auth_agent_1" finds
    // nothing, since only _0 keys are stored.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check must come before unboxing, because unboxing a missing entry would throw
    // NullPointerException. A known tag such as "layout/activity_auth_agent_0" unboxes to
    // R.layout.activity_auth_agent.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up a variable id in InnerBrLookup and returns its name, or null when the id is absent: 0
   * gives "_all", 1 gives "vm", and 2 gives null. No null check on the key is needed since it is a
   * primitive int.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a fresh list with new instances on every call. It holds the base-adapters mapper and
   * the com.dallanex.common mapper, in that order.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dallanex.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Variable-id names for this module, indexed by the id. Its two entries are set when the class
   * loads and are read only by convertBrIdToString.
   */
  public static class InnerBrLookup {
    /**
     * Initial capacity 2 matches the two puts below; the SparseArray grows if more are added.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "vm");
    }
  }

  /**
   * Inverse of INTERNAL_LAYOUT_ID_LOOKUP, mapping tag strings to resource ids. Each key must equal
   * the literal that a case in getDataBinder compares against, otherwise getLayoutId and
   * getDataBinder would disagree about a layout.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(29);

    static {
      // For example, "layout/activity_activate_ranking_agent_0" maps to
      // R.layout.activity_activate_ranking_agent, which INTERNAL_LAYOUT_ID_LOOKUP then maps to
      // local number 1.
      sKeys.put("layout/activity_activate_ranking_agent_0", R.layout.activity_activate_ranking_agent);
      sKeys.put("layout/activity_agent_willingness_introduce_0", R.layout.activity_agent_willingness_introduce);
      sKeys.put("layout/activity_auth_agent_0", R.layout.activity_auth_agent);
      sKeys.put("layout/activity_authorization_certify_agent_0", R.layout.activity_authorization_certify_agent);
      sKeys.put("layout/activity_bank_name_query_0", R.layout.activity_bank_name_query);
//      sKeys.put("layout/activity_brand_account_agent_0", R.layout.activity_brand_account_agent);
      sKeys.put("layout/activity_change_new_user_name_verify_0", R.layout.activity_change_new_user_name_verify);
      sKeys.put("layout/activity_change_settle_info_agent_0", R.layout.activity_change_settle_info_agent);
      sKeys.put("layout/activity_change_user_name_verify_0", R.layout.activity_change_user_name_verify);
      sKeys.put("layout/activity_class_detail_0", R.layout.activity_class_detail);
      sKeys.put("layout/activity_course_detail_agent_0", R.layout.activity_course_detail_agent);
      sKeys.put("layout/activity_forgot_pwd_agent_0", R.layout.activity_forgot_pwd_agent);
      sKeys.put("layout/activity_grade_archives_agent_0", R.layout.activity_grade_archives_agent);
      sKeys.put("layout/activity_invitation_yk_agent_0", R.layout.activity_invitation_yk_agent);
      sKeys.put("layout/activity_market_poster_agent_0", R.layout.activity_market_poster_agent);
      sKeys.put("layout/activity_msg_center_agent_0", R.layout.activity_msg_center_agent);
      sKeys.put("layout/activity_other_settle_info_0", R.layout.activity_other_settle_info);
      sKeys.put("layout/activity_protocol_agent_0", R.layout.activity_protocol_agent);
      sKeys.put("layout/activity_report_info_agent_0", R.layout.activity_report_info_agent);
      sKeys.put("layout/activity_security_setting_agent_0", R.layout.activity_security_setting_agent);
      sKeys.put("layout/activity_setting_agent_0", R.layout.activity_setting_agent);
      sKeys.put("layout/activity_settle_info_agent_0", R.layout.activity_settle_info_agent);
      sKeys.put("layout/activity_with_draw_result_agent_0", R.layout.activity_with_draw_result_agent);
      sKeys.put("layout/activity_withdraw_agent_0", R.layout.activity_withdraw_agent);
      sKeys.put("layout/fragment_class_introdu_0", R.layout.fragment_class_introdu);
      sKeys.put("layout/fragment_college_agent_0", R.layout.fragment_college_agent);
      sKeys.put("layout/fragment_data_agent_0", R.layout.fragment_data_agent);
      sKeys.put("layout/fragment_home_agent_0", R.layout.fragment_home_agent);
      // A later put with an existing key would replace the earlier value in the HashMap, so each
      // tag string must appear only once in this block.
      sKeys.put("layout/fragment_prof_agent_0", R.layout.fragment_prof_agent);
    }
  }
}
