/*
 * Holds one uploaded log file's name, byte size and last-modified text as a subdocument inside a
 * Support record; a bare @Field stores each value under its own property name.
 */
package com.zallavia.support.domain;

import org.springframework.data.mongodb.core.mapping.Field;

public class LogFileInfo {

	@Field
	private String filename;

	@Field
	private long size;

	/**
	 * Kept as plain text, so no date format is checked or parsed here.
	 */
	@Field
	private String lastModified;

	public String getFilename() {
		return filename;
	}

	public void setFilename(String filename) {
		this.filename = filename;
	}

	public long getSize() {
		return size;
	}

	public void setSize(long size) {
		this.size = size;
	}

	public String getLastModified() {
		return lastModified;
	}

	public void setLastModified(String lastModified) {
		this.lastModified = lastModified;
	}

}
