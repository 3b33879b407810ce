/*
 * Round-trips a service archive: it builds one from a named request and a version, then opens it
 * with ServiceArchiveHelper and checks both the request name and the version in the manifest.
 */
package com.ibm.nex.ois.executor;

import static org.junit.Assert.assertEquals;

import com.ibm.nex.core.util.Version;
import com.ibm.nex.model.svc.ExecutorServiceRequest;
import com.ibm.nex.model.svc.SvcFactory;

import java.io.File;
import java.util.jar.JarFile;

import org.junit.Test;

/**
 * Builds a service archive as the designer publishes a service and reads it back as the server
 * deploys it.
 */
public class ServiceArchiveBuilderTest {

	@Test
	public void builtArchiveReadsBackWithItsRequest() throws Exception {
		ExecutorServiceRequest request = SvcFactory.eINSTANCE.createExecutorServiceRequest();
		request.setName("Extract customers");

		// build returns the archive as a file, and deleteOnExit removes it when the JVM exits.
		File file = new ServiceArchiveBuilder().build(request, new Version(1, 2, 0));
		file.deleteOnExit();

		ServiceArchiveHelper helper = new ServiceArchiveHelper();
		helper.setUrl(file.toURI().toURL());
		helper.init();
		assertEquals("Extract customers", helper.getServiceRequest().getName());
		try (JarFile jar = new JarFile(file)) {
			// Version(1, 2, 0) is expected as the dotted string 1.2.0 in the Service-Version main
			// attribute, and try-with-resources closes the jar.
			assertEquals("1.2.0", jar.getManifest().getMainAttributes().getValue("Service-Version"));
		}
	}
}
