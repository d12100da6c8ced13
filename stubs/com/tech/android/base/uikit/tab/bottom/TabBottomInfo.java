// Stand-in for the base kit's TabBottomInfo: one bottom tab (name, icons, colours, page fragment).
package com.tech.android.base.uikit.tab.bottom;

import android.graphics.Bitmap;

import androidx.fragment.app.Fragment;

public class TabBottomInfo<Color> {
    public final String name;
    public final Bitmap defaultBitmap;
    public final Bitmap selectedBitmap;
    public final Color defaultColor;
    public final Color tintColor;
    private Class<? extends Fragment> fragment;

    public TabBottomInfo(String name, Bitmap defaultBitmap, Bitmap selectedBitmap, Color defaultColor, Color tintColor) {
        this.name = name;
        this.defaultBitmap = defaultBitmap;
        this.selectedBitmap = selectedBitmap;
        this.defaultColor = defaultColor;
        this.tintColor = tintColor;
    }

    public Class<? extends Fragment> getFragment() {
        return fragment;
    }

    public void setFragment(Class<? extends Fragment> fragment) {
        this.fragment = fragment;
    }
}
