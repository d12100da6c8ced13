/*
 * Pairs the UnderLineRadioButton attribute array with seven index fields naming positions in it;
 * each entry equals an R$attr value, e.g. index 2 holds 2130969258, lineH.
 */
package com.dallanex.agent;

public final class R$styleable {

    private R$styleable() {
    }

    public static int[] UnderLineRadioButton = {2130969256, 2130969257, 2130969258, 2130969263, 2130969265, 2130969698, 2130969702};
    public static int UnderLineRadioButton_lineCheckColor = 0;
    public static int UnderLineRadioButton_lineDefaultColor = 1;
    public static int UnderLineRadioButton_lineH = 2;
    public static int UnderLineRadioButton_lineRadius = 3;
    public static int UnderLineRadioButton_lineW = 4;
    public static int UnderLineRadioButton_textCheckColor = 5;
    public static int UnderLineRadioButton_textDefaultColor = 6;
}
