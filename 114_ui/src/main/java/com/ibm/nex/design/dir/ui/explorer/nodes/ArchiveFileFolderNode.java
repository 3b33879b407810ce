package com.ibm.nex.design.dir.ui.explorer.nodes;

import com.ibm.nex.design.dir.ui.ImageDescription;
import com.ibm.nex.design.dir.ui.explorer.ArchiveFileFolder;

import org.eclipse.swt.graphics.Image;

/**
 * Represents an ArchiveFileFolder in a tree view.
 */
public class ArchiveFileFolderNode extends DataGrowthNode<ArchiveFileFolder> {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2013";

	/**
	 * Constructor.
	 * 
	 * @param parent the parent of the node
	 * @param archiveFileFolder the ArchiveFileFolder represented by this node
	 */
	public ArchiveFileFolderNode(Object parent, ArchiveFileFolder archiveFileFolder) {
		// Passing ArchiveFileFolder.class tells the base class the element type.
		super(ArchiveFileFolder.class, parent, archiveFileFolder);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.nex.design.dir.ui.explorer.nodes.AbstractDesignDirectoryNode#
	 * getImage()
	 */
	@Override
	public Image getImage() {
		return getImage(ImageDescription.ARCHIVE_FILE);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.core.ui.models.explorer.StructuredModelElementNode#getText()
	 */
	@Override
	public String getText() {
		// The label is the folder's own name, read from the element set in the constructor.
		return getElement().getName();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.design.dir.ui.explorer.nodes.AbstractDesignDirectoryNode#
	 * getDisplayType()
	 */
	@Override
	public String getDisplayType() {
		// This node reports no display type, while ArchiveServerNode supplies a localized one.
		return null;
	}
}
