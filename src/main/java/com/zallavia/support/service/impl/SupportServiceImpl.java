/*
 * Takes support-log zip uploads and either writes them under the configured mount point or, when
 * DBHelperConstant.isAzureVM() is true, streams them over HTTP to the backbone service. It also
 * serves stored log records through the DAO and mapper. In the request-id flow,
 * storeSupportLogForRequestId writes support.zip under support/bslogs/<requestId>, extracts it
 * with unZipIt and then deletes the zip. In the device flow, storeSupportLogForRequestIdnew only
 * stages support.zip under tmp-chunk/tempLogs/<deviceUUID>, so it must run before
 * saveFilesUnderId, which unpacks that staged zip into support/bslogs/<requestId>. Each
 * caller-supplied folder name is checked with isInsideFolder before any path is built from it.
 */
package com.zallavia.support.service.impl;

import com.zallavia.support.dao.SupportDao;
import com.zallavia.support.domain.Support;
import com.zallavia.support.element.SupportElement;
import com.zallavia.support.element.SupportMapper;
import com.zallavia.support.exception.BaseException;
import com.zallavia.support.helper.constant.DBHelperConstant;
import com.zallavia.support.helper.constant.HttpStatusCodes;
import com.zallavia.support.helper.util.HttpClientUtil;
import com.zallavia.support.service.SupportService;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.attribute.PosixFileAttributes;
import java.nio.file.attribute.PosixFilePermission;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.codec.binary.Base64;
import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.hc.client5.http.classic.methods.HttpDelete;
import org.apache.hc.client5.http.classic.methods.HttpPost;
import org.apache.hc.client5.http.impl.classic.CloseableHttpClient;
import org.apache.hc.client5.http.impl.classic.CloseableHttpResponse;
import org.apache.hc.core5.http.ContentType;
import org.apache.hc.core5.http.io.entity.InputStreamEntity;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;

public class SupportServiceImpl implements SupportService {

	private static Logger logger = LogManager.getLogger(SupportServiceImpl.class);

	/**
	 * Has no injection annotation and is filled only through setSupportDao, so the DAO-backed
	 * methods need that setter to have been called first.
	 */
	private SupportDao supportDao;

	@Autowired
	private SupportMapper supportMapper;

	public void setSupportDao(SupportDao supportDao) {
		this.supportDao = supportDao;
	}

	/**
	 * Relative to the mount point; a request id "r1" ends up in <mount>/support/bslogs/r1.
	 */
	public static final String DOWNLOAD_LOCATION = "support" + "/" + "bslogs";

	public static final String PATH_SEPARATOR = "/";

	public static final String FILE_NAME = "support.zip";

	/**
	 * updateEvent joins this, the cloud name, PARACLOUD_ACTION_URL and PARACLOUD_USER_DEVICEUUID,
	 * e.g. paracloud/versions/2.2/clouds/c1/eventHub/events/?deviceUUID=d1.
	 */
	public static final String PARACLOUD_CLOUD_URL = "paracloud" + PATH_SEPARATOR + "versions" + PATH_SEPARATOR
			+ "2.2" + PATH_SEPARATOR + "clouds" + PATH_SEPARATOR;

	public static final String PARACLOUD_ACTION_URL = PATH_SEPARATOR + "eventHub" + PATH_SEPARATOR + "events"
			+ PATH_SEPARATOR;

	public static final String PARACLOUD_USER_DEVICEUUID = "?deviceUUID=";

	public static final String PARACLOUD_EVENTACTION = "&action=PULL_AGENTLOGS";

	public static final String EXCEPTION = "Exception ";

	@SuppressWarnings({ "deprecation" })
	protected String decodeBase64UTFString(String encodedString) {

		// Starts as the input so that the catch path returns the original text unchanged.
		String decodedString = encodedString;

		try {

			decodedString = new String(Base64.decodeBase64(encodedString), "UTF-8");

		} catch (UnsupportedEncodingException e) {
			logger.debug("UnsupportedEncodingException", e);
		}

		return decodedString;
	}

