package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.nex.core.properties.PropertyContext;
import com.ibm.nex.core.ui.Messages;
import com.ibm.nex.core.ui.wizard.AbstractPropertyContextWizardPage;
import com.ibm.nex.core.ui.wizard.NameModifyListener;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Composite;

/**
 * This generic implementation of the WizardPage class provides specification of
 * an object name and a folder used to store it. In the case of folders, the
 * folder is selected from among the current set of projects in the workspace
 * and support is provided for the selection of alternate folders. Users can
 * also supply their own folders.
 * 
 */
public class GenericNameAndFolderPage extends AbstractPropertyContextWizardPage
		implements IPropertyChangeListener, SelectionListener, ModifyListener {
	public static final String COPYRIGHT = "\u00A9 Copyright IBM Corp. 2010"; //$NON-NLS-1$
	/**
	 * Context keys shared with the wizard; the folder property holds an IProject.
	 */
	public static final String PROPERTY_FOLDER = "Selected Folder"; //$NON-NLS-1$
	public static final String PROPERTY_OBJECT_NAME = "Object Name"; //$NON-NLS-1$
	private GenericNameAndFolderPanel panel;
	private NameModifyListener nameModifyListener;
	protected IProject currentProject;
	
	private List<String> fileFilters = new ArrayList<String>();
	private String baseName = null;

	/**
	 * Instance constructor.
	 * 
	 * @param pageName
	 *            The page panel identifier.
	 * @param title
	 *            The page panel title.
	 * @param titleImage
	 *            The image for the page panel.
	 */
	public GenericNameAndFolderPage(String pageName, String title,
			ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}

	/**
	 * Instance constructor.
	 * 
	 * @param pageName
	 *            The page panel identifier.
	 * @param title
	 *            The page panel title.
	 */
	public GenericNameAndFolderPage(String pageName, String title) {
		super(pageName);
		setTitle(title);
	}

	/**
	 * Instance constructor.
	 * 
	 * @param pageName
	 *            The page panel identifier.
	 */
	public GenericNameAndFolderPage(String pageName) {
		super(pageName);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets
	 * .Composite)
	 */
	@Override
	public void createControl(Composite parent) {

		// getContext must already be set; it is cast to PropertyContext and used without a null
		// check.
		panel = new GenericNameAndFolderPanel(parent, SWT.NONE);
		setControl(panel);

		getContext().addPropertyChangeListener(this);

		panel.getObjectNameText().addModifyListener(this);

		// The combo is filled only after the name listener is added and before the selection
		// listeners are added.
		populateFolderCombo();

		panel.getProjectCombo().addSelectionListener(this);

		panel.getNewButton().addSelectionListener(this);
	}

	/**
	 * Populate the contents of the folder drop-down combo.
	 */
	protected void populateFolderCombo() {
		// The base version only clears the combo; subclasses are expected to add the projects.
		if (panel.getProjectCombo().getItemCount() > 0) {
			panel.getProjectCombo().removeAll();
		}
	}

	/*
	 * Check the contents of the text field and no other.
	 * 
	 * @return 'true' if the file name was valid and 'false' otherwise.
	 */
	protected boolean checkFile() {
		String file = panel.getObjectNameText().getText();

		// Whitespace-only text passes this check, unlike validateFileName, which trims.
		if ((file == null) || (file.isEmpty())) {
			return false;
		}

		return true;
	}

	/**
	 * Ensure that the selected project exists in the workspace.
	 * 
	 * @return 'true' if the folder was valid and 'false' otherwise.
	 */
	protected boolean validateProject() {
		String errorMessage = null;
		String projectName = panel.getProjectCombo().getText();

		if ((projectName == null) || (projectName.isEmpty())) {
			errorMessage = Messages.GenericNameAndProjectPage_invalidProjectName;
		}

		// An empty name also reaches this loop, finds no match and gives the same error.
		boolean projectFound = false;
		for (IProject project : ResourcesPlugin.getWorkspace().getRoot()
				.getProjects()) {
			if (project.getName().equals(projectName)) {
				projectFound = true;
				// currentProject is replaced only on a match; a failed lookup leaves the previous
				// project in place.
				currentProject = project;
				break;
			}
		}

		// Exists?
		if (!projectFound) {
			errorMessage = Messages.GenericNameAndProjectPage_invalidProjectName;
		}

		setDirty(true);
		setErrorMessage(errorMessage);

		return (errorMessage == null) ? true : false;
	}

	/**
	 * Ensure that no file with this name already exists in this location.
	 * 
	 * @return 'true' if the file name was valid and 'false' otherwise.
	 */
	protected boolean validateFileName() {
		String errorMessage = null;

		String name = panel.getObjectNameText().getText();

		// Any text?
		if ((name == null) || (name.trim().length() == 0)) {
			errorMessage = Messages.GenericNameAndVersionPage_nameRequired;
		} else {
			// Valid project?
			if ((currentProject == null) || (!currentProject.exists())) {
				errorMessage = Messages.GenericNameAndProjectPage_projectError;
			} else {
				// The uniqueness and slash checks run only when a name modify listener is set.
				if (nameModifyListener != null) {
					if (!nameModifyListener.isNameUnique(name)) {
						errorMessage = Messages.GenericNameAndVersionPage_nonUniqueNameError;
					} else {
						// A name must not start or end with a slash or backslash, for example
						// "/Map" or "Map\\".
						if ((name.charAt(0) == '\\')
								|| (name.charAt(0) == '/')
								|| (name.charAt(name.length() - 1) == '\\')
								|| (name.charAt(name.length() - 1) == '/')) {
							errorMessage = Messages.GenericNameAndVersionPage_invalidName;
						}
					}
				}
			}
		}

		setDirty(true);
		setErrorMessage(errorMessage);

		return (errorMessage == null) ? true : false;
	}

	/**
	 * @return the nameModifyListener
	 */
	public NameModifyListener getNameModifyListener() {
		return nameModifyListener;
	}

	/**
	 * @param modifyListener
	 *            The name modify listener to set.
	 */
	public void setNameModifyListener(NameModifyListener modifyListener) {
		nameModifyListener = modifyListener;
	}

	/**
	 * @return the currentProject
	 */
	public IProject getCurrentProject() {
		return currentProject;
	}

	/**
	 * @param currentProject
	 *            the currentProject to set
	 */
	public void setCurrentProject(IProject currentProject) {
		this.currentProject = currentProject;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.jface.util.IPropertyChangeListener#propertyChange(org.eclipse
	 * .jface.util.PropertyChangeEvent)
	 */
	@Override
	public void propertyChange(PropertyChangeEvent event) {
		// Only folder changes are handled; the cast below expects the folder property to hold an
		// IProject.
		if (event.getProperty().equals(PROPERTY_FOLDER) == false) {
			return;
		}

		IProject project = (IProject) getContext()
				.getResourceProperty(PROPERTY_FOLDER);

		// Save the project name.
		panel.getProjectCombo().setText(project.getName());
	}

	/*
	 * Synchronises the controls with the context when the page becomes visible.
	 */
	@Override
	protected void onVisible() {
		// Synchronise by updating the project drop-down
		currentProject = (IProject) getContext()
				.getResourceProperty(PROPERTY_FOLDER);

		if (currentProject != null) {
			panel.getProjectCombo().setText(currentProject.getName());
		}

		// Synchronise by updating the object name control
		String objectName = getContext()
				.getStringProperty(PROPERTY_OBJECT_NAME);

		// If the object name has not yet been set, see if we can try
		// an alternate base name value.
		if (objectName == null) {
			// If no name is stored, the base name is offered, or a numbered variant when the base
			// name is already taken.
			String fileName = getBaseName();

			if ((fileName != null) && (fileName.isEmpty() == false)
					&& (nameModifyListener != null)) {
				if (nameModifyListener.isNameUnique(fileName) == false) {
					fileName = makeFilename();
				}
			}

			// Set the name string as a starting point for the user.
			if ((fileName != null) && (fileName.isEmpty() == false)) {
				panel.getObjectNameText().setText(fileName);
				// The suggestion is selected so that typing replaces it.
				panel.getObjectNameText().selectAll();
			}
		}

		// Set the focus.
		panel.getObjectNameText().setFocus();
	}

	@Override
	public void widgetDefaultSelected(SelectionEvent e) {
		this.widgetSelected(e);
	}

	@Override
	public void widgetSelected(SelectionEvent e) {
		if (e.getSource().equals(panel.getNewButton())) {
			// handleNew runs first, so a project created by a subclass is validated by the call
			// after it.
			handleNew();
			handleSelectedProjectProperty();
		}

		if (e.getSource().equals(panel.getProjectCombo())) {
			handleSelectedProjectProperty();
		}
	}

	protected void handleSelectedProjectProperty() {
		if (validateProject()) {
			// The folder is stored whenever the project is valid, even if the file name fails.
			setPageComplete(validateFileName());
			
			getContext().addResourceProperty(
					PROPERTY_FOLDER, currentProject);
		} else {
			setPageComplete(false);
		}
	}

	protected void handleNew() {
		// Hook for subclasses; does nothing by default.
	}

	/**
	 * @return the fileFilters
	 */
	public List<String> getFileFilters() {
		return fileFilters;
	}

	/*
	 * Return a default name that is unique.
	 * 
	 * This method exists in case an entirely new file is required.
	 * 
	 * @return A unique object name.
	 */
	private String makeFilename() {
		String result = "";

		// If the base name is null or empty, return an empty string.
		if ((getBaseName() != null) && getBaseName().isEmpty() == false) {
			// If there is no name modification listener, just return the base
			// value.
			if (nameModifyListener == null) {
				result = getBaseName();
			}
			// Return the first iteration that makes the file name unique.
			else {
				// There is no upper bound; numbers are tried in order, for example base "Map"
				// gives "Map1", then "Map2", until the listener accepts one.
				for (int i = 1;; i++) {
					String newFileName = getBaseName() + Integer.toString(i);

					if (nameModifyListener.isNameUnique(newFileName)) {
						result = newFileName;
						break;
					}
				}
			}
		}

		return result;
	}

	/**
	 * @return the baseName
	 */
	public String getBaseName() {
		return baseName;
	}

	/**
	 * @param baseName
	 *            the baseName to set
	 */
	public void setBaseName(String baseName) {
		this.baseName = baseName;
	}

	/**
	 * @return the panel
	 */
	public GenericNameAndFolderPanel getPanel() {
		return panel;
	}

	@Override
	public void modifyText(ModifyEvent e) {
		// The name is stored before the project is checked, so the context can hold a name while
		// the page stays incomplete.
		if (validateFileName()) {
			getContext().addStringProperty(
					PROPERTY_OBJECT_NAME, panel.getObjectNameText().getText());
			setPageComplete(validateProject());
		} else {
			setPageComplete(false);
		}
	}
}
