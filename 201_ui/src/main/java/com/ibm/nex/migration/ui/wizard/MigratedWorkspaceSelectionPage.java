/*
 * Wizard page that lists the workspace's open projects with the database design nature, so the
 * user can pick where migrated models go. The list is filled when the page is shown with an empty
 * list. Each non-empty selection updates selectedProjectName and revalidates the page, which is
 * complete only when the project's location differs from every source location. getDirectoryURI
 * and getSummaryData turn the chosen name into a destination URI and a summary row.
 */
package com.ibm.nex.migration.ui.wizard;

import com.ibm.nex.core.ui.wizard.TableSelectorPage;
import com.ibm.nex.migration.ui.Messages;
import com.ibm.nex.migration.ui.MigrationUIPlugin;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.common.util.URI;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.wizard.IWizard;

public class MigratedWorkspaceSelectionPage extends TableSelectorPage implements ISelectionChangedListener {
	
	public static final String COPYRIGHT = "\ufffd Copyright Acme Software 2008, 2009";
	
	/**
	 * Chosen project name, null until an item is selected; getDirectoryURI and getSummaryData read
	 * it.
	 */
	private String selectedProjectName;
	
	public MigratedWorkspaceSelectionPage(String pageName) {
		
		super(pageName);
	}
	
	public MigratedWorkspaceSelectionPage(String pageName, String title, ImageDescriptor titleImage) {
		
		super(pageName, title, titleImage);
	}

	
	@Override
	protected void onVisible() {
		IWizard wiz = getWizard();
		// The description follows the wizard's mode only for StrawmanMigrationWizard; other
		// wizards keep the current one.
		if (wiz instanceof StrawmanMigrationWizard)  {
			StrawmanMigrationWizard migrationWizard = (StrawmanMigrationWizard)wiz;
			if (migrationWizard.isMigratingModels() ) {
				setDescription(Messages.getString("MigrationWizard.migratedDirectoryPageDescForModels"));
			} else {
				setDescription(Messages.getString("MigrationWizard.migratedDirectoryPageDescForWorkspaces"));				
			}
		
		}
		// Projects are loaded only while the inherited list is null or empty, so later visits keep
		// the existing items.
		if (list == null || list.isEmpty()) {
			setInput(getProjects());
		}
		super.onVisible();
		// Read after super.onVisible so the stored name matches the table's selection as it now
		// stands.
		selectedProjectName = (String) getSelectedItem();
	}

	public List<String[]> getSummaryData() {

		List<String[]> summaryData = new ArrayList<String[]>();
		String directory = selectedProjectName;
		if (directory != null && !directory.isEmpty()) {
			summaryData.add(new String[] {
					Messages
							.getString("MigratedWorkspaceSelectionPage.summaryDataItemTitle"),
					directory });
		}
		return summaryData;
	}
	
	/**
	 * Any error already showing is cleared before the selected project is checked again.
	 */
	protected void validatePage() {
		String errorMessage = getErrorMessage();
		if (errorMessage != null) {
			setErrorMessage(null);
			errorMessage = null;
		}
		URI targetDirectory = getDirectoryURI();
		if (targetDirectory != null) {
			if (!MigrationWizardUtils.validateTargetAndSources(targetDirectory,
					(StrawmanMigrationWizard) getWizard())) {
				errorMessage = Messages
						.getString("MigratedWorkspaceSelectionPage.fileOverwrite");
				setErrorMessage(errorMessage);
			}
		}
		setPageComplete(errorMessage == null);

	}
	
	/**
	 * Null when nothing is chosen or the project does not exist; otherwise the file URI of the
	 * project's location on disk.
	 */
	public URI getDirectoryURI() {
		
		IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
		
		if (selectedProjectName == null || selectedProjectName.isEmpty() ) {
			return null;
		}
		IProject project = root.getProject(selectedProjectName);
		if (project != null && project.exists()) {
			String osString = project.getLocation().toOSString();
			return URI.createFileURI(osString);

		}
		return null;
	}

	
	/**
	 * Closed projects are skipped because their natures cannot be read; a project whose nature
	 * check throws is logged and left out.
	 */
	protected List<String> getProjects() {
		ArrayList<String> projects = new ArrayList<String>();
		IWorkspaceRoot workspaceRoot = ResourcesPlugin.getWorkspace().getRoot();
		for (IProject project : workspaceRoot.getProjects()) {
			if (project.isOpen()) {
				try {
					if (project.hasNature("com.ibm.datatools.core.ui.DatabaseDesignNature")) {
						projects.add(project.getName());
					}
				} catch (CoreException e) {
					MigrationUIPlugin.getDefault().log(e.getMessage(), e);
				}
			}
		}
		return projects;
	}
	
	@Override
	public void selectionChanged(SelectionChangedEvent event) {
		// An empty selection is ignored, so the last chosen project and the page's state stay as
		// they were.
		if (!event.getSelection().isEmpty()) {
			selectedProjectName = (String) getSelectedItem();
			validatePage();
		}
	}

}
