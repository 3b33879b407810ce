/*
 * Feeds a small XMI document in the 2.1 service namespace through
 * AbstractMigrationHelper.migrateURIs with a one-entry map from old to new URI. The test then
 * checks that the svc prefix now names the 2.2.0 namespace, that the 2.1 URI appears nowhere in
 * the output, and that the element's name attribute is kept.
 */
package com.ibm.nex.core.models.migration;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Collections;

import org.junit.Test;

/**
 * URI migration of an OIS document from the 2.1 to the 2.2 service namespace.
 */
public class AbstractMigrationHelperTest {

	private static final String SERVICE_NAMESPACE_URI_21 = "http://www.ibm.com/nex/ecore/2.1/svc";

	private static final String SERVICE_NAMESPACE_URI_22 = "http://www.ibm.com/nex/ecore/2.2.0/svc";

	@Test
	public void theNamespaceOfTheDocumentIsMigrated() throws Exception {
		String request = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
				+ "<xmi:XMI xmlns:xmi=\"http://www.omg.org/XMI\" xmlns:svc=\"" + SERVICE_NAMESPACE_URI_21 + "\">"
				+ "<svc:Service name=\"ORDERS\"/></xmi:XMI>";
		ByteArrayOutputStream response = new ByteArrayOutputStream();

		// Both streams are read and written as UTF-8; the map's key is the URI to replace and its
		// value is the replacement.
		AbstractMigrationHelper.migrateURIs(new ByteArrayInputStream(request.getBytes("UTF-8")), response,
				Collections.singletonMap(SERVICE_NAMESPACE_URI_21, SERVICE_NAMESPACE_URI_22));

		String migrated = response.toString("UTF-8");
		assertTrue(migrated, migrated.contains("xmlns:svc=\"" + SERVICE_NAMESPACE_URI_22 + "\""));
		// Checking absence over the whole text shows that no copy of the old URI survives anywhere
		// in the output.
		assertFalse(migrated, migrated.contains(SERVICE_NAMESPACE_URI_21));
		assertTrue(migrated, migrated.contains("name=\"ORDERS\""));
	}
}
