/*
 * Exposes HTTP endpoints through which agents upload support log bundles and operators list them.
 * An upload takes two requests. First, a POST of SupportElement details is mapped by SupportMapper
 * and saved through SupportService, and the saved record's id becomes the request id. Second, a
 * POST carries the raw body stream holding the log data. In the versioned newer flow, the stream
 * is first stored under the device UUID in tmp-chunk/tempLogs and filed under the request id only
 * after the details are saved. Back-bone endpoints repeat these storage steps with no token header
 * check and answer with a status only, listing endpoints page through records using
 * CloudSettingsService for the page size, and every handler except the ping catches its own
 * exceptions and turns them into HTTP statuses and ResponseHandler JSON codes.
 */
package com.zallavia.support.controller;

import com.zallavia.support.domain.Support;
import com.zallavia.support.element.SupportElement;
import com.zallavia.support.element.SupportElementResponse;
import com.zallavia.support.element.SupportMapper;
import com.zallavia.support.exception.BaseException;
import com.zallavia.support.helper.constant.DBHelperConstant;
import com.zallavia.support.helper.constant.HttpStatusCodes;
import com.zallavia.support.helper.constant.ResponseStatusCodes;
import com.zallavia.support.helper.response.ResponseHandler;
import com.zallavia.support.service.CloudSettingsService;
import com.zallavia.support.service.SupportService;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lightcouch.DocumentConflictException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.ModelAndView;

/**
 * Inherits toJSON and getMetadataElement from ResponseHandler; the versioned endpoints use them to
 * build their JSON bodies, while the older endpoints answer with bare statuses, headers or a JSON
 * view.
 */
@Controller
public class SupportController extends ResponseHandler {

	/**
	 * One shared logger for all requests; it holds no per-request state, so concurrent calls on
	 * this singleton controller don't interfere.
	 */
	private static Logger logger = LogManager.getLogger(SupportController.class);

	protected static final String XML_VIEW = "xmlview";
	protected static final String JSON_VIEW = "jsonview";
	private static final String EXCEPTION = "Exception :";
	/**
	 * Used both as a response header name and as the key of the JSON response map, so clients read
	 * the request id under "requestId" in either form.
	 */
	private static final String REQUEST_ID = "requestId";
	private static final String IO_EXCEPTION = "IoException :";
	private static final String FILES_UPLOADED_MSG = "Files already uploaded .. ";
	public static final String PATH_SEPARATOR = "/";
	/**
	 * Name of the zip that the device-UUID upload is expected to leave under
	 * tmp-chunk/tempLogs/<deviceUUID>/, checked by saveLogFileInDBnew before it saves any details.
	 */
	public static final String FILE_NAME = "support.zip";
	@Autowired
	private SupportService supportService;
	@Autowired
	private CloudSettingsService cloudSettingsService;

	@Autowired
	private SupportMapper supportMapper;

	/*
	 * Saves the log file details sent by the agent and returns the new
	 * request id in the response header.
	 */

	@RequestMapping(value = "/message/{cloudName}", method = RequestMethod.POST)
	public void saveLogFileInDB(
			@PathVariable(value = "cloudName") String cloudName,
			HttpServletRequest request, HttpServletResponse httpResponse,
			@RequestBody SupportElement supportElement) {
		logger.debug("Inside log file upload controller@@@@@....  ");

		try {
			// An empty Support stands in when no body was mapped, so saveLogFileInfo always
			// receives an object.
			Support support = new Support();
			logger.debug("Inside log file ELEMENT LIST SIZE:");
			if (supportElement != null) {
				support = supportMapper.toPack(supportElement);
			}
			logger.debug("Befre going to save in controller .. ");
			support = supportService.saveLogFileInfo(support);
			// When the service returns null, no status or header is set here, and the response
			// keeps the container default.
			if (support != null) {
				String requestId = support.getId();
				logger.debug("Befre going to save the logs .. requestID:"
						+ requestId);
				httpResponse.setStatus(HttpStatusCodes.HTTP_OK);
				// The client must echo this id in the "request-id" header of /save/logs, which
				// reads that exact name.
				httpResponse.setHeader("request-id", requestId);
			}

			// Runs only on success; on the exception paths below the body stream is left to the
			// container.
			closeInputStreamIfExists(request);

		} catch (DocumentConflictException e) {
			logger.trace(FILES_UPLOADED_MSG + e);
			logger.error(FILES_UPLOADED_MSG + e.getMessage());

		} catch (Exception e) {
			logger.trace(EXCEPTION + e);
			logger.error(EXCEPTION, e.getMessage());
			httpResponse.setStatus(HttpStatusCodes.HTTP_INTERNAL_ERROR);
			logger.error("@@@@ Error while trying to save log file  " + e);
		}
		logger.debug("End of save Log File  ");

	}

