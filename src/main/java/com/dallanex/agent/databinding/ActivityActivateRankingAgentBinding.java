/*
 * Holds twenty-nine final view references for the activation-ranking layout, each assigned exactly
 * once by the constructor after ViewDataBinding has been set up with the binding component, root
 * view and observed-field count. The class is abstract, so a subclass must build it and pass every
 * view in the constructor's parameter order. Nothing here reads or changes the views; callers fill
 * the podium, own-count and list widgets through these fields.
 */
package com.dallanex.agent.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.dallanex.agent.view.UnderLineRadioButton;
import com.dallanex.common.ui.view.EmptyView;
import com.dallanex.common.ui.view.FontTextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view references for the activation ranking: list switch, podium of the first three, the
 * agent's own count, the list of the others and the empty view.
 */
public abstract class ActivityActivateRankingAgentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView actionBack;

  /**
   * The No1, No2 and No3 suffixes tie each group of content layout, count, unit and name views to
   * one podium place, so code filling the podium must use matching suffixes across all four
   * groups.
   */
  @NonNull
  public final ConstraintLayout agentActCountContentNo1;

  @NonNull
  public final ConstraintLayout agentActCountContentNo2;

  @NonNull
  public final ConstraintLayout agentActCountContentNo3;

  @NonNull
  public final FontTextView agentActCountNo1;

  @NonNull
  public final FontTextView agentActCountNo2;

  @NonNull
  public final FontTextView agentActCountNo3;

  @NonNull
  public final TextView agentActUnitNo1;

  @NonNull
  public final TextView agentActUnitNo2;

  @NonNull
  public final TextView agentActUnitNo3;

  @NonNull
  public final FontTextView agentNameNo1;

  @NonNull
  public final FontTextView agentNameNo2;

  @NonNull
  public final FontTextView agentNameNo3;

  /**
   * The agentSelf fields are a separate group from the podium places and from the rankingOtherInfo
   * list, so they can be updated without touching either.
   */
  @NonNull
  public final FontTextView agentSelfActCount;

  @NonNull
  public final TextView agentSelfActCountDesc;

  @NonNull
  public final TextView agentSelfActCountUnit;

  @NonNull
  public final TextView agentSelfInfo;

  @NonNull
  public final ConstraintLayout agentSelfInfoCl;

  /**
   * Both list-type buttons are UnderLineRadioButton, so only their names tell them apart when they
   * are passed to the constructor.
   */
  @NonNull
  public final UnderLineRadioButton directlyListType;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final UnderLineRadioButton nationalListType;

  @NonNull
  public final ConstraintLayout rankingNo1Info;

  @NonNull
  public final ConstraintLayout rankingNo2Info;

  @NonNull
  public final ConstraintLayout rankingNo3Info;

  /**
   * Only rankingOtherInfo is a RecyclerView; the first three places are fixed layouts, so a list
   * adapter covers only the remaining places.
   */
  @NonNull
  public final RecyclerView rankingOtherInfo;

  @NonNull
  public final ConstraintLayout rankingOtherInfoCl;

  @NonNull
  public final ImageView rankingPodiumBg;

  @NonNull
  public final LinearLayout rankingPodiumBottom;

  @NonNull
  public final RadioGroup rankingTypeRg;

  /**
   * View parameters follow alphabetical field order, not the layout's order. Eight
   * ConstraintLayouts, seven FontTextViews and six TextViews share types, so if two same-typed
   * arguments are swapped the code still compiles and silently binds the wrong view.
   */
  public ActivityActivateRankingAgentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView actionBack, ConstraintLayout agentActCountContentNo1, ConstraintLayout agentActCountContentNo2, ConstraintLayout agentActCountContentNo3, FontTextView agentActCountNo1, FontTextView agentActCountNo2, FontTextView agentActCountNo3, TextView agentActUnitNo1, TextView agentActUnitNo2, TextView agentActUnitNo3, FontTextView agentNameNo1, FontTextView agentNameNo2, FontTextView agentNameNo3, FontTextView agentSelfActCount, TextView agentSelfActCountDesc, TextView agentSelfActCountUnit, TextView agentSelfInfo, ConstraintLayout agentSelfInfoCl, UnderLineRadioButton directlyListType, EmptyView emptyView, UnderLineRadioButton nationalListType, ConstraintLayout rankingNo1Info, ConstraintLayout rankingNo2Info, ConstraintLayout rankingNo3Info, RecyclerView rankingOtherInfo, ConstraintLayout rankingOtherInfoCl, ImageView rankingPodiumBg, LinearLayout rankingPodiumBottom, RadioGroup rankingTypeRg) {
    // Java requires this call first; the base class then holds the root and the count of
    // observable fields before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBack = actionBack;
    this.agentActCountContentNo1 = agentActCountContentNo1;
    this.agentActCountContentNo2 = agentActCountContentNo2;
    this.agentActCountContentNo3 = agentActCountContentNo3;
    this.agentActCountNo1 = agentActCountNo1;
    this.agentActCountNo2 = agentActCountNo2;
    this.agentActCountNo3 = agentActCountNo3;
    this.agentActUnitNo1 = agentActUnitNo1;
    this.agentActUnitNo2 = agentActUnitNo2;
    this.agentActUnitNo3 = agentActUnitNo3;
    this.agentNameNo1 = agentNameNo1;
    this.agentNameNo2 = agentNameNo2;
    this.agentNameNo3 = agentNameNo3;
    this.agentSelfActCount = agentSelfActCount;
    this.agentSelfActCountDesc = agentSelfActCountDesc;
    this.agentSelfActCountUnit = agentSelfActCountUnit;
    this.agentSelfInfo = agentSelfInfo;
    this.agentSelfInfoCl = agentSelfInfoCl;
    this.directlyListType = directlyListType;
    this.emptyView = emptyView;
    this.nationalListType = nationalListType;
    this.rankingNo1Info = rankingNo1Info;
    this.rankingNo2Info = rankingNo2Info;
    this.rankingNo3Info = rankingNo3Info;
    this.rankingOtherInfo = rankingOtherInfo;
    this.rankingOtherInfoCl = rankingOtherInfoCl;
    this.rankingPodiumBg = rankingPodiumBg;
    this.rankingPodiumBottom = rankingPodiumBottom;
    this.rankingTypeRg = rankingTypeRg;
  }
}