	/**
	 * Checks that the given name resolves to a path inside the base folder.
	 * 
	 * @param baseFolder
	 * @param name
	 * @return true if baseFolder/name lies inside baseFolder
	 */
	private boolean isInsideFolder(String baseFolder, String name) {
		// Canonical paths resolve "..", "." and symbolic links. The trailing separator keeps a
		// sibling such as bslogs2 from matching base bslogs.
		try {
			String base = new File(baseFolder).getCanonicalPath() + File.separator;
			// For example, name "../x" resolves outside and gives false. Name "" or "." resolves
			// to the base itself, which lacks the trailing separator, so it is also rejected.
			return new File(baseFolder + PATH_SEPARATOR + name).getCanonicalPath().startsWith(base);
		} catch (IOException e) {
			logger.debug("IOException ", e);
			// A path that cannot be canonicalized counts as outside, so callers reject it.
			return false;
		}
	}

	@Override
	public Support saveLogFileInfo(Support support) {
		// Returns whatever the DAO returns for the saved record.
		return supportDao.saveLogFileInfo(support);
	}

	/**
	 * Method for getting total count of data in list
	 */
	@Override
	public long countAllLogFiles() {
		return supportDao.countAllLogFiles();
	}

	@Override
	public List<SupportElement> getAllLogFiles(int skipValue, int rows) {
		// skipValue and rows are passed straight to the DAO for paging.
		List<Support> logFiles = supportDao.getAllLogFiles(skipValue, rows);

		List<SupportElement> supportElements = new ArrayList<SupportElement>();

		for (Support file : logFiles) {

			SupportElement supportElement = new SupportElement();

			try {
				// If mapping fails, the blank element created above is added instead, so the
				// result keeps one entry per record.
				supportElement = supportMapper.toPackElement(file);
			} catch (Exception e) {
				e.printStackTrace();
			}

			supportElements.add(supportElement);
		}
		return supportElements;
	}

	@Override
	public SupportElement getLogFile(String id) {
		// When no record is found the method returns a blank element rather than null.
		Support logFile = supportDao.getLogFile(id);
		SupportElement supportElement = new SupportElement();

		if (logFile != null) {

			logger.debug("sssss" + logFile.getLogFiles().get(0).getFilename());
			try {
				// BeanUtils copies same-named properties from logFile into supportElement. A
				// failure is printed and leaves a partial copy, and the id is still set explicitly
				// below.
				BeanUtils.copyProperties(supportElement, logFile);
			} catch (Exception e) {
				e.printStackTrace();
			}

			supportElement.setId(logFile.getId());
		}
		return supportElement;
	}

