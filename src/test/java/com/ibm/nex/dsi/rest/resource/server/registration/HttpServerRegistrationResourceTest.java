/*
 * Checks that DELETE on the server registration resource answers 500 when the registration manager
 * cannot be obtained. An anonymous subclass makes the getter throw MissingDriverJarException. JDK
 * dynamic proxies stand in for the request and response, and the response proxy records the status
 * passed to setStatus.
 */
package com.ibm.nex.dsi.rest.resource.server.registration;

import static org.junit.Assert.assertEquals;

import com.ibm.nex.core.rest.resource.HttpResourceRequest;
import com.ibm.nex.core.rest.resource.HttpResourceResponse;
import com.ibm.nex.database.common.MissingDriverJarException;
import com.ibm.nex.server.registration.ServerRegistrationManager;

import java.lang.reflect.Proxy;

import javax.servlet.http.HttpServletResponse;

import org.junit.Test;

public class HttpServerRegistrationResourceTest {

	@Test
	public void aFailedUnregisterAnswersAnErrorStatus() throws Exception {
		HttpServerRegistrationResource resource = new HttpServerRegistrationResource() {
			@Override
			public ServerRegistrationManager getServerRegistrationManager() throws MissingDriverJarException {
				throw new MissingDriverJarException("no driver jar");
			}
		};
		// The request proxy answers only getResourcePath, with "/server1"; every other call
		// returns null.
		HttpResourceRequest request = (HttpResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { HttpResourceRequest.class },
				(proxy, method, args) -> method.getName().equals("getResourcePath") ? "/server1" : null);
		// A one-element array lets the lambda change the status, since it can capture only
		// effectively final locals.
		int[] status = { 0 };
		HttpResourceResponse response = (HttpResourceResponse) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { HttpResourceResponse.class }, (proxy, method, args) -> {
					if (method.getName().equals("setStatus")) {
						// The int argument reaches the handler boxed, hence the Integer cast.
						status[0] = (Integer) args[0];
					}
					return null;
				});

		resource.doDelete(request, response);

		assertEquals(HttpServletResponse.SC_INTERNAL_SERVER_ERROR, status[0]);
	}
}
