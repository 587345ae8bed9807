package org.bribevex.courseapp2.android;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "org.bribevex.courseapp2.android";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "jwl";
  public static final int VERSION_CODE = 31;
  public static final String VERSION_NAME = "3.16-R";
  public static final boolean WHITE_LABEL = false;
}
