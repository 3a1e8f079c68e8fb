/*
 * Maps the settings document of the CLOUD_PROPERTIES collection, which CloudDaoImpl reads with
 * findAll and of which it keeps only the first. Each field carries @Field without a name, so it is
 * stored under its own Java name. Fields are plain values with paired getters and setters and no
 * validation. Primitive fields keep the Java defaults of false or 0 when the stored document lacks
 * their key.
 */
package com.zallavia.support.domain;

import org.bson.types.ObjectId;
import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.mapping.Document;
import org.springframework.data.mongodb.core.mapping.Field;

@Document(collection="CLOUD_PROPERTIES")
public class CloudProperties {
	
	/**
	 * Maps to the document's _id; this class has no accessor for it, so Spring Data fills it by
	 * direct field access when reading.
	 */
	@Id
    @Field
    private ObjectId id;

	/**
	 * Paths and script locations are kept as given; nothing here checks that they exist or end
	 * with a separator.
	 */
	@Field
    private String blusyncDownloadPath;
	
	@Field
	private String mntParacloudPath;
	
	@Field
	private String cloudScriptsFolder;
	
	@Field
	private String scriptsBinDir;
	
	@Field
	private String scriptsVideoThumbnail;
	
	@Field
	private String scriptsGeneralThumbnail;
	
	@Field
	private String cloudFileName;
	
	@Field
	private String cloudType;
	
	/**
	 * Held as a plain string; this class does no URL parsing.
	 */
	@Field
	private String solrUrl;
	
	/**
	 * Kept as plain text; no address format is checked here.
	 */
	@Field
	private String supportMail;
	
	/**
	 * Boolean settings are primitives, so a missing key reads as false rather than null.
	 */
	@Field
	private boolean sslAuthEnabled;
	
	@Field
	private boolean azureVM;
	
	@Field
	private boolean localAD;

	/**
	 * Numeric settings are primitive ints, so a missing key reads as 0, and no range is enforced.
	 */
	@Field
	private int reportRows;
	
	@Field
	private boolean emailToAdminOnly;
	
	@Field
	private int maxCrawlHit;
	
	@Field
	private String defaultBkpPolicyName;
	
	@Field
	private String defaultSyncPolicyName;
	
	/**
	 * Held as a boolean; this class attaches no further meaning to it.
	 */
	@Field
	private boolean mongoReadPreference;
	
	@Field
	private int writeConcernLimit;
	
	@Field
	private int ebmsWriteDelayLimit;
	
	/**
	 * The field keeps the is prefix, so its stored key is isCrawlEnabled and its accessors are
	 * getIsCrawlEnabled and setIsCrawlEnabled.
	 */
	@Field
	private boolean isCrawlEnabled;
	
	@Field
	private int noOfMultiADConfig;
	
	@Field
	private String emailBkpGroupName;

	@Field
	private String emailSyncGroupName;
	
	@Field
	private String bkpGroupEmail;
	
	@Field
	private String syncGroupEmail;
	
	/**
	 * Stored under the key isDomainCheckEnabled, with the same is-prefixed accessor naming as
	 * isCrawlEnabled.
	 */
	@Field
	private boolean isDomainCheckEnabled;
	
	@Field
	private boolean canAdminRestoreAll;

	/**
	 * Held as a plain int; it reads as 0 when the stored document omits it.
	 */
	@Field
	private int chunkUpdateMaxRetry;
	
	@Field
	private String clientMailName;
	
	@Field
	private String clientSupportMailName;
	
	/**
	 * Stored under the key isShareFileNameEnabled.
	 */
	@Field
	private boolean isShareFileNameEnabled;
	
	@Field
	private String adfsUrl;

	@Field
	private String adGroupName;
	
	/**
	 * Its getter and setter sit at the end of the class, apart from the other accessors.
	 */
	@Field
	private String supportParacloudUrl;

	
	public String getBlusyncDownloadPath() {
		return blusyncDownloadPath;
	}

	public String getMntParacloudPath() {
		return mntParacloudPath;
	}

	public String getCloudScriptsFolder() {
		return cloudScriptsFolder;
	}

