package com.ibm.nex.ois.common.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.datatools.project.ui.svc.extensions.node.ServiceFactory;
import com.ibm.nex.datatools.svc.ui.wizards.ext.NewServiceWizardTest;
import com.ibm.nex.design.dir.ui.explorer.WorkbenchHost;
import com.ibm.nex.ecore.EcoreUtils;
import com.ibm.nex.ois.common.RequestProcessingContext;
import com.ibm.nex.ois.common.Usage;
import com.ibm.nex.ois.executor.ui.ExecutorUIPlugin;
import com.ibm.nex.ois.lic.ui.LicenseUIPlugin;
import com.ibm.nex.ois.lic.ui.preferences.LicensePreferencePage;
import com.ibm.nex.ois.lic.ui.preferences.LicensePreferencePanel;
import com.ibm.nex.ois.lic.ui.util.Messages;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.model.IProcess;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.preference.PreferenceDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchActionConstants;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.PreferencesUtil;
import org.eclipse.ui.internal.IObjectActionContributor;
import org.eclipse.ui.internal.ObjectActionContributorManager;
import org.junit.Test;

/**
 * The request, run and licence plug-ins in the designer as bin/launcher starts it.
 */
public class RequestsInDesignerTest {

	/** The licence preference page opens under the suite's preferences and shows that no licence is installed. */
	@Test
	public void theLicencePageShowsNoLicence() throws Exception {
		WorkbenchHost.runInWorkbench(LicencePage.class);
	}

	public static class LicencePage implements Runnable {

