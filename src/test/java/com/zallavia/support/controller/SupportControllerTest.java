/*
 * Drives the controller end to end through MockMvc. Records are posted as JSON and log zips as
 * octet streams. The checks then cover the stored Mongo records, the files under the mount and the
 * calls the listener received. Uploads arrive on the plain /save/logs path, on the versioned
 * /versions/2.2/clouds/c1/logs/ paths and on the back-bone /save/logs/bb/ and /logs/save/bb/
 * paths. Refused requests answer with a JSON "failure" holding an errorCode such as 1201, 1203 or
 * 1308.
 */
package com.zallavia.support.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.io.File;
import java.net.URI;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.zallavia.support.ServiceTestSupport;
import com.zallavia.support.domain.Support;
import com.zallavia.support.helper.constant.DBHelperConstant;

class SupportControllerTest extends ServiceTestSupport {

	/**
	 * Its two log file names, agent.log and sync.log, match the entries zip() writes; the sizes
	 * are stored only as given.
	 */
	private static final String RECORD = "{\"userName\":\"alice\",\"deviceName\":\"laptop\",\"cloudName\":\"c1\","
			+ "\"logFiles\":[{\"filename\":\"agent.log\",\"size\":6},{\"filename\":\"sync.log\",\"size\":5}]}";

	/**
	 * Ends in a slash, so suffixes such as "r2", "file" and "save" are appended directly.
	 */
	private static final String LOGS = "/versions/2.2/clouds/c1/logs/";

	private final ObjectMapper json = new ObjectMapper();

	private MockHttpServletRequestBuilder upload(MockHttpServletRequestBuilder request, byte[] zip) {
		return request.contentType(MediaType.APPLICATION_OCTET_STREAM).content(zip);
	}

	private MockHttpServletRequestBuilder record(MockHttpServletRequestBuilder request, String body) {
		return request.contentType(MediaType.APPLICATION_JSON).content(body);
	}

	private JsonNode body(MvcResult result) throws Exception {
		return json.readTree(result.getResponse().getContentAsByteArray());
	}

	/**
	 * The service answers the new record's Mongo id in the "request-id" response header, and this
	 * helper returns it.
	 */
	private String saveRecord() throws Exception {
		return mockMvc.perform(record(post("/message/c1"), RECORD)).andExpect(status().isOk()).andReturn()
				.getResponse().getHeader("request-id");
	}

	private long storedRecords() {
		return mongoOps.getCollection("SUPPORT_LOGS").countDocuments();
	}

	/**
	 * Checks that the entries were extracted under support/bslogs/{id}, with nested folders kept
	 * and real content, and that the uploaded support.zip itself does not remain there.
	 */
	private void assertUnpacked(String requestId) throws Exception {
		assertEquals("agent.log", FileUtils.readFileToString(file("support/bslogs/" + requestId + "/agent.log"), "UTF-8"));
		assertTrue(file("support/bslogs/" + requestId + "/sub/sync.log").isFile());
		assertFalse(file("support/bslogs/" + requestId + "/support.zip").exists());
	}

	/**
	 * Puts a zip where the versioned file upload keeps it, tmp-chunk/tempLogs/{uuid}/support.zip,
	 * so save and back-bone moves can be tested without an upload first.
	 */
	private void storeDeviceZip(String deviceUUID) throws Exception {
		File zip = file("tmp-chunk/tempLogs/" + deviceUUID + "/support.zip");
		FileUtils.writeByteArrayToFile(zip, zip());
	}

	/**
	 * Checks the status, the errorCode and that errorMessage is not empty; errorHelper is not
	 * checked.
	 */
	private void assertFailure(MvcResult result, int status, String code) throws Exception {
		assertEquals(status, result.getResponse().getStatus());
		JsonNode failure = body(result).get("failure");
		assertEquals(code, failure.get("errorCode").asText());
		assertFalse(failure.get("errorMessage").asText().isEmpty());
	}

	@Test
	void pingAnswers200() throws Exception {
		mockMvc.perform(get("/ping/")).andExpect(status().isOk());
	}

