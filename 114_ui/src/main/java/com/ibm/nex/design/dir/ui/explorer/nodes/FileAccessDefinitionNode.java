/*
 * Lists a file access definition under its parent with the archive file image and the definition's
 * name as label. Opening it starts the command UI in edit mode for that name. Deleting it removes
 * the definition from the directory and reports whether that worked.
 */
package com.ibm.nex.design.dir.ui.explorer.nodes;

import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.IWorkbenchPage;

import com.ibm.nex.design.dir.ui.ImageDescription;
import com.ibm.nex.design.dir.ui.util.OptimDirectoryMaintenanceHelper;
import com.ibm.nex.design.dir.ui.wizards.WizardCreationHelper;
import com.ibm.nex.ois.pr0cmnd.ui.util.Pr0cmndUILaunchType;

/**
 * The node of a file access definition, edited in the command line processor's UI.
 */
public class FileAccessDefinitionNode extends AllSolutionsNode<FileAccessDefinition>
		implements EditableElementNode<FileAccessDefinition> {

	public FileAccessDefinitionNode(Object parent, FileAccessDefinition fileAccessDefinition) {
		super(FileAccessDefinition.class, parent, fileAccessDefinition);
	}

	@Override
	public Image getImage() {
		return getImage(ImageDescription.ARCHIVE_FILE);
	}

	@Override
	public String getText() {
		return getElement().getName();
	}

	@Override
	public String getDisplayType() {
		return null;
	}

	@Override
	public void open(IWorkbenchPage page) {
		// The launch type is passed as its string form and the definition is identified by the
		// node's label, so the editor is found by name.
		WizardCreationHelper.launchEditPr0cmndUI(Pr0cmndUILaunchType.EDIT_FAD.toString(), getText(), this, true);
	}

	@Override
	public boolean canDelete() {
		return true;
	}

	@Override
	public boolean onDelete() {
		// The parent is refreshed only after a successful removal, so a failed delete leaves the
		// tree as it was and returns false.
		boolean result = OptimDirectoryMaintenanceHelper.removeFromOptimDirectory(getElement());
		if (result) {
			refreshParent();
		}
		return result;
	}
}
