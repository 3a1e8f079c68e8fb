/*
 * Collects HTTP header names as string constants, so every part of the program reads and writes
 * the same keys; the class holds only constants and cannot be instantiated.
 */
package com.zallavia.support.helper.constant;

public final class HttpHeaderCodes {

  public static final String HEADER_MINI_CLOUD_ID = "multi-cloud-id";
  public static final String HEADER_SYNCSYSTEMFOLDERS = "system-folders-sync";
  /**
   * HTTP header names are case-insensitive, so mixed-case keys such as "userName" or "fileMD5"
   * match in any letter case on the wire. Two keys must not differ only in case.
   */
  public static final String HEADER_USERNAME = "userName";
  public static final String HEADER_KEY_RELATIVEPATH = "relative-path";
  public static final String HEADER_KEY_FILENAME = "file-name";
  public static final String HEADER_KEY_EXTENSION = "extension";
  public static final String HEADER_KEY_MEIDATYPE = "media-type";
  public static final String HEADER_KEY_FILEPATH = "file-path";
  public static final String HEADER_KEY_FILEMD5 = "fileMD5";
  public static final String HEADER_KEY_FILESIZE = "file-size";
  public static final String HEADER_KEY_FILEMODIFIEDTIMESTAMP = "modified";
  public static final String HEADER_KEY_FILEMETADATA = "meta-data";
  public static final String HEADER_KEY_FILECLIENTDATA = "client-data";
  /**
   * Header values always travel as strings. Any boolean or numeric meaning of keys like these has
   * to be parsed by whoever reads them.
   */
  public static final String HEADER_KEY_IS_BASE_FOLDER = "is-base-folder";
  public static final String HEADER_KEY_FILEISFOLDER = "is-folder";
  public static final String HEADER_KEY_FILEISEXIST = "is-exists";
  public static final String HEADER_KEY_MEDIA_FOLDER_TYPE = "media-folder-type";
  public static final String HEADER_KEY_MEDIA_FILE_EXTENSION = "media-file-extension";
  public static final String HEADER_KEY_BLOCKED = "blocked";
  public static final String HEADER_KEY_BACKUP_NAME = "backup-name";
  public static final String HEADER_KEY_TOKEN = "token";  
  public static final String HEADER_KEY_FIRST_TIME_LOGIN = "firstLogin";
  public static final String HEADER_KEY_HAS_CONNECTED_CLIENTS = "has-connected-clients";
  public static final String HEADER_KEY_FIRST_TIME_REGISTRATION = "firstRegistration";
  public static final String HEADER_KEY_SYNCENABLED="sync-enabled";
  public static final String HEADER_KEY_RESTORE_ENABLED="restore-enabled";
  public static final String HEADER_KEY_BACKUPENABLED="backup-enabled";
  public static final String HEADER_KEY_PAGESTART = "start";
  public static final String HEADER_KEY_PAGEROWSREQUIRED = "rows";
  public static final String HEADER_KEY_CURRENT_MINOR_VERSION = "version-type";
  public static final String HEADER_KEY_CURRENT_VERSION = "current-version";
  public static final String HEADER_KEY_FIRST_TIME_BACKUP = "complete-backup";
  public static final String HEADER_KEY_FIRST_TIME_MEDIA_SYNC = "complete-media";
  public static final String HEADER_UPLOAD_CONFLICT = "upload-conflict";

  /**
   * The private constructor keeps the class constants-only. Because the class is also final, it
   * cannot be subclassed.
   */
  private HttpHeaderCodes() {
  }
}
