/*
 * Runs seven explorer jobs end to end, each in its own workbench signed on to one console server
 * that the whole class shares. The server is started once with seven design directories, and each
 * test writes a fresh workspace whose preferences name its own directory as the default, then runs
 * a nested InDirectory subclass inside the workbench. InDirectory.test waits for the default
 * connection and its entity service, registers the SALESDB alias, fills the viewer, provider,
 * directory and service fields, and only then calls job. A job that fires a menu item opening a
 * modal dialog first schedules a Driver with onDialog. The driver then runs inside the dialog's
 * event loop and records what it saw into lists that the job asserts once the menu item's
 * selection returns.
 */
package com.ibm.nex.design.dir.ui.explorer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.ibm.nex.console.ConsoleServer;
import com.ibm.nex.core.entity.config.FolderTypeEnum;
import com.ibm.nex.core.entity.datastore.DataStoreType;
import com.ibm.nex.core.entity.datastore.service.DataStoreService;
import com.ibm.nex.core.entity.directory.SQLObjectDirectoryContent;
import com.ibm.nex.core.models.AnnotationHelper;
import com.ibm.nex.core.models.oim.DefaultDataAccessPlanBuilder;
import com.ibm.nex.core.models.oim.OIMParserContextImpl;
import com.ibm.nex.database.common.ConnectionInformation;
import com.ibm.nex.database.common.DatabaseConnection;
import com.ibm.nex.datatools.DesignerJobs;
import com.ibm.nex.design.dir.model.BaseModelEntityServiceManager;
import com.ibm.nex.design.dir.optim.entity.OptimAccessDefinition;
import com.ibm.nex.design.dir.optim.entity.TableMap;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.explorer.nodes.DirectoryConnectionNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.FolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.OptimRelationshipFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.RelationshipNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.TableMapFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.TableMapNode;
import com.ibm.nex.design.dir.ui.relationship.editors.RelationshipEditor;
import com.ibm.nex.design.dir.ui.tablemap.editors.TableMapEditor;
import com.ibm.nex.design.dir.ui.util.Messages;
import com.ibm.nex.design.dir.ui.wizards.LocateOptimFileInDirectoryOptionSection;
import com.ibm.nex.model.oim.distributed.DistributedFactory;
import com.ibm.nex.model.svc.DataAccessPlan;
import com.ibm.nex.ois.common.ui.RequestsInDesignerTest;

