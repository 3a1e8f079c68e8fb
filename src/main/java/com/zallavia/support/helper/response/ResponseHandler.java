package com.zallavia.support.helper.response;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.zallavia.support.element.ResponseMetadataElement;
import com.zallavia.support.helper.constant.ResponseStatusCodes;

import java.util.HashMap;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.util.CollectionUtils;

/**
 * This class is used to generate the json response. The methods available are
 * the 1. toJSON(int statusCode) - Which sets the statuscode and sets the
 * Status failure or success. 2. toJSON(int statusCode, Object data) - which
 * sets the status accordingly and one Object parameter which is used to pass
 * the payload data. 3. toJSON(int statusCode, Object metadata, Object data) -
 * which sets the status accordingly and one metadata parameter which is used to
 * pass the metadata and data to pass the data.
 * 
 * 
 */
public abstract class ResponseHandler {

	private static Logger logger = LogManager.getLogger(ResponseHandler.class);

	private static final String SUCCESS = "Success";
	private static final String FAILURE = "Failure";
	private static final String PAGE_NUMBER = "pageNumber";
	private static final String RECORDS_COUNT = "recordsPerPage";
	private static final String EQUALS_SIGN = "=";
	private static final String PARAM_SEPERATOR = "&";

	private static final String JSON_PARSE_EXCEPTION_MESSAGE = "Exception while parsingto JSON";

	/**
	 * This method is return the response object with status and error message
	 * 
	 */
	public Object toJSON(int statusCode) {

		try {

			JSONResponse response = new JSONResponse();

			// Only 200 counts as success; any other code, other 2xx included, gives Failure. Texts
			// come from keys built from the code, e.g. 404 reads "response.failure.help.404" and
			// "response.failure.message.404".
			if (statusCode == ResponseStatusCodes.RESPONSE_STATUS_CODE_OK) {
				response.setStatus(SUCCESS);
			} else {
				response.setStatus(FAILURE);
				FailureJSONResponse failureJSONResponse = new FailureJSONResponse();
				failureJSONResponse
						.setErrorCode(Integer.toString(statusCode));

				failureJSONResponse.setErrorHelper(PropertyHandler
						.getInstance().getProperty(
								"response.failure.help."
										+ Integer.toString(statusCode)));

				failureJSONResponse.setErrorMessage(PropertyHandler
						.getInstance().getProperty(
								"response.failure.message."
										+ Integer.toString(statusCode)));

				response.setFailure(failureJSONResponse);
			}
			ObjectMapper mapper = new ObjectMapper();
			// The second call replaces this setting. NON_EMPTY also drops nulls, plus empty
			// strings and collections, so a missing property text simply disappears from the body.
			mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
			mapper.setSerializationInclusion(JsonInclude.Include.NON_EMPTY);

			// Success returns UTF-8 JSON bytes, but any exception returns the plain message string
			// instead, so callers receive either type.
			return mapper.writeValueAsBytes(response);
		} catch (Exception e) {

			logger.trace(JSON_PARSE_EXCEPTION_MESSAGE + e);
			logger.error(JSON_PARSE_EXCEPTION_MESSAGE + e.getMessage());
			return JSON_PARSE_EXCEPTION_MESSAGE;
		}
	}

	/**
	 * This method is return the response object with status, metadata and data
	 * 
	 */
	public Object toJSON(int statusCode, Object metadata, Object data) {

		try {

			JSONResponse response = new JSONResponse();
			// statusCode is not read here; the status is always Success.
			response.setStatus(SUCCESS);
			response.setMetadata(metadata);
			response.setData(data);

			ObjectMapper mapper = new ObjectMapper();
			mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
			mapper.setSerializationInclusion(JsonInclude.Include.NON_EMPTY);
			logger.debug("Response String : " + mapper.writeValueAsString(response));
			return mapper.writeValueAsBytes(response);
		} catch (Exception e) {

			logger.trace(JSON_PARSE_EXCEPTION_MESSAGE + e);
			logger.error(JSON_PARSE_EXCEPTION_MESSAGE + e.getMessage());
			return JSON_PARSE_EXCEPTION_MESSAGE;
		}
	}

