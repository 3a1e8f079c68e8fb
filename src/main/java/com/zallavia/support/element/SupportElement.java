/*
 * JSON-side mirror of Support with the same id, timestamp, user, device and cloud fields, but with
 * its log files held as LogFileInfoElement beans rather than mapped subdocuments. Answers carry it
 * as "supportElement" for a single record, and in "supportElementList" or in a paged
 * "supportElement" array for lists.
 */
package com.zallavia.support.element;

import java.util.List;

public class SupportElement {

	/**
	 * The stored document's Mongo id, which /log/{id} accepts to fetch the record again.
	 */
	private String id;

	private String timeStamp;

	private String userName;

	private String deviceName;

	private String cloudName;

	private List<LogFileInfoElement> logFiles;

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

	public List<LogFileInfoElement> getLogFiles() {
		return logFiles;
	}

	public void setLogFiles(List<LogFileInfoElement> logFiles) {
		this.logFiles = logFiles;
	}

}
