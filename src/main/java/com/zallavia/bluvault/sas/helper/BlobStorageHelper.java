/*
 * Uploads local report files to cloud blob storage through jclouds and returns a time-limited
 * Azure SAS URL for each uploaded blob, or streams a file straight to an existing signed URL.
 * uploadreportsToBlob drives the main path: it cleans the names, gets credentials from one of two
 * optionally injected Key Vault secret clients, builds a jclouds context, makes sure the container
 * exists, puts the blob, then signs a URL with the same account identity and key. The credentials
 * must be fetched before the context is built, and the container must exist before putBlob. Both
 * upload paths delete the local file when they finish, whether or not the upload worked.
 */
package com.zallavia.bluvault.sas.helper;

import com.azure.security.keyvault.secrets.SecretClient;
import com.azure.storage.blob.BlobClient;
import com.azure.storage.blob.BlobContainerClient;
import com.azure.storage.blob.BlobServiceClient;
import com.azure.storage.blob.BlobServiceClientBuilder;
import com.azure.storage.blob.sas.BlobSasPermission;
import com.azure.storage.blob.sas.BlobServiceSasSignatureValues;
import com.azure.storage.common.sas.SasProtocol;
import com.google.common.collect.Iterables;
import com.zallavia.support.dao.CloudDao;
import com.zallavia.support.domain.BlobCredentials;
import com.zallavia.support.domain.CloudProperties;
import com.zallavia.support.helper.constant.DBHelperConstant;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.OffsetDateTime;
import java.util.Properties;
import java.util.stream.Stream;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.jclouds.ContextBuilder;
import org.jclouds.apis.ApiMetadata;
import org.jclouds.b2.B2ResponseException;
import org.jclouds.blobstore.BlobStore;
import org.jclouds.blobstore.BlobStoreContext;
import org.jclouds.blobstore.domain.Blob;
import org.jclouds.domain.Location;
import org.jclouds.openstack.swift.v1.SwiftApiMetadata;
import org.springframework.beans.factory.annotation.Autowired;

public class BlobStorageHelper
{
	private static Logger logger = LogManager.getLogger(BlobStorageHelper.class);

	/**
	 * Multipart part size in bytes (1 MiB), kept as a string because it goes straight into a
	 * jclouds property.
	 */
	public static final String MULTIPART_PART_SIZE = "1048576";
	/**
	 * Comes from the host JVM, so the blob directory names joined with it depend on the platform
	 * the server runs on.
	 */
	public static final String CLOUD_PATH_SEPARATOR = System.getProperty("file.separator");

	/**
	 * 24 * 60, used to turn a retention period in days into a SAS lifetime in minutes.
	 */
	public static final int DAY_IN_MINUTES = 1440;

	/**
	 * Optional injection: when no such bean exists the field stays null and getBlobCredentials
	 * returns a credentials object with nothing set.
	 */
	@Autowired(required = false)
	private SecretClient secretClientForSyncUploadToBlob;

	@Autowired(required = false)
	private SecretClient secretClientForReportsUploadToBlob;

	/**
	 * Turns a name into a container-friendly form by lowercasing it, padding it and replacing
	 * characters, e.g. "My_Cloud.x" becomes "my-95cloud-46x". An empty string comes back
	 * unchanged, and null throws because toLowerCase runs before the emptiness check.
	 */
	public String checkPreConditionForCreateContainer(String cloudName)
	{
		String cloudNameTemp = cloudName;

		cloudNameTemp = cloudNameTemp.toLowerCase();

		if (!StringUtils.isEmpty(cloudNameTemp))
		{
			// Names shorter than three characters are padded before any replacement, so "ab"
			// becomes "ab-zallavia".
			if (cloudNameTemp.length() < 3)
				cloudNameTemp = cloudNameTemp + "-zallavia";

			cloudNameTemp = cloudNameTemp.replaceAll(" ", "-");
			cloudNameTemp = cloudNameTemp.replace(".", "-46");
			cloudNameTemp = cloudNameTemp.replace("@", "-64");
			cloudNameTemp = cloudNameTemp.replace("_", "-95");

			return cloudNameTemp;
		}
		else
			return cloudNameTemp;
	}

