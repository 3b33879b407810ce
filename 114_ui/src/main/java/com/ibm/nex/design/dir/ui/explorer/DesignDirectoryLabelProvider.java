package com.ibm.nex.design.dir.ui.explorer;

import com.ibm.nex.database.common.DatabaseConnectionManager;
import com.ibm.nex.datatools.project.ui.dir.extensions.node.OptimDirectoryProjectNode;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.explorer.nodes.DesignDirectoryNode;
import com.ibm.nex.design.dir.ui.util.Messages;

import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * This class provides the image and the text shown in the explorer for the
 * elements of the Design Directory.
 */
public class DesignDirectoryLabelProvider extends LabelProvider {

	/**
	 * The Copyright statement.
	 */
	public static final String COPYRIGHT = "© Copyright IBM Corp. 2011";

	/**
	 * Gets the image for the provided element.
	 * 
	 * @param element
	 *            The element of interest.
	 * @return The image.
	 */
	@Override
	public Image getImage(Object element) {
		// Project nodes use a fixed icon; other directory nodes supply their own.
		if (element instanceof OptimDirectoryProjectNode) {
			return DesignDirectoryUI.getImage("icons/small/optimProject.gif");
		} else if (element instanceof DesignDirectoryNode) {
			return ((DesignDirectoryNode) element).getImage();
		}

		return super.getImage(element);
	}

	/**
	 * Gets the text for the provided element.
	 * 
	 * @param element
	 *            The element of interest.
	 * @return The string text.
	 */
	@Override
	public String getText(Object element) {
		if (element instanceof DatabaseConnectionManager
				|| element instanceof IWorkspaceRoot) {
			// The root input, whether it is the connection manager or the workspace root, is shown
			// under the explorer's own title.
			return Messages.DesignDirectoryUI_Explorer;
		} else if (element instanceof OptimDirectoryProjectNode) {
			return ((OptimDirectoryProjectNode) element).getDisplayName();
		} else if (element instanceof DesignDirectoryNode) {
			return ((DesignDirectoryNode) element).getText();
		}

		return super.getText(element);
	}
}