	/*
	 * Stores the uploaded log stream under the request id given in the
	 * header.
	 */
	@RequestMapping(value = "/save/logs", method = RequestMethod.POST)
	public void uploadFileLatest(HttpServletRequest request,
			HttpServletResponse httpResponse) {
		logger.debug("Inside log file upload controller@@@@@....  ");

		try {
			// Reads "request-id" with a hyphen, while the reply header at the end of this method
			// is written under REQUEST_ID ("requestId").
			String requestId = request.getHeader("request-id");
			logger.debug("Befre going to save the logs .. requestID:"
					+ requestId);

			InputStream input = null;
			try {
				input = request.getInputStream();
				// The whole body is handed to the service as a stream; nothing is buffered here,
				// so the service decides how much is read.
				supportService.storeSupportLogForRequestId(requestId, input);
			} catch (Exception e) {
				logger.debug("Exception occured ", e);
				httpResponse.setStatus(HttpStatusCodes.HTTP_INTERNAL_ERROR);
				// The finally block below still runs before this return, so the stream is closed
				// even on failure.
				return;
			} finally {
				if (input != null) {
					try {
						input.close();
					} catch (IOException e) {
						logger.debug("IOException occured ", e);
					}
				}
			}
			// Reached only when storing finished without an exception, since every failure above
			// has already returned.
			httpResponse.setStatus(HttpStatusCodes.HTTP_OK);
			httpResponse.setHeader(REQUEST_ID, requestId);
			closeInputStreamIfExists(request);

		} catch (DocumentConflictException e) {
			logger.trace(FILES_UPLOADED_MSG + e);
			logger.error(FILES_UPLOADED_MSG + e.getMessage());
		} catch (Exception e) {
			logger.trace("" + e);
			logger.error(EXCEPTION, e.getMessage());
			httpResponse.setStatus(HttpStatusCodes.HTTP_INTERNAL_ERROR);
			logger.error("@@@@ Error while trying to save log files  " + e);
		}
		logger.debug("End of save and unzip log file  ");

	}

	@RequestMapping(value = "/logs", method = RequestMethod.GET)
	public ModelAndView getAllLogFiles(HttpServletRequest request,
			HttpServletResponse httpResponse) {
		logger.debug("Inside get all log file upload controller@@@@@....  ");
		ModelAndView modelAndView = new ModelAndView();

		try {

			modelAndView.setViewName(JSON_VIEW);
			logger.debug("Befre going to get logs in controller .. ");
			List<SupportElement> logFileElements = supportService
					.getAllLogFiles(0, 100);
			logger.debug("after get logfiles in controller .. logfiles:");
			// ModelAndView.addObject without a name stores the list under an attribute name Spring
			// derives from the element type, which the JSON view then renders.
			modelAndView.addObject(logFileElements);
			logger.debug("after log file element List size@@@@@@@@@@"
					+ logFileElements.size());
			httpResponse.setStatus(HttpStatusCodes.HTTP_OK);
			closeInputStreamIfExists(request);

		} catch (DocumentConflictException e) {
			logger.trace(FILES_UPLOADED_MSG + e);
			logger.error(FILES_UPLOADED_MSG + e.getMessage());
		} catch (Exception e) {
			logger.trace("" + e);
			logger.error(EXCEPTION, e.getMessage());
			httpResponse.setStatus(HttpStatusCodes.HTTP_INTERNAL_ERROR);
			logger.error("@@@@ Error while trying to get all support log files  "
					+ e);
		}
		logger.debug("End of GET all Log files ");
		return modelAndView;

	}

