/*
 * Holds seven mutable static int attribute identifiers, read by field name; the private
 * constructor stops any instance from being made.
 */
package com.dallanex.agent;

public final class R$attr {

    private R$attr() {
    }

    public static int lineCheckColor = 2130969256;
    public static int lineDefaultColor = 2130969257;
    public static int lineH = 2130969258;
    public static int lineRadius = 2130969263;
    public static int lineW = 2130969265;
    public static int textCheckColor = 2130969698;
    public static int textDefaultColor = 2130969702;
}