import java.io.File;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.AbstractTreeViewer;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.editor.FormEditor;
import org.eclipse.ui.navigator.CommonViewer;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The explorer's jobs in the designer of the README's block: the console's server with the data
 * store and server registration resources holds the design directories (the tables of 112's DDL),
 * and the designer, signed on to it in development, connects the one its preferences name as the
 * default. In it a relationship is made with its wizard, the tree is expanded, a table map is made
 * with the New Table Map wizard and opened from the explorer in its editor, and a table map without a source offers the folder's access
 * definitions; a deleted root folder leaves the tree at once, and the directory disconnected and connected again lists its
 * folders; New Table Map's Display files lists the files of the directory's file registry that match its filter;
 * each directory has a data store alias SALESDB of an in-memory Derby database.
 */
public class DesignDirectoryExplorerJobsTest {

	/**
	 * Shared by all tests; each test uses its own directory, so folders, table maps and file rows
	 * made by one job are not in another's directory.
	 */
	private static ConsoleServer console;

	@BeforeClass
	public static void startConsole() throws Exception {
		console = new ConsoleServer();
		// Each name becomes a directory with its lower-case form as id, e.g. "RELDIR" gets id
		// "reldir", the same id run later writes as defaultConnection_ID.
		for (String name : Arrays.asList("RELDIR", "TREEDIR", "TMDIR", "SRCDIR", "DELDIR", "RECDIR", "REGDIR")) {
			console.addDesignDirectory(name.toLowerCase(), name);
		}
		// Started only after all seven directories are added.
		console.startWithDataStores();
	}

	@AfterClass
	public static void stopConsole() throws Exception {
		// Runs once after the last test; the temporary workspaces made by run are not removed
		// here.
		console.stop();
	}

	/** Runs the job in the designer signed on to the console, its default directory the one named. */
	private static void run(Class<? extends Runnable> job, String directory) throws Exception {
		// A fresh workspace per job, so no preference or workbench state of an earlier job carries
		// over.
		File workspace = Files.createTempDirectory("workspace").toFile();
		// The runtime's instance preference folder inside the workspace metadata, one .prefs file
		// per plugin id.
		Path settings = workspace.toPath().resolve(".metadata/.plugins/org.eclipse.core.runtime/.settings");
		Files.createDirectories(settings);
		// Points the UI plugin at the console's loopback host and the port the server actually
		// bound.
		write(settings.resolve("com.ibm.nex.design.dir.ui.prefs"), "DSIHost=127.0.0.1\nDSIHttsPort=" + console.getPort());
		// The default connection's name and id must both match a directory of startConsole, e.g.
		// "TMDIR" and "tmdir".
		write(settings.resolve("com.ibm.nex.design.dir.prefs"), "com.ibm.nex.design.dir.connectivity.defaultConnection=" + directory
				+ "\ncom.ibm.nex.design.dir.connectivity.defaultConnection_ID=" + directory.toLowerCase());
		// An empty temporary file given as the configuration preference; deleteOnExit removes it
		// only when this JVM ends.
		File configuration = File.createTempFile("pr0cnfg", "");
		configuration.deleteOnExit();
		write(settings.resolve("com.ibm.nex.ois.pr0cmnd.ui.prefs"), "configuration=" + configuration);
		// The same start flags as the console test; the console's host and port are passed again
		// as system properties.
		WorkbenchHost.runInWorkbench(job, workspace, "-DlaunchDevDesigner=true", "-DocmHost=127.0.0.1", "-DocmPort=" + console.getPort());
	}

	/**
	 * ISO-8859-1 is the encoding properties files are read in by default; every string written
	 * here is ASCII, so the bytes are the same in any of these encodings.
	 */
	private static void write(Path file, String content) throws Exception {
		Files.write(file, content.getBytes(StandardCharsets.ISO_8859_1));
	}

	/**
	 * Each test only pairs a job class with a directory name; a name not added in startConsole
	 * would leave the default connection unmatched.
	 */
	@Test
	public void aRelationshipOfTheWizardShowsUnderItsFolderAndOpens() throws Exception {
		run(Relationship.class, "RELDIR");
	}

	@Test
	public void theTreeExpandsWithNoMissingTable() throws Exception {
		run(Expanded.class, "TREEDIR");
	}

	@Test
	public void theNewTableMapWizardMakesATableMapOfAnAccessDefinition() throws Exception {
		run(NewTableMap.class, "TMDIR");
	}

	@Test
	public void displayFilesListsTheFilesOfTheRegistryThatMatch() throws Exception {
		run(FileInRegistry.class, "REGDIR");
	}

	@Test
	public void aTableMapWithoutSourceOffersTheAccessDefinitionsOfTheFolder() throws Exception {
		run(SourceOfTableMap.class, "SRCDIR");
	}

	@Test
	public void aDeletedRootFolderLeavesTheTreeAtOnce() throws Exception {
		run(DeletedFolder.class, "DELDIR");
	}

	@Test
	public void theDirectoryConnectedAgainListsItsFolders() throws Exception {
		run(Reconnected.class, "RECDIR");
	}

	/** Runs in the designer: the default directory, connected as the sign-on connects it, with its alias. */
	public abstract static class InDirectory extends DesignDirectoryContentProviderTest.InWorkbench {

		/**
		 * These four fields are null until test fills them, so job and the helpers it calls may
		 * use them but nothing earlier may.
		 */
		protected CommonViewer viewer;

		protected ITreeContentProvider provider;

		protected DirectoryConnectionNode directory;

		protected DesignDirectoryEntityService service;

		@Override
		protected void test() throws Exception {
			viewer = explorer().getCommonViewer();
			provider = (ITreeContentProvider) viewer.getContentProvider();
			// The first element for the connections input is the console's root node, whose
			// children are the directory nodes.
			Object root = provider.getElements(connections)[0];
			Display display = Display.getCurrent();
			long end = System.currentTimeMillis() + 60000;
			// Waits up to 60 seconds for the default connection to exist and be connected, asking
			// the root for its children each round and running the event loop for 200 ms in
			// between.
			while (!(connections.getDefaultDatabaseConnection() != null && connections.getDefaultDatabaseConnection().isConnected())
					&& System.currentTimeMillis() < end) {
				provider.getChildren(root);
				dispatch(display, 200);
			}
			DatabaseConnection connection = connections.getDefaultDatabaseConnection();
			// Picks the node whose element is the very same connection object, not one with an
			// equal name.
			for (Object node : provider.getChildren(root)) {
				if (((DirectoryConnectionNode) node).getElement() == connection) {
					directory = (DirectoryConnectionNode) node;
				}
			}
			// the connect job connects the entity services after the connection, then the tree is refreshed
			while (directory.getDesignDirecotryEntityService() == null && System.currentTimeMillis() < end) {
				// Shares the deadline of the first wait, so both waits together take at most 60
				// seconds.
				dispatch(display, 200);
			}
			service = directory.getDesignDirecotryEntityService();
			// Added before every job, so each job's wizards can list SALESDB as a data store.
			addAlias(connection);
			job();
		}

		protected abstract void job() throws Exception;

		/** The alias SALESDB: an in-memory Derby database with SALES.CUSTOMERS and SALES.ORDERS. */
		private void addAlias(DatabaseConnection connection) throws Exception {
			// The in-memory Derby database "sales"; create=true makes it on first use, and the
			// alias URL below omits it to reach the same database.
			try (Connection data = DriverManager.getConnection("jdbc:derby:memory:sales;create=true", "sa", "sa")) {
				data.createStatement().execute("CREATE SCHEMA SALES");
				data.createStatement().execute("CREATE TABLE SALES.CUSTOMERS (ID INT PRIMARY KEY, NAME VARCHAR(30))");
				data.createStatement().execute("CREATE TABLE SALES.ORDERS (ID INT PRIMARY KEY, CUSTOMER INT)");
			}
			// Records the alias name and DBMS type in the directory's DD.PSTDBA2 table by plain
			// SQL on the directory connection, with empty options columns.
			connection.getConnection().createStatement().execute("INSERT INTO DD.PSTDBA2 (OPTIONS4, OPTIONS3, OPTIONS2, OPTIONS1, "
					+ "MOD_DATETIME, MOD_USERID, DBMS_TYPE, DBALIAS_NAME) VALUES ('', '', '', '', '2026-01-01-00.00.00', 'SA', 'DERBY', 'SALESDB')");
			// The same alias as a data store record: Derby, user sa, the memory URL, and SALES as
			// default schema so table names resolve without a schema.
			ConnectionInformation alias = new ConnectionInformation();
			alias.setDatastoreName("SALESDB");
			alias.setDatastoreType(DataStoreType.DS_ALIAS.getLiteral());
			alias.setVendor("Derby");
			alias.setVersion("10.5");
			alias.setUserName("sa");
			alias.setPassword("sa");
			alias.getJdbcConnectionInformation().setUrl("jdbc:derby:memory:sales");
			alias.getJdbcConnectionInformation().addDefaultSchema("SALES");
			// Reuses the driver jar list of the directory's own connection, so the alias needs no
			// jars of its own.
			alias.getJdbcConnectionInformation().addJarList(connection.getConnectionInformation().getJdbcConnectionInformation().getJarList());
			DataStoreService dataStores = services.getDirectoryEntityService(connection, "com.ibm.nex.core.entity.directory.datastoreService",
					DataStoreService.class);
			dataStores.insertDataStore(alias);
			List<File> jars = new ArrayList<File>();
			// The jar list is split on ";" into files, e.g. "a.jar;b.jar" gives two; they are
			// uploaded under the same vendor and version the alias names.
			for (String jar : alias.getJdbcConnectionInformation().getJarList().split(";")) {
				jars.add(new File(jar));
			}
			dataStores.uploadDriverJars("Derby", "10.5", jars);
		}

		/** The root folder SALES, made as the explorer's new folder node makes one. */
		protected FolderNode folder() throws Exception {
			// A root folder of artifacts type named SALES with an empty second argument;
			// refreshing makes the provider read it, and only then requires exactly one FolderNode
			// among the directory's children, so a job may call this once.
			DesignDirectoryUI.getDefault().getModelEntityServiceManager().createFolder("SALES", "", FolderTypeEnum.ARTIFACTS);
			viewer.refresh();
			return only(FolderNode.class, provider.getChildren(directory));
		}

		/** The access definition SALES.AD1 of the start table CUSTOMERS, saved as the access definition wizard saves it. */
		protected OptimAccessDefinition accessDefinition(FolderNode folder) throws Exception {
			// The start table is given as alias.schema.table, the form the relationship and table
			// map checks later read back.
			DefaultDataAccessPlanBuilder builder = new DefaultDataAccessPlanBuilder();
			builder.setName("SALES.AD1");
			builder.setStartTable("SALESDB.SALES.CUSTOMERS");
			DataAccessPlan plan = builder.build();
			// The plan carries IS_LOCAL set to "false" when saved.
			AnnotationHelper.addAnnotation(plan, "IS_LOCAL", "false");
			// Returns the saved entity; its name and id are what NewTableMap selects and compares
			// with the table map.
			return new BaseModelEntityServiceManager(service).saveAccessDefinitionToDirectory(new OIMParserContextImpl(),
					folder.getElement(), plan, true, true);
		}

		/** Runs the driver on the dialog that the action about to run opens. */
		protected static void onDialog(final Display display, final Driver driver) {
			// asyncExec runs the driver at the next event dispatch on the UI thread, which is
			// inside the modal dialog's own event loop, so it must be scheduled before the menu
			// item is fired; firing it blocks until the dialog closes.
			display.asyncExec(new Runnable() {

				@Override
				public void run() {
					// Whatever shell is active when the runnable runs is taken as the dialog;
					// WizardDialog drivers read the dialog back from its data.
					Shell shell = display.getActiveShell();
					try {
						driver.drive(shell);
					} catch (Throwable e) {
						// On any failure the trace is printed and the shell closed, so the
						// blocking open returns and the job's assertions fail on what the lists
						// hold instead of waiting on the dialog.
						e.printStackTrace();
						shell.close();
					}
				}
			});
		}

		/** The items of the context menu of the node, as the user opens it. */
		protected MenuItem menuItem(Object node, String label) {
			// Selects and reveals the node, then sends Show so the menu's listeners fill its items
			// for that selection before they are read.
			viewer.setSelection(new StructuredSelection(node), true);
			Menu menu = viewer.getTree().getMenu();
			menu.notifyListeners(SWT.Show, new Event());
			List<String> labels = new ArrayList<String>();
			for (MenuItem item : menu.getItems()) {
				labels.add(item.getText());
				// the label, without the key of its command
				if (item.getText().split("\t")[0].equals(label)) {
					return item;
				}
			}
			// The message lists every label found, e.g. "Open not in [Refresh, Delete]".
			throw new AssertionError(label + " not in " + labels);
		}

		/**
		 * Runs the event loop for the full time even when idle, sleeping 20 ms whenever no event
		 * is pending, so background work can post its UI updates.
		 */
		protected static void dispatch(Display display, long millis) throws InterruptedException {
			long end = System.currentTimeMillis() + millis;
			while (System.currentTimeMillis() < end) {
				if (!display.readAndDispatch()) {
					Thread.sleep(20);
				}
			}
		}

		/**
		 * Other node types are ignored; the assertion's message is the simple name, so two folder
		 * nodes fail as "FolderNode expected:<1> but was:<2>".
		 */
		protected static <T> T only(Class<T> type, Object[] nodes) {
			List<T> found = new ArrayList<T>();
			for (Object node : nodes) {
				if (type.isInstance(node)) {
					found.add(type.cast(node));
				}
			}
			assertEquals(type.getSimpleName(), 1, found.size());
			return found.get(0);
		}
	}

	/** What a test does with a dialog, as the user does. */
	interface Driver {
		/**
		 * May throw anything; onDialog catches it and closes the shell.
		 */
		void drive(Shell shell) throws Exception;
	}

	/** Presses the wizard's button, as a click does, and lets the wizard run its work. */
	static void press(WizardDialog dialog, String label) {
		// The mnemonic marker is dropped before matching, e.g. "&Finish" becomes "Finish".
		DesignerJobs.press(dialog.getShell(), label.replace("&", ""));
		// Dispatches queued events until none are left or the dialog's shell is gone; after Finish
		// closes the dialog getShell returns null and the loop ends.
		while (dialog.getShell() != null && dialog.getShell().getDisplay().readAndDispatch()) {
		}
	}

	/** Runs in the designer. */
	public static class Relationship extends InDirectory {

		@Override
		protected void job() throws Exception {
			// The directory must show exactly one relationship folder.
			OptimRelationshipFolderNode relationships = only(OptimRelationshipFolderNode.class, provider.getChildren(directory));
			final List<String> pages = new ArrayList<String>();
			onDialog(Display.getCurrent(), new Driver() {

				@Override
				public void drive(Shell shell) {
					WizardDialog dialog = (WizardDialog) shell.getData();
					// The four rows pick parent data store, parent table, child data store and
					// child table in that order; each page's name is recorded before its row is
					// selected and Next pressed, giving five names with the last page.
					for (String row : Arrays.asList("SALESDB", "SALESDB.SALES.CUSTOMERS", "SALESDB", "SALESDB.SALES.ORDERS")) {
						pages.add(dialog.getCurrentPage().getName());
						DesignerJobs.select(dialog.getCurrentPage().getControl(), row);
						press(dialog, IDialogConstants.NEXT_LABEL);
					}
					pages.add(dialog.getCurrentPage().getName());
					// The first text field takes the name and the second the description, both
					// read back from the saved relationship below.
					DesignerJobs.find(dialog.getCurrentPage().getControl(), Text.class).get(0).setText("RCO");
					DesignerJobs.find(dialog.getCurrentPage().getControl(), Text.class).get(1).setText("Orders of a customer");
					press(dialog, IDialogConstants.FINISH_LABEL);
				}
			});
			// Returns only after the driver has pressed Finish and the wizard has closed.
			menuItem(relationships, "New Relationship...").notifyListeners(SWT.Selection, new Event());
			assertEquals(Arrays.asList("ParentDatastorePage", "ParentTablePage", "ChildDatastorePage", "ChildTablePage",
					"RelationshipNamePage"), pages);
			IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
			assertTrue(page.getActiveEditor() instanceof RelationshipEditor);
			// Closes without saving, so the editor found later is the one the node opens.
			page.closeAllEditors(false);

			// Refreshed so the provider reads the relationship the wizard saved.
			viewer.refresh(relationships);
			RelationshipNode relationship = only(RelationshipNode.class, provider.getChildren(relationships));
			assertEquals("RCO", relationship.getElement().getName());
			// The parent is stored as the qualified table chosen on the parent table page.
			assertEquals("SALESDB.SALES.CUSTOMERS", relationship.getElement().getParentId());
			assertEquals("Orders of a customer", relationship.getElement().getDescription());
			// Opened again from its node, which must bring up the same editor type.
			relationship.open(page);
			assertTrue(page.getActiveEditor() instanceof RelationshipEditor);
		}
	}

	/** Runs in the designer. */
	public static class Expanded extends InDirectory {

		@Override
		protected void job() throws Exception {
			// A root folder gives the tree something below the directory to expand.
			folder();
			viewer.expandToLevel(AbstractTreeViewer.ALL_LEVELS);
			// Three seconds for the expansion's background work to finish and log.
			dispatch(Display.getCurrent(), 3000);
			assertTrue(viewer.getTree().getItemCount() > 0);
			// what the directory's statements and its services logged as the tree expanded
			String log = new String(Files.readAllBytes(Platform.getLogFileLocation().toFile().toPath()), StandardCharsets.UTF_8);
			for (String missing : Arrays.asList("not found in database", "does not exist", "is not a column", "is either not in any table")) {
				assertTrue(missing, !log.contains(missing));
			}
		}
	}

	/** Runs in the designer. */
	public static class NewTableMap extends InDirectory {

		@Override
		protected void job() throws Exception {
			// The access definition is saved into the new folder before the wizard opens, so the
			// wizard can list it.
			FolderNode folder = folder();
			final OptimAccessDefinition accessDefinition = accessDefinition(folder);
			final List<String> pages = new ArrayList<String>();
			final List<String> servers = new ArrayList<String>();
			onDialog(Display.getCurrent(), new Driver() {

				@Override
				public void drive(Shell shell) {
					WizardDialog dialog = (WizardDialog) shell.getData();
					pages.add(dialog.getCurrentPage().getName());
					// the servers of the console: the local one and those it lists
					for (Combo combo : DesignerJobs.find(dialog.getCurrentPage().getControl(), Combo.class)) {
						servers.addAll(Arrays.asList(combo.getItems()));
					}
					// Only the create-from-access-definition radio is left selected; setSelection
					// sends no event, so Selection is fired by hand on that one radio.
					for (Button radio : DesignerJobs.find(dialog.getCurrentPage().getControl(), Button.class)) {
						if ((radio.getStyle() & SWT.RADIO) != 0) {
							radio.setSelection(radio.getText().equals(Messages.TableMapCreationSelectionMethodPage_createFromAD));
							if (radio.getSelection()) {
								radio.notifyListeners(SWT.Selection, new Event());
							}
						}
					}
					// Display fills the wizard's tree of folders and access definitions.
					DesignerJobs.press(dialog.getCurrentPage().getControl(), Messages.TableMapEditor_TableMapExtendedObjectsSection_DisplayButton);
					for (Tree tree : DesignerJobs.find(dialog.getCurrentPage().getControl(), Tree.class)) {
						for (TreeItem item : tree.getItems()) {
							// the folder opened, as a click on its arrow opens it
							Event expand = new Event();
							// Expand is sent with the item first, so the tree's listeners fill the
							// folder's children before setExpanded shows them.
							expand.item = item;
							tree.notifyListeners(SWT.Expand, expand);
							item.setExpanded(true);
						}
					}
					// Selects the access definition's row by its name "SALES.AD1".
					DesignerJobs.select(dialog.getCurrentPage().getControl(), accessDefinition.getName());
					press(dialog, IDialogConstants.NEXT_LABEL);
					pages.add(dialog.getCurrentPage().getName());
					// The first text field of the name page takes the table map's name.
					DesignerJobs.find(dialog.getCurrentPage().getControl(), Text.class).get(0).setText("SALES.TM1");
					press(dialog, IDialogConstants.FINISH_LABEL);
				}
			});
			menuItem(folder, "New Table Map...").notifyListeners(SWT.Selection, new Event());
			assertEquals(Arrays.asList("TableMapCreationSelectionMethodPage", "TableMapNamePage"), pages);
			// The combos' items are joined into the message, so a failure shows every server
			// offered.
			assertTrue(servers.toString(), servers.contains("(Local)"));
			// Looks the table map up by name through the directory's entity service.
			TableMap tableMap = service.queryEntity(TableMap.class, "getByName", "SALES.TM1");
			assertNotNull(tableMap);
			// The table map must point at the chosen access definition and sit in the SALES
			// folder.
			assertEquals(accessDefinition.getId(), tableMap.getAccessDefinitionId());
			assertEquals(folder.getElement().getId(), tableMap.getFolderId());

			// Open on its node: the data store and schema row of its source, and beneath it the source's tables
			IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
			// Closed first, so the active editor after open can only be the table map's.
			page.closeAllEditors(false);
			viewer.refresh();
			// The table map lies under a table map folder under SALES, exactly one of each.
			TableMapNode node = only(TableMapNode.class, provider.getChildren(only(TableMapFolderNode.class, provider.getChildren(folder))));
			node.open(page);
			// Two seconds for the editor to open and fill its form.
			dispatch(Display.getCurrent(), 2000);
			assertTrue(String.valueOf(page.getActiveEditor()), page.getActiveEditor() instanceof TableMapEditor);
			// The first table in the active form page holds the source rows and the second the
			// tables under them.
			List<Table> tables = DesignerJobs.find(((FormEditor) page.getActiveEditor()).getActivePageInstance().getManagedForm().getForm(), Table.class);
			assertEquals(1, tables.get(0).getItemCount());
			// The first four columns show alias and schema twice, e.g. SALESDB, SALES, SALESDB,
			// SALES.
			assertEquals(Arrays.asList("SALESDB", "SALES", "SALESDB", "SALES"), texts(tables.get(0).getItem(0)).subList(0, 4));
			assertEquals(1, tables.get(1).getItemCount());
			// The only table is the access definition's start table, qualified and then by its
			// bare name.
			assertEquals(Arrays.asList("SALESDB.SALES.CUSTOMERS", "CUSTOMERS"), texts(tables.get(1).getItem(0)).subList(0, 2));
		}
	}

	/** Runs in the designer. */
	public static class FileInRegistry extends InDirectory {

		@Override
		protected void job() throws Exception {
			FolderNode folder = folder();
			// an extract file of this machine, as the file registry holds one
			PreparedStatement file = connections.getDefaultDatabaseConnection().getConnection().prepareStatement("INSERT INTO "
					+ "DD.OPTIM_FILE_CATALOG (FILE_GUID, FILE_TYPE, FILE_TIME, FILE_NAME, FILE_PATH, FILE_METADATATIME, SERVER) VALUES (?, ?, ?, ?, ?, ?, ?)");
			// The same time is used for the file's time and its metadata time.
			Timestamp now = new Timestamp(System.currentTimeMillis());
			// Values in the insert's column order, ending with "(Local):" joined to this host's
			// name in upper case.
			List<Object> values = Arrays.asList("F1", "E", now, "CUSTOMERS.XF", "/tmp/files", now,
					"(Local):" + InetAddress.getLocalHost().getHostName().toUpperCase());
			// JDBC parameters count from 1, so value i goes to parameter i + 1.
			for (int i = 0; i < values.size(); i++) {
				file.setObject(i + 1, values.get(i));
			}
			file.execute();
			// The row is committed explicitly on the statement's own connection.
			file.getConnection().commit();
			// the explorer's background jobs done: they query the directory on the connection the registry's query uses
			DesignerJobs.idle(Display.getCurrent());
			final List<List<String>> shown = new ArrayList<List<String>>();
			onDialog(Display.getCurrent(), new Driver() {

				@Override
				public void drive(Shell shell) {
					WizardDialog dialog = (WizardDialog) shell.getData();
					for (Button radio : DesignerJobs.find(dialog.getCurrentPage().getControl(), Button.class)) {
						if ((radio.getStyle() & SWT.RADIO) != 0) {
							// Only the locate-in-registry radio stays selected, and Selection is
							// fired on it as on the create-from-AD radio.
							radio.setSelection(radio.getText().equals(Messages.TableMapCreationSelectionMethodPage_locateOptimFileInRegistry));
							if (radio.getSelection()) {
								radio.notifyListeners(SWT.Selection, new Event());
							}
						}
					}
					LocateOptimFileInDirectoryOptionSection section = DesignerJobs.find(dialog.getCurrentPage().getControl(),
							LocateOptimFileInDirectoryOptionSection.class).get(0);
					// Each filter is typed and Display pressed, and the first two columns of every
					// listed row are kept, one list per filter.
					for (String filter : Arrays.asList("CUSTOMERS", "ORDERS")) {
						section.getFilterText().setText(filter);
						DesignerJobs.press(section, Messages.LocateOptimFileInDirectoryOptionSection_DisplayFilesButton);
						List<String> rows = new ArrayList<String>();
						for (TableItem item : section.getTableViewer().getTable().getItems()) {
							rows.addAll(texts(item).subList(0, 2));
						}
						shown.add(rows);
					}
					// Closes the wizard without finishing, so nothing is saved.
					dialog.close();
				}
			});
			menuItem(folder, "New Table Map...").notifyListeners(SWT.Selection, new Event());
			// "CUSTOMERS" lists the one inserted file by name and path; "ORDERS" lists nothing.
			assertEquals(Arrays.asList(Arrays.asList("CUSTOMERS.XF", "/tmp/files"), Arrays.asList()), shown);
		}
	}

	/** Runs in the designer. */
	public static class DeletedFolder extends InDirectory {

		@Override
		protected void job() throws Exception {
			folder();
			// Expands the directory one level so the folder has a tree item.
			viewer.expandToLevel(directory, 1);
			// The folder must be the only FolderNode among all nodes the tree shows.
			final FolderNode shown = only(FolderNode.class, shown(viewer.getTree().getItems()).toArray());
			RequestsInDesignerTest.answering(() -> menuItem(shown, Messages.DesignDirectoryActionProvider_DeleteAction)
					.notifyListeners(SWT.Selection, new Event()));
			dispatch(Display.getCurrent(), 1000);
			// Checked both in the directory, which keeps no root folders, and in the tree, which
			// no longer shows the node.
			assertTrue(service.getRootFolders().isEmpty());
			assertTrue(!shown(viewer.getTree().getItems()).contains(shown));
		}

		/** The nodes the tree shows. */
		private static List<Object> shown(TreeItem[] items) {
			// Walks the items depth first, each item's data before its children's; items not yet
			// created are not listed.
			List<Object> nodes = new ArrayList<Object>();
			for (TreeItem item : items) {
				nodes.add(item.getData());
				nodes.addAll(shown(item.getItems()));
			}
			return nodes;
		}
	}

	/** Runs in the designer. */
	public static class Reconnected extends InDirectory {

		@Override
		protected void job() throws Exception {
			folder();
			// Disconnect and Connect are fired one after the other; the two-second dispatch lets
			// the connect finish.
			menuItem(directory, "Disconnect").notifyListeners(SWT.Selection, new Event());
			menuItem(directory, "Connect").notifyListeners(SWT.Selection, new Event());
			dispatch(Display.getCurrent(), 2000);
			// After reconnecting, the directory's only folder must be the SALES made before.
			assertEquals("SALES", only(FolderNode.class, provider.getChildren(directory)).getText());
		}
	}

	/**
	 * One string per column in column order; a table with no columns gives an empty list.
	 */
	private static List<String> texts(TableItem item) {
		List<String> texts = new ArrayList<String>();
		for (int i = 0; i < item.getParent().getColumnCount(); i++) {
			texts.add(item.getText(i));
		}
		return texts;
	}

	/** Runs in the designer. */
	public static class SourceOfTableMap extends InDirectory {

		@Override
		protected void job() throws Exception {
			FolderNode folder = folder();
			// An access definition in the same folder, the one the dialog is expected to offer.
			accessDefinition(folder);
			// a table map of no source, as one whose source is gone stands
			com.ibm.nex.model.oim.distributed.TableMap model = DistributedFactory.eINSTANCE.createTableMap();
			// The model has a name and no source, and the entity wraps it as its directory
			// content.
			model.setName("SALES.TM1");
			// Made and filled through the entity service, then inserted straight into the
			// directory with no wizard.
			TableMap tableMap = service.createAbstractEntity(TableMap.class);
			tableMap.setName("SALES.TM1");
			tableMap.setFolderId(folder.getElement().getId());
			tableMap.setDirectoryContent(new SQLObjectDirectoryContent(model));
			service.insertDirectoryEntity(tableMap);
			// Refreshed so the provider reads the inserted table map.
			viewer.refresh();
			TableMapNode node = only(TableMapNode.class, provider.getChildren(only(TableMapFolderNode.class, provider.getChildren(folder))));

			final List<String> rows = new ArrayList<String>();
			// The driver reads every row of the dialog's first table and closes it without
			// choosing one.
			onDialog(Display.getCurrent(), new Driver() {

				@Override
				public void drive(Shell shell) {
					Table table = DesignerJobs.find(shell, Table.class).get(0);
					for (int i = 0; i < table.getItemCount(); i++) {
						rows.add(table.getItem(i).getText());
					}
					shell.close();
				}
			});
			// Asking for the editor input opens the dialog; the rows must be exactly the folder's
			// one access definition.
			node.getEditorInput();
			assertEquals(Arrays.asList("SALES.AD1"), rows);
		}
	}
}
