package com.zallavia.support.exception;

/**
 * A failure that carries the HTTP status to answer with, such as 400 for a
 * bad request.
 */
public class BaseException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	private final int errorStatus;

	public BaseException(String message, int errorStatus) {
		super(message);
		this.errorStatus = errorStatus;
	}

	public int getErrorStatus() {
		return errorStatus;
	}

}
