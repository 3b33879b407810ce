/*
 * Drives WizardConnection's two static converters against a data store model entity whose
 * connection profile is a proxy over the test's base Properties.
 * fillConnectionProfileFromPropertyContext writes the wizard's property context into the profile
 * and fills the URL template's placeholders. fillPropertyContextFromConnectionProfile reads the
 * profile back into a new context, so a write followed by a read must give back what was entered.
 */
package com.ibm.nex.datatools.project.ui.dir.extensions.wizard.dsa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ibm.nex.core.entity.datastore.VendorProfile;
import com.ibm.nex.core.properties.PropertyContext;
import com.ibm.nex.datastore.ui.properties.AdditionalPropertiesProperty;
import com.ibm.nex.datastore.ui.properties.CharacterSetTypeProperty;
import com.ibm.nex.design.dir.model.entity.DatastoreModelEntity;
import com.ibm.nex.model.svc.DataStoreType;
import com.ibm.nex.ois.common.CharacterSetType;

import java.lang.reflect.Proxy;
import java.util.Properties;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.junit.Test;

/**
 * The older data store alias wizard keeps what its pages enter in the connection profile of the
 * data store model entity (and reads an existing alias back from it): the values must survive the
 * round trip, and the profile's URL gets the host, port and database entered.
 */
public class WizardConnectionProfileTest {

	/**
	 * Holds the profile's stored base properties. JUnit makes a new test instance for each test,
	 * so nothing carries over from one test to the next.
	 */
	private final Properties base = new Properties();

	/** A data store model entity whose connection profile holds its base properties in a map. */
	private DatastoreModelEntity entity() {
		IConnectionProfile profile = (IConnectionProfile) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IConnectionProfile.class }, (proxy, method, args) -> {
					if (method.getName().equals("getBaseProperties")) {
						return base;
					}
					if (method.getName().equals("setBaseProperties")) {
						// setBaseProperties replaces the whole set, so a key the caller leaves out
						// disappears. The check on the removed additional property relies on this.
						base.clear();
						base.putAll((Properties) args[0]);
						return null;
					}
					if (method.getName().equals("getName")) {
						return "SALESDB";
					}
					return null;
				});
		DatastoreModelEntity entity = new DatastoreModelEntity(null, null, DataStoreType.RDB_JDBC) {
		};
		entity.setConnectionProfile(profile);
		return entity;
	}

	/**
	 * The values the wizard pages would enter, stored under the property names that the assertions
	 * read back.
	 */
	private PropertyContext wizardContext() {
		PropertyContext context = new PropertyContext();
		context.addStringProperty("vendor", VendorProfile.DB2UDB.getVendorName());
		context.addStringProperty("version", "10.5");
		context.addStringProperty("hostName", "dbhost");
		context.addStringProperty("portNumber", "50000");
		context.addStringProperty("database", "SALES");
		context.addStringProperty("userName", "dbuser");
		context.addStringProperty("password", "secret");
		context.addStringProperty("connectionString", "SALESNODE");
		// The character set and the JDBC additional properties are stored as typed property
		// objects, not as strings, and the additional Properties has one entry.
		context.addProperty(new CharacterSetTypeProperty("dbAliasCharacterSetType", CharacterSetType.MULTIBYTE));
		Properties additional = new Properties();
		additional.setProperty("retrieveMessagesFromServerOnGetMessage", "true");
		context.addProperty(new AdditionalPropertiesProperty("jdbcAdditionalPropertiesList", additional));
		return context;
	}

	@Test
	public void aliasValuesSurviveTheConnectionProfile() {
		DatastoreModelEntity entity = entity();
		base.setProperty("org.eclipse.datatools.connectivity.db.URL",
				"jdbc:db2://${host}:${port.number}/${org.eclipse.datatools.connectivity.db.databaseName}");
		WizardConnection.fillConnectionProfileFromPropertyContext(wizardContext(), entity);
		assertEquals("jdbc:db2://dbhost:50000/SALES", base.getProperty("org.eclipse.datatools.connectivity.db.URL"));
		// the schema falls back to the user
		assertEquals("dbuser", base.getProperty("org.eclipse.datatools.connectivity.db.defaultSchema"));

		PropertyContext context = new PropertyContext();
		WizardConnection.fillPropertyContextFromConnectionProfile(context, entity);
		// The alias name comes from the profile's getName, which returns SALESDB.
		assertEquals("SALESDB", context.getStringProperty("optimDataSourceName"));
		assertEquals("10.5", context.getStringProperty("version"));
		assertEquals("dbhost", context.getStringProperty("hostName"));
		assertEquals("50000", context.getStringProperty("portNumber"));
		assertEquals("SALES", context.getStringProperty("database"));
		assertEquals("secret", context.getStringProperty("password"));
		assertEquals("SALESNODE", context.getStringProperty("connectionString"));
		assertEquals(CharacterSetType.MULTIBYTE, context.getProperty("dbAliasCharacterSetType").getValue());
		// This is the same Properties object held inside the new context, so clearing it below
		// also empties the context's additional properties.
		Properties additional = (Properties) context.getProperty("jdbcAdditionalPropertiesList").getValue();
		assertEquals(1, additional.size());
		assertEquals("true", additional.getProperty("retrieveMessagesFromServerOnGetMessage"));

		// a later edit moves the URL to the new host and drops the removed additional property
		context.addStringProperty("hostName", "newhost");
		additional.clear();
		WizardConnection.fillConnectionProfileFromPropertyContext(context, entity);
		// The URL is rebuilt with the new host, even though base now holds the URL already filled
		// by the first write rather than the template.
		assertEquals("jdbc:db2://newhost:50000/SALES", base.getProperty("org.eclipse.datatools.connectivity.db.URL"));
		assertNull(base.getProperty("retrieveMessagesFromServerOnGetMessage"));
	}

	@Test
	public void overriddenUrlIsTakenAsEntered() {
		PropertyContext context = wizardContext();
		// With OVERRIDE_URL set, the URL is taken as written from the OPTIM_OVERRIDE_URL_KEY entry
		// of the additional properties. In this test base has no URL template at all.
		context.addBooleanProperty("OVERRIDE_URL", true);
		((Properties) context.getProperty("jdbcAdditionalPropertiesList").getValue()).setProperty("OPTIM_OVERRIDE_URL_KEY",
				"jdbc:db2://other:50001/SALES2");
		WizardConnection.fillConnectionProfileFromPropertyContext(context, entity());
		assertEquals("jdbc:db2://other:50001/SALES2", base.getProperty("org.eclipse.datatools.connectivity.db.URL"));
	}
}