	@Test
	void messageStoresTheRecordAndAnswersItsId() throws Exception {
		String id = saveRecord();

		assertEquals(1, storedRecords());
		// The stored file names keep the order they had in RECORD.
		assertEquals(List.of("agent.log", "sync.log"), mongoOps.findById(id, Support.class)
				.getLogFiles().stream().map(f -> f.getFilename()).toList());
	}

	@Test
	void saveLogsUnpacksTheZipUnderTheRequestId() throws Exception {
		// zip("sub/") puts a folder entry ahead of the files, so extraction meets a directory
		// entry before sub/sync.log.
		mockMvc.perform(upload(post("/save/logs").header("request-id", "r1"), zip("sub/"))).andExpect(status().isOk());

		assertUnpacked("r1");
	}

	@Test
	void logsListsTheStoredRecords() throws Exception {
		saveRecord();
		saveRecord();

		MvcResult result = mockMvc.perform(get("/logs")).andReturn();

		// /logs answers through the "jsonview" view with every stored record under
		// supportElementList.
		assertEquals("jsonview", result.getModelAndView().getViewName());
		assertEquals(2, body(result).get("supportElementList").size());
	}

	@Test
	void logReturnsThatRecordEvenWithOneLogFile() throws Exception {
		// The record has only one log file and no device or cloud name, yet it is stored and can
		// still be fetched by its id.
		String id = mockMvc.perform(record(post("/message/c1"), "{\"userName\":\"bob\",\"logFiles\":[{\"filename\":\"a.log\"}]}"))
				.andReturn().getResponse().getHeader("request-id");

		JsonNode element = body(mockMvc.perform(get("/log/{id}", id)).andExpect(status().isOk()).andReturn())
				.get("supportElement");

		assertEquals(id, element.get("id").asText());
		assertEquals("a.log", element.get("logFiles").get(0).get("filename").asText());
	}

	@Test
	void versionedSaveStoresTheRecordAndAnswersItsId() throws Exception {
		// Answers a wrapper with status "Success", a totalCount of 1 for the single record, and a
		// data.requestId equal to the stored document's id.
		JsonNode answer = body(mockMvc.perform(record(post(LOGS).header("token", "t"), RECORD)).andReturn());

		assertEquals("Success", answer.get("status").asText());
		assertEquals(1, answer.get("metadata").get("totalCount").asInt());
		assertEquals(answer.get("data").get("requestId").asText(), mongoOps.findAll(
				Support.class, "SUPPORT_LOGS").get(0).getId());
	}

	@Test
	void versionedUploadUnpacksAndClearsTheDeviceEvent() throws Exception {
		// The last path segment, r2, serves as the request id; after unpacking, the service sends
		// the event hub exactly one DELETE for the device.
		MvcResult result = mockMvc.perform(upload(post(LOGS + "r2").header("token", "t").param("userName", "bob")
				.param("deviceUUID", "d1"), zip())).andExpect(status().isOk()).andReturn();

		assertEquals("r2", body(result).get("data").get("requestId").asText());
		assertUnpacked("r2");
		// The device goes in the query string under /paracloud/ on the main server URL, and none
		// of the four logged headers is set.
		assertEquals(List.of("DELETE /paracloud/versions/2.2/clouds/c1/eventHub/events/?deviceUUID=d1 action=null"
				+ " requestId=null isoldAgent=null deviceUUID=null"), CALLS);
	}

	@Test
	void fileUploadKeepsTheZipUnderTheDevice() throws Exception {
		// The "file" upload keeps the zip under the device uuid for a later save rather than
		// unpacking it.
		mockMvc.perform(upload(post(LOGS + "file").header("token", "t").param("userName", "bob")
				.param("deviceUUID", "d1"), zip())).andExpect(status().isOk());

		assertTrue(file("tmp-chunk/tempLogs/d1/support.zip").isFile());
	}

