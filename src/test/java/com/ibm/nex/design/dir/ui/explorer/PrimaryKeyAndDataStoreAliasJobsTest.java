package com.ibm.nex.design.dir.ui.explorer;

import static com.ibm.nex.datatools.DesignerJobs.find;
import static com.ibm.nex.datatools.DesignerJobs.idle;
import static com.ibm.nex.datatools.DesignerJobs.inDialog;
import static com.ibm.nex.datatools.DesignerJobs.inWizard;
import static com.ibm.nex.datatools.DesignerJobs.press;
import static com.ibm.nex.datatools.DesignerJobs.select;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ibm.db.models.logical.Attribute;
import com.ibm.nex.core.directory.json.DataStoreAlias;
import com.ibm.nex.core.entity.datastore.DataStoreType;
import com.ibm.nex.core.entity.datastore.service.DataStoreService;
import com.ibm.nex.core.entity.directory.ObjectState;
import com.ibm.nex.core.json.JSONHelper;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.database.common.ConnectionInformation;
import com.ibm.nex.database.common.DatabaseConnection;
import com.ibm.nex.design.dir.DesignDirectoryPlugin;
import com.ibm.nex.design.dir.optim.entity.OptimPrimaryKey;
import com.ibm.nex.design.dir.persistence.DefaultDesignDirectoryEntityService;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.design.dir.persistence.TestDirectories;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.explorer.nodes.AttributePageEntityNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.DatastoreFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.DatastoreNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.OptimPrimaryKeyNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.PrimaryKeyFolderNode;
import com.ibm.nex.design.dir.ui.primaryKey.editors.PrimaryKeyEditor;
import com.ibm.nex.design.dir.ui.primaryKey.editors.PrimaryKeyEditorPanel;
import com.ibm.nex.design.dir.ui.propertiesView.OptimPrimaryKeyNodePropertySource;
import com.ibm.nex.design.dir.ui.util.Messages;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.ois.common.ui.preferences.AddOptimDirectoryProfileDialog;
import com.ibm.nex.ois.pr0cmnd.ui.wizard.DBAliasWizard;
import com.ibm.nex.ois.pr0cmnd.util.OptimRegistryQueryManager;
import com.ibm.nex.ois.pr0cmnd.util.WindowsRegistryManager;
import com.ibm.nex.ois.pr0cmnd.util.WindowsRegistryManager.RegistryEntryTypes;

import com.ibm.icu.text.MessageFormat;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.sql.Connection;
import java.nio.file.Files;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.TreeMap;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.IconAndMessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.preference.PreferenceDialog;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.PreferencesUtil;
import org.eclipse.ui.navigator.CommonNavigator;
import org.eclipse.ui.navigator.CommonViewer;
import org.junit.Test;

/**
 * The jobs of a directory's primary keys and data store aliases in the designer, started as its
 * users start it, on a directory (embedded Derby) with a data store alias SALESDB (another Derby
 * database), the directory's Derby connection template and driver jars, the example's PostgreSQL
 * template and driver, and a DB2 alias HRDB with the DB2 template of the connectivity plug-in, the
 * aliases' passwords encrypted with the company name that the runtime's registration records in the
 * registry (its stand-in): New
 * Primary Key on the key folder makes a key that opens in its editor, whose columns are chosen,
 * ordered, saved and read back; Open on the DB2 alias goes through the alias wizard's pages, its
 * own name not colliding with it, to Finish, which runs the configuration program (its stand-in)
 * and stores the alias with its new password encrypted;
 * the New Data Store Alias wizard makes a PostgreSQL alias through its pages to Finish, a wrong name
 * refused, and a DB2 alias through its pages to Finish, which runs the configuration program to create it
 * and stores it (a multi-byte character set kept after Back and Next), and with the company name deleted from the registry stays open, storing nothing;
 * the command processor's DB Alias wizard opens, and Create DB Alias answers; the Directory Project
 * wizard makes two projects of a directory's schema profile, the Optim Directories page refusing a
 * schema without the directory's tables, and the DB Alias wizard's page lists them; it refuses a
 * project name with a path separator, and stays open without a project when the directory cannot be
 * read.
 */
public class PrimaryKeyAndDataStoreAliasJobsTest {

	@Test
	public void aNewPrimaryKeyOpensInItsEditorAndKeepsTheColumnsSaved() throws Throwable {
		WorkbenchHost.runInWorkbench(PrimaryKey.class);
	}

	@Test
	public void anAliasOpensInItsWizardThroughItsPagesToFinish() throws Throwable {
		WorkbenchHost.runInWorkbench(Alias.class);
	}

	@Test
	public void aNewPostgreSQLAliasIsMadeThroughTheWizardToFinish() throws Throwable {
		WorkbenchHost.runInWorkbench(NewAlias.class);
	}

	@Test
	public void aNewDB2AliasIsMadeThroughTheWizardAndTheConfigurationProgram() throws Throwable {
		WorkbenchHost.runInWorkbench(NewDB2Alias.class);
	}

	@Test
	public void aMultiByteChoiceOfANewDB2AliasSurvivesAReturnToItsPage() throws Throwable {
		WorkbenchHost.runInWorkbench(NewMultiByteDB2Alias.class);
	}

	@Test
	public void withoutTheCompanyNameANewAliasIsNotStored() throws Throwable {
		WorkbenchHost.runInWorkbench(NoCompanyName.class);
	}

	@Test
	public void theDBAliasWizardsOfTheCommandProcessorOpen() throws Throwable {
		WorkbenchHost.runInWorkbench(DBAlias.class);
	}

	@Test
	public void theDirectoryProjectWizardMakesProjectsOfADirectory() throws Throwable {
		WorkbenchHost.runInWorkbench(DirectoryProjects.class);
	}

	@Test
	public void theDirectoryProjectWizardRefusesAProjectNameWithAPathSeparator() throws Throwable {
		WorkbenchHost.runInWorkbench(ProjectNameWithSeparator.class);
	}

	@Test
	public void theDirectoryProjectWizardMakesNoProjectWhenTheDirectoryCannotBeRead() throws Throwable {
		WorkbenchHost.runInWorkbench(UnreadableDirectory.class);
	}

	/** The directory with its alias, connected as the default one, in the explorer. */
	abstract static class WithAlias extends DesignDirectoryContentProviderTest.InWorkbench {

		/**
		 * These fields are set in test() before job runs, and job may rely on them.
		 */
		protected DesignDirectoryEntityService service;
		protected CommonViewer viewer;
		protected ITreeContentProvider provider;
		protected Object directoryNode;
		protected IWorkbenchPage page;

