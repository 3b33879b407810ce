/*
 * Before each test, starts a loopback HttpServer that answers every path under /webhdfs/v1/ with
 * the same JSON file status. It records the decoded path of each request in paths, so the test can
 * check both the parsed status and the exact path the client asked for.
 */
package com.ibm.nex.rest.client.webhdfs;

import static org.junit.Assert.assertEquals;

import com.ibm.nex.rest.client.webhdfs.json.FileStatus;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Calls the WebHDFS client against a small file status resource on loopback, which answers for
 * the path it is asked about.
 */
public class DefaultHttpWebHDFSClientTest {

	private HttpServer server;

	/**
	 * Filled on the server's handler thread and read by the test after the call returns.
	 */
	private final List<String> paths = new ArrayList<String>();

	@Before
	public void start() throws Exception {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/webhdfs/v1/", exchange -> {
			// getPath() returns the decoded path, so a space sent as %20 is recorded as a plain
			// space.
			paths.add(exchange.getRequestURI().getPath());
			byte[] body = "{\"FileStatus\":{\"length\":5,\"owner\":\"hdfs\",\"type\":\"FILE\"}}".getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().add("Content-Type", "application/json");
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
	}

	@After
	public void stop() {
		server.stop(0);
	}

	@Test
	public void theStatusOfAFileWhoseNameHasASpaceIsRead() throws Exception {
		DefaultHttpWebHDFSClient client = new DefaultHttpWebHDFSClient(
				"http://127.0.0.1:" + server.getAddress().getPort(), "hdfs", "secret", null, false);

		FileStatus status = client.getFileStatus("/data/customers 2019.csv");

		assertEquals(5, status.getLength());
		// Exactly one request was made, for the file's path under the /webhdfs/v1 prefix, with its
		// space intact after decoding.
		assertEquals("[/webhdfs/v1/data/customers 2019.csv]", paths.toString());
	}
}
