/*
 * Checks two operations of LicenseUtils: looking up a license key by file name, and rewriting a
 * license XML file into a new namespace. The second test copies an XML resource into the system
 * temp directory and writes a renamed copy under a new namespace. It then expects getModelVersion
 * on that copy to report the version carried by the new namespace.
 */
package com.ibm.nex.common.test;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;

import junit.framework.TestCase;

import org.xml.sax.SAXException;

/**
 * Test the LicenseUtils utility class.
 * 
 */
@Deprecated
public class LicenseUtilsTest extends TestCase {

	public final static String COPYRIGHT = 
		"\ufffd Copyright Example Vendor 2007, 2008, 2009";  //$NON-NLS-1$

	/**
	 * Tests that a license key is retrieved correctly for a file name.
	 *
	 */
	public void testGetLicenseKeyForFile() {
		LicenseUtils licenseUtils = new LicenseUtils();
		String fileName = "Acme_X3457.opt";
		String licenseKey = licenseUtils.getLicenseKeyForFile(fileName);
		// The key must match this exact string for the given file name.
		assertEquals("<LICENSE_KEY>", licenseKey);
	}
	
	public void testChangeModelVersion() throws InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException, FileNotFoundException, ParserConfigurationException, SAXException, IOException, TransformerException {
		File tempDirectory = new File(System.getProperty("java.io.tmpdir"));
		// The platform: scheme needs a registered URL handler; without one this constructor throws
		// MalformedURLException, so the test needs a runtime that provides that scheme.
		URL url = new URL("platform:/plugin/com.ibm.nex.common.test/resources/license_ue.xml");
		File licFileUnencrypted = new File(tempDirectory, "license_ue.xml");
		// The resource is copied to a real file first, because changeNamespace takes File
		// arguments rather than a stream.
		IOUtils.copyInputStream(url.openStream(), new FileOutputStream(licFileUnencrypted));
		File licFileUnencryptedNewVersion = new File(tempDirectory, "license_ue_104.xml");
		LicenseUtils licenseUtils = new LicenseUtils();
		// The target namespace ends in the version segment 1.0.4, which is the value the assertion
		// below expects getModelVersion to read back from the rewritten file.
		licenseUtils.changeNamespace(licFileUnencrypted, licFileUnencryptedNewVersion, "http://www.vendor.example/nex/xsd/1.0.4/lic");
		String modelVersion = licenseUtils.getModelVersion(new FileInputStream(licFileUnencryptedNewVersion));
		assertEquals("1.0.4", modelVersion);
	}

}
