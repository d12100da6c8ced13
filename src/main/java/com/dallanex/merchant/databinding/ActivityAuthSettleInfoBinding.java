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
 * Holds the views of the real-name settlement card screen; the short field names follow the ids' alphabetical order.
 */
public abstract class ActivityAuthSettleInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton a;

  @NonNull
  public final TextView b;

  @NonNull
  public final FontTextView c;

  @NonNull
  public final TextView d;

  @NonNull
  public final ConstraintLayout e;

  @NonNull
  public final TextView f;

  @NonNull
  public final TextView g;

  @NonNull
  public final ImageView h;

  @NonNull
  public final FontTextView i;

  @NonNull
  public final TitleInputItemLayout j;

  @NonNull
  public final TitleInputItemLayout k;

  @NonNull
  public final TitleInputItemLayout l;

  @NonNull
  public final TitleInputItemLayout m;

  @NonNull
  public final TitleInputItemLayout n;

  @NonNull
  public final ImageView o;

  @NonNull
  public final ConstraintLayout p;

  @NonNull
  public final View q;

  @NonNull
  public final XToolBar r;

  public ActivityAuthSettleInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton a,
      TextView b,
      FontTextView c,
      TextView d,
      ConstraintLayout e,
      TextView f,
      TextView g,
      ImageView h,
      FontTextView i,
      TitleInputItemLayout j,
      TitleInputItemLayout k,
      TitleInputItemLayout l,
      TitleInputItemLayout m,
      TitleInputItemLayout n,
      ImageView o,
      ConstraintLayout p,
      View q,
      XToolBar r) {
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
  }
}
