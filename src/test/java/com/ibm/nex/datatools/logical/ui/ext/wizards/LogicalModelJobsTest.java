package com.ibm.nex.datatools.logical.ui.ext.wizards;

import static com.ibm.nex.datatools.DesignerJobs.dataProject;
import static com.ibm.nex.datatools.DesignerJobs.load;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.eclipse.core.resources.IProject;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.PlatformUI;
import org.junit.Test;

import com.ibm.db.models.logical.Package;
import com.ibm.nex.core.models.AnnotationHelper;
import com.ibm.nex.core.models.svc.ServiceModelHelper;
import com.ibm.nex.datatools.DesignerJobs;
import com.ibm.nex.datatools.DesignerJobs.Dialog;
import com.ibm.nex.design.dir.ui.explorer.WorkbenchHost;

/**
 * The jobs of the logical model plug-in in the designer as bin/launcher starts it: File > New lists
 * the logical model wizard, which creates a data access model from the blank template of the
 * installation.
 */
public class LogicalModelJobsTest {

	@Test
	public void theWizardCreatesALogicalModel() throws Throwable {
		WorkbenchHost.runInWorkbench(NewModel.class);
	}

	/** Runs in the designer. */
	public static class NewModel implements Runnable {

		@Override
		public void run() {
			DesignerJobs.run(() -> {
				IProject project = dataProject("SALES");
				IWorkbench workbench = PlatformUI.getWorkbench();
				INewWizard wizard = (INewWizard) workbench.getNewWizardRegistry()
						.findWizard("com.ibm.nex.datatools.logical.ui.ext.wizards.NewOptimLDMWizard").createWizard();
				wizard.init(workbench, new StructuredSelection(project));
				Dialog dialog = new Dialog(workbench.getActiveWorkbenchWindow().getShell(), wizard);
				dialog.create();
				NewOptimLDMWizardPage page = (NewOptimLDMWizardPage) dialog.getCurrentPage();
				assertEquals("SALES", page.getContainerName());
				assertEquals("Blank Logical Data Model", page.getSelectedTemplate().getLabel());
				((NewOptimLDMWizardPanel) page.getControl()).getFileText().setText("ORDERS");
				dialog.press(IDialogConstants.FINISH_ID);

				Package model = load(project.getFile("ORDERS.ldm"));
				assertTrue(ServiceModelHelper.isDataAccessModel(model));
				assertEquals("SALES/ORDERS.ldm", AnnotationHelper.getAnnotation(model, "ibm.optim.DataAccessModelPath"));
			});
		}
	}
}
