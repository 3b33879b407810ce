/*
 * Checks that connection information survives being written to JSON and read back, and that a
 * stored sample JSON file yields the expected jar manifest entries. Before each test, setUp builds
 * a fully populated object in code and creates a temporary directory. The round-trip test loads
 * the sample file, writes it into that directory, reads the written file back and compares the
 * result with equals. The manifest test only loads the sample file and counts its entries.
 */
package com.ibm.nex.database.common;

import com.ibm.nex.common.test.IOUtils;
import com.ibm.nex.core.json.JSONHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import junit.framework.TestCase;

public class ConnectionInformationTest extends TestCase {

	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2013";
	
	private ConnectionInformation populatedObject = null;
	private File tempDir;

	/**
	 * Resolves only where a URL handler for the platform scheme is registered; otherwise new URL
	 * throws MalformedURLException, which is an IOException, so both tests fail before any
	 * assertion.
	 */
	public static final String KNOWN_DATASTORE_JSON_FILE_URI = "platform:/plugin/com.ibm.nex.database.common.tests/resources/known-conninfo.json";

	/*
	 * (non-Javadoc)
	 * 
	 * @see junit.framework.TestCase#setUp()
	 */
	@Override
	protected void setUp() throws Exception {
		populatedObject = createPopulatedObject();
		// Each test uses this same named directory; mkdirs ensures it exists, because
		// createTempFile below needs an existing parent directory.
		tempDir = IOUtils.getTempDirectory("com.ibm.nex.core.directory.json.tests");
		IOUtils.mkdirs(tempDir);
	}

	/**
	 * Fills top-level, native and JDBC settings; the native and JDBC objects receive the parent in
	 * their constructors and are then attached back to it through setters.
	 */
	private ConnectionInformation createPopulatedObject() {

		ConnectionInformation dsa = new ConnectionInformation();

		dsa.setDatastoreName("MyDatastore");
		dsa.setDatastoreType("Directory");
		dsa.setVendor("Oracle");
		dsa.setVersion("11.2");
		dsa.setUserName("user1234");
		dsa.setPassword("encryptMe");

		NativeConnectionInformation nativeProperties = new NativeConnectionInformation(dsa);
		nativeProperties.setAccountId("AccountID1");
		nativeProperties.setCatalogIdCase('U');
		nativeProperties.setCodePage(1252);
		nativeProperties.setCtlgAccessPswd("CatalogAccessPassword1");
		nativeProperties.setCtlgAccUserId("CatalogAccessUserId1");
		nativeProperties.setDbAliasDbmsDllVer(66);
		nativeProperties.setDbmsDecPoint('!');
		nativeProperties.setDbmsServerName("DBMSServerName1");
		nativeProperties.setMultiByteDB(false);
		nativeProperties.setUnicodeDB(true);
		nativeProperties.setNetworkServerName("NetworkServerName1");
		nativeProperties.setPasswordRequired(true);
		nativeProperties.setStoredProcQualifier("StoredProcQualifier1");
		nativeProperties.setStrDelim('|');
		nativeProperties.setQualifier("QUALIFIER");
		nativeProperties.setConnectString("theconnectstring");

		dsa.setNativeConnectionInformation(nativeProperties);

		JDBCConnectionInformation jdbcProperties = new JDBCConnectionInformation(dsa);

		jdbcProperties.setUrl("jdbc:XXXXXXXXX");

		// Four distinct keys, so the map holds four entries regardless of the order in which
		// HashMap iterates them.
		Map<String, String> additionalPropertiesMap = new HashMap<String, String>();

		additionalPropertiesMap.put("bing", "bong");
		additionalPropertiesMap.put("ding", "dong");
		additionalPropertiesMap.put("name", "value");
		additionalPropertiesMap.put("yabba", "dabba");

		jdbcProperties.setAdditionalProperties(additionalPropertiesMap);

		dsa.setJdbcConnectionInformation(jdbcProperties);

		return dsa;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see junit.framework.TestCase#tearDown()
	 */
	@Override
	protected void tearDown() throws Exception {
	}

	/**
	 * Tests the Datastore assembly object JSON to and from file
	 * 
	 * @throws IOException
	 */
	public void testJsonToAndFromFile() throws IOException {

		ConnectionInformation knownDsa = JSONHelper.fromJson(new URL(KNOWN_DATASTORE_JSON_FILE_URI) // Load the known
																										// Datastore JSON
																										// file
				.openStream(), ConnectionInformation.class);

		// A null suffix makes createTempFile use its default ".tmp" suffix, and the generated name
		// is unique, so repeated runs in the same directory do not overwrite each other.
		File tempFile = File.createTempFile("datastore", null, tempDir);
		JSONHelper.toJson(knownDsa, new FileOutputStream(tempFile));

		// Reading the written file back, rather than reusing knownDsa, checks that serialization
		// keeps every field that equals compares.
		ConnectionInformation testObject = JSONHelper.fromJson(new FileInputStream(tempFile), ConnectionInformation.class);

		assertEquals(knownDsa, testObject); // Compare the canned Datastore JSON file to the one from file

	}

	/**
	 * Tests the jar manifest entries list read from the known JSON file
	 * 
	 * @throws IOException
	 */
	public void testgetJarManifestEntriesList() throws IOException {

		ConnectionInformation knownDsa = JSONHelper.fromJson(new URL(KNOWN_DATASTORE_JSON_FILE_URI) // Load the known
																										// Datastore JSON
																										// file
				.openStream(), ConnectionInformation.class);

		// The list comes from the object deserialized from the sample file, so the expected count
		// of two depends on that file's contents.
		List<String> jarManifestEntriesList = knownDsa.getJarManifestEntriesList();

		assertEquals(jarManifestEntriesList.size(), 2);

	}
}
