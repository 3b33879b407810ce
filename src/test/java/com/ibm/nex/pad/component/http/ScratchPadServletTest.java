/*
 * Starts a console server once for the class and talks to the scratch pad servlet over plain HTTP.
 * A POST stores a body in an area and answers its UUID in a header, and a GET on that UUID returns
 * the body with its content type. Refusal by the area's policy maps to 403 and an unknown area to
 * 404.
 */
package com.ibm.nex.pad.component.http;

import static org.junit.Assert.assertEquals;

import com.ibm.nex.console.ConsoleServer;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The scratch pad on the started server: http.registry serves the servlet at /pad with the
 * padProvider of the bundle's Spring context (233's pad-context.xml), one area on Berkeley DB.
 */
public class ScratchPadServletTest {

	private static ConsoleServer server;

	@BeforeClass
	public static void start() throws Exception {
		server = new ConsoleServer();
		server.start();
	}

	@AfterClass
	public static void stop() throws Exception {
		server.stop();
	}

	@Test
	public void postedDocumentComesBackByItsUuid() throws Exception {
		// The JSON body is stored as sent, and its key comes back in the UUID response header used
		// below.
		HttpURLConnection post = post("/pad/default", "application/json", "{\"name\": \"Ada\"}");
		assertEquals(200, post.getResponseCode());

		HttpURLConnection get = server.open("/pad/default/" + post.getHeaderField("UUID"));

		assertEquals("{\"name\": \"Ada\"}", ConsoleServer.read(get));
		assertEquals("application/json", get.getContentType());
	}

	@Test
	public void contentTheAreaRefusesAndUnknownAreasAnswerClientErrors() throws Exception {
		assertEquals(403, post("/pad/default", "image/png", "png").getResponseCode());
		assertEquals(404, post("/pad/nowhere", "text/plain", "text").getResponseCode());
	}

	/**
	 * Opens the connection through the server's helper, writes the content as UTF-8 and returns it
	 * unread; the response is only read when the caller asks for its code or a header.
	 */
	private static HttpURLConnection post(String path, String contentType, String content) throws Exception {
		HttpURLConnection connection = server.open(path);
		connection.setRequestMethod("POST");
		connection.setRequestProperty("Content-Type", contentType);
		connection.setDoOutput(true);
		try (OutputStream out = connection.getOutputStream()) {
			out.write(content.getBytes(StandardCharsets.UTF_8));
		}
		return connection;
	}
}
