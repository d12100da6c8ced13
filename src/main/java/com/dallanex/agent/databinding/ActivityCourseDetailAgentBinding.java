/*
 * Stores ten final, non-null view references for the course-detail screen; each comes from one
 * constructor argument and is never reassigned. The ViewDataBinding base is initialised first with
 * the binding component, root and observed-field count. Because the class is abstract, it can only
 * be built through a subclass that passes the views.
 */
package com.dallanex.agent.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dallanex.common.ui.view.LandLayoutVideo;
import com.tech.android.base.uikit.tab.top.TabTopLayout;

/**
 * View references for the course-detail layout, named after their ids. The layout has no variables
 * or observables.
 */
public abstract class ActivityCourseDetailAgentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView actionBack;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView courseImg;

  @NonNull
  public final TextView courseInfoDate;

  @NonNull
  public final TextView courseInfoName;

  @NonNull
  public final TextView courseInfoStudyCount;

  @NonNull
  public final LandLayoutVideo detailPlayer;

  /**
   * statusBarTitle is an androidx Toolbar, so toolbar methods are available on it without a cast.
   */
  @NonNull
  public final Toolbar statusBarTitle;

  @NonNull
  public final TabTopLayout tabTopLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Three TextView and two ImageView parameters sit among the others in field-name order, so a
   * swapped pair compiles but binds the wrong view.
   */
  public ActivityCourseDetailAgentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView actionBack, CheckBox checkbox, ImageView courseImg, TextView courseInfoDate,
      TextView courseInfoName, TextView courseInfoStudyCount, LandLayoutVideo detailPlayer,
      Toolbar statusBarTitle, TabTopLayout tabTopLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBack = actionBack;
    this.checkbox = checkbox;
    this.courseImg = courseImg;
    this.courseInfoDate = courseInfoDate;
    this.courseInfoName = courseInfoName;
    this.courseInfoStudyCount = courseInfoStudyCount;
    this.detailPlayer = detailPlayer;
    this.statusBarTitle = statusBarTitle;
    this.tabTopLayout = tabTopLayout;
    this.viewPager = viewPager;
  }
}
