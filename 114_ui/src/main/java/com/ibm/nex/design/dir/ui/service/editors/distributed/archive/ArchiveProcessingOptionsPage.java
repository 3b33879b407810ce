/*
 * Adapts the extract processing options page to archive services. It supplies its own page id and
 * answers the archive general-options policy id, which is the same string that
 * `ArchivePointAndShootPage` selects its binding with.
 */
package com.ibm.nex.design.dir.ui.service.editors.distributed.archive;

import com.ibm.nex.design.dir.ui.service.editors.distributed.extract.ProcessingOptionsPage;

/**
 * This class represents the Processing Options page within the
 * Archive Service Editor
 * 
 */
public class ArchiveProcessingOptionsPage extends ProcessingOptionsPage {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2013";

	/**
	 * The page id is the fully qualified name of this class.
	 */
	public static final String DEFAULT_PAGE_ID = "com.ibm.nex.design.dir.ui.service.editors.distributed.archive.ArchiveProcessingOptionsPage";

	public ArchiveProcessingOptionsPage() {
		super(DEFAULT_PAGE_ID);
		// This call runs after the parent constructor has received the page id.
		initializeDatabaseConnectionsText();
	}

	@Override
	public String getProcessOptionPolicyId() {
		return "com.ibm.nex.ois.runtime.policy.generalOptionsArchivePolicy";
	}
}