	@RequestMapping(value = "/log/{logId}", method = RequestMethod.GET)
	public ModelAndView getLogForId(@PathVariable(value = "logId") String id,
			HttpServletRequest request, HttpServletResponse httpResponse) {
		logger.debug("Inside get particular  log file@@@@@....  ");
		ModelAndView modelAndView = new ModelAndView();

		try {

			modelAndView.setViewName(JSON_VIEW);
			logger.debug("Befre going to get Particular LogFile in controller .. ");
			SupportElement element = supportService.getLogFile(id);
			logger.debug("LogFile in controller .. ");
			// Spring's addObject rejects a null model object, so a missing log makes this throw
			// and the generic catch below answer 500.
			modelAndView.addObject(element);
			httpResponse.setStatus(HttpStatusCodes.HTTP_OK);
			closeInputStreamIfExists(request);

		} catch (DocumentConflictException e) {
			logger.trace(FILES_UPLOADED_MSG + e);
			logger.error(FILES_UPLOADED_MSG + e.getMessage());
		} catch (Exception e) {
			logger.trace("" + e);
			logger.error(EXCEPTION, e.getMessage());
			httpResponse.setStatus(HttpStatusCodes.HTTP_INTERNAL_ERROR);
			logger.error("@@@@ Error while trying to get log files  " + e);
		}
		logger.debug("End of get log file");
		return modelAndView;

	}

	/*
	 * Lets a caller check that the support service is reachable.
	 */

	@RequestMapping(value = "/ping/", method = RequestMethod.GET)
	public void pingCloud(HttpServletRequest request,
			HttpServletResponse response) {
		logger.debug("Entering Support ping  ");
		// Does no work beyond setting 200, so a reply only shows that the application is serving
		// requests.
		response.setStatus(HttpStatusCodes.HTTP_OK);
	}

	/*
	 * Stores the uploaded log stream in the back bone, in the old or new
	 * layout depending on the isoldAgent header.
	 */
	@RequestMapping(value = "/save/logs/bb/", method = RequestMethod.POST)
	public ModelAndView saveLogFileInBackbone(HttpServletRequest request,
			HttpServletResponse httpResponse) {
		logger.debug("#####################################Inside save logs in back bone @@@@@....  ");
		String requestId = null;
		InputStream input = null;
		try {
			requestId = request.getHeader(REQUEST_ID);
			String isoldAgent = request.getHeader("isoldAgent");
			input = request.getInputStream();
			// Only the exact header value "true", in any letter case, selects the old layout; a
			// missing header or any other value takes the new path.
			if ("true".equalsIgnoreCase(isoldAgent)) {
				// The old-agent path stores under requestId without the tempLogs containment check
				// used on the new path.
				supportService.storeSupportLogForRequestId(requestId, input);
			}

			else {
				// The new layout files data under a directory named by requestId, so the name must
				// resolve inside tempLogs; otherwise the request is refused with 400 before the
				// body is read.
				if (!isUnderTempLogs(requestId)) {
					httpResponse.setStatus(HttpStatusCodes.HTTP_BAD_REQUEST);
					// Returning a null ModelAndView tells Spring the response is already handled,
					// so no view is rendered and the client sees only the status.
					return null;
				}
				supportService.storeSupportLogForRequestIdnew(requestId, input);
			}
		} catch (Exception e) {
			logger.debug("Exception occured ", e);
			httpResponse.setStatus(HttpStatusCodes.HTTP_INTERNAL_ERROR);
			return null;
		} finally {
			if (input != null) {
				try {
					input.close();
				} catch (IOException e) {
					logger.debug("IOException occured ", e);
				}
			}
		}
		httpResponse.setStatus(HttpStatusCodes.HTTP_OK);
		httpResponse.setHeader(REQUEST_ID, requestId);
		// Runs after the finally block has already closed input; any IOException from closing the
		// stream again is logged inside the helper.
		closeInputStreamIfExists(request);
		return null;

	}

	/**
	 * Checks that name, taken as a path relative to the mount point's tmp-chunk/tempLogs
	 * directory, points to an entry strictly inside it. With base /m/tmp-chunk/tempLogs, "d1"
	 * gives /m/tmp-chunk/tempLogs/d1 and passes, "." resolves to the base itself and fails, and
	 * "../x" resolves to /m/tmp-chunk/x and fails. A null name always fails, and an IOException
	 * from resolving the path propagates to the caller's catch.
	 */
	private static boolean isUnderTempLogs(String name) throws IOException {
		if (name == null) {
			return false;
		}
		File base = new File(DBHelperConstant
				.getPropertyFileValueParacloudMountPoint()
				+ "/tmp-chunk/tempLogs").getCanonicalFile();
		File target = new File(base, name).getCanonicalFile();
		// Path.startsWith compares whole name elements, so a sibling such as tempLogs2 is not
		// counted as lying under tempLogs.
		return !target.equals(base) && target.toPath().startsWith(base.toPath());
	}

