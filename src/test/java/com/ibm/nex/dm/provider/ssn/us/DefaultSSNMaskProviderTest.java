package com.ibm.nex.dm.provider.ssn.us;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileWriter;
import java.net.URL;
import java.net.URLClassLoader;

import org.junit.BeforeClass;
import org.junit.Test;

import com.ibm.nex.datamask.DataMaskException;
import com.ibm.nex.datamask.DataMaskProvider;

/**
 * The SSN area table is read from a high group list on this machine: the
 * property the provider reads points at a file the test writes.
 */
public class DefaultSSNMaskProviderTest {

	private static File highGroups;

	/**
	 * This runs before any test loads the provider, so the class reads the property pointing at
	 * this file when it initializes.
	 */
	@BeforeClass
	public static void pointHighGroupListAtLocalFile() throws Exception {
		highGroups = File.createTempFile("highgroup", ".txt");
		highGroups.deleteOnExit();
		FileWriter writer = new FileWriter(highGroups);
		// A header line, then area and high-group pairs: area 123 gets 72 and area 222 gets 13.
		writer.write("Highest group issued as of 01/01/11\n001 08   002 06  123 72*  222 13\n");
		writer.close();
		System.setProperty("optim.datamask.ssn.highgroup.uri", highGroups.toURI().toString());
	}

	@Test
	public void masksAnSsnLoadedByClassName() throws Exception {
		DataMaskProvider provider = (DataMaskProvider) Class.forName("com.ibm.nex.dm.provider.ssn.us.DefaultSSNMaskProvider").newInstance();
		String masked = provider.mask("123-44-6789", new SocialSecurityNumber("123-44-6789"));
		assertEquals(11, masked.length());
		assertEquals("123-", masked.substring(0, 4));
		assertNotEquals("123-44-6789", masked);
	}

	@Test
	public void areaTableTakesTheListedHighGroupsAndKeepsTheRest() throws Exception {
		AreaEntry[] table = AreaEntryTableBuilder.buildAreaEntryTable(highGroups.toURI().toString());
		// The table is indexed by area minus one: area 123 sits at 122 and area 222 at 221. Listed
		// areas take the file's group and keep their geo code. Area 3 is not listed, so it keeps
		// the built-in entry itself.
		assertEquals(AreaEntry.failsafeAreaTable.length, table.length);
		assertEquals(72, table[122].getAbsoluteMaxGroup());
		assertEquals(AreaEntry.failsafeAreaTable[122].getGeoCode(), table[122].getGeoCode());
		assertEquals(13, table[221].getAbsoluteMaxGroup());
		assertSame(AreaEntry.failsafeAreaTable[2], table[2]);
	}

	@Test
	public void areaTableFailsOnAnUnreadableOrEmptyList() throws Exception {
		File empty = File.createTempFile("highgroup", ".txt");
		empty.deleteOnExit();
		// An empty file and a file that does not exist both fail with the same error code.
		for (String uri : new String[] { empty.toURI().toString(), new File(empty.getPath() + ".missing").toURI().toString() }) {
			try {
				AreaEntryTableBuilder.buildAreaEntryTable(uri);
				fail("no table can come from " + uri);
			} catch (DataMaskException e) {
				assertEquals(4578, e.getErrorCode());
			}
		}
	}

	/** Outside OSGi, a list that can't be read leaves the provider on its built-in table. */
	@Test
	public void providerLoadsOnTheBuiltInTableWhenTheListCannotBeRead() throws Exception {
		// The property must point at the unreadable file before the fresh loader initializes
		// AreaEntry.
		System.setProperty("optim.datamask.ssn.highgroup.uri", new File(highGroups.getPath() + ".missing").toURI().toString());
		try {
			// Every class path entry goes into a loader whose parent is the platform loader, so
			// AreaEntry is loaded a second time rather than shared with the already initialized
			// copy.
			String[] path = System.getProperty("java.class.path").split(File.pathSeparator);
			URL[] urls = new URL[path.length];
			for (int i = 0; i < path.length; i++) {
				urls[i] = new File(path[i]).toURI().toURL();
			}
			// a class loader of its own initializes the classes again
			Class<?> entry = Class.forName(AreaEntry.class.getName(), true, new URLClassLoader(urls, ClassLoader.getPlatformClassLoader()));
			// With the list unreadable, the table in use is the built-in array itself.
			assertSame(entry.getField("failsafeAreaTable").get(null), entry.getField("areaTable").get(null));
		} finally {
			// The property is restored because the other tests build from the written file.
			System.setProperty("optim.datamask.ssn.highgroup.uri", highGroups.toURI().toString());
		}
	}
}
