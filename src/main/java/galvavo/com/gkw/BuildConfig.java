package galvavo.com.gkw;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "galvavo.com.gkw";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "gkw";
  public static final int VERSION_CODE = 109;
  public static final String VERSION_NAME = "4.0.9";
}
