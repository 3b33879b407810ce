/*
 * Checks FileSelectionPage validation against files in a temporary folder. pageFor builds a page,
 * sets whether the file must exist, fills its file URIs from a path and validates, in that order,
 * so each assertion reads the outcome of that one validation.
 */
package com.ibm.nex.core.ui.wizard;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileSelectionPageTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private FileSelectionPage pageFor(String path, boolean mustExist) {
		FileSelectionPage page = new FileSelectionPage("file");
		page.setSelectedFileMustExist(mustExist);
		page.fillFileURIs(path);
		page.validatePage();
		return page;
	}

	@Test
	public void anExistingFileIsRequiredUnlessNewFilesAreAllowed() throws Exception {
		File existing = folder.newFile("a.txt");
		File missing = new File(folder.getRoot(), "b.txt");

		assertNull(pageFor(existing.getPath(), true).getErrorMessage());
		// A missing file with existence required leaves the page incomplete and sets an error.
		FileSelectionPage page = pageFor(missing.getPath(), true);
		assertFalse(page.isPageComplete());
		assertTrue(page.getErrorMessage() != null);

		// When new files are allowed a missing file passes, but a directory still fails with an
		// error.
		assertNull(pageFor(missing.getPath(), false).getErrorMessage());
		page = pageFor(folder.getRoot().getPath(), false);
		assertFalse(page.isPageComplete());
		assertTrue(page.getErrorMessage() != null);
	}

	@Test
	public void aNewFileIsWritableWhenItsDirectoryIs() throws Exception {
		FileSelectionPage page = pageFor(new File(folder.getRoot(), "new.txt").getPath(), false);
		assertTrue(page.isSelectedFileWritable());
		// A new file counts as writable only when its parent directory exists; here the whole
		// no/such/dir chain is absent.
		page = pageFor(new File(folder.getRoot(), "no/such/dir/new.txt").getPath(), false);
		assertFalse(page.isSelectedFileWritable());
	}

	@Test
	public void anEmptyNameLeavesARequiredPageIncompleteWithoutAnError() {
		// A blank name is not an error, yet a required page stays incomplete and keeps no URI.
		FileSelectionPage page = pageFor("  ", true);
		assertFalse(page.isPageComplete());
		assertNull(page.getErrorMessage());
		assertTrue(page.getFileURIs().isEmpty());
	}
}
