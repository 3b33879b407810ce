package com.ibm.nex.design.dir.ui.explorer.nodes;

import com.ibm.nex.design.dir.ui.explorer.PrivacyPolicyFolder;

import org.eclipse.swt.graphics.Image;

/**
 * This class is representation of the privacy policies folder in the design
 * directory explorer
 *
 *
 */
public class PrivacyPolicyFolderNode extends AbstractDesignDirectoryNode<PrivacyPolicyFolder> {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2011"; //$NON-NLS-1$

	/**
	 * Create the PrivacyPolicyFolderNode
	 * 
	 * @param parent the parent of this element in the tree
	 * @param element the element represented by this tree item.
	 */
	public PrivacyPolicyFolderNode(Object parent, PrivacyPolicyFolder element) {
		// The element must be non-null, since getText reads its name.
		super(PrivacyPolicyFolder.class, parent, element);
	}

	/**
	 * Returns the image to be displayed in the tree item.
	 * @return
	 */
	public Image getImage() {
		return super.getImage("icons/small/dataPrivacy.png"); //$NON-NLS-1$
	}

	/**
	 * Returns the text to be displayed in the tree item.
	 * @return
	 */
	public String getText() {
		return getElement().getName();
	}

	/**
	 * @see com.ibm.nex.core.ui.navigator.nodes.NexNode#getDisplayType()
	 */
	public String getDisplayType() {
		// This folder has no display type, so callers must accept null.
		return null;
	}

}
