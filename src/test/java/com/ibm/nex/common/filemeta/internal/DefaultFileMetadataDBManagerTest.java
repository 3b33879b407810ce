package com.ibm.nex.common.filemeta.internal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ibm.nex.core.entity.datastore.DataStoreType;
import com.ibm.nex.core.entity.persistence.DefaultEntityManagerFactory;
import com.ibm.nex.core.rest.filemeta.json.FileParameters;
import com.ibm.nex.core.rest.filemeta.json.OptimRegisteredFile;
import com.ibm.nex.database.common.ConnectionInformation;
import com.ibm.nex.database.connectivity.internal.DefaultDatabaseConnection;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Date;
import java.util.List;
import java.util.Scanner;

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
		Connection jdbc = DriverManager.getConnection("jdbc:h2:mem:filecatalog;DB_CLOSE_DELAY=-1;NON_KEYWORDS=VALUE", "sa", "");
		Statement statement = jdbc.createStatement();
		statement.execute("CREATE SCHEMA DD");
		InputStream in = getClass().getResourceAsStream("/com/ibm/nex/design/dir/ddl/design-directory.ddl");
		String ddl = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
		for (String sql : ddl.replaceAll("(?m)^--.*$", "").split(";")) {
			if (!sql.trim().isEmpty()) {
				statement.execute(sql.replace("${schema}", "DD"));
			}
		}
		statement.close();
		ConnectionInformation information = new ConnectionInformation();
		information.setDatastoreName("filecatalog");
		information.setDatastoreType(DataStoreType.DIRECTORY.getLiteral());
		information.setVendor("H2");
		information.setVersion("2.3");
		information.getJdbcConnectionInformation().addDefaultSchema("DD");
		connection = new DefaultDatabaseConnection("filecatalog", information, jdbc);
		connection.init();
		manager = new DefaultFileMetadataDBManager();
		manager.setEntityManagerFactory(new DefaultEntityManagerFactory());
		manager.init();
		connection.addDatabaseConnectionListener(manager);
		connection.connect();
	}

	@After
	public void closeDirectory() throws Exception {
		connection.getConnection().createStatement().execute("DROP ALL OBJECTS");
		connection.disconnect();
		connection.destroy();
	}

	@Test
	public void filesAreRegisteredListedReadAndRemoved() throws Exception {
		register("G1", "Extract", "orders.xf", 1000L, "<meta>1</meta>");
		register("G2", "Extract", "orders.xf", 2000L, "<meta>2</meta>");
		register("G3", "Archive", "customers.af", 3000L, "<meta>3</meta>");

		// a file registered again is listed by its latest registration only
		FileParameters byName = new FileParameters();
		byName.setFileName("orders%");
		List<OptimRegisteredFile> files = manager.getOptimRegisteredFiles(byName);
		assertEquals(1, files.size());
		assertEquals("G2", files.get(0).getFileGuid());
		assertEquals("Extract", files.get(0).getFileType());
		assertEquals(2, manager.getOptimRegisteredFiles(new FileParameters()).size());

		assertArrayEquals("<meta>2</meta>".getBytes(StandardCharsets.UTF_8), manager.getFileMetadatabyFileGuid("G2"));

		OptimRegisteredFile archive = manager.getOptimRegisteredFileByFileNamePathAndServer("customers.af", "/data", "host%");
		assertEquals("G3", archive.getFileGuid());
		assertEquals("Archive", archive.getFileType());
		assertEquals("hostA", archive.getServer());
		assertEquals(3000L, archive.getCreationDate());

		manager.deleteFileMetadata("G3");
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
		parameters.setFileMetadataTime(new Date(time + 1));
		manager.addFileMetadata(parameters, metadata.getBytes(StandardCharsets.UTF_8));
	}
}
