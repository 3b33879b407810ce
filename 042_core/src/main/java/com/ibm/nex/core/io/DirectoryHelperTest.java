/*
 * Tests for DirectoryHelper's two ways of creating directories: temp directories named from a
 * prefix and a counter, and directories with a given name. The tests expect a parent directory
 * that does not exist to be rejected with IllegalArgumentException. A null, empty or blank prefix
 * is expected to fall back to "tmp", and a missing parent to default to java.io.tmpdir. Tests that
 * make named directories delete them afterwards with IOUtils.delete.
 */
package com.ibm.nex.core.io;

import com.ibm.nex.common.test.IOUtils;

import java.io.File;

import junit.framework.TestCase;

public class DirectoryHelperTest extends TestCase {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";

	public void testCreateTempDirectoryArgumentValidation() throws Exception {

		// Try bogus parent directory
		File directory = new File("target/foo/bar/baz");
		// Reaching fail means nothing was thrown; an IllegalArgumentException is the passing path,
		// and any other exception type escapes and fails the test as an error.
		try {
			DirectoryHelper.createTempDirectory("foo", directory);
			fail("DirectoryHelper failed to reject invalid directory");
		} catch (IllegalArgumentException e) {
		}
	}

	public void testCreateTempDirectoryDefaultPrefix() throws Exception {

		// The system temp directory exists, so only the prefix handling is under test here.
		File directory = new File(System.getProperty("java.io.tmpdir"));

		// Try null prefix
		File tempDirectory = DirectoryHelper.createTempDirectory(null,
				directory);
		assertNotNull(tempDirectory);
		assertTrue(tempDirectory.isDirectory());
		assertTrue(tempDirectory.getName().startsWith("tmp"));

		// Try empty string prefix
		tempDirectory = DirectoryHelper.createTempDirectory("", directory);
		assertNotNull(tempDirectory);
		assertTrue(tempDirectory.isDirectory());
		assertTrue(tempDirectory.getName().startsWith("tmp"));

		// Try whitespace prefix
		tempDirectory = DirectoryHelper.createTempDirectory("   ", directory);
		assertNotNull(tempDirectory);
		assertTrue(tempDirectory.isDirectory());
		assertTrue(tempDirectory.getName().startsWith("tmp"));

	}

	public void testCreateTempDirectoryDefaultDirectory() throws Exception {

		// Try default parent directory
		File tempDirectory = DirectoryHelper.createTempDirectory("foo");
		assertNotNull(tempDirectory);
		assertTrue(tempDirectory.isDirectory());
		assertTrue(tempDirectory.getAbsolutePath().startsWith(
				System.getProperty("java.io.tmpdir")));
	}

	public void testCreateDirectoryInvalidParentDirectory() throws Exception {
		// Try bogus parent directory
		File directory = new File("target/foo/bar/buz");
		try {
			DirectoryHelper.createDirectory("foo", directory);
			fail("DirectoryHelper failed to reject invalid directory");
		} catch (IllegalArgumentException e) {
		}

	}

	public void testCreateDirectoryNullDirectoryName() throws Exception {
		// Try null directory name
		try {
			// A null parent is accepted elsewhere (see
			// testCreateDirectoryWithNullParentDirectory), so this rejection has to come from the
			// null name.
			DirectoryHelper.createDirectory(null, null);
			fail("DirectoryHelper failed to reject invalid directory");
		} catch (IllegalArgumentException e) {
		}

	}

	public void testCreateDirectoryEmptyStringDirectoryName() throws Exception {
		// Try empty directory name
		try {
			DirectoryHelper.createDirectory("", null);
			fail("DirectoryHelper failed to reject invalid directory");
		} catch (IllegalArgumentException e) {
		}

	}

	public void testCreateDirectoryWithSpecifiedParentDirectory()
			throws Exception {
		// Create parent directory
		File parentDirectory = DirectoryHelper.createTempDirectory("parentTest");
		assertNotNull(parentDirectory);
		// Create "foo" directory
		File newDirectory = DirectoryHelper.createDirectory("foo",
				parentDirectory);
		assertNotNull(newDirectory);
		assertEquals("foo", newDirectory.getName());
		// Deleting the parent also removes the "foo" directory created inside it.
		IOUtils.delete(parentDirectory);
	}

	public void testCreateDirectoryWithNullParentDirectory() throws Exception {
		// Create bar directory
		File newDirectory = DirectoryHelper.createDirectory("bar", null);
		assertNotNull(newDirectory);
		assertTrue(newDirectory.isDirectory());
		assertTrue(newDirectory.getAbsolutePath().startsWith(
				System.getProperty("java.io.tmpdir")));
		assertEquals("bar", newDirectory.getName());
		IOUtils.delete(newDirectory);
	}

	/*
	 * Pre-create the directory with the next counter value; the next
	 * createTempDirectory call must skip over it and use the one after.
	 */

	public void testSkip() throws Exception {

		File tempDirectory = DirectoryHelper.createTempDirectory("foo");

		// substring(3) drops the three-character "foo" prefix and leaves the counter digits, so a
		// name of "foo7" gives 7.
		int counter = Integer.parseInt(tempDirectory.getName().substring(3));
		counter++;
		tempDirectory = new File(tempDirectory.getParentFile(), String.format(
				"foo%d", counter));
		// The next counter value (foo8 in the example) is made to exist on disk so that
		// createTempDirectory finds it already taken.
		IOUtils.mkdirs(tempDirectory);
		counter++;
		tempDirectory = new File(tempDirectory.getParentFile(), String.format(
				"foo%d", counter));

		// A leftover foo9 from an earlier run would block the expected target, so it is removed
		// first.
		if (tempDirectory.exists()) {
			IOUtils.delete(tempDirectory);
		}
		File nextTempDirectory = DirectoryHelper.createTempDirectory("foo");
		// With foo7 returned and foo8 occupied, the next call has to skip to foo9.
		assertEquals(tempDirectory, nextTempDirectory);

	}

}
