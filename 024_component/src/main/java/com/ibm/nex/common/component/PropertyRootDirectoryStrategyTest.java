package com.ibm.nex.common.component;

import java.io.File;
import java.io.IOException;

import junit.framework.TestCase;

import org.apache.commons.io.FileUtils;

/**
 *
 * Test for the <code>PropertyRootDirectoryStrategy</code> class
 * 
 */
public class PropertyRootDirectoryStrategyTest extends TestCase {

    public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2007, 2008, 2009";

    /**
     * Every directory these tests create lives under this path, so tearDown can remove them all in
     * one recursive delete.
     */
    private static final String TEMPDIR = System.getProperty("java.io.tmpdir") + "/target";

    @Override
	protected void tearDown() throws Exception {

        // Delete the temporary directory.
        String[] objNames = {
                TEMPDIR };
        for (String name : objNames) {
            File filesystemObject = new File(name);
            if (filesystemObject.exists()) {
                try {
                    // A failed delete is only reported, so a leftover directory can carry over
                    // into the next test.
                    FileUtils.forceDelete(filesystemObject);
                } catch (IOException ex) {
                    System.err.println("Forced delete on " + filesystemObject + " failed: " + ex.getMessage());
                }
            }
        }

        super.tearDown();
    }

    /**
     * Tests the validation of method arguments.
     */
    public void testArgumentValidation() {

        PropertyRootDirectoryStrategy strategy = new PropertyRootDirectoryStrategy();
        try {
            // Both setters must reject null with IllegalArgumentException; an unset name or path
            // stays null by default instead.
            strategy.setPropertyName(null);
            fail("PropertyRootDirectoryStrategy failed to reject null property name");
        } catch (IllegalArgumentException e) {
            // Expected
        }

        try {
            strategy.setRelativePath(null);
            fail("PropertyRootDirectoryStrategy failed to reject null relative path");
        } catch (IllegalArgumentException e) {
            // Expected
        }
    }

    /**
     * Tests the validation of method state.
     */
    public void testStateValidation() {

        PropertyRootDirectoryStrategy strategy = new PropertyRootDirectoryStrategy();
        try {
            // Without a property name there is nothing to look up, so this must fail with
            // IllegalStateException.
            strategy.getRootDirectory();
            fail("PropertyRootDirectoryStrategy failed to reject getting directory with no property name set");
        } catch (IllegalStateException e) {
            // Expected
        }
    }

    /**
     * Tests the default state of the strategy.
     */
    public void testDefaults() {

        PropertyRootDirectoryStrategy strategy = new PropertyRootDirectoryStrategy();
        assertNull(strategy.getPropertyName());
        assertNull(strategy.getRelativePath());
        // Creation is off unless enabled, so a missing directory fails rather than being made
        // silently.
        assertFalse(strategy.isAllowCreate());
    }

    /**
     * Tests getting the root directory when the property value is missing.
     */
    public void testMissingProperty() {

        // Clear the property
        System.getProperties().remove("org.apache.geronimo.base.dir");

        PropertyRootDirectoryStrategy strategy = new PropertyRootDirectoryStrategy();
        strategy.setPropertyName("org.apache.geronimo.base.dir");

        try {
            strategy.getRootDirectory();
            fail("PropertyRootDirectoryStrategy failed to reject getting directory with missing property value");
        } catch (RuntimeException e) {
            // Expected
        }
    }