		@Override
		protected void test() throws Exception {
			// the company name of the runtime's registration, as its installation records it (the registry's stand-in)
			WindowsRegistryManager.getInstance().addUserEntry(OptimRegistryQueryManager.getInstance().getCompanyPath(), "Company Name",
					RegistryEntryTypes.STRING, "Tester Company");
			// The in-memory Derby database outlives this connection and lasts as long as the JVM
			// does.
			try (Connection jdbc = DriverManager.getConnection("jdbc:derby:memory:aliases;create=true", "sa", "sa")) {
				TestDirectories.createSchema(jdbc);
				// the signature row and the alias's row, as the Distributed runtime writes them
				jdbc.createStatement().execute("INSERT INTO DD.PSTOBJ2 (OBJ_ID, OBJ_NAME, OBJ_TYPE, DEFINITION1) VALUES ('PSTDIR1', '0001', 'S', 'ALIASES (DD)')");
				jdbc.createStatement().execute("INSERT INTO DD.PSTDBA2 (OPTIONS4, OPTIONS3, OPTIONS2, OPTIONS1, MOD_DATETIME, MOD_USERID, DBMS_TYPE, "
						+ "DBALIAS_NAME) VALUES ('', '', '', '', '2026-01-01-00.00.00', 'SA', 'DERBY', 'SALESDB')");
			}
			// One table with three columns, which the primary key editor lists as ID, NAME and
			// CITY.
			try (Connection data = DriverManager.getConnection("jdbc:derby:memory:sales;create=true", "sa", "sa")) {
				data.createStatement().execute("CREATE SCHEMA SALES");
				data.createStatement().execute("CREATE TABLE SALES.CUSTOMERS (ID INT NOT NULL, NAME VARCHAR(30), CITY VARCHAR(30))");
			}
			// The two Derby jars joined by ";". This is the jar list form that the connection
			// information stores and that is split again below for the upload.
			String jars = new File(org.apache.derby.iapi.jdbc.AutoloadedDriver.class.getProtectionDomain().getCodeSource().getLocation().toURI())
					+ ";" + new File(org.apache.derby.shared.common.error.StandardException.class.getProtectionDomain().getCodeSource().getLocation().toURI());
			ConnectionInformation aliases = information("ALIASES", DataStoreType.DIRECTORY, "jdbc:derby:memory:aliases", "DD", jars);
			// the directory's connect string of the Distributed runtime, as the directory wizard keeps it
			aliases.getNativeConnectionInformation().setConnectString("ALIASES");
			DatabaseConnection directory = connections.createDatabaseConnection(aliases);
			directory.connect();
			// The folder may not exist yet in a new workspace.
			connections.getDirectory().mkdirs();
			// The connection information is written as JSON to a file named ALIASES, which creates
			// the default connection. The finally block deletes the file.
			File saved = new File(connections.getDirectory(), "ALIASES");
			try {
				try (OutputStream out = new FileOutputStream(saved)) {
					JSONHelper.toJson(directory.getConnectionInformation(), out);
				}
				connections.createDefaultDatabaseConnectionFromFile("ALIASES", null);
				DataStoreService dataStores = services.getDirectoryEntityService(directory, "com.ibm.nex.core.entity.directory.datastoreService", DataStoreService.class);
				// platform: URLs resolve only inside the running workbench.
				try (InputStream in = new URL("platform:/plugin/com.ibm.nex.database.connectivity/resources/derby10-template.json").openStream()) {
					ConnectionInformation template = new ConnectionInformation(JSONHelper.fromJson(in, DataStoreAlias.class));
					// The template's name joins vendor and version as the aliases carry them
					// ("Derby" and "10.5"). The driver jars are uploaded under the same pair.
					template.setDatastoreName("Derby 10.5");
					template.setDatastoreType("TEMPLATE");
					dataStores.insertDataStore(template);
				}
				dataStores.insertDataStore(information("SALESDB", DataStoreType.DS_ALIAS, "jdbc:derby:memory:sales", "SALES", jars));
				List<File> jarFiles = new ArrayList<File>();
				for (String jar : jars.split(";")) {
					jarFiles.add(new File(jar));
				}
				dataStores.uploadDriverJars("Derby", "10.5", jarFiles);
				// the example's PostgreSQL template and driver, and an alias SHOPPG of it, as the alias wizard stores one
				try (InputStream in = new FileInputStream("examples/postgresql-template.json")) {
					ConnectionInformation template = new ConnectionInformation(JSONHelper.fromJson(in, DataStoreAlias.class));
					template.setDatastoreName("PostgreSQL 13.x");
					template.setDatastoreType("TEMPLATE");
					dataStores.insertDataStore(template);
				}
				dataStores.uploadDriverJars("PostgreSQL", "13.x", Arrays.asList(new File(org.postgresql.Driver.class.getProtectionDomain().getCodeSource().getLocation().toURI())));
				// the directory's DB2 template (087's) and an alias of it, registered as the Distributed runtime registers one
				try (InputStream in = new URL("platform:/plugin/com.ibm.nex.database.connectivity/resources/db295-template.json").openStream()) {
					ConnectionInformation template = new ConnectionInformation(JSONHelper.fromJson(in, DataStoreAlias.class));
					template.setDatastoreName("DB2 UDB 9.5");
					template.setDatastoreType("TEMPLATE");
					dataStores.insertDataStore(template);
				}
				// The jar list only names a jar; no job opens a connection to HRDB.
				ConnectionInformation hr = information("HRDB", DataStoreType.DS_ALIAS, "jdbc:db2://localhost:50000/HR", "HR", "db2jcc.jar");
				hr.setVendor("DB2 UDB");
				hr.setVersion("9.5");
				hr.getJdbcConnectionInformation().addConnectionProfileHost("localhost");
				hr.getJdbcConnectionInformation().addPortNumber("50000");
				hr.getJdbcConnectionInformation().addDatabaseName("HR");
				dataStores.insertDataStore(hr);
				// Without this PSTDBA2 row, the explorer's listing would drop HRDB as deleted,
				// just as it drops PAYDB in NewDB2Alias.
				try (Connection jdbc = DriverManager.getConnection("jdbc:derby:memory:aliases", "sa", "sa")) {
					jdbc.createStatement().execute("INSERT INTO DD.PSTDBA2 (OPTIONS4, OPTIONS3, OPTIONS2, OPTIONS1, MOD_DATETIME, MOD_USERID, DBMS_TYPE, "
							+ "DBALIAS_NAME) VALUES ('', '', '', '', '2026-01-01-00.00.00', 'SA', 'C', 'HRDB')");
				}
				// the Distributed runtime's configuration program (its stand-in), as its preference page sets it
				InstanceScope.INSTANCE.getNode("com.ibm.nex.ois.pr0cmnd.ui").put("configuration", new File("stubs/distributed/bin/pr0cnfg").getAbsolutePath());
				// Signing in is what lets the explorer's root open, which the lookup of the
				// directory node below needs.
				DesignDirectoryUI.getDefault().setOcmAuthorized(true, "localhost", "9443", "tester", "secret");

				service = services.getDirectoryEntityService(directory, DefaultDesignDirectoryEntityService.class.getName(),
						DefaultDesignDirectoryEntityService.class);
				page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
				viewer = explorer().getCommonViewer();
				viewer.setInput(connections);
				provider = (ITreeContentProvider) viewer.getContentProvider();
				// This is the first child of the first root element. It relies on the sign-in
				// above and on ALIASES being the default connection.
				directoryNode = provider.getChildren(provider.getElements(connections)[0])[0];
				// Expanding one level and waiting until idle makes the folder nodes exist before
				// job looks for them.
				viewer.expandToLevel(directoryNode, 1);
				idle(viewer.getControl().getDisplay());
				job(viewer.getControl().getDisplay());
			} finally {
				// This runs even when job throws, so the connection file and the Derby connection
				// do not outlive the run.
				saved.delete();
				directory.disconnect();
			}
		}

