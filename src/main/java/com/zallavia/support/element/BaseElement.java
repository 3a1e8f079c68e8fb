/*
 * Holds an OAuth2 token string and an error element; only the error getter carries an explicit XML
 * element name, "error".
 */
package com.zallavia.support.element;

import jakarta.xml.bind.annotation.XmlElement;

public class BaseElement {
	private String oauth2Token = null;
	private ErrorElement errorElement = null;

	public String getOauth2Token() {
		return oauth2Token;
	}

	public void setOauth2Token(String oauth2Token) {
		this.oauth2Token = oauth2Token;
	}

	@XmlElement(name = "error")
	public ErrorElement getErrorElement() {
		return errorElement;
	}

	public void setErrorElement(ErrorElement errorElement) {
		this.errorElement = errorElement;
	}

}
