/*
 * Declares operations on support log files: saving, paged listing, fetching, counting and removing
 * their records, storing uploaded log streams by request id or device UUID, and recording events.
 */
package com.zallavia.support.service;

import com.zallavia.support.domain.Support;
import com.zallavia.support.element.SupportElement;

import java.io.InputStream;
import java.util.List;

import org.springframework.transaction.annotation.Transactional;

public interface SupportService {

	/**
	 * The only method here marked as a writable transaction; the other methods carry no
	 * transaction annotation.
	 */
	@Transactional(readOnly = false)
	Support saveLogFileInfo(Support support);

	List<SupportElement> getAllLogFiles(int skipValue, int rows);

	SupportElement getLogFile(String logFileId);

	void storeSupportLogForRequestId(String requestId, InputStream input);

	void updateEvent(String token, String cloudName, String userName, String deviceUUID, String eventList);

	void storeSupportLogForRequestIdnew(String deviceUUID, InputStream input);

	boolean saveFilesUnderId(String deviceUUID, String requestId);

	void removeLogFileInfo(String id);

	long countAllLogFiles();

}
