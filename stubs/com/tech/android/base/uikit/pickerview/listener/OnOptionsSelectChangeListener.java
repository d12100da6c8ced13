// Stand-in for the base kit's picker listener: told the current rows whenever a column of the picker changes.
package com.tech.android.base.uikit.pickerview.listener;

public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
