/*
 * Holds the service screen's five views as public final fields. The constructor passes binding
 * setup to ViewDataBinding and stores each view argument in its field, in the order the subclass
 * supplies them.
 */
package com.dallanex.merchant.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentServBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragContainer;

  @NonNull
  public final ImageView onlineFab;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final TextView serverTitle;

  @NonNull
  public final RecyclerView typeRecycler;

  /**
   * Views are matched by position, and topImage and onlineFab are both ImageView, so swapping them
   * compiles but mixes them up.
   */
  public FragmentServBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragContainer, ImageView onlineFab, ImageView topImage, TextView serverTitle,
      RecyclerView typeRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragContainer = fragContainer;
    this.onlineFab = onlineFab;
    this.topImage = topImage;
    this.serverTitle = serverTitle;
    this.typeRecycler = typeRecycler;
  }
}
