/*
 * Base node for storage profiles in the explorer. It shows the profile name that subclasses give
 * through getName. It opens the profile through WizardCreationHelper with the EDIT_SP launch type
 * rather than through a workbench editor, and deletes it by removing the element from the Optim
 * directory.
 */
package com.ibm.nex.design.dir.ui.explorer.nodes;

import com.ibm.nex.design.dir.ui.ImageDescription;
import com.ibm.nex.design.dir.ui.util.Messages;
import com.ibm.nex.design.dir.ui.util.OptimDirectoryMaintenanceHelper;
import com.ibm.nex.design.dir.ui.wizards.WizardCreationHelper;
import com.ibm.nex.ois.pr0cmnd.ui.util.Pr0cmndUILaunchType;

import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.IWorkbenchPage;

/**
 * The AbstractStorageProfileNode class is an abstract implementation of the
 * EditableElementNode interface for storage profile nodes.
 * 
 *
 * @param <T>
 */
public abstract class AbstractStorageProfileNode<T> extends DataGrowthNode<T> implements EditableElementNode<T> {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2014"; //$NON-NLS-1$

	/**
	 * @param type
	 * @param parent
	 * @param element
	 */
	public AbstractStorageProfileNode(Class<T> type, Object parent, T element) {
		super(type, parent, element);
	}

	/**
	 * @return the name of the storage profile
	 */
	protected abstract String getName();

	@Override
	public String getText() {
		return this.getName();
	}

	@Override
	public Image getImage() {
		return getImage(ImageDescription.STORAGE_PROFILE);
	}

	@Override
	public String getDisplayType() {
		return Messages.DesignDirectoryNode_StorageProfile;
	}

	@Override
	public boolean canDelete() {
		return true;
	}

	@Override
	public boolean onDelete() {

		// The parent is refreshed only after a successful removal, so the deleted profile drops
		// out of the tree; on failure the tree is left as is and false is returned.
		boolean result = OptimDirectoryMaintenanceHelper.removeFromOptimDirectory(getElement());
		if (result) {

			refreshParent();

		}
		return result;
	}

	@Override
	public void open(IWorkbenchPage page) {
		// The node text, which is the profile name, identifies the profile to edit.
		WizardCreationHelper
				.launchEditPr0cmndUI(Pr0cmndUILaunchType.EDIT_SP.toString(), getText(), this, true);
	}

}
