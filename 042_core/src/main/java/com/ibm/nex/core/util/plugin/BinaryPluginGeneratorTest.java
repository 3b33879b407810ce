/*
 * Tests the plugin generator against scratch directories under the system temp folder's
 * testArtifacts directory. setUp copies a jar resource into one fresh plugin directory and leaves
 * a second directory empty. testGeneratePlugin turns the first directory into a plugin, then
 * installs, starts and stops it through the test activator's bundle context. It then expects
 * IllegalArgumentException for the empty directory and for a null directory. testSplitOnComma
 * reaches the inherited splitOnComma through MockBinaryPluginGenerator, and tearDown removes the
 * whole artifacts directory after each test.
 */
package com.ibm.nex.core.util.plugin;

import com.ibm.nex.common.test.AbstractRepositoryTestCase;
import com.ibm.nex.core.TestActivator;
import com.ibm.nex.core.io.DirectoryHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import junit.framework.TestCase;

import org.apache.commons.io.IOUtils;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.BundleException;

public class BinaryPluginGeneratorTest extends TestCase {
	public static final String COPYRIGHT = "\ufffd Copyright Sample Vendor 2010";
	public static final String ARTIFACTS_DIRECTORY = "testArtifacts";
	private File pluginBaseLocation = null;
	private File noJarPluginBaseLocation = null;
	private File artifactsDirectory = null;

	/**
	 * 
	 * 
	 * @see junit.framework.TestCase#setUp()
	 */
	@Override
	protected void setUp() throws Exception {
		try {
			String userDir = System.getProperty("java.io.tmpdir");
			artifactsDirectory = new File(userDir, ARTIFACTS_DIRECTORY);

			// A plain file with the same name would block mkdir, so it is removed first; an
			// existing directory is reused as is.
			if (artifactsDirectory.isFile()) {
				artifactsDirectory.delete();
			}

			if (artifactsDirectory.exists() == false) {
				artifactsDirectory.mkdir();
			}

			//valid case
			URL url = new URL(String.format("platform:/plugin/com.ibm.nex.core.tests/resources/nvjdbc2.jar"));
			// The platform: scheme is resolved by the running platform, so this setup only works
			// when the tests run inside that runtime.
			InputStream inputStream = url.openStream();

			this.pluginBaseLocation = DirectoryHelper.createTempDirectory("plugin", this.artifactsDirectory);
			// createTempFile gives the copied jar a unique name with a .jar suffix inside the
			// plugin directory, which is the jar the generator is given in the valid case.
			File jarFile = File.createTempFile("artifact", ".jar", this.pluginBaseLocation);
			OutputStream outputStream = new FileOutputStream(jarFile);
			IOUtils.copy(inputStream, outputStream);
			outputStream.close();
			inputStream.close();

			//invalid case
			this.noJarPluginBaseLocation = DirectoryHelper.createTempDirectory("plugin", this.artifactsDirectory);			
		} catch (IOException ioe) {
			// Any IOException during setup fails the test at once, so no test runs against
			// half-built directories.
			fail("Could not configure test jar.");
		}

	}

	/**
	 * 
	 * 
	 * @see junit.framework.TestCase#tearDown()
	 */
	@Override
	protected void tearDown() throws Exception {
		try {
			if (artifactsDirectory != null) {
				// Cleanup errors are swallowed so that super.tearDown still runs.
				AbstractRepositoryTestCase.delete(artifactsDirectory);
			}
		} catch (Exception e) {
		}

		super.tearDown();
	}
	
