/*
 * Exports a named object from an Optim directory to a file by scheduling a background job.
 * addPages shows one page that shares the wizard context. performFinish records the output path in
 * history, builds a RequestProcessingContext for an EXPORT action from the context's directory
 * name, object type, object name and output file, and schedules an ImportExportJob with it.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.wizard;

import com.ibm.nex.core.ui.OptimUIPlugin;
import com.ibm.nex.datatools.project.ui.oim.extensions.OIMUIPlugin;
import com.ibm.nex.datatools.project.ui.oim.extensions.util.Messages;
import com.ibm.nex.ois.common.Action;
import com.ibm.nex.ois.common.RequestProcessingContext;

import org.eclipse.ui.IExportWizard;

public class OptimDirectoryExportWizard extends AbstractExportWizard implements IExportWizard {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	private OptimDirectorySelectionPage optimDirectorySelectionPage;
	
	/**
	 * Creates a new instance of this class.
	 */
	public OptimDirectoryExportWizard() {
		setWindowTitle(Messages.OptimDirectoryExportWizard_WindowTitle);
		setDefaultPageImageDescriptor(OIMUIPlugin.imageDescriptorFromPlugin(
				"com.ibm.nex.datatools.project.ui.oim.extensions", "/icons/wizard/optimDirectoryExport.gif")); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * {@inheritDoc}
	 */
	public void addPages() {
		optimDirectorySelectionPage = new OptimDirectorySelectionPage("optimDirectorySelectionPage"); //$NON-NLS-1$
		optimDirectorySelectionPage.setTitle(Messages.OptimDirectoryExportWizard_OptimDirectorySelectionPageTitle);
		optimDirectorySelectionPage.setDescription(Messages.OptimDirectoryExportWizard_OptimDirectorySelectionPageMessage);
		optimDirectorySelectionPage.setContext(getContext());
		addPage(optimDirectorySelectionPage);
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean performFinish() {
		// Set history value
		OptimUIPlugin.getDefault().setHistoryEntries("com.ibm.nex.datatools.project.ui.oim.extensions", OIMUIPlugin.IMPORT_EXPORT_NAME, getContext().getOutputFile().getAbsolutePath()); //$NON-NLS-1$

		// The executable, type argument and report file name come from inherited helpers; the rest
		// is read from the shared context.
		RequestProcessingContext context = new RequestProcessingContext();
		context.setAction(Action.EXPORT);
		context.setLaunchConfigurationTypeId("com.ibm.nex.ois.pr0cmnd.optimPr0cmnd"); //$NON-NLS-1$
		context.setExecutable(getExecutable());
		context.setOptimDirectoryName(getContext().getOptimDirectoryName());
		context.setType(getTypeArgument(getContext().getObjectType()));
		context.setName(getContext().getObjectName());
		context.setFileName(getContext().getOutputFile().getAbsolutePath());
		context.setImportExportReportFileName(getReportFileName());
		ImportExportJob job = new ImportExportJob("pr0cmnd", context); //$NON-NLS-1$
		// The job is only scheduled, so performFinish returns true before the export runs, and its
		// outcome is not reported by this wizard.
		job.schedule();
		
		return true;
	}

}
