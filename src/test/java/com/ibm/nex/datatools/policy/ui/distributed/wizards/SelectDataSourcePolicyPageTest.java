/*
 * Drives the data source page's getNextPage against a fresh in-memory H2 database for each test,
 * reached through a chain of proxies. The profile hands out a managed connection, which hands out
 * an IConnection whose raw connection is the H2 one. A context proxy shares one value map with the
 * test and reports the product platform. Each test can then see whether the page published the
 * connection metadata and which error message it set. The cases are an existing schema, a missing
 * schema on the SOA platform and on another platform, and a profile that never connects.
 */
package com.ibm.nex.datatools.policy.ui.distributed.wizards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.datatools.connectivity.IConnection;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.ibm.nex.datatools.policy.ui.distributed.utils.Messages;
import com.ibm.nex.datatools.policy.ui.editors.wizards.PolicyBindWizardContext;

/**
 * Leaves the data source page of the distributed lookup policy wizard, which reads the chosen
 * profile's JDBC connection through the data source page and looks for the EXTENDED_LOOKUP schema.
 * The profile is an in-memory stand-in over an H2 database made here.
 */
public class SelectDataSourcePolicyPageTest {

	/**
	 * Opened before and closed after each test; an H2 in-memory database lasts only while a
	 * connection to it is open.
	 */
	private Connection db;
	/**
	 * Returned by the context proxy's getValueMap. JUnit creates a new instance for each test, so
	 * every test starts with an empty map.
	 */
	private final Map<String, Object> valueMap = new HashMap<String, Object>();

	@Before
	public void openDatabase() throws Exception {
		// The nanoTime suffix gives each test its own database name, so a schema created in one
		// test is not seen by another.
		db = DriverManager.getConnection("jdbc:h2:mem:lookup" + System.nanoTime());
	}

	@After
	public void closeDatabase() throws Exception {
		db.close();
	}

	private static <T> T proxy(Class<T> type, InvocationHandler handler) {
		// Every method call goes to the handler; the cast keeps the result typed as the requested
		// interface.
		return type.cast(Proxy.newProxyInstance(SelectDataSourcePolicyPageTest.class.getClassLoader(), new Class<?>[] { type }, handler));
	}

	/** A profile that connects on request when connectable, then hands out the H2 connection. */
	private IConnectionProfile profile(final boolean connectable) {
		// A one-element array lets the lambda change the connection state, which a captured local
		// variable cannot do.
		final int[] state = { IConnectionProfile.DISCONNECTED_STATE };
		final IConnection connection = proxy(IConnection.class, (p, m, a) -> m.getName().equals("getRawConnection") ? db : null);
		final IManagedConnection managed = proxy(IManagedConnection.class, (p, m, a) -> m.getName().equals("getConnection") ? connection : null);
		return proxy(IConnectionProfile.class, (p, m, a) -> {
			switch (m.getName()) {
			case "getConnectionState": return state[0];
			// Connecting moves the profile to the connected state only when connectable is true;
			// otherwise it stays disconnected.
			case "connectWithoutJob":
				if (connectable) {
					state[0] = IConnectionProfile.CONNECTED_STATE;
				}
				return null;
			case "getName": return "LOOKUPDB";
			// The managed connection is returned only when the first argument is the
			// java.sql.Connection class name; any other type gets null.
			case "getManagedConnection": return Connection.class.getName().equals(a[0]) ? managed : null;
			default: return null;
			}
		});
	}

	private SelectDataSourcePolicyPage page(IConnectionProfile profile, final String platform) {
		SelectDataSourcePolicyPage page = new SelectDataSourcePolicyPage("selectDataSource");
		// getValueMap returns the shared map, getProductPlatform returns the given platform, and
		// every other call returns null.
		page.setPolicyBindWizardContext(proxy(PolicyBindWizardContext.class, (p, m, a) -> {
			switch (m.getName()) {
			case "getValueMap": return valueMap;
			case "getProductPlatform": return platform;
			default: return null;
			}
		}));
		page.setSelection(profile);
		return page;
	}

	@Test
	public void leavesPageWhenLookupSchemaExists() throws Exception {
		// With EXTENDED_LOOKUP present, leaving the page sets no error message and stores a
		// DatabaseMetaData under the metadata key.
		db.createStatement().execute("CREATE SCHEMA EXTENDED_LOOKUP");
		SelectDataSourcePolicyPage page = page(profile(true), SelectDataSourcePolicyPage.SOA_ID);

		assertNull(page.getNextPage());
		assertNull(page.getErrorMessage());
		assertTrue(valueMap.get(SelectDataSourcePolicyPage.DATASOURCE_CONNECTION_METADATA) instanceof java.sql.DatabaseMetaData);
	}

	@Test
	public void missingLookupSchemaIsReportedOnSoaOnly() throws Exception {
		SelectDataSourcePolicyPage soa = page(profile(true), SelectDataSourcePolicyPage.SOA_ID);
		soa.getNextPage();
		assertEquals(Messages.DistributedLookup_ExtendedLookupErrorMessage, soa.getErrorMessage());
		// the metadata is published before the check
		assertTrue(valueMap.containsKey(SelectDataSourcePolicyPage.DATASOURCE_CONNECTION_METADATA));

		// The same missing schema on a platform other than SOA gives no error message.
		SelectDataSourcePolicyPage other = page(profile(true), "com.ibm.nex.ois.runtime.productplatform.other");
		other.getNextPage();
		assertNull(other.getErrorMessage());
	}

	@Test
	public void profileThatWillNotConnectGivesNoConnection() {
		// The profile stays disconnected, so getNextPage returns null, no metadata reaches the
		// value map, and the error message is the profile's name.
		SelectDataSourcePolicyPage page = page(profile(false), SelectDataSourcePolicyPage.SOA_ID);

		assertNull(page.getNextPage());
		assertFalse(valueMap.containsKey(SelectDataSourcePolicyPage.DATASOURCE_CONNECTION_METADATA));
		assertEquals("LOOKUPDB", page.getErrorMessage());
	}
}
