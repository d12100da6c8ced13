/*
 * Holds fifteen views as public final fields assigned once in the constructor: FontTextViews,
 * ImageViews, three FuncItemView entries, a ConstraintLayout, a status bar View and a toolbar. The
 * constructor forwards the binding component, root and observed-field count to ViewDataBinding
 * before storing any view. Subclasses supply the views from their own layout mapping.
 */
package com.dallanex.agent.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.tech.android.base.uikit.toolbar.XToolBar;
import com.dallanex.common.ui.view.FontTextView;
import com.dallanex.common.ui.view.FuncItemView;

public abstract class ActivityAuthorizationCertifyAgentBinding extends ViewDataBinding {
  @NonNull
  public final FontTextView authContent;

  @NonNull
  public final ImageView authOfficeSeal;

  @NonNull
  public final FontTextView authSubContent;

  @NonNull
  public final FontTextView authTitle;

  @NonNull
  public final FontTextView authTitleDesc;

  @NonNull
  public final ImageView authorizationBg;

  /**
   * The three FuncItemView fields share a type, so their argument positions alone decide which one
   * each field holds.
   */
  @NonNull
  public final FuncItemView funcAuthSaveImg;

  @NonNull
  public final FuncItemView funcAuthWx;

  @NonNull
  public final FuncItemView funcAuthWxFriend;

  /**
   * Typed as a ConstraintLayout container, not an ImageView.
   */
  @NonNull
  public final ConstraintLayout imgAuthCertify;

  @NonNull
  public final ImageView imgSplashLogo;

  @NonNull
  public final View statusBarTitle;

  @NonNull
  public final XToolBar toolBar;

  @NonNull
  public final FontTextView tvCompany;

  @NonNull
  public final FontTextView tvCreateTime;

  /**
   * Subclasses must follow this parameter order; each argument is stored unchanged in the field of
   * the same name.
   */
  public ActivityAuthorizationCertifyAgentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FontTextView authContent, ImageView authOfficeSeal,
      FontTextView authSubContent, FontTextView authTitle, FontTextView authTitleDesc,
      ImageView authorizationBg, FuncItemView funcAuthSaveImg, FuncItemView funcAuthWx,
      FuncItemView funcAuthWxFriend, ConstraintLayout imgAuthCertify, ImageView imgSplashLogo,
      View statusBarTitle, XToolBar toolBar, FontTextView tvCompany, FontTextView tvCreateTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authContent = authContent;
    this.authOfficeSeal = authOfficeSeal;
    this.authSubContent = authSubContent;
    this.authTitle = authTitle;
    this.authTitleDesc = authTitleDesc;
    this.authorizationBg = authorizationBg;
    this.funcAuthSaveImg = funcAuthSaveImg;
    this.funcAuthWx = funcAuthWx;
    this.funcAuthWxFriend = funcAuthWxFriend;
    this.imgAuthCertify = imgAuthCertify;
    this.imgSplashLogo = imgSplashLogo;
    this.statusBarTitle = statusBarTitle;
    this.toolBar = toolBar;
    this.tvCompany = tvCompany;
    this.tvCreateTime = tvCreateTime;
  }
}
