package com.ibm.nex.mds.oda.ui.wizard;

import org.eclipse.datatools.connectivity.ui.dse.dialogs.ProfileSelectionDialog;
import org.eclipse.swt.widgets.Shell;

/**
 * This class extends <code>ProfileSelectionDialog</code> and is used to allow the user to
 * select (or create) the MDS ODA connection profile of an MDS.
 */
public class MdsProfileSelectionDialog extends ProfileSelectionDialog {

	/**
	 * Constructor that takes the parent shell
	 * 
	 * @param parentShell
	 */
	public MdsProfileSelectionDialog(Shell parentShell) {
		super(parentShell);
		// open() then waits until the dialog closes, so the caller can read the selection as soon
		// as it returns.
		setBlockOnOpen(true);
		// only MDS ODA profiles can be picked
		setCategoryName("com.ibm.nex.mds.oda"); //$NON-NLS-1$
		setLimitToProfiles(true);
		// New stays, so a user with no MDS profile can create one; Connect and the select buttons
		// are hidden.
		setShowNew(true);
		setShowConnect(false);
		setShowSelectButtons(false);
		setHelpAvailable(false);
	}
}