	@Override
	public void storeSupportLogForRequestId(String requestId, InputStream input) {

		// A missing stream is rejected with 400 before any folder or remote call is touched.
		if (input == null) {
			throw new BaseException("Input Stream is null", HttpStatusCodes.HTTP_BAD_REQUEST);
		}

		// requestId must resolve to a path strictly inside <mount>/support/bslogs; otherwise the
		// request fails with 400.
		if (!isInsideFolder(DBHelperConstant.getPropertyFileValueParacloudMountPoint() + PATH_SEPARATOR
				+ DOWNLOAD_LOCATION, requestId)) {
			throw new BaseException("Invalid request id", HttpStatusCodes.HTTP_BAD_REQUEST);
		}

		File fileToDownloadFolderPath = new File(DBHelperConstant.getPropertyFileValueParacloudMountPoint()
				+ PATH_SEPARATOR + DOWNLOAD_LOCATION + PATH_SEPARATOR + requestId + PATH_SEPARATOR);
		File fileToDownload = new File(DBHelperConstant.getPropertyFileValueParacloudMountPoint() + PATH_SEPARATOR
				+ DOWNLOAD_LOCATION + PATH_SEPARATOR + requestId + PATH_SEPARATOR + FILE_NAME);

		String zipFileLocation = DBHelperConstant.getPropertyFileValueParacloudMountPoint() + PATH_SEPARATOR
				+ DOWNLOAD_LOCATION + PATH_SEPARATOR + requestId + PATH_SEPARATOR + FILE_NAME;
		
		String extractedFilesLocation = DBHelperConstant.getPropertyFileValueParacloudMountPoint() + PATH_SEPARATOR
				+ DOWNLOAD_LOCATION + PATH_SEPARATOR + requestId;
		
		// On an Azure VM none of the local paths above are used. The stream goes to the backbone
		// with isoldAgent=true, and this method does not close it.
		if (DBHelperConstant.isAzureVM()) {
			logger.debug("inside azure vmm send logs.....");
			saveLogFileInBackbone(input, requestId, true);
		} else {
			logger.debug("Inside backbone vm send logs.....");
			try {
				// Uses the folder if it already exists or can be created; if neither works, the
				// IOException below becomes a 500.
				if ((fileToDownloadFolderPath.exists()) || (fileToDownloadFolderPath.mkdirs())) {
					if (fileToDownload.exists()) {
						// A zip left from an earlier upload for the same id is removed before a
						// fresh file is created.
						fileToDownload.delete();
					}
					fileToDownload.createNewFile();
					// try-with-resources closes and flushes the file before unZipIt opens it for
					// reading.
					try (FileOutputStream outputStreamOfFile = new FileOutputStream(fileToDownload)) {
						IOUtils.copy(input, outputStreamOfFile);

					}
					// Extraction failure is turned into an IOException so it surfaces as a 500
					// like the other errors.
					if (!unZipIt(zipFileLocation, extractedFilesLocation)) {
						throw new IOException("Unable to extract " + zipFileLocation);
					}
			
				} else {
					throw new IOException("Unable to create " + fileToDownloadFolderPath);
				}
			} catch (FileNotFoundException e) {
				logger.debug("FileNotFoundException ", e);
				throw new BaseException(e.getMessage(), HttpStatusCodes.HTTP_INTERNAL_ERROR);
			} catch (IOException e) {
				logger.debug("IOException ", e);
				throw new BaseException(e.getMessage(), HttpStatusCodes.HTTP_INTERNAL_ERROR);
			} catch (Exception e) {
				logger.debug(EXCEPTION, e);
				throw new BaseException(e.getMessage(), HttpStatusCodes.HTTP_INTERNAL_ERROR);
			} finally {

				// Runs on success and failure alike. It closes the upload stream and deletes the
				// zip, while any extracted files stay in place.
				try {
					input.close();

					File file = new File(zipFileLocation);
					logger.debug("Deleting zip file...........");
					file.delete();

				} catch (IOException e) {
					logger.debug(EXCEPTION, e);
				}
			}
		}
	}

	private void saveLogFileInBackbone(InputStream input, String requestId, boolean isoldAgent) {

		logger.debug(" call  save logs in back bone from azure via rest>>>>>>>>>>>>>>>>>>");
		// The client is obtained before the try block; it is closed only after execute returns.
		CloseableHttpClient httpclient=HttpClientUtil.getSSlConnection();	
		try {

			// Posts to <paracloudUrl>support/save/logs/bb/, with the id and agent flag sent as
			// headers rather than in the body.
			String url = DBHelperConstant.getPropertyFileValueForParacloudUrl() + "support/save/logs/bb/";
			HttpPost httpPost = new HttpPost(url);
			httpPost.setHeader("requestId", requestId);
			httpPost.setHeader("isoldAgent", String.valueOf(isoldAgent));

			// The request body streams straight from input; any answer but 200, or a failure,
			// is thrown as a BaseException with status 500.
			InputStreamEntity entity = new InputStreamEntity(input, ContentType.APPLICATION_XML);
			httpPost.setEntity(entity);
			// Only the status code is read from the response.
			int code = httpclient.execute(httpPost).getCode();
			httpclient.close();
			if (code != HttpStatusCodes.HTTP_OK) {
				throw new IOException("Back bone answered " + code);
			}

		}

		catch (Exception e) {
			logger.trace("" + e);
			logger.error("Exception ........", e.getMessage());
			throw new BaseException(e.getMessage(), HttpStatusCodes.HTTP_INTERNAL_ERROR);
		}

	}

	@Override
	public void updateEvent(String token, String cloudName, String userName, String deviceUUID, String eventList) {
		logger.debug("calling update EVent  ...");

		try {

			// The deviceUUID is appended as a query parameter without encoding.
			String url = DBHelperConstant.getPropertyFileValueForParacloudUrl() + PARACLOUD_CLOUD_URL + cloudName
					+ PARACLOUD_ACTION_URL + PARACLOUD_USER_DEVICEUUID + deviceUUID;
			
			
			CloseableHttpClient httpclient=HttpClientUtil.getSSlConnection();		
			HttpDelete httpDelete = new HttpDelete(url);
			httpDelete.setHeader("token", token);
			// StringUtils.isNotEmpty skips both null and "", so the action header is sent only
			// when an event list is given.
			if(StringUtils.isNotEmpty(eventList)) {
				httpDelete.setHeader("action", eventList);
				logger.debug("Event List  :" + eventList);
			}

			httpDelete.setHeader("Content-Type", "application/x-www-form-urlencoded");

			// The response code is logged but not checked.
			CloseableHttpResponse response = httpclient.execute(httpDelete);
			  logger.debug("Stautus and response from paracloud" +
			  response.getCode());
			  logger.debug("update event successfully");
			httpclient.close();

		} catch (Exception e) {
			logger.trace("" + e);
			logger.error("Exception :", e.getMessage());
		}
	}

