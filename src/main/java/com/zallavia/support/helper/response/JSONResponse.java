package com.zallavia.support.helper.response;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

/**
 * Null fields are left out when serialized, so a success body carries no "failure" key and a
 * failure body no "data" or "metadata".
 */
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class JSONResponse {

	private String status;

	private Object data;

	private Object metadata;

	private FailureJSONResponse failure;

	/**
	 * @return the data
	 */
	public Object getData() {
		return data;
	}

	/**
	 * @param data
	 *            the data to set
	 */
	public void setData(Object data) {
		this.data = data;
	}

	/**
	 * @return the failure
	 */
	public FailureJSONResponse getFailure() {
		return failure;
	}

	/**
	 * @param failure
	 *            the failure to set
	 */
	public void setFailure(FailureJSONResponse failure) {
		this.failure = failure;
	}

	/**
	 * @return the status
	 */
	public String getStatus() {
		return status;
	}

	/**
	 * @param status
	 *            the status to set
	 */
	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * @return the metadata
	 */
	public Object getMetadata() {
		return metadata;
	}

	/**
	 * @param metadata
	 *            the metadata to set
	 */
	public void setMetadata(Object metadata) {
		this.metadata = metadata;
	}

}
