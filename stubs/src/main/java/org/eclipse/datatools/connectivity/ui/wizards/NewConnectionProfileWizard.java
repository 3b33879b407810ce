/*
 * Stand-in for org.eclipse.datatools.connectivity.ui.wizards.NewConnectionProfileWizard
 * (the base of the wizards that create a connection profile), which no registry serves. Only the members the callers in this project use.
 */
package org.eclipse.datatools.connectivity.ui.wizards;

import java.util.Properties;

import org.eclipse.datatools.connectivity.ConnectionProfileException;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;

public abstract class NewConnectionProfileWizard extends Wizard implements INewWizard {

	protected String mProviderID;

	private final ProfilePage profilePage = new ProfilePage();

	public void init(IWorkbench workbench, IStructuredSelection selection) {
	}

	public void setProviderID(String providerID) {
		mProviderID = providerID;
	}

	/**
	 * Adds the pages of the profile properties; they follow the page of the profile name.
	 */
	public abstract void addCustomPages();

	/**
	 * Returns the properties of the new profile.
	 */
	public abstract Properties getProfileProperties();

	@Override
	public void addPages() {
		addPage(profilePage);
		addCustomPages();
	}

	/**
	 * This only creates the profile and never connects it, whereas the public wizard can also
	 * connect the profile when it finishes.
	 */
	@Override
	public boolean performFinish() {
		try {
			ProfileManager.getInstance().createProfile(profilePage.name, profilePage.description, mProviderID,
					getProfileProperties());
			return true;
		} catch (ConnectionProfileException e) {
			profilePage.setErrorMessage(e.getMessage());
			return false;
		}
	}

	private static final class ProfilePage extends WizardPage {

		private String name = "";

		private String description = "";

		ProfilePage() {
			super("ConnectionProfilePage");
			setTitle("Connection profile");
			setPageComplete(false);
		}

		public void createControl(Composite parent) {
			Composite composite = new Composite(parent, SWT.NONE);
			composite.setLayout(new GridLayout(2, false));
			new Label(composite, SWT.NONE).setText("Name:");
			final Text nameText = new Text(composite, SWT.BORDER);
			nameText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
			new Label(composite, SWT.NONE).setText("Description:");
			final Text descriptionText = new Text(composite, SWT.BORDER);
			descriptionText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
			nameText.addModifyListener(e -> {
				name = nameText.getText().trim();
				setPageComplete(!name.isEmpty() && ProfileManager.getInstance().getProfileByName(name) == null);
			});
			descriptionText.addModifyListener(e -> description = descriptionText.getText());
			setControl(composite);
		}
	}
}
