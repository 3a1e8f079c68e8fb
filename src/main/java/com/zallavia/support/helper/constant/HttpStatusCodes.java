/*
 * Maps named outcomes to integer status codes: standard HTTP codes plus application codes placed
 * in numbers the standard also uses, so the names, not the numbers, carry the meaning.
 */
package com.zallavia.support.helper.constant;

public final class HttpStatusCodes {

  public static final int HTTP_OK = 200;
  public static final int HTTP_CREATED = 201;
  public static final int HTTP_ACCEPTED = 202;
  public static final int HTTP_NO_RESPONSE = 204;
  public static final int HTTP_PARTIAL_CONTENT = 206;
  public static final int HTTP_REDIRECTION_MOVED = 301;
  public static final int HTTP_BAD_REQUEST = 400;
  public static final int HTTP_UNAUTHORIZED = 401;
  public static final int HTTP_FORBIDDEN = 403;
  public static final int HTTP_NOT_FOUND = 404;
  public static final int HTTP_REQUEST_TIMEOUT = 408;
  public static final int HTTP_CONFLICT = 409;
  public static final int HTTP_PRECONDITION_FAILED = 412;
  public static final int HTTP_UNSUPPORTED_MEDIA_TYPE = 415;

  /**
   * Codes 416 to 428 carry application meanings here, including numbers the HTTP standard already
   * assigns, such as 416 and 417. Clients must interpret them through these constants, not
   * standard reason phrases.
   */
  public static final int HTTP_LICENSE_EXPIRED = 416;
  public static final int HTTP_LICENSE_USERLIMIT_EXCEEDED = 417;
  public static final int HTTP_LICENSE_DEVICELIMIT_EXCEEDED = 418;
  public static final int HTTP_LICENSE_DISKFULL = 419;
  public static final int HTTP_USERDEVICE_BLOCKED = 420;
  public static final int HTTP_DEVICE_SESSION_EXPIRED = 421;
  public static final int HTTP_USER_NOCLOUDS_ATTACHED=422;
  public static final int HTTP_LICENSE_MINICLOUD_EXCEEDED=423;
  public static final int HTTP_MULTIPLE_USER_LOGIN=424;
  public static final int HTTP_IN_PROGRESS=425;
  public static final int HTTP_CONFLICTING_DEVICE = 426;
  public static final int HTTP_ATTACHED_STORAGE_NOTFOUND = 427;
  public static final int HTTP_AUTO_SYNC_BACKUP_DISABLED = 428;

  /**
   * HTTP_DB_RECORD_NOT_FOUND has the same value as HTTP_FORBIDDEN (403). A receiver cannot tell
   * the two apart by number, and a switch cannot list both as case labels.
   */
  public static final int HTTP_DB_RECORD_NOT_FOUND = 403;
  public static final int HTTP_FOLDER_NAME_NOT_ALLOWED = 406;
  public static final int HTTP_FOLDER_NAME_ALREADY_EXISTS = 411;

  /**
   * These are int compile-time constants, so the compiler copies their values into calling
   * classes. Changing a value therefore requires recompiling every class that uses it.
   */
  public static final int HTTP_INTERNAL_ERROR = 500;
  public static final int HTTP_NOT_IMPLEMENTED = 501;
  public static final int HTTP_SERVER_OVERLOAD = 502;
  public static final int HTTP_FILE_NOT_FOUND = 508;
  public static final int HTTP_SERVER_DISKFULL = 507;

  /**
   * The private constructor means the class holds constants only and is never instantiated.
   */
  private HttpStatusCodes() {
  }
}
