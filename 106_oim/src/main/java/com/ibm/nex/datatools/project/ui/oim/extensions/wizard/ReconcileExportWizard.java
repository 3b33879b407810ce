/*
 * An export wizard that imports selected definitions into the Optim Directory of a chosen project.
 * It keeps two contexts. The inherited getContext() holds the OIM files and the chosen objects,
 * and the context field (an ImportContext) holds the target project. An OIM selection page is
 * added only when the current selection has no OIM files. A definition page with no output file
 * follows, then a project page bound to the ImportContext. performFinish schedules an IMPORT job
 * for the chosen objects against the target directory.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.wizard;

import com.ibm.nex.datatools.project.ui.dir.extensions.explorer.OptimDirectoryContentProvider;
import com.ibm.nex.datatools.project.ui.oim.extensions.OIMUIPlugin;
import com.ibm.nex.datatools.project.ui.oim.extensions.util.Messages;
import com.ibm.nex.ois.common.Action;
import com.ibm.nex.ois.common.RequestProcessingContext;

import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.ui.IExportWizard;

/**
 * Provides a wizard for importing definitions from OIM files into the
 * Optim Directory of a selected project.
 * 
 *
 */
public class ReconcileExportWizard extends AbstractExportWizard implements
		IExportWizard {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$
	
	/**
	 * This is separate from getContext(). It is filled by ProjectSelectionPage and supplies the
	 * target project and Optim Directory name.
	 */
	private ImportContext context = new ImportContext();
	
	private ExportOIMSelectionPage oimSelectionPage;
	private ExportDefinitionSelectionPage definitionSelectionPage;
	private ProjectSelectionPage projectSelectionPage;

	public ReconcileExportWizard() {
		setWindowTitle(Messages.ReconcileExportWizard_WindowTitle);
		setDefaultPageImageDescriptor(OIMUIPlugin.imageDescriptorFromPlugin(
				"com.ibm.nex.datatools.project.ui.oim.extensions", "/icons/wizard/optimDirectoryImport.gif")); //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Override
	public void addPages() {
		// The OIM files found in the workbench selection are stored on the export context for the
		// later pages.
		List<IFile> files = OIMHelper.getSelectedOIMs(getSelection().toList());
		getContext().setFiles(files);
		// The OIM selection page is needed only when none of the selected resources is an OIM
		// file.
		if (files.isEmpty()) {
			oimSelectionPage = new ExportOIMSelectionPage("oimSelectionPage"); //$NON-NLS-1$
			oimSelectionPage.setTitle(Messages.OIMExportWizard_ExportOIMSelectionPageTitle);
			oimSelectionPage.setDescription(Messages.OIMExportWizard_ExportOIMSelectionPageMessage);
			oimSelectionPage.setContext(getContext());
			addPage(oimSelectionPage);
		}
		
		definitionSelectionPage = new ExportDefinitionSelectionPage("definitionSelectionPage"); //$NON-NLS-1$
		definitionSelectionPage.setTitle(Messages.OIMExportWizard_ExportDefinitionSelectionPageTitle);
		definitionSelectionPage.setDescription(Messages.OIMExportWizard_ExportDefinitionSelectionPageForDirectoryMessage);
		definitionSelectionPage.setNeedsOutputFile(false);
		definitionSelectionPage.setContext(getContext());
		addPage(definitionSelectionPage);
		
		projectSelectionPage = new ProjectSelectionPage("projectSelectionPage"); //$NON-NLS-1$
		projectSelectionPage.setTitle(Messages.OptimDirectoryImportWizard_ProjectSelectionPageTitle);
		projectSelectionPage.setDescription(Messages.OptimDirectoryImportWizard_ProjectSelectionPageMessage);
		// This page gets the ImportContext field, not the inherited context.
		projectSelectionPage.setContext(context);
		addPage(projectSelectionPage);
	}
	
	@Override
	public IWizardPage getNextPage(IWizardPage page) {
		IWizardPage nextPage = super.getNextPage(page);
		// The objects chosen on the definition page are copied each time the wizard moves forward
		// to the project page, so going back and changing them is picked up.
		if (nextPage == projectSelectionPage) {
			context.setObjects(getContext().getObjects());
		}
		return nextPage;
	}
	
	@Override
	public boolean performFinish() {
		// This local variable shadows the field, so the ImportContext is reached below as
		// this.context.
		RequestProcessingContext context = new RequestProcessingContext();
		context.setAction(Action.IMPORT);
		context.setLaunchConfigurationTypeId("com.ibm.nex.ois.pr0cmnd.optimPr0cmnd"); //$NON-NLS-1$
		context.setExecutable(getExecutable());
		// Overwrite is on, so the imported definitions can replace existing ones in the target
		// directory.
		context.setOverwrite(true);
		context.setOptimDirectoryName(this.context.getOptimDirectoryName());
		context.setImportExportReportFileName(getReportFileName());
		
		ImportExportJob job = new ImportExportJob("pr0cmnd", context, getContext().getObjects()); //$NON-NLS-1$
		// The target project name is passed to the job as a property under the content provider's
		// key.
		job.setProperty(OptimDirectoryContentProvider.IMPORT_EXPORT_DIRECOTRYNODE_NAME, this.context.getProjectName());
		job.schedule();

		// The wizard returns true as soon as the job is scheduled, without waiting for the job to
		// finish.
		return true;
	}
}
