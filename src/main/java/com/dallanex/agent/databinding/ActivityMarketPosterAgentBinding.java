/*
 * Keeps three final view references set once by the constructor;
 * ActivityMarketPosterAgentBindingImpl supplies them from indices 2, 1 and 3 of its bindings
 * array.
 */
package com.dallanex.agent.databinding;

import android.view.View;
import androidx.viewpager.widget.ViewPager;
import com.tech.android.base.uikit.tab.top.TabTopLayout;
import com.tech.android.base.uikit.toolbar.XToolBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view references for the poster screen: title bar, category tabs and pages.
 */
public abstract class ActivityMarketPosterAgentBinding extends ViewDataBinding {
  @NonNull
  public final TabTopLayout tabTopLayout;

  @NonNull
  public final XToolBar toolBar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Parameters follow field-name order, so the tab strip is passed before the toolbar even though
   * the toolbar has the lower index.
   */
  public ActivityMarketPosterAgentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabTopLayout tabTopLayout, XToolBar toolBar, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabTopLayout = tabTopLayout;
    this.toolBar = toolBar;
    this.viewPager = viewPager;
  }
}
