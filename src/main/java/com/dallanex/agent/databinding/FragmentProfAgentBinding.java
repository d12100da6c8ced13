/*
 * Declares the profile-screen binding type: one final field for each view the subclass finds in
 * the inflated layout. The subclass supplies these views through one long constructor that first
 * forwards the component, root and local field count to ViewDataBinding, then stores each argument
 * in the field of the same name. The parameter order here fixes the order of the casts in the
 * subclass's super call. Inserting, removing or reordering a parameter means changing that call in
 * step, or views are swapped or fail to cast.
 */
package com.dallanex.agent.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.dallanex.common.ui.view.FontTextView;

/**
 * Abstract because the subclass supplies the view lookup and the rebind methods. This type only
 * holds the view references.
 */
public abstract class FragmentProfAgentBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Filled from slot 15, which the subclass maps from R.id.accEyeImageView.
   */
  @NonNull
  public final AppCompatImageView accEyeImageView;

  @NonNull
  public final ConstraintLayout btnActionBalance;

  @NonNull
  public final ConstraintLayout clUserProfile;

  /**
   * Filled from slot 18, mapped from R.id.home_data_market_arr_iv, even though the field sits on
   * the profile screen.
   */
  @NonNull
  public final ImageView homeDataMarketArrIv;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivProfUserHead;

  @NonNull
  public final ConstraintLayout profAcc;

  @NonNull
  public final LinearLayout profCurrentAgent;

  @NonNull
  public final TextView profCurrentName;

  @NonNull
  public final TextView profCurrentNo;

  @NonNull
  public final NestedScrollView profFuncScrollContent;

  @NonNull
  public final FontTextView profGiftLevelDesc;

  @NonNull
  public final ImageView profGiftLevelIv;

  @NonNull
  public final ConstraintLayout profGradeInfoCl;

  /**
   * A layout Guideline, so it positions sibling views and draws nothing itself.
   */
  @NonNull
  public final Guideline profGradeLevelLine;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View profGradeLevelV;

  @NonNull
  public final ImageView profLastMonthLevelIv;

  @NonNull
  public final LinearLayout profLastMonthLevelLl;

  @NonNull
  public final FontTextView profProfitLevelDesc;

  @NonNull
  public final ImageView profProfitLevelIv;

  @NonNull
  public final View profProfitLevelV;

  @NonNull
  public final ConstraintLayout profServiceFunc;

  @NonNull
  public final RecyclerView profServiceFuncRv;

  @NonNull
  public final FontTextView profServiceFuncTitle;

  @NonNull
  public final ConstraintLayout profShopOrder;

  @NonNull
  public final FontTextView profShopOrderTitle;

  @NonNull
  public final ImageView profShopPayOfflineIv;

  @NonNull
  public final TextView profShopPayOfflineNum;

  @NonNull
  public final TextView profShopPayOfflineTv;

  @NonNull
  public final ImageView profShopWaitDeliverIv;

  @NonNull
  public final TextView profShopWaitDeliverNum;

  @NonNull
  public final TextView profShopWaitDeliverTv;

  @NonNull
  public final ImageView profShopWaitPayIv;

  @NonNull
  public final TextView profShopWaitPayNum;

  @NonNull
  public final TextView profShopWaitPayTv;

  @NonNull
  public final ImageView profShopWaitReceiveIv;

  @NonNull
  public final TextView profShopWaitReceiveNum;

  @NonNull
  public final TextView profShopWaitReceiveTv;

  /**
   * Filled from slot 8, which the subclass maps from R.id.prof_switch_arrow; the field name drops
   * the prof prefix.
   */
  @NonNull
  public final ImageView switchArrow;

  /**
   * Typed as a plain View, filled from slot 12 (R.id.prof_user_info).
   */
  @NonNull
  public final View profUserInfo;

  @NonNull
  public final LinearLayout profUserNoLl;

  /**
   * A FontTextView filled from slot 16, mapped from R.id.tv_accout_balance.
   */
  @NonNull
  public final FontTextView tvAccountBalance;

  /**
   * Filled from slot 14, mapped from R.id.tv_accout_balance_desc.
   */
  @NonNull
  public final TextView tvAccountBalanceDesc;

  /**
   * Filled from slot 10 (R.id.tv_invitation_no).
   */
  @NonNull
  public final TextView tvInvitationNo;

  /**
   * Takes the views in this exact order, which matches the subclass's casts one for one. The
   * _localFieldCount argument is 0 from the subclass, so no observable fields are tracked.
   */
  public FragmentProfAgentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView accEyeImageView, ConstraintLayout btnActionBalance,
      ConstraintLayout clUserProfile, ImageView homeDataMarketArrIv, ImageView ivCopy,
      ImageView ivProfUserHead, ConstraintLayout profAcc, LinearLayout profCurrentAgent,
      TextView profCurrentName, TextView profCurrentNo, NestedScrollView profFuncScrollContent,
      FontTextView profGiftLevelDesc, ImageView profGiftLevelIv,
      ConstraintLayout profGradeInfoCl, Guideline profGradeLevelLine, View profGradeLevelV,
      ImageView profLastMonthLevelIv, LinearLayout profLastMonthLevelLl,
      FontTextView profProfitLevelDesc, ImageView profProfitLevelIv, View profProfitLevelV,
      ConstraintLayout profServiceFunc, RecyclerView profServiceFuncRv,
      FontTextView profServiceFuncTitle, ConstraintLayout profShopOrder,
      FontTextView profShopOrderTitle, ImageView profShopPayOfflineIv,
      TextView profShopPayOfflineNum, TextView profShopPayOfflineTv,
      ImageView profShopWaitDeliverIv, TextView profShopWaitDeliverNum,
      TextView profShopWaitDeliverTv, ImageView profShopWaitPayIv, TextView profShopWaitPayNum,
      TextView profShopWaitPayTv, ImageView profShopWaitReceiveIv, TextView profShopWaitReceiveNum,
      TextView profShopWaitReceiveTv, ImageView switchArrow, View profUserInfo,
      LinearLayout profUserNoLl, FontTextView tvAccountBalance, TextView tvAccountBalanceDesc,
      TextView tvInvitationNo) {
    // Must run before any field is assigned, as Java requires the superclass constructor call to
    // come first.
    super(_bindingComponent, _root, _localFieldCount);
    this.accEyeImageView = accEyeImageView;
    this.btnActionBalance = btnActionBalance;
    this.clUserProfile = clUserProfile;
    this.homeDataMarketArrIv = homeDataMarketArrIv;
    this.ivCopy = ivCopy;
    this.ivProfUserHead = ivProfUserHead;
    this.profAcc = profAcc;
    this.profCurrentAgent = profCurrentAgent;
    this.profCurrentName = profCurrentName;
    this.profCurrentNo = profCurrentNo;
    this.profFuncScrollContent = profFuncScrollContent;
    this.profGiftLevelDesc = profGiftLevelDesc;
    this.profGiftLevelIv = profGiftLevelIv;
    this.profGradeInfoCl = profGradeInfoCl;
    this.profGradeLevelLine = profGradeLevelLine;
    this.profGradeLevelV = profGradeLevelV;
    this.profLastMonthLevelIv = profLastMonthLevelIv;
    this.profLastMonthLevelLl = profLastMonthLevelLl;
    this.profProfitLevelDesc = profProfitLevelDesc;
    this.profProfitLevelIv = profProfitLevelIv;
    this.profProfitLevelV = profProfitLevelV;
    this.profServiceFunc = profServiceFunc;
    this.profServiceFuncRv = profServiceFuncRv;
    this.profServiceFuncTitle = profServiceFuncTitle;
    this.profShopOrder = profShopOrder;
    this.profShopOrderTitle = profShopOrderTitle;
    this.profShopPayOfflineIv = profShopPayOfflineIv;
    this.profShopPayOfflineNum = profShopPayOfflineNum;
    this.profShopPayOfflineTv = profShopPayOfflineTv;
    this.profShopWaitDeliverIv = profShopWaitDeliverIv;
    this.profShopWaitDeliverNum = profShopWaitDeliverNum;
    this.profShopWaitDeliverTv = profShopWaitDeliverTv;
    this.profShopWaitPayIv = profShopWaitPayIv;
    this.profShopWaitPayNum = profShopWaitPayNum;
    this.profShopWaitPayTv = profShopWaitPayTv;
    this.profShopWaitReceiveIv = profShopWaitReceiveIv;
    this.profShopWaitReceiveNum = profShopWaitReceiveNum;
    this.profShopWaitReceiveTv = profShopWaitReceiveTv;
    this.switchArrow = switchArrow;
    this.profUserInfo = profUserInfo;
    this.profUserNoLl = profUserNoLl;
    this.tvAccountBalance = tvAccountBalance;
    this.tvAccountBalanceDesc = tvAccountBalanceDesc;
    this.tvInvitationNo = tvInvitationNo;
  }
}
