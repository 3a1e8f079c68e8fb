/*
 * Carries a flat set of settings as one JAXB root element named cloudPropertyElement, made of
 * Strings, booleans and ints. Each value lives in a private field reached through a public getter
 * and setter, and the getters carry the XML element names that JAXB pairs with the setters to read
 * or write the value. No method checks, converts or derives anything, so whatever the XML or the
 * caller supplies is stored and returned as given.
 */
package com.zallavia.support.element;

import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * This is the root element name used for marshalling and unmarshalling; JAXB relies on the
 * implicit no-argument constructor, which exists because the class declares no other.
 */
@XmlRootElement(name = "cloudPropertyElement")
public class CloudPropertyElement {

	/**
	 * String fields start as null and stay null when their element is absent from the XML being
	 * read.
	 */
	private String blusyncDownloadPath;

	private String mntParacloudPath;

	private String cloudScriptsFolder;

	private String scriptsBinDir;

	private String scriptsVideoThumbnail;

	private String scriptsGeneralThumbnail;

	private String cloudFileName;

	private String cloudType;
	
	private String solrUrl;

	private String supportMail;
	
	/**
	 * Boolean fields start false and stay false when their element is absent, so a missing switch
	 * reads the same as an explicit false.
	 */
	private boolean sslAuthEnabled;
	
	private boolean azureVM;
	
	private boolean localAD;
	
	/**
	 * Int fields start at 0 and stay 0 when their element is absent; no range is checked, so
	 * negative values pass through unchanged.
	 */
	private int reportRows;
	
	private boolean emailToAdminOnly;
	
	private int maxCrawlHit;
	
	private String defaultBkpPolicyName;
	
	private String defaultSyncPolicyName;
	
	private boolean mongoReadPreference;
	
	private int writeConcernLimit;
	
	private int ebmsWriteDelayLimit;
	
	private boolean isCrawlEnabled;
	
	private int noOfMultiADConfig;
	
	private String emailBkpGroupName;
    
    private String emailSyncGroupName;
    
    private String bkpGroupEmail;
    
    private String syncGroupEmail;
    
    private boolean isDomainCheckEnabled;
    
    private boolean canAdminRestoreAll;
    
    private int chunkUpdateMaxRetry;
    
    private String clientMailName;
    
    private String clientSupportMailName;
    
    private boolean isShareFileNameEnabled;
    
    private String adfsUrl;
    
    private String adGroupName;

	private String paracloudUrl;

	private String supportParacloudUrl;

	/**
	 * Each annotated getter names its element explicitly with the same spelling as the field, so
	 * renaming the getter leaves the XML element name unchanged as long as the annotation stays.
	 */
	@XmlElement(name = "blusyncDownloadPath")
	public String getBlusyncDownloadPath() {
		return blusyncDownloadPath;
	}

	@XmlElement(name = "mntParacloudPath")
	public String getMntParacloudPath() {
		return mntParacloudPath;
	}

	@XmlElement(name = "cloudScriptsFolder")
	public String getCloudScriptsFolder() {
		return cloudScriptsFolder;
	}

	@XmlElement(name = "scriptsBinDir")
	public String getScriptsBinDir() {
		return scriptsBinDir;
	}

	@XmlElement(name = "scriptsVideoThumbnail")
	public String getScriptsVideoThumbnail() {
		return scriptsVideoThumbnail;
	}

	@XmlElement(name = "scriptsGeneralThumbnail")
	public String getScriptsGeneralThumbnail() {
		return scriptsGeneralThumbnail;
	}

	@XmlElement(name = "cloudFileName")
	public String getCloudFileName() {
		return cloudFileName;
	}

	@XmlElement(name = "cloudType")
	public String getCloudType() {
		return cloudType;
	}
	
	@XmlElement(name = "solrUrl")
	public String getSolrUrl() {
		return solrUrl;
	}
	
	@XmlElement(name = "supportMail")
	public String getSupportMail() {
		return supportMail;
	}

	/**
	 * Boolean getters use the get prefix rather than is, so the property name comes from
	 * getSslAuthEnabled/setSslAuthEnabled and the element name from the annotation.
	 */
	@XmlElement(name = "sslAuthEnabled")
	public boolean getSslAuthEnabled() {
		return sslAuthEnabled;
	}

	@XmlElement(name = "azureVM")
	public boolean getAzureVM() {
		return azureVM;
	}

	@XmlElement(name = "localAD")
	public boolean getLocalAD() {
		return localAD;
	}
	
	/**
	 * The raw int is returned as read or set; 0 means either an explicit 0 or a missing element,
	 * and nothing here tells the two apart.
	 */
	@XmlElement(name = "reportRows")
	public int getReportRows() {
		return reportRows;
	}
	
	@XmlElement(name = "emailToAdminOnly")
	public boolean getEmailToAdminOnly() {
		return emailToAdminOnly;
	}
	
