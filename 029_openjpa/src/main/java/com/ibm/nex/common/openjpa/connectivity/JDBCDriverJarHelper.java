package com.ibm.nex.common.openjpa.connectivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import junit.framework.Assert;

import org.apache.commons.io.IOUtils;
import org.eclipse.core.runtime.IPath;

/**
 * The Class JDBCDriverJarHelper grants access to jdbc driver JAR files embedded
 * in the plug-in at runtime. It provides a utility for making those JAR files
 * available as java.io.File objects.
 * 
 */
public class JDBCDriverJarHelper {
    
    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";
	/**
	 * Gets a java.io.File object for a JAR file embedded in the plug-in at
	 * runtime.
	 * 
	 * @param pluginId
	 *            Plug-in identifier.
	 * @param fileName
	 *            Name of the embedded Jar.
	 * @return File.
	 */
	public static File getJarFile(String pluginId, String fileName) {
		try {
			// The JAR is read from the lib folder of the named plug-in through the platform URL
			// scheme, which only resolves inside a running Eclipse platform.
			URL url = new URL(String.format("platform:/plugin/%s/lib/%s", pluginId, fileName));
			InputStream in = url.openStream();
			File tempDir = new File(System.getProperty("java.io.tmpdir"));
			// The copy keeps the original file name in the temp directory, so a later call with
			// the same name overwrites the earlier copy.
			File jarFile = new File(tempDir, fileName);
			OutputStream out = new FileOutputStream(jarFile);
			IOUtils.copy(in, out);
			out.close();
			in.close();
			// These assertions fail the calling test when the copy is missing or empty, rather
			// than returning a null.
			Assert.assertTrue(jarFile.isFile());
			Assert.assertTrue(jarFile.length() > 0L);
			return jarFile;
		} catch (IOException e) {
			// Any I/O failure, including a missing plug-in or JAR, is reported to the caller as
			// null.
			return null;
		}
	}

	/**
	 * Gets a java.io.File object for a JAR file copied from the given
	 * directory.
	 * 
	 * @param classpathEntryRoot
	 *            Directory containing the JAR file
	 * @param fileName
	 *            Name of the JAR file
	 * @return File.
	 */
	public static File getJarFile(IPath classpathEntryRoot, String fileName) {
		try {
			// The JAR path is built from the classpath entry root plus the file name and opened as
			// a file URL.
			URL url = classpathEntryRoot.append(fileName).toFile().toURI().toURL();
			InputStream in = url.openStream();
			File tempDir = new File(System.getProperty("java.io.tmpdir"));
			File jarFile = new File(tempDir, fileName);
			OutputStream out = new FileOutputStream(jarFile);
			IOUtils.copy(in, out);
			out.close();
			in.close();
			Assert.assertTrue(jarFile.isFile());
			Assert.assertTrue(jarFile.length() > 0L);
			return jarFile;
		} catch (IOException e) {
			// As with the plug-in variant, an I/O failure yields null rather than an exception.
			return null;
		}
	}

	/**
	 * Instantiates a new jDBC driver jar helper.
	 */
	private JDBCDriverJarHelper() {
		// Never called
	}
}
