// Stand-in for the base kit's picker listener: sets up a custom picker header inflated from a layout.
package com.tech.android.base.uikit.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
