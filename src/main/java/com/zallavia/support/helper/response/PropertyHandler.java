/*
 * Eager singleton that reads the response texts once, during class initialization, and then serves
 * them by key to any caller.
 */
package com.zallavia.support.helper.response;

import java.io.IOException;
import java.util.Properties;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.core.io.ClassPathResource;
import org.springframework.core.io.support.PropertiesLoaderUtils;

/**
 * Reads the response texts from response-messages.properties on the
 * classpath, once.
 */
public final class PropertyHandler {

	private static Logger logger = LogManager.getLogger(PropertyHandler.class);

	private static final String PROPERTY_FILE = "response-messages.properties";

	/**
	 * Must come after logger in the file, because static fields are set in textual order and the
	 * constructor's catch block uses logger.
	 */
	private static final PropertyHandler INSTANCE = new PropertyHandler();

	/**
	 * Starts empty so that a failed load, which is only logged, leaves an object whose getProperty
	 * returns null instead of throwing.
	 */
	private Properties properties = new Properties();

	private PropertyHandler() {
		try {
			properties = PropertiesLoaderUtils.loadProperties(new ClassPathResource(PROPERTY_FILE));
		} catch (IOException e) {
			logger.error("Exception while trying to load " + PROPERTY_FILE + " " + e.getMessage());
		}
	}

	public static PropertyHandler getInstance() {
		return INSTANCE;
	}

	/**
	 * Returns null for any key that is missing from the file, including every key when loading
	 * failed.
	 */
	public String getProperty(String key) {
		return properties.getProperty(key);
	}

}
