/*
 * Holds process-wide configuration in static fields. Six connection settings are read once from
 * the classpath file pb-credential.properties when the class is first used. The other values stay
 * null until a caller stores them through the static setters. Getters return whatever was stored
 * last, and two boolean readers and one path reader turn missing values into defaults. All of this
 * state is shared by every caller in the JVM, so a setter call changes what every later getter
 * returns.
 */
package com.zallavia.support.helper.constant;

import java.io.IOException;
import java.util.Properties;

import org.apache.commons.lang.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.core.io.ClassPathResource;
import org.springframework.core.io.Resource;
import org.springframework.core.io.support.PropertiesLoaderUtils;

public final class DBHelperConstant {

  /**
   * This must stay above the static block, because static initializers run in text order and the
   * catch branch there would otherwise log through a null logger.
   */
  private static Logger logger = LogManager.getLogger(DBHelperConstant.class);
  /**
   * These are keys looked up in pb-credential.properties. If a key is absent from the file,
   * Properties.getProperty returns null for its value.
   */
  public static final String PROPERTY_FILE_KEY_DB_URL = "maindbhost";
  public static final String PROPERTY_FILE_KEY_COUCH_DB_USERNAME = "couchusername";
  public static final String PROPERTY_FILE_KEY_LOCAL_DB_URL = "localdbhost";
  public static final String PROPERTY_FILE_KEY_OFFICE365_BASE_URL = "office365baseUrl";
  public static final String PROPERTY_FILE_KEY_COUCH_PORT = "couchPort";
  public static final String PROPERTY_FILE_KEY_COUCH_PROTOCOL = "couchProtocol";

  /**
   * Unlike the keys above, the static block below does not read these four keys.
   */
  public static final String PROPERTY_FILE_KEY_AZURE_VM = "azureVM";
  public static final String PROPERTY_FILE_KEY_SOLR_URL = "solrUrl";
  public static final String PARACLOUD_DOWNLOAD_PATH="paracloudDownloadPath";
  public static final String PARACLOUD_SCRIPT_NAME="updateParacloudScriptName";
  /**
   * These raw strings are filled only by the setters below, and each stays null until its setter
   * runs. isLocalAD reads localAd as a boolean, and isAzureVM does the same with azureVm.
   */
  public static String localAd;
  public static String sslAuthEnabled;
  public static String paracloudMountPoint;

  /**
   * The static block fills these from the properties file. The setters can later overwrite the
   * main DB URL and the CouchDB user name.
   */
  public static String PROPERTY_FILE_VALUE_DB_URL;
  public static String PROPERTY_FILE_VALUE_COUCH_DB_USERNAME;
  public static String PROPERTY_FILE_VALUE_LOCAL_URL;
  public static String PROPERTY_FILE_VALUE_COUCH_PORT;
  public static String PROPERTY_FILE_VALUE_COUCH_PROTOCOL;
  public static String PROPERTY_FILE_VALUE_OFFICE365_BASE_URL;
  public static String paracloudUrl;
  public static String azureVm;
  public static String scriptsBinDir;
  public static String solrUrl;
  public static String videoThumbNail;
  public static String scriptsGeneralThumbNail;
  public static String cloudScriptsFolder;
  public static String cloudFileName;
  public static String cloudType;
  public static String blusyncDownloadPath;
  
  /**
   * Each value begins and ends with a slash. Joining a base without a trailing slash, one of these
   * and a name gives, for example, "/data" + "/t/" + "a.png" = "/data/t/a.png".
   */
  public static final String PROPERTY_FILE_SECONDARY_APPENDED_VALUE_ZALLAVIA_THUMBNAILS_BASE_PATH = "/t/";
  public static final String PROPERTY_FILE_SECONDARY_APPENDED_VALUE_ZALLAVIA_BACKUP_FOLDER_BASE_PATH = "/backup/";
  public static final String PROPERTY_FILE_SECONDARY_APPENDED_PRIMARY_VALUE_DEFAULT_EXTERNAL_DOWNLOAD_PATH = "/extdownload/";

