/*
 * List-view section that hands all of its work to an ArchiveFilesListViewMasterDetailsBlock. The
 * block is built in createContent while the superclass constructor runs, and initSection passes
 * the node to the block's initBlock.
 */
package com.ibm.nex.design.dir.ui.listView;

import com.ibm.nex.design.dir.ui.explorer.nodes.DesignDirectoryNode;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.IManagedForm;

public class ArchiveFilesListViewSection extends AbstractListViewSection {
	
	public static final String COPYRIGHT = "© Copyright Example Company 2014"; //$NON-NLS-1$
	
	/**
	 * Assigned inside createContent during super(...). Because it has no initializer, that
	 * assignment is not overwritten afterwards.
	 */
	private ArchiveFilesListViewMasterDetailsBlock masterDetailsBlock;
	
	public ArchiveFilesListViewSection(IManagedForm managedForm,
			Composite parent) {
		super(managedForm, parent);
	}

	@Override
	protected void createContent(IManagedForm managedForm, Composite parent) {
		masterDetailsBlock = new ArchiveFilesListViewMasterDetailsBlock();
		masterDetailsBlock.createContent(managedForm, parent);

	}

	@Override
	public void initSection(DesignDirectoryNode input) {
		// Relies on the block already existing, which the superclass constructor ensures by
		// calling createContent.
		masterDetailsBlock.initBlock(input);
	}

}
