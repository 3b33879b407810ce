package com.ibm.nex.design.dir.ui.explorer;

import static com.ibm.nex.datatools.DesignerJobs.find;
import static com.ibm.nex.datatools.DesignerJobs.inWizard;
import static com.ibm.nex.datatools.DesignerJobs.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ibm.nex.datastore.registry.RegistryEntryInfo;
import com.ibm.nex.datatools.project.ui.dir.extensions.OptimDirectoryUIPlugin;
import com.ibm.nex.datatools.project.ui.dir.extensions.util.ProjectUtility;
import com.ibm.nex.design.dir.connectivity.DirectoryConnection;
import com.ibm.nex.design.dir.connectivity.DirectoryConnectionManager;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.explorer.PrimaryKeyAndDataStoreAliasJobsTest.WithAlias;
import com.ibm.nex.design.dir.ui.util.Messages;
import com.ibm.nex.ois.pr0cmnd.util.OptimRegistryQueryManager;
import com.ibm.nex.ois.pr0cmnd.util.WindowsRegistryManager;
import com.ibm.nex.ois.pr0cmnd.util.WindowsRegistryManager.RegistryEntryTypes;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbenchWizard;
import org.eclipse.ui.PlatformUI;
import org.junit.Test;

/**
 * The directory connections of File > New > Design Directory > Directory Connection in the designer:
 * each is kept in the file of its name in the folder connections of the state location of
 * <code>com.ibm.nex.design.dir</code>, and the designer started again knows it. The older directory's
 * database server is not rebuilt: a connection to it is refused, at startup and when 102's tree of
 * directory projects opens a directory node. That tree lists a project whose platform type it does
 * not know with the others.
 */
public class DirectoryConnectionJobsTest {

	@Test
	public void twoConnectionsOfTheWizardAreKeptAndKnownWhenTheDesignerStartsAgain() throws Exception {
		// Both runs share one temporary workspace, so the second workbench reads the connection
		// files the first one wrote.
		File workspace = Files.createTempDirectory("workspace").toFile();
		WorkbenchHost.runInWorkbench(NewConnections.class, workspace);
		// This must run after NewConnections, because it reads the state location that run filled.
		WorkbenchHost.runInWorkbench(StartedAgain.class, workspace);
	}

	@Test
	public void thePageRefusesAPortThatIsNoNumber() throws Exception {
		WorkbenchHost.runInWorkbench(PortNoNumber.class);
	}

	@Test
	public void theDirectoryNodeOfADirectoryProjectTriesTheConnectionOfTheExplorersDirectory() throws Exception {
		WorkbenchHost.runInWorkbench(DirectoryNode.class);
	}

	@Test
	public void aDirectoryProjectOfAnUnknownPlatformTypeIsListedWithTheOthers() throws Exception {
		WorkbenchHost.runInWorkbench(UnknownPlatformType.class);
	}

	/** The connections folder of the designer. */
	static File connections() {
		// The state location belongs to the running workspace, so the folder differs from one
		// workspace to the next.
		return new File(Platform.getStateLocation(Platform.getBundle("com.ibm.nex.design.dir")).toFile(), "connections");
	}

	/** Fills the page: name, description, host, port, database, server, user and password. */
	static void fill(Shell shell, String... values) {
		// Fields are filled in page order. With fewer values than fields, the later fields keep
		// their text, which PortNoNumber relies on.
		List<Text> fields = find(shell, Text.class);
		for (int i = 0; i < values.length; i++) {
			fields.get(i).setText(values[i]);
		}
	}

	/** Runs in the designer: HRDIR, then SALESDIR with Connect at startup, each to Finish. */
	public static class NewConnections extends DesignDirectoryContentProviderTest.InWorkbench {

