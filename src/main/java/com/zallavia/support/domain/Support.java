/*
 * Mongo form of one upload record: Spring Data maps each field to a key of the same name and
 * embeds logFiles as LogFileInfo subdocuments; the tests read it back with findById and with
 * findAll(Support.class, "SUPPORT_LOGS").
 */
package com.zallavia.support.domain;

import java.util.List;

import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.mapping.Document;
import org.springframework.data.mongodb.core.mapping.Field;

/**
 * The details of one log upload, kept in SUPPORT_LOGS. The id is filled in by
 * the insert.
 */
@Document(collection = "SUPPORT_LOGS")
public class Support {

	@Id
	private String id;

	@Field
	private String timeStamp;

	@Field
	private String userName;

	@Field
	private String deviceName;

	@Field
	private String cloudName;

	/**
	 * May be null or empty; the setter keeps the caller's list itself, so later changes to that
	 * list show up here.
	 */
	@Field
	private List<LogFileInfo> logFiles;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTimeStamp() {
		return timeStamp;
	}

	public void setTimeStamp(String timeStamp) {
		this.timeStamp = timeStamp;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getDeviceName() {
		return deviceName;
	}

	public void setDeviceName(String deviceName) {
		this.deviceName = deviceName;
	}

	public String getCloudName() {
		return cloudName;
	}

	public void setCloudName(String cloudName) {
		this.cloudName = cloudName;
	}

	public List<LogFileInfo> getLogFiles() {
		return logFiles;
	}

	public void setLogFiles(List<LogFileInfo> logFiles) {
		this.logFiles = logFiles;
	}

}