	/**
	 * Extracts the zip file into the output folder and sets permissions on the
	 * extracted files.
	 * 
	 * @param zipFile
	 * @param outputFolder
	 * @return true if the whole archive was extracted
	 */
	public boolean unZipIt(String zipFile, String outputFolder) {

		// Becomes true only when every entry has been read without an IOException.
		boolean result = false;

		Path p;
		byte[] buffer = new byte[1024];

		try {
			File folder = new File(outputFolder);
			// Creates the output folder's parent and the folder itself if they are missing, giving
			// each new folder permissions through SetPermission.
			CreateFolderandSetPermission(folder.getParentFile());
			CreateFolderandSetPermission(folder);

			ZipInputStream zis = new ZipInputStream(new FileInputStream(zipFile));

			ZipEntry ze = zis.getNextEntry();

			while (ze != null) {

				String fileName = ze.getName();
				// Entry names come from the archive and may contain subfolders or "..", which the
				// check below handles.
				File newFile = new File(outputFolder + File.separator + fileName);

				// skip entries that would be written outside the output folder
				if (!newFile.getCanonicalPath().startsWith(folder.getCanonicalPath() + File.separator)) {
					ze = zis.getNextEntry();
					continue;
				}

				logger.debug("file unzip : " + newFile.getAbsoluteFile());

				// a directory entry only makes its folder
				if (ze.isDirectory()) {
					newFile.mkdirs();
					ze = zis.getNextEntry();
					continue;
				}

				// Parent folders for nested entries are created here without setting any
				// permissions.
				new File(newFile.getParent()).mkdirs();

				FileOutputStream fos = new FileOutputStream(newFile);

				int len;
				// ZipInputStream.read returns -1 at the end of the current entry, so this loop
				// copies exactly one entry.
				while ((len = zis.read(buffer)) > 0) {
					fos.write(buffer, 0, len);
				}

				fos.close();
				// The next entry is fetched before the permissions are set, but newFile still
				// refers to the file just written.
				ze = zis.getNextEntry();

				if (newFile.isFile() && (newFile.exists())) {

					p = Paths.get(newFile.getAbsolutePath());
					// Each extracted file gets the output folder's permissions plus the bits added
					// in SetPermission.
					SetPermission(folder, p);

				}

			}

			zis.closeEntry();
			zis.close();

			result = true;

		} catch (IOException ex) {
			logger.trace("" + ex);
			logger.error("Exception :", ex.getMessage());
			ex.printStackTrace();
		}

		return result;
	}

	/**
	 * Applies the folder's permissions plus owner rwx and group/others rx to the
	 * given path.
	 * 
	 * @param folder
	 * @param p
	 * @throws IOException
	 */
	private void SetPermission(File folder, Path p) throws IOException {
		// Reading PosixFileAttributes works only on a POSIX file system. Other file systems make
		// Files.readAttributes throw UnsupportedOperationException, which is not an IOException.
		Set<PosixFilePermission> perms = Files.readAttributes(Paths.get(folder.getAbsolutePath()),
				PosixFileAttributes.class).permissions();
		// Bits are only ever added, never removed. A folder with mode 700 gives 755, and one with
		// 770 gives 775 because group write is kept.
		perms.add(PosixFilePermission.OWNER_WRITE);
		perms.add(PosixFilePermission.OWNER_READ);
		perms.add(PosixFilePermission.OWNER_EXECUTE);
		perms.add(PosixFilePermission.GROUP_READ);
		perms.add(PosixFilePermission.GROUP_EXECUTE);

		perms.add(PosixFilePermission.OTHERS_READ);
		perms.add(PosixFilePermission.OTHERS_EXECUTE);
		Files.setPosixFilePermissions(p, perms);
	}

