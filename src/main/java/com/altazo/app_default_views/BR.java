/*
 * Holds binding resource ids; only _all is defined here.
 */
package com.altazo.app_default_views;

public class BR {
  public static final int _all = 0;
}
