package com.privilio.yza.easytotravel;

/**
 * Build-time constants of this app variant.
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.privilio.yza.easytotravel";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "oppo";
  public static final int VERSION_CODE = 264;
  public static final String VERSION_NAME = "4.2.26";
  public static final boolean FLAG_G = false;
  public static final boolean FLAG_H = false;
  public static final boolean FLAG_I = false;
}