	/**
	 * This method is return the response object with status and data
	 * 
	 */
	public Object toJSON(int statusCode, Object data) {

		try {

			JSONResponse response = new JSONResponse();
			response.setStatus(SUCCESS);
			response.setData(data);
			ObjectMapper mapper = new ObjectMapper();
			// This runs before the inclusion setting, so the logged text can show null fields that
			// the returned bytes leave out.
			logger.debug(mapper.writeValueAsString(response));
			mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
			mapper.setSerializationInclusion(JsonInclude.Include.NON_EMPTY);
			return mapper.writeValueAsBytes(response);
		} catch (Exception e) {

			logger.trace(JSON_PARSE_EXCEPTION_MESSAGE + e);
			logger.error(JSON_PARSE_EXCEPTION_MESSAGE + e.getMessage());
			return JSON_PARSE_EXCEPTION_MESSAGE;
		}
	}

	/**
	 * Method generates and stores the following metadata/attributes : 1.
	 * recordsPerPage 2. total count 3. page number 4. links 1. self 2. previous
	 * 3. next 4. first 5. last
	 * 
	 * These values are set as metadata/attributes in
	 * {@link ResponseMetadataElement}
	 * 
	 * @param recordsCount
	 *            : records count per page
	 * @param currentPage
	 *            : current page
	 * @param totalRecords
	 *            : total no of records retrieved from the server
	 * @param queryMap
	 * @return
	 */
	public ResponseMetadataElement getMetadataElement(int recordsCount,
			int currentPage, long totalRecords, String link,
			Map<String, String[]> queryMap) {
		// recordsCount must not be zero, because the page arithmetic below divides by it and long
		// division by zero throws ArithmeticException.
		long lastPageNumber;
		ResponseMetadataElement metadata = new ResponseMetadataElement();
		// set recordCount
		metadata.setRecordsPerPage(recordsCount);
		// set current page
		metadata.setPageNumber(currentPage);
		// set total number of records retrieved
		metadata.setTotalCount(totalRecords);
		// get extra request params to append to url
		String queryParams = getQueryParametersAsString(queryMap);
		logger.debug("queryParams : :  : : " + queryParams);
		// set self link
		Map<String, String> links = new HashMap<String, String>();

		// queryParams is either empty or starts with "&", so it is appended straight after
		// recordsPerPage.
		links.put("self", link + "?pageNumber=" + currentPage
				+ "&recordsPerPage=" + recordsCount + queryParams);

		// set previous page link
		if (currentPage != 1) {
			// Any page other than 1 gets a previous link, including 0 or negative values.
			links.put("previous", link + "?pageNumber=" + (currentPage - 1)
					+ "&recordsPerPage=" + recordsCount + queryParams);

		}

		// set next page link while a (possibly partial) page follows
		if (currentPage < ((totalRecords + recordsCount - 1) / recordsCount)) {
			links.put("next", link + "?pageNumber=" + (currentPage + 1)
					+ "&recordsPerPage=" + recordsCount + queryParams);

		}

		// set first page link
		links.put("first", link + "?pageNumber=1&recordsPerPage=" + recordsCount
				+ queryParams);

		// set last page link
		if ((totalRecords % recordsCount) == 0)
			lastPageNumber = totalRecords / recordsCount;
		else
			lastPageNumber = (totalRecords / recordsCount) + 1;

		// 25 records at 10 per page gives 25 % 10 = 5, so last = 2 + 1 = 3. This matches the
		// ceiling in the next-link test. With 0 records, last is page 0.
		links.put("last", link + "?pageNumber=" + lastPageNumber
				+ "&recordsPerPage=" + recordsCount + queryParams);
		metadata.setLinks(links);
		return metadata;
	}

	/**
	 * Method to return all the query parameters apart from page number and
	 * records count as string
	 * 
	 * @param queryMap
	 * @return
	 */
	public String getQueryParametersAsString(Map<String, String[]> queryMap) {
		StringBuilder queryParams = new StringBuilder();
		// A null or empty map yields an empty string.
		if (!CollectionUtils.isEmpty(queryMap)) {
			for (String key : queryMap.keySet()) {
				// The paging keys are skipped, ignoring case, since every link sets its own. Only
				// the first value of each key is used, and an empty value array throws. Order
				// follows the map's iteration.
				if (!(key.equalsIgnoreCase(PAGE_NUMBER)
						|| key.equalsIgnoreCase(RECORDS_COUNT)))
					queryParams.append(PARAM_SEPERATOR).append(key)
							.append(EQUALS_SIGN).append(queryMap.get(key)[0]);

			}
		}
		return queryParams.toString();
	}

}
