/*
 * Declares a single-method lookup that returns the stored cloud settings object.
 */
package com.zallavia.support.dao;

import com.zallavia.support.domain.CloudProperties;

@FunctionalInterface
public interface CloudDao {
	CloudProperties getCloudProperties();
}
