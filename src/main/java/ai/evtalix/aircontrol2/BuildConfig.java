/**
 * Automatically generated file. DO NOT MODIFY
 */
package ai.evtalix.aircontrol2;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "ai.evtalix.aircontrol2";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "sideLoad";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
}
