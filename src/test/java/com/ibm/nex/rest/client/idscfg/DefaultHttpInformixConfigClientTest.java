/*
 * Starts a JDK HttpServer on a free loopback port whose handler records each request's method,
 * path and body. It then calls updateSqlHosts against that server's /idscfg base URL. The test
 * checks that the call returned true and sent a PUT to /idscfg/sqlhosts with the text unchanged.
 */
package com.ibm.nex.rest.client.idscfg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;

/**
 * Calls the Informix configuration client against a server on loopback that keeps what a PUT
 * sends and answers 200 with no body.
 */
public class DefaultHttpInformixConfigClientTest {

	@Test
	public void updateSendsTheNewFileText() throws Exception {
		AtomicReference<String> received = new AtomicReference<String>();
		// Port 0 lets the system pick a free port, which is read back through getAddress.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			// The handler runs on the server's thread, so the record is passed to the test thread
			// through the AtomicReference.
			received.set(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " "
					+ new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
			// A length of -1 sends 200 with no body.
			exchange.sendResponseHeaders(200, -1);
			exchange.close();
		});
		server.start();
		try {
			String sqlHosts = "demo_on onsoctcp localhost 9088\n";
			assertTrue(new DefaultHttpInformixConfigClient("http://127.0.0.1:" + server.getAddress().getPort() + "/idscfg")
					.updateSqlHosts(sqlHosts));
			// The handler records the request before it answers, so the value is set by the time
			// the client returns.
			assertEquals("PUT /idscfg/sqlhosts " + sqlHosts, received.get());
		} finally {
			server.stop(0);
		}
	}
}
