/*
 * Checks the routing and error handling that AbstractHttpResource gives an empty subclass, using
 * mock requests and responses. Error texts come from the error plug-in, so its activator is
 * started once for the class with a proxy bundle context instead of a running framework.
 */
package com.ibm.nex.core.rest.resource;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.Proxy;
import java.util.Locale;

import org.junit.BeforeClass;
import org.junit.Test;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceRegistration;

/**
 * The path routing and error mapping every resource inherits from
 * AbstractHttpResource.
 */
public class HttpResourceRoutingTest {

	/**
	 * It overrides nothing, so every call reaches the inherited behaviour.
	 */
	private static class Resource extends AbstractHttpResource {
	}

	private final Resource resource = new Resource();

	@BeforeClass
	public static void startErrorActivator() throws Exception {
		ClassLoader loader = HttpResourceRoutingTest.class.getClassLoader();
		// The proxy answers registerService with a registration proxy whose every method returns
		// null, and answers any other call with null.
		BundleContext bundleContext = (BundleContext) Proxy.newProxyInstance(loader,
				new Class<?>[] { BundleContext.class },
				(proxy, method, args) -> method.getName().equals("registerService") ? Proxy.newProxyInstance(
						loader, new Class<?>[] { ServiceRegistration.class }, (p, m, a) -> null) : null);
		// Skipped when the activator already has a default instance, such as one started by
		// another test in the same JVM, so it is not started twice.
		if (com.ibm.nex.core.error.Activator.getDefault() == null) {
			new com.ibm.nex.core.error.Activator().start(bundleContext);
		}
	}

	@Test
	public void pathElementsSkipEmptySegmentsAndDecodeEach() throws Exception {
		// The doubled and trailing slashes leave empty segments, which are dropped, and %20
		// decodes to a space.
		assertArrayEquals(new String[] { "a", "b c" }, resource.getPathElements("/a//b%20c/"));
		// An encoded slash is decoded inside its segment, then splits it.
		assertArrayEquals(new String[] { "x", "y", "z" }, resource.getPathElements("/x%2Fy/z"));
		// An empty path gives no elements, not one empty element.
		assertArrayEquals(new String[0], resource.getPathElements(""));
	}

	@Test
	public void nullPathIsRejected() {
		try {
			resource.getPathElements(null);
			fail();
		} catch (HttpResourceException e) {
			assertEquals("IOQRT", e.getMessageIdPrefix());
			// A null path is refused with the REST prefix IOQRT and number 3009.
			assertEquals(3009, e.getMessageIdNumber());
		}
	}

	@Test
	public void verbsNotOverriddenAnswer405() throws Exception {
		MockHttpResourceResponse response = new MockHttpResourceResponse();

		// Resource does not override put, so the request is answered with status 405.
		resource.put(new MockHttpResourceRequest(), response);

		assertEquals(405, response.getStatus());
	}

	@Test
	public void unknownErrorCodeFallsBackToNumberedText() {
		MockHttpResourceRequest request = new MockHttpResourceRequest();
		request.setRemoteLocale(Locale.ENGLISH);
		MockHttpResourceResponse response = new MockHttpResourceResponse();

		// IOQXX has no known text, so the message is expected to begin with ERR and the number
		// padded to four digits: 42 becomes ERR0042.
		resource.setErrorInformationOnResponse("IOQXX", 42, request, response, "arg");

		assertEquals("IOQXX", response.getErrorPrefix());
		assertEquals(42, response.getErrorCode());
		assertArrayEquals(new String[] { "arg" }, response.getErrorArguments());
		assertTrue(response.getErrorMessage(), response.getErrorMessage().startsWith("ERR0042: "));
	}

	@Test
	public void bareErrorCodesAreRestCodes() {
		MockHttpResourceResponse response = new MockHttpResourceResponse();

		// The overload without a prefix uses IOQRT, and so does an HttpResourceException built
		// from only a number and an argument.
		resource.setErrorInformationOnResponse(3000, new MockHttpResourceRequest(), response);

		assertEquals("IOQRT", response.getErrorPrefix());
		assertEquals(3000, response.getErrorCode());
		assertEquals("IOQRT", new HttpResourceException(3669, "1.x").getMessageIdPrefix());
	}
}
