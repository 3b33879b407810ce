/*
 * Starts one embedded Jetty for the whole class, serving JobServlet under /server/job on a free
 * loopback port, and points each test's DefaultHttpJobClient at that URL. The servlet's static
 * maps are the only server state. They are shared by every test and not reset between them, so
 * each test uses its own job ids (job-1, job-2, job-3 and job-4) and stays out of the others' way.
 * The error activator is started before the server, so error headers sent by the servlet can be
 * turned into messages.
 */
package com.ibm.nex.rest.client.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ibm.nex.launch.component.executor.ExecutorErrorHandler;
import com.ibm.nex.launch.component.executor.ExecutorLaunchConstants;
import com.ibm.nex.model.svc.ServiceResponse;
import com.ibm.nex.model.svc.SvcFactory;
import com.ibm.nex.rest.client.job.internal.DefaultLogHandle;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.net.ServerSocket;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.jms.Message;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.mortbay.jetty.Server;
import org.mortbay.jetty.servlet.ServletHttpContext;
import org.mortbay.util.InetAddrPort;
import org.osgi.framework.BundleContext;

/**
 * Calls the job client against a small job resource in an embedded Jetty on loopback: the
 * resource keeps what is PUT under its path and serves it back.
 */
public class DefaultHttpJobClientTest {

	/**
	 * Stores PUT bodies by path, serves them on GET ("/logs/X" finds the log X of any job), and
	 * deletes them on DELETE (204, or 404 with error headers when absent).
	 */
	public static class JobServlet extends HttpServlet {
		private static final long serialVersionUID = 1L;

		/**
		 * Bodies keyed by servlet path info: a PUT to /server/job/job-2 is stored under "/job-2".
		 * The map is static so the assertions can read what the client sent.
		 */
		static final Map<String, byte[]> BODIES = new ConcurrentHashMap<String, byte[]>();
		/**
		 * Content type of each PUT, keyed the same way and replayed on GET. Only BODIES decides
		 * whether an entry exists; this map is read only after a body is found.
		 */
		static final Map<String, String> TYPES = new ConcurrentHashMap<String, String>();

		@Override
		protected void doPut(HttpServletRequest request, HttpServletResponse response) throws IOException {
			// Copies the request body byte by byte until end of stream. An empty PUT therefore
			// stores an empty array, not null, and a later GET answers 200 with no body.
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			InputStream in = request.getInputStream();
			for (int b; (b = in.read()) != -1;) {
				bytes.write(b);
			}
			BODIES.put(request.getPathInfo(), bytes.toByteArray());
			TYPES.put(request.getPathInfo(), request.getContentType());
			// 204: the PUT gets no body back.
			response.setStatus(HttpServletResponse.SC_NO_CONTENT);
		}

		@Override
		protected void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException {
			String path = request.getPathInfo();
			// Logs are fetched by log id alone, so "/logs/X" is widened to the stored key that
			// ends with it, e.g. "/job-1/logs/X". If several keys match, the last one iterated
			// wins. With no match the path is kept, and the lookup below gives 404.
			if (path.startsWith("/logs/")) {
				for (String key : BODIES.keySet()) {
					if (key.endsWith(path)) {
						path = key;
					}
				}
			}
			byte[] body = BODIES.get(path);
			// An unknown path gets a bare 404 with no error headers; the second test expects
			// getJob to read this as null.
			if (body == null) {
				response.setStatus(HttpServletResponse.SC_NOT_FOUND);
				return;
			}
			response.setContentType(TYPES.get(path));
			response.getOutputStream().write(body);
		}

		@Override
		protected void doDelete(HttpServletRequest request, HttpServletResponse response) {
			// remove both checks and deletes in a single call on the concurrent map.
			if (BODIES.remove(request.getPathInfo()) != null) {
				response.setStatus(HttpServletResponse.SC_NO_CONTENT);
			} else {
				// These headers carry the failure reason that the purge test looks for in its
				// result message.
				response.setHeader("Error-Code", "3100");
				response.setHeader("Error-Message", "No such job");
				response.setStatus(HttpServletResponse.SC_NOT_FOUND);
			}
		}
	}

	/**
	 * Set once in start() and shared by all tests.
	 */
	private static Server server;
	private static String url;

