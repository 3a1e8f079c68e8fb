/*
 * Reads the stored cloud properties from the injected CloudDao and turns them into a
 * CloudPropertyElement. setCloudDao must be called before getCloudPropertyElement is used.
 */
package com.zallavia.support.service.impl;

import com.zallavia.support.dao.CloudDao;
import com.zallavia.support.domain.CloudProperties;
import com.zallavia.support.element.CloudPropertyElement;
import com.zallavia.support.service.CloudSettingsService;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.BeanUtils;

public class CloudSettingsServiceImpl implements CloudSettingsService {

	private static Logger logger = LogManager.getLogger(CloudSettingsServiceImpl.class);
	private CloudDao cloudDao;

	public void setCloudDao(CloudDao cloudDao) {
		this.cloudDao = cloudDao;
	}

	@Override
	public CloudPropertyElement getCloudPropertyElement() {
		CloudProperties cloudProperties = cloudDao.getCloudProperties();
		CloudPropertyElement cloudPropertyElement = null;
		// A null result when the DAO has nothing stored lets InitiateSettings fall back to its
		// defaults.
		if (cloudProperties != null) {
			cloudPropertyElement = new CloudPropertyElement();
			// Spring copies each readable source property to the writable target property with the
			// same name and an assignable type; the rest keep the new element's values.
			BeanUtils.copyProperties(cloudProperties, cloudPropertyElement);
		}
		return cloudPropertyElement;
	}

}
