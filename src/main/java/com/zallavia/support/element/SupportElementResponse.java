/*
 * Wraps a list of SupportElement objects; a new instance holds an empty ArrayList, but
 * setSupportElement(null) makes the getter return null.
 */
package com.zallavia.support.element;

import java.util.ArrayList;
import java.util.List;

public class SupportElementResponse {

	private List<SupportElement> supportElement = new ArrayList<SupportElement>();

	public List<SupportElement> getSupportElement() {
		return supportElement;
	}

	public void setSupportElement(List<SupportElement> supportElement) {
		this.supportElement = supportElement;
	}

}