	/**
	 * Builds a jclouds BlobStoreContext whose identity and credential properties are keyed by the
	 * provider id, and sets the multipart part size and the number of parallel part uploads.
	 */
	public BlobStoreContext getBlobStoreContext(String providerId, String identity, String passKey, String endpointUrl, String partSize, int numThreads, String blobTagName, int cloudId)
	{
		Properties properties = new Properties();
		if (!StringUtils.isEmpty(identity))
			properties.setProperty(providerId + ".identity", identity);

		if (!StringUtils.isEmpty(passKey))
			properties.setProperty(providerId + ".credential", passKey);

		properties.setProperty("jclouds.mpu.parts.size", partSize);
		properties.setProperty("jclouds.mpu.parallel.degree", Integer.toString(numThreads));

		if ("azureblob".equalsIgnoreCase(providerId))
		{
			if (!StringUtils.isEmpty(blobTagName))
			{
				// blobTagName must contain "BluVault/", or lastIndexOf gives -1 and substring
				// throws. For example, "agent/BluVault/1.0" keeps "agent/" and gets the installed
				// server version appended.
				blobTagName = blobTagName.substring(0, blobTagName.lastIndexOf("BluVault/"));
				blobTagName = blobTagName + "BluVault/" + getServerVersion(cloudId);
				properties.put("jclouds.user-agent", blobTagName);
				properties.put("HTTP_USER_AGENT", blobTagName);
				logger.debug("...usingagent value to write/read..." + blobTagName);
			}
		}

		ContextBuilder contextBuilder = ContextBuilder.newBuilder(providerId).overrides(properties);

		// Only Swift and S3 get an explicit endpoint; other providers use their jclouds default.
		if ("swift".equalsIgnoreCase(providerId) || "s3".equalsIgnoreCase(providerId))
		{
			contextBuilder.endpoint(endpointUrl);
		}

		return contextBuilder.buildView(BlobStoreContext.class);

	}

	/**
	 * Returns true if the container already exists or was just created, and false if creation
	 * returned false or any exception was caught.
	 */
	public boolean createContainerIfNotExists(String containerNameTemp, BlobStore blobStore, Location location)
	{

		boolean blobExists = false;

		try
		{
			boolean containerExists = blobStore.containerExists(containerNameTemp);

			if (containerExists)
			{
				blobExists = true;
			}
			else
			{
				boolean isContainerCreated = blobStore.createContainerInLocation(location, containerNameTemp);

				if (isContainerCreated)
				{
					blobExists = true;
				}
			}

		}
		catch (B2ResponseException ee)
		{
			// On a B2 rate-limit response the method sleeps and then calls itself again, with no
			// limit on retries. If the sleep is interrupted, the flag is restored and the method
			// falls through to return false.
			if (ee.getResponse().getStatusCode() == 429)
			{
				String value = ee.getResponse().getFirstHeaderOrNull("Retry-After");
				logger.error(" ... 429 erro so try after 30 sec ... " + value);
				try
				{
					Long sleeplong = 30000L;
					if (value != null)
					{
						// Retry-After is read as whole seconds, so "5" gives 5000 ms. A
						// non-numeric value throws NumberFormatException from inside this catch,
						// and the sibling catch does not handle it.
						sleeplong = Long.parseLong(value);
						sleeplong = sleeplong * 1000;

					}
					logger.error(" ... 429 erro so try after value from retry sec ... " + sleeplong);
					Thread.sleep(sleeplong);
					return createContainerIfNotExists(containerNameTemp, blobStore, location);
				}
				catch (InterruptedException e)
				{
					Thread.currentThread().interrupt();
				}
			}
			logger.debug(" unable to connect to ccloud ... " + ee);
			logger.error("Exception while conecting cloud " + ee.getMessage());
			blobExists = false;
		}
		catch (Exception ee)
		{
			ee.printStackTrace();
			logger.debug(" unable to connect to ccloud ... " + ee);
			logger.error("Exception while conecting cloud " + ee.getMessage());
			blobExists = false;
		}

		return blobExists;
	}

	/**
	 * Builds an Azure client from a connection string and signs a blob-level SAS that is valid
	 * from now, HTTPS only, and carries an attachment Content-Disposition so a browser downloads
	 * the blob under fileName. Read permission is always granted; write is added only when
	 * setWritepermission is true.
	 */
	public String generateSignedUrl(String accountName, String accountKey, String containerName, String blobName, long validForMinutes, String fileName, boolean setWritepermission)
	{
		String connectionString = String.format("DefaultEndpointsProtocol=https;AccountName=%s;AccountKey=%s;EndpointSuffix=core.windows.net", accountName, accountKey);
		BlobServiceClient blobServiceClient = new BlobServiceClientBuilder().connectionString(connectionString).buildClient();

		BlobContainerClient containerClient = blobServiceClient.getBlobContainerClient(containerName);
		BlobClient blobClient = containerClient.getBlobClient(blobName);

		// Define the permissions and expiration time of the SAS
		BlobServiceSasSignatureValues sasValues;
		// Write-enabled and read-only URLs alike expire validForMinutes after now.
		if (setWritepermission)
		{
			sasValues = new BlobServiceSasSignatureValues(OffsetDateTime.now().plusMinutes(validForMinutes), new BlobSasPermission().setReadPermission(true).setWritePermission(true)).setStartTime(OffsetDateTime.now())
					.setProtocol(SasProtocol.HTTPS_ONLY).setContentDisposition("attachment; filename=" + fileName);
		}
		else
		{
			sasValues = new BlobServiceSasSignatureValues(OffsetDateTime.now().plusMinutes(validForMinutes), new BlobSasPermission().setReadPermission(true)).setStartTime(OffsetDateTime.now())
					.setProtocol(SasProtocol.HTTPS_ONLY).setContentDisposition("attachment; filename=" + fileName);
		}

		// Generate the SAS token
		String sasToken = blobClient.generateSas(sasValues);

		// Return the URL with the SAS token
		return blobClient.getBlobUrl() + "?" + sasToken;
	}