    /**
     * Tests getting the root directory when property contains the path of a
     * directory that exists containing a relative path.
     */
    public void testExistingRelativeNoRelativePath() {

        // Set the property value
        File targetDirectory = new File(TEMPDIR);
        // Reuses the directory if an earlier test left it, and only asserts on mkdirs when it
        // actually had to be created.
        File wasceDirectory = new File(targetDirectory, "wasce-2.0.0.1");
        if (!wasceDirectory.isDirectory()) {
            assertTrue(wasceDirectory.mkdirs());
        }
        System.setProperty("org.apache.geronimo.base.dir", wasceDirectory.getAbsolutePath());

        // Get the root directory, with no relative path
        PropertyRootDirectoryStrategy strategy = new PropertyRootDirectoryStrategy();
        strategy.setPropertyName("org.apache.geronimo.base.dir");
        File rootDirectory = strategy.getRootDirectory();

        // Verify the directory
        assertNotNull(rootDirectory);
        assertTrue(rootDirectory.isDirectory());
        assertTrue(rootDirectory.isAbsolute());
        // This is a bit tricky. Since the path exists, we need to account for
        // local symlinks, if any
        try {
            // The expected side is canonicalized but the result is not, so getRootDirectory must
            // itself return the canonical file for this to match.
            assertEquals(wasceDirectory.getCanonicalFile(),
                    rootDirectory);
        } catch (IOException e) {
            fail("Unexpected IOException: " + e.getMessage());
        }
    }

    /**
     * Tests getting the root directory when property contains the path of a
     * directory that exists containing a relative path.
     */
    public void testExistingRelativeWithRelativePath() {

        // Set the property value
        File targetDirectory = new File(TEMPDIR);
        File wasceDirectory = new File(targetDirectory, "wasce-2.0.0.1");
        File varDirectory = new File(wasceDirectory, "var");
        if (!varDirectory.isDirectory()) {
            assertTrue(varDirectory.mkdirs());
        }
        // Only var is created, so mkdirs also creates its parent; the property names the parent
        // and the strategy appends var.
        System.setProperty("org.apache.geronimo.base.dir", wasceDirectory.getAbsolutePath());

        // Get the root directory, with a relative path of 'var'
        PropertyRootDirectoryStrategy strategy = new PropertyRootDirectoryStrategy();
        strategy.setPropertyName("org.apache.geronimo.base.dir");
        strategy.setRelativePath("var");
        File rootDirectory = strategy.getRootDirectory();

        // Verify the directory
        assertNotNull(rootDirectory);
        assertTrue(rootDirectory.isDirectory());
        assertTrue(rootDirectory.isAbsolute());
    }

    /**
     * Tests getting the root directory when property contains the path of a
     * directory that exists containing an absolute path.
     */
    public void testExistingAbsoluteNoRelativePath() {

        // Set the property value
        File targetDirectory = new File(TEMPDIR);
        File wasceDirectory = new File(targetDirectory, "wasce-2.0.0.1");
        wasceDirectory = wasceDirectory.getAbsoluteFile();
        if (!wasceDirectory.isDirectory()) {
            assertTrue(wasceDirectory.mkdirs());
        }
        System.setProperty("org.apache.geronimo.base.dir", wasceDirectory.getAbsolutePath());

        // Get the root directory, with no relative path
        PropertyRootDirectoryStrategy strategy = new PropertyRootDirectoryStrategy();
        strategy.setPropertyName("org.apache.geronimo.base.dir");
        File rootDirectory = strategy.getRootDirectory();

        // Verify the directory
        assertNotNull(rootDirectory);
        assertTrue(rootDirectory.isDirectory());
        assertTrue(rootDirectory.isAbsolute());
        // This is a bit tricky. Since the path exists, we need to account for
        // local symlinks, if any
        try {
            // Both sides are canonicalized here, so only the resolved location is checked, not the
            // exact form returned.
            assertEquals(wasceDirectory.getCanonicalPath(),
                    rootDirectory.getCanonicalPath());
        } catch (IOException e) {
            fail("Unexpected IOException: " + e.getMessage());
        }
    }

