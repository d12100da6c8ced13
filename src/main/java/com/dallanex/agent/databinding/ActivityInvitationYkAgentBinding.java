/*
 * Keeps ten final view references, one per constructor argument, assigned once after the
 * ViewDataBinding base is set up. ActivityInvitationYkAgentBindingImpl is the subclass that
 * extracts them by index and passes them in.
 */
package com.dallanex.agent.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.dallanex.common.ui.view.FuncItemView;
import com.tech.android.base.uikit.toolbar.XToolBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view references for the invitation screen: the card with head, name, code and QR code, and its buttons.
 */
public abstract class ActivityInvitationYkAgentBinding extends ViewDataBinding {
  @NonNull
  public final TextView agentName;

  /**
   * The three FuncItemView fields share one type, so only argument position decides which of them
   * gets the save, Wx or WxFriend view.
   */
  @NonNull
  public final FuncItemView funcInvitationSaveImg;

  @NonNull
  public final FuncItemView funcInvitationWx;

  @NonNull
  public final FuncItemView funcInvitationWxFriend;

  @NonNull
  public final TextView invitationInfoCopy;

  @NonNull
  public final LinearLayout invitationShareContent;

  @NonNull
  public final TextView inviteCode;

  @NonNull
  public final ImageView qrCodeImage;

  @NonNull
  public final ImageView selfInfoHead;

  @NonNull
  public final XToolBar toolBar;

  /**
   * Parameters run in field-name order, and the Impl passes indices 4, 10, 8, 9, 6, 2, 5, 7, 3, 1
   * to fill them. The three TextViews and two ImageViews therefore depend on that mapping.
   */
  public ActivityInvitationYkAgentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView agentName, FuncItemView funcInvitationSaveImg, FuncItemView funcInvitationWx, FuncItemView funcInvitationWxFriend, TextView invitationInfoCopy, LinearLayout invitationShareContent, TextView inviteCode, ImageView qrCodeImage, ImageView selfInfoHead, XToolBar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agentName = agentName;
    this.funcInvitationSaveImg = funcInvitationSaveImg;
    this.funcInvitationWx = funcInvitationWx;
    this.funcInvitationWxFriend = funcInvitationWxFriend;
    this.invitationInfoCopy = invitationInfoCopy;
    this.invitationShareContent = invitationShareContent;
    this.inviteCode = inviteCode;
    this.qrCodeImage = qrCodeImage;
    this.selfInfoHead = selfInfoHead;
    this.toolBar = toolBar;
  }
}
