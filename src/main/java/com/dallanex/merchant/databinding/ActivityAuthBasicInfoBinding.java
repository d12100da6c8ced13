package com.dallanex.merchant.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dallanex.common.ui.view.FontTextView;
import com.dallanex.common.ui.view.TitleInputItemLayout;
import com.tech.android.base.uikit.toolbar.XToolBar;

/**
 * Holds the views of the real-name identity screen; the short field names follow the ids' alphabetical order.
 */
public abstract class ActivityAuthBasicInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton a;

  @NonNull
  public final ImageView b;

  @NonNull
  public final ConstraintLayout c;

  @NonNull
  public final TextView d;

  @NonNull
  public final FontTextView e;

  @NonNull
  public final ImageView f;

  @NonNull
  public final ConstraintLayout g;

  @NonNull
  public final TextView h;

  @NonNull
  public final FontTextView i;

  @NonNull
  public final ImageView j;

  @NonNull
  public final ConstraintLayout k;

  @NonNull
  public final TextView l;

  @NonNull
  public final FontTextView m;

  @NonNull
  public final TextView n;

  @NonNull
  public final ConstraintLayout o;

  @NonNull
  public final TextView p;

  @NonNull
  public final TextView q;

  @NonNull
  public final ImageView r;

  @NonNull
  public final TitleInputItemLayout s;

  @NonNull
  public final TitleInputItemLayout t;

  @NonNull
  public final TitleInputItemLayout u;

  @NonNull
  public final TitleInputItemLayout v;

  @NonNull
  public final TitleInputItemLayout w;

  @NonNull
  public final TitleInputItemLayout x;

  @NonNull
  public final View y;

  @NonNull
  public final XToolBar z;

  public ActivityAuthBasicInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton a,
      ImageView b,
      ConstraintLayout c,
      TextView d,
      FontTextView e,
      ImageView f,
      ConstraintLayout g,
      TextView h,
      FontTextView i,
      ImageView j,
      ConstraintLayout k,
      TextView l,
      FontTextView m,
      TextView n,
      ConstraintLayout o,
      TextView p,
      TextView q,
      ImageView r,
      TitleInputItemLayout s,
      TitleInputItemLayout t,
      TitleInputItemLayout u,
      TitleInputItemLayout v,
      TitleInputItemLayout w,
      TitleInputItemLayout x,
      View y,
      XToolBar z) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
    this.h = h;
    this.i = i;
    this.j = j;
    this.k = k;
    this.l = l;
    this.m = m;
    this.n = n;
    this.o = o;
    this.p = p;
    this.q = q;
    this.r = r;
    this.s = s;
    this.t = t;
    this.u = u;
    this.v = v;
    this.w = w;
    this.x = x;
    this.y = y;
    this.z = z;
  }
}