		@Override
		protected void test() throws Exception {
			// the company name of the runtime's registration, as its installation records it (the registry's stand-in)
			WindowsRegistryManager.getInstance().addUserEntry(OptimRegistryQueryManager.getInstance().getCompanyPath(), "Company Name",
					RegistryEntryTypes.STRING, "Tester Company");
			// the connectivity plug-in's folder in the temporary folder, whose connections the page checks the name against
			// and which another JVM may have removed as it ended
			connections.getDirectory().mkdirs();
			final Display display = Display.getCurrent();
			for (final String name : Arrays.asList("HRDIR", "SALESDIR")) {
				final INewWizard wizard = WithAlias.newWizard("com.ibm.nex.design.dir.ui.wizards.NewRepositoryConnectionWizard");
				// The return code goes into a one-element array because the lambda cannot assign a
				// local variable.
				final int[] code = new int[1];
				inWizard(() -> code[0] = new WizardDialog(display.getActiveShell(), wizard).open(), dialog -> {
					Shell shell = dialog.getShell();
					// Port 1 is used because the later assertions expect every connection to
					// localhost:1 to fail.
					fill(shell, name, "the " + name, "localhost", "1", name.toLowerCase(), "ol_" + name.toLowerCase(), "optim", "secret");
					if (name.equals("SALESDIR")) {
						for (Button box : find(shell, Button.class)) {
							if (box.getText().equals(Messages.RepositoryConnectionPanel_ConnectAtStartupButton)) {
								box.setSelection(true);
								// A programmatic setSelection sends no Selection event, so the
								// page's listener learns of the box only through this call.
								box.notifyListeners(SWT.Selection, new Event());
							}
						}
					}
					// press is given the label without its mnemonic ampersand.
					press(shell, IDialogConstants.FINISH_LABEL.replace("&", ""));
				});
				// the wizard closed with Finish, the connection in its file: the keys the design directory UI reads, the
				// password encrypted
				assertEquals(name, WizardDialog.OK, code[0]);
				Properties file = DesignDirectoryUI.loadRepositoryConnection(new File(connections(), name));
				assertEquals(name.toLowerCase(), file.getProperty("databaseName"));
				assertEquals("ol_" + name.toLowerCase(), file.getProperty("server"));
				assertFalse("secret".equals(file.getProperty("password")));
				// The stored password differs from the one typed, yet it decrypts back to it.
				assertEquals("secret", OptimRegistryQueryManager.getInstance().decryptPassword(file.getProperty("password")));
			}
		}
	}

	/** Runs in the designer started again on the workspace of {@link NewConnections}. */
	public static class StartedAgain extends DesignDirectoryContentProviderTest.InWorkbench {

		@Override
		protected void test() throws Exception {
			DirectoryConnectionManager manager = DesignDirectoryUI.getDefault().getDirectoryConnectionManager();
			DirectoryConnection hr = manager.getDirectoryConnection("HRDIR");
			// HRDIR was saved without Connect at startup, so the last value is false. The port
			// comes back as a number.
			assertEquals(Arrays.asList("the HRDIR", "localhost", 1, "hrdir", "ol_hrdir", "optim", "secret", false),
					Arrays.asList(hr.getDescription(), hr.getHost(), hr.getPort(), hr.getDatabaseName(), hr.getServer(),
							hr.getUserName(), hr.getPassword(), hr.isConnectAtStartup()));
			// SALESDIR connects at startup: the server is refused, which is logged
			DirectoryConnection sales = manager.getDirectoryConnection("SALESDIR");
			assertTrue(sales.isConnectAtStartup());
			// A connection refused at startup leaves no connection object.
			assertNull(sales.getConnection());
			String log = new String(Files.readAllBytes(Platform.getLogFileLocation().toFile().toPath()), StandardCharsets.UTF_8);
			assertTrue(log, log.contains("The directory connection 'SALESDIR' could not connect to localhost:1"));
			// HRDIR is never tried at startup, so the log has no line about it.
			assertFalse(log.contains("'HRDIR' could not connect"));
		}
	}

	/** Runs in the designer: the page refuses the port 85x1, and takes 8511. */
	public static class PortNoNumber extends DesignDirectoryContentProviderTest.InWorkbench {

		@Override
		protected void test() throws Exception {
			connections.getDirectory().mkdirs();
			final Display display = Display.getCurrent();
			final INewWizard wizard = WithAlias.newWizard("com.ibm.nex.design.dir.ui.wizards.NewRepositoryConnectionWizard");
			final List<String> seen = new ArrayList<String>();
			inWizard(() -> new WizardDialog(display.getActiveShell(), wizard).open(), dialog -> {
				Shell shell = dialog.getShell();
				fill(shell, "PORTDIR", "", "localhost", "85x1", "portdir", "ol_portdir", "optim", "secret");
				// The error message and canFinish are read while the dialog is still open, once
				// after each fill.
				seen.add(dialog.getCurrentPage().getErrorMessage() + " finish=" + wizard.canFinish());
				// Only the first four fields are given again. The port changes to 8511 and the
				// rest keep their text.
				fill(shell, "PORTDIR", "", "localhost", "8511");
				seen.add(dialog.getCurrentPage().getErrorMessage() + " finish=" + wizard.canFinish());
				dialog.close();
			});
			// Once the port is valid the error message is null, which the concatenation turns into
			// "null", and Finish is allowed.
			assertEquals(Arrays.asList(Messages.RepositoryConnectionPage_InvalidPortMessage + " finish=false", "null finish=true"), seen);
		}
	}

	/**
	 * Runs in the designer: the explorer's directory ALIASES, a directory connection of its name and a directory
	 * project; File > Export > Definitions of a Directory, whose page shows 102's tree of directory projects: the
	 * project's directory node, expanded, tries the connection, which the server refuses.
	 */
	public static class DirectoryNode extends WithAlias {

