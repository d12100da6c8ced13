/*
 * Holds the home screen's views as public final fields so callers can use them without looking
 * them up. The single constructor passes the binding component, root and local field count up to
 * ViewDataBinding, then stores each view argument in the field of the same name. A concrete
 * subclass supplies the views from its mapped array. Because views are matched only by position,
 * the field order, the parameter order and the subclass's argument order must stay in step.
 */
package com.dallanex.merchant.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tech.android.ui.banner.Banner;
import com.dallanex.common.ui.view.FontTextView;
import com.dallanex.common.ui.view.FuncItemView;
import com.dallanex.common.ui.view.MarqueeTextView;
import com.dallanex.common.ui.view.PageGridIndicator;

public abstract class FragmentHomeNewBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final ConstraintLayout baseFuncLayout;

  @NonNull
  public final RecyclerView baseFuncRv;

  @NonNull
  public final FuncItemView creditRateView;

  @NonNull
  public final ConstraintLayout dataContent;

  @NonNull
  public final View dataDivider;

  @NonNull
  public final ConstraintLayout dataLayout;

  /**
   * monthRadio, todayRadio and yesterdayRadio share a type, so passing them in a different order
   * compiles silently and gives each field another button's view.
   */
  @NonNull
  public final RadioButton monthRadio;

  @NonNull
  public final RadioGroup dataRadioGroup;

  @NonNull
  public final TextView dataTitle;

  @NonNull
  public final RadioButton todayRadio;

  @NonNull
  public final RadioButton yesterdayRadio;

  @NonNull
  public final ConstraintLayout funcLayout;

  @NonNull
  public final FontTextView funcContentTitle;

  @NonNull
  public final ImageView funcContentTitleTag;

  @NonNull
  public final ConstraintLayout incrFuncLayout;

  @NonNull
  public final FontTextView incrFuncContentTitle;

  @NonNull
  public final ImageView incrFuncContentTitleTag;

  @NonNull
  public final RecyclerView incrFuncRv;

  @NonNull
  public final FuncItemView myStoresView;

  @NonNull
  public final PageGridIndicator pageGridIndicator;

  @NonNull
  public final NestedScrollView scrollContent;

  /**
   * settleCount, transAmount, transAmountCheck, transAmountUnit, transCount and the two content
   * titles are all FontTextView. Reordering any of their parameters will not cause a type error;
   * it will just mix up which text each field shows.
   */
  @NonNull
  public final FontTextView settleCount;

  @NonNull
  public final ImageView settleCountArrow;

  @NonNull
  public final ConstraintLayout settleCountLayout;

  @NonNull
  public final TextView settleCountDesc;

  @NonNull
  public final FuncItemView settleInfoView;

  @NonNull
  public final FuncItemView tapPayView;

  @NonNull
  public final FontTextView transAmount;

  @NonNull
  public final FontTextView transAmountCheck;

  @NonNull
  public final ConstraintLayout transAmountLayout;

  @NonNull
  public final FontTextView transAmountUnit;

  @NonNull
  public final FontTextView transCount;

  @NonNull
  public final ImageView transCountArrow;

  @NonNull
  public final ConstraintLayout transCountLayout;

  @NonNull
  public final TextView transCountDesc;

  /**
   * The four notify views come last in both the field list and the parameter list, so new views
   * can be appended after them without shifting earlier positions.
   */
  @NonNull
  public final ImageView msgCloseIcon;

  @NonNull
  public final ImageView notifyIcon;

  @NonNull
  public final RelativeLayout notifyLayout;

  @NonNull
  public final MarqueeTextView notifyText;

  /**
   * Parameters follow the field declaration order exactly. Adding, removing or reordering one
   * means changing the field, the parameter and the subclass call together, or views end up in the
   * wrong fields.
   */
  public FragmentHomeNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, ConstraintLayout baseFuncLayout, RecyclerView baseFuncRv,
      FuncItemView creditRateView, ConstraintLayout dataContent, View dataDivider,
      ConstraintLayout dataLayout, RadioButton monthRadio, RadioGroup dataRadioGroup,
      TextView dataTitle, RadioButton todayRadio, RadioButton yesterdayRadio,
      ConstraintLayout funcLayout, FontTextView funcContentTitle, ImageView funcContentTitleTag,
      ConstraintLayout incrFuncLayout, FontTextView incrFuncContentTitle,
      ImageView incrFuncContentTitleTag, RecyclerView incrFuncRv, FuncItemView myStoresView,
      PageGridIndicator pageGridIndicator, NestedScrollView scrollContent, FontTextView settleCount,
      ImageView settleCountArrow, ConstraintLayout settleCountLayout, TextView settleCountDesc,
      FuncItemView settleInfoView, FuncItemView tapPayView, FontTextView transAmount,
      FontTextView transAmountCheck, ConstraintLayout transAmountLayout,
      FontTextView transAmountUnit, FontTextView transCount, ImageView transCountArrow,
      ConstraintLayout transCountLayout, TextView transCountDesc, ImageView msgCloseIcon,
      ImageView notifyIcon, RelativeLayout notifyLayout, MarqueeTextView notifyText) {
    // ViewDataBinding uses _localFieldCount to size its set of observable-field listeners. The
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    // Arguments are stored as given with no null check. The @NonNull promise on each field
    // therefore rests on the caller finding every view in the layout.
    this.banner = banner;
    this.baseFuncLayout = baseFuncLayout;
    this.baseFuncRv = baseFuncRv;
    this.creditRateView = creditRateView;
    this.dataContent = dataContent;
    this.dataDivider = dataDivider;
    this.dataLayout = dataLayout;
    this.monthRadio = monthRadio;
    this.dataRadioGroup = dataRadioGroup;
    this.dataTitle = dataTitle;
    this.todayRadio = todayRadio;
    this.yesterdayRadio = yesterdayRadio;
    this.funcLayout = funcLayout;
    this.funcContentTitle = funcContentTitle;
    this.funcContentTitleTag = funcContentTitleTag;
    this.incrFuncLayout = incrFuncLayout;
    this.incrFuncContentTitle = incrFuncContentTitle;
    this.incrFuncContentTitleTag = incrFuncContentTitleTag;
    this.incrFuncRv = incrFuncRv;
    this.myStoresView = myStoresView;
    this.pageGridIndicator = pageGridIndicator;
    this.scrollContent = scrollContent;
    this.settleCount = settleCount;
    this.settleCountArrow = settleCountArrow;
    this.settleCountLayout = settleCountLayout;
    this.settleCountDesc = settleCountDesc;
    this.settleInfoView = settleInfoView;
    this.tapPayView = tapPayView;
    this.transAmount = transAmount;
    this.transAmountCheck = transAmountCheck;
    this.transAmountLayout = transAmountLayout;
    this.transAmountUnit = transAmountUnit;
    this.transCount = transCount;
    this.transCountArrow = transCountArrow;
    this.transCountLayout = transCountLayout;
    this.transCountDesc = transCountDesc;
    this.msgCloseIcon = msgCloseIcon;
    this.notifyIcon = notifyIcon;
    this.notifyLayout = notifyLayout;
    this.notifyText = notifyText;
  }
}
