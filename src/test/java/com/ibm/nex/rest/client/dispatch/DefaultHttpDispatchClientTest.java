package com.ibm.nex.rest.client.dispatch;

import static org.junit.Assert.fail;

import com.ibm.nex.core.rest.client.HttpClientException;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import org.junit.Test;

/**
 * Calls the dispatch client against a server on loopback where no dispatch resource is deployed:
 * every request is answered 404 with no body.
 */
public class DefaultHttpDispatchClientTest {

	@Test
	public void aDispatchTheServerDoesNotAcceptFails() throws Exception {
		// Port 0 takes any free port. The handler reads the request body before answering, and a
		// length of -1 sends 404 with no body.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			exchange.getRequestBody().readAllBytes();
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
		});
		server.start();
		try {
			// The call must throw HttpClientException. Returning normally means a 404 was taken as
			// an accepted dispatch.
			new DefaultHttpDispatchClient("http://127.0.0.1:" + server.getAddress().getPort() + "/dispatch").dispatch("1",
					Collections.<String, String> emptyMap(), "<request/>".getBytes(StandardCharsets.UTF_8), null);
			fail("a dispatch answered 404 returned its execution id");
		} catch (HttpClientException e) {
			// the dispatch was not accepted
		} finally {
			server.stop(0);
		}
	}
}
