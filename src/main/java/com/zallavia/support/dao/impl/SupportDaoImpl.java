/*
 * Stores and reads support log records in the SUPPORT_LOGS MongoDB collection through an injected
 * MongoOperations. Every method except removal first creates the collection if it is missing.
 * Listing is paged with limit and skip, and countAllLogFiles gives callers the total needed to
 * work out the number of pages. Read and count failures are logged and then rethrown unchanged.
 */
package com.zallavia.support.dao.impl;

import com.zallavia.support.dao.SupportDao;
import com.zallavia.support.domain.Support;

import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.data.mongodb.core.MongoOperations;
import org.springframework.data.mongodb.core.query.Criteria;
import org.springframework.data.mongodb.core.query.Query;
import org.springframework.transaction.annotation.Transactional;

public class SupportDaoImpl implements SupportDao {

	private static Logger logger = LogManager.getLogger(SupportDaoImpl.class);
	private MongoOperations mongoOps;

	public MongoOperations getMongoOps() {
		return mongoOps;
	}

	public void setMongoOps(MongoOperations mongoOps) {
		this.mongoOps = mongoOps;
	}

	/**
	 * Collection name passed to every operation, so it takes precedence over any collection
	 * mapping declared on Support.
	 */
	private static final String TABLE_NAME = "SUPPORT_LOGS";

	/**
	 * Inserts the record and returns the same instance; insert, unlike save, fails when a record
	 * with that id already exists.
	 */
	@Override
	@Transactional(readOnly = false)
	public Support saveLogFileInfo(Support support) {
		logger.debug("entering @@@SUPPORT save to db support dao impl@@@@@@@@@@@@@@@@ .... ");


		if (!mongoOps.collectionExists(TABLE_NAME)) {

			mongoOps.createCollection(TABLE_NAME);
		}

		mongoOps.insert(support, TABLE_NAME);

		return support;

	}

	
	/**
	 * Returns at most rows records. For skipValue 2 and rows 10 it skips 20 and returns records 21
	 * to 30. No sort is set, so order follows the store, and a rows value of 0 sets no limit.
	 */
	@Override
	public List<Support> getAllLogFiles(int skipValue, int rows) {
		List<Support> list= new ArrayList<>();
		logger.debug("entering @@@SUPPORT get all log file support dao impl@@@@@@@@@@@@@@@@ .... ");

		try {

			if (!mongoOps.collectionExists(TABLE_NAME)) {

				mongoOps.createCollection(TABLE_NAME);
			}

			Query query = new Query();
			query.limit(rows);
			logger.debug(" SKIP VALUE .... "+skipValue);
			// skipValue is a page index, so skip whole pages of rows
			if(skipValue!=0)
			query.skip(skipValue*rows);
			list = mongoOps.find(query, Support.class, TABLE_NAME);

		} catch (Exception e) {
			// The exception is logged and rethrown as is, so callers still see the failure.
			logger.trace("Exception  :" + e);
			logger.error("Exception  :" + e.getMessage());
			throw e;
		}
		return list;
	}

	/**
	 * Returns the single record whose id matches, or null when none does.
	 */
	@Override
	public Support getLogFile(String id) {
		Support logFile=null;
		try {
			logger.debug("entering @@@SUPPORT get log file support dao impl@@@@@@@@@@@@@@@@ ....ID!!!!!!!!!!!!!! "+id);

			if (!mongoOps.collectionExists(TABLE_NAME)) {

				mongoOps.createCollection(TABLE_NAME);
			}

			Query query = new Query(Criteria.where("id").is(id));
			
			logFile = mongoOps.findOne(query, Support.class, TABLE_NAME);
			

		} catch (Exception e) {
			logger.trace("" + e);
			logger.debug("Exception :", e.getMessage());
			logger.error(" !!!!! ERROR TRYING TO getLogFile ...." + e);
			throw e;
		}
		return logFile;
	}


	/**
	 * Deletes the first record matching id and discards the removed document; an unknown id
	 * removes nothing and raises no error.
	 */
	@Override
	public void removeLogFileInfo(String id) {
		logger.debug("delete db entry .." + id);

		Query query = new Query(Criteria.where("id").is(id));
		mongoOps.findAndRemove(query, Support.class, TABLE_NAME);
		logger.debug("After delete db entry ..");
		
		
	}
	
	/**
	 * Counts every record with an empty query, returning 0 for a newly created collection.
	 */
	@Override
	public long countAllLogFiles() {
		long count=0;

		try {

			if (!mongoOps.collectionExists(TABLE_NAME)) {

				mongoOps.createCollection(TABLE_NAME);
			}
			count= mongoOps.count(new Query(), Support.class, TABLE_NAME);
			

		} catch (Exception e) {
			logger.trace("Exception  :" + e);
			logger.error("Exception  :" + e.getMessage());
			throw e;
		}
		return count;
	}


}
