/*
 * Checks ArchiveFileSelectionPage.checkFiles, which returns null when the chosen files may be
 * added to a restore service and an error message otherwise. Each file is faked by a proxy of
 * FileMetaParser that answers only isArchive and the two output-file calls. The files the service
 * already has are ArchiveFileOptionsNode entries that wrap restore request file entries.
 */
package com.ibm.nex.design.dir.ui.wizards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ibm.nex.design.dir.ui.service.editors.distributed.restore.ArchiveFileOptionsNode;
import com.ibm.nex.design.dir.ui.util.Messages;
import com.ibm.nex.jaxb.filemeta.helper.FileMetaParser;
import com.ibm.nex.model.oim.distributed.DistributedFactory;
import com.ibm.nex.model.oim.distributed.RestoreRequestFileEntry;
import com.ibm.nex.xml.schema.common.ArchiveOutputFile;
import com.ibm.nex.xml.schema.common.ExtractOutputFile;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/**
 * The checks of the archive files chosen to be added to a restore service.
 */
public class ArchiveFileSelectionPageTest {

	/** The parser of a file's metadata: an archive or an extract file of the name on the server. */
	private static FileMetaParser file(boolean archive, String name, String server) {
		// Both output files get the same name and server, so the fake answers alike whichever of
		// the two the page asks for.
		ArchiveOutputFile archiveFile = new ArchiveOutputFile();
		ExtractOutputFile extractFile = new ExtractOutputFile();
		archiveFile.setName(name);
		archiveFile.setServerName(server);
		extractFile.setName(name);
		extractFile.setServerName(server);
		return (FileMetaParser) Proxy.newProxyInstance(FileMetaParser.class.getClassLoader(), new Class<?>[] { FileMetaParser.class },
				(proxy, method, args) -> method.getName().equals("isArchive") ? archive
						: method.getName().equals("getArchiveOutputFile") ? archiveFile
								: method.getName().equals("getExtractOutputFile") ? extractFile : null);
	}

	private static ArchiveFileOptionsNode entry(String name, String server) {
		RestoreRequestFileEntry entry = DistributedFactory.eINSTANCE.createRestoreRequestFileEntry();
		entry.setFileName(name);
		entry.setServer(server);
		// Only the file entry is given, and the node's other arguments are null.
		return new ArchiveFileOptionsNode(null, entry, null);
	}

	@Test
	public void refusesExtractFilesAndFilesTheServiceHasOrIsGivenTwice() {
		// The service already holds C:\ARCH\ORDERS.AF with no server.
		List<ArchiveFileOptionsNode> entries = Collections.singletonList(entry("C:\\ARCH\\ORDERS.AF", null));

		// The existing path on server SRV1 is accepted, so a different server makes it a different
		// file. ITEMS.AF on (Local) is new.
		assertNull(ArchiveFileSelectionPage.checkFiles(Arrays.asList(file(true, "C:\\ARCH\\ORDERS.AF", "SRV1"),
				file(true, "C:\\ARCH\\ITEMS.AF", "(Local)")), entries, false));
		// Names are compared ignoring case, and the existing entry's null server counts as
		// (Local), so this file is a duplicate.
		assertEquals(Messages.AddArchiveFileDialog_DuplicateFileError, ArchiveFileSelectionPage.checkFiles(
				Arrays.asList(file(true, "c:\\arch\\orders.af", "(Local)")), entries, false));
		// The same file given twice in one selection is also a duplicate, with a null server and
		// an empty one treated alike.
		assertEquals(Messages.AddArchiveFileDialog_DuplicateFileError, ArchiveFileSelectionPage.checkFiles(
				Arrays.asList(file(true, "C:\\ARCH\\ITEMS.AF", null), file(true, "C:\\ARCH\\ITEMS.AF", "")), entries, false));
		// An extract file is refused when the last argument is false and accepted when it is true.
		assertEquals(Messages.RestoreServiceWizard_ArchiveFileSelectionPage_SelectExtractFileError, ArchiveFileSelectionPage
				.checkFiles(Arrays.asList(file(false, "C:\\ARCH\\ORDERS.XF", null)), entries, false));
		assertNull(ArchiveFileSelectionPage.checkFiles(Arrays.asList(file(false, "C:\\ARCH\\ORDERS.XF", null)), entries, true));
	}
}
