package cn.lorreren.octopus.aspirit;

public final class BuildInfo {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "cn.lorreren.octopus.aspirit";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 21;
  /**
   * Copied into OctopusSdk as the sdk_version sent with reissued uploads.
   */
  public static final String VERSION_NAME = "1.3.1.3";
}
