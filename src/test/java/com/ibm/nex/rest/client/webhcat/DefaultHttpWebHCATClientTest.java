/*
 * Starts a fresh HttpServer on a free loopback port before each test and stops it afterwards. Its
 * only context, /templeton/v1/status, answers 401 with a Basic challenge unless the request
 * carries exactly the expected Authorization header; otherwise it returns a fixed JSON status.
 */
package com.ibm.nex.rest.client.webhcat;

import static org.junit.Assert.assertEquals;

import com.ibm.nex.rest.client.webhcat.json.StatusResponse;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Calls the WebHCAT client against a small status resource on loopback that asks for HTTP Basic
 * credentials, as a secured WebHCAT server does.
 */
public class DefaultHttpWebHCATClientTest {

	private HttpServer server;

	@Before
	public void start() throws Exception {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// The exact header the client must send for user hive and password secret: "Basic "
		// followed by the Base64 of "user:password".
		final String credentials = "Basic " + Base64.getEncoder().encodeToString("hive:secret".getBytes(StandardCharsets.UTF_8));
		server.createContext("/templeton/v1/status", exchange -> {
			if (!credentials.equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
				exchange.getResponseHeaders().add("WWW-Authenticate", "Basic realm=\"webhcat\"");
				// -1 means the response has no body; the WWW-Authenticate header tells the client
				// which scheme and realm to answer with.
				exchange.sendResponseHeaders(401, -1);
			} else {
				byte[] body = "{\"status\":\"ok\",\"version\":\"v1\"}".getBytes(StandardCharsets.UTF_8);
				exchange.getResponseHeaders().add("Content-Type", "application/json");
				exchange.sendResponseHeaders(200, body.length);
				exchange.getResponseBody().write(body);
			}
			exchange.close();
		});
		server.start();
	}

	@After
	public void stop() {
		server.stop(0);
	}

	@Test
	public void theStatusIsReadFromTheServersAnswerWithTheGivenCredentials() throws Exception {
		DefaultHttpWebHCATClient client = new DefaultHttpWebHCATClient(
				"http://127.0.0.1:" + server.getAddress().getPort(), "hive", "secret", null);

		StatusResponse status = client.getStatus();

		// Both values come only from the JSON body, so the 200 branch must have been reached.
		assertEquals("ok", status.getStatus());
		assertEquals("v1", status.getVersion());
	}
}