	@Test
	void saveMovesTheDeviceZipUnderTheNewIdAndSendsTheAction() throws Exception {
		storeDeviceZip("d1");

		// The event header becomes the DELETE's action header; the device folder is gone once its
		// zip has moved under the new id.
		MvcResult result = mockMvc.perform(record(post(LOGS + "save").header("token", "t").header("deviceUUID", "d1")
				.header("userName", "bob").header("event", "PULL_AGENTLOGS"), RECORD)).andExpect(status().isOk())
				.andReturn();

		String id = body(result).get("data").get("requestId").asText();
		assertUnpacked(id);
		assertFalse(file("tmp-chunk/tempLogs/d1").exists());
		assertEquals(1, storedRecords());
		assertTrue(CALLS.get(0).startsWith("DELETE /paracloud/versions/2.2/clouds/c1/eventHub/events/?deviceUUID=d1"
				+ " action=PULL_AGENTLOGS"));
	}

	/**
	 * With reportRows 2 from the seeded settings, 3 records give 2 on page 1 and 1 on page 2; only
	 * page 1 links to a next page, and page 2 links back to the previous one.
	 */
	@Test
	void pagedListPagesByTheStoredReportRows() throws Exception {
		for (int i = 0; i < 3; i++) {
			saveRecord();
		}

		JsonNode first = body(mockMvc.perform(get(LOGS).param("pageNumber", "1")).andReturn());
		JsonNode second = body(mockMvc.perform(get(LOGS).param("pageNumber", "2")).andReturn());

		assertEquals(2, first.get("data").get("supportElement").size());
		assertEquals(1, second.get("data").get("supportElement").size());
		assertEquals(3, second.get("metadata").get("totalCount").asInt());
		assertTrue(first.get("metadata").get("links").has("next"));
		assertTrue(second.get("metadata").get("links").has("previous"));
	}

	@Test
	void backBoneStoresTheForwardedStreamByAgentKind() throws Exception {
		// isoldAgent "true" unpacks under the requestId; "false" or no header keeps the zip at
		// tmp-chunk/tempLogs/{requestId}, treating the id as a device uuid.
		mockMvc.perform(upload(post("/save/logs/bb/").header("requestId", "r3").header("isoldAgent", "true"), zip()))
				.andExpect(status().isOk());
		mockMvc.perform(upload(post("/save/logs/bb/").header("requestId", "d2").header("isoldAgent", "false"), zip()))
				.andExpect(status().isOk());
		mockMvc.perform(upload(post("/save/logs/bb/").header("requestId", "d3"), zip())).andExpect(status().isOk());

		assertUnpacked("r3");
		assertTrue(file("tmp-chunk/tempLogs/d2/support.zip").isFile());
		assertTrue(file("tmp-chunk/tempLogs/d3/support.zip").isFile());
	}

	@Test
	void uploadsThatCannotBeStoredAnswer500() throws Exception {
		// A plain file at support/bslogs stops the request folder from being created, so both
		// unpacking routes answer 500.
		FileUtils.writeStringToFile(file("support/bslogs"), "not a folder", "UTF-8");

		mockMvc.perform(upload(post("/save/logs").header("request-id", "r8"), zip())).andExpect(status().isInternalServerError());
		mockMvc.perform(upload(post("/save/logs/bb/").header("requestId", "r9").header("isoldAgent", "true"), zip()))
				.andExpect(status().isInternalServerError());
	}

	@Test
	void backBoneMovesTheDeviceZipUnderTheRequestId() throws Exception {
		storeDeviceZip("d3");

		// Moves d3's zip under r4 and unpacks it; a second move for the same device finds no zip
		// and answers 500.
		mockMvc.perform(post("/logs/save/bb/").header("deviceUUID", "d3").header("requestId", "r4"))
				.andExpect(status().isOk());

		assertUnpacked("r4");
		mockMvc.perform(post("/logs/save/bb/").header("deviceUUID", "d3").header("requestId", "r5"))
				.andExpect(status().isInternalServerError());
	}

