package com.ibm.nex.design.dir.ui.service.editors.distributed.archive;

import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

/**
 * The pages of the archive service editor are told apart by their ids.
 */
public class ArchiveServiceEditorPagesTest {

	@Test
	public void theFileCompressionPageHasItsOwnId() {
		// A compression page that kept DEFAULT_PAGE_ID could not be told apart from the processing
		// options page.
		assertNotEquals(ArchiveProcessingOptionsPage.DEFAULT_PAGE_ID, new ArchiveFileCompressionPage().getId());
	}
}
