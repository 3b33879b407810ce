/*
 * Drives the interoperability import wizard from start to finish inside a running designer. Each
 * JUnit test hands one nested Runnable class to WorkbenchHost.runInWorkbench, and that runnable
 * does its steps inside DesignerJobs.run. Both runnables follow the same order: make the SALES
 * data project, write an export file to a temporary file, create the wizard from the workbench's
 * import registry, name the target model on the first page and press Next, then name the file and
 * check its access definition. One presses Finish and reads the written model back; the other
 * swaps in a second file and expects the page to be incomplete.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.wizard;

import static com.ibm.nex.datatools.DesignerJobs.check;
import static com.ibm.nex.datatools.DesignerJobs.dataProject;
import static com.ibm.nex.datatools.DesignerJobs.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IImportWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.PlatformUI;
import org.junit.Test;

import com.ibm.nex.datatools.DesignerJobs;
import com.ibm.nex.datatools.DesignerJobs.Dialog;
import com.ibm.nex.design.dir.ui.explorer.WorkbenchHost;
import com.ibm.nex.model.oim.distributed.AccessDefinition;
import com.ibm.nex.model.oim.distributed.DistributedPackage;

/**
 * The import of the interoperability plug-in in the designer as bin/launcher starts it: File >
 * Import lists the wizard that reads the definitions of an export file into an interoperability
 * model of a project.
 */
public class ImportJobsTest {

	@Test
	public void theImportWizardReadsAnExportFile() throws Throwable {
		WorkbenchHost.runInWorkbench(ImportExportFile.class);
	}

	@Test
	public void anotherExportFileDropsTheDefinitionsChosenInTheFirst() throws Throwable {
		WorkbenchHost.runInWorkbench(ChangeExportFile.class);
	}

	/** Runs in the designer. */
	public static class ChangeExportFile implements Runnable {

		@Override
		public void run() {
			DesignerJobs.run(() -> {
				IProject project = dataProject("SALES");
				// The first file holds the shared OEF text: the access definition PST.CUSTAD, then
				// a primary key and a relationship. This gives the first pick an access definition
				// to check.
				File first = File.createTempFile("export", ".txt");
				Files.write(first.toPath(), LoadOEFRunnableTest.OEF.getBytes(StandardCharsets.UTF_8));
				File second = File.createTempFile("export", ".txt");
				// The second file holds only a primary key on DB1.PST.ITEMS and no access
				// definition, so nothing checked from the first file can appear in its list.
				Files.write(second.toPath(), ("CREATE PK DB1.PST.ITEMS\r\n"
						+ "  COLS (ITEM_ID);\r\n").getBytes(StandardCharsets.UTF_8));
				IWorkbench workbench = PlatformUI.getWorkbench();
				IImportWizard wizard = (IImportWizard) workbench.getImportWizardRegistry()
						.findWizard("com.ibm.nex.datatools.project.ui.oim.extensions.wizard.OIMImportWizard").createWizard();
				wizard.init(workbench, new StructuredSelection(project));
				Dialog dialog = new Dialog(workbench.getActiveWorkbenchWindow().getShell(), wizard);
				dialog.create();
				find(dialog.getCurrentPage().getControl(), Text.class).get(0).setText("CUSTOMERS");
				dialog.press(IDialogConstants.NEXT_ID);
				// the access definition of the first file chosen, then the second file named
				find(dialog.getCurrentPage().getControl(), Combo.class).get(0).setText(first.getPath());
				check(dialog.getCurrentPage().getControl(), "Access definition name");
				find(dialog.getCurrentPage().getControl(), Combo.class).get(0).setText(second.getPath());

				// After the second file is named, no definition from the first may stay selected,
				// so the page must not report itself complete; the dialog is then closed without
				// Finish.
				assertFalse(dialog.getCurrentPage().isPageComplete());
				dialog.close();
			});
		}
	}

	/** Runs in the designer. */
	public static class ImportExportFile implements Runnable {

		@Override
		public void run() {
			DesignerJobs.run(() -> {
				IProject project = dataProject("SALES");
				File export = File.createTempFile("export", ".txt");
				Files.write(export.toPath(), ("CREATE AD PST.CUSTAD\r\n"
						+ "  DESC //'Customers and orders'//\r\n"
						+ "  SRCQUAL DB1.PST START CUSTOMERS ADDTBLS N MODCRIT Y ADCHGS N USENEW N\r\n"
						+ "  PNSSTATE NONE \r\n"
						+ "  TABLE (CUSTOMERS ACCESS SUID REF N DAA N UR N PREDOP A VARDELIM : COLFLAG N\r\n"
						+ "  )\r\n"
						+ ";\r\n").getBytes(StandardCharsets.UTF_8));
				IWorkbench workbench = PlatformUI.getWorkbench();
				IImportWizard wizard = (IImportWizard) workbench.getImportWizardRegistry()
						.findWizard("com.ibm.nex.datatools.project.ui.oim.extensions.wizard.OIMImportWizard").createWizard();
				// The project passed as the selection is the one the wizard writes into;
				// CUSTOMERS.oim is later read from this same project.
				wizard.init(workbench, new StructuredSelection(project));
				Dialog dialog = new Dialog(workbench.getActiveWorkbenchWindow().getShell(), wizard);
				dialog.create();
				// the model to import into, then the export file and its definition
				find(dialog.getCurrentPage().getControl(), Text.class).get(0).setText("CUSTOMERS");
				dialog.press(IDialogConstants.NEXT_ID);
				find(dialog.getCurrentPage().getControl(), Combo.class).get(0).setText(export.getPath());
				check(dialog.getCurrentPage().getControl(), "Access definition name");
				dialog.press(IDialogConstants.FINISH_ID);

				IFile model = project.getFile("CUSTOMERS.oim");
				// Touching eINSTANCE initializes the distributed model package and registers it
				// with EMF. The XMI load needs this to build AccessDefinition objects for the
				// file's namespace.
				DistributedPackage.eINSTANCE.eClass();
				// The model is read straight from its file-system location with a plain XMI
				// resource, apart from anything the wizard kept in memory.
				Resource resource = new XMIResourceImpl(URI.createFileURI(model.getLocation().toOSString()));
				resource.load(null);
				// The imported access definition is expected as the resource's first root,
				// carrying the name and start table of the export text above.
				AccessDefinition accessDefinition = (AccessDefinition) resource.getContents().get(0);
				assertEquals("PST.CUSTAD", accessDefinition.getName());
				assertEquals("CUSTOMERS", accessDefinition.getTables().get(0).getName());
			});
		}
	}
}
