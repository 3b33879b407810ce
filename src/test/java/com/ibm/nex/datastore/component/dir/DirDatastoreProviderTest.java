/*
 * Opens a DirDatastoreProvider session on a temporary folder before each test, and closes it and
 * the provider after. A logical model of one entity, with a name attribute and a content attribute
 * and keyed on the name, is described into metadata. The tests select, update and insert records
 * through the session and check the files on disk.
 */
package com.ibm.nex.datastore.component.dir;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.LogicalDataModelFactory;
import com.ibm.db.models.logical.PrimaryKey;
import com.ibm.nex.datastore.component.Metadata;
import com.ibm.nex.datastore.component.Record;
import com.ibm.nex.datastore.component.RecordSet;
import com.ibm.nex.datastore.component.Session;
import com.ibm.nex.datastore.component.SessionRequestInfo;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.SequenceInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Reads and writes the files of a directory through the directory data store provider.
 */
public class DirDatastoreProviderTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Set in setUp for each test and released in tearDown.
	 */
	private DirDatastoreProvider provider;
	private Session session;

	@Before
	public void setUp() throws Exception {
		provider = new DirDatastoreProvider();
		provider.init();
		SessionRequestInfo requestInfo = new SessionRequestInfo();
		// The session URL is directory: followed by the folder's file URL, so each test sees only
		// its own folder.
		requestInfo.setURL("directory:" + folder.getRoot().toURI().toURL());
		session = provider.createSession(requestInfo);
	}

	@After
	public void tearDown() throws Exception {
		// The session closes before the provider is destroyed, the reverse of setUp's order.
		session.close();
		provider.destroy();
	}

	/** The entity FILE with the attributes NAME and CONTENT, keyed on NAME by a key of the given name. */
	private static com.ibm.db.models.logical.Package filesModel(String keyName) {
		LogicalDataModelFactory factory = LogicalDataModelFactory.eINSTANCE;
		com.ibm.db.models.logical.Package model = factory.createPackage();
		model.setName("FILES_" + keyName);
		Entity entity = factory.createEntity();
		entity.setName("FILE");
		model.getContents().add(entity);
		for (String name : new String[] { "NAME", "CONTENT" }) {
			Attribute attribute = factory.createAttribute();
			attribute.setName(name);
			entity.getAttributes().add(attribute);
		}
		PrimaryKey key = factory.createPrimaryKey();
		key.setName(keyName);
		entity.getKeys().add(key);
		// The key holds the first attribute, NAME.
		key.getAttributes().add(entity.getAttributes().get(0));
		return model;
	}

	@Test
	public void theKeyIsItsAttributeAndTheContentTheOtherAttribute() throws Exception {
		// A key named FILE_PK and a key named like its attribute, NAME, must give the same
		// metadata, so the key's name plays no part.
		for (String keyName : new String[] { "FILE_PK", "NAME" }) {
			Metadata metadata = session.describe(filesModel(keyName));
			// Whatever the model calls them, the items come out as DirRecord's file name and
			// content items, with the file name as the only key.
			assertArrayEquals(new String[] { DirRecord.ITEM_FILENAME, DirRecord.ITEM_CONTENT }, metadata.getItemNames());
			assertArrayEquals(new String[] { DirRecord.ITEM_FILENAME }, metadata.getKeyNames());
		}
	}

	@Test
	public void updatingASelectedFileKeepsItsContent() throws Exception {
		File file = folder.newFile("a.txt");
		Files.write(file.toPath(), "hello".getBytes(StandardCharsets.UTF_8));
		// The dot is escaped as in a regular expression, so the select names exactly a.txt.
		RecordSet records = session.select("a\\.txt", session.describe(filesModel("FILE_PK")));
		assertTrue(records.next());
		// The RecordSet is itself the current Record; updating it with no item changed must leave
		// the file's bytes as they were.
		session.update((Record) records);
		assertEquals("hello", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
	}

	@Test
	public void insertingWritesContentThatIsReadInParts() throws Exception {
		Record record = session.createRecord(session.describe(filesModel("FILE_PK")));
		record.setItem(0, "b.txt");
		// available() and each read cover one part only
		record.setItem(1, new SequenceInputStream(new ByteArrayInputStream("first ".getBytes(StandardCharsets.UTF_8)),
				new ByteArrayInputStream("second".getBytes(StandardCharsets.UTF_8))));
		// Insert must read the stream until it ends, so the file holds first second whole and not
		// only its first part.
		session.insert(record);
		assertEquals("first second", new String(Files.readAllBytes(new File(folder.getRoot(), "b.txt").toPath()), StandardCharsets.UTF_8));
	}
}
