/*
 * Explorer node for one access control domain. It shows the domain's name and opens it through
 * WizardCreationHelper with the EDIT_ACD launch type. It blocks deletion of the default domain and
 * deletes any other by removing it from the Optim directory.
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
 * The Class AccessControlDomainNode.
 */
public class AccessControlDomainNode extends
		AllSolutionsNode<AccessControlDomain> implements EditableElementNode<AccessControlDomain> {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2013"; //$NON-NLS-1$

	/**
	 * canDelete compares the node text with this exactly, so only a domain whose name is precisely
	 * this string is protected from deletion.
	 */
	private static final String DEFAULT_ACD = "(Default)"; //$NON-NLS-1$

	/**
	 * Instantiates a new access control domain node.
	 * 
	 * @param parent
	 *            the parent
	 * @param accessControlDomain
	 *            the access control domain
	 */
	public AccessControlDomainNode(Object parent,
			AccessControlDomain accessControlDomain) {
		super(AccessControlDomain.class, parent, accessControlDomain);
	}

	@Override
	public Image getImage() {
		return getImage(ImageDescription.ACCESS_CONTROL_DOMAIN);
	}

	@Override
	public String getText() {
		return this.getElement().getName();
	}

	@Override
	public String getDisplayType() {
		return Messages.DesignDirectoryNode_AccessControlDomain;
	}

	@Override
	public void open(IWorkbenchPage page) {
		WizardCreationHelper.launchEditPr0cmndUI(
				Pr0cmndUILaunchType.EDIT_ACD.toString(), getText(), this, true);
	}

	/**
	 * The default access control domain cannot be deleted.
	 */
	@Override
	public boolean canDelete() {
		String name = getText();
		// A null name is deletable. Because equals is case sensitive, a domain named "(default)"
		// in lower case is also deletable.
		if (name != null && name.equals(DEFAULT_ACD)) {
			return false;
		}
		return true;
	}

	@Override
	public boolean onDelete() {
		
		boolean result = OptimDirectoryMaintenanceHelper.removeFromOptimDirectory(getElement());
		// The parent is refreshed only on success, so a failed removal leaves the tree unchanged.
		if (result) {

			refreshParent();

		}
		return result;
	}
	
}
