/*
 * Stores five final view references, each assigned once in the constructor after ViewDataBinding
 * is initialised; ActivityMsgCenterAgentBindingImpl extracts them by index and supplies them.
 */
package com.dallanex.agent.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.dallanex.common.ui.view.InputItemLayout;
import com.tech.android.base.uikit.tab.top.TabTopLayout;
import com.tech.android.base.uikit.toolbar.XToolBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view references for the message centre: title bar, search box and button, type tabs and pages.
 */
public abstract class ActivityMsgCenterAgentBinding extends ViewDataBinding {
  @NonNull
  public final InputItemLayout searchWordInput;

  @NonNull
  public final TabTopLayout tabTopLayout;

  @NonNull
  public final XToolBar toolBar;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Field-name order puts searchWordInput first, although the Impl maps it to index 2. tvSearch is
   * the only TextView, so it cannot be confused with another argument of the same type.
   */
  public ActivityMsgCenterAgentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      InputItemLayout searchWordInput, TabTopLayout tabTopLayout, XToolBar toolBar, TextView tvSearch, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchWordInput = searchWordInput;
    this.tabTopLayout = tabTopLayout;
    this.toolBar = toolBar;
    this.tvSearch = tvSearch;
    this.viewPager = viewPager;
  }
}
