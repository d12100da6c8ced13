/*
 * Checkbox whose toggle, and so a user's click, does nothing until checkBoxEnable is true;
 * setChecked still works directly.
 */
package com.dallanex.common.ui.view

open class CustomCheckBox @JvmOverloads constructor(
    context: android.content.Context,
    attrs: android.util.AttributeSet? = null,
    defStyleAttr: Int = 0
) : android.widget.CheckBox(context, attrs, defStyleAttr){

    var checkBoxEnable = false
    override fun toggle() {
        if (checkBoxEnable) {
            super.toggle()
        }
    }

}