		protected abstract void job(Display display) throws Exception;

		/**
		 * Every store made here is Derby 10.5 with user sa, and callers overwrite what differs
		 * (HRDB sets its vendor and version). Only the directory keeps a plain password; each
		 * alias's password is encrypted as the alias wizard stores it.
		 */
		private static ConnectionInformation information(String name, DataStoreType type, String url, String schema, String jars) {
			ConnectionInformation information = new ConnectionInformation();
			information.setDatastoreName(name);
			information.setDatastoreType(type.getLiteral());
			information.setVendor("Derby");
			information.setVersion("10.5");
			information.setUserName("sa");
			// an alias's password stored as the alias wizard stores it
			information.setPassword(type == DataStoreType.DIRECTORY ? "sa" : OptimRegistryQueryManager.getInstance().encryptPassword("sa"));
			information.getJdbcConnectionInformation().setUrl(url);
			information.getJdbcConnectionInformation().addDefaultSchema(schema);
			information.getJdbcConnectionInformation().addJarList(jars);
			return information;
		}

		/**
		 * Asserts that the parent has exactly one child of the type, and names the type if it does
		 * not.
		 */
		protected <T> T only(Class<T> type, Object parent) {
			List<T> found = new ArrayList<T>();
			for (Object node : provider.getChildren(parent)) {
				if (type.isInstance(node)) {
					found.add(type.cast(node));
				}
			}
			assertEquals(type.getSimpleName(), 1, found.size());
			return found.get(0);
		}

		/** The active wizard dialog's shell. */
		protected static Shell wizard(Display display) {
			// The active shell's data must be a WizardDialog, or the cast fails.
			return ((WizardDialog) display.getActiveShell().getData()).getShell();
		}

		/**
		 * Handles events until the queue is empty. It does not wait for background jobs.
		 */
		protected static void dispatch(Display display) {
			while (display.readAndDispatch()) {
			}
		}

		/** Closes each message or error dialog that opens, noting its title and message. */
		protected static List<String> messages(final Display display) {
			final List<String> messages = new ArrayList<String>();
			display.timerExec(100, new Runnable() {

				@Override
				public void run() {
					for (Shell shell : display.getShells()) {
						// Progress dialogs are left alone and not noted. Hidden shells are
						// skipped.
						if (shell.isVisible() && shell.getData() instanceof IconAndMessageDialog && !(shell.getData() instanceof ProgressMonitorDialog)) {
							StringBuilder text = new StringBuilder(shell.getText());
							for (Label label : find(shell, Label.class)) {
								if (!label.getText().isEmpty()) {
									text.append(": ").append(label.getText());
								}
							}
							messages.add(text.toString());
							((IconAndMessageDialog) shell.getData()).close();
						}
					}
					// Calling timerExec on a disposed display would throw, so the check stops
					// there.
					if (!display.isDisposed()) {
						display.timerExec(100, this);
					}
				}
			});
			return messages;
		}

		/** The names of the aliases the explorer lists, read afresh. */
		protected List<String> aliases() {
			Object folder = only(DatastoreFolderNode.class, directoryNode);
			// Refreshing first makes the names reflect the directory as it is stored now, not
			// children the viewer cached.
			viewer.refresh(folder);
			List<String> names = new ArrayList<String>();
			for (Object node : provider.getChildren(folder)) {
				// Every child of the data store folder is taken to be a DatastoreNode.
				names.add(((DatastoreNode) node).getText());
			}
			return names;
		}

		/** The alias wizard's current page, with its Next and Finish buttons' states. */
		protected static String state(Shell shell) {
			WizardDialog dialog = (WizardDialog) shell.getData();
			// Gives a string such as "nativeConnectionPage next=true finish=false". The labels
			// keep their ampersand, as getText returns them.
			return dialog.getCurrentPage().getName() + " next=" + button(shell, IDialogConstants.NEXT_LABEL).isEnabled() + " finish="
					+ button(shell, IDialogConstants.FINISH_LABEL).isEnabled();
		}

		private static Button button(Shell shell, String label) {
			for (Button button : find(shell, Button.class)) {
				if (button.getText().equals(label)) {
					return button;
				}
			}
			// Throws an AssertionError, so a missing button fails the run instead of returning
			// null.
			throw new AssertionError("no button " + label);
		}

		/**
		 * On the alias wizard's JDBC page: Enter additional properties (no connection test), Next through the
		 * additional properties, character set and stored procedures pages, Finish; notes the last page's state and
		 * whether the wizard closed.
		 */
		protected static void throughTheOtherPagesToFinish(Shell shell, List<String> seen) {
			// Entering additional properties leaves out the connection test.
			for (Button button : find(shell, Button.class)) {
				if (button.getText().equals(com.ibm.nex.datatools.project.ui.dir.extensions.util.Messages.DataStoreAliasWizard_EnterAdditionalProperties)) {
					button.setSelection(true);
					button.notifyListeners(SWT.Selection, new Event());
				}
			}
			// The three Nexts lead through the additional properties, character set and stored
			// procedures pages.
			for (int i = 0; i < 3; i++) {
				press(shell, IDialogConstants.NEXT_LABEL.replace("&", ""));
			}
			seen.add(state(shell));
			press(shell, IDialogConstants.FINISH_LABEL.replace("&", ""));
			// "true" means Finish closed the wizard.
			seen.add(String.valueOf(shell.isDisposed()));
		}

		/** The New wizard of the id, as File > New opens it. */
		protected static INewWizard newWizard(String id) throws Exception {
			// findWizard returns null for an unknown id, and then this line throws.
			INewWizard wizard = (INewWizard) PlatformUI.getWorkbench().getNewWizardRegistry().findWizard(id).createWizard();
			wizard.init(PlatformUI.getWorkbench(), StructuredSelection.EMPTY);
			return wizard;
		}

