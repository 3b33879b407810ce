/*
 * Stand-in for org.eclipse.datatools.connectivity.oda.design.ui.wizards.NewDataSourceWizard
 * (the wizard that creates a connection profile of an ODA data source), which no registry serves. Only the members the callers in this project use.
 */
package org.eclipse.datatools.connectivity.oda.design.ui.wizards;

import java.util.Properties;

import org.eclipse.datatools.connectivity.ConnectionProfileException;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.oda.OdaException;
import org.eclipse.datatools.connectivity.oda.design.ui.pages.impl.DefaultDataSourceWizardPage;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class NewDataSourceWizard extends Wizard {

	private final String odaDataSourceId;

	private ProfileNamePage profileNamePage;

	public NewDataSourceWizard() {
		this.odaDataSourceId = null;
	}

	public NewDataSourceWizard(String odaDataSourceId) throws OdaException {
		if (odaDataSourceId == null) {
			throw new OdaException("no ODA data source id");
		}
		this.odaDataSourceId = odaDataSourceId;
	}

	public String getOdaDataSourceId() {
		return odaDataSourceId;
	}

	@Override
	public void addPages() {
		profileNamePage = new ProfileNamePage();
		addPage(profileNamePage);
	}

	public boolean hasProfileNamePage() {
		return profileNamePage != null;
	}

	public WizardPage getProfileNamePage() {
		return profileNamePage;
	}

	/**
	 * Creates the connection profile with the name, description and properties of the pages.
	 */
	@Override
	public boolean performFinish() {
		Properties properties = new Properties();
		for (IWizardPage page : getPages()) {
			if (page instanceof DefaultDataSourceWizardPage) {
				properties.putAll(((DefaultDataSourceWizardPage) page).collectCustomProperties());
			}
		}
		try {
			ProfileManager.getInstance().createProfile(profileNamePage.name, profileNamePage.description, odaDataSourceId, properties);
			return true;
		} catch (ConnectionProfileException e) {
			profileNamePage.setErrorMessage(e.getMessage());
			return false;
		}
	}

	private static final class ProfileNamePage extends WizardPage {

		private String name = "";

		private String description = "";

		ProfileNamePage() {
			super("ProfileNamePage");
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
