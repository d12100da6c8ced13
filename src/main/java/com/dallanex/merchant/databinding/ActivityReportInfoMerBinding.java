package com.dallanex.merchant.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.tech.android.base.uikit.toolbar.XToolBar;

/**
 * Holds the views of the identity report before withdrawing; the short field names follow the ids' alphabetical order.
 */
public abstract class ActivityReportInfoMerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton a;

  @NonNull
  public final ImageView b;

  @NonNull
  public final ImageView c;

  @NonNull
  public final TextView d;

  @NonNull
  public final View e;

  @NonNull
  public final XToolBar f;

  @NonNull
  public final TextView g;

  @NonNull
  public final TextView h;

  @NonNull
  public final TextView i;

  @NonNull
  public final TextView j;

  @NonNull
  public final CheckBox k;

  public ActivityReportInfoMerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton a,
      ImageView b,
      ImageView c,
      TextView d,
      View e,
      XToolBar f,
      TextView g,
      TextView h,
      TextView i,
      TextView j,
      CheckBox k) {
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
  }
}