    /**
     * Tests getting the root directory when property contains the path of a
     * directory that exists containing an absolute path, with a relative path set.
     */
    public void testExistingAbsoluteWithRelativePath() {

        // Set the property value
        File targetDirectory = new File(TEMPDIR);
        File wasceDirectory = new File(targetDirectory, "wasce-2.0.0.1");
        File varDirectory = new File(wasceDirectory, "var");
        varDirectory = varDirectory.getAbsoluteFile();
        if (!varDirectory.isDirectory()) {
            assertTrue(varDirectory.mkdirs());
        }
        // The property holds the base directory while the expected result is its var child,
        // resolved through the relative path.
        System.setProperty("org.apache.geronimo.base.dir", wasceDirectory.getAbsolutePath());

        // Get the root directory, with a relative path of 'var'
        PropertyRootDirectoryStrategy strategy = new PropertyRootDirectoryStrategy();
        strategy.setPropertyName("org.apache.geronimo.base.dir");
        strategy.setRelativePath("var");
        File rootDirectory = strategy.getRootDirectory();

        // Verify the directory
        assertNotNull(rootDirectory);
        assertTrue(rootDirectory.isDirectory());
        assertTrue(rootDirectory.isAbsolute());
        // This is a bit tricky. Since the path exists, we need to account for
        // local symlinks, if any
        try {
            assertEquals(varDirectory.getCanonicalPath(),
                    rootDirectory.getCanonicalPath());
        } catch (IOException e) {
            fail("Unexpected IOException: " + e.getMessage());
        }
    }

    /**
     * Tests getting the root directory when property contains the path of a
     * directory that does not exist.
     */
    public void testNonExistingRelativeNoRelativePathDisallowCreate() {

        // Pick a directory that does not exist
        File targetDirectory = new File(TEMPDIR);
        File testDirectory;
        // Names the directory after the current time and retries until no directory with that name
        // exists.
        do {
            testDirectory = new File(targetDirectory,
                    Long.toString(System.currentTimeMillis()));
        } while (testDirectory.isDirectory());
        // The directory is never created, so the lookup must fail because creation is disallowed.
        System.setProperty("com.ibm.nex.test.dir", testDirectory.getAbsolutePath());

        // Get the root directory, disallow creation
        PropertyRootDirectoryStrategy strategy = new PropertyRootDirectoryStrategy();
        strategy.setPropertyName("com.ibm.nex.test.dir");
        strategy.setAllowCreate(false);

        try {
            strategy.getRootDirectory();
            fail("PropertyRootDirectoryStrategy failed to reject a non-existing directory");
        } catch (RuntimeException e) {
            // Expected
        }
    }

    /**
     * Tests getting the root directory when property contains the path of a
     * directory that does not exist.
     */
    public void testNonExistingRelativeNoRelativePathAllowCreate() {

        // Pick a directory that does not exist
        File targetDirectory = new File(TEMPDIR);
        File testDirectory;
        do {
            testDirectory = new File(targetDirectory,
                    Long.toString(System.currentTimeMillis()));
        } while (testDirectory.isDirectory());
        // Same unused name as the previous test, but with creation allowed the strategy must
        // create it.
        System.setProperty("com.ibm.nex.test.dir", testDirectory.getAbsolutePath());

        // Get the root directory, allow creation
        PropertyRootDirectoryStrategy strategy = new PropertyRootDirectoryStrategy();
        strategy.setPropertyName("com.ibm.nex.test.dir");
        strategy.setAllowCreate(true);
        File rootDirectory = strategy.getRootDirectory();

        // Verify the directory
        assertNotNull(rootDirectory);
        assertTrue(rootDirectory.isDirectory());
        assertTrue(rootDirectory.isAbsolute());
        // This is a bit tricky. Since the path exists, we need to account for
        // local symlinks, if any
        try {
            // The expected value is the canonical form of the directory the strategy just created.
            assertEquals(testDirectory.getCanonicalFile(),
                    rootDirectory);
        } catch (IOException e) {
            fail("Unexpected IOException: " + e.getMessage());
        }
    }

