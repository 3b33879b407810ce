/*
 * Checks that a DataStoreAlias survives a JSON round trip through JSONHelper: a known JSON
 * resource is parsed into an object, written to a temporary file, parsed back and compared with
 * the first result. JUnit calls setUp before each test to create the temporary directory the file
 * is written into, and tearDown afterwards to delete it.
 */
package com.ibm.nex.core.directory.json;

import com.ibm.nex.common.test.IOUtils;
import com.ibm.nex.core.json.JSONHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import junit.framework.TestCase;

public class DataStoreAliasTest extends TestCase {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2013"; //$NON-NLS-1$
 
	private DataStoreAlias populatedObject = null;
	private File tempDir;

	/**
	 * Opening this URL needs a protocol handler registered for the platform scheme, as an Eclipse
	 * runtime provides; otherwise the URL constructor throws MalformedURLException.
	 */
	public static final String KNOWN_DATASTORE_JSON_FILE_URI = "platform:/plugin/com.ibm.nex.core.directory.json.tests/resources/known-dsa.json"; //$NON-NLS-1$

	/*
	 * (non-Javadoc)
	 * 
	 * @see junit.framework.TestCase#setUp()
	 */
	protected void setUp() throws Exception {
		populatedObject = createPopulatedObject();
		tempDir = IOUtils.getTempDirectory(new String[]{"com.ibm.nex.core.directory.json.tests"});
		// The directory must exist before File.createTempFile is called on it, or that call throws
		// IOException.
		IOUtils.mkdirs(tempDir);
	}

	/**
	 * Fills every simple field, plus a nested JDBCProperties holding four additional properties.
	 */
	private DataStoreAlias createPopulatedObject() {
		DataStoreAlias dsa = new DataStoreAlias();
		dsa.setAccountId("AccountID1");
		dsa.setCatalogIdCase('U');
		dsa.setCodePage(1252);
		dsa.setCtlgAccessPswd("CatalogAccessPassword1");
		dsa.setCtlgAccUserId("CatalogAccessUserId1");
		dsa.setDbAliasDbmsDllVer(66 /* B */);
		dsa.setDbmsDecPoint('!');
		dsa.setDbmsServerName("DBMSServerName1");
		dsa.setMultiByteDB(false);
		dsa.setUnicodeDB(true);
		dsa.setNetworkServerName("NetworkServerName1");
		dsa.setPasswordRequired(true);
		dsa.setStoredProcQualifier("StoredProcQualifier1");
		dsa.setStrDelim('|');
		
		JDBCProperties jdbcProperties = new JDBCProperties();
		jdbcProperties.setDatastoreName("MyDatastore");
		jdbcProperties.setDatastoreType("Directory");
		jdbcProperties.setDbmsVendor("Oracle");
		jdbcProperties.setDbmsVersion("11.2");
		jdbcProperties.setBaseUrl("jdbc:XXXXXXXXX");
		jdbcProperties.setUsername("user1234");
		jdbcProperties.setPassword("encryptMe");
		Map<String, String> additionalPropertiesMap = new HashMap<String, String>();
		additionalPropertiesMap.put("bing", "bong");
		additionalPropertiesMap.put("ding", "dong");
		additionalPropertiesMap.put("name", "value");
		additionalPropertiesMap.put("yabba", "dabba");
		
		jdbcProperties.setAdditionalJDBCProperties(additionalPropertiesMap);
		
		dsa.setJdbcProperties(jdbcProperties);
		
		return dsa;
	}

	
	/*
	 * (non-Javadoc)
	 * 
	 * @see junit.framework.TestCase#tearDown()
	 */
	protected void tearDown() throws Exception {
		// Runs after each test, so temporary files do not build up between tests.
		IOUtils.delete(tempDir, false);
	}

	public void testJsonToAndFromFile() throws IOException {
		DataStoreAlias knownDsa = JSONHelper
				.fromJson(
						new URL(KNOWN_DATASTORE_JSON_FILE_URI).openStream(),
						DataStoreAlias.class);
		// A null suffix makes createTempFile use ".tmp".
		File tempFile = File.createTempFile("datastore", null, tempDir);
		JSONHelper.toJson(knownDsa, new FileOutputStream(tempFile));

		DataStoreAlias testObject = JSONHelper
				.fromJson(new FileInputStream(tempFile), DataStoreAlias.class);
		// The two objects are separate instances, so this passes only if DataStoreAlias.equals
		// compares field values.
		assertEquals(knownDsa, testObject);

	}

}
