package com.ibm.nex.design.dir.ui.explorer.nodes;

import com.ibm.nex.design.dir.ui.ImageDescription;
import com.ibm.nex.design.dir.ui.util.Messages;

import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.IWorkbenchPage;

/**
 * Represents an ArchiveServer in a tree view.
 */
public class ArchiveServerNode extends DataGrowthNode<ArchiveServer> implements
		EditableElementNode<ArchiveServer> {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2013";

	/**
	 * Constructor.
	 * 
	 * @param parent the parent of the node
	 * @param archiveServer the ArchiveServer represented by this node
	 */
	public ArchiveServerNode(Object parent, ArchiveServer archiveServer) {
		// Servers are fixed entries in the tree. Opening one does nothing, and deletion is
		// refused.
		super(ArchiveServer.class, parent, archiveServer);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.design.dir.ui.explorer.nodes.AbstractDesignDirectoryNode#getImage()
	 */
	@Override
	public Image getImage() {
		return getImage(ImageDescription.SERVER);
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.core.ui.models.explorer.StructuredModelElementNode#getText()
	 */
	@Override
	public String getText() {
		return getElement().getName();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.design.dir.ui.explorer.nodes.AbstractDesignDirectoryNode#getDisplayType()
	 */
	@Override
	public String getDisplayType() {
		// Localized type label shown for server nodes.
		return Messages.DesignDirectoryNode_Server;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.design.dir.ui.explorer.nodes.AbstractDesignDirectoryNode#open(org.eclipse.ui.IWorkbenchPage)
	 */
	@Override
	public void open(IWorkbenchPage page) {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.design.dir.ui.explorer.nodes.AbstractDesignDirectoryNode#canDelete()
	 */
	@Override
	public boolean canDelete() {
		// Servers are never offered for deletion.
		return false;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.design.dir.ui.explorer.nodes.AbstractDesignDirectoryNode#onDelete()
	 */
	@Override
	public boolean onDelete() {
		// Reports that no delete took place, so a delete request leaves the server in place.
		return false;
	}
}