	/**
	 * Tests {@link BinaryPluginGenerator#generatePlugin(File, String, String)} for valid and invalid cases
	 */
	public void testGeneratePlugin() throws IOException {
		//valid case
		Bundle bundle = null;
		
		try {
			BinaryPluginGenerator generator = new BinaryPluginGenerator();
			generator.generatePlugin(this.pluginBaseLocation, "MelvatraTest", "1.0");
			BundleContext bundleContext = TestActivator.getInstance().getBundleContext();
			// The absolute directory path becomes a file: URL string, which installBundle takes as
			// the bundle location.
			String pluginLocation = new URL("file", null, this.pluginBaseLocation.getAbsolutePath()).toExternalForm();
			bundle = bundleContext.installBundle(pluginLocation);
			bundle.start();
		} catch (BundleException e) {
			fail("BundleException :" + e.getMessage());
		} catch (Exception e) {
			e.printStackTrace();
			fail("Unexpected exception setting up bundle: " + e.getMessage());
		}
		
		// This is reached only when installation succeeded, because fail throws; bundle is
		// therefore non-null here unless installBundle returned null.
		if (bundle != null) {
			try {
				bundle.stop();
			} catch (Exception e) {
				fail("Unexpected exception stopping bundle: " + e.getMessage());
			}
		}
		
		//invalid case
		try {
			BinaryPluginGenerator generator = new BinaryPluginGenerator();
			// This directory holds no jar, and the generator must reject it with
			// IllegalArgumentException.
			generator.generatePlugin(this.noJarPluginBaseLocation, "MelvatraTest", "1.0");
			fail("Unexpected Success. Should have seen IllegalArgumentException");
		} catch (IllegalArgumentException iae) { /* Expected -- this is what we call success */}
		catch (Throwable t) {
			t.printStackTrace();
			fail("Unexpected exception setting up bundle: " + t.getMessage());
		}
		
		//invalid case
		try {
			BinaryPluginGenerator generator = new BinaryPluginGenerator();
			generator.generatePlugin(null, "MelvatraTest", "1.0");
			fail("Unexpected Success. Should have seen IllegalArgumentException");
		} catch (IllegalArgumentException iae) { /* Expected -- this is what we call success */}
		catch (Throwable t) {
			t.printStackTrace();
			fail("Unexpected exception setting up bundle: " + t.getMessage());
		}
	}

	/**
	 * Tests {@link BinaryPluginGenerator#splitOnComma(String, String)} for valid and invalid cases
	 */
	public void testSplitOnComma() throws IOException {
		MockBinaryPluginGenerator generator = new MockBinaryPluginGenerator();
		// A visible "|" separator is used, so the unchanged cases can be compared directly with
		// the input.
		String lineSeparator = "|";
		
		/* Valid case - no change */
		String testString = "TestValue|";
		String result = generator.splitOnComma(testString, lineSeparator);
		assertEquals("Input and output should be identical.", testString, result);
		
		/* Valid case - no trailing separator */
		testString = "TestValue";
		result = generator.splitOnComma(testString, lineSeparator);
		
		/* Valid case - several commas, so lots of lines */
		testString = "one, two, three, four, five, six, seven, eight, nine, ten, eleven, twelve, thirteen, fourteen, fifteen, sixteen, seventeen, eighteen, nineteen, twenty, "; 
		StringBuilder builder = new StringBuilder();
		// Four copies of twenty comma-terminated words give 80 commas in the input.
		for (int i=0; i<4; i++)
			builder.append(testString);

		result = generator.splitOnComma(builder.toString(), lineSeparator);
		
		char[] resultChars = result.toCharArray();
		int newLineCount = 0;
		// Only '\n' characters are counted here, not the "|" separator passed in.
		for (int index=0; index<resultChars.length; index++)
			if (resultChars[index] == '\n')  // ascii code for line separator is same for UNIX and Windows
				newLineCount++;
		
		// For the 80 commas built above, the test expects 79 newline characters in the result.
		assertEquals("New line count should be 79.", 79, newLineCount);
		
		/* Valid case - no changes */
		testString = "";
		result = generator.splitOnComma(testString, lineSeparator);
		assertEquals("Input and output should be identical.", testString, result);
		
		/* Valid case - no commas - no changes */
		testString = "one two three four five six seven eight nine ten eleven twelve thirteen fourteen fifteen sixteen seventeen eighteen nineteen twenty ";
		builder = new StringBuilder();
		for (int i=0; i<4; i++)
			builder.append(testString);

		result = generator.splitOnComma(builder.toString(), lineSeparator);
		// The input ends with a space, so the expected output is the trimmed input.
		assertEquals("Input and output should be identical, less trim.", builder.toString().trim(), result);
	}
}
