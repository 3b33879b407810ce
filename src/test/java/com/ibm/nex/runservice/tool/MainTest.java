/*
 * Drives the command-line tool in-process through its exit codes: each test builds an argument
 * list, calls run, and checks the returned code together with what a local JDK HttpServer
 * recorded, the files the tool wrote, or the log messages it produced. listen attaches a handler
 * to the tool's package logger that collects formatted messages. stop detaches that handler, turns
 * brief logging off and stops the server. serve starts one loopback server on the first call and
 * then adds contexts to it; url reads the server's bound port, so serve must run before url.
 * request writes an XMI document that wraps the given body into a new temporary file.
 */
package com.ibm.nex.runservice.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.sun.net.httpserver.HttpServer;

public class MainTest {

	/**
	 * The %s receives the request body; the xsi and svc namespaces are declared here so bodies can
	 * use svc: elements and xsi:type attributes without declaring them.
	 */
	private static final String XMI = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
			+ "<xmi:XMI xmi:version=\"2.0\" xmlns:xmi=\"http://www.omg.org/XMI\" "
			+ "xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" "
			+ "xmlns:svc=\"http://www.ibm.com/nex/ecore/2.2.0/svc\">\n%s\n</xmi:XMI>\n";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * JUnit 4 creates a new instance for each test method, so each test starts with an empty list;
	 * a test that runs the tool twice clears it in between.
	 */
	private final List<String> messages = new ArrayList<String>();

	private final Handler handler = new Handler() {
		@Override
		public void publish(LogRecord record) {
			// Keeps only the message text as LogFormatter renders it, so assertions can compare
			// whole strings such as "Start table: HR.EMP".
			messages.add(new LogFormatter().formatMessage(record));
		}

		@Override
		public void flush() {
		}

		@Override
		public void close() {
		}
	};

	private HttpServer server;

	@Before
	public void listen() {
		// A handler on the package logger also receives records from child loggers under that
		// package, because they propagate to their parents.
		Logger.getLogger("com.ibm.nex.runservice.tool").addHandler(handler);
	}

	@After
	public void stop() {
		Logger.getLogger("com.ibm.nex.runservice.tool").removeHandler(handler);
		// Brief logging is a static setting, so it is reset here to keep a -b run from affecting
		// later tests.
		LogFormatter.setBriefLogging(false);
		if (server != null) {
			server.stop(0);
		}
	}

	private int run(String... args) {
		// Runs the tool in this JVM and returns its exit code, so tests can compare codes without
		// starting a process.
		return new Main(args).execute();
	}

	private File request(String body) throws IOException {
		File file = folder.newFile();
		Files.write(file.toPath(), String.format(XMI, body).getBytes(StandardCharsets.UTF_8));
		return file;
	}