	@XmlElement(name = "maxCrawlHit")
	public int getMaxCrawlHit() {
		return maxCrawlHit;
	}
	
	@XmlElement(name = "defaultBkpPolicyName")
	public String getDefaultBkpPolicyName() {
		return defaultBkpPolicyName;
	}
	
	@XmlElement(name = "defaultSyncPolicyName")
	public String getDefaultSyncPolicyName() {
		return defaultSyncPolicyName;
	}
	
	@XmlElement(name = "mongoReadPreference")
	public boolean getMongoReadPreference() {
		return mongoReadPreference;
	}
	
	@XmlElement(name = "writeConcernLimit")
	public int getWriteConcernLimit() {
		return writeConcernLimit;
	}
	
	@XmlElement(name = "ebmsWriteDelayLimit")
	public int getEbmsWriteDelayLimit() {
		return ebmsWriteDelayLimit;
	}
	
	/**
	 * The property and the element both keep the is prefix, so the XML carries isCrawlEnabled
	 * rather than crawlEnabled, and the accessors are getIsCrawlEnabled/setIsCrawlEnabled.
	 */
	@XmlElement(name = "isCrawlEnabled")
	public boolean getIsCrawlEnabled() {
		return isCrawlEnabled;
	}

	
	@XmlElement(name = "noOfMultiADConfig")
    public int getNoOfMultiADConfig() {
        return noOfMultiADConfig;
    }

	@XmlElement(name = "emailBkpGroupName")
    public String getEmailBkpGroupName() {
        return emailBkpGroupName;
    }

	@XmlElement(name = "emailSyncGroupName")
    public String getEmailSyncGroupName() {
        return emailSyncGroupName;
    }

	@XmlElement(name = "bkpGroupEmail")
    public String getBkpGroupEmail() {
        return bkpGroupEmail;
    }

	@XmlElement(name = "syncGroupEmail")
    public String getSyncGroupEmail() {
        return syncGroupEmail;
    }

	/**
	 * This uses the same is-prefixed naming as isCrawlEnabled: the element is isDomainCheckEnabled
	 * and the accessors are getIsDomainCheckEnabled/setIsDomainCheckEnabled.
	 */
	@XmlElement(name = "isDomainCheckEnabled")
    public boolean getIsDomainCheckEnabled() {
        return isDomainCheckEnabled;
    }
	
	@XmlElement(name = "canAdminRestoreAll")
    public boolean getCanAdminRestoreAll() {
        return canAdminRestoreAll;
    }
	
	@XmlElement(name = "chunkUpdateMaxRetry")
    public int getChunkUpdateMaxRetry() {
        return chunkUpdateMaxRetry;
    }
	
	@XmlElement(name = "clientMailName")
	public String getClientMailName() {
		return clientMailName;
	}
	
	@XmlElement(name = "clientSupportMailName")
	public String getClientSupportMailName() {
		return clientSupportMailName;
	}
	
	/**
	 * This follows the is-prefixed naming again, so the element name and the Java property both
	 * read isShareFileNameEnabled.
	 */
	@XmlElement(name = "isShareFileNameEnabled")
	public boolean getIsShareFileNameEnabled() {
		return isShareFileNameEnabled;
	}
	
	@XmlElement(name = "adfsUrl")
	public String getAdfsUrl() {
		return adfsUrl;
	}
	
	@XmlElement(name = "adGroupName")
	public String getAdGroupName() {
		return adGroupName;
	}
	
	/**
	 * Setters store the value as passed, with no null, blank or format check; JAXB calls them
	 * while unmarshalling, and code can call them to fill the element before marshalling.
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

	/**
	 * Primitive boolean parameters cannot carry null, so a caller holding a Boolean unboxes it at
	 * the call, and a null Boolean throws NullPointerException there.
	 */
	public void setSslAuthEnabled(boolean sslAuthEnabled) {
		this.sslAuthEnabled = sslAuthEnabled;
	}

	public void setAzureVM(boolean azureVM) {
		this.azureVM = azureVM;
	}
	
	public void setLocalAD(boolean localAD) {
		this.localAD = localAD;
	}
	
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

	public void setIsCrawlEnabled(boolean isCrawlEnabled) {
		this.isCrawlEnabled = isCrawlEnabled;
	}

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
	
	/**
	 * This int is stored unchecked like the other int setters, so zero or negative values are kept
	 * as they are.
	 */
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

	public String getParacloudUrl() {
		return paracloudUrl;
	}

	public void setParacloudUrl(String paracloudUrl) {
		this.paracloudUrl = paracloudUrl;
	}

	/**
	 * This is bound the same way as paracloudUrl, under the element name supportParacloudUrl.
	 */
	public String getSupportParacloudUrl() {
		return supportParacloudUrl;
	}

	public void setSupportParacloudUrl(String supportParacloudUrl) {
		this.supportParacloudUrl = supportParacloudUrl;
	}
}