		/** On the alias wizard's first page: the vendor of the label and its last version. */
		protected static void vendorAndLastVersion(Shell shell, String vendorLabel) {
			Combo vendor = find(shell, Combo.class).get(0);
			// If the label is missing, indexOf gives -1, which Combo.select ignores, and the event
			// fires with no vendor chosen.
			vendor.select(Arrays.asList(vendor.getItems()).indexOf(vendorLabel));
			vendor.notifyListeners(SWT.Selection, new Event());
			Combo version = find(shell, Combo.class).get(1);
			// The last version in the list is taken. For PAYDB this is the version the command
			// line later carries.
			version.select(version.getItemCount() - 1);
			version.notifyListeners(SWT.Selection, new Event());
		}

		/** The visible text fields of the wizard's current page, in order. */
		protected static List<Text> fields(Shell shell) {
			List<Text> fields = new ArrayList<Text>();
			// Only visible fields count, so the indexes the jobs use (0 name, 2 connect string, 3
			// user, 4 password) depend on which fields the page shows.
			for (Text text : find((Composite) ((WizardDialog) shell.getData()).getCurrentPage().getControl(), Text.class)) {
				if (text.isVisible()) {
					fields.add(text);
				}
			}
			return fields;
		}
	}

	public static class PrimaryKey extends WithAlias {

		@Override
		protected void job(final Display display) throws Exception {
			PrimaryKeyFolderNode folder = only(PrimaryKeyFolderNode.class, directoryNode);
			// New Primary Key on the folder: the alias, then a table of it found by its pattern
			display.asyncExec(new Runnable() {

				@Override
				public void run() {
					Shell shell = wizard(display);
					select(shell, "SALESDB");
					press(shell, IDialogConstants.NEXT_LABEL.replace("&", ""));
					for (Combo combo : find(shell, Combo.class)) {
						// Only the editable combo takes the pattern; the read-only ones keep their
						// choice.
						if ((combo.getStyle() & SWT.READ_ONLY) == 0) {
							combo.setText("SALES.%");
						}
					}
					press(shell, Messages.RelatedTablesSelectionPanel_findButtons);
					// The events of Find are handled first, so that the table row exists to be
					// selected.
					dispatch(display);
					select(shell, "SALESDB.SALES.CUSTOMERS");
					press(shell, IDialogConstants.FINISH_LABEL.replace("&", ""));
				}
			});
			viewer.setSelection(new StructuredSelection(folder), true);
			Menu menu = viewer.getTree().getMenu();
			// The menu's items are filled on Show, so the item can only be found after it. Hide
			// afterwards lets the menu clean up.
			menu.notifyListeners(SWT.Show, new Event());
			for (MenuItem item : menu.getItems()) {
				if (item.getText().equals("New Primary Key...")) {
					item.notifyListeners(SWT.Selection, new Event());
				}
			}
			menu.notifyListeners(SWT.Hide, new Event());

			// the key opens in its editor, where two columns are made the key, the second first
			PrimaryKeyEditor editor = (PrimaryKeyEditor) page.getActiveEditor();
			assertEquals("Primary key (CUSTOMERS)", editor.getPartName());
			PrimaryKeyEditorPanel panel = find(display.getActiveShell(), PrimaryKeyEditorPanel.class).get(0);
			assertEquals(Arrays.asList("ID", "NAME", "CITY"), names(panel.getAvailableItems()));
			select(panel.getAvailableTableViewer().getControl(), "ID");
			press(panel, panel.getSelectButton().getText());
			select(panel.getAvailableTableViewer().getControl(), "NAME");
			press(panel, panel.getSelectButton().getText());
			select(panel.getSelectedTableViewer().getControl(), "NAME");
			// After ID then NAME are selected, moving NAME up gives the order NAME, ID that the
			// asserts below expect.
			press(panel, panel.getMoveUpButton().getText());
			assertTrue(editor.isDirty());
			editor.doSave(new NullProgressMonitor());
			assertFalse(editor.isDirty());

			// The key is stored under the entity id alias.schema.table.
			OptimPrimaryKey stored = service.queryDirectoryEntityWithContent(OptimPrimaryKey.class, "getPrimaryKeyWithEntityId", "SALESDB.SALES.CUSTOMERS");
			assertEquals(ObjectState.READY_TO_RUN.getLiteral(), stored.getObjectState());
			assertEquals(Arrays.asList("NAME", "ID"), PolicyModelHelper.getListPropertyValues(
					((PolicyBinding) stored.getDirectoryContent().getContent()).getPolicy(), "com.ibm.nex.core.models.policy.ColumnsListProperty"));

			// the key's properties list its columns, and opened again from the explorer, its editor does
			List<String> keyAttributes = new ArrayList<String>();
			for (AttributePageEntityNode attribute : OptimPrimaryKeyNodePropertySource.getKeyAttributes(stored, service)) {
				keyAttributes.add(attribute.getName());
			}
			assertEquals(Arrays.asList("NAME", "ID"), keyAttributes);
			// The key is already saved, so nothing is lost. The refresh lets the folder list the
			// new key.
			page.closeEditor(editor, false);
			viewer.refresh(folder);
			OptimPrimaryKeyNode key = only(OptimPrimaryKeyNode.class, folder);
			assertEquals("SALESDB.SALES.CUSTOMERS", key.getText());
			key.open(page);
			// Events are handled so that the editor opened by open() is in place before the panel
			// is looked up.
			dispatch(display);
			panel = find(display.getActiveShell(), PrimaryKeyEditorPanel.class).get(0);
			assertEquals(Arrays.asList("NAME", "ID"), names(panel.getSelectedItems()));
			assertEquals(Arrays.asList("CITY"), names(panel.getAvailableItems()));
		}

		private static List<String> names(List<?> attributes) {
			List<String> names = new ArrayList<String>();
			for (Object attribute : attributes) {
				names.add(((Attribute) attribute).getName());
			}
			return names;
		}
	}

	public static class Alias extends WithAlias {

