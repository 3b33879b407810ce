package com.ibm.nex.nds.dse.ui.action;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.nds.dse.ui.Messages;
import com.ibm.nex.nds.dse.ui.NdsDseUIActivator;
import com.ibm.nex.xdsref.jmr.XDSCategory;
import com.ibm.nex.xdsref.jmr.XDSTypeInCategory;

import java.util.Properties;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.ConnectionProfileException;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.ISetSelectionTarget;

/**
 * This class implements <code>org.eclipse.ui.IViewActionDelegate</code>. When run,
 * it creates a new NDS connection profile based on the selected connection profile
 * and displays a message dialog when the connection profile is created.
 *
 */
public class CreateNdsOdaProfileAction implements IViewActionDelegate {

	public static final String COPYRIGHT =
			"\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$//$NON-NLS-2$

	/**
	 * Set only by selectionChanged; null when the first selected element is not a connection
	 * profile, which makes run do nothing.
	 */
	private IConnectionProfile cp;
	
   /* (non-Javadoc)
    * @see org.eclipse.ui.IViewActionDelegate#init(org.eclipse.ui.IViewPart)
    */
	public void init(IViewPart view) {
		
	
	}
	public void run(IAction action) {
		
		// No profile selected (or a non-profile selection), so there is nothing to copy from.
		if (cp == null)
			return;
		// get the server name from the selected connection profile
		Properties serverProps = cp.getProperties("org.eclipse.datatools.connectivity.versionInfo"); //$NON-NLS-1$
		// Used only to name the source in the unsupported-vendor message; the vendor is shown when
		// it is absent.
		String serverName = serverProps.getProperty("server.name"); //$NON-NLS-1$
		// get the details of the selected connection profile
		Properties props = cp.getBaseProperties();
		// These four values are copied into the new profile; any that are missing become empty
		// strings below rather than nulls.
		String vendor = props.getProperty("org.eclipse.datatools.connectivity.db.vendor"); //$NON-NLS-1$
		String dbName = props.getProperty("org.eclipse.datatools.connectivity.db.databaseName"); //$NON-NLS-1$
		String userName = props.getProperty("org.eclipse.datatools.connectivity.db.username"); //$NON-NLS-1$
		String password = props.getProperty("org.eclipse.datatools.connectivity.db.password"); //$NON-NLS-1$
		
		// build the appropriate properties
		Properties baseProperties = new Properties();
		
		// the database.type in the NDS connection profile maps to vendor
		String dbType = getDatabaseType(vendor);
		// A vendor with no NDS type stops the action before any profile is created, and the user
		// sees an error dialog.
		if (dbType == null) {
			String title = Messages.getString("CreateNdsOdaProfileAction.error.msgbox.title"); //$NON-NLS-1$
			// use serverName if this can be determined, else vendor
			String message = MessageFormat.format(Messages.getString("CreateNdsOdaProfileAction.no.support"), //$NON-NLS-1$
					new Object[] {
						serverName != null ? serverName : vendor
					});
			MessageDialog.openError(Display.getDefault().getActiveShell(), title, message);
			return;
		}
		
		// Holds the alias returned by getDatabaseType, which the wizard page later turns back into
		// a display name.
		baseProperties.put("database.type", dbType); //$NON-NLS-1$
		// the connection string maps to database name
		if (dbName != null) 
			baseProperties.put("connection.string", dbName); //$NON-NLS-1$
		else
			baseProperties.put("connection.string", ""); //$NON-NLS-1$ //$NON-NLS-2$
		// User name
		if (userName!= null)
			baseProperties.put("database.user", userName); //$NON-NLS-1$
		else
			baseProperties.put("database.user", ""); //$NON-NLS-1$ //$NON-NLS-2$
		// password
		if (password != null)
			baseProperties.put("database.password", password); //$NON-NLS-1$
		else
			baseProperties.put("database.password", ""); //$NON-NLS-1$ //$NON-NLS-2$
		// the character set is left blank
		baseProperties.put("database.charset", ""); //$NON-NLS-1$ //$NON-NLS-2$
		
		// The profile name is needed twice, to create the profile and then to look it up again for
		// focusing, so it is built once.
		try {
			// Create the default name and description for the new NDS profile from the selected profile name
			String profileName = MessageFormat.format(Messages.getString("CreateNdsOdaProfileAction.defaultConnectionName"), //$NON-NLS-1$
					new Object[] { cp.getName() });
			// create the new NDS profile
			ProfileManager.getInstance().createProfile(
					profileName,
					MessageFormat.format(Messages.getString("CreateNdsOdaProfileAction.defaultConnectionDescription"), //$NON-NLS-1$
							new Object[] { cp.getName() }), "com.ibm.nex.nds.oda.driver", baseProperties); //$NON-NLS-1$
			// set the focus to the newly created profile 
			setFocus(ProfileManager.getInstance().getProfileByName(profileName));
			// display a message dialog to let the user know the profile was created
			String title = Messages.getString("CreateNdsOdaProfileAction.info.msgbox.title"); //$NON-NLS-1$
			// This dialog is shown only when createProfile did not throw; a failure is logged and
			// its message shown instead.
			String message = Messages.getString("CreateNdsOdaProfileAction.info.msgbox.message"); //$NON-NLS-1$
			MessageDialog.openInformation(Display.getDefault().getActiveShell(), title, message);
		} catch (ConnectionProfileException e) {
			// display the error
			NdsDseUIActivator.getDefault().getLog().log(new Status(IStatus.ERROR, "com.ibm.nex.nds.dse.ui", e.getLocalizedMessage(), e)); //$NON-NLS-1$
			String title = Messages.getString("CreateNdsOdaProfileAction.error.msgbox.title"); //$NON-NLS-1$
			MessageDialog.openError(Display.getDefault().getActiveShell(), title, e.getLocalizedMessage());
		}
	}
	