	/**
	 * Returns the first line of installed_version under the mount point, the literal "Null" when
	 * the file is empty, or "" when it cannot be read.
	 */
	private String getServerVersion(int cloudId)
	{
		String version = "";
		try (Stream<String> stream = Files.lines(Paths.get(DBHelperConstant.getPropertyFileValueParacloudMountPoint() + "/installed_version")))
		{
			version = stream.findFirst().orElse("Null");
		}
		catch (IOException e)
		{
			logger.trace("unable to get Server Version..." + e);
		}
		return version;
	}

	/**
	 * Returns the signed URL of the uploaded report, or null if the container could not be ensured
	 * or any step threw. The cloud, container and report names are cleaned before use, but the
	 * credential lookup and the EPA check use the raw containerName.
	 */
	public String uploadreportsToBlob(int cloudId, String filePath, String containerName, String reportType, String cloudName, CloudDao cloudDao, long timeStamp)
	{

		cloudName = checkPreConditionForCreateContainer(cloudName);
		String containerNameTemp = checkPreConditionForCreateContainer(containerName);
		reportType = checkPreConditionForCreateContainer(reportType);

		BlobStoreContext context = null;
		File file = new File(filePath);
		String fileName = file.getName();
		String directoryName = null;
		String provider = null;
		BlobStore blobStore;
		Blob blob;
		boolean blobExists = false;

		try
		{

			CloudProperties cloudProperties = cloudDao.getCloudProperties();

			boolean setWritepermission = false;
			int noOfdays = cloudProperties.getDaysToKeepServerLogs();
			// The multiplication happens in int before widening to long; 7 days gives 7 * 1440 =
			// 10080 minutes.
			long validForMin = noOfdays * BlobStorageHelper.DAY_IN_MINUTES;

			BlobCredentials credentials = getBlobCredentials(containerName);

			provider = credentials.getProvider();
			// Multipart uploads send 1 MiB parts, two in parallel.
			context = getBlobStoreContext(provider, credentials.getIdentity(), credentials.getCredential(), credentials.getEndPointUrl(), MULTIPART_PART_SIZE, 2, credentials.getBlobTagName(), cloudId);

			directoryName = cloudName + CLOUD_PATH_SEPARATOR + reportType + CLOUD_PATH_SEPARATOR + timeStamp;
			// Branding reports and EPA-management uploads leave out the timestamp, so each upload
			// lands on the same path and replaces the earlier blob, and their signed URL also
			// grants write.
			if (reportType.equalsIgnoreCase(ContainerNames.TYPE.BRANDINGS.getProductType()) || containerName.equalsIgnoreCase(ContainerNames.TYPE.EPAMANAGEMENT.getProductType()))
			{
				directoryName = cloudName + CLOUD_PATH_SEPARATOR + reportType;
				setWritepermission = true;
			}
			ApiMetadata apiMetadata = context.unwrap().getProviderMetadata().getApiMetadata();

			blobStore = context.getBlobStore();

			Location location = null;
			// Swift needs an explicit location, so the first assignable one is used. Other
			// providers get null, meaning their default location.
			if (apiMetadata instanceof SwiftApiMetadata)
			{
				location = Iterables.getFirst(blobStore.listAssignableLocations(), null);
			}
			blobExists = createContainerIfNotExists(containerNameTemp, blobStore, location);
			logger.debug(provider + " blob exists vals......... " + blobExists);

			if (!blobExists)
			{
				return null;
			}

			String fileNamewithPath = directoryName + "/" + fileName;
			String putBlobStr = "";
			blob = blobStore.blobBuilder(fileNamewithPath).payload(file).contentLength(file.length()).build();

			putBlobStr = blobStore.putBlob(containerNameTemp, blob);
			logger.debug(putBlobStr + "...upload @@SUCCESSFUL......." + fileNamewithPath);

			// Signing treats the credential identity and key as an Azure storage account name and
			// key, whatever provider did the upload.
			String signedUrl = generateSignedUrl(credentials.getIdentity(), credentials.getCredential(), containerNameTemp, fileNamewithPath, validForMin, fileName, setWritepermission);

			logger.debug(fileNamewithPath + "...upload @@SUCCESSFUL signedUrl.......");
			return signedUrl;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			logger.trace("" + e);
			logger.error(fileName + " ....upload failed .... " + e.getMessage());
		}
		finally
		{
			// Runs on success and failure alike, so the caller's local file is always gone after
			// this call.
			if (context != null)
				context.close();

			if (file.exists())
				file.delete();
		}
		return null;

	}

