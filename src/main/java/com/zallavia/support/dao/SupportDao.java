/*
 * Declares storage operations for support log records: save, paged listing, fetch by id, removal
 * and count.
 */
package com.zallavia.support.dao;

import com.zallavia.support.domain.Support;

import java.util.List;

public interface SupportDao {

	Support saveLogFileInfo(Support support);

	
	List<Support> getAllLogFiles(int skipValue, int rows);
	
	Support getLogFile(String id);

	void removeLogFileInfo(String id);

	long countAllLogFiles();
}
