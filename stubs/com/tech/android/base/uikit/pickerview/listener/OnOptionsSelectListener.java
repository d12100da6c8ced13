// Stand-in for the base kit's picker listener: told the chosen row of each column when the picker is confirmed.
package com.tech.android.base.uikit.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