	public String getScriptsBinDir() {
		return scriptsBinDir;
	}

	public String getScriptsVideoThumbnail() {
		return scriptsVideoThumbnail;
	}

	public String getScriptsGeneralThumbnail() {
		return scriptsGeneralThumbnail;
	}

	public String getCloudFileName() {
		return cloudFileName;
	}

	public String getCloudType() {
		return cloudType;
	}

	public String getSolrUrl() {
		return solrUrl;
	}

	public String getSupportMail() {
		return supportMail;
	}

	/**
	 * Boolean getters use the get prefix rather than is; mapping reads fields directly, so this
	 * naming does not change what is stored.
	 */
	public boolean getSslAuthEnabled() {
		return sslAuthEnabled;
	}

	public boolean getAzureVM() {
		return azureVM;
	}

	public boolean getLocalAD() {
		return localAD;
	}

	
	
	public int getReportRows() {
		return reportRows;
	}

	public boolean getEmailToAdminOnly() {
		return emailToAdminOnly;
	}

	public int getMaxCrawlHit() {
		return maxCrawlHit;
	}

	public String getDefaultBkpPolicyName() {
		return defaultBkpPolicyName;
	}

	public String getDefaultSyncPolicyName() {
		return defaultSyncPolicyName;
	}

	
	public boolean getMongoReadPreference() {
		return mongoReadPreference;
	}

	public int getWriteConcernLimit() {
		return writeConcernLimit;
	}

	public int getEbmsWriteDelayLimit() {
		return ebmsWriteDelayLimit;
	}

	/**
	 * Returns the isCrawlEnabled field; JavaBeans introspection names this property
	 * isCrawlEnabled.
	 */
	public boolean getIsCrawlEnabled() {
		return isCrawlEnabled;
	}

	
	
	public int getNoOfMultiADConfig() {
		return noOfMultiADConfig;
	}

	public String getEmailBkpGroupName() {
		return emailBkpGroupName;
	}

	public String getEmailSyncGroupName() {
		return emailSyncGroupName;
	}

	public String getBkpGroupEmail() {
		return bkpGroupEmail;
	}

	public String getSyncGroupEmail() {
		return syncGroupEmail;
	}

	public boolean getIsDomainCheckEnabled() {
		return isDomainCheckEnabled;
	}

	public boolean getCanAdminRestoreAll() {
		return canAdminRestoreAll;
	}

	
	
	public int getChunkUpdateMaxRetry() {
		return chunkUpdateMaxRetry;
	}

	public String getClientMailName() {
		return clientMailName;
	}

	public String getClientSupportMailName() {
		return clientSupportMailName;
	}

	public boolean getIsShareFileNameEnabled() {
		return isShareFileNameEnabled;
	}

	public String getAdfsUrl() {
		return adfsUrl;
	}

	public String getAdGroupName() {
		return adGroupName;
	}

	/**
	 * Setters assign without checks, so null or empty strings are accepted as given.
	 */
	public void setBlusyncDownloadPath(String blusyncDownloadPath) {
		this.blusyncDownloadPath = blusyncDownloadPath;
	}

	public void setMntParacloudPath(String mntParacloudPath) {
		this.mntParacloudPath = mntParacloudPath;
	}

	public void setCloudScriptsFolder(String cloudScriptsFolder) {
		this.cloudScriptsFolder = cloudScriptsFolder;
	}

	public void setScriptsBinDir(String scriptsBinDir) {
		this.scriptsBinDir = scriptsBinDir;
	}

	public void setScriptsVideoThumbnail(String scriptsVideoThumbnail) {
		this.scriptsVideoThumbnail = scriptsVideoThumbnail;
	}

	public void setScriptsGeneralThumbnail(String scriptsGeneralThumbnail) {
		this.scriptsGeneralThumbnail = scriptsGeneralThumbnail;
	}

	public void setCloudFileName(String cloudFileName) {
		this.cloudFileName = cloudFileName;
	}

	public void setCloudType(String cloudType) {
		this.cloudType = cloudType;
	}

