/*
 * Lets the user pick one workspace connection profile in a wizard. createControl builds a
 * single-selection table that shows each profile by name and registers the page as its listener,
 * and onVisible fills that table from the ProfileManager. selectionChanged and setSelection both
 * write the one shared field, selectedConnection, which decides whether the page is complete.
 * onVisible uses the viewer without a null check, so createControl must run first.
 * getActiveConnection lets subclasses open the chosen profile as a JDBC connection.
 */
package com.ibm.nex.datastore.ui.wizards;

import com.ibm.nex.core.ui.wizard.AbstractWizardPage;
import com.ibm.nex.datastore.ui.DatastoreUIActivator;

import java.sql.Connection;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * Wizard page listing the connection profiles of the workspace; the page is complete once one is
 * selected, and the next pages read it through getSelectedConnection.
 */
public class SelectDataSourcePage extends AbstractWizardPage implements ISelectionChangedListener {

	/**
	 * Null until createControl runs, which is why setSelection checks it first.
	 */
	private TableViewer connectionsViewer;
	/**
	 * Null means nothing is chosen; the field outlives each re-population of the table, so
	 * onVisible can select it again.
	 */
	private IConnectionProfile selectedConnection;

	public SelectDataSourcePage(String pageName, String title, ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}

	public SelectDataSourcePage(String pageName) {
		super(pageName);
	}

	public void createControl(Composite parent) {
		Composite panel = new Composite(parent, SWT.NONE);
		panel.setLayout(new GridLayout());
		// SWT.SINGLE allows one row at most, so the first element of a selection is the whole
		// choice.
		connectionsViewer = new TableViewer(panel, SWT.SINGLE | SWT.BORDER | SWT.FULL_SELECTION);
		connectionsViewer.getTable().setLayoutData(new GridData(GridData.FILL_BOTH));
		connectionsViewer.setContentProvider(new ArrayContentProvider());
		connectionsViewer.setLabelProvider(new LabelProvider() {
			public String getText(Object element) {
				// The input holds only IConnectionProfile objects, so this cast holds for every
				// row.
				return ((IConnectionProfile) element).getName();
			}
		});
		connectionsViewer.addSelectionChangedListener(this);
		// The page starts incomplete; selectionChanged and onVisible re-evaluate it.
		setPageComplete(false);
		setControl(panel);
	}

	/**
	 * The profiles are read again each time the page is shown, so ones made meanwhile appear; an
	 * earlier choice is selected again.
	 */
	@Override
	protected void onVisible() {
		super.onVisible();
		connectionsViewer.setInput(ProfileManager.getInstance().getProfiles(false));
		if (selectedConnection != null) {
			// Passing true also scrolls the table so the selected row is visible.
			connectionsViewer.setSelection(new StructuredSelection(selectedConnection), true);
		}
		setPageComplete(selectedConnection != null);
	}

	public void selectionChanged(SelectionChangedEvent event) {
		Object element = ((IStructuredSelection) event.getSelection()).getFirstElement();
		// An empty selection gives null here, which makes the page incomplete again.
		selectedConnection = element instanceof IConnectionProfile ? (IConnectionProfile) element : null;
		setPageComplete(selectedConnection != null);
	}

	public IConnectionProfile getSelectedConnection() {
		return selectedConnection;
	}

	public void setSelection(IConnectionProfile connectionProfile) {
		selectedConnection = connectionProfile;
		// Before createControl, only the field is set and onVisible selects the row later; a
		// disposed table is left alone.
		if (connectionsViewer != null && !connectionsViewer.getTable().isDisposed()) {
			connectionsViewer.setSelection(connectionProfile == null ? StructuredSelection.EMPTY
					: new StructuredSelection(connectionProfile), true);
		}
	}

	/**
	 * Returns the raw JDBC connection of the profile, connecting it first if needed; null when it
	 * cannot be connected, with the reason shown as the page's error.
	 */
	protected Connection getActiveConnection(IConnectionProfile connectionProfile) {
		IStatus status = null;
		// The status is kept only when a connection attempt is made, so the error text below can
		// use it.
		if (connectionProfile.getConnectionState() != IConnectionProfile.CONNECTED_STATE) {
			status = connectionProfile.connectWithoutJob();
		}
		if (connectionProfile.getConnectionState() != IConnectionProfile.CONNECTED_STATE) {
			// If the profile was connected at the first check and not at this one, status is still
			// null and the profile name is shown instead.
			setErrorMessage(status == null ? connectionProfile.getName() : status.getMessage());
			return null;
		}
		// The managed connection is looked up by the java.sql.Connection class name.
		IManagedConnection connection = connectionProfile.getManagedConnection(Connection.class.getName());
		// Unlike a failed connect, this case is logged but sets no error message on the page.
		if (connection == null || connection.getConnection() == null) {
			DatastoreUIActivator.getDefault().log(DatastoreUIActivator.PLUGIN_ID,
					"No JDBC connection for " + connectionProfile.getName()); //$NON-NLS-1$
			return null;
		}
		return (Connection) connection.getConnection().getRawConnection();
	}
}