	/**
	 * Closes the request body stream and swallows IOException, so the status already chosen by the
	 * caller is never changed by a failure here.
	 */
	protected void closeInputStreamIfExists(HttpServletRequest request) {
		try {
			if (request.getInputStream() != null) {
				request.getInputStream().close();
			}
		} catch (IOException e) {
			logger.debug("", e);
		}
	}

	/*
	 * Stores the uploaded log stream under the given request id and updates
	 * the device event.
	 */
	@RequestMapping(value = "versions/{versionNumber}/clouds/{cloudName}/logs/{requestId}", method = RequestMethod.POST)
	public @ResponseBody
	Object uploadFileLatest(
			@PathVariable(value = "versionNumber") String versionNumberPath,
			@PathVariable(value = "cloudName") String cloudName,
			@PathVariable(value = "requestId") String requestId,
			@RequestParam("userName") String userName,
			@RequestParam("deviceUUID") String deviceUUID,
			HttpServletRequest request, HttpServletResponse httpResponse) {
		logger.debug("Inside upload log file  controller");
		try {
			String token = request.getHeader("token");
			// StringUtils.isEmpty treats both a missing header (null) and "" as empty; the token
			// is only checked for presence here, then passed to updateEvent.
			if (StringUtils.isEmpty(token)) {
				httpResponse.setStatus(HttpStatusCodes.HTTP_UNAUTHORIZED);
				logger.error("Token is empty load groupPolicyElement  ...");
				return toJSON(ResponseStatusCodes.RESPONSE_STATUS_CODE_DEVICE_SESSION_EXPIRED);
			}
			logger.debug("Befre saving the logs .. requestID:" + requestId);
			InputStream input = null;
			try {
				input = request.getInputStream();
				// The log is stored before the event update, so if updateEvent throws, the data
				// stays stored while the client still gets an error.
				supportService.storeSupportLogForRequestId(requestId, input);
				supportService.updateEvent(token, cloudName, userName,
						deviceUUID, null);
			} catch (BaseException e) {
				logger.debug("Error failed to save logs ...." + e);
				logger.error("Error failed to save logs ....." + e.getMessage());
				// A BaseException carrying status 400 is passed on as HTTP 400, although the JSON
				// code is still the internal-error one; any other status becomes 500.
				if (e.getErrorStatus() == HttpStatusCodes.HTTP_BAD_REQUEST) {
					httpResponse.setStatus(HttpStatusCodes.HTTP_BAD_REQUEST);
					return toJSON(ResponseStatusCodes.RESPONSE_STATUS_CODE_INTERNAL_ERROR);
				}
				httpResponse.setStatus(HttpStatusCodes.HTTP_INTERNAL_ERROR);
				return toJSON(ResponseStatusCodes.RESPONSE_STATUS_CODE_INTERNAL_ERROR);
			} catch (Exception e) {
				logger.debug("Error failed to save logs ..." + e);
				logger.error("Error failed to save logs ..." + e.getMessage());
				httpResponse.setStatus(HttpStatusCodes.HTTP_INTERNAL_ERROR);
				return toJSON(ResponseStatusCodes.RESPONSE_STATUS_CODE_INTERNAL_ERROR);

			} finally {
				if (input != null) {
					try {
						input.close();
					} catch (IOException e) {
						logger.debug(IO_EXCEPTION, e);
					}
				}
			}
			httpResponse.setStatus(HttpStatusCodes.HTTP_OK);

			// The request id from the path is echoed back so the client can confirm which record
			// received the data.
			Map<String, String> responseMap = new HashMap<String, String>();
			responseMap.put(REQUEST_ID, requestId);

			closeInputStreamIfExists(request);
			logger.debug("End of save and unzip log file  ");
			return toJSON(ResponseStatusCodes.RESPONSE_STATUS_CODE_OK, responseMap);

		} catch (DocumentConflictException e) {
			logger.trace(FILES_UPLOADED_MSG + e);
			logger.error(FILES_UPLOADED_MSG + e.getMessage());
			return toJSON(ResponseStatusCodes.RESPONSE_STATUS_CODE_INTERNAL_ERROR);

		} catch (Exception e) {
			logger.trace("" + e);
			logger.error(EXCEPTION, e.getMessage());
			httpResponse.setStatus(HttpStatusCodes.HTTP_INTERNAL_ERROR);
			logger.error("@@@@ Error while trying to save log files  " + e);
			return toJSON(ResponseStatusCodes.RESPONSE_STATUS_CODE_INTERNAL_ERROR);
		}

	}

