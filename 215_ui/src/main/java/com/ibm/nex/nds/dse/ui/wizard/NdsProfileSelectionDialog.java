package com.ibm.nex.nds.dse.ui.wizard;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.nds.dse.ui.Messages;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.ui.dse.dialogs.ProfileSelectionDialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

/**
 * This class extends <code>ProfileSelectionDialog</code> and is used to allow the user to
 * select or create a connection profile from which the NDS ODA profile will be based.
 *
 */
public class NdsProfileSelectionDialog extends ProfileSelectionDialog
      implements ChangeListener {

	public static final String COPYRIGHT =
			"\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$//$NON-NLS-2$

	/**
	 * When null, stateChanged accepts any selected profile without a type check.
	 */
	private String databaseType;

	/**
	 * Constructor that takes the parent shell
	 * 
	 * @param parentShell
	 */
	public NdsProfileSelectionDialog(Shell parentShell) {
		
		super(parentShell);

		//make the dialog modal
		setBlockOnOpen(true);
		
		// set the category to NDS
		setCategoryName("com.ibm.nex.nds.oda.driver"); //$NON-NLS-1$
		
		// Only profiles in the NDS category set above can be picked.
		setLimitToProfiles(true);
		
		// allow NDS profiles to be created
		setShowNew(true);
		setShowConnect(false);
		
		// remove edit, copy, paste, delete
		setShowSelectButtons(false);
		
		// remove the help button
		setHelpAvailable(false);

	}

	/**
	 * Configure the shell
	 */
	@Override
	protected void configureShell(Shell shell) {
		
		// pass along to parent
		super.configureShell(shell);
		
		// set the text in the shell
		shell.setText(Messages.getString("NdsProfileSelectionDialog.windowTitle")); //$NON-NLS-1$
		
	}
	
	/**
	 * Set the valid NDS database type(s)
	 * 
	 * @param databaseType the target database type
	 */
	public void setDatabaseType(String databaseType) {
		this.databaseType = databaseType;
	}
	
	/**
	 * State of some component in the ProfileSelectionDialog was changed
	 */
	public void stateChanged(ChangeEvent e) {

		// OK is re-enabled on every change and disabled again only for a type mismatch, so fixing
		// the selection restores it.
		Button btn = getButton(IDialogConstants.OK_ID);
		
		// set the button to be enabled
		btn.setEnabled(true);
		if (databaseType != null) {
			// get the connection profile name from the parent dialog
			String selected = getCPName();
			// Nothing is selected yet, so no type check is made and OK stays enabled.
			if (selected != null) {
				// obtain the actual connection profile object from the repository
				IConnectionProfile cp = ProfileManager.getInstance().getProfileByName(selected);
				// obtain the database type from the connection profile
				String dbType = cp.getBaseProperties().getProperty("database.type"); //$NON-NLS-1$
				// if the database types don't match, let the user know and disable the ok button
				if (!databaseType.equals(dbType)) {
					// The message names the expected type by its display name, not the raw alias.
					setMessage(MessageFormat.format(Messages.getString("NdsProfileSelectionDialog.wrongDatabaseType"), //$NON-NLS-1$
							new Object[] { NdsDataSourcePageHelper.getDatabaseTypeDisplayName(databaseType) }), IMessageProvider.ERROR);
					btn.setEnabled(false);
				}
				else {
					// if the profile selection is OK, then reset the message
					setMessage(Messages.getString("NdsProfileSelectionDialog.description")); //$NON-NLS-1$
				}
			}
		}
			
		

	}
	
	/**
	 * Fills in the default values and registers this dialog as a change listener
	 * on the profile selection composite.
	 */
	@Override
	public void fillInDefaultValues() {
		// Registering after the defaults are filled in keeps that initial fill from triggering
		// stateChanged.
		super.fillInDefaultValues();
		// add this class as a listener
		getComposite().addChangeListener(NdsProfileSelectionDialog.this);
	}
	
	/**
	 * Creates the dialog area and sets the title and initial message of the dialog.
	 * 
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		
		// pass along to parent
		Control control = super.createDialogArea(parent);
		// set the title of the dialog
		setTitle(Messages.getString("NdsProfileSelectionDialog.title")); //$NON-NLS-1$
		// set the initial message of the dialog
		setMessage(Messages.getString("NdsProfileSelectionDialog.description")); //$NON-NLS-1$

			// The title and message must be set after super.createDialogArea, which builds the
			// title area they are shown in.
			return control;
	}

	
}
