package com.zallavia.support.helper.util;

import org.apache.hc.client5.http.impl.classic.CloseableHttpClient;
import org.apache.hc.client5.http.impl.classic.HttpClients;

/**
 * HTTP client for the calls to the main server and the back bone.
 */
public final class HttpClientUtil {

	private HttpClientUtil() {
	}

	/**
	 * A client for http and https URLs. It takes the JVM's system settings,
	 * so https checks the server against the JVM's trust store.
	 */
	public static CloseableHttpClient getSSlConnection() {
		return HttpClients.createSystem();
	}

}
