/*
 * Stand-in for org.eclipse.datatools.connectivity.ui.dse.dialogs.ProfileSelectionDialog
 * (the dialog that selects a connection profile of a category), which no registry serves. Only the members the callers in this project use.
 */
package org.eclipse.datatools.connectivity.ui.dse.dialogs;

import java.util.ArrayList;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.eclipse.datatools.connectivity.ICategory;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

/**
 * The stub stores showNew, showConnect, showSelectButtons and limitToProfiles, but no code reads
 * them, so the dialog is only a list of profile names. The public dialog uses such settings to add
 * buttons, such as one that creates a new profile.
 */
public class ProfileSelectionDialog extends TitleAreaDialog {

	/**
	 * The list of the profiles to choose from; it tells its listeners when the choice changes.
	 */
	public static class ProfileSelectionComposite extends Composite {

		private final org.eclipse.swt.widgets.List list;

		private final java.util.List<ChangeListener> listeners = new ArrayList<ChangeListener>();

		public ProfileSelectionComposite(Composite parent, String[] profileNames) {
			super(parent, SWT.NONE);
			setLayout(new GridLayout(1, false));
			list = new org.eclipse.swt.widgets.List(this, SWT.SINGLE | SWT.BORDER | SWT.V_SCROLL);
			list.setLayoutData(new GridData(GridData.FILL_BOTH));
			list.setItems(profileNames);
			list.addListener(SWT.Selection, event -> {
				ChangeEvent change = new ChangeEvent(ProfileSelectionComposite.this);
				for (ChangeListener listener : new ArrayList<ChangeListener>(listeners)) {
					listener.stateChanged(change);
				}
			});
		}

		public void addChangeListener(ChangeListener listener) {
			listeners.add(listener);
		}

		public String getSelectedProfileName() {
			return list.getSelectionCount() == 0 ? null : list.getSelection()[0];
		}
	}

	private String categoryName;

	private boolean limitToProfiles;

	private boolean showNew;

	private boolean showConnect;

	private boolean showSelectButtons;

	private ProfileSelectionComposite composite;

	private String cpName;

	public ProfileSelectionDialog(Shell parentShell) {
		super(parentShell);
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public void setLimitToProfiles(boolean value) {
		limitToProfiles = value;
	}

	public void setShowNew(boolean value) {
		showNew = value;
	}

	public void setShowConnect(boolean value) {
		showConnect = value;
	}

	public void setShowSelectButtons(boolean value) {
		showSelectButtons = value;
	}

	public ProfileSelectionComposite getComposite() {
		return composite;
	}

	/**
	 * Returns the name of the chosen profile, or null.
	 */
	public String getCPName() {
		return composite != null && !composite.isDisposed() ? composite.getSelectedProfileName() : cpName;
	}

	private String[] profileNames() {
		IConnectionProfile[] profiles;
		ICategory category = categoryName == null ? null : ProfileManager.getInstance().getCategory(categoryName);
		profiles = category != null ? ProfileManager.getInstance().getProfilesByCategory(categoryName)
				: ProfileManager.getInstance().getProfiles(false);
		java.util.List<String> names = new ArrayList<String>();
		for (IConnectionProfile profile : profiles) {
			names.add(profile.getName());
		}
		return names.toArray(new String[names.size()]);
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite area = (Composite) super.createDialogArea(parent);
		composite = new ProfileSelectionComposite(area, profileNames());
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));
		fillInDefaultValues();
		return area;
	}

	/**
	 * Selects the profile chosen before, if any.
	 */
	public void fillInDefaultValues() {
		if (cpName != null) {
			composite.list.setSelection(new String[] { cpName });
		}
	}

	@Override
	protected void okPressed() {
		cpName = composite.getSelectedProfileName();
		super.okPressed();
	}
}