	/*
	 * Saves the log file details and returns the new request id.
	 */
	@RequestMapping(value = "versions/{versionNumber}/clouds/{cloudName}/logs/", method = RequestMethod.POST)
	public @ResponseBody
	Object saveLogFileInDB(
			@PathVariable(value = "versionNumber") String versionNumberPath,
			@PathVariable(value = "cloudName") String cloudNamePath,
			HttpServletRequest request, HttpServletResponse httpResponse,
			@RequestBody SupportElement supportElement) {
		logger.debug("Inside log file upload controller");

		try {
			String token = request.getHeader("token");
			if (StringUtils.isEmpty(token)) {
				// This endpoint answers a missing token with 400, while the upload endpoints
				// answer the same case with 401; both return the session-expired code.
				httpResponse.setStatus(HttpStatusCodes.HTTP_BAD_REQUEST);
				logger.error("Token is empty load groupPolicyElement  ...");
				return toJSON(ResponseStatusCodes.RESPONSE_STATUS_CODE_DEVICE_SESSION_EXPIRED);
			}
			Support support = new Support();
			logger.debug("Inside log file ELEMENT LIST SIZE:");
			if (supportElement != null) {
				support = supportMapper.toPack(supportElement);
			}
			logger.debug("Befre going to save in controller .. ");
			support = supportService.saveLogFileInfo(support);
			if (support != null) {
				String requestId = support.getId();
				logger.debug("Before saving the logs .. requestID:" + requestId);
				httpResponse.setStatus(HttpStatusCodes.HTTP_OK);
				Map<String, String> responseMap = new HashMap<String, String>();
				responseMap.put(REQUEST_ID, requestId);
				Map<String, String[]> paramSet = request.getParameterMap();
				// The metadata arguments describe a single item: a page size of 1, page 1 and a
				// total of 1, matching the order used by the paged listing endpoint.
				return toJSON(ResponseStatusCodes.RESPONSE_STATUS_CODE_OK, getMetadataElement(1,
						1, 1l, request.getRequestURI(), paramSet),
						responseMap);
			}

		} catch (DocumentConflictException e) {
			logger.trace(FILES_UPLOADED_MSG + e);
			logger.error(FILES_UPLOADED_MSG + e.getMessage());
			// A conflict on save is reported with the logs-exist code, and no HTTP status is set.
			return toJSON(ResponseStatusCodes.RESPONSE_STATUS_CODE_SUPPORT_LOGS_EXIST);

		} catch (Exception e) {
			logger.trace("Exception :" + e);
			logger.error(EXCEPTION, e.getMessage());
			httpResponse.setStatus(HttpStatusCodes.HTTP_INTERNAL_ERROR);
			logger.error("@@@@ Error while trying to save log file  " + e);
		} finally {
			// The finally block closes the body stream on every path, including the early return
			// for a missing token.
			closeInputStreamIfExists(request);
		}
		logger.debug("End of save Log File  ");
		// Reached when saveLogFileInfo returns null or the generic catch ran; only the catch sets
		// a 500 status.
		return toJSON(ResponseStatusCodes.RESPONSE_STATUS_CODE_INTERNAL_ERROR);

	}

