// Stand-in for the base kit's PickerOptions: the settings an OptionsPickerView is built from.
package com.tech.android.base.uikit.pickerview.configure;

import android.content.Context;
import android.graphics.Color;

import com.tech.android.base.uikit.pickerview.listener.CustomListener;
import com.tech.android.base.uikit.pickerview.listener.OnOptionsSelectChangeListener;
import com.tech.android.base.uikit.pickerview.listener.OnOptionsSelectListener;

public class PickerOptions {
    public static final int TYPE_PICKER_OPTIONS = 1;

    public final int type;
    public Context context;

    public OnOptionsSelectListener optionsSelectListener;
    public OnOptionsSelectChangeListener optionsSelectChangeListener;
    /** 0: the default header (cancel, title, confirm); otherwise a header layout set up by customListener. */
    public int layoutRes;
    public CustomListener customListener;

    public String textContentTitle = "";
    public String textContentConfirm = "确定";
    public String textContentCancel = "取消";
    public int textColorTitle = Color.BLACK;
    public int textColorConfirm = Color.parseColor("#057dff");
    public int textColorCancel = Color.parseColor("#057dff");
    public int textSizeTitle = 18;
    public int textSizeSubmitCancel = 17;
    public int bgColorTitle = Color.WHITE;
    public int bgColorWheel = Color.WHITE;

    public int textColorCenter = Color.BLACK;
    public int textSizeContent = 18;
    public int dividerColor = Color.parseColor("#e0e0e0");
    /** Row height as a multiple of the text height. */
    public float lineSpacingMultiplier = 1.6f;

    public String label1;
    public String label2;
    public String label3;
    public int option1;
    public int option2;
    public int option3;

    public PickerOptions(int type) {
        this.type = type;
    }
}
