package pl.brilanex.asystentui;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "pl.brilanex.asystentui";
  public static final String BUILD_TYPE = "ocrRelease";
  public static final String VERSION_NAME = "1.28.11";
  public static final int VERSION_CODE = 3811;
  public static final boolean OCR_RECOGNITION_ENABLED = true;
  public static final boolean OPENCV_ENABLED = true;
}