	/*
	 * Stores the uploaded log stream under the device UUID until its details
	 * are saved.
	 */
	@RequestMapping(value = "versions/{versionNumber}/clouds/{cloudName}/logs/file", method = RequestMethod.POST)
	public @ResponseBody
	Object uploadFileLatestnew(
			@PathVariable(value = "versionNumber") String versionNumberPath,
			@PathVariable(value = "cloudName") String cloudNamePath,
			@RequestParam("userName") String userName,
			@RequestParam("deviceUUID") String deviceUUID,
			HttpServletRequest request, HttpServletResponse httpResponse) {
		logger.debug("Inside upload log file  controller");
		try {
			String token = request.getHeader("token");
			if (StringUtils.isEmpty(token)) {
				httpResponse.setStatus(HttpStatusCodes.HTTP_UNAUTHORIZED);
				logger.error("Token is empty load groupPolicyElement  ...");
				return toJSON(ResponseStatusCodes.RESPONSE_STATUS_CODE_DEVICE_SESSION_EXPIRED);
			}
			// deviceUUID names the directory the data is stored in, so it must resolve inside
			// tempLogs; a query value such as "../x" gets 400 before the body is read.
			if (!isUnderTempLogs(deviceUUID)) {
				httpResponse.setStatus(HttpStatusCodes.HTTP_BAD_REQUEST);
				return toJSON(ResponseStatusCodes.RESPONSE_STATUS_CODE_INTERNAL_ERROR);
			}
			logger.debug("Befre saving the logs .. requestID:" + deviceUUID);
			InputStream input = null;
			try {
				input = request.getInputStream();
				// Stores the data under the device UUID, since no request id exists yet;
				// saveLogFileInDBnew later files it under one.
				supportService.storeSupportLogForRequestIdnew(deviceUUID, input);
			} catch (BaseException e) {
				logger.debug("Error failed to save logs ...." + e);
				logger.error("Error failed to save logs ....." + e.getMessage());
				if (e.getErrorStatus() == HttpStatusCodes.HTTP_BAD_REQUEST) {
					httpResponse.setStatus(HttpStatusCodes.HTTP_BAD_REQUEST);
					return toJSON(ResponseStatusCodes.RESPONSE_STATUS_CODE_INTERNAL_ERROR);
				}
				httpResponse.setStatus(HttpStatusCodes.HTTP_INTERNAL_ERROR);
				return toJSON(ResponseStatusCodes.RESPONSE_STATUS_CODE_INTERNAL_ERROR);
			} catch (Exception e) {
				logger.debug("Error failed to save logs ..." + e);
				logger.error("Error failed to save logs ..." + e.getMessage());
				httpResponse.setStatus(HttpStatusCodes.HTTP_INTERNAL_ERROR);
				return toJSON(ResponseStatusCodes.RESPONSE_STATUS_CODE_INTERNAL_ERROR);

			} finally {
				if (input != null) {
					try {
						input.close();
					} catch (IOException e) {
						logger.debug(IO_EXCEPTION, e);
					}
				}
				
			}
			httpResponse.setStatus(HttpStatusCodes.HTTP_OK);

			Map<String, String> responseMap = new HashMap<String, String>();
			// The device UUID is returned in the requestId slot, and the client later sends it as
			// the deviceUUID header of /logs/save.
			responseMap.put(REQUEST_ID, deviceUUID);

			closeInputStreamIfExists(request);
			logger.debug("End of save and unzip log file  ");
			return toJSON(ResponseStatusCodes.RESPONSE_STATUS_CODE_OK, responseMap);

		} catch (DocumentConflictException e) {
			logger.trace(FILES_UPLOADED_MSG + e);
			logger.error(FILES_UPLOADED_MSG + e.getMessage());
			return toJSON(ResponseStatusCodes.RESPONSE_STATUS_CODE_INTERNAL_ERROR);

		} catch (Exception e) {
			logger.trace("" + e);
			logger.error(EXCEPTION, e.getMessage());
			httpResponse.setStatus(HttpStatusCodes.HTTP_INTERNAL_ERROR);
			logger.error("@@@@ Error while trying to save log files  " + e);
			return toJSON(ResponseStatusCodes.RESPONSE_STATUS_CODE_INTERNAL_ERROR);
		}

	}