  public static enum REVISION_STATUS {
    MODIFIED, DELETED, ADDED, RESTORED
  };

  static {
    // This starts as null, so a failed load leaves it null and the branch below can tell the two
    // outcomes apart.
    Properties props = null;
    try {
      // A missing file surfaces as an IOException from loadProperties. That exception is caught
      // and only logged, so class loading still succeeds.
      Resource resource = new ClassPathResource("pb-credential.properties");
      props = PropertiesLoaderUtils.loadProperties(resource);
    } catch (IOException e) {
      logger.error("  ********************EXCEPTION while trying to load " + e);
    }
    // After a load failure every file-backed value is null, so callers of the matching getters
    // must handle null.
    if (null == props) {
      PROPERTY_FILE_VALUE_DB_URL = null;
      PROPERTY_FILE_VALUE_COUCH_DB_USERNAME = null;
      PROPERTY_FILE_VALUE_LOCAL_URL = null;
      PROPERTY_FILE_VALUE_OFFICE365_BASE_URL = null;
      PROPERTY_FILE_VALUE_COUCH_PORT = null;
      PROPERTY_FILE_VALUE_COUCH_PROTOCOL = null;
    } else {
      PROPERTY_FILE_VALUE_DB_URL = props.getProperty(PROPERTY_FILE_KEY_DB_URL);
      PROPERTY_FILE_VALUE_LOCAL_URL = props.getProperty(PROPERTY_FILE_KEY_LOCAL_DB_URL);
      PROPERTY_FILE_VALUE_OFFICE365_BASE_URL = props.getProperty(PROPERTY_FILE_KEY_OFFICE365_BASE_URL);
      PROPERTY_FILE_VALUE_COUCH_DB_USERNAME = props.getProperty(PROPERTY_FILE_KEY_COUCH_DB_USERNAME);
      PROPERTY_FILE_VALUE_COUCH_PORT = props.getProperty(PROPERTY_FILE_KEY_COUCH_PORT);
      PROPERTY_FILE_VALUE_COUCH_PROTOCOL = props.getProperty(PROPERTY_FILE_KEY_COUCH_PROTOCOL);

    }
  }

  /**
   * The class only holds static state and cannot be instantiated.
   */
  private DBHelperConstant() {

  }

  /**
   * This returns null until setParacloudUrl has been called, because the static block never fills
   * it.
   */
  public static String getPropertyFileValueForParacloudUrl() {
    return paracloudUrl;
  }

  public static String getPropertyFileValueForDBUrl() {
    return PROPERTY_FILE_VALUE_DB_URL;
  }

  public static String getPropertyFileValueForLocalDBUrl() {
    return PROPERTY_FILE_VALUE_LOCAL_URL;
  }
  
  public static String getPropertyFileValueForOffice365BaseUrl() {
    return PROPERTY_FILE_VALUE_OFFICE365_BASE_URL;
  }

  public static String getPropertyFileValueForCouchDBUserName() {
    return PROPERTY_FILE_VALUE_COUCH_DB_USERNAME;
  }

  public static String getPropertyFileValueForCouchPort() {
    return PROPERTY_FILE_VALUE_COUCH_PORT;
  }

  public static String getPropertyFileValueForCouchProtocol() {
    return PROPERTY_FILE_VALUE_COUCH_PROTOCOL;
  }

  /**
   * Null or empty gives false. Otherwise Boolean.parseBoolean accepts only "true" in any letter
   * case, so "TRUE" gives true but "yes" or "1" give false.
   */
  public static boolean isAzureVM() {
    if (StringUtils.isEmpty(azureVm)) {
      return false;
    } else {
      return Boolean.parseBoolean(azureVm);
    }
  }

