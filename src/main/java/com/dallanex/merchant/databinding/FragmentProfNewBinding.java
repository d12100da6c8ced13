/*
 * Exposes twenty-five views of the profile layout as final, non-null fields on ViewDataBinding, so
 * screen code reaches each one without lookups. They include user name and id texts, a head image,
 * balance views, image views for copying and a message center, and four LinearLayout entries, each
 * with its own text view. A subclass finds the views and passes them to the constructor, which
 * stores each one after the base setup.
 */
package com.dallanex.merchant.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.dallanex.common.ui.view.FontTextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentProfNewBinding extends ViewDataBinding {
  /**
   * Typed as AppCompatImageView rather than ImageView, so AppCompat-specific methods are available
   * on it without a cast.
   */
  @NonNull
  public final AppCompatImageView accEyeImageView;

  @NonNull
  public final ConstraintLayout btnActionBalance;

  @NonNull
  public final ConstraintLayout clUserInfo;

  @NonNull
  public final ImageView homeDataMarketArrIv;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivProfUserHead;

  /**
   * profAboutUs, profHotLine, profSecurityProtocol and profSetting are LinearLayouts, each paired
   * with a TextView field ending in Desc. profHotLine also has a second TextView, profHotLineNum.
   */
  @NonNull
  public final LinearLayout profAboutUs;

  @NonNull
  public final TextView profAboutUsDesc;

  @NonNull
  public final ConstraintLayout profAccCl;

  @NonNull
  public final ConstraintLayout profBaseFunc;

  @NonNull
  public final LinearLayout profHotLine;

  @NonNull
  public final TextView profHotLineDesc;

  @NonNull
  public final TextView profHotLineNum;

  @NonNull
  public final ConstraintLayout profMerNoCl;

  @NonNull
  public final ImageView profMerchantType;

  @NonNull
  public final ImageView profMessageCenter;

  @NonNull
  public final LinearLayout profSecurityProtocol;

  @NonNull
  public final TextView profSecurityProtocolDesc;

  @NonNull
  public final LinearLayout profSetting;

  @NonNull
  public final TextView profSettingDesc;

  @NonNull
  public final ImageView profTopBg;

  /**
   * Typed as FontTextView, a different class from the TextView of its Desc partner, so the two
   * cannot be swapped in the constructor.
   */
  @NonNull
  public final FontTextView tvAccoutBalance;

  @NonNull
  public final TextView tvAccoutBalanceDesc;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvUserName;

  /**
   * Twenty-five views arrive in alphabetical field order. There are eight TextViews, six
   * ImageViews, five ConstraintLayouts and four LinearLayouts, so same-typed arguments swapped by
   * mistake still compile but bind views to the wrong fields.
   */
  public FragmentProfNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView accEyeImageView, ConstraintLayout btnActionBalance, ConstraintLayout clUserInfo, ImageView homeDataMarketArrIv, ImageView ivCopy, ImageView ivProfUserHead, LinearLayout profAboutUs, TextView profAboutUsDesc, ConstraintLayout profAccCl, ConstraintLayout profBaseFunc, LinearLayout profHotLine, TextView profHotLineDesc, TextView profHotLineNum, ConstraintLayout profMerNoCl, ImageView profMerchantType, ImageView profMessageCenter, LinearLayout profSecurityProtocol, TextView profSecurityProtocolDesc, LinearLayout profSetting, TextView profSettingDesc, ImageView profTopBg, FontTextView tvAccoutBalance, TextView tvAccoutBalanceDesc, TextView tvUserId, TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accEyeImageView = accEyeImageView;
    this.btnActionBalance = btnActionBalance;
    this.clUserInfo = clUserInfo;
    this.homeDataMarketArrIv = homeDataMarketArrIv;
    this.ivCopy = ivCopy;
    this.ivProfUserHead = ivProfUserHead;
    this.profAboutUs = profAboutUs;
    this.profAboutUsDesc = profAboutUsDesc;
    this.profAccCl = profAccCl;
    this.profBaseFunc = profBaseFunc;
    this.profHotLine = profHotLine;
    this.profHotLineDesc = profHotLineDesc;
    this.profHotLineNum = profHotLineNum;
    this.profMerNoCl = profMerNoCl;
    this.profMerchantType = profMerchantType;
    this.profMessageCenter = profMessageCenter;
    this.profSecurityProtocol = profSecurityProtocol;
    this.profSecurityProtocolDesc = profSecurityProtocolDesc;
    this.profSetting = profSetting;
    this.profSettingDesc = profSettingDesc;
    this.profTopBg = profTopBg;
    this.tvAccoutBalance = tvAccoutBalance;
    this.tvAccoutBalanceDesc = tvAccoutBalanceDesc;
    this.tvUserId = tvUserId;
    this.tvUserName = tvUserName;
  }
}
