package com.zallavia.support.service;

import com.zallavia.support.domain.Support;
import com.zallavia.support.element.SupportElement;

import java.io.InputStream;
import java.util.List;

import org.springframework.transaction.annotation.Transactional;

public interface SupportService {

	/**
	 * Only this method is marked read-write transactional here. The other methods carry no
	 * transaction annotation at the interface level.
	 */
	@Transactional(readOnly = false)
	Support saveLogFileInfo(Support support);

	List<SupportElement> getAllLogFiles(int startPosition, int paginationCount);

	SupportElement getLogFile(String logFileId);

	void storeSupportLogForRequestId(String userIdRequest, InputStream fileInputStream);

	void updateEvent(String userIdRequest, String ipaddress, String status, String ticketID, String errormessage);

	void storeSupportLogForRequestIdnew(String userIdRequest, InputStream fileInputStream);

	boolean saveFilesUnderId(String userIdRequest, String userDir);

	void removeLogFileInfo(String id);

	long countAllLogFiles();

}