		@Override
		protected void job(final Display display) throws Exception {
			// This connection has the name of the explorer's directory and port 1, so when the
			// directory node tries it, the attempt is refused.
			DesignDirectoryUI.getDefault().getDirectoryConnectionManager().createDirectoryConnection("ALIASES", "", "localhost", 1, "aliases",
					"ol_aliases", "optim", "secret", false, false);
			// the project of the directory, as 102's project builder makes one
			RegistryEntryInfo entry = new RegistryEntryInfo();
			entry.setProfileName("ALIASES");
			entry.setSchemaName("DD");
			entry.setDirectoryType("DISTRIBUTED");
			entry.setOptimDirectoryName("ALIASES");
			// The profile name of the entry ties the project to the directory connection ALIASES.
			ProjectUtility.createProject(entry, "ALIASES PROJECT", new NullProgressMonitor());

			final List<String> messages = messages(display);
			final List<String> seen = new ArrayList<String>();
			final IWorkbenchWizard wizard = PlatformUI.getWorkbench().getExportWizardRegistry()
					.findWizard("com.ibm.nex.datatools.project.ui.oim.extensions.wizard.OptimDirectoryExportWizard").createWizard();
			wizard.init(PlatformUI.getWorkbench(), StructuredSelection.EMPTY);
			inWizard(() -> new WizardDialog(display.getActiveShell(), wizard).open(), dialog -> {
				Tree tree = find(dialog.getShell(), Tree.class).get(0);
				// the project's row, then its directory node, each opened as a click on its arrow opens it
				TreeItem item = tree.getItem(0);
				seen.add(item.getText());
				// Level 0 opens the project row and steps down to its first child, the directory
				// node; level 1 opens that node. setExpanded sends no Expand event, so the event
				// is sent by hand for the tree to fill its children.
				for (int level = 0; level < 2; level++) {
					Event expand = new Event();
					expand.item = item;
					tree.notifyListeners(SWT.Expand, expand);
					item.setExpanded(true);
					if (level == 0) {
						item = item.getItem(0);
					}
				}
				// No rows appear under the node, because its connection failed.
				seen.add(item.getItemCount() + " rows under " + item.getText());
				dialog.close();
			});
			// Exactly one dialog opened, the one about the missing directory connection.
			assertEquals(Arrays.asList(com.ibm.nex.datatools.project.ui.dir.extensions.util.Messages.OptimDirectoryContentProvider_noDirectoryConnectionTitle
					+ ": " + com.ibm.nex.datatools.project.ui.dir.extensions.util.Messages.OptimDirectoryContentProvider_noDirectoryConnectionMessage), messages);
			assertEquals(Arrays.asList("ALIASES PROJECT", "0 rows under " + com.ibm.nex.datatools.project.ui.dir.extensions.util.Messages.OptimDirectoryContentProvider_OptimDirectoryNodeName), seen);
			assertNull(OptimDirectoryUIPlugin.getDefault().getDirectoryConnection().getConnection());
			String log = new String(Files.readAllBytes(Platform.getLogFileLocation().toFile().toPath()), StandardCharsets.UTF_8);
			assertTrue(log, log.contains("The directory connection 'ALIASES' could not connect to localhost:1"));
		}
	}
	/**
	 * Runs in the designer: two directory projects, the settings file of one holding a platform type
	 * that this version does not know; File > Export > Definitions of a Directory lists both.
	 */
	public static class UnknownPlatformType extends WithAlias {

		@Override
		protected void job(final Display display) throws Exception {
			DesignDirectoryUI.getDefault().getDirectoryConnectionManager().createDirectoryConnection("ALIASES", "", "localhost", 1, "aliases",
					"ol_aliases", "optim", "secret", false, false);
			RegistryEntryInfo entry = new RegistryEntryInfo();
			entry.setProfileName("ALIASES");
			entry.setSchemaName("DD");
			entry.setDirectoryType("DISTRIBUTED");
			entry.setOptimDirectoryName("ALIASES");
			ProjectUtility.createProject(entry, "ALIASES PROJECT", new NullProgressMonitor());
			// The same entry is reused with only its directory type changed, so the two projects
			// differ in name and type alone.
			entry.setDirectoryType("LUW");
			ProjectUtility.createProject(entry, "OTHER PROJECT", new NullProgressMonitor());

			final List<String> seen = new ArrayList<String>();
			final IWorkbenchWizard wizard = PlatformUI.getWorkbench().getExportWizardRegistry()
					.findWizard("com.ibm.nex.datatools.project.ui.oim.extensions.wizard.OptimDirectoryExportWizard").createWizard();
			wizard.init(PlatformUI.getWorkbench(), StructuredSelection.EMPTY);
			inWizard(() -> new WizardDialog(display.getActiveShell(), wizard).open(), dialog -> {
				for (TreeItem item : find(dialog.getShell(), Tree.class).get(0).getItems()) {
					seen.add(item.getText());
				}
				dialog.close();
			});
			// containsAll is used so that neither the order nor other projects in the workspace
			// affect the result.
			assertTrue(seen.toString(), seen.containsAll(Arrays.asList("ALIASES PROJECT", "OTHER PROJECT")));
		}
	}
}
