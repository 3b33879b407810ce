/*
 * Runs the wizard that creates a directory project from one name-and-profile page. performFinish
 * resolves the chosen schema profile to a connectivity profile by name, then runs
 * GetOptimDirectoryDataRunnable in the wizard container to obtain the directory type, name and
 * character set. It passes those values to CreateProjectOperation, which creates and opens the
 * project with the directory nature and writes a properties file recording the profile, schema and
 * fetched values. A missing profile or a failure in either step returns false, so the wizard stays
 * open and nothing further runs.
 */
package com.ibm.nex.datatools.project.ui.dir.extensions.wizard;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.common.repository.SchemaProfile;
import com.ibm.nex.core.ui.wizard.AbstractWorkbenchWizard;
import com.ibm.nex.datatools.project.ui.dir.extensions.OptimDirectoryUIPlugin;
import com.ibm.nex.datatools.project.ui.dir.extensions.util.Messages;
import com.ibm.nex.ois.common.CharacterSetType;
import com.ibm.nex.ois.repository.OptimDirectoryType;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.Properties;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.actions.WorkspaceModifyOperation;

/**
 * The <code>NewOptimDirectoryProjectWizard</code> class provides a wizard for
 * creating an Optim directory project.
 * 
 */
public class NewOptimDirectoryProjectWizard extends AbstractWorkbenchWizard
		implements INewWizard {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	/**
	 * The only page; its getters supply the name and profile that performFinish uses.
	 */
	private NameAndProfilePage nameAndProfilePage;

	public NewOptimDirectoryProjectWizard() {
		// Gives the dialog a progress area for the two getContainer().run calls in performFinish.
		setNeedsProgressMonitor(true);
		setWindowTitle(Messages.NewOptimDirectoryProjectWizard_WindowTitle);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void addPages() {
		nameAndProfilePage = new NameAndProfilePage("nameAndProfilePage"); //$NON-NLS-1$
		nameAndProfilePage
				.setTitle(Messages.NewOptimDirectoryProjectWizard_NameAndProfilePageTitle);
		nameAndProfilePage.setImageDescriptor(OptimDirectoryUIPlugin
				.imageDescriptorFromPlugin(
						"com.ibm.nex.datatools.project.ui.dir.extensions", //$NON-NLS-1$
		"/icons/wizard/optimDirectory.gif")); //$NON-NLS-1$
		nameAndProfilePage
				.setDescription(Messages.NewOptimDirectoryProjectWizard_NameAndProfilePageMessage);
		addPage(nameAndProfilePage);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean performFinish() {
		// These are the values cached by the page's last successful validation.
		String projectName = nameAndProfilePage.getProjectName();
		SchemaProfile profile = nameAndProfilePage.getSchemaProfile();
		// Matching is by profile name only; null means no connectivity profile with that name
		// exists.
		IConnectionProfile connectionProfile = ProfileManager.getInstance()
				.getProfileByName(profile.getName());
		if (connectionProfile == null) {
			MessageDialog
					.openError(
							getShell(),
							Messages.NewOptimDirectoryProjectWizard_ConnectionProfileNotFoundTitle,
							MessageFormat
									.format(Messages.NewOptimDirectoryProjectWizard_ConnectionProfileNotFoundMessage,
											new Object[] { profile.getName() }));
			// Returning false keeps the wizard open so another profile can be chosen.
			return false;
		}

		// The runnable's results are read after run returns; with fork set to false it runs in the
		// calling thread, so they are ready by then.
		GetOptimDirectoryDataRunnable runnable = new GetOptimDirectoryDataRunnable(connectionProfile, profile.getSchemaName());

		try {
			// The lookup runs without forking and cannot be cancelled; a failure is logged,
			// and the wizard stays open without creating the project.
			getContainer().run(false, false, runnable);
		} catch (Exception e) {
			OptimDirectoryUIPlugin.getDefault().log("com.ibm.nex.datatools.project.ui.dir.extensions", //$NON-NLS-1$
					e.getMessage(), e);
			return false;
		}
		
		CreateProjectOperation operation = new CreateProjectOperation(
				projectName, profile);
		
		// The type must be non-null here, since execute calls toString on it; name and character
		// set may be null.
		operation.setOptimDirectoryType(runnable.getOptimDirectoryType());
		operation.setOptimDirectoryName(runnable.getOptimDirectoryName());
		operation.setCharacterSetType(runnable.getCharacterSetType());
		
		try {
			// Creation can be cancelled; a failure or cancellation is logged, and the wizard stays
			// open, returning false.
			getContainer().run(false, true, operation);
		} catch (Exception e) {
			OptimDirectoryUIPlugin.getDefault().log("com.ibm.nex.datatools.project.ui.dir.extensions", //$NON-NLS-1$
					e.getMessage(), e);
			return false;
		}
		
		return true;
	}

	/**
	 * As a WorkspaceModifyOperation, execute runs as one workspace operation, so the project, its
	 * nature and its properties file are created together.
	 */
	private class CreateProjectOperation extends WorkspaceModifyOperation {
		
		private String projectName;
		private SchemaProfile profile;
		private OptimDirectoryType optimDirectoryType;
		private String optimDirectoryName;
		private CharacterSetType characterSetType;
		
		/**
		 * Only name and profile are taken here; the directory values must come through the setters
		 * before the operation runs.
		 */
		public CreateProjectOperation(String projectName,
				SchemaProfile profile) {
			this.projectName = projectName;
			this.profile = profile;
		}
		
		public void setOptimDirectoryName(String optimDirectoryName) {
			this.optimDirectoryName = optimDirectoryName;
		}
		
		public void setOptimDirectoryType(OptimDirectoryType optimDirectoryType) {
			this.optimDirectoryType = optimDirectoryType;
		}
		
		public void setCharacterSetType(CharacterSetType characterSetType) {
			this.characterSetType = characterSetType;
		}

		@Override
		protected void execute(IProgressMonitor monitor) throws CoreException,
				InvocationTargetException, InterruptedException {

			IWorkspace workspace = ResourcesPlugin.getWorkspace();

			IWorkspaceRoot root = workspace.getRoot();
			// getProject only returns a handle; create throws CoreException if the project already
			// exists, which ends in the logged failure path.
			IProject project = root.getProject(projectName);
			IProjectDescription description = workspace
					.newProjectDescription(projectName);
			description
					.setNatureIds(new String[] { "com.ibm.nex.datatools.project.ui.dir.extensions.OptimDirectoryNature" }); //$NON-NLS-1$
			
			// The project is opened before the file is created, because files can only be created
			// in an open project.
			project.create(description, monitor);
			project.open(monitor);

			Properties properties = new Properties();
			properties.setProperty("profileName", profile.getName()); //$NON-NLS-1$
			properties.setProperty("schemaName", profile.getSchemaName()); //$NON-NLS-1$
			// platformType is always written; optimDirectoryName and characterSetType are left out
			// of the file when null.
			properties.setProperty("platformType", optimDirectoryType.toString()); //$NON-NLS-1$
			if (optimDirectoryName != null) {
				properties.setProperty("optimDirectoryName", optimDirectoryName); //$NON-NLS-1$
			}
			if (characterSetType != null) {
				properties.setProperty("characterSetType", characterSetType.toString()); //$NON-NLS-1$
			}
			
			// The properties file sits at the project root, beside the nature set above.
			IFile file = project.getFile(".optimdirectory"); //$NON-NLS-1$
			try {
				ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

				// The properties are stored into memory first because IFile.create takes an
				// InputStream, not an OutputStream.
				properties.store(outputStream, null);
				ByteArrayInputStream inputStream = new ByteArrayInputStream(
						outputStream.toByteArray());

				// Creation fails with CoreException if the file already exists.
				file.create(inputStream, true, monitor);
			} catch (IOException e) {
				// Wrapping the IOException lets it pass through execute's declared exceptions and
				// reach performFinish's catch, which logs it.
				throw new InvocationTargetException(e);
			}
		}

	}
}
