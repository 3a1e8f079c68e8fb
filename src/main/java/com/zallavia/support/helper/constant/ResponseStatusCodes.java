/*
 * Defines integer result codes: four match standard HTTP values, and the rest are application
 * codes in two blocks, 1201 to 1214 and 1300 to 1308.
 */
package com.zallavia.support.helper.constant;

/**
 * The class is not declared final, but its private constructor alone already stops other classes
 * from instantiating or subclassing it.
 */
public class ResponseStatusCodes {

  public static final int RESPONSE_STATUS_CODE_OK = 200;
  public static final int RESPONSE_STATUS_CODE_ACCEPTED = 202;
  public static final int RESPONSE_STATUS_CODE_BAD_REQUEST = 400;
  public static final int RESPONSE_STATUS_CODE_CONFLICT = 409;

  /**
   * Four-digit codes lie outside the three-digit range HTTP defines for status lines, so they
   * cannot be sent as the HTTP status code itself.
   */
  public static final int RESPONSE_STATUS_CODE_CLOUDNAME_NOT_EXIST = 1202;
  public static final int RESPONSE_STATUS_CODE_DEVICE_SESSION_EXPIRED = 1201;
  public static final int RESPONSE_STATUS_CODE_INTERNAL_ERROR = 1203;
  public static final int RESPONSE_STATUS_CODE_NO_CLOUD_IDENTITY_FOUND = 1204;
  public static final int RESPONSE_STATUS_CODE_NO_CLOUD_CRDENTIAL_FOUND = 1205;
  public static final int RESPONSE_STATUS_CODE_NO_CRYPT_KEY_FOUND = 1206;
  public static final int RESPONSE_STATUS_CODE_TIMESTAMP_EMPTY = 1207;
  public static final int RESPONSE_STATUS_CODE_USER_LIST_EMPTY = 1208;
  public static final int RESPONSE_STATUS_CODE_DATA_INACCESSIBLE = 1209;
  public static final int RESPONSE_STATUS_CODE_UNAUTHORIZED = 1210;
  public static final int RESPONSE_STATUS_CODE_SEND_MAIL_FAILED = 1211;
  public static final int RESPONSE_STATUS_CODE_POLICY_CONFLICT = 1212;
  public static final int RESPONSE_STATUS_CODE_MULTIPLE_USERS_LOGIN = 1213;
  public static final int RESPONSE_STATUS_CODE_SUPPORT_LOGS_EXIST = 1214;

  /**
   * These are compile-time constants, so their values are copied into calling classes when those
   * classes are compiled. Renumbering a code requires rebuilding every caller.
   */
  public static final int RESPONSE_STATUS_CODE_INVAILD_USERNAME = 1300;
  public static final int RESPONSE_STATUS_CODE_INVAILD_DEVICE_NAME = 1301;
  public static final int RESPONSE_STATUS_CODE_NO_DEVICE_MAPPED = 1302;
  public static final int RESPONSE_STATUS_CODE_USER_DEVICE_BLOCKED = 1303;
  public static final int RESPONSE_STATUS_CODE_USER_POLICY_NOT_FOUND = 1304;
  public static final int RESPONSE_STATUS_CODE_INVAILD_VERSION_NUMBER = 1305;
  public static final int RESPONSE_STATUS_CODE_INVAILD_POLICY_NAME = 1306;
  public static final int RESPONSE_STATUS_CODE_INPUT_EMPTY = 1307;
  public static final int RESPONSE_STATUS_CODE_SUPPORTLOGS_FILENOTEXIST = 1308;

  private ResponseStatusCodes() {
  }
}
