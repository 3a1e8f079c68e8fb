package stubs;

import java.net.InetSocketAddress;

import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in for the main server's event hub: answers
 * DELETE /paracloud/versions/2.2/clouds/{cloud}/eventHub/events/?deviceUUID={uuid}
 * with 200 and prints the cloud, the device and the action header.
 *
 * Arguments: [port, default 8090]
 */
public class EventHubStandIn {

	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/paracloud/versions/2.2/clouds/", exchange -> {
			String[] path = exchange.getRequestURI().getPath().split("/");
			boolean event = "DELETE".equals(exchange.getRequestMethod()) && path.length == 8
					&& "eventHub".equals(path[6]) && "events".equals(path[7]);
			if (event) {
				System.out.println("event cleared: cloud=" + path[5] + " " + exchange.getRequestURI().getQuery()
						+ " action=" + exchange.getRequestHeaders().getFirst("action"));
			}
			exchange.sendResponseHeaders(event ? 200 : 404, -1);
			exchange.close();
		});
		server.start();
		System.out.println("Event hub stand-in on http://localhost:" + port + "/");
	}

}
