/*
 * Lets the user pick one DTP database connection profile from a single-selection table and records
 * it in the shared wizard context. Selecting a row stores the profile in the context, which also
 * copies the vendor and login values from it, and then revalidates the page. validatePageDetails
 * accepts the page only when a profile is set and the helper maps it to a vendor. The page starts
 * incomplete until then.
 */
package com.ibm.nex.ois.pr0cmnd.ui.wizard;

import com.ibm.nex.ois.pr0cmnd.ui.util.ConnectionProfileHelper;
import com.ibm.nex.ois.pr0cmnd.ui.util.Messages;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * The page of the DB alias wizard on which the user picks the database connection profile the
 * alias is made from; the alias takes its vendor and connection values from it.
 */
public class ConnectionProfileSelectionPage extends AbstractDBAliasWizardPage {

	/**
	 * The category of the DTP database connection profiles.
	 */
	private static final String DATABASE_CATEGORY = "org.eclipse.datatools.connectivity.db.category"; //$NON-NLS-1$

	/**
	 * Created in createControl; null before the page's control exists.
	 */
	private TableViewer profileViewer;

	public ConnectionProfileSelectionPage(String pageName, String title, ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}

	public ConnectionProfileSelectionPage(String pageName) {
		super(pageName);
	}

	@Override
	public void createControl(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout());
		// SWT.SINGLE allows at most one selected row, so the first element of a selection is the
		// whole selection.
		profileViewer = new TableViewer(composite, SWT.SINGLE | SWT.BORDER | SWT.V_SCROLL);
		profileViewer.getControl().setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		profileViewer.setContentProvider(new ArrayContentProvider());
		profileViewer.setLabelProvider(new LabelProvider() {
			@Override
			public String getText(Object element) {
				return ((IConnectionProfile) element).getName();
			}
		});
		// The profile list is read once here, so profiles created or removed while the page is
		// open do not appear until the control is built again.
		profileViewer.setInput(ProfileManager.getInstance().getProfilesByCategory(DATABASE_CATEGORY));
		profileViewer.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
				// getFirstElement gives null for an empty selection. The context then clears its
				// profile, and the required-profile check fails.
				Object selected = ((IStructuredSelection) event.getSelection()).getFirstElement();
				getContext().setConnectionProfile((IConnectionProfile) selected);
				// Runs after the context is updated, so any check it triggers reads the newly
				// selected profile.
				validatePage();
			}
		});
		setControl(composite);
		// Nothing is selected yet, so the wizard cannot move on from this page before a row is
		// chosen.
		setPageComplete(false);
	}

	/**
	 * A profile must be chosen, and its database must be one a DB alias can be made for.
	 */
	@Override
	protected boolean validatePageDetails() {
		IConnectionProfile connectionProfile = getContext().getConnectionProfile();
		if (connectionProfile == null) {
			setMessage(Messages.ConnectionProfileSelectionPage_ConnectionProfileRequired, IMessageProvider.ERROR);
			return false;
		}
		// setConnectionProfile stored its vendor from this same helper, so a null here means the
		// profile's database maps to no vendor for an alias.
		if (ConnectionProfileHelper.getXDSTypeInCategory(connectionProfile) == null) {
			setMessage(Messages.ConnectionProfileSelectionPage_VendorNotSupported, IMessageProvider.ERROR);
			return false;
		}
		return true;
	}
}
