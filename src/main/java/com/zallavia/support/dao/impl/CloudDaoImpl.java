/*
 * Reads and caches the cloud settings document through MongoOperations, which must be injected
 * through the setter before any call.
 */
package com.zallavia.support.dao.impl;

import com.zallavia.support.dao.CloudDao;
import com.zallavia.support.domain.CloudProperties;

import java.util.List;

import org.springframework.cache.annotation.Cacheable;
import org.springframework.data.mongodb.core.MongoOperations;

public class CloudDaoImpl implements CloudDao {

	
	private MongoOperations mongoOps;

	public MongoOperations getMongoOps() {
		return mongoOps;
	}

	public void setMongoOps(MongoOperations mongoOps) {
		this.mongoOps = mongoOps;
	}

	/**
	 * Returns the first CLOUD_PROPERTIES document in natural order, or null if there are none;
	 * repeat calls made through the Spring proxy return the cached result without querying again.
	 */
	@Override
	@Cacheable(value="getCloudProps")
	public CloudProperties getCloudProperties() {
		List<CloudProperties> cloudProps = mongoOps.findAll(CloudProperties.class);
		if(cloudProps!=null && !cloudProps.isEmpty()) {
			return cloudProps.get(0);
		} else {
			return null;
		}
	}

}