	@BeforeClass
	public static void start() throws Exception {
		// The shared error activator looks up the messages of error codes.
		BundleContext bundleContext = (BundleContext) Proxy.newProxyInstance(
				DefaultHttpJobClientTest.class.getClassLoader(), new Class<?>[] { BundleContext.class },
				(proxy, method, args) -> method.getName().equals("registerService")
						? Proxy.newProxyInstance(DefaultHttpJobClientTest.class.getClassLoader(),
								new Class<?>[] { org.osgi.framework.ServiceRegistration.class }, (p, m, a) -> null)
						: null);
		// Guarded by getDefault(), so an activator already started in this JVM is reused rather
		// than started again.
		if (com.ibm.nex.core.error.Activator.getDefault() == null) {
			new com.ibm.nex.core.error.Activator().start(bundleContext);
		}
		int port;
		// Binding port 0 makes the system pick a free port; the socket is closed at once so Jetty
		// can listen on that port instead.
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		server = new Server();
		server.addListener(new InetAddrPort("127.0.0.1", port));
		ServletHttpContext context = new ServletHttpContext();
		context.setContextPath("/server");
		context.addServlet("job", "/job/*", JobServlet.class.getName());
		server.addContext(context);
		server.start();
		url = "http://127.0.0.1:" + port + "/server/job";
	}

	@AfterClass
	public static void stop() throws Exception {
		// Null when start() failed before the server was created.
		if (server != null) {
			server.stop();
		}
	}

	@Test
	public void errorHandlerSendsExecutorStackTraceAsJobLog() throws Exception {
		Map<String, String> properties = Map.of(ExecutorLaunchConstants.PROPERTY_MESSAGE_KIND,
				ExecutorLaunchConstants.KIND_EXECUTOR, ExecutorLaunchConstants.PROPERTY_STACK_TRACE, "trace \u00e9");
		// The proxy answers every call with the property named by its first argument, so it serves
		// as a string-property lookup for the two keys above.
		Message message = (Message) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { Message.class },
				(proxy, method, args) -> properties.get(args[0]));
		DefaultHttpJobClient client = new DefaultHttpJobClient(url);

		ExecutorErrorHandler handler = new ExecutorErrorHandler("job-1", client);
		handler.handleMessage(message);

		// Takes the id of the log the handler recorded; the GET below reaches it through the
		// servlet's /logs/ widening.
		String logId = handler.getLogFileData().keySet().iterator().next();
		DefaultLogHandle logHandle = new DefaultLogHandle();
		logHandle.setId(logId);
		LogData logData = client.getLogData(logHandle);
		// Decoding with the encoding the server returned must give back the exact text, accent
		// included.
		assertEquals("trace \u00e9", new String(logData.getData(), logData.getEncoding()));
		// The size counts bytes: the accented letter takes two.
		assertEquals(8, logData.getLogHandle().getSize());
		// The log was PUT under its job's own path, not under a top-level log path.
		assertTrue(JobServlet.BODIES.containsKey("/job-1/logs/" + logId));
	}

	@Test
	public void updatedServiceResponseComesBackWithTheJob() throws Exception {
		ServiceResponse serviceResponse = SvcFactory.eINSTANCE.createServiceResponse();
		serviceResponse.setReturnCode(4);
		serviceResponse.setJobName("nightly");
		DefaultHttpJobClient client = new DefaultHttpJobClient(url);

		// updateJob PUTs the response under /job-2, and getJob reads it back through the servlet's
		// GET.
		client.updateJob("job-2", serviceResponse);
		Job job = client.getJob("job-2");

		assertEquals(4, job.getServiceResponse().getReturnCode());
		assertEquals("nightly", job.getServiceResponse().getJobName());
		// A job that was never PUT is answered 404, which getJob turns into null rather than an
		// exception.
		assertNull(client.getJob("no-such-job"));
	}

	@Test
	public void purgeReportsEachJobAndTheServerErrorOfAFailure() throws Exception {
		DefaultHttpJobClient client = new DefaultHttpJobClient(url);
		// Only job-3 exists, so one delete succeeds and the other gets the 404 with error headers.
		client.updateJob("job-3", SvcFactory.eINSTANCE.createServiceResponse());

		List<PurgeResult> results = client.purgeJobs(Arrays.asList("job-3", "job-4"));

		// Results come back in the order the ids were given.
		assertEquals("job-3", results.get(0).getJobId());
		assertTrue(results.get(0).isSuccess());
		assertEquals("job-4", results.get(1).getJobId());
		assertFalse(results.get(1).isSuccess());
		// The message doubles as the assertion's failure text, so a mismatch shows what the client
		// reported.
		assertTrue(results.get(1).getMessage(), results.get(1).getMessage().contains("No such job"));
		assertNull(client.getJob("job-3"));
	}
}