	/*
	 * Saves the log file details and moves the log zip uploaded for the
	 * device under the new request id.
	 */
	@RequestMapping(value = "versions/{versionNumber}/clouds/{cloudName}/logs/save", method = RequestMethod.POST)
	public @ResponseBody
	Object saveLogFileInDBnew(
			@PathVariable(value = "versionNumber") String versionNumberPath,
			@PathVariable(value = "cloudName") String cloudName,
			HttpServletRequest request, HttpServletResponse httpResponse,
			@RequestBody SupportElement supportElement) {
		logger.debug("Inside log file upload controller");
		try {
			String token = request.getHeader("token");
			// The optional "event" header is passed as is to updateEvent and may be null.
			String eventList = request.getHeader("event");
			if (StringUtils.isEmpty(token)) {
				httpResponse.setStatus(HttpStatusCodes.HTTP_BAD_REQUEST);
				logger.error("Token is empty load groupPolicyElement  ...");
				return toJSON(ResponseStatusCodes.RESPONSE_STATUS_CODE_DEVICE_SESSION_EXPIRED);
			}
			// Unlike the upload step, where deviceUUID is a query parameter, here it is read from
			// a header, and a missing header fails the containment check with 400.
			String deviceUUID = request.getHeader("deviceUUID");
			if (!isUnderTempLogs(deviceUUID)) {
				httpResponse.setStatus(HttpStatusCodes.HTTP_BAD_REQUEST);
				return toJSON(ResponseStatusCodes.RESPONSE_STATUS_CODE_SUPPORTLOGS_FILENOTEXIST);
			}
			String userName = request.getHeader("userName");
			Support support = new Support();
			logger.debug("Inside log file ELEMENT LIST SIZE:");
			// For example, with mount point /data and deviceUUID d1 this gives
			// /data/tmp-chunk/tempLogs/d1/support.zip.
			String zipFileLocation = DBHelperConstant
					.getPropertyFileValueParacloudMountPoint()
					+ "/tmp-chunk/tempLogs/" + deviceUUID + "/" + FILE_NAME;
			File file = new File(zipFileLocation);
			if (supportElement != null) {
				support = supportMapper.toPack(supportElement);
			}
			// Details are saved only when the zip from the earlier upload exists, so no record is
			// created for a device that never uploaded.
			if (file.exists()) {
				logger.debug("Befre going to save in controller .. ");
				support = supportService.saveLogFileInfo(support);
				if (support != null) {
					String requestId = support.getId();
					logger.debug("Before saving the logs .. requestID:"
							+ requestId);
					// Files the device's uploaded data under the newly created request id; the
					// event is updated only after this succeeds.
					boolean saveFilesUnderId = supportService.saveFilesUnderId(
							deviceUUID, requestId);
					if (saveFilesUnderId == true) {

						supportService.updateEvent(token, cloudName, userName,
								deviceUUID, eventList);

						httpResponse.setStatus(HttpStatusCodes.HTTP_OK);
						Map<String, String> responseMap = new HashMap<String, String>();
						responseMap.put(REQUEST_ID, requestId);
						Map<String, String[]> paramSet = request
								.getParameterMap();
						return toJSON(ResponseStatusCodes.RESPONSE_STATUS_CODE_OK, getMetadataElement(1,
								1, 1l, request.getRequestURI(), paramSet),
								responseMap);
					} else {
						logger.debug("log file doesnt exist under device uuid ...");
						// Deletes the record just saved, so no details are left without their
						// files; execution then falls through to the 500 at the end.
						supportService.removeLogFileInfo(requestId);
					}
				}

			} else {
				// A missing zip gets 400 with the file-not-exist code, and nothing has been saved
				// at this point.
				httpResponse.setStatus(HttpStatusCodes.HTTP_BAD_REQUEST);
				logger.error(file.getAbsolutePath() + "doesnot exist..");
				return toJSON(ResponseStatusCodes.RESPONSE_STATUS_CODE_SUPPORTLOGS_FILENOTEXIST);
			}

		} catch (DocumentConflictException e) {
			logger.trace(FILES_UPLOADED_MSG + e);
			logger.error(FILES_UPLOADED_MSG + e.getMessage());
			return toJSON(ResponseStatusCodes.RESPONSE_STATUS_CODE_SUPPORT_LOGS_EXIST);

		} catch (Exception e) {
			e.printStackTrace();
			logger.trace("Exception :" + e);
			logger.error(EXCEPTION, e.getMessage());
			httpResponse.setStatus(HttpStatusCodes.HTTP_INTERNAL_ERROR);
			logger.error("@@@@ Error while trying to save log file  " + e);
		} finally {
			closeInputStreamIfExists(request);
		}
		logger.debug("End of save Log File  ");
		// Shared exit for a null save result, a failed filing step, or an exception caught above;
		// each gets 500 with the internal-error code.
		httpResponse.setStatus(HttpStatusCodes.HTTP_INTERNAL_ERROR);
		return toJSON(ResponseStatusCodes.RESPONSE_STATUS_CODE_INTERNAL_ERROR);

	}