	/**
	 * mkdir creates only the last directory level; if a parent is missing, nothing is created and
	 * no error is raised.
	 */
	public void createDirs(String reportPaths)
	{
		File decryptedDir = new File(reportPaths);
		if (!decryptedDir.exists())
			decryptedDir.mkdir();
	}

	/**
	 * Streams the file in 8 KB chunks as a single PUT to the signed URL; the BlockBlob header is
	 * required by Azure's Put Blob operation. Returns true only for HTTP 200 or 201, and deletes
	 * the local file in every case.
	 */
	public boolean UploadFileToAzureBlobSignedUrl(String signedUrl, File file)
	{
		try
		{
			URL url = new URL(signedUrl);
			HttpURLConnection connection = (HttpURLConnection) url.openConnection();
			connection.setDoOutput(true);
			connection.setRequestMethod("PUT");
			connection.setRequestProperty("x-ms-blob-type", "BlockBlob");
			connection.setRequestProperty("Content-Length", String.valueOf(file.length()));

			try (OutputStream out = connection.getOutputStream(); FileInputStream in = new FileInputStream(file))
			{

				byte[] buffer = new byte[8192];
				int bytesRead;
				while ((bytesRead = in.read(buffer)) != -1)
				{
					out.write(buffer, 0, bytesRead);
				}
			}

			int responseCode = connection.getResponseCode();
			logger.debug("Upload responseCode....." + responseCode);
			// Azure answers 201 on create; 200 is also taken as success. The caller gets true only
			// then.
			if (responseCode == HttpURLConnection.HTTP_OK || responseCode == HttpURLConnection.HTTP_CREATED)
			{
				logger.debug("Upload successful.");
				return true;
			}
			else
			{
				logger.debug("Upload failed.");
			}

			logger.debug("Response Code: " + responseCode);

		}
		catch (ProtocolException e)
		{
			e.printStackTrace();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			if (file.exists())
				file.delete();
		}
		return false;
	}

	/**
	 * The sync-upload container type reads the sync secrets and every other name reads the report
	 * secrets. Endpoint and container are always blank, and every field stays unset when the
	 * matching client was not injected.
	 */
	public BlobCredentials getBlobCredentials(String containerName)
	{
		BlobCredentials blobCredentials = new BlobCredentials();
		if (containerName.equalsIgnoreCase(ContainerNames.TYPE.SYNCUPLOAD.getProductType()))
		{
			if (secretClientForSyncUploadToBlob != null)
			{
				blobCredentials.setEndPointUrl("");
				blobCredentials.setContainerName("");
				blobCredentials.setProvider(secretClientForSyncUploadToBlob.getSecret("platformSyncProvider").getValue());
				blobCredentials.setCredential(secretClientForSyncUploadToBlob.getSecret("platformSyncAccountKey").getValue());
				blobCredentials.setIdentity(secretClientForSyncUploadToBlob.getSecret("platformSyncAccountIdentity").getValue());
				blobCredentials.setBlobTagName(secretClientForSyncUploadToBlob.getSecret("platformSyncBlobTag").getValue());
				logger.debug(secretClientForSyncUploadToBlob.getSecret("platformSyncProvider").getValue() + "....calling load blob ... "
						+ secretClientForSyncUploadToBlob.getSecret("platformSyncAccountIdentity").getValue());
				logger.debug("....calling load consumptionq ... "
						+ secretClientForSyncUploadToBlob.getSecret("platformSyncBlobTag").getValue());
			}
			else
			{
				logger.debug("secretClient is null ............");
			}
		}
		else
		{
			if (secretClientForReportsUploadToBlob != null)
			{
				blobCredentials.setEndPointUrl("");
				blobCredentials.setContainerName("");
				blobCredentials.setProvider(secretClientForReportsUploadToBlob.getSecret("platformReportProvider").getValue());
				blobCredentials.setCredential(secretClientForReportsUploadToBlob.getSecret("platformReportAccountKey").getValue());
				blobCredentials.setIdentity(secretClientForReportsUploadToBlob.getSecret("platformReportAccountIdentity").getValue());
				blobCredentials.setBlobTagName(secretClientForReportsUploadToBlob.getSecret("platformReportBlobTag").getValue());
			}
		}
		return blobCredentials;
	}

}
