package stubs;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.bson.Document;

import com.mongodb.client.MongoClient;
import com.mongodb.client.MongoClients;

import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;

/**
 * Stand-in for MongoDB: starts mongo-java-server (memory backend) on
 * localhost and stores the given CLOUD_PROPERTIES JSON file in the database
 * the service uses.
 *
 * Arguments: [port, default 27017] [settings JSON, default
 * src/main/resources/cloud-properties.json]
 */
public class MongoStandIn {

	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 27017;
		String settings = args.length > 1 ? args[1] : "src/main/resources/cloud-properties.json";

		MongoServer server = new MongoServer(new MemoryBackend());
		server.bind("localhost", port);
		try (MongoClient client = MongoClients.create("mongodb://localhost:" + port)) {
			client.getDatabase("paracloud").getCollection("CLOUD_PROPERTIES")
					.insertOne(Document.parse(Files.readString(Paths.get(settings))));
		}
		System.out.println("MongoDB stand-in on localhost:" + port + " with " + settings);
	}

}
