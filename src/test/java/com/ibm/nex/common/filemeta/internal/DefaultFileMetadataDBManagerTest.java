/*
 * Exercises DefaultFileMetadataDBManager against a fresh H2 directory that TestDirectories opens
 * before each test and closes after it. The single test follows catalog entries through their
 * life. It registers three through addFileMetadata, then checks listing, metadata by guid, lookup
 * by name, path and server, and deletion, in that order. Each check relies on the rows the earlier
 * calls left. Every entry shares path /data and server hostA, so only guid, type, name and time
 * tell them apart.
 */
package com.ibm.nex.common.filemeta.internal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ibm.nex.core.rest.filemeta.json.FileParameters;
import com.ibm.nex.core.rest.filemeta.json.OptimRegisteredFile;
import com.ibm.nex.database.connectivity.internal.DefaultDatabaseConnection;
import com.ibm.nex.design.dir.persistence.TestDirectories;
import com.ibm.nex.design.dir.persistence.TestDirectories.Vendor;

import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The file catalog of a directory (H2): extract and archive files are registered with their
 * metadata, listed by filter, read back and removed.
 */
public class DefaultFileMetadataDBManagerTest {

	private DefaultDatabaseConnection connection;

	private DefaultFileMetadataDBManager manager;

	@Before
	public void openDirectory() throws Exception {
		connection = TestDirectories.openDirectory(Vendor.H2, "filecatalog");
		manager = TestDirectories.connect(connection, new DefaultFileMetadataDBManager());
	}

	@After
	public void closeDirectory() throws Exception {
		TestDirectories.closeDirectory(connection);
	}

	@Test
	public void filesAreRegisteredListedReadAndRemoved() throws Exception {
		// orders.xf is registered twice under different guids; the later one, G2 with time 2000,
		// is the one the listing must return.
		register("G1", "Extract", "orders.xf", 1000L, "<meta>1</meta>");
		register("G2", "Extract", "orders.xf", 2000L, "<meta>2</meta>");
		register("G3", "Archive", "customers.af", 3000L, "<meta>3</meta>");

		// a file registered again is listed by its latest registration only
		FileParameters byName = new FileParameters();
		// The pattern matches both orders.xf registrations but not customers.af.
		byName.setFileName("orders%");
		List<OptimRegisteredFile> files = manager.getOptimRegisteredFiles(byName);
		assertEquals(1, files.size());
		assertEquals("G2", files.get(0).getFileGuid());
		assertEquals("Extract", files.get(0).getFileType());
		// With no filter there are two entries: orders.xf once and customers.af.
		assertEquals(2, manager.getOptimRegisteredFiles(new FileParameters()).size());

		assertArrayEquals("<meta>2</meta>".getBytes(StandardCharsets.UTF_8), manager.getFileMetadatabyFileGuid("G2"));

		// The server argument is also a pattern, and host% matches hostA.
		OptimRegisteredFile archive = manager.getOptimRegisteredFileByFileNamePathAndServer("customers.af", "/data", "host%");
		assertEquals("G3", archive.getFileGuid());
		assertEquals("Archive", archive.getFileType());
		assertEquals("hostA", archive.getServer());
		// The creation date comes back as the millisecond value given as the file time, 3000, not
		// the metadata time of 3001.
		assertEquals(3000L, archive.getCreationDate());

		manager.deleteFileMetadata("G3");
		// After the delete, both the catalog entry and its metadata read back as null.
		assertNull(manager.getFileCatalogEntityByID("G3"));
		assertNull(manager.getFileMetadatabyFileGuid("G3"));
	}

	private void register(String guid, String type, String name, long time, String metadata) throws Exception {
		FileParameters parameters = new FileParameters();
		parameters.setFileGuid(guid);
		parameters.setFileType(type);
		parameters.setFileName(name);
		parameters.setFilePath("/data");
		parameters.setServer("hostA");
		parameters.setFileTime(new Date(time));
		// The metadata time is one millisecond after the file time, so the two dates can be told
		// apart.
		parameters.setFileMetadataTime(new Date(time + 1));
		manager.addFileMetadata(parameters, metadata.getBytes(StandardCharsets.UTF_8));
	}
}
