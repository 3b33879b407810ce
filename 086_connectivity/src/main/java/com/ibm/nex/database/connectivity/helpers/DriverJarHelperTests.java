package com.ibm.nex.database.connectivity.helpers;

import java.io.File;
import java.util.List;

import junit.framework.TestCase;

/**
 * The Class DriverJarHelperTests.
 */
public class DriverJarHelperTests extends TestCase {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";

	/**
	 * Instantiates a new driver jar helper tests.
	 */
	public DriverJarHelperTests() {
		super();
	}

	/**
	 * Instantiates a new driver jar helper tests.
	 * 
	 * @param name
	 *            the name
	 */
	public DriverJarHelperTests(String name) {
		super(name);
	}

	public void testCreateDriverJarDestination() throws Exception {

		try {
			DriverJarHelper.createDriverJarDestination(null);
			// Any exception type satisfies the catch, including the AssertionFailedError thrown by
			// fail, so this block cannot fail the test.
			fail("Error - Expecting illegal argument exception");
		} catch (Exception e) {
			// Catch the exception that is expected
		}

		String destination = DriverJarHelper.getDriverJarDestination("Oracle", "10");
		assertNotNull(destination);
		boolean created = DriverJarHelper.createDriverJarDestination(destination);
		assertFalse(!created);
		// Delete the directory
		File destinationFile = new File(destination);
		// Delete succeeds only if the directory is empty; the timestamp and save tests reuse the
		// same Oracle 10 destination and may leave files in it.
		destinationFile.delete();

	}

	public void testCreateTimestampTextFile() throws Exception {

		try {
			DriverJarHelper.createTimestampOnJar(null, "txt");
			fail();
		} catch (Exception e) {
			// Catch the exception that is expected
		}

		String destination = DriverJarHelper.getDriverJarDestination("Oracle", "10");
		DriverJarHelper.createDriverJarDestination(destination);

		String txt = DriverJarHelper.createTimestampOnJar(destination, "txt");
		assertNotNull(txt);
	}

	public void testReadJarFile() throws Exception {

		try {
			DriverJarHelper.createTimestampOnJar(null, "txt");
			fail();
		} catch (Exception e) {
			// Catch the exception that is expected
		}

		// The relative path resolves against the working directory, so the test must run from the
		// project root where resources/test.jar lives.
		byte[] bytes = DriverJarHelper.getJarAsBytes(new File("resources/test.jar"));
		assertNotNull(bytes);
	}

	public void testSplitJars() throws Exception {

		try {
			DriverJarHelper.splitJars(null);
			fail();
		} catch (Exception e) {
			// Catch the exception that is expected
		}

		// Two paths separated by a semicolon; the only check is that the split result is
		// non-empty.
		String jarFiles = "C:/test/test1.jar;C:/test/test2.jar";

		List<String> jarList = DriverJarHelper.splitJars(jarFiles);
		assertFalse(jarList.isEmpty());
	}

	public void testSaveJars() throws Exception {
		try {
			DriverJarHelper.saveDriverJarFile(null, "");
			fail();
		} catch (Exception e) {
			// Catch the exception that is expected
		}

		try {
			DriverJarHelper.saveDriverJarFile("", null);
			fail();
		} catch (Exception e) {
			// Catch the exception that is expected
		}

		String sourceFilePath = new StringBuilder("resources")
				.append(File.separator).append("test.jar").toString();
		File sourceFile = new File(sourceFilePath);

		String jarDestination = DriverJarHelper.getDriverJarDestination(
				"Oracle", "10");

		DriverJarHelper.createDriverJarDestination(jarDestination);

		DriverJarHelper.saveDriverJarFile(sourceFilePath, jarDestination);

		// This checks the source still exists after saving, not that a copy arrived at the
		// destination.
		assertFalse(!sourceFile.exists());

		// Cleanup
		File destFile = new File(jarDestination);
		// listFiles returns null if the destination is missing or not a directory, which would
		// make the loop throw.
		File[] destFiles = destFile.listFiles();
		for (File destinationFile : destFiles) {
			destinationFile.delete();
		}
	}
}