		@Override
		protected void job(final Display display) throws Exception {
			// The loop keeps the last node named HRDB. If none exists, hr stays null and open
			// fails.
			DatastoreNode alias = null;
			for (Object node : provider.getChildren(only(DatastoreFolderNode.class, directoryNode))) {
				if (((DatastoreNode) node).getText().equals("HRDB")) {
					alias = (DatastoreNode) node;
				}
			}
			final DatastoreNode hr = alias;
			final List<String> seen = new ArrayList<String>();
			final List<String> messages = messages(display);
			// Open on the alias: its wizard on the connection page, its name its own, the versions of its vendor; the
			// connect string given, Next; the JDBC page filled from the alias, its test left out (Enter additional
			// properties), Next through the additional properties, character set and stored procedures pages, Finish
			inWizard(() -> hr.open(page), dialog -> {
				Shell shell = dialog.getShell();
				List<Text> fields = fields(shell);
				// For an existing alias the name field is shown but cannot be edited.
				seen.add(fields.get(0).getText() + " editable=" + fields.get(0).getEditable());
				seen.add(find(shell, Combo.class).get(1).getText());
				fields.get(2).setText("HR");
				fields.get(4).setText("hr-secret");
				seen.add(state(shell));
				press(shell, IDialogConstants.NEXT_LABEL.replace("&", ""));
				fields = fields(shell);
				// Host, port and database come from the alias's JDBC information, here
				// localhost:50000/HR.
				seen.add(fields.get(0).getText() + ":" + fields.get(1).getText() + "/" + fields.get(2).getText());
				throughTheOtherPagesToFinish(shell, seen);
			});
			// the configuration program ran (its stand-in) on the alias with its connect string; the wizard stored the
			// alias, its password encrypted with the company name of the runtime's registration, and closed
			assertEquals(Arrays.asList("HRDB editable=false", com.ibm.nex.datatools.project.ui.dir.extensions.util.Messages.Version_DB2UDB_9_5,
					"nativeConnectionPage next=true finish=false", "localhost:50000/HR",
					"storedProceduresPage next=false finish=true", "true"), seen);
			String commandLine = null;
			// Only the last launch's command line is kept. With no launch it stays null and the
			// check below throws.
			for (ILaunch launch : DebugPlugin.getDefault().getLaunchManager().getLaunches()) {
				commandLine = launch.getAttribute("commandLine");
			}
			// Each option is matched with spaces around it, so a longer value such as
			// /DBANAME=HRDB2 would not pass.
			assertTrue(commandLine, commandLine.startsWith(new File("stubs/distributed/bin/pr0cnfg").getAbsolutePath() + " /NOLOGO")
					&& commandLine.contains(" /PSTDIRNAME=ALIASES ") && commandLine.contains(" /DBANAME=HRDB ")
					&& commandLine.contains(" /DBMSTYPE=UDB ") && commandLine.contains(" /CONNECTSTR=HR "));
			assertEquals(Arrays.asList(), messages);
			// HRDB remains listed because it has its PSTDBA2 row.
			assertEquals(Arrays.asList("SALESDB", "HRDB"), aliases());
			DataStoreService dataStores = DesignDirectoryPlugin.getDefault().getDataStoreService();
			ConnectionInformation stored = dataStores.getConnectionInformation(dataStores.getDataStoreByTypeAndName(DataStoreType.DS_ALIAS, "HRDB"));
			assertFalse(stored.getPassword().equals("hr-secret"));
			assertEquals("hr-secret", OptimRegistryQueryManager.getInstance().decryptPassword(stored.getPassword()));
		}
	}

	public static class NewAlias extends WithAlias {

		@Override
		protected void job(final Display display) throws Exception {
			final List<String> seen = new ArrayList<String>();
			final List<String> messages = messages(display);
			final INewWizard wizard = newWizard("com.ibm.nex.design.dir.ui.wizard.dsa.DataStoreAliasWizard");
			// File > New > Data Store Alias: the vendors of the templates; PostgreSQL, its version 13, a name, the
			// connect string and user, the name BAD NAME! refused; then the JDBC page, where Finish is
			inWizard(() -> new WizardDialog(display.getActiveShell(), wizard).open(), dialog -> {
				Shell shell = dialog.getShell();
				// The first item is the prompt. The vendors that follow are those of the three
				// templates the setup inserted.
				seen.addAll(Arrays.asList(find(shell, Combo.class).get(0).getItems()));
				vendorAndLastVersion(shell, com.ibm.nex.datatools.project.ui.dir.extensions.util.Messages.WizardConnection_VendorPostgres);
				List<Text> fields = fields(shell);
				fields.get(2).setText("shop");
				fields.get(3).setText("shopper");
				fields.get(4).setText("secret");
				// The name is set last, so the page judges it with the other fields already
				// filled. BAD NAME! keeps Next off, and SHOPPG2 turns it on.
				fields.get(0).setText("BAD NAME!");
				seen.add(state(shell));
				fields.get(0).setText("SHOPPG2");
				seen.add(state(shell));
				press(shell, IDialogConstants.NEXT_LABEL.replace("&", ""));
				fields = fields(shell);
				fields.get(0).setText("localhost");
				fields.get(2).setText("shop");
				// The port field comes filled in with 5432.
				seen.add(fields.get(1).getText());
				press(shell, IDialogConstants.FINISH_LABEL.replace("&", ""));
				// After Finish the wizard is still open on the JDBC page with both buttons off, so
				// it is closed here.
				seen.add(state(shell));
				dialog.close();
			});
			assertEquals(Arrays.asList(com.ibm.nex.datatools.project.ui.dir.extensions.util.Messages.WizardConnection_PleaseSelectVendor, "DB2 LUW",
					"Derby", "PostgreSQL", "nativeConnectionPage next=false finish=false", "nativeConnectionPage next=true finish=false", "5432",
					"jdbcConnectionPage next=false finish=false"), seen);
			// a PostgreSQL alias is stored before the configuration program runs, whose command line knows no PostgreSQL:
			// the wizard tells that the run failed
			assertEquals(Arrays.asList(com.ibm.nex.datatools.project.ui.dir.extensions.util.Messages.DataStoreAliasWizard_Pr0cnfgFailureTitle + ": "
					+ com.ibm.nex.datatools.project.ui.dir.extensions.util.Messages.DataStoreAliasWizard_Pr0cnfgFailureMessage), messages);
			DataStoreService dataStores = DesignDirectoryPlugin.getDefault().getDataStoreService();
			ConnectionInformation stored = dataStores.getConnectionInformation(dataStores.getDataStoreByTypeAndName(DataStoreType.DS_ALIAS, "SHOPPG2"));
			// The alias was stored even though the run of the program failed.
			assertEquals("PostgreSQL 13.x shopper", stored.getVendor() + " " + stored.getVersion() + " " + stored.getUserName());
		}
	}

	public static class NewDB2Alias extends WithAlias {

		@Override
		protected void job(final Display display) throws Exception {
			final List<String> messages = messages(display);
			// the configuration program (its stand-in) ran to create the alias, the directory having no PSTDBA2 row
			// of it; the wizard stored the alias and closed
			assertEquals(Arrays.asList("storedProceduresPage next=false finish=true", "true"), newDB2Alias(display));
			DataStoreService dataStores = DesignDirectoryPlugin.getDefault().getDataStoreService();
			assertTrue(dataStores.getDataStoreByTypeAndName(DataStoreType.DS_ALIAS, "PAYDB") != null);
			ILaunch[] launches = DebugPlugin.getDefault().getLaunchManager().getLaunches();
			// The last launch is the one this wizard started.
			String commandLine = launches[launches.length - 1].getAttribute("commandLine");
			assertTrue(commandLine, commandLine.contains(" /DBAACTION=CREATE ") && commandLine.contains(" /DBANAME=PAYDB ")
					&& commandLine.contains(" /DBMSTYPE=UDB ") && commandLine.contains(" /DBMSVERSION=11.1 ") && commandLine.contains(" /CONNECTSTR=PAY "));
			assertEquals(4, launches[launches.length - 1].getProcesses()[0].getExitValue());
			assertEquals(Arrays.asList(), messages);
			// the stand-in registers nothing (no PSTDBA2 row of it): the explorer's listing removes it as deleted
			assertEquals(Arrays.asList("SALESDB", "HRDB"), aliases());
		}

