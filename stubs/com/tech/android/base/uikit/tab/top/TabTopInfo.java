// Stand-in for the base kit's TabTopInfo: one text tab of the top tab bar (name, colours, text sizes).
package com.tech.android.base.uikit.tab.top;

public class TabTopInfo<Color> {
    public final String name;
    public final Color defaultColor;
    public final Color tintColor;
    private float defaultSize = 14f;
    private float selectedSize = 16f;

    public TabTopInfo(String name, Color defaultColor, Color tintColor) {
        this.name = name;
        this.defaultColor = defaultColor;
        this.tintColor = tintColor;
    }

    /** Text size (sp) when not selected. */
    public float getDefaultSize() {
        return defaultSize;
    }

    public void setDefaultSize(float defaultSize) {
        this.defaultSize = defaultSize;
    }

    /** Text size (sp) when selected. */
    public float getSelectedSize() {
        return selectedSize;
    }

    public void setSelectedSize(float selectedSize) {
        this.selectedSize = selectedSize;
    }
}
