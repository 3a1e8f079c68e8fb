/*
 * JSON-side counterpart of LogFileInfo with the same three fields and no Mongo mapping, so it
 * serializes as plain bean properties such as "filename".
 */
package com.zallavia.support.element;

public class LogFileInfoElement {

	private String filename;

	private long size;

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