	@Test
	void azureVmForwardsUploadsToTheBackBone() throws Exception {
		// With azureVM on, uploads go to the listener's /support/ paths instead of the mount. The
		// plain upload is sent with isoldAgent=true and its request id. The file upload is sent
		// with isoldAgent=false and the device uuid as requestId. The save becomes a move carrying
		// the new id and deviceUUID. No bslogs folder is created locally.
		DBHelperConstant.setPropertyFileValueAzureVM("true");
		storeDeviceZip("d5");

		mockMvc.perform(upload(post("/save/logs").header("request-id", "r5"), zip()));
		mockMvc.perform(upload(post(LOGS + "file").header("token", "t").param("userName", "bob")
				.param("deviceUUID", "d4"), zip()));
		String id = body(mockMvc.perform(record(post(LOGS + "save").header("token", "t").header("deviceUUID", "d5"),
				RECORD)).andExpect(status().isOk()).andReturn()).get("data").get("requestId").asText();

		assertEquals("POST /support/save/logs/bb/ action=null requestId=r5 isoldAgent=true deviceUUID=null", CALLS.get(0));
		assertEquals("POST /support/save/logs/bb/ action=null requestId=d4 isoldAgent=false deviceUUID=null", CALLS.get(1));
		assertEquals("POST /support/logs/save/bb/ action=null requestId=" + id + " isoldAgent=null deviceUUID=d5",
				CALLS.get(2));
		assertFalse(file("support/bslogs").exists());
	}

	@Test
	void idsThatClimbOutOfTheirFolderAreRefused() throws Exception {
		// URI.create sends "..%2Fx" as written instead of expanding it as a URL template. Ids
		// containing ".." are refused with 400: 1203 for uploads and 1308 for the save.
		assertFailure(mockMvc.perform(upload(post(URI.create(LOGS + "..%2Fx")).header("token", "t").param("userName", "b")
				.param("deviceUUID", "d"), zip())).andReturn(), 400, "1203");
		assertFailure(mockMvc.perform(upload(post(LOGS + "file").header("token", "t").param("userName", "b")
				.param("deviceUUID", "../x"), zip())).andReturn(), 400, "1203");
		assertFailure(mockMvc.perform(record(post(LOGS + "save").header("token", "t").header("deviceUUID", "../x"),
				RECORD)).andReturn(), 400, "1308");

		// Nothing was written to the mount and no record was stored for any of the refused
		// requests.
		assertEquals(List.of(), List.of(MOUNT.list()));
		assertEquals(0, storedRecords());
	}

	@Test
	void zipEntriesThatClimbOutAreSkipped() throws Exception {
		// The "../../escaped.log" entry is dropped, while the ordinary entries are still
		// extracted.
		mockMvc.perform(upload(post("/save/logs").header("request-id", "r6"), zip("../../escaped.log")));

		assertUnpacked("r6");
		assertFalse(file("support/escaped.log").exists());
	}

	@Test
	void missingTokenAnswers1201() throws Exception {
		// Without a token, the two uploads answer 401, while the versioned save and the JSON save
		// answer 400; all carry code 1201.
		assertFailure(mockMvc.perform(upload(post(LOGS + "r7").param("userName", "b").param("deviceUUID", "d"), zip()))
				.andReturn(), 401, "1201");
		assertFailure(mockMvc.perform(upload(post(LOGS + "file").param("userName", "b").param("deviceUUID", "d"), zip()))
				.andReturn(), 401, "1201");
		assertFailure(mockMvc.perform(record(post(LOGS), RECORD)).andReturn(), 400, "1201");
		assertFailure(mockMvc.perform(record(post(LOGS + "save").header("deviceUUID", "d"), RECORD)).andReturn(), 400,
				"1201");
	}

	@Test
	void saveWithoutTheDeviceZipAnswers1308() throws Exception {
		// Device d6 has no stored zip, so the save answers 400 with 1308 and leaves no record.
		assertFailure(mockMvc.perform(record(post(LOGS + "save").header("token", "t").header("deviceUUID", "d6"), RECORD))
				.andReturn(), 400, "1308");
		assertEquals(0, storedRecords());
	}

	@Test
	void failedMoveRemovesTheStoredRecord() throws Exception {
		// The device zip exists, but bslogs cannot become a folder, so the move fails with 500 and
		// 1203 and no record remains.
		storeDeviceZip("d7");
		FileUtils.writeStringToFile(file("support/bslogs"), "not a folder", "UTF-8");

		assertFailure(mockMvc.perform(record(post(LOGS + "save").header("token", "t").header("deviceUUID", "d7"), RECORD))
				.andReturn(), 500, "1203");
		assertEquals(0, storedRecords());
	}

}