	public void setSolrUrl(String solrUrl) {
		this.solrUrl = solrUrl;
	}

	public void setSupportMail(String supportMail) {
		this.supportMail = supportMail;
	}

	public void setSslAuthEnabled(boolean sslAuthEnabled) {
		this.sslAuthEnabled = sslAuthEnabled;
	}

	public void setAzureVM(boolean azureVM) {
		this.azureVM = azureVM;
	}

	public void setLocalAD(boolean localAD) {
		this.localAD = localAD;
	}

	

	/**
	 * Accepts any int, including zero or negative values.
	 */
	public void setReportRows(int reportRows) {
		this.reportRows = reportRows;
	}

	public void setEmailToAdminOnly(boolean emailToAdminOnly) {
		this.emailToAdminOnly = emailToAdminOnly;
	}

	public void setMaxCrawlHit(int maxCrawlHit) {
		this.maxCrawlHit = maxCrawlHit;
	}

	public void setDefaultBkpPolicyName(String defaultBkpPolicyName) {
		this.defaultBkpPolicyName = defaultBkpPolicyName;
	}

	public void setDefaultSyncPolicyName(String defaultSyncPolicyName) {
		this.defaultSyncPolicyName = defaultSyncPolicyName;
	}

	public void setMongoReadPreference(boolean mongoReadPreference) {
		this.mongoReadPreference = mongoReadPreference;
	}

	public void setWriteConcernLimit(int writeConcernLimit) {
		this.writeConcernLimit = writeConcernLimit;
	}

	public void setEbmsWriteDelayLimit(int ebmsWriteDelayLimit) {
		this.ebmsWriteDelayLimit = ebmsWriteDelayLimit;
	}

	/**
	 * Writes the isCrawlEnabled field that getIsCrawlEnabled reads.
	 */
	public void setIsCrawlEnabled(boolean isCrawlEnabled) {
		this.isCrawlEnabled = isCrawlEnabled;
	}

	

	

	/**
	 * Accepts any count; nothing here ties it to other fields.
	 */
	public void setNoOfMultiADConfig(int noOfMultiADConfig) {
		this.noOfMultiADConfig = noOfMultiADConfig;
	}

	public void setEmailBkpGroupName(String emailBkpGroupName) {
		this.emailBkpGroupName = emailBkpGroupName;
	}

	public void setEmailSyncGroupName(String emailSyncGroupName) {
		this.emailSyncGroupName = emailSyncGroupName;
	}

	public void setBkpGroupEmail(String bkpGroupEmail) {
		this.bkpGroupEmail = bkpGroupEmail;
	}

	public void setSyncGroupEmail(String syncGroupEmail) {
		this.syncGroupEmail = syncGroupEmail;
	}

	public void setIsDomainCheckEnabled(boolean isDomainCheckEnabled) {
		this.isDomainCheckEnabled = isDomainCheckEnabled;
	}

	public void setCanAdminRestoreAll(boolean canAdminRestoreAll) {
		this.canAdminRestoreAll = canAdminRestoreAll;
	}

	
	
	public void setChunkUpdateMaxRetry(int chunkUpdateMaxRetry) {
		this.chunkUpdateMaxRetry = chunkUpdateMaxRetry;
	}

	public void setClientMailName(String clientMailName) {
		this.clientMailName = clientMailName;
	}

	public void setClientSupportMailName(String clientSupportMailName) {
		this.clientSupportMailName = clientSupportMailName;
	}

	public void setIsShareFileNameEnabled(boolean isShareFileNameEnabled) {
		this.isShareFileNameEnabled = isShareFileNameEnabled;
	}

	public void setAdfsUrl(String adfsUrl) {
		this.adfsUrl = adfsUrl;
	}

	public void setAdGroupName(String adGroupName) {
		this.adGroupName = adGroupName;
	}

	/**
	 * Returns supportParacloudUrl, which is null until it is set or read from the store.
	 */
	public String getSupportParacloudUrl() {
		return supportParacloudUrl;
	}

	public void setSupportParacloudUrl(String supportParacloudUrl) {
		this.supportParacloudUrl = supportParacloudUrl;
	}

	
}
