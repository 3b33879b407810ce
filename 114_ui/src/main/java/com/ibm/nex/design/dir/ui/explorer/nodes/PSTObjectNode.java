package com.ibm.nex.design.dir.ui.explorer.nodes;

import org.eclipse.swt.graphics.Image;

import com.ibm.nex.design.dir.ui.ImageDescription;

/**
 * The node of an object of the directory that the design directory does not hold yet, named
 * like the directory names it: "identifier.name".
 */
public class PSTObjectNode extends AllSolutionsNode<PSTObject> {

	public PSTObjectNode(Object parent, PSTObject object) {
		super(PSTObject.class, parent, object);
	}

	/**
	 * Shows the image of the folder the object is listed in, which holds objects of its type.
	 */
	@Override
	public Image getImage() {
		// Falls back to the QUESTION_DECORATOR image when the parent is not a design directory
		// node, which includes a null parent.
		if (getParent() instanceof DesignDirectoryNode<?>) {
			return ((DesignDirectoryNode<?>) getParent()).getImage();
		}
		return getImage(ImageDescription.QUESTION_DECORATOR);
	}

	@Override
	public String getText() {
		// For example, id "12" and name "ORDERS" give "12.ORDERS".
		return String.format("%s.%s", getElement().getObjectId(), getElement().getObjectName()); //$NON-NLS-1$
	}

	@Override
	public String getDisplayType() {
		return null;
	}
}
