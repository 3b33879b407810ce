/*
 * Shows every connection profile known to the ProfileManager in a single-selection table, with the
 * rows labelled and sorted by profile name, and records the row the user picks. The OK button
 * starts disabled in createButtonsForButtonBar. The selection listener enables it when a profile
 * is picked and disables it when none is, so OK can only close the dialog with a profile chosen.
 */
package com.ibm.nex.datastore.ui;

import com.ibm.nex.core.ui.wizard.AbstractTitleAreaDialog;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

/**
 * A dialog listing the connection profiles of the workspace by name, to choose the one a data
 * source stands for; OK is enabled once one is selected.
 */
public class DataSourceSelectionDialog extends AbstractTitleAreaDialog {

	private TableViewer profileViewer;

	private IConnectionProfile selectedConnection;

	public DataSourceSelectionDialog(Shell parentShell, String name, String title, String message) {
		super(parentShell, name, title, message);
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite area = (Composite) super.createDialogArea(parent);
		profileViewer = new TableViewer(area, SWT.SINGLE | SWT.BORDER | SWT.V_SCROLL);
		profileViewer.getTable().setLayoutData(new GridData(GridData.FILL_BOTH));
		profileViewer.setContentProvider(new ArrayContentProvider());
		profileViewer.setLabelProvider(new LabelProvider() {
			@Override
			public String getText(Object element) {
				return ((IConnectionProfile) element).getName();
			}
		});
		// The default ViewerComparator sorts by label text, which the label provider above sets to
		// the profile name.
		profileViewer.setComparator(new ViewerComparator());
		profileViewer.setInput(ProfileManager.getInstance().getProfiles());
		// An empty selection gives a null first element, which both clears the stored profile and
		// disables OK again.
		profileViewer.addSelectionChangedListener(event -> {
			selectedConnection = (IConnectionProfile) ((IStructuredSelection) event.getSelection()).getFirstElement();
			getButton(IDialogConstants.OK_ID).setEnabled(selectedConnection != null);
		});
		setDialogElements();
		return area;
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		super.createButtonsForButtonBar(parent);
		// Disabled at creation so the dialog cannot be confirmed before the selection listener has
		// seen a profile.
		getButton(IDialogConstants.OK_ID).setEnabled(false);
	}

	/**
	 * @return the profile chosen, <code>null</code> if none was
	 */
	public IConnectionProfile getSelectedConnection() {
		return selectedConnection;
	}
}
