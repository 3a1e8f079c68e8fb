package com.zallavia.support.helper.response;

/**
 * The failure part of a JSONResponse: the code, a help text and a message.
 */
public class FailureJSONResponse {

	private String errorCode;

	private String errorHelper;

	private String errorMessage;

	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public String getErrorHelper() {
		return errorHelper;
	}

	public void setErrorHelper(String errorHelper) {
		this.errorHelper = errorHelper;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

}
