/*
 * Shows a RawPrimaryKey in the explorer tree, using its PK name as the label. It reuses the
 * primary-key icon and display-type message, and unlike PrimaryKeyNode it holds its element
 * directly.
 */
package com.ibm.nex.design.dir.ui.explorer.nodes;

import com.ibm.nex.design.dir.model.optim.entity.RawPrimaryKey;
import com.ibm.nex.design.dir.ui.ImageDescription;
import com.ibm.nex.design.dir.ui.util.Messages;

import org.eclipse.swt.graphics.Image;

/**
 * This element node represents raw primary key
 *
 * 
 */
public class RawPrimaryKeyNode extends AbstractDesignDirectoryNode<RawPrimaryKey> {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2011"; //$NON-NLS-1$

	public RawPrimaryKeyNode(Object parent, RawPrimaryKey primaryKey) {
		super(RawPrimaryKey.class, parent, primaryKey);
	}

	@Override
	public Image getImage() {
		return super.getImage(ImageDescription.PRIMARYKEY);
	}

	@Override
	public String getText() {
		return getElement().getPKName();
	}

	@Override
	public String getDisplayType() {
		return Messages.DesignDirectoryNode_PrimaryKey;
	}
}
