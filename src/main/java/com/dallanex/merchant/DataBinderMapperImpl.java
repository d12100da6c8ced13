/*
 * Looks up data-binding objects for this module's layouts. getDataBinder turns a layout resource
 * id into a small local id through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag
 * against the expected "layout/<name>_0" string and constructs the matching binding class.
 * getLayoutId goes the other way, from that same tag string back to the resource id, through
 * InnerLayoutIdLookup, and convertBrIdToString names the binding variable ids kept in
 * InnerBrLookup. All tables are static and filled once in static initializers, so instances hold
 * no state of their own. Unknown layouts resolve to null or 0, and collectDependencies supplies
 * the mappers for the library and common modules.
 */
package com.dallanex.merchant;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dallanex.merchant.databinding.ActivityAuthInfoBindingImpl;
import com.dallanex.merchant.databinding.ActivityBalanceMerBindingImpl;
import com.dallanex.merchant.databinding.ActivityReportInfoMerBindingImpl;
import com.dallanex.merchant.databinding.ActivityAuthSettleInfoBindingImpl;
import com.dallanex.merchant.databinding.ActivityAuthBasicInfoBindingImpl;
import com.dallanex.merchant.databinding.ActivityListWithQueryBindingImpl;
import com.dallanex.merchant.databinding.ActivityChangeCorpSettleInfoMerBindingImpl;
import com.dallanex.merchant.databinding.ActivityChangeSettleInfoMerBindingImpl;
import com.dallanex.merchant.databinding.ActivityAccountDetailMerBindingImpl;
import com.dallanex.merchant.databinding.ActivitySecuritySettingMerBindingImpl;
import com.dallanex.merchant.databinding.ActivityWillingnessIntroduceBindingImpl;
import com.dallanex.merchant.databinding.ActivitySettingMerBindingImpl;
import com.dallanex.merchant.databinding.ActivityMsgCenterMerBindingImpl;
import com.dallanex.merchant.databinding.ActivityMsgDetailMerBindingImpl;
import com.dallanex.merchant.databinding.ActivityForgotPwdMerBindingImpl;
import com.dallanex.merchant.databinding.ActivityQuestionMerBindingImpl;
import com.dallanex.merchant.databinding.ActivitySettleInfoMerBindingImpl;
import com.dallanex.merchant.databinding.ActivityWithdrawMerBindingImpl;
import com.dallanex.merchant.databinding.ActivityWithdrawResultMerBindingImpl;
import com.dallanex.merchant.databinding.ActivityChangeMerUserNameBindingImpl;
import com.dallanex.merchant.databinding.ActivityChangeMerUserNameVerifyBindingImpl;
import com.dallanex.merchant.databinding.ActivityUpgradeToYoukeBindingImpl;
import com.dallanex.merchant.databinding.ActivityCardVerifyMerBindingImpl;
import com.dallanex.merchant.databinding.ActivityFrozenTransManagerBindingImpl;
import com.dallanex.merchant.databinding.ActivityFrozenTransListBindingImpl;
import com.dallanex.merchant.databinding.ActivityFrozenTransDetailBindingImpl;
import com.dallanex.merchant.databinding.ActivityLdHuishangBindingImpl;
import com.dallanex.merchant.databinding.ActivityHuiSQrcodeDownloadBindingImpl;
import com.dallanex.merchant.databinding.ActivityHuiSSettleInfoBindingImpl;
import com.dallanex.merchant.databinding.ActivityHuiSBalanceBindingImpl;
import com.dallanex.merchant.databinding.ActivityHuiSAccDetailBindingImpl;
import com.dallanex.merchant.databinding.FragmentHomeNewBindingImpl;
import com.dallanex.merchant.databinding.FragmentProfNewBindingImpl;
import com.dallanex.merchant.databinding.FragmentQuestionListBindingImpl;
import com.dallanex.merchant.databinding.FragmentServBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Adding a layout touches four places that must agree: a LAYOUT_ constant, its
 * INTERNAL_LAYOUT_ID_LOOKUP entry, a case in the single-view getDataBinder, and a key in
 * InnerLayoutIdLookup. The tag literal in the case and the key in InnerLayoutIdLookup must be
 * spelled identically, or getLayoutId and getDataBinder will disagree about the same view.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 upward in alphabetical order of the constant names. None is 0, because
   * SparseIntArray.get returns 0 for an absent key, and getDataBinder reads 0 as a layout that
   * this mapper does not handle.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTDETAILMER = 1;

  private static final int LAYOUT_ACTIVITYAUTHBASICINFO = 2;

  private static final int LAYOUT_ACTIVITYAUTHFACEID = 3;

  private static final int LAYOUT_ACTIVITYAUTHINFO = 4;

  private static final int LAYOUT_ACTIVITYAUTHSETTLEINFO = 5;

  private static final int LAYOUT_ACTIVITYBALANCEMER = 6;

  private static final int LAYOUT_ACTIVITYCARDVERIFYMER = 7;

  private static final int LAYOUT_ACTIVITYCHANGECORPSETTLEINFOMER = 8;

  private static final int LAYOUT_ACTIVITYCHANGEMERUSERNAME = 9;

  private static final int LAYOUT_ACTIVITYCHANGEMERUSERNAMEVERIFY = 10;

  private static final int LAYOUT_ACTIVITYCHANGESETTLEINFOMER = 11;

  private static final int LAYOUT_ACTIVITYFORGOTPWDMER = 12;

  private static final int LAYOUT_ACTIVITYFROZENTRANSDETAIL = 13;

  private static final int LAYOUT_ACTIVITYFROZENTRANSLIST = 14;

  private static final int LAYOUT_ACTIVITYFROZENTRANSMANAGER = 15;

  private static final int LAYOUT_ACTIVITYHUISACCDETAIL = 16;

  private static final int LAYOUT_ACTIVITYHUISBALANCE = 17;

  private static final int LAYOUT_ACTIVITYHUISQRCODEDOWNLOAD = 18;

  private static final int LAYOUT_ACTIVITYHUISSETTLEINFO = 19;

  private static final int LAYOUT_ACTIVITYLDHUISHANG = 20;

  private static final int LAYOUT_ACTIVITYLISTWITHQUERY = 21;

  private static final int LAYOUT_ACTIVITYMSGCENTERMER = 22;

  private static final int LAYOUT_ACTIVITYMSGDETAILMER = 23;

  private static final int LAYOUT_ACTIVITYQUESTIONMER = 24;

  private static final int LAYOUT_ACTIVITYREPORTINFOMER = 25;

  private static final int LAYOUT_ACTIVITYSECURITYSETTINGMER = 26;

  private static final int LAYOUT_ACTIVITYSETTINGMER = 27;

  private static final int LAYOUT_ACTIVITYSETTLEINFOMER = 28;

  private static final int LAYOUT_ACTIVITYUPGRADETOYOUKE = 29;

  private static final int LAYOUT_ACTIVITYWILLINGNESSINTRODUCE = 30;

  private static final int LAYOUT_ACTIVITYWITHDRAWMER = 31;

  private static final int LAYOUT_ACTIVITYWITHDRAWRESULTMER = 32;

  /**
   * Ids 33 to 36 belong to fragment layouts. They share the numbering with the activity layouts
   * and pass through the same lookup and tag check.
   */
  private static final int LAYOUT_FRAGMENTHOMENEW = 33;

  private static final int LAYOUT_FRAGMENTPROFNEW = 34;

  private static final int LAYOUT_FRAGMENTQUESTIONLIST = 35;

  private static final int LAYOUT_FRAGMENTSERV = 36;

  /**
   * Maps an R.layout resource id to the local LAYOUT_ id that the switch in getDataBinder
   * dispatches on. The 36 is only the initial capacity, so more entries would still fit. Because
   * resource ids are sparse ints, a SparseIntArray avoids boxing them.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(36);

  static {
    // Entries are put in a different order from the constant numbering. That does no harm because
    // lookups go by key. Each resource id must appear only once, though: a second put for the same
    // key would replace the earlier local id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_auth_info, LAYOUT_ACTIVITYAUTHINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_balance_mer, LAYOUT_ACTIVITYBALANCEMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report_info_mer, LAYOUT_ACTIVITYREPORTINFOMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_auth_settle_info, LAYOUT_ACTIVITYAUTHSETTLEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_auth_basic_info, LAYOUT_ACTIVITYAUTHBASICINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_list_with_query, LAYOUT_ACTIVITYLISTWITHQUERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_corp_settle_info_mer, LAYOUT_ACTIVITYCHANGECORPSETTLEINFOMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_settle_info_mer, LAYOUT_ACTIVITYCHANGESETTLEINFOMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_detail_mer, LAYOUT_ACTIVITYACCOUNTDETAILMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_security_setting_mer, LAYOUT_ACTIVITYSECURITYSETTINGMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_willingness_introduce, LAYOUT_ACTIVITYWILLINGNESSINTRODUCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_mer, LAYOUT_ACTIVITYSETTINGMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_msg_center_mer, LAYOUT_ACTIVITYMSGCENTERMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_msg_detail_mer, LAYOUT_ACTIVITYMSGDETAILMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forgot_pwd_mer, LAYOUT_ACTIVITYFORGOTPWDMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_question_mer, LAYOUT_ACTIVITYQUESTIONMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settle_info_mer, LAYOUT_ACTIVITYSETTLEINFOMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdraw_mer, LAYOUT_ACTIVITYWITHDRAWMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdraw_result_mer, LAYOUT_ACTIVITYWITHDRAWRESULTMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_mer_user_name, LAYOUT_ACTIVITYCHANGEMERUSERNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_mer_user_name_verify, LAYOUT_ACTIVITYCHANGEMERUSERNAMEVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_upgrade_to_youke, LAYOUT_ACTIVITYUPGRADETOYOUKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_card_verify_mer, LAYOUT_ACTIVITYCARDVERIFYMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_frozen_trans_manager, LAYOUT_ACTIVITYFROZENTRANSMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_frozen_trans_list, LAYOUT_ACTIVITYFROZENTRANSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_frozen_trans_detail, LAYOUT_ACTIVITYFROZENTRANSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ld_huishang, LAYOUT_ACTIVITYLDHUISHANG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hui_s_qrcode_download, LAYOUT_ACTIVITYHUISQRCODEDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hui_s_settle_info, LAYOUT_ACTIVITYHUISSETTLEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hui_s_balance, LAYOUT_ACTIVITYHUISBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hui_s_acc_detail, LAYOUT_ACTIVITYHUISACCDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_new, LAYOUT_FRAGMENTHOMENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_prof_new, LAYOUT_FRAGMENTPROFNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_question_list, LAYOUT_FRAGMENTQUESTIONLIST);
    // A LAYOUT_ constant takes effect only once it is put here. The switch can only ever receive a
    // local id that this table returns.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_serv, LAYOUT_FRAGMENTSERV);
  }

  /**
   * Builds the binding for a single root view. Traced for layoutId = R.layout.fragment_serv: the
   * lookup gives 36, the view's tag must equal "layout/fragment_serv_0", and a
   * FragmentServBindingImpl wrapping that view is returned.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId gets the default 0 from SparseIntArray.get. That skips the whole block
    // and falls through to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout id is known to belong to this mapper, so views of
      // layouts handled elsewhere are never inspected here.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root view has no tag is treated as an error, not as a miss. The
        // call throws instead of returning null, so the caller does not go on to try other mappers
        // for it.
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows the same pattern. An exact string match on the tag creates the binding,
      // and anything else throws an IllegalArgumentException that quotes the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAUTHINFO: {
          // equals is called on the literal, so a tag that is not a String simply fails the
          // comparison instead of raising a ClassCastException. Only the _0 variant of each
          // layout's tag is accepted.
          if ("layout/activity_auth_info_0".equals(tag)) {
            return new ActivityAuthInfoBindingImpl(component, view);
          }
          // Reaching this throw means the resource id and the view's tag name different layouts.
          // The message carries the expected layout name and the actual tag, so both sides of the
          // mismatch are visible.
          throw new IllegalArgumentException("The tag for activity_auth_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBALANCEMER: {
          if ("layout/activity_balance_mer_0".equals(tag)) {
            return new ActivityBalanceMerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_balance_mer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORTINFOMER: {
          if ("layout/activity_report_info_mer_0".equals(tag)) {
            return new ActivityReportInfoMerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_report_info_mer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUTHSETTLEINFO: {
          if ("layout/activity_auth_settle_info_0".equals(tag)) {
            return new ActivityAuthSettleInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_auth_settle_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUTHBASICINFO: {
          if ("layout/activity_auth_basic_info_0".equals(tag)) {
            return new ActivityAuthBasicInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_auth_basic_info is invalid. Received: " + tag);
        }
        // No case contains layout-specific logic. Cases differ only in the tag literal and the
        // binding class they construct, so renaming a layout means updating both together with the
        // InnerLayoutIdLookup key.
        case  LAYOUT_ACTIVITYLISTWITHQUERY: {
          if ("layout/activity_list_with_query_0".equals(tag)) {
            return new ActivityListWithQueryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_list_with_query is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGECORPSETTLEINFOMER: {
          if ("layout/activity_change_corp_settle_info_mer_0".equals(tag)) {
            return new ActivityChangeCorpSettleInfoMerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_corp_settle_info_mer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGESETTLEINFOMER: {
          if ("layout/activity_change_settle_info_mer_0".equals(tag)) {
            return new ActivityChangeSettleInfoMerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_settle_info_mer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACCOUNTDETAILMER: {
          if ("layout/activity_account_detail_mer_0".equals(tag)) {
            return new ActivityAccountDetailMerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_detail_mer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSECURITYSETTINGMER: {
          if ("layout/activity_security_setting_mer_0".equals(tag)) {
            return new ActivitySecuritySettingMerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_security_setting_mer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGMER: {
          if ("layout/activity_setting_mer_0".equals(tag)) {
            return new ActivitySettingMerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting_mer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMSGCENTERMER: {
          if ("layout/activity_msg_center_mer_0".equals(tag)) {
            return new ActivityMsgCenterMerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_msg_center_mer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMSGDETAILMER: {
          if ("layout/activity_msg_detail_mer_0".equals(tag)) {
            return new ActivityMsgDetailMerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_msg_detail_mer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGOTPWDMER: {
          if ("layout/activity_forgot_pwd_mer_0".equals(tag)) {
            return new ActivityForgotPwdMerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forgot_pwd_mer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQUESTIONMER: {
          if ("layout/activity_question_mer_0".equals(tag)) {
            return new ActivityQuestionMerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_question_mer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTLEINFOMER: {
          if ("layout/activity_settle_info_mer_0".equals(tag)) {
            return new ActivitySettleInfoMerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settle_info_mer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWILLINGNESSINTRODUCE: {
          if ("layout/activity_willingness_introduce_0".equals(tag)) {
            return new ActivityWillingnessIntroduceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_willingness_introduce is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWITHDRAWMER: {
          if ("layout/activity_withdraw_mer_0".equals(tag)) {
            return new ActivityWithdrawMerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_withdraw_mer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWITHDRAWRESULTMER: {
          if ("layout/activity_withdraw_result_mer_0".equals(tag)) {
            return new ActivityWithdrawResultMerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_withdraw_result_mer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEMERUSERNAME: {
          if ("layout/activity_change_mer_user_name_0".equals(tag)) {
            return new ActivityChangeMerUserNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_mer_user_name is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEMERUSERNAMEVERIFY: {
          if ("layout/activity_change_mer_user_name_verify_0".equals(tag)) {
            return new ActivityChangeMerUserNameVerifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_mer_user_name_verify is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPGRADETOYOUKE: {
          if ("layout/activity_upgrade_to_youke_0".equals(tag)) {
            return new ActivityUpgradeToYoukeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_upgrade_to_youke is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCARDVERIFYMER: {
          if ("layout/activity_card_verify_mer_0".equals(tag)) {
            return new ActivityCardVerifyMerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_card_verify_mer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFROZENTRANSMANAGER: {
          if ("layout/activity_frozen_trans_manager_0".equals(tag)) {
            return new ActivityFrozenTransManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_frozen_trans_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFROZENTRANSLIST: {
          if ("layout/activity_frozen_trans_list_0".equals(tag)) {
            return new ActivityFrozenTransListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_frozen_trans_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFROZENTRANSDETAIL: {
          if ("layout/activity_frozen_trans_detail_0".equals(tag)) {
            return new ActivityFrozenTransDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_frozen_trans_detail is invalid. Received: " + tag);
        }
        // Layout names are matched literally. The tag string must keep the exact spelling of the
        // layout file name, including segments such as ld_huishang and hui_s.
        case  LAYOUT_ACTIVITYLDHUISHANG: {
          if ("layout/activity_ld_huishang_0".equals(tag)) {
            return new ActivityLdHuishangBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ld_huishang is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHUISQRCODEDOWNLOAD: {
          if ("layout/activity_hui_s_qrcode_download_0".equals(tag)) {
            return new ActivityHuiSQrcodeDownloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hui_s_qrcode_download is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHUISSETTLEINFO: {
          if ("layout/activity_hui_s_settle_info_0".equals(tag)) {
            return new ActivityHuiSSettleInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hui_s_settle_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHUISBALANCE: {
          if ("layout/activity_hui_s_balance_0".equals(tag)) {
            return new ActivityHuiSBalanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hui_s_balance is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHUISACCDETAIL: {
          if ("layout/activity_hui_s_acc_detail_0".equals(tag)) {
            return new ActivityHuiSAccDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hui_s_acc_detail is invalid. Received: " + tag);
        }
        // Fragment layouts go through the identical tag check. Nothing in this method depends on
        // whether the view belongs to an activity or a fragment.
        case  LAYOUT_FRAGMENTHOMENEW: {
          if ("layout/fragment_home_new_0".equals(tag)) {
            return new FragmentHomeNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_new is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFNEW: {
          if ("layout/fragment_prof_new_0".equals(tag)) {
            return new FragmentProfNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_prof_new is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUESTIONLIST: {
          if ("layout/fragment_question_list_0".equals(tag)) {
            return new FragmentQuestionListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_question_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSERV: {
          if ("layout/fragment_serv_0".equals(tag)) {
            return new FragmentServBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_serv is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is missing from INTERNAL_LAYOUT_ID_LOOKUP. Each of the 35 local
    // ids that the lookup can return has a case ending in a return or a throw, so a known layout
    // never gets here.
    return null;
  }

  /**
   * Variant for a binding made from several root views. It returns null for a null or empty array,
   * and it reads the tag of the first view only.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The empty check runs before views[0] is indexed, so an empty array returns null instead of
    // throwing ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view method, so an unknown layout again gets 0 and returns
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      // Even on this path, a known layout whose first view has no tag throws before the switch is
      // reached.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases. For every layout this mapper knows, the method therefore returns
      // null once the tag check passes: none of them is bound from a view array.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder. For example, "layout/activity_withdraw_mer_0" gives
   * R.layout.activity_withdraw_mer, which INTERNAL_LAYOUT_ID_LOOKUP maps to 31.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both produce 0, the value this class uses throughout for "no
    // layout here".
    if (tag == null) {
      return 0;
    }
    // Any tag not spelled exactly as a key in InnerLayoutIdLookup misses, including a known layout
    // name with a suffix other than _0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null check, so a miss returns 0 instead of throwing a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names a binding variable id: 0 gives "_all" and 1 gives "vm". Any other id returns null,
   * because SparseArray.get is called without a fallback value.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers for the modules this one depends on: the data-binding library's base
   * adapters and the com.dallanex.common module. A new list with fresh mapper instances is built
   * on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dallanex.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Binding variable names keyed by their numeric id. The table is filled the first time the
   * nested class is used, which happens on the first convertBrIdToString call.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Id 0 is the "_all" entry and id 1 is "vm". These are the only two ids convertBrIdToString
      // can name.
      sKeys.put(0, "_all");
      sKeys.put(1, "vm");
    }
  }

  /**
   * Tag-to-resource map used by getLayoutId. Its keys are the same strings that getDataBinder
   * compares tags against, one per layout.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Filled when the nested class is first used, so the first getLayoutId call also pays for
     * building the map. The 36 is only the starting capacity.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(36);

    static {
      // Each key is "layout/" plus the layout file name plus "_0", mapped to that layout's
      // resource id. If a key here had no matching INTERNAL_LAYOUT_ID_LOOKUP entry, getLayoutId
      // would return a resource id for which getDataBinder returns null.
      sKeys.put("layout/activity_auth_info_0", R.layout.activity_auth_info);
      sKeys.put("layout/activity_balance_mer_0", R.layout.activity_balance_mer);
      sKeys.put("layout/activity_report_info_mer_0", R.layout.activity_report_info_mer);
      sKeys.put("layout/activity_auth_settle_info_0", R.layout.activity_auth_settle_info);
      sKeys.put("layout/activity_auth_basic_info_0", R.layout.activity_auth_basic_info);
      sKeys.put("layout/activity_list_with_query_0", R.layout.activity_list_with_query);
      sKeys.put("layout/activity_change_corp_settle_info_mer_0", R.layout.activity_change_corp_settle_info_mer);
      sKeys.put("layout/activity_change_settle_info_mer_0", R.layout.activity_change_settle_info_mer);
      sKeys.put("layout/activity_account_detail_mer_0", R.layout.activity_account_detail_mer);
      sKeys.put("layout/activity_security_setting_mer_0", R.layout.activity_security_setting_mer);
      sKeys.put("layout/activity_willingness_introduce_0", R.layout.activity_willingness_introduce);
      sKeys.put("layout/activity_setting_mer_0", R.layout.activity_setting_mer);
      sKeys.put("layout/activity_msg_center_mer_0", R.layout.activity_msg_center_mer);
      sKeys.put("layout/activity_msg_detail_mer_0", R.layout.activity_msg_detail_mer);
      sKeys.put("layout/activity_forgot_pwd_mer_0", R.layout.activity_forgot_pwd_mer);
      sKeys.put("layout/activity_question_mer_0", R.layout.activity_question_mer);
      sKeys.put("layout/activity_settle_info_mer_0", R.layout.activity_settle_info_mer);
      sKeys.put("layout/activity_withdraw_mer_0", R.layout.activity_withdraw_mer);
      sKeys.put("layout/activity_withdraw_result_mer_0", R.layout.activity_withdraw_result_mer);
      sKeys.put("layout/activity_change_mer_user_name_0", R.layout.activity_change_mer_user_name);
      sKeys.put("layout/activity_change_mer_user_name_verify_0", R.layout.activity_change_mer_user_name_verify);
      sKeys.put("layout/activity_upgrade_to_youke_0", R.layout.activity_upgrade_to_youke);
      sKeys.put("layout/activity_card_verify_mer_0", R.layout.activity_card_verify_mer);
      sKeys.put("layout/activity_frozen_trans_manager_0", R.layout.activity_frozen_trans_manager);
      sKeys.put("layout/activity_frozen_trans_list_0", R.layout.activity_frozen_trans_list);
      sKeys.put("layout/activity_frozen_trans_detail_0", R.layout.activity_frozen_trans_detail);
      sKeys.put("layout/activity_ld_huishang_0", R.layout.activity_ld_huishang);
      sKeys.put("layout/activity_hui_s_qrcode_download_0", R.layout.activity_hui_s_qrcode_download);
      sKeys.put("layout/activity_hui_s_settle_info_0", R.layout.activity_hui_s_settle_info);
      sKeys.put("layout/activity_hui_s_balance_0", R.layout.activity_hui_s_balance);
      sKeys.put("layout/activity_hui_s_acc_detail_0", R.layout.activity_hui_s_acc_detail);
      sKeys.put("layout/fragment_home_new_0", R.layout.fragment_home_new);
      sKeys.put("layout/fragment_prof_new_0", R.layout.fragment_prof_new);
      sKeys.put("layout/fragment_question_list_0", R.layout.fragment_question_list);
      // The last entry pairs with the fragment_serv case in getDataBinder and with local id 36 in
      // INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/fragment_serv_0", R.layout.fragment_serv);
    }
  }
}
