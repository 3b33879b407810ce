/*
 * Each test gets a fresh in-memory H2 directory. setUp creates schema DS and its tables and wraps
 * the JDBC connection in a DefaultDatabaseConnection with DS as default schema. It connects only
 * after registering the service as its listener, so the connect reaches the service. tearDown
 * disconnects and drops every object, because DB_CLOSE_DELAY=-1 keeps the named database alive
 * between connections. The helper information builds connection details with a fixed user and
 * password and an H2 URL named after the data store.
 */
package com.ibm.nex.core.entity.datastore.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ibm.nex.core.entity.config.DataStore;
import com.ibm.nex.core.entity.datastore.DataStoreType;
import com.ibm.nex.core.entity.persistence.DefaultEntityManagerFactory;
import com.ibm.nex.database.common.ConnectionInformation;
import com.ibm.nex.database.common.UnsupportedVendorVersionException;
import com.ibm.nex.database.connectivity.internal.DefaultDatabaseConnection;
import com.ibm.nex.design.dir.persistence.TestDirectories;

import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The data store service of a directory in H2: data stores with their connection information as
 * content, the templates of vendors and versions, and the driver jars kept in the directory.
 */
public class DefaultDataStoreServiceTest {

	private DefaultDatabaseConnection connection;

	private DefaultDataStoreService service;

	@Before
	public void setUp() throws Exception {
		// NON_KEYWORDS=VALUE lets VALUE be used as a plain identifier in H2.
		Connection jdbc = DriverManager.getConnection("jdbc:h2:mem:datastores;DB_CLOSE_DELAY=-1;NON_KEYWORDS=VALUE", "sa", "");
		Statement statement = jdbc.createStatement();
		statement.execute("CREATE SCHEMA DS");
		TestDirectories.createTables(statement, "DS");
		statement.close();
		ConnectionInformation information = new ConnectionInformation();
		information.setDatastoreName("datastores");
		information.setDatastoreType(DataStoreType.DIRECTORY.getLiteral());
		information.getJdbcConnectionInformation().addDefaultSchema("DS");
		connection = new DefaultDatabaseConnection("datastores", information, jdbc);
		connection.init();
		service = new DefaultDataStoreService();
		// The entity manager factory is set before init.
		service.setEntityManagerFactory(new DefaultEntityManagerFactory());
		service.init();
		// The listener is added before connect, so the connect event reaches the service.
		connection.addDatabaseConnectionListener(service);
		connection.connect();
	}

	@After
	public void tearDown() throws Exception {
		connection.disconnect();
		connection.destroy();
		// A new connection is opened because the wrapped one is already disconnected; DROP ALL
		// OBJECTS empties the database that DB_CLOSE_DELAY=-1 would otherwise keep for the next
		// test.
		DriverManager.getConnection("jdbc:h2:mem:datastores", "sa", "").createStatement().execute("DROP ALL OBJECTS");
	}

	private ConnectionInformation information(String name, String type, String vendor, String version) {
		ConnectionInformation information = new ConnectionInformation();
		information.setDatastoreName(name);
		information.setDatastoreType(type);
		information.setVendor(vendor);
		information.setVersion(version);
		information.setUserName("user");
		information.setPassword("secret");
		information.getJdbcConnectionInformation().setUrl("jdbc:h2:mem:" + name);
		return information;
	}

	@Test
	public void aDataStoreKeepsItsConnectionInformationAsContent() throws Exception {
		// SALES is stored as DS_ALIAS: looked up as DIRECTORY it is not found, while a lookup over
		// both types finds the same row by ID.
		service.insertDataStore(information("SALES", DataStoreType.DS_ALIAS.getLiteral(), "H2", "2"));

		assertFalse(service.isDetectedInvalidDirectory());
		DataStore dataStore = service.getDataStoreByTypeAndName(DataStoreType.DS_ALIAS, "SALES");
		ConnectionInformation read = service.getConnectionInformation(dataStore);
		// URL and user come back from the stored content, not from separate columns of the lookup.
		assertEquals("jdbc:h2:mem:SALES", read.getJdbcConnectionInformation().getUrl());
		assertEquals("user", read.getUserName());
		assertNull(service.getDataStoreByTypeAndName(DataStoreType.DIRECTORY, "SALES"));
		assertEquals(dataStore.getId(), service.getDataStoreByTypeAndName(
				new DataStoreType[] { DataStoreType.DIRECTORY, DataStoreType.DS_ALIAS }, "SALES").getId());
	}

	@Test
	public void aTemplateServesItsVendorAndItsAdditionalVersions() throws Exception {
		ConnectionInformation template = information("H2 template", "TEMPLATE", "H2", "2");
		template.getJdbcConnectionInformation().addDriverClass("org.h2.Driver");
		// The added versions are comma-separated with spaces that are trimmed, so the template
		// serves 2, 2.1 and 2.2.
		template.getJdbcConnectionInformation().getAdditionalProperties().put("additionalTemplateVersions", "2.1, 2.2");
		service.insertDataStore(template);

		// The vendor matches regardless of case, h2 against H2, and 2.2 is served through the
		// additional versions.
		assertEquals("org.h2.Driver", service.getDriverClass("h2", "2.2"));
		assertEquals(Collections.singletonMap("H2", java.util.Arrays.asList("2", "2.1", "2.2")), service.getSupportedVendorVersions());
		// Version 3 is in no template, so getDriverClass throws instead of returning null.
		try {
			service.getDriverClass("H2", "3");
			fail();
		} catch (UnsupportedVendorVersionException e) {
			// no template serves H2 3
		}
	}

	@Test
	public void driverJarsAreUploadedOnceByNameAndDownloadedForAConnection() throws Exception {
		File jar = File.createTempFile("driver", ".jar");
		Files.write(jar.toPath(), new byte[] { 1, 2, 3 });
		// The same file is uploaded twice with different bytes; the count stays 1, and the
		// download below returns the second bytes, 4 and 5.
		service.uploadDriverJars("H2", "2", Collections.singletonList(jar));
		Files.write(jar.toPath(), new byte[] { 4, 5 });
		service.uploadDriverJars("H2", "2", Collections.singletonList(jar));
		assertEquals(1, service.getDriverJarCountInDb("H2", "2"));

		ConnectionInformation information = information("SALES", DataStoreType.DS_ALIAS.getLiteral(), "H2", "2");
		assertFalse(service.isMissingDriverJars(information));
		File destination = Files.createTempDirectory("jars").toFile();
		// Jars land under destination/vendor/version, and the jar list of the connection
		// information is set to their absolute paths.
		service.downloadDriverJars(information, destination);

		File downloaded = new File(new File(new File(destination, "H2"), "2"), jar.getName());
		assertArrayEquals(new byte[] { 4, 5 }, Files.readAllBytes(downloaded.toPath()));
		assertEquals(downloaded.getAbsolutePath(), information.getJdbcConnectionInformation().getJarList());
		// No jar was uploaded for H2 3, so that connection reports missing jars.
		assertTrue(service.isMissingDriverJars(information("OTHER", DataStoreType.DS_ALIAS.getLiteral(), "H2", "3")));
	}

}
