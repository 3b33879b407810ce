/*
 * Tests SimpleRootDirectoryStrategy, which is given a directory through setDirectory and an
 * optional allowCreate flag and hands it back from getRootDirectory. The tests expect a null
 * directory to be rejected, getRootDirectory before setDirectory to throw IllegalStateException,
 * an absolute existing directory as the result, and a missing directory to fail unless creation is
 * allowed and possible. Tests use fixed paths under the temp directory or a 'target' directory,
 * and tearDown deletes all of them after every test so each test starts from a known state.
 */
package com.ibm.nex.common.component;

import java.io.File;
import java.io.IOException;

import junit.framework.TestCase;

import org.apache.commons.io.FileUtils;

/**
 *
 * Test for the <code>SimpleRootDirectoryStrategy</code> class
 * 
 */
public class SimpleRootDirectoryStrategyTest extends TestCase {

    public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2007, 2008, 2009";

    /**
     * One fixed path per creation test under java.io.tmpdir; each is deleted in tearDown.
     */
    private static final String FILE_FOO = System.getProperty("java.io.tmpdir") + "/foo";
    private static final String FILE_BAR = System.getProperty("java.io.tmpdir") + "/bar";
    private static final String FILE_BAZ = System.getProperty("java.io.tmpdir") + "/baz";
    /**
     * TARGET is relative, so it resolves against user.dir; tearDown lists both TARGET and
     * TARGET_PATH + "/target", which name the same directory, and the exists() check skips
     * whichever is already gone.
     */
    private static final String TARGET = "target";
    private static final String TARGET_PATH = System.getProperty("user.dir");

    @Override
	protected void tearDown() throws Exception {

        // Delete the temporary directory, etc.
        String[] objNames = {
                FILE_FOO,
                FILE_BAR,
                FILE_BAZ,
                TARGET,
                TARGET_PATH + "/" + TARGET };
        // forceDelete removes directories recursively; a failure is only printed, so one
        // undeletable object neither stops cleanup of the rest nor fails the test.
        for (String name : objNames) {
            File filesystemObject = new File(name);
            if (filesystemObject.exists()) {
                try {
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

        SimpleRootDirectoryStrategy strategy = new SimpleRootDirectoryStrategy();
        try {
            strategy.setDirectory(null);
            fail("SimpleRootDirectoryStrategy failed to reject null directory");
        } catch (IllegalArgumentException e) {
            // Expected
        }
    }

    /**
     * Tests the validation of method state.
     */
    public void testStateValidation() {

        SimpleRootDirectoryStrategy strategy = new SimpleRootDirectoryStrategy();
        try {
            strategy.getRootDirectory();
            fail("SimpleRootDirectoryStrategy failed to reject returning the root directory before it's been set");
        } catch (IllegalStateException e) {
            // Expected
        }
    }

    /**
     * Tests an existing absolute root directory.
     */
    public void testExistingAbsolute() {

        File currentDirectory = new File(System.getProperty("user.dir"));
        File directory = new File(currentDirectory, TARGET);
        // The result of mkdir is ignored because the directory may already exist; the assertion
        // below checks it either way.
        directory.mkdir();
        assertTrue(directory.isDirectory());
        SimpleRootDirectoryStrategy strategy = new SimpleRootDirectoryStrategy();
        strategy.setDirectory(directory);
        File rootDirectory = strategy.getRootDirectory();
        assertTrue(rootDirectory.isAbsolute());
        assertTrue(rootDirectory.isDirectory());
        // File.equals compares abstract paths, so the returned path must match user.dir/target
        // exactly as built here.
        assertEquals(directory,
                rootDirectory);
    }

    /**
     * Tests an existing relative root directory.
     */
    public void testExistingRelative() {

        // A relative input; the strategy must still return an absolute directory, but no exact
        // path is compared.
        File directory = new File(TARGET);
        directory.mkdir();
        assertTrue(directory.isDirectory());
        assertFalse(directory.isAbsolute());
        SimpleRootDirectoryStrategy strategy = new SimpleRootDirectoryStrategy();
        strategy.setDirectory(directory);
        File rootDirectory = strategy.getRootDirectory();
        assertTrue(rootDirectory.isAbsolute());
        assertTrue(rootDirectory.isDirectory());
    }

    /**
     * Tests a non-existing directory, with creation disallowed.
     */
    public void testNonExistingDisallowCreate() {

        // Relies on tearDown having removed FILE_FOO; allowCreate is left at its default, and the
        // missing directory must be rejected.
        File directory = new File(FILE_FOO);
        assertFalse(directory.isDirectory());
        SimpleRootDirectoryStrategy strategy = new SimpleRootDirectoryStrategy();
        strategy.setDirectory(directory);
        try {
            strategy.getRootDirectory();
            fail("SimpleRootDirectoryStrategy failed to reject invalid directory");
        } catch (RuntimeException e) {
            // Expected
        }
    }

    /**
     * Tests a non-existing directory, with creation allowed, but cannot be
     * created because a file exists in its place.
     * 
     * @throws Exception
     *             on error
     */
    public void testNonExistingAllowCreateButCannot()
            throws Exception {

        // A plain file at the path blocks directory creation: the file is made if absent, and
        // getRootDirectory with allowCreate true must then throw.
        File directory = new File(FILE_BAR);
        assertFalse(directory.isDirectory());
        if (!directory.isFile()) {
            assertTrue(directory.createNewFile());
        }
        assertTrue(directory.isFile());
        SimpleRootDirectoryStrategy strategy = new SimpleRootDirectoryStrategy();
        strategy.setDirectory(directory);
        strategy.setAllowCreate(true);
        try {
            strategy.getRootDirectory();
            fail("SimpleRootDirectoryStrategy failed to reject un-creatable directory");
        } catch (RuntimeException e) {
            // Expected
        }
    }

    /**
     * Tests a non-existing directory, with creation allowed.
     * 
     * @throws Exception
     *             on error
     */
    public void testNonExistingAllowCreate()
            throws Exception {

        // Any leftover at FILE_BAZ is deleted first; delete fails on a non-empty directory, which
        // the assertion turns into a test failure.
        File directory = new File(FILE_BAZ);
        if (directory.exists()) {
            assertTrue(directory.delete());
        }
        assertFalse(directory.exists());
        SimpleRootDirectoryStrategy strategy = new SimpleRootDirectoryStrategy();
        strategy.setDirectory(directory);
        strategy.setAllowCreate(true);
        // With allowCreate true, the strategy itself must create the missing directory.
        File rootDirectory = strategy.getRootDirectory();
        assertTrue(rootDirectory.isDirectory());
    }

}
