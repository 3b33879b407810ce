/*
 * Runs the interoperability model export wizard inside a running designer workbench. It checks
 * that an access definition chosen for one model is dropped when the user goes back and picks a
 * different model. WorkbenchHost runs ChangeModels in the workbench, and DesignerJobs supplies the
 * data project, the dialog and the helpers that find and check page controls.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.wizard;

import static com.ibm.nex.datatools.DesignerJobs.check;
import static com.ibm.nex.datatools.DesignerJobs.dataProject;
import static com.ibm.nex.datatools.DesignerJobs.find;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.ui.IExportWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.PlatformUI;
import org.junit.Test;

import com.ibm.nex.datatools.DesignerJobs;
import com.ibm.nex.datatools.DesignerJobs.Dialog;
import com.ibm.nex.design.dir.ui.explorer.WorkbenchHost;
import com.ibm.nex.model.oim.distributed.AccessDefinition;
import com.ibm.nex.model.oim.distributed.DistributedFactory;

/**
 * The export of definitions of a directory project's interoperability models to an export file, in
 * the designer as bin/launcher starts it.
 */
public class ExportJobsTest {

	@Test
	public void otherModelsDropTheDefinitionsChosenInTheFirst() throws Throwable {
		WorkbenchHost.runInWorkbench(ChangeModels.class);
	}

	/**
	 * Saves a model holding one access definition straight to the file's location on disk through
	 * EMF. It then refreshes the file so the workspace sees the new content.
	 */
	private static IFile model(IProject project, String name, String accessDefinitionName) throws Exception {
		IFile file = project.getFile(name);
		Resource resource = new XMIResourceImpl(URI.createFileURI(file.getLocation().toOSString()));
		AccessDefinition accessDefinition = DistributedFactory.eINSTANCE.createAccessDefinition();
		accessDefinition.setName(accessDefinitionName);
		resource.getContents().add(accessDefinition);
		resource.save(Collections.emptyMap());
		file.refreshLocal(IResource.DEPTH_ZERO, null);
		return file;
	}

	/** Runs in the designer. */
	public static class ChangeModels implements Runnable {

		@Override
		public void run() {
			DesignerJobs.run(() -> {
				IProject project = dataProject("SALES");
				IFile first = model(project, "FIRST.oim", "PST.FIRSTAD");
				IFile second = model(project, "SECOND.oim", "PST.SECONDAD");
				File export = File.createTempFile("export", ".txt");
				IWorkbench workbench = PlatformUI.getWorkbench();
				// The wizard is looked up by its id in the workbench's export wizard registry. It
				// is initialised before the dialog that shows it is created.
				IExportWizard wizard = (IExportWizard) workbench.getExportWizardRegistry()
						.findWizard("com.ibm.nex.datatools.project.ui.oim.extensions.wizard.OIMExportWizard").createWizard();
				wizard.init(workbench, StructuredSelection.EMPTY);
				Dialog dialog = new Dialog(workbench.getActiveWorkbenchWindow().getShell(), wizard);
				dialog.create();
				// the first model, its access definition and the export file
				ExportOIMSelectionPage modelPage = (ExportOIMSelectionPage) dialog.getCurrentPage();
				IWizardPage definitionPage = wizard.getPage("definitionSelectionPage");
				modelPage.getContext().setFiles(Arrays.asList(first));
				dialog.showPage(definitionPage);
				check(definitionPage.getControl(), "Access definition name");
				// The first combo on the page takes the export file path. Once an access
				// definition is also chosen, the page is complete.
				find(definitionPage.getControl(), Combo.class).get(0).setText(export.getPath());
				assertTrue("the first access definition chosen", definitionPage.isPageComplete());
				// back, the second model instead, and on again
				dialog.showPage(modelPage);
				modelPage.getContext().setFiles(Arrays.asList(second));
				dialog.showPage(definitionPage);

				// The chosen access definition belongs to FIRST.oim, which is no longer selected,
				// so the page must now report itself incomplete.
				assertFalse("an access definition of the first model still chosen", definitionPage.isPageComplete());
				dialog.close();
			});
		}
	}
}
