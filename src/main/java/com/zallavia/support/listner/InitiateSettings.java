/*
 * Loads the cloud settings through the injected CloudSettingsService and copies each value into
 * static setters on DBHelperConstant, where other code can read them. setCloudSettingService must
 * be called before initiateCloudSettings; if it is not, the call to the service fails and the
 * failure is only logged. When the service returns null, a new element filled by
 * setDefaultValuesToCloudPropertyElement is used instead. Any exception is logged and swallowed,
 * so the setters before the failing step have run and the later ones are skipped.
 */
package com.zallavia.support.listner;

import com.zallavia.support.element.CloudPropertyElement;
import com.zallavia.support.helper.constant.DBHelperConstant;
import com.zallavia.support.service.CloudSettingsService;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class InitiateSettings {

	private static Logger logger = LogManager.getLogger(InitiateSettings.class);
	private CloudSettingsService cloudSettingService;

	public void setCloudSettingService(CloudSettingsService cloudSettingService) {
		this.cloudSettingService = cloudSettingService;
	}

	/**
	 * Public entry point that only delegates, so startup code calls this after the service has
	 * been injected.
	 */
	public void initiateCloudSettings() {
		initiateCloudProperties();
	}

	private void initiateCloudProperties() {

		try {
			logger.debug("Starting up ... !");
			CloudPropertyElement cloudPropertyElement = cloudSettingService
					.getCloudPropertyElement();
			// Null means nothing is stored yet; the default element sets only four fields, and the
			// other getters return whatever a new CloudPropertyElement holds.
			if (cloudPropertyElement == null) {
				logger.debug(
						"cloud property element is null at the first time so setting default values");
				cloudPropertyElement = new CloudPropertyElement();
				setDefaultValuesToCloudPropertyElement(cloudPropertyElement);

			}
			DBHelperConstant.setPropertyFileValueLocalAd(
					String.valueOf(cloudPropertyElement.getLocalAD()));
			DBHelperConstant
					.setPropertyFileValueSslAuthEnabled(String.valueOf(
							cloudPropertyElement.getSslAuthEnabled()));
			DBHelperConstant.setPropertyFileValueParacloudMountPoint(
					cloudPropertyElement.getMntParacloudPath());
			DBHelperConstant.setPropertyFileValueAzureVM(
					Boolean.toString(cloudPropertyElement.getAzureVM()));
			DBHelperConstant
					.setPropertyFileValueSolrUrl(cloudPropertyElement.getSolrUrl());
			DBHelperConstant.setPropertyFileValueScriptsBinDir(
					cloudPropertyElement.getScriptsBinDir());
			DBHelperConstant.setPropertyFileValueScriptsVideoThumbnail(cloudPropertyElement
					.getScriptsVideoThumbnail());
			DBHelperConstant.setPropertyFileValueScriptsGeneralThumbnail(cloudPropertyElement
					.getScriptsGeneralThumbnail());
			DBHelperConstant.setPropertyFileValueCloudScriptsFolder(cloudPropertyElement
					.getCloudScriptsFolder());
			DBHelperConstant
					.setPropertyFileValueCloudFileName(cloudPropertyElement.getCloudFileName());

			DBHelperConstant
					.setPropertyFileValueCloudType(cloudPropertyElement.getCloudType());

			DBHelperConstant.setPropertyFileValueBlusyncDownloadPath(
					cloudPropertyElement.getBlusyncDownloadPath());

			// Fills the value that the debug line below reads back through
			// getPropertyFileValueForParacloudUrl.
			DBHelperConstant.setParacloudUrl(cloudPropertyElement.getSupportParacloudUrl());

			logger.debug("Azure Vm-------" + DBHelperConstant.isAzureVM());
			logger.debug("paracloud url:---------"
					+ DBHelperConstant.getPropertyFileValueForParacloudUrl());
			logger.debug("end of initiating properties... !"
					+ DBHelperConstant.getPropertyFileValueParacloudMountPoint());
		} catch (Exception e) {
			logger.trace("Exception" + e);
			logger.error("Exception" + e.getMessage());
		}
	}

	/**
	 * Fills only local AD (true), Azure VM (false), SSL auth (false) and the mount path ("/mnt/");
	 * the other fields are left unset.
	 */
	private void setDefaultValuesToCloudPropertyElement(
			CloudPropertyElement cloudPropertyElement) {
		cloudPropertyElement.setLocalAD(true);
		cloudPropertyElement.setAzureVM(false);
		cloudPropertyElement.setSslAuthEnabled(false);
		cloudPropertyElement.setMntParacloudPath("/mnt/");
	}

}
