/*
 * Collects a target project, an input file and database alias credentials on three pages, then
 * runs the import in a background job. Each page is given the same context from getContext(), and
 * performFinish later reads its values: input file, directory name, overwrite flag, credentials
 * and project name. On finish the input file path is added to the import/export history. A
 * RequestProcessingContext for an IMPORT action is built from those values and handed to an
 * ImportExportJob.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.wizard;

import com.ibm.nex.core.ui.OptimUIPlugin;
import com.ibm.nex.datatools.project.ui.dir.extensions.explorer.OptimDirectoryContentProvider;
import com.ibm.nex.datatools.project.ui.oim.extensions.OIMUIPlugin;
import com.ibm.nex.datatools.project.ui.oim.extensions.util.Messages;
import com.ibm.nex.ois.common.Action;
import com.ibm.nex.ois.common.RequestProcessingContext;

import org.eclipse.ui.IImportWizard;

/**
 * <p>
 * A wizard to import definitions to the OPTIM directory.
 * </p>
 * 
 */
public class OptimDirectoryImportWizard extends AbstractImportWizard implements
		IImportWizard {

	/**
	 * Copyright notice.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

	private ProjectSelectionPage projectSelectionPage;

	private FileSelectionPage fileSelectionPage;

	private DBAliasCredentialsPage dbAliasCredentialsPage;

	/**
	 * Create an instance of this class.
	 */
	public OptimDirectoryImportWizard() {

		setWindowTitle(Messages.OptimDirectoryImportWizard_WindowTitle);

		setDefaultPageImageDescriptor(OIMUIPlugin.imageDescriptorFromPlugin(
				"com.ibm.nex.datatools.project.ui.oim.extensions", "/icons/wizard/optimDirectoryImport.gif")); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.wizard.IWizard#addPages()
	 */
	public void addPages() {

		// Pages are added in the order the wizard shows them: project, then file, then
		// credentials.
		projectSelectionPage = new ProjectSelectionPage(
				"projectSelectionPage"); //$NON-NLS-1$
		projectSelectionPage
				.setTitle(Messages.OptimDirectoryImportWizard_ProjectSelectionPageTitle);
		projectSelectionPage
				.setDescription(Messages.OptimDirectoryImportWizard_ProjectSelectionPageMessage);
		// Each page gets the wizard's context before addPage, so all three pages work on one
		// shared context object.
		projectSelectionPage.setContext(getContext());
		addPage(projectSelectionPage);

		fileSelectionPage = new FileSelectionPage("fileSelectionPage"); //$NON-NLS-1$
		fileSelectionPage
				.setTitle(Messages.OptimDirectoryImportWizard_FileSelectionPageTitle);
		fileSelectionPage
				.setDescription(Messages.OptimDirectoryImportWizard_FileSelectionPageMessage);
		fileSelectionPage.setContext(getContext());
		addPage(fileSelectionPage);

		dbAliasCredentialsPage = new DBAliasCredentialsPage(
				"dbAliasCredentialsPage"); //$NON-NLS-1$
		dbAliasCredentialsPage
				.setTitle(Messages.OptimDirectoryImportWizard_DBAliasCredentialsPageTitle);
		dbAliasCredentialsPage
				.setDescription(Messages.OptimDirectoryImportWizard_DBAliasCredentialsPageMessage);
		dbAliasCredentialsPage.setContext(getContext());
		addPage(dbAliasCredentialsPage);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.wizard.IWizard#performFinish()
	 */
	public boolean performFinish() {

		// Remember the input file in the import/export history.
		OptimUIPlugin.getDefault().setHistoryEntries("com.ibm.nex.datatools.project.ui.oim.extensions", //$NON-NLS-1$
				OIMUIPlugin.IMPORT_EXPORT_NAME,
				getContext().getInputFile().getAbsolutePath());

		RequestProcessingContext requestProcessingContext = new RequestProcessingContext();

		requestProcessingContext.setAction(Action.IMPORT);
		requestProcessingContext
				.setLaunchConfigurationTypeId("com.ibm.nex.ois.pr0cmnd.optimPr0cmnd"); //$NON-NLS-1$
		// The executable and report file name come from inherited methods, not from the shared
		// context.
		requestProcessingContext.setExecutable(getExecutable());
		requestProcessingContext.setOptimDirectoryName(getContext()
				.getOptimDirectoryName());
		requestProcessingContext.setFileName(getContext().getInputFile()
				.getAbsolutePath());
		requestProcessingContext.setOverwrite(getContext()
				.isOverwriteDefinitions());
		requestProcessingContext.setImportExportReportFileName(getReportFileName());
		// The credentials are copied into the request's own list with addAll rather than by
		// replacing the list.
		requestProcessingContext.getDbAliasCredentials().addAll(
				getContext().getDbAliasCredentials());

		// The job is named "pr0cmnd", matching the launch configuration type id set above.
		ImportExportJob job = new ImportExportJob("pr0cmnd", //$NON-NLS-1$
				requestProcessingContext);
		// The job is tagged with the project name under a key defined by
		// OptimDirectoryContentProvider.
		job.setProperty(OptimDirectoryContentProvider.IMPORT_EXPORT_DIRECOTRYNODE_NAME,
				getContext().getProjectName());
		job.schedule();

		// The job runs asynchronously after schedule(), so the wizard closes at once and does not
		// wait for the import to succeed.
		return true;
	}
}