  /**
   * This applies the same rule as isAzureVM to the value stored by setPropertyFileValueLocalAd.
   */
  public static boolean isLocalAD() {
    if (StringUtils.isEmpty(localAd)) {
      return false;
    } else {
      return Boolean.parseBoolean(localAd);
    }
  }

  /**
   * This returns the raw string without parsing it, unlike the boolean readers above.
   */
  public static String getPropertyFileValueSslAuthEnabled() {
    return sslAuthEnabled;
  }

  /**
   * This falls back to "/mnt" when the stored value is null or "". A blank value such as " " is
   * not empty for StringUtils.isEmpty, so it is returned unchanged.
   */
  public static String getPropertyFileValueParacloudMountPoint() {
    if (StringUtils.isEmpty(paracloudMountPoint)) {
      return "/mnt";
    } else {
      return paracloudMountPoint;
    }
  }

  public static String getPropertyFileValueSolrUrl() {
    return solrUrl;
  }

  public static String getScriptsBinDir() {
    return scriptsBinDir;
  }

  public static String getVideoThumbnail() {
    return videoThumbNail;
  }
  
  public static String getCloudScriptsFolder() {
    return cloudScriptsFolder;
  }

  public static String getScriptsGeneralThumbnail() {
    return scriptsGeneralThumbNail;
  }

  public static void setPropertyFileValueLocalAd(String propertyFileValueLocalAd) {
    localAd = propertyFileValueLocalAd;
  }

  public static void setPropertyFileValueSslAuthEnabled(String propertyFileValueSslAuthEnabled) {
    sslAuthEnabled = propertyFileValueSslAuthEnabled;
  }

  public static void setPropertyFileValueParacloudMountPoint(
      String propertyFileValueParacloudMountPoint) {
    paracloudMountPoint = propertyFileValueParacloudMountPoint;
  }

  public static void setParacloudUrl(String propertyFileValueForParacloudUrl) {
    paracloudUrl = propertyFileValueForParacloudUrl;
  }

  /**
   * This overwrites the value read from the properties file, for every later caller.
   */
  public static void setPropertyFileValueForCouchusername(String propertyFileValueForCouchusername) {
    PROPERTY_FILE_VALUE_COUCH_DB_USERNAME = propertyFileValueForCouchusername;
  }

  public static void setPropertyFileValueForMaindbhost(String propertyFileValueForMaindbhost) {
    PROPERTY_FILE_VALUE_DB_URL = propertyFileValueForMaindbhost;
  }

  public static void setPropertyFileValueAzureVM(String propertyFileValueAzureVM) {
    azureVm = propertyFileValueAzureVM;
  }

  public static void setPropertyFileValueSolrUrl(String url) {
    solrUrl = url;
  }

  public static void setPropertyFileValueScriptsBinDir(String binDir) {
    scriptsBinDir = binDir;
  }

  public static void setPropertyFileValueScriptsVideoThumbnail(String scriptsVideoThumbnail) {
    videoThumbNail = scriptsVideoThumbnail;
  }

  public static void setPropertyFileValueScriptsGeneralThumbnail(String scriptsGeneralThumbnail) {
    scriptsGeneralThumbNail = scriptsGeneralThumbnail;
  }
  
  public static void setPropertyFileValueCloudScriptsFolder(String folder) {
    cloudScriptsFolder = folder;
  }
  
  public static void setPropertyFileValueCloudFileName(String fileName) {
    cloudFileName = fileName;
  }

  public static String getCloudFileName() {
    return cloudFileName;
  }
  
  public static void setPropertyFileValueCloudType(String type) {
    cloudType = type;
  }

  public static String getCloudType() {
    return cloudType;
  }
  
  public static void setPropertyFileValueBlusyncDownloadPath(String path) {
    blusyncDownloadPath = path;
  }

  public static String getBlusyncDownloadPath() {
    return blusyncDownloadPath;
  }
  
}
