/*
 * Fixed integer ids for the data-binding variables, with _all as 0.
 */
package com.dallanex.linkageguest;

public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;

  public static final int vm = 2;
}
