/*
 * Builds the wizard page where the user types a new project's name and picks a connection profile.
 * createControl builds the panel, fills its read-only combo with the saved schema profiles (each
 * profile object is stored as combo data under its name), and registers this page as listener on
 * both widgets. Every text edit or combo selection reruns validatePage, which shows the first
 * error found or, when all checks pass, clears the message and caches the trimmed name and chosen
 * profile. The getters return those cached values, so they are null until the page has validated
 * once.
 */
package com.ibm.nex.datatools.project.ui.dir.extensions.wizard;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.common.repository.SchemaProfile;
import com.ibm.nex.core.ui.OptimUIPlugin;
import com.ibm.nex.core.ui.wizard.AbstractWizardPage;
import com.ibm.nex.datatools.project.ui.dir.extensions.util.Messages;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Composite;

/**
 * The <code>NameAndProfilePage</code> class provides a page that captures the
 * project name and connection profile for a new Optim directory project.
 * 
 */
public class NameAndProfilePage extends AbstractWizardPage implements
		ModifyListener, SelectionListener {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	/**
	 * Set in createControl; validatePage reads its widgets, so validation can only run after
	 * createControl.
	 */
	private NameAndProfilePanel panel;

	/**
	 * Holds the trimmed name from the last successful validation, not the live text field
	 * contents.
	 */
	private String projectName;
	/**
	 * Taken from the combo's data under the selected name when the page validates.
	 */
	private SchemaProfile profile;

	/**
	 * Creates an instance of <code>NameAndProfilePage</code>.
	 */
	public NameAndProfilePage(String pageName, String title,
			ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}

	/**
	 * Creates an instance of <code>NameAndProfilePage</code>.
	 */
	public NameAndProfilePage(String pageName) {
		super(pageName);
	}

	/**
	 * Returns the project name entered.
	 * 
	 * @return The project name.
	 */
	public String getProjectName() {
		return projectName;
	}

	/**
	 * Returns the schema profile selected.
	 * 
	 * @return The schema profile selected.
	 */
	public SchemaProfile getSchemaProfile() {
		return profile;
	}

	/**
	 * {@inheritDoc}
	 */
	public void createControl(Composite parent) {
		panel = new NameAndProfilePanel(parent, SWT.NONE);
		List<SchemaProfile> profiles = new ArrayList<SchemaProfile>();
		// The loader fills the list passed in; if it adds nothing the combo stays empty, its text
		// stays "" and the page can never complete.
		OptimUIPlugin.getDefault().loadSchemaProfilePreferences(
				"com.ibm.nex.ois.common.ui", profiles); //$NON-NLS-1$
		for (SchemaProfile profile : profiles) {
			String profileName = profile.getName();
			panel.getConnectionProfileCombo().add(profileName);
			// setData keys by name, so two profiles with the same name show twice in the combo but
			// both resolve to the one added last.
			panel.getConnectionProfileCombo()
					.setData(profileName, profile);
		}
		panel.getProjectNameText().addModifyListener(this);
		panel.getConnectionProfileCombo().addSelectionListener(this);
		setControl(panel);
		// No listener has fired yet, so the page starts incomplete until a valid name and profile
		// are entered.
		setPageComplete(false);
	}

	/**
	 * {@inheritDoc}
	 */
	public void modifyText(ModifyEvent event) {
		validatePage();
	}

	/**
	 * {@inheritDoc}
	 */
	public void widgetDefaultSelected(SelectionEvent event) {
	}

	/**
	 * {@inheritDoc}
	 */
	public void widgetSelected(SelectionEvent event) {
		validatePage();
	}

	/**
	 * Checks run in order: empty name, invalid name, existing project, then no profile, and only the first
	 * failure is shown as an error.
	 */
	private void validatePage() {

		boolean pageComplete = false;
		// Trimming makes a whitespace-only name count as empty, and the trimmed form is what gets
		// cached.
		String projectName = panel.getProjectNameText().getText().trim();
		String connectionProfileName = panel.getConnectionProfileCombo()
				.getText();

		// nameStatus is null for an empty name, but the chain below reads it only after the empty
		// case has been ruled out.
		IStatus nameStatus = projectName.isEmpty() ? null : ResourcesPlugin
				.getWorkspace().validateName(projectName, IResource.PROJECT);
		if (projectName.isEmpty()) {
			setMessage(Messages.NameAndProfilePage_NoProjectNameEnteredMessage,
					IMessageProvider.ERROR);
		} else if (!nameStatus.isOK()) {
			setMessage(nameStatus.getMessage(), IMessageProvider.ERROR);
		} else if (isDuplicateProjectName(projectName)) {
			setMessage(
					MessageFormat
							.format(Messages.NameAndProfilePage_DuplicateProjectNameMessage,
									new Object[] { projectName }),
					IMessageProvider.ERROR);
		} else if (connectionProfileName.isEmpty()) {
			setMessage(
					Messages.NameAndProfilePage_NoConnectionProfileSelectedMessage,
					IMessageProvider.ERROR);
		} else {
			pageComplete = true;
		}

		// On failure the fields keep their earlier values, so the getters can return a previously
		// valid name and profile while the page shows an error.
		if (pageComplete) {
			setMessage(null);
			this.projectName = projectName;
			profile = (SchemaProfile) panel.getConnectionProfileCombo()
					.getData(connectionProfileName);
		}

		// The page's complete flag is set only when it changes from its current value.
		if (pageComplete != isPageComplete()) {
			setPageComplete(pageComplete);
		}
	}

	/**
	 * getProject returns a handle even for an unknown name; exists() tells whether that project is
	 * already in the workspace.
	 */
	private boolean isDuplicateProjectName(String projectName) {
		return ResourcesPlugin.getWorkspace().getRoot().getProject(projectName)
				.exists();
	}

}
