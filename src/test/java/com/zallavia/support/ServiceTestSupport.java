/*
 * Shared base for the Spring MVC tests, which builds the service from the war's own servlet XML. A
 * static block runs once, when the class loads. It makes a temporary mount folder and starts an
 * HTTP listener on a free localhost port that logs every call into CALLS. It also starts an
 * in-memory Mongo server, publishes its address as the maindbhost system property and seeds one
 * CLOUD_PROPERTIES document pointing the service at the folder and the listener. Before each test,
 * the state that outlives a test is cleared.
 */
package com.zallavia.support;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.commons.io.FileUtils;
import org.bson.Document;
import org.junit.jupiter.api.BeforeEach;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.test.context.junit.jupiter.web.SpringJUnitWebConfig;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.context.WebApplicationContext;

import com.mongodb.client.MongoClients;
import com.sun.net.httpserver.HttpServer;
import com.zallavia.support.helper.constant.DBHelperConstant;

import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;

/**
 * Runs the service from the war's own Spring XML against mongo-java-server,
 * with a listener that stands for the main server and the back bone and
 * records what it is sent.
 */
@SpringJUnitWebConfig(locations = "file:src/main/webapp/WEB-INF/support-servlet.xml")
public abstract class ServiceTestSupport {

	/**
	 * A new temporary folder for each JVM run, stored as mntParacloudPath; reset empties it but
	 * never removes it.
	 */
	protected static final File MOUNT;
	protected static final String MAIN_SERVER_URL;
	/** "METHOD path?query action=.. requestId=.. isoldAgent=.. deviceUUID=.." per call */
	protected static final List<String> CALLS = new CopyOnWriteArrayList<>();

	static {
		try {
			MOUNT = Files.createTempDirectory("support-mnt").toFile();
			HttpServer listener = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
			listener.createContext("/", exchange -> {
				// Reads the whole request body before replying, so the sender has finished writing
				// when the empty 200 answer arrives for any path and method.
				exchange.getRequestBody().readAllBytes();
				// A missing header is recorded as "null", and the tests compare these strings
				// literally, for example "action=null".
				CALLS.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " action="
						+ exchange.getRequestHeaders().getFirst("action") + " requestId="
						+ exchange.getRequestHeaders().getFirst("requestId") + " isoldAgent="
						+ exchange.getRequestHeaders().getFirst("isoldAgent") + " deviceUUID="
						+ exchange.getRequestHeaders().getFirst("deviceUUID"));
				exchange.sendResponseHeaders(200, -1);
				exchange.close();
			});
			listener.start();
			MAIN_SERVER_URL = "http://localhost:" + listener.getAddress().getPort() + "/";

			// The address that bind() returns supplies the port for both the maindbhost property
			// and the client that seeds the settings.
			InetSocketAddress mongo = new MongoServer(new MemoryBackend()).bind();
			System.setProperty("maindbhost", "localhost:" + mongo.getPort());
			MongoClients.create("mongodb://localhost:" + mongo.getPort()).getDatabase("paracloud")
					.getCollection("CLOUD_PROPERTIES").insertOne(cloudProperties());
		} catch (IOException e) {
			// A static initializer cannot throw checked exceptions, so an IOException is wrapped;
			// the class then fails to initialize and every test in it errors.
			throw new IllegalStateException(e);
		}
	}

	@Autowired
	protected WebApplicationContext context;

	@Autowired
	protected MongoTemplate mongoOps;

	protected MockMvc mockMvc;

	/**
	 * reportRows 2 fixes the page size the paging test relies on, so 3 records split into pages of
	 * 2 and 1; supportParacloudUrl sends the service's outgoing calls to the listener. Tests that
	 * drop the collection reuse this to restore it.
	 */
	protected static Document cloudProperties() {
		return new Document("mntParacloudPath", MOUNT.getPath()).append("reportRows", 2).append("azureVM", false)
				.append("supportParacloudUrl", MAIN_SERVER_URL);
	}

	@BeforeEach
	void reset() throws IOException {
		mockMvc = MockMvcBuilders.webAppContextSetup(context).build();
		// The stored records, the mount contents, the recorded calls and the static azure flag all
		// outlive a single test. Each is reset here so one test's uploads or forwarding mode
		// cannot leak into the next.
		mongoOps.dropCollection("SUPPORT_LOGS");
		FileUtils.cleanDirectory(MOUNT);
		CALLS.clear();
		DBHelperConstant.setPropertyFileValueAzureVM("false");
	}

	/** A zip with the given extra entries, then agent.log and sub/sync.log. */
	protected static byte[] zip(String... extraEntries) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
			// Copied into an ArrayList because Arrays.asList is fixed-size and addAll on it would
			// throw UnsupportedOperationException.
			List<String> names = new ArrayList<>(Arrays.asList(extraEntries));
			names.addAll(List.of("agent.log", "sub/sync.log"));
			for (String name : names) {
				zip.putNextEntry(new ZipEntry(name));
				// Each entry's content is its own name, so agent.log holds exactly "agent.log".
				zip.write(name.getBytes());
				zip.closeEntry();
			}
		}
		// Read only after the try block has closed the ZipOutputStream, which writes the archive's
		// central directory; bytes taken earlier would form an incomplete zip.
		return bytes.toByteArray();
	}

	/**
	 * Resolves a path under MOUNT, e.g. file("support/bslogs/r1/agent.log").
	 */
	protected static File file(String relative) {
		return new File(MOUNT, relative);
	}

}