	/*
	 * Moves the log files uploaded for the device under the given request id
	 * in the back bone.
	 */

	@RequestMapping(value = "/logs/save/bb/", method = RequestMethod.POST)
	public ModelAndView saveLogFileUnderIdInbackbone(HttpServletRequest request,
			HttpServletResponse httpResponse) {
		logger.debug("############ Inside save logs in back bone ############");
		try {
			// Both ids come from headers; only deviceUUID is checked against tempLogs, and
			// requestId is passed to the service unchecked.
			String deviceUUID = request.getHeader("deviceUUID");
			String requestId = request.getHeader(REQUEST_ID);
			if (!isUnderTempLogs(deviceUUID)) {
				httpResponse.setStatus(HttpStatusCodes.HTTP_BAD_REQUEST);
				return null;
			}
			boolean saveFilesUnderId = supportService.saveFilesUnderId(
					deviceUUID, requestId);
			if (saveFilesUnderId == true) {
				httpResponse.setStatus(HttpStatusCodes.HTTP_OK);
			} else {
				// A false result from the service is reported as 500 with no body, because the
				// null return below renders no view.
				httpResponse.setStatus(HttpStatusCodes.HTTP_INTERNAL_ERROR);
			}

		} catch (Exception e) {
			logger.debug("Exception occured ", e);
			httpResponse.setStatus(HttpStatusCodes.HTTP_INTERNAL_ERROR);
		}
		return null;

	}

	@RequestMapping(value = "/versions/{versionNumber}/clouds/{cloudName}/logs/", method = RequestMethod.GET)
	public @ResponseBody
	Object getAllLogFilesWithPagination(HttpServletRequest request,
			HttpServletResponse httpResponse,
			@RequestParam(value = "pageNumber") Integer pageNumberInteger) {
		logger.debug("Inside get all log file upload controller@@@@@....  ");
		try {
			int pageNumber = 0;
			int skipValue = 0;
			if (pageNumberInteger != null) {
				pageNumber = pageNumberInteger;
				// The page number is 1-based and skipValue is one less; page 3, for example,
				// passes 2 as the first argument of getAllLogFiles. Without a value, both stay 0.
				skipValue = pageNumber - 1;
			}
			// Page size comes from the cloud settings, so it can differ between deployments and is
			// also reported in the metadata.
			int reportRows = cloudSettingsService.getCloudPropertyElement()
					.getReportRows();
			logger.debug(pageNumberInteger
					+ "Befre going to get logs in controller .. " + skipValue
					+ "..rows .." + reportRows);
			List<SupportElement> logFileElements = supportService
					.getAllLogFiles(skipValue, reportRows);
			// The total is counted separately from the page query, so it covers all records, not
			// just the rows returned.
			long totalcount = supportService.countAllLogFiles();
			logger.debug("after get logfiles in controller .. logfiles:");
			logger.debug("after log file element List size@@@@@@@@@@"
					+ logFileElements.size());
			httpResponse.setStatus(HttpStatusCodes.HTTP_OK);
			SupportElementResponse elementResponse = new SupportElementResponse();
			elementResponse.setSupportElement(logFileElements);
			httpResponse.setStatus(HttpServletResponse.SC_OK);
			logger.debug("End of GET all Log files ");
			Map<String, String[]> paramSet = request.getParameterMap();
			// Metadata combines rows per page, the requested page, the total count and the request
			// URI and parameters, so the client can work out further pages.
			return toJSON(ResponseStatusCodes.RESPONSE_STATUS_CODE_OK,
					getMetadataElement(reportRows, pageNumber, totalcount,
							request.getRequestURI(), paramSet), elementResponse);
		} catch (DocumentConflictException e) {
			logger.trace(FILES_UPLOADED_MSG + e);
			logger.error(FILES_UPLOADED_MSG + e.getMessage());
			return toJSON(ResponseStatusCodes.RESPONSE_STATUS_CODE_INTERNAL_ERROR);

		} catch (Exception e) {
			logger.trace("" + e);
			logger.error(EXCEPTION, e.getMessage());
			httpResponse.setStatus(HttpStatusCodes.HTTP_INTERNAL_ERROR);
			logger.error("@@@@ Error while trying to get all support log files  "
					+ e);
			return toJSON(ResponseStatusCodes.RESPONSE_STATUS_CODE_INTERNAL_ERROR);

		}

	}

}