	private String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	private void serve(String path, int code, String body, List<String> received) throws IOException {
		if (server == null) {
			// Port 0 lets the system choose a free port, and a backlog of 0 uses the system
			// default; contexts can still be added after start.
			server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
			server.start();
		}
		// A context matches by path prefix, so "/monitor/" also handles monitor URIs with more
		// path after it. Every context appends to the list it is given, so one shared list keeps
		// the calls in the order they arrived.
		server.createContext(path, exchange -> {
			ByteArrayOutputStream in = new ByteArrayOutputStream();
			try (InputStream stream = exchange.getRequestBody()) {
				stream.transferTo(in);
			}
			// Each entry is the method, the URI with its query, a newline, and the request body;
			// the tests assert on this format.
			received.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + "\n" + in.toString("UTF-8"));
			byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
			// A length of -1 sends no body, while 0 would mean a chunked response; for example,
			// the 202 dispatch reply has an empty body and is sent with -1.
			exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(bytes);
			}
		});
	}

	/** The tool's job: dispatch a service request to the proxy, wait for its end and keep the response. */
	@Test
	public void runsServiceRequestThroughProxy() throws Exception {
		List<String> received = new ArrayList<String>();
		serve("/dispatch/dispatch/", 202, "", received);
		serve("/monitor/", 200, "<status><hasEnded>true</hasEnded><returnCode>0</returnCode>"
				+ "<executionId>e1</executionId></status>", received);
		File request = request("<svc:ExecutorServiceRequest serviceName=\"Mask\"/>");
		File response = new File(folder.getRoot(), "response.xml");

		// -w true makes the tool wait for the end of the run, and -p names the file where the
		// final status is written; received then holds the dispatch at index 0 and the first
		// monitor call at index 1.
		assertEquals(0, run("-r", request.getPath(), "-u", url(), "-w", "true", "-p", response.getPath()));

		assertTrue(received.get(0).startsWith("POST /dispatch/dispatch/"));
		assertTrue(received.get(0).contains("serviceName=\"Mask\""));
		assertTrue(received.get(1).startsWith("GET /monitor/"));
		String written = new String(Files.readAllBytes(response.toPath()), StandardCharsets.UTF_8);
		assertTrue(written.contains("<returnCode>0</returnCode>"));
	}

	@Test
	public void startsServicesAndFailsOnMissingOne() throws Exception {
		List<String> received = new ArrayList<String>();
		serve("/server/job/start", 200, "started", received);
		assertEquals(0, run("-s", "My Service:1.2.3", "-u", url()));
		// The service argument is split at the colon into name and version, and the space in the
		// name is form-encoded as '+'.
		assertEquals("GET /server/job/start?name=My+Service&version=1.2.3\n", received.get(0));

		// createContext throws for a path that is already bound, so the old context is removed
		// before the 404 one is added.
		server.removeContext("/server/job/start");
		serve("/server/job/start", 404, "", received);
		assertEquals(9, run("-s", "a:1.0.0,b:1.0.0", "-u", url()));
		// One call remains from the first run; a failing on the first service adds one more,
		// giving 2. With -c the next run calls both a and b, giving 4.
		assertEquals("the first failure stops the run", 2, received.size());
		assertEquals(9, run("-s", "a:1.0.0,b:1.0.0", "-u", url(), "-c", "true"));
		assertEquals("continueOnError runs every service", 4, received.size());
	}

	/** From its main, with the logging configuration it ships: the brief log is the bare encrypted text. */
	@Test
	public void mainLogsWithShippedConfiguration() throws Exception {
		// A separate JVM with the same classpath starts the tool from main, so it runs with the
		// logging setup of a real launch.
		Process process = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
				"-cp", System.getProperty("java.class.path"), Main.class.getName(), "-e", "s3cret", "-b", "true")
				.start();
		// All of stderr is read before waitFor, so the child cannot block on a full pipe.
		String err = new String(process.getErrorStream().readAllBytes(), StandardCharsets.UTF_8);
		assertEquals(0, process.waitFor());
		String[] lines = err.trim().split("\n");
		assertEquals(err, 1, lines.length);
		// The single log line is Base64 text; once decoded and decrypted with Cipher, it must
		// equal the -e argument.
		byte[] clear = new Cipher(Cipher.DECRYPT_MODE, "CHANGE_ME_CIPHER_KEY").cipher(Base64.getDecoder().decode(lines[0]));
		assertEquals("s3cret", new String(clear, StandardCharsets.UTF_8));
	}

	@Test
	public void findsStartTableOfExecutorRequest() throws Exception {
		// The assertions expect the first valueMap key "m/HR/EMP" to give start table HR.EMP and
		// the second to give related table HR.DEPT, while the key "bad" is logged as an invalid
		// entity.
		File request = request("<svc:ExecutorServiceRequest><inputProperties "
				+ "id=\"com.ibm.nex.core.models.policy.updatePropertyMap\"><binding>"
				+ "<valueMap key=\"m/HR/EMP\"/><valueMap key=\"m/HR/DEPT\"/><valueMap key=\"bad\"/>"
				+ "</binding></inputProperties></svc:ExecutorServiceRequest>");

		assertEquals(0, run("-a", request.getPath()));
		assertTrue(messages.contains("Start table: HR.EMP"));
		assertTrue(messages.contains("Related table: HR.DEPT"));
		assertTrue(messages.contains("Invalid entity 'bad' in '" + request.getPath() + "'"));

		messages.clear();
		// With -o false the related tables are not logged.
		assertEquals(0, run("-a", request.getPath(), "-o", "false"));
		assertFalse(messages.contains("Related table: HR.DEPT"));

		File noPolicy = request("<svc:ExecutorServiceRequest/>");
		// A request with no policy input properties ends with code 11.
		assertEquals(11, run("-a", noPolicy.getPath()));
	}

	@Test
	public void findsStartTableOfDistributedRequest() throws Exception {
		File request = request("<svc:DistributedServiceRequest><localAccessDefinition startTableName=\"HR.EMP\">"
				+ "<tables name=\"HR.EMP\"/><tables name=\"HR.DEPT\"/></localAccessDefinition></svc:DistributedServiceRequest>");
		assertEquals(0, run("-a", request.getPath()));
		assertTrue(messages.contains("Start table: HR.EMP"));
		// A distributed request with no access definition ends with code 19.
		assertEquals(19, run("-a", request("<svc:DistributedServiceRequest/>").getPath()));
	}

	/** A request the proxy does not accept, or a proxy that is not there, fails the run. */
	@Test
	public void failsWhenTheRequestIsNotDispatched() throws Exception {
		File request = request("<svc:ExecutorServiceRequest serviceName=\"Mask\"/>");
		serve("/dispatch/dispatch/", 500, "", new ArrayList<String>());
		assertEquals(9, run("-r", request.getPath(), "-u", url()));
		// The URL is read before stopping, because url asks the running server for its port;
		// clearing the field afterwards stops stop from stopping the server a second time.
		String refused = url();
		server.stop(0);
		server = null;
		assertEquals(9, run("-r", request.getPath(), "-u", refused));
	}

	@Test
	public void generatesOverrideTemplateFromRequest() throws Exception {
		// The service name contains quotes escaped as &quot;, so the template is expected to
		// escape them again inside the value attribute.
		File request = request("<svc:ExecutorServiceRequest serviceName=\"Mask &quot;A&quot;\">"
				+ "<overrideGroups xsi:type=\"svc:OverrideGroupDescriptor\"/>"
				+ "<svc:OverrideGroupDescriptor name=\"Service Plan\" uuid=\"g1\">"
				+ "<overrideDescriptors xsi:type=\"svc:OverrideAttributeDescriptor\" name=\"Name\" "
				+ "uuid=\"a1\" type=\"string\" path=\"serviceName\"/>"
				+ "</svc:OverrideGroupDescriptor></svc:ExecutorServiceRequest>");
		File overrides = new File(folder.getRoot(), "overrides.xml");

		assertEquals(0, run("-g", request.getPath(), "-v", overrides.getPath()));
		String written = new String(Files.readAllBytes(overrides.toPath()), StandardCharsets.UTF_8);
		// The group name "Service Plan" shows up as the element name Service_Plan, with the space
		// replaced by an underscore.
		assertTrue(written, written.contains("<svc:Service_Plan uuid=\"g1\">"));
		assertTrue(written, written.contains("value=\"Mask &quot;A&quot;\" uuid=\"a1\""));

		// A request with no override groups ends with 16; leaving out -v ends with 15.
		assertEquals(16, run("-g", request("<svc:ExecutorServiceRequest/>").getPath(), "-v", overrides.getPath()));
		assertEquals(15, run("-g", request.getPath()));
	}

	/** An override file that is not valid fails the run; nothing is dispatched. */
	@Test
	public void failsOnInvalidOverrideFile() throws Exception {
		File request = request("<svc:ExecutorServiceRequest serviceName=\"Mask\"/>");
		File overrides = folder.newFile();
		Files.write(overrides.toPath(), "<Overrides/>".getBytes(StandardCharsets.UTF_8));
		assertEquals(9, run("-r", request.getPath(), "-u", "http://127.0.0.1:1", "-v", overrides.getPath()));
	}

	@Test
	public void generatesWellFormedTemplateForValueWithAmpersand() throws Exception {
		File request = request("<svc:ExecutorServiceRequest serviceName=\"Sales &amp; Marketing\">"
				+ "<overrideGroups xsi:type=\"svc:OverrideGroupDescriptor\"/>"
				+ "<svc:OverrideGroupDescriptor name=\"Service Plan\" uuid=\"g1\">"
				+ "<overrideDescriptors xsi:type=\"svc:OverrideAttributeDescriptor\" name=\"Name\" "
				+ "uuid=\"a1\" type=\"string\" path=\"serviceName\"/>"
				+ "</svc:OverrideGroupDescriptor></svc:ExecutorServiceRequest>");
		File overrides = new File(folder.getRoot(), "overrides.xml");

		assertEquals(0, run("-g", request.getPath(), "-v", overrides.getPath()));
		String written = new String(Files.readAllBytes(overrides.toPath()), StandardCharsets.UTF_8);
		assertTrue(written, written.contains("value=\"Sales &amp; Marketing\" uuid=\"a1\""));
	}

	@Test
	public void rejectsBadCommandLines() {
		// Codes expected from bad input: 1 no arguments, 2 an argument that is not an option or a
		// missing file, 3 an unknown option, 4 an option with no value, 5 help, 6 no action, 7 two
		// actions, 8 a value that is not true or false.
		assertEquals(1, run());
		assertEquals(2, run("e", "x"));
		assertEquals(3, run("-z", "x"));
		assertEquals(3, run("--nothing", "x"));
		assertEquals(4, run("-e"));
		assertEquals(5, run("--help"));
		assertEquals(6, run("-u", "http://127.0.0.1:1"));
		assertEquals(7, run("-e", "x", "-a", "y"));
		assertEquals(8, run("-e", "x", "-b", "maybe"));
		assertEquals(2, run("-a", new File(folder.getRoot(), "none.xml").getPath()));
	}

	@Test
	public void checksServiceVersionsAndUrl() {
		// Each case ends with 8: a 0 major version, two-part or non-numeric versions, a missing
		// version or name, and a URL that is not http.
		assertEquals(8, run("-s", "svc:0.1.0"));
		assertEquals(8, run("-s", "svc:1.0"));
		assertEquals(8, run("-s", "svc:1.x.0"));
		assertEquals(8, run("-s", "svc"));
		assertEquals(8, run("-s", ":1.0.0"));
		assertEquals(8, run("-s", "svc:1.0.0", "-u", "ftp://127.0.0.1"));
	}
}
