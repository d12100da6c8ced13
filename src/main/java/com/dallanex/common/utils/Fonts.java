/*
 * Returns the DIN Alternate Bold typeface by looking it up in a static map keyed by its asset
 * path, and loads it from the application's assets when no entry is found.
 */
package com.dallanex.common.utils;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

public class Fonts {

  private static final String DAB = "fonts/DIN Alternate Bold.ttf";

  private static final Map<String, Typeface> cache = new HashMap<>();

  public static Typeface DINAlternateBold(Context context) {
    Typeface typeface = cache.get(DAB);
    if (null == typeface) {
      return Typeface.createFromAsset(context.getApplicationContext().getAssets(), DAB);
    }
    return typeface;
  }
}
