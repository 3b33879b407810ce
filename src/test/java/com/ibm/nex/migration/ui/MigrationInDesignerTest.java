package com.ibm.nex.migration.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ibm.nex.design.dir.ui.explorer.WorkbenchHost;
import com.ibm.nex.ecore.EcoreUtils;
import com.ibm.nex.migration.ui.wizard.TargetWorkspace22SelectionPage;
import com.ibm.nex.migration.ui.wizard.Workspace21SelectionPage;
import com.ibm.nex.model.svc.Service;
import com.ibm.nex.model.svc.ServiceAccessPlan;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.handlers.IHandlerService;
import org.junit.Test;

/**
 * The migration of a 2.1 workspace in the designer as bin/launcher starts it: File > Migrate >
 * Migrate 2.1 Workspace opens the wizard, the user names the 2.1 workspace, holding a project
 * with a service of this test, and an empty folder for the 2.2 workspace, and finishes; the
 * service is there in the 2.2 form.
 */
public class MigrationInDesignerTest {

	@Test
	public void theMigrationWizardImportsAService() throws Exception {
		WorkbenchHost.runInWorkbench(Migration.class);
	}

	public static class Migration implements Runnable {

		private File source;

		private File target;

		/** The page the user could not leave, with its message. */
		private String stuck;

		@Override
		public void run() {
			// Runnable.run cannot throw checked exceptions, so those are wrapped. Runtime
			// exceptions and errors, assertion failures among them, are rethrown as they are to
			// keep their type.
			try {
				migrate();
			} catch (RuntimeException | Error e) {
				throw e;
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}

		private void migrate() throws Exception {
			source = Files.createTempDirectory("workspace21").toFile();
			target = Files.createTempDirectory("workspace22").toFile();
			new File(source, "SALES").mkdir();
			// The 2.1 form of a service: the svc namespace of 2.1 and a subset service type with
			// no data store.
			Files.write(new File(source, "SALES/ORDERS.svc").toPath(), ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
					+ "<xmi:XMI xmi:version=\"2.0\" xmlns:xmi=\"http://www.omg.org/XMI\" xmlns:svc=\"http://www.ibm.com/nex/ecore/2.1/svc\">\n"
					+ "  <svc:Service name=\"ORDERS\" type=\"com.ibm.nex.datatools.svc.ui.subsetService\"><accessPlan/></svc:Service>\n"
					+ "</xmi:XMI>\n").getBytes(StandardCharsets.UTF_8));

			// The timer must be scheduled before the command runs. The command opens the wizard
			// and returns only once it closes, and meanwhile the timer fires from the dialog's
			// event loop.
			drive(PlatformUI.getWorkbench().getDisplay());
			PlatformUI.getWorkbench().getService(IHandlerService.class).executeCommand("com.ibm.nex.migration.ui.commands.migrate21x", null);
			// null means no message dialog appeared and no page blocked both Next and Finish.
			assertEquals(null, stuck);

			// The migrated service is expected at the same project-relative path in the 2.2
			// workspace.
			Service service = EcoreUtils.loadModel(Files.readAllBytes(new File(target, "SALES/ORDERS.svc").toPath()), Service.class);
			assertEquals("ORDERS", service.getName());
			assertTrue(service.getAccessPlan() instanceof ServiceAccessPlan);
			// a service without a data store becomes a transform service of the SOA platform
			assertEquals("com.ibm.nex.datatools.svc.ui.transformService", service.getType());
			assertEquals("com.ibm.nex.ois.runtime.productplatform.soa", service.getProductPlatform());
		}

		/**
		 * Fills the wizard's pages as the user does, page by page, until it finishes, and notes
		 * the message of a message dialog it shows. The next look is due before a button is
		 * pressed, since the button may open a dialog of its own.
		 */
		private void drive(final Display display) {
			display.timerExec(200, new Runnable() {

				private boolean finished;

				@Override
				public void run() {
					// Once Finish has been pressed, no further look is scheduled. This call still
					// answers a message dialog, though.
					if (!finished) {
						display.timerExec(200, this);
					}
					Shell shell = null;
					for (Shell candidate : display.getShells()) {
						// A visible message dialog comes first: its text is kept as the failure
						// and OK closes it. The wizard is left for the next look.
						if (candidate.getData() instanceof MessageDialog && candidate.isVisible()) {
							stuck = message(candidate);
							button(candidate, IDialogConstants.OK_ID).notifyListeners(SWT.Selection, null);
							return;
						}
						// When several wizard dialogs are visible, the last one in the shell list
						// is driven.
						shell = candidate.getData() instanceof WizardDialog && candidate.isVisible() ? candidate : shell;
					}
					// No wizard is open yet, or Finish was already pressed, so there is nothing to
					// do on this look.
					if (shell == null || finished) {
						return;
					}
					IWizardPage page = ((WizardDialog) shell.getData()).getCurrentPage();
					if (page instanceof Workspace21SelectionPage) {
						((Workspace21SelectionPage) page).getPanel().getFileText().setText(source.getPath());
					} else if (page instanceof TargetWorkspace22SelectionPage) {
						((TargetWorkspace22SelectionPage) page).getPanel().getFileText().setText(target.getPath());
					}
					// A disabled Next means the last page, so Finish is tried. If Finish is
					// disabled too, the page's name and error are kept and Cancel is pressed, so
					// the command returns and the check on stuck fails.
					Button button = button(shell, IDialogConstants.NEXT_ID);
					if (!button.isEnabled()) {
						finished = true;
						button = button(shell, IDialogConstants.FINISH_ID);
					}
					if (!button.isEnabled()) {
						stuck = page.getName() + ": " + page.getErrorMessage();
						button = button(shell, IDialogConstants.CANCEL_ID);
					}
					button.notifyListeners(SWT.Selection, null);
				}
			});
		}

		/** The text of the message dialog: its label that holds one. */
		private static String message(Composite parent) {
			for (Control child : parent.getChildren()) {
				// Depth first: the first label with non-empty text, searched through nested
				// composites.
				String found = child instanceof Label && !((Label) child).getText().isEmpty() ? ((Label) child).getText()
						: child instanceof Composite ? message((Composite) child) : null;
				if (found != null) {
					return found;
				}
			}
			return null;
		}

		/**
		 * JFace dialogs store a button's id as that button's widget data, which is what this
		 * search matches on. The result is null when no such button exists.
		 */
		private static Button button(Composite parent, int id) {
			for (Control child : parent.getChildren()) {
				Button found = child instanceof Button && Integer.valueOf(id).equals(child.getData()) ? (Button) child
						: child instanceof Composite ? button((Composite) child, id) : null;
				if (found != null) {
					return found;
				}
			}
			return null;
		}
	}
}
