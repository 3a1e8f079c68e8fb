/*
 * Checks that initiateCloudSettings copies the CLOUD_PROPERTIES document into the static
 * DBHelperConstant values, and that it sets defaults when the collection is gone. Both tests
 * change the shared Mongo settings and restore them in finally, since the database and the static
 * values outlive each test and other test classes read them.
 */
package com.zallavia.support.listner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bson.Document;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import com.zallavia.support.ServiceTestSupport;
import com.zallavia.support.helper.constant.DBHelperConstant;

class InitiateSettingsTest extends ServiceTestSupport {

	@Autowired
	private InitiateSettings initiateSettings;

	@Test
	void startPutsTheStoredSettingsIntoDBHelperConstant() {
		// The empty filter matches the single seeded document; azureVM is set to true so the check
		// shows the flag comes from the store and not from reset's false.
		mongoOps.getCollection("CLOUD_PROPERTIES").updateOne(new Document(),
				new Document("$set", new Document("azureVM", true)));
		try {
			initiateSettings.initiateCloudSettings();

			assertEquals(MOUNT.getPath(), DBHelperConstant.getPropertyFileValueParacloudMountPoint());
			assertEquals(MAIN_SERVER_URL, DBHelperConstant.getPropertyFileValueForParacloudUrl());
			assertTrue(DBHelperConstant.isAzureVM());
		} finally {
			mongoOps.getCollection("CLOUD_PROPERTIES").updateOne(new Document(),
					new Document("$set", new Document("azureVM", false)));
		}
	}

	@Test
	void withoutStoredSettingsTheDefaultsAreSet() {
		mongoOps.dropCollection("CLOUD_PROPERTIES");
		// localAd is cleared first, so isLocalAD being true afterwards shows initiateCloudSettings
		// set it.
		DBHelperConstant.setPropertyFileValueLocalAd(null);
		try {
			initiateSettings.initiateCloudSettings();

			// With no stored document, the mount falls back to "/mnt/", the main server URL stays
			// null, local AD is on and azure is off.
			assertEquals("/mnt/", DBHelperConstant.getPropertyFileValueParacloudMountPoint());
			assertNull(DBHelperConstant.getPropertyFileValueForParacloudUrl());
			assertTrue(DBHelperConstant.isLocalAD());
			assertFalse(DBHelperConstant.isAzureVM());
		} finally {
			// Re-seeds the settings and reloads them, so DBHelperConstant again points at MOUNT
			// and the listener for later tests.
			mongoOps.getCollection("CLOUD_PROPERTIES").insertOne(cloudProperties());
			initiateSettings.initiateCloudSettings();
		}
	}

}