	/**
	 * Creates the folder if it is missing and sets its permissions.
	 * 
	 * @param folder
	 * @throws IOException
	 */
	private void CreateFolderandSetPermission(File folder) throws IOException {
		// Only folders created here get permissions; an existing folder keeps its current mode.
		if (!folder.exists()) {
			folder.mkdirs();
			logger.debug("close zip file...........");
			// The folder's own permissions are read right after mkdirs, so the result is the
			// default mode of the new folder plus the bits added in SetPermission.
			SetPermission(folder, Paths.get(folder.getAbsolutePath()));
		}
	}

	/**
	 * Stages the upload as <mount>/tmp-chunk/tempLogs/<deviceUUID>/support.zip without extracting
	 * it; saveFilesUnderId unpacks it later.
	 */
	@Override
	public void storeSupportLogForRequestIdnew(String deviceUUID, InputStream input) {

		if (input == null) {
			throw new BaseException("Input Stream is null", HttpStatusCodes.HTTP_BAD_REQUEST);
		}

		// deviceUUID must resolve strictly inside <mount>/tmp-chunk/tempLogs; otherwise the
		// request fails with 400.
		if (!isInsideFolder(DBHelperConstant.getPropertyFileValueParacloudMountPoint() + PATH_SEPARATOR
				+ "tmp-chunk" + PATH_SEPARATOR + "tempLogs", deviceUUID)) {
			throw new BaseException("Invalid device UUID", HttpStatusCodes.HTTP_BAD_REQUEST);
		}

		File fileToDownloadFolderPath = new File(DBHelperConstant.getPropertyFileValueParacloudMountPoint()
				+ PATH_SEPARATOR + "tmp-chunk" + PATH_SEPARATOR + "tempLogs" + PATH_SEPARATOR + deviceUUID
				+ PATH_SEPARATOR);
		File fileToDownload = new File(DBHelperConstant.getPropertyFileValueParacloudMountPoint() + PATH_SEPARATOR
				+ "tmp-chunk" + PATH_SEPARATOR + "tempLogs" + PATH_SEPARATOR + deviceUUID + PATH_SEPARATOR
				+ FILE_NAME);

		if (DBHelperConstant.isAzureVM()) {
			logger.debug("inside azure vmm send logs.....");
			// Forwards with isoldAgent=false, unlike the request-id flow, which sends true.
			saveLogFileInBackbone(input, deviceUUID, false);
		} else {
			logger.debug("Inside backbone vm send logs.....");
			try {
				if ((fileToDownloadFolderPath.exists()) || (fileToDownloadFolderPath.mkdirs())) {
					if (fileToDownload.exists()) {
						fileToDownload.delete();
					}
					fileToDownload.createNewFile();
					try (FileOutputStream outputStreamOfFile = new FileOutputStream(fileToDownload)) {
						IOUtils.copy(input, outputStreamOfFile);

					}
				} else {
					throw new IOException("Unable to create " + fileToDownloadFolderPath);
				}
			} catch (FileNotFoundException e) {
				logger.debug("FileNotFoundException ", e);
				throw new BaseException(e.getMessage(), HttpStatusCodes.HTTP_INTERNAL_ERROR);
			} catch (IOException e) {
				logger.debug("IOException ", e);
				throw new BaseException(e.getMessage(), HttpStatusCodes.HTTP_INTERNAL_ERROR);
			} catch (Exception e) {
				logger.debug(EXCEPTION, e);
				throw new BaseException(e.getMessage(), HttpStatusCodes.HTTP_INTERNAL_ERROR);
			} finally {

				// Only the stream is closed here; the staged zip is kept for saveFilesUnderId.
				try {
					input.close();
					logger.debug("close zip file...........");
				} catch (IOException e) {
					logger.debug(EXCEPTION, e);
				}
			}
		}
	}