		/** File > New > Data Store Alias, a DB2 alias PAYDB through the pages to Finish: the last page's state, whether the wizard closed. */
		static List<String> newDB2Alias(final Display display) throws Exception {
			final List<String> seen = new ArrayList<String>();
			final INewWizard wizard = newWizard("com.ibm.nex.design.dir.ui.wizard.dsa.DataStoreAliasWizard");
			// File > New > Data Store Alias: DB2, its last version, a name, the connect string and user; the JDBC
			// page's host, port and database; then through the pages to Finish, as on Open
			inWizard(() -> new WizardDialog(display.getActiveShell(), wizard).open(), dialog -> {
				Shell shell = dialog.getShell();
				vendorAndLastVersion(shell, com.ibm.nex.datatools.project.ui.dir.extensions.util.Messages.WizardConnection_VendorDB2LUW);
				List<Text> fields = fields(shell);
				fields.get(0).setText("PAYDB");
				fields.get(2).setText("PAY");
				fields.get(3).setText("payer");
				fields.get(4).setText("secret");
				press(shell, IDialogConstants.NEXT_LABEL.replace("&", ""));
				fields = fields(shell);
				fields.get(0).setText("localhost");
				fields.get(1).setText("50000");
				fields.get(2).setText("PAY");
				throughTheOtherPagesToFinish(shell, seen);
				// getShell is null once the wizard has closed. It is only closed here when Finish
				// left it open.
				if (dialog.getShell() != null) {
					dialog.close();
				}
			});
			return seen;
		}
	}

	/**
	 * File > New > Data Store Alias, a DB2 alias PAYDB: Multi-byte on the character set page, Back,
	 * Next, then to Finish; the configuration program is told the database is multi-byte.
	 */
	public static class NewMultiByteDB2Alias extends WithAlias {

		@Override
		protected void job(final Display display) throws Exception {
			final INewWizard wizard = newWizard("com.ibm.nex.design.dir.ui.wizard.dsa.DataStoreAliasWizard");
			final List<String> seen = new ArrayList<String>();
			inWizard(() -> new WizardDialog(display.getActiveShell(), wizard).open(), dialog -> {
				Shell shell = dialog.getShell();
				vendorAndLastVersion(shell, com.ibm.nex.datatools.project.ui.dir.extensions.util.Messages.WizardConnection_VendorDB2LUW);
				List<Text> fields = fields(shell);
				fields.get(0).setText("PAYDB");
				fields.get(2).setText("PAY");
				fields.get(3).setText("payer");
				fields.get(4).setText("secret");
				press(shell, IDialogConstants.NEXT_LABEL.replace("&", ""));
				fields = fields(shell);
				fields.get(0).setText("localhost");
				fields.get(1).setText("50000");
				fields.get(2).setText("PAY");
				for (Button button : find(shell, Button.class)) {
					if (button.getText().equals(com.ibm.nex.datatools.project.ui.dir.extensions.util.Messages.DataStoreAliasWizard_EnterAdditionalProperties)) {
						button.setSelection(true);
						button.notifyListeners(SWT.Selection, new Event());
					}
				}
				// Next is pressed until the character set page, however many pages come before it.
				while (!state(shell).startsWith("characterSetPage")) {
					press(shell, IDialogConstants.NEXT_LABEL.replace("&", ""));
				}
				for (Button button : find((Composite) dialog.getCurrentPage().getControl(), Button.class)) {
					// Every button on the page is set, so only Multi-byte ends up selected and the
					// others are cleared by hand.
					button.setSelection(button.getText().equals(com.ibm.nex.datatools.project.ui.dir.extensions.util.Messages.CharacterSetPanel_Mutibytes));
				}
				// Only the selected button is told of its Selection, as a user's click would tell
				// it.
				for (Button button : find((Composite) dialog.getCurrentPage().getControl(), Button.class)) {
					if (button.getSelection()) {
						button.notifyListeners(SWT.Selection, new Event());
					}
				}
				// Back and then Next checks that the page keeps the Multi-byte choice.
				press(shell, IDialogConstants.BACK_LABEL.replace("&", ""));
				press(shell, IDialogConstants.NEXT_LABEL.replace("&", ""));
				while (!state(shell).startsWith("storedProceduresPage")) {
					press(shell, IDialogConstants.NEXT_LABEL.replace("&", ""));
				}
				press(shell, IDialogConstants.FINISH_LABEL.replace("&", ""));
				seen.add(String.valueOf(shell.isDisposed()));
				if (dialog.getShell() != null) {
					dialog.close();
				}
			});
			ILaunch[] launches = DebugPlugin.getDefault().getLaunchManager().getLaunches();
			String commandLine = launches[launches.length - 1].getAttribute("commandLine");
			// Gives "true true true" when the name, the Unicode flag and the multi-byte flag all
			// reach the command line.
			seen.add(commandLine.contains(" /DBANAME=PAYDB ") + " " + commandLine.contains(" /UNICODEDB=FALSE ") + " "
					+ commandLine.contains(" /MULTIBYTEDB=TRUE "));
			assertEquals(Arrays.asList("true", "true true true"), seen);
		}
	}

	public static class NoCompanyName extends WithAlias {

		@Override
		protected void job(final Display display) throws Exception {
			// the company name deleted from the registry (a harmless mistake): the password's encryption stops the
			// wizard (IllegalStateException, logged) before the alias is stored
			WindowsRegistryManager.getInstance().deleteUserEntry(OptimRegistryQueryManager.getInstance().getCompanyPath());
			final List<String> messages = messages(display);
			// "false" means Finish left the wizard open.
			assertEquals(Arrays.asList("storedProceduresPage next=false finish=true", "false"), NewDB2Alias.newDB2Alias(display));
			DataStoreService dataStores = DesignDirectoryPlugin.getDefault().getDataStoreService();
			assertTrue(dataStores.getDataStoreByTypeAndName(DataStoreType.DS_ALIAS, "PAYDB") == null);
			assertEquals(Arrays.asList(), messages);
		}
	}

	public static class DBAlias extends WithAlias {

