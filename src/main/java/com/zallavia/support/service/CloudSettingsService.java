/*
 * Single-method interface supplying the cloud settings element, which implementations may return
 * as null.
 */
package com.zallavia.support.service;

import com.zallavia.support.element.CloudPropertyElement;

@FunctionalInterface
public interface CloudSettingsService {

	CloudPropertyElement getCloudPropertyElement();

}
