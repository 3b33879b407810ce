package com.ibm.nex.core.util;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;

import junit.framework.TestCase;

/**
 * Test cases for <code>IniFileHelper</code>.
 */
@SuppressWarnings("nls")
public class IniFileHelperTest 
extends TestCase  {

	public static final String COPYRIGHT =
		"\ufffd Copyright IBM Corp. 2010";
	
	/**
	 * Test the argument validation of the <code>IniFileHelper</code>.
	 */
	public void testArgumentValidation() throws Exception {
		try {
			// A null file is rejected at construction.
			new IniFileHelper(null);
			fail("IniFileHelper failed to reject null file");
		}
		catch (IllegalArgumentException e) { }
	}

	/**
	 * Test the <code>getContents</code> method of the <code>IniFileHelper</code>.
	 */
	public void testLoadContents() throws Exception {
		File file = writeEclipseIniFile();
		IniFileHelper helper = new IniFileHelper(file);

		List<String> contents = helper.getContents();
		assertNotNull(contents);
		// Sixteen matches every line written by writeEclipseIniFile, including the leading comment
		// line.
		assertEquals(16, contents.size());
	}

	/**
	 * Test the <code>findOption</code> method of the <code>IniFileHelper</code>.
	 */
	public void testFindOption() throws Exception {
		File file = writeEclipseIniFile();
		IniFileHelper helper = new IniFileHelper(file);

		// findOption matches by prefix and returns the whole line, e.g. "-Xms" gives "-Xms256m".
		assertEquals("-Xms256m", helper.findOption("-Xms"));
		assertEquals("-Xmx512m", helper.findOption("-Xmx"));
	}

	/**
	 * Test the <code>getSystemProperties</code> method of the <code>IniFileHelper</code>.
	 */
	public void testGetSystemProperties() throws Exception {
		File file = writeEclipseIniFile();
		IniFileHelper helper = new IniFileHelper(file);

		List<String> systemProperties = helper.getSystemProperties();
		assertNotNull(systemProperties);
		// Three lines in the sample start with "-D".
		assertEquals(3, systemProperties.size());
	}

	/**
	 * Test the <code>getMemoryOptions</code> method of the <code>IniFileHelper</code>.
	 */
	public void testGetMemoryOptions() throws Exception {
		File file = writeEclipseIniFile();
		IniFileHelper helper = new IniFileHelper(file);

		List<String> memoryOptions = helper.getMemoryOptions();
		assertNotNull(memoryOptions);
		// Two memory options are expected from the sample: the -Xms and -Xmx lines.
		assertEquals(2, memoryOptions.size());
	}

    /**
     * Write an "eclipse.ini" file.
     * 
     * @return the "eclipse.ini" <code>File</code>.
     * @throws IOException 
     */
    private File writeEclipseIniFile()
    throws IOException {
        // A fresh temporary file per test keeps the tests independent of each other.
        File file = File.createTempFile("eclipse", ".ini"); //$NON-NLS-1$ //$NON-NLS-2$ 
        BufferedWriter writer = new BufferedWriter(new FileWriter(file));
        writer.write("# sample file:\n"); //$NON-NLS-1$
        writer.write("-startup\n"); //$NON-NLS-1$
        writer.write("../../../plugins/org.eclipse.equinox.launcher_1.0.101.R34x_v20081125.jar\n"); //$NON-NLS-1$
        writer.write("--launcher.library\n"); //$NON-NLS-1$
        writer.write("../../../plugins/org.eclipse.equinox.launcher.carbon.macosx_1.0.101.R34x_v20080731\n"); //$NON-NLS-1$
        writer.write("-showsplash\n"); //$NON-NLS-1$
        writer.write("com.ibm.team.concert\n"); //$NON-NLS-1$
        writer.write("-vmargs\n"); //$NON-NLS-1$
        writer.write("-Xdock:icon=../Resources/RTC_512.icns\n"); //$NON-NLS-1$
        writer.write("-XstartOnFirstThread\n"); //$NON-NLS-1$
        writer.write("-Xbootclasspath/p:../../../plugins/org.eclipse.jdt.debug_3.4.1.v20081216_r342/jdi.jar\n"); //$NON-NLS-1$
        writer.write("-Xms256m\n"); //$NON-NLS-1$
        writer.write("-Xmx512m\n"); //$NON-NLS-1$
        writer.write("-XX:MaxPermSize=256m\n"); //$NON-NLS-1$
        writer.write("-Dorg.eclipse.swt.internal.carbon.smallFonts\n"); //$NON-NLS-1$
        writer.write("-Dosgi.requiredJavaVersion=1.5\n"); //$NON-NLS-1$
        writer.write("-Dosgi.bundlefile.limit=100\n"); //$NON-NLS-1$
        // Closing flushes the buffered writer; without it the file could be read before its
        // contents are written.
        writer.close();
        return file;
    }
}