	/**
	 * Set the focus to the passed-in connection profile in the navigation view
	 * 
	 * @param profile the connection profile to be focused on
	 */
	private void setFocus(final IConnectionProfile profile) {
		// obtain reference to the navigation view
		IViewPart part = null;
		// With no active window (for example when called outside the UI), focusing is skipped
		// quietly and the profile still exists.
		if (PlatformUI.getWorkbench().getActiveWorkbenchWindow() != null) 		
		    part = PlatformUI
				.getWorkbench()
				.getActiveWorkbenchWindow()
				.getActivePage()
				.findView(
						"org.eclipse.datatools.connectivity.DataSourceExplorerNavigator"); //$NON-NLS-1$
		// The Data Source Explorer view may not be open on the active page; nothing is selected in
		// that case.
		if (part == null) 
		    return;
		// create a new selection from the connection profile
		final StructuredSelection targetSelection = new StructuredSelection(profile);
		// create a select target to set the selection
		ISetSelectionTarget target = null;

		// The view may not implement ISetSelectionTarget itself, so an adapter is tried before
		// giving up.
		if (part instanceof ISetSelectionTarget)
			target = (ISetSelectionTarget) part;
		else
			target = ((IWorkbenchPart) part)
					.getAdapter(ISetSelectionTarget.class);
		
		if (target == null) 
		    return;
		// schedule the target to set the selection
		final ISetSelectionTarget finalTarget = target;

		// The reveal is queued on the display thread rather than done directly, so it runs after
		// the current UI event, including the information dialog that follows.
		PlatformUI.getWorkbench().getActiveWorkbenchWindow()
				.getShell().getDisplay().asyncExec(new Runnable() {
					public void run() {
						finalTarget.selectReveal(targetSelection);
					}
				});

	}
	
	/**
	 * This method will be fired when the selection is changed in the source tree.
	 */
	public void selectionChanged(IAction action, ISelection selection) {
		
		// A selection that is not structured leaves the previous profile in place.
		if (selection instanceof IStructuredSelection) {
			Object obj = ((IStructuredSelection) selection).getFirstElement();
			if (obj instanceof IConnectionProfile) {
				cp = (IConnectionProfile)obj;
			}
			else
				cp = null;
		}

	}

	/**
	 * Given the passed-in vendor name, return the NDS database type
	 * 
	 * @param jdbcVendorProperties the vendor name coming from the selected connection profile
	 * 
	 * @return the NDS database type or null if the type could not be determined from the vendor
	 */
	private String getDatabaseType(String jdbcVendorProperties) {
		
		// Returns null for an unknown or null vendor, which run treats as unsupported.
		XDSTypeInCategory ndstype = XDSCategory.locateNdsTypeForSoaVendor(jdbcVendorProperties);
		return ndstype == null ? null : ndstype.getSoaAliasName();
		
	}
	
}