    /**
     * Tests getting the root directory when the directory needs to be created
     * but cannot be.
     * 
     * @throws Exception
     *             on error
     */
    public void testUncreatableNonExistingDirectory()
            throws Exception {

        // Create a directory that exists and a file
        File targetDirectory = new File(TEMPDIR);
        File testDirectory;
        do {
            testDirectory = new File(targetDirectory,
                    Long.toString(System.currentTimeMillis()));
        } while (testDirectory.isDirectory());
        // The base directory exists and foo inside it is a regular file, so a directory at
        // base/foo cannot be created.
        assertTrue(testDirectory.mkdirs());
        File file = new File(testDirectory, "foo");
        assertTrue(file.createNewFile());
        // Allowing creation is not enough when a file already occupies the target name; the
        // strategy must throw.
        System.setProperty("com.ibm.nex.test.dir", testDirectory.getAbsolutePath());

        // Get the root directory, allow creation
        PropertyRootDirectoryStrategy strategy = new PropertyRootDirectoryStrategy();
        strategy.setPropertyName("com.ibm.nex.test.dir");
        strategy.setRelativePath("foo");
        strategy.setAllowCreate(true);

        try {
            strategy.getRootDirectory();
            fail("PropertyRootDirectoryStrategy failed to reject getting directory that cannot be created");
        } catch (RuntimeException e) {
            // Expected
        }
    }

    /**
     * Tests the relative path of the root directory is canonicalized.
     */
    public void testCanonicalization() {

        // Set up the directories
        File targetDirectory = new File(TEMPDIR);
        File wasceDirectory = new File(targetDirectory, "wasce-2.0.0.1");
        if (!wasceDirectory.isDirectory()) {
            assertTrue(wasceDirectory.mkdirs());
        }
        // Alternate directory is some location other than basedir/var (i.e.
        // targetDirectory)
        File testDirectory = new File(targetDirectory, "test");
        testDirectory = testDirectory.getAbsoluteFile();
        if (!testDirectory.isDirectory()) {
            assertTrue(testDirectory.mkdirs());
        }

        // Set the property value
        System.setProperty("org.apache.geronimo.base.dir", wasceDirectory.getAbsolutePath());

        // Get the root directory, with a relative path of '../test'
        PropertyRootDirectoryStrategy strategy = new PropertyRootDirectoryStrategy();
        strategy.setPropertyName("org.apache.geronimo.base.dir");
        strategy.setRelativePath("../test");
        File rootDirectory = strategy.getRootDirectory();

        // Verify the directory
        assertNotNull(rootDirectory);
        assertTrue(rootDirectory.isDirectory());
        assertTrue(rootDirectory.isAbsolute());
        // This is a bit tricky. Since the path exists, we need to account for
        // local symlinks, if any
        try {
            // Passes only if the returned file is fully resolved and equals the canonical sibling
            // path.
            assertEquals(testDirectory.getCanonicalFile(),
                    rootDirectory);
        } catch (IOException e) {
            fail("Unexpected IOException: " + e.getMessage());
        }
        // Guards against a result that points to the right place but still contains ".." segments.
        assertFalse(rootDirectory.getAbsolutePath().contains(".."));
    }

    /**
     * Tests getting the root directory when property points to a non-writable
     * directory
     * 
     * @throws Exception
     *             on error
     */
    public void testNonWritableDirectory()
            throws Exception {

        // Create a directory and make it non-writable
        File targetDirectory = new File(TEMPDIR,
                Long.toString(System.currentTimeMillis()));
        // The mkdirs result is not checked here; the canWrite assertion below confirms the
        // directory really is read-only.
        targetDirectory.mkdirs();
        targetDirectory.setWritable(false);
        // This fails where the process can write regardless of permission bits, for example when
        // running as root.
        assertFalse(targetDirectory.canWrite());
        System.setProperty("com.ibm.nex.test.dir",
                targetDirectory.getAbsolutePath());

        // Get the root directory, allow creation, but try to create a
        // sub-directory
        PropertyRootDirectoryStrategy strategy = new PropertyRootDirectoryStrategy();
        strategy.setPropertyName("com.ibm.nex.test.dir");
        strategy.setRelativePath("foo");
        // Creating foo inside a read-only directory must fail even though creation is allowed.
        strategy.setAllowCreate(true);

        try {
            strategy.getRootDirectory();
            fail("PropertyRootDirectoryStrategy failed to reject unwritable directory");
        } catch (RuntimeException e) {
            // Expected
        }
    }
}