		@Override
		protected void job(final Display display) throws Exception {
			final List<String> seen = new ArrayList<String>();
			// File > New > Optim Directory > DB Alias: the wizard opens on its directory project page, with no
			// project in the workspace; its vendors are those of the metadata engine, which has none here
			final INewWizard wizard = newWizard("com.ibm.nex.ois.pr0cmnd.ui.wizard.DBAliasWizard");
			inWizard(() -> new WizardDialog(display.getActiveShell(), wizard).open(), dialog -> {
				seen.add(((WizardPage) dialog.getCurrentPage()).getMessage());
				seen.add(state(dialog.getShell()));
				// The vendor combo has no items, so the list gains nothing and holds only the two
				// entries expected.
				seen.addAll(Arrays.asList(find((Composite) ((DBAliasWizard) wizard).getPage("dbAliasSpecificationPage").getControl(), Combo.class).get(0).getItems()));
				dialog.close();
			});
			assertEquals(Arrays.asList(com.ibm.nex.ois.pr0cmnd.ui.util.Messages.DBAliasWizard_RequiresOptimDirectoryProjectMessage,
					"optimDirectoryProjectSelectionPage next=false finish=false"), seen);

			// Create DB Alias on a connection profile of the data source explorer: no directory project to make it in
			IConnectionProfile profile = ProfileManager.getInstance().createProfile("SHOP", "", "org.eclipse.datatools.connectivity.db.generic.connectionProfile", new Properties());
			CommonViewer sources = ((CommonNavigator) page.showView("org.eclipse.datatools.connectivity.DataSourceExplorerNavigator")).getCommonViewer();
			// The refresh and expandAll make the new profile's tree item exist, so it can be
			// selected.
			sources.refresh();
			sources.expandAll();
			sources.setSelection(new StructuredSelection(profile), true);
			List<String> messages = messages(display);
			Menu menu = sources.getTree().getMenu();
			menu.notifyListeners(SWT.Show, new Event());
			for (MenuItem item : menu.getItems()) {
				if (item.getText().equals("Create DB Alias...")) {
					item.notifyListeners(SWT.Selection, new Event());
				}
			}
			menu.notifyListeners(SWT.Hide, new Event());
			assertEquals(Arrays.asList(com.ibm.nex.ois.pr0cmnd.ui.util.Messages.DBAliasWizard_RequiresOptimDirectoryProjectTitle + ": "
					+ com.ibm.nex.ois.pr0cmnd.ui.util.Messages.DBAliasWizard_RequiresOptimDirectoryProjectMessage), messages);
		}
	}

	/** File > New > Directory Project: a name with a slash is refused on the page, which stays open. */
	public static class ProjectNameWithSeparator extends DesignDirectoryContentProviderTest.InWorkbench {

		@Override
		protected void test() throws Exception {
			final Display display = Display.getCurrent();
			final List<String> seen = new ArrayList<String>();
			final INewWizard wizard = WithAlias.newWizard("com.ibm.nex.datatools.project.ui.dir.extensions.wizard.NewOptimDirectoryProjectWizard");
			inWizard(() -> new WizardDialog(display.getActiveShell(), wizard).open(), dialog -> {
				find(dialog.getShell(), Text.class).get(0).setText("PAYROLL/DIRECTORY");
				WizardPage page = (WizardPage) dialog.getCurrentPage();
				// An error message and an incomplete page mean the name with a slash is refused.
				seen.add(page.getMessageType() + " " + page.isPageComplete());
				dialog.close();
			});
			assertEquals(Arrays.asList(IMessageProvider.ERROR + " false"), seen);
		}
	}

	/**
	 * File > New > Directory Project on a schema profile whose database is gone: Finish leaves the
	 * wizard open and makes no project.
	 */
	public static class UnreadableDirectory extends DesignDirectoryContentProviderTest.InWorkbench {

		@Override
		protected void test() throws Exception {
			// The folder "gone" is never created, and the URL has no create=true, so the database
			// cannot be opened.
			String url = "jdbc:derby:" + new File(Files.createTempDirectory("directory").toFile(), "gone");
			Properties properties = new Properties();
			properties.setProperty("org.eclipse.datatools.connectivity.db.driverClass", "org.apache.derby.iapi.jdbc.AutoloadedDriver");
			properties.setProperty("jarList", new File(org.apache.derby.iapi.jdbc.AutoloadedDriver.class.getProtectionDomain().getCodeSource().getLocation().toURI())
					+ ";" + new File(org.apache.derby.shared.common.error.StandardException.class.getProtectionDomain().getCodeSource().getLocation().toURI()));
			properties.setProperty("org.eclipse.datatools.connectivity.db.URL", url);
			properties.setProperty("org.eclipse.datatools.connectivity.db.username", "sa");
			properties.setProperty("org.eclipse.datatools.connectivity.db.password", "sa");
			properties.setProperty("org.eclipse.datatools.connectivity.db.vendor", "Generic JDBC");
			properties.setProperty("org.eclipse.datatools.connectivity.db.version", "1.0");
			ProfileManager.getInstance().createProfile("GONE", "", "org.eclipse.datatools.connectivity.db.generic.connectionProfile", properties);
			// These two preferences make GONE the first schema profile, with schema DD, so the
			// wizard's combo lists it.
			InstanceScope.INSTANCE.getNode("com.ibm.nex.ois.common.ui").put("SchemaProfileName1", "GONE");
			InstanceScope.INSTANCE.getNode("com.ibm.nex.ois.common.ui").put("SchemaProfileSchema1", "DD");

			final Display display = Display.getCurrent();
			final List<String> seen = new ArrayList<String>();
			// The list is not used. The poller still closes any error dialog so that it does not
			// block the wizard.
			WithAlias.messages(display);
			final INewWizard wizard = WithAlias.newWizard("com.ibm.nex.datatools.project.ui.dir.extensions.wizard.NewOptimDirectoryProjectWizard");
			inWizard(() -> new WizardDialog(display.getActiveShell(), wizard).open(), dialog -> {
				find(dialog.getShell(), Text.class).get(0).setText("GONE DIRECTORY");
				Combo profiles = find(dialog.getShell(), Combo.class).get(0);
				profiles.select(Arrays.asList(profiles.getItems()).indexOf("GONE"));
				profiles.notifyListeners(SWT.Selection, new Event());
				press(dialog.getShell(), IDialogConstants.FINISH_LABEL.replace("&", ""));
				// A shell that is not null means the wizard is still open.
				seen.add("open " + (dialog.getShell() != null));
				if (dialog.getShell() != null) {
					dialog.close();
				}
			});
			seen.add("project " + ResourcesPlugin.getWorkspace().getRoot().getProject("GONE DIRECTORY").exists());
			assertEquals(Arrays.asList("open true", "project false"), seen);
		}
	}

	public static class DirectoryProjects extends DesignDirectoryContentProviderTest.InWorkbench {

