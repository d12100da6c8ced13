/*
 * Holds two xml resource ids as mutable static ints, never instantiated.
 */
package com.dallanex.linkageguest;

public final class R$xml {
    public static int network_security_config = 2132017159;
    public static int file_paths = 2132017155;

    private R$xml() {}
}
