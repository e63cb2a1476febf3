package com.evsaro.izmirimkart;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.evsaro.izmirimkart";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "configProduction";
  public static final int VERSION_CODE = 19;
  public static final String VERSION_NAME = "1.0.19";
  public static final String OTP_SERVICE_URL = "https://otp.example/";
  public static final String SERVICE_URL = "https://api.example/AbysCoreApi/";
  public static final String WEB_SOCKET_URL = "wss://socket.example/";
}