	@Override
	public boolean saveFilesUnderId(String deviceUUID, String requestId) {

		boolean result = false;
		try {

			// Both names are checked against their own base folders. An invalid one returns false
			// instead of throwing.
			if (!isInsideFolder(DBHelperConstant.getPropertyFileValueParacloudMountPoint() + PATH_SEPARATOR
					+ "tmp-chunk" + PATH_SEPARATOR + "tempLogs", deviceUUID)
					|| !isInsideFolder(DBHelperConstant.getPropertyFileValueParacloudMountPoint() + PATH_SEPARATOR
							+ DOWNLOAD_LOCATION, requestId)) {
				logger.error("Invalid device UUID or request id");
				return result;
			}

			String zipFileLocation = DBHelperConstant.getPropertyFileValueParacloudMountPoint() + PATH_SEPARATOR
					+ "tmp-chunk" + PATH_SEPARATOR + "tempLogs" + PATH_SEPARATOR + deviceUUID + PATH_SEPARATOR
					+ FILE_NAME;

			String zipFolderLocation = DBHelperConstant.getPropertyFileValueParacloudMountPoint() + PATH_SEPARATOR
					+ "tmp-chunk" + PATH_SEPARATOR + "tempLogs" + PATH_SEPARATOR + deviceUUID;

			String extractedFilesLocation = DBHelperConstant.getPropertyFileValueParacloudMountPoint() + PATH_SEPARATOR
					+ DOWNLOAD_LOCATION + PATH_SEPARATOR + requestId;

			File file = new File(zipFileLocation);

			logger.debug(".....before copy.. ");

			if (DBHelperConstant.isAzureVM()) {
				logger.debug("inside azure vmm send logs.....");
				// On Azure the backbone does the move, and result follows its 200 answer.
				if (saveFilesUnderIdInBackbone(deviceUUID, requestId)) {
					result = true;
				}
			} else {
				// If nothing was staged for this device the method returns false.
				if (file.exists()) {
					if (unZipIt(zipFileLocation, extractedFilesLocation)) {
						logger.debug("Deleting zip file ...........");
						// The staged zip is removed only after a successful extraction, so a
						// failed extraction can be retried.
						if (file.exists())
							file.delete();

						// file deviceUuid

						File file2 = new File(zipFolderLocation);
						// File.delete removes a folder only when it is empty, so the staging
						// folder stays if it still holds other files.
						if (file2.exists())
							file2.delete();
						result = true;

						logger.debug(".....after unZipIt ");
					}
				}
			}

		} catch (Exception e) {
			logger.error("Error in copy file under ID..." + e.getMessage());
			e.getStackTrace();
		}
		return result;
	}

	/**
	 * copy zip file under Id
	 * 
	 * @param zipFileLocation
	 * @param extractedFilesLocation
	 * @return
	 */
	@SuppressWarnings("unused")
	private boolean copyZipFileUnderId(String zipFileLocation, String extractedFilesLocation) {

		try {

			File src = new File(zipFileLocation);
			// FileUtils.copyFile overwrites an existing supportLogs.zip in the target folder.
			File dest = new File(extractedFilesLocation + "/supportLogs.zip");
			FileUtils.copyFile(src, dest);
			return true;

		} catch (Exception e) {
			// Failures return false instead of throwing.
			logger.error("error to files from temp to Id.." + e.getMessage());
		}

		return false;

	}

	/**
	 * copy files under Id in back bone if cloud manager running on azure
	 * 
	 * @param deviceUUID
	 * @param requestId
	 * @return
	 */
	private boolean saveFilesUnderIdInBackbone(String deviceUUID, String requestId) {

		boolean result = false;
		logger.debug(" call  save logs under id in  back bone from azure via rest>>>>>>>>>>>>>>>>>>");
		CloseableHttpClient httpclient=HttpClientUtil.getSSlConnection();		
		CloseableHttpResponse response = null;
		try {
			// The POST has no body; both ids travel as headers, and result is true only on status
			// 200.
			String url = DBHelperConstant.getPropertyFileValueForParacloudUrl() + "support/logs/save/bb/";
			HttpPost httpPost = new HttpPost(url);
			httpPost.setHeader("deviceUUID", deviceUUID);
			httpPost.setHeader("requestId", requestId);
			response = httpclient.execute(httpPost);
			if (response.getCode() == HttpStatusCodes.HTTP_OK) {
				result = true;
			}
			httpclient.close();

		}

		catch (Exception e) {
			// Connection and request errors are logged and leave result false.
			logger.trace("" + e);
			logger.error("Exception ........", e.getMessage());
		}
		return result;
	}

	@Override
	public void removeLogFileInfo(String id) {
		logger.debug("delete db entry ..");
		// Deletes the stored record by id; the extracted files on disk are not touched here.
		supportDao.removeLogFileInfo(id);
	}

}