		@Override
		public void run() {
			PreferenceDialog dialog = PreferencesUtil.createPreferenceDialogOn(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),
					"com.ibm.nex.ois.lic.ui.preferences.LicensePreferencePage", null, null);
			try {
				dialog.create();
				LicensePreferencePage page = (LicensePreferencePage) dialog.getSelectedPage();
				LicensePreferencePanel panel = find((Composite) page.getControl(), LicensePreferencePanel.class);
				// the licence server of the declared initializer, no licence from it and no trial licence
				assertEquals("http://localhost:8080/server/license", panel.getUrlText().getText());
				assertEquals(0, panel.getLicenseViewer().getTree().getItemCount());
				assertEquals(Messages.LicensePreferencePanel_GenerateTrialLicenseButton, panel.getMultiPurposeButton().getText());
			} finally {
				dialog.close();
			}
		}
	}

	/**
	 * The service wizard writes a service (NewServiceWizardTest's job); the run action the
	 * project explorer offers on it derives the service request, which requires the data privacy
	 * licence, and checks the licence: with the trial licence chosen, it offers to make one, no key
	 * is made and the run stops with the code's own message, no licence stored and no run wizard.
	 */
	@Test
	public void theRunActionOfAServiceIsRefusedByTheLicenceCheck() throws Exception {
		WorkbenchHost.runInWorkbench(ServiceRun.class);
	}

	public static class ServiceRun implements Runnable {

		private final List<String> messages = new ArrayList<String>();

		private boolean answering = true;

		@Override
		public void run() {
			try {
				new NewServiceWizardTest.InWorkbench().run();
				runService(ResourcesPlugin.getWorkspace().getRoot().getProject("SALES").getFile("ORDERS.svc"));
			} catch (RuntimeException | Error e) {
				throw e;
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}

		private void runService(IFile file) throws Exception {
			IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
			IViewPart explorer = page.showView("org.eclipse.ui.navigator.ProjectExplorer");
			final StructuredSelection selection = new StructuredSelection(ServiceFactory.INSTANCE.makeServiceModel(file, null));
			MenuManager menu = new MenuManager();
			menu.add(new Separator(IWorkbenchActionConstants.MB_ADDITIONS));
			ObjectActionContributorManager.getManager().contributeObjectActions(explorer, menu, new ISelectionProvider() {

				public ISelection getSelection() {
					return selection;
				}

				public void setSelection(ISelection selection) {
				}

				public void addSelectionChangedListener(ISelectionChangedListener listener) {
				}

				public void removeSelectionChangedListener(ISelectionChangedListener listener) {
				}
			}, new HashSet<IObjectActionContributor>());
			IAction run = ((ActionContributionItem) menu.find("com.ibm.nex.ois.executor.ui.popup.actions.RunServiceRequestActionDelegate")).getAction();

			LicenseUIPlugin.getDefault().getPreferenceStore().setValue("licenseURL", "");
			Display display = PlatformUI.getWorkbench().getDisplay();
			answer(display);
			run.run();
			answering = false;

			assertEquals(Arrays.asList(MessageFormat.format(com.ibm.nex.ois.common.ui.util.Messages.AbstractRunRequestActionDelegate_GenerateTrialLicenseMessage, ""),
					com.ibm.nex.ois.common.ui.util.Messages.AbstractRunRequestActionDelegate_LicenseGenerationErrorMessage), messages);
			assertFalse(LicenseUIPlugin.getDefault().getLicenseManager().hasLicense());
			for (Shell shell : display.getShells()) {
				assertFalse(shell.getData() instanceof WizardDialog);
			}
		}

		/** Answers each message dialog with its first button (yes, OK), noting its message. */
		private void answer(final Display display) {
			display.timerExec(100, new Runnable() {

				@Override
				public void run() {
					for (Shell shell : display.getShells()) {
						if (shell.getData() instanceof MessageDialog && shell.isVisible()) {
							messages.add(first(shell, Label.class).getText());
							first(shell, Button.class).notifyListeners(SWT.Selection, null);
						}
					}
					if (answering) {
						display.timerExec(100, this);
					}
				}
			});
		}

		/** The label with the message, or the button of the first answer. */
		private static <C extends Control> C first(Composite parent, Class<C> type) {
			for (Control child : parent.getChildren()) {
				if (type.isInstance(child) && (type == Label.class ? !((Label) child).getText().isEmpty() : Integer.valueOf(0).equals(child.getData()))) {
					return type.cast(child);
				}
				C found = child instanceof Composite ? first((Composite) child, type) : null;
				if (found != null) {
					return found;
				}
			}
			return null;
		}
	}

	/**
	 * The run wizard's launch of a service request: a configuration of the executor's launch type
	 * runs the executor through bin/launcher, the executor's command the plug-in's preference
	 * holds, on a request of examples/mask-request.xmi pointed at a table of this test; the names
	 * in it come back scrambled.
	 */
	@Test
	public void theExecutorLaunchRunsTheExecutorThroughTheLauncher() throws Exception {
		WorkbenchHost.runInWorkbench(ExecutorLaunch.class);
	}

	public static class ExecutorLaunch implements Runnable {

		@Override
		public void run() {
			try {
				launch();
			} catch (RuntimeException | Error e) {
				throw e;
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}

		private void launch() throws Exception {
			// the executor opens the database while this test has it closed
			String database = "jdbc:h2:" + new File(Files.createTempDirectory("customers").toFile(), "customers");
			try (Connection connection = new org.h2.Driver().connect(database, properties())) {
				connection.createStatement().execute("CREATE SCHEMA OPTIM; CREATE TABLE OPTIM.CUSTOMERS (ID INT PRIMARY KEY, NAME VARCHAR(30));"
						+ " INSERT INTO OPTIM.CUSTOMERS VALUES (1, 'Ada Lovelace'), (2, 'Alan Turing')");
			}
			String request = new String(Files.readAllBytes(new File("examples/mask-request.xmi").toPath()), StandardCharsets.UTF_8)
					.replace("jdbc:h2:/tmp/demo/customers", database);

			String executable = ExecutorUIPlugin.getDefault().getPreferenceStore().getString("executable");
			assertEquals(new File("bin/launcher").getCanonicalFile(), new File(executable).getCanonicalFile());
			RequestProcessingContext context = new RequestProcessingContext(Usage.EXECUTE);
			context.setDerivedModel((SQLObject) EcoreUtils.loadModel(request.getBytes(StandardCharsets.UTF_8)));
			context.setLaunchConfigurationTypeId("com.ibm.nex.launch.config.optimExecutor");
			context.setExecutable(executable);
			new LaunchRequestExecutionRunnable(null, context, true).run(new NullProgressMonitor());

			IProcess process = DebugPlugin.getDefault().getLaunchManager().getLaunches()[0].getProcesses()[0];
			Display display = PlatformUI.getWorkbench().getDisplay();
			for (long end = System.currentTimeMillis() + 120000; !process.isTerminated() && System.currentTimeMillis() < end;) {
				if (!display.readAndDispatch()) {
					Thread.sleep(100);
				}
			}
			assertEquals(0, process.getExitValue());
			try (Connection connection = new org.h2.Driver().connect(database, properties())) {
				ResultSet rows = connection.createStatement().executeQuery("SELECT NAME FROM OPTIM.CUSTOMERS ORDER BY ID");
				for (String name : new String[] { "Ada Lovelace", "Alan Turing" }) {
					assertTrue(rows.next());
					assertNotEquals(name, rows.getString(1));
					assertEquals(name.length(), rows.getString(1).length());
				}
			}
		}

		private static Properties properties() {
			Properties properties = new Properties();
			properties.put("user", "sa");
			properties.put("password", "");
			return properties;
		}
	}

	/** The first control of the type under the parent. */
	static <C extends Control> C find(Composite parent, Class<C> type) {
		for (Control child : parent.getChildren()) {
			C found = type.isInstance(child) ? type.cast(child) : child instanceof Composite ? find((Composite) child, type) : null;
			if (found != null) {
				return found;
			}
		}
		return null;
	}
}