		@Override
		protected void test() throws Exception {
			// a directory of the DDL's tables with its signature row in schema DD, and a schema PLAIN without them, in a
			// Derby database that a connection profile of the data source explorer opens
			String url = "jdbc:derby:" + new File(Files.createTempDirectory("directory").toFile(), "payroll");
			try (Connection jdbc = DriverManager.getConnection(url + ";create=true", "sa", "sa")) {
				TestDirectories.createSchema(jdbc);
				jdbc.createStatement().execute("INSERT INTO DD.PSTOBJ2 (OBJ_ID, OBJ_NAME, OBJ_TYPE, DEFINITION1) VALUES ('PSTDIR1', '0001', 'S', 'PAYDIR (DD)')");
				// Derby creates the schema PLAIN along with its table. PLAIN has none of the
				// directory's tables.
				jdbc.createStatement().execute("CREATE TABLE PLAIN.CUSTOMERS (ID INT)");
			}
			try {
				// Derby reports a successful shutdown by throwing an SQLException. Shutting down
				// closes the database so the profile's driver can open it.
				DriverManager.getConnection(url + ";shutdown=true");
			} catch (SQLException e) {
				// the shutdown's answer; the profile's driver opens the database next
			}
			Properties properties = new Properties();
			properties.setProperty("org.eclipse.datatools.connectivity.db.driverClass", "org.apache.derby.iapi.jdbc.AutoloadedDriver");
			properties.setProperty("jarList", new File(org.apache.derby.iapi.jdbc.AutoloadedDriver.class.getProtectionDomain().getCodeSource().getLocation().toURI())
					+ ";" + new File(org.apache.derby.shared.common.error.StandardException.class.getProtectionDomain().getCodeSource().getLocation().toURI()));
			properties.setProperty("org.eclipse.datatools.connectivity.db.URL", url);
			properties.setProperty("org.eclipse.datatools.connectivity.db.username", "sa");
			properties.setProperty("org.eclipse.datatools.connectivity.db.password", "sa");
			properties.setProperty("org.eclipse.datatools.connectivity.db.vendor", "Generic JDBC");
			properties.setProperty("org.eclipse.datatools.connectivity.db.version", "1.0");
			ProfileManager.getInstance().createProfile("PAYROLL", "", "org.eclipse.datatools.connectivity.db.generic.connectionProfile", properties);

			// Window > Preferences > Optim Directories, Add: the profile, whose directory schema the dialog picks; PLAIN
			// is refused; Cancel. The page keeps the profile of a server's URL only (its host), so the schema profile of DD
			// is kept as the page keeps one
			final Display display = Display.getCurrent();
			final List<String> seen = new ArrayList<String>();
			final List<String> messages = WithAlias.messages(display);
			// The page id serves both as the page to open and as the only page shown.
			final String page = "com.ibm.nex.ois.common.ui.preferences.OptimDirectoriesPreferencePage";
			inDialog(() -> PreferencesUtil.createPreferenceDialogOn(display.getActiveShell(), page, new String[] { page }, null).open(),
					PreferenceDialog.class, preferences -> {
						inDialog(() -> press(preferences.getShell(), com.ibm.nex.core.ui.Messages.getString("SchemaProfilePreferencesPanel.addProfileButtonText")),
								AddOptimDirectoryProfileDialog.class, add -> {
									select(add.getShell(), "PAYROLL");
									Combo schemas = find(add.getShell(), Combo.class).get(0);
									// The dialog picks DD, the schema that holds the directory's
									// tables.
									seen.add(schemas.getText());
									schemas.select(Arrays.asList(schemas.getItems()).indexOf("PLAIN"));
									press(add.getShell(), com.ibm.nex.core.ui.Messages.getString("AddSchemaProfileDialog.addButtonText"));
									// "false" means the Add dialog is still open after PLAIN is
									// refused.
									seen.add(String.valueOf(add.getShell() == null));
									press(add.getShell(), IDialogConstants.CANCEL_LABEL);
								});
						preferences.close();
					});
			assertEquals(Arrays.asList("DD", "false"), seen);
			assertEquals(Arrays.asList(com.ibm.nex.ois.common.ui.util.Messages.AddOptimDirectoryProfileDialog_InvalidSchemaTitle + ": "
					+ MessageFormat.format(com.ibm.nex.ois.common.ui.util.Messages.AddOptimDirectoryProfileDialog_InvalidSchemaMessage, "PLAIN")), messages);
			// Cancel kept nothing, so the profile is set here as the page would keep it.
			InstanceScope.INSTANCE.getNode("com.ibm.nex.ois.common.ui").put("SchemaProfileName1", "PAYROLL");
			InstanceScope.INSTANCE.getNode("com.ibm.nex.ois.common.ui").put("SchemaProfileSchema1", "DD");

			// File > New > Directory Project, twice: a name and the schema profile, Finish; each project has the nature and
			// the settings of the directory
			for (final String name : new String[] { "PAYROLL DIRECTORY", "PAYROLL COPY" }) {
				final INewWizard wizard = WithAlias.newWizard("com.ibm.nex.datatools.project.ui.dir.extensions.wizard.NewOptimDirectoryProjectWizard");
				inWizard(() -> new WizardDialog(display.getActiveShell(), wizard).open(), dialog -> {
					find(dialog.getShell(), Text.class).get(0).setText(name);
					Combo profiles = find(dialog.getShell(), Combo.class).get(0);
					profiles.select(Arrays.asList(profiles.getItems()).indexOf("PAYROLL"));
					profiles.notifyListeners(SWT.Selection, new Event());
					press(dialog.getShell(), IDialogConstants.FINISH_LABEL.replace("&", ""));
				});
				IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(name);
				assertTrue(project.hasNature("com.ibm.nex.datatools.project.ui.dir.extensions.OptimDirectoryNature"));
				Properties settings = new Properties();
				try (InputStream in = project.getFile(".optimdirectory").getContents()) {
					settings.load(in);
				}
				// A TreeMap sorts the keys, so the string always has the same order.
				assertEquals("{optimDirectoryName=PAYDIR, platformType=DISTRIBUTED, profileName=PAYROLL, schemaName=DD}", new TreeMap<Object, Object>(settings).toString());
			}

			// File > New > Optim Directory > DB Alias: its directory project page lists them
			seen.clear();
			final INewWizard wizard = WithAlias.newWizard("com.ibm.nex.ois.pr0cmnd.ui.wizard.DBAliasWizard");
			inWizard(() -> new WizardDialog(display.getActiveShell(), wizard).open(), dialog -> {
				for (TreeItem item : find(dialog.getShell(), Tree.class).get(0).getItems()) {
					seen.add(item.getText());
				}
				seen.add(String.valueOf(((WizardPage) dialog.getCurrentPage()).getMessage()));
				dialog.close();
			});
			// The projects are listed by name, so PAYROLL COPY comes first. The page message is
			// null because projects now exist.
			assertEquals(Arrays.asList("PAYROLL COPY", "PAYROLL DIRECTORY", "null"), seen);
		}
	}
}
