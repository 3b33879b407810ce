package com.ibm.nex.design.dir.ui.explorer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ibm.nex.core.entity.config.Folder;
import com.ibm.nex.core.entity.datastore.DataStoreType;
import com.ibm.nex.core.entity.datastore.service.DataStoreService;
import com.ibm.nex.core.entity.directory.ObjectState;
import com.ibm.nex.core.entity.directory.SQLObjectDirectoryContent;
import com.ibm.nex.core.json.JSONHelper;
import com.ibm.nex.database.common.ConnectionInformation;
import com.ibm.nex.database.common.DatabaseConnection;
import com.ibm.nex.database.common.DatabaseConnectionManager;
import com.ibm.nex.database.common.DirectoryEntityServiceManager;
import com.ibm.nex.design.dir.DesignDirectoryPlugin;
import com.ibm.nex.design.dir.optim.entity.OptimAccessDefinition;
import com.ibm.nex.design.dir.optim.entity.TableMap;
import com.ibm.nex.design.dir.persistence.DefaultDesignDirectoryEntityService;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.design.dir.persistence.TestDirectories;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.explorer.nodes.AccessDefinitionFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.AccessDefinitionNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.ColumnMapProcedureFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.DatastoreFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.DefaultOCMNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.DirectoryConnectionNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.FolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.OptimRelationshipFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.PrimaryKeyFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.RawTableNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.TableMapFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.TableMapNode;
import com.ibm.nex.design.dir.ui.util.Messages;
import com.ibm.nex.model.oim.distributed.DistributedFactory;
import com.ibm.nex.model.svc.DataAccessPlan;
import com.ibm.nex.model.svc.SvcFactory;
import com.ibm.nex.ois.common.ui.RequestsInDesignerTest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.content.virtual.SchemaNode;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.navigator.CommonViewer;
import org.junit.Test;

/**
 * The explorer job: in the designer, started as its users start it, the design directory plug-ins
 * connect a directory (an embedded Derby database with the directory schema) holding a folder with
 * an access definition and a table map; the designer perspective's explorer shows the tree of it,
 * and its context menu on the folder offers the actions the plug-in declares for folders, the new
 * access definition among them, whose wizard, filled in as a user does (a name, the directory's data
 * store alias, a start table of it), stores a new access definition in the folder; the key,
 * relationship and procedure folders and a table of the alias offer their new objects.
 */
public class DesignDirectoryContentProviderTest {

	@Test
	public void theExplorerShowsTheFolderContentOfTheDirectory() throws Throwable {
		// Explorer checks the tree, the folder menu and the wizard in a designer of its own.
		runInWorkbench(Explorer.class);
	}

	/**
	 * Delete of an access definition in the explorer, confirmed by the user, runs the command
	 * processor (the runtime's stand-in, which the Command Processor preference names) on the
	 * definition's remove command and, as after a run, deletes the definition from the design
	 * directory and the explorer.
	 */
	@Test
	public void deleteOfAnAccessDefinitionRunsTheRemoveCommand() throws Throwable {
		runInWorkbench(Delete.class);
	}

	/** Browse..., Configure..., Create... and Edit... of the Design Directory menu run the runtime's programs on the directory. */
	@Test
	public void theDesignDirectoryMenuRunsTheCommandProcessor() throws Throwable {
		runInWorkbench(DesignDirectoryMenu.class);
	}

	/** Runs the test in the designer, started by the launcher in a JVM of its own. */
	static void runInWorkbench(Class<? extends InWorkbench> test) throws Throwable {
		// Every test class here runs through WorkbenchHost.runInWorkbench, each in its own JVM, so
		// the in-memory databases start empty.
		WorkbenchHost.runInWorkbench(test);
	}

	/** Runs in the designer, in the class space of the project's plug-ins, once they have started. */
	public abstract static class InWorkbench implements Runnable {

		/**
		 * Set by run before test is called; the subclasses use them.
		 */
		protected DirectoryEntityServiceManager services;
		protected DatabaseConnectionManager connections;

		@Override
		public void run() {
			try {
				// the services the directory plug-ins' activators registered as the designer started
				services = DesignDirectoryPlugin.getDefault().getEntityServiceManager();
				connections = DesignDirectoryUI.getDefault().getDatabaseConnectionManager();
				test();
			} catch (RuntimeException | Error e) {
				throw e;
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}

		protected abstract void test() throws Exception;

		/** The explorer view that the designer perspective shows. */
		protected static DesignDirectoryExplorer explorer() {
			IViewPart view = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().findView(DesignDirectoryExplorer.ID);
			assertTrue("the designer perspective shows the explorer", view instanceof DesignDirectoryExplorer);
			return (DesignDirectoryExplorer) view;
		}
	}

	public static class Explorer extends InWorkbench {

		/**
		 * Used as the directory's name, the saved file's name and in its signature row; subclasses
		 * repeat the literal "EXPLORER", and the runtime commands expected later contain it.
		 */
		private static final String NAME = "EXPLORER";

		@Override
		protected void test() throws Exception {
			DatabaseConnection directory = openDirectory();
			// the connectivity plug-in's folder in the temporary folder, which another JVM may have removed as it ended
			connections.getDirectory().mkdirs();
			File saved = new File(connections.getDirectory(), NAME);
			try {
				// the directory connection saved and made the default one, as the sign-in would make it
				try (OutputStream out = new FileOutputStream(saved)) {
					JSONHelper.toJson(directory.getConnectionInformation(), out);
				}
				// The manager is expected to hand back the connection already made from the same
				// information, not a second one.
				assertSame(directory, connections.createDefaultDatabaseConnectionFromFile(NAME, null));
				DesignDirectoryEntityService service = services.getDirectoryEntityService(directory,
						DefaultDesignDirectoryEntityService.class.getName(), DefaultDesignDirectoryEntityService.class);
				String folderId = fill(service);
				addAlias(directory);

				// where the Distributed runtime's configuration program is (its preference page sets it): the
				// directory connects only with the runtime installed; the program is not run in this job
				File configuration = File.createTempFile("pr0cnfg", "");
				configuration.deleteOnExit();
				InstanceScope.INSTANCE.getNode("com.ibm.nex.ois.pr0cmnd.ui").put("configuration", configuration.getPath());
				// the OCM sign-in the root waits for (the sign-in service is not rebuilt): set through the plug-in's setter
				DesignDirectoryUI.getDefault().setOcmAuthorized(true, "localhost", "9443", "tester", "secret");

				CommonViewer viewer = explorer().getCommonViewer();
				viewer.setInput(connections);
				ITreeContentProvider provider = (ITreeContentProvider) viewer.getContentProvider();

				// One root, the OCM node, which is also the tree's first item.
				Object[] roots = provider.getElements(connections);
				assertEquals(1, roots.length);
				DefaultOCMNode root = (DefaultOCMNode) roots[0];
				assertSame(root, viewer.getTree().getItem(0).getData());
				assertTrue(provider.hasChildren(root));
				Object[] directories = provider.getChildren(root);
				assertEquals(1, directories.length);
				DirectoryConnectionNode directoryNode = (DirectoryConnectionNode) directories[0];
				assertSame(directory, directoryNode.getElement());

				FolderNode folderNode = only(FolderNode.class, provider.getChildren(directoryNode));
				assertEquals("SALES", folderNode.getElement().getName());
				assertEquals(folderId, folderNode.getElement().getId());
				Object[] folderContent = provider.getChildren(folderNode);
				AccessDefinitionNode accessDefinitionNode = only(AccessDefinitionNode.class,
						provider.getChildren(only(AccessDefinitionFolderNode.class, folderContent)));
				assertEquals("SALES.AD1", accessDefinitionNode.getText());
				TableMapNode tableMapNode = only(TableMapNode.class, provider.getChildren(only(TableMapFolderNode.class, folderContent)));
				assertEquals("SALES.TM1", tableMapNode.getText());

				// a schema node of the data tools' explorer shows the children it holds
				assertEquals(0, provider.getChildren(new SchemaNode("SALES", "SALES", null)).length);

				// the context menu of the folder, as the user opens it
				viewer.expandToLevel(folderNode, 0);
				Map<String, MenuItem> items = menu(viewer, folderNode);
				assertTrue(items.keySet().toString(), items.keySet().containsAll(Arrays.asList("New Folder...", "New Access Definition...", "New Table Map...")));
				assertFalse(items.containsKey("Log On..."));
				// the access definition wizard, through its pages as a user fills them, to the end
				final Display display = viewer.getControl().getDisplay();
				final List<String> pages = new ArrayList<String>();
				// Queued before the wizard is opened, because the modal wizard blocks the call
				// that opens it.
				display.asyncExec(new Runnable() {

					@Override
					public void run() {
						WizardDialog dialog = (WizardDialog) display.getActiveShell().getData();
						// The wizard's title is recorded first, then each page's name.
						pages.add(dialog.getShell().getText());
						while (dialog.getShell() != null && pages.size() < 10) {
							pages.add(dialog.getCurrentPage().getName());
							fill(dialog.getCurrentPage().getControl());
							Button next = button(dialog.getShell(), IDialogConstants.FINISH_LABEL);
							(next.isEnabled() ? next : button(dialog.getShell(), IDialogConstants.NEXT_LABEL)).notifyListeners(SWT.Selection, new Event());
							while (display.readAndDispatch()) {
							}
						}
					}
				});
				items.get("New Access Definition...").notifyListeners(SWT.Selection, new Event());
				// Choosing the Reference radio skips the related-tables page, so four pages are
				// expected.
				assertEquals(Arrays.asList(Messages.NewAccessDefinitionWizard_Title, "AccessDefinitionNamePage", "DataSourceSelectionPage",
						"ReferenceTablesSelectionPage", "RelatedReferenceSelectionPage"), pages);
				// The wizard's definition is stored in the folder it was started from.
				OptimAccessDefinition stored = service.queryEntity(OptimAccessDefinition.class, "getByName", "SALES.AD2");
				assertEquals(folderId, stored.getFolderId());
				List<String> accessDefinitions = new ArrayList<String>();
				for (Object node : provider.getChildren(only(AccessDefinitionFolderNode.class, provider.getChildren(folderNode)))) {
					accessDefinitions.add(((AccessDefinitionNode) node).getText());
				}
				// The new definition is listed after SALES.AD1 from fill.
				assertEquals(Arrays.asList("SALES.AD1", "SALES.AD2"), accessDefinitions);

				// the actions on the directory's key, relationship and procedure folders and on a table of the alias
				Object[] folders = provider.getChildren(directoryNode);
				assertTrue(menu(viewer, only(PrimaryKeyFolderNode.class, folders)).containsKey("New Primary Key..."));
				assertTrue(menu(viewer, only(OptimRelationshipFolderNode.class, folders)).containsKey("New Relationship..."));
				assertTrue(menu(viewer, only(ColumnMapProcedureFolderNode.class, folders)).containsKey("New Procedure..."));
				// Level 4 makes the alias's schema and table items exist for the search below.
				viewer.expandToLevel(only(DatastoreFolderNode.class, folders), 4);
				Object table = table(viewer.getTree().getItems(), "SALES");
				Map<String, MenuItem> tableMenu = menu(viewer, table);
				assertTrue(tableMenu.keySet().toString(), tableMenu.keySet().containsAll(Arrays.asList("New Point and Shoot List...", "New Procedure...")));
			} finally {
				saved.delete();
				directory.disconnect();
			}
		}

		/**
		 * Connects the directory with its folder, the Command Processor preference on the stand-ins of
		 * the runtime's programs as the README sets it, and shows it in the explorer.
		 */
		protected CommonViewer withCommandProcessor(DatabaseConnection directory, File saved) throws Exception {
			try (OutputStream out = new FileOutputStream(saved)) {
				JSONHelper.toJson(directory.getConnectionInformation(), out);
			}
			connections.createDefaultDatabaseConnectionFromFile(NAME, null);
			fill(services.getDirectoryEntityService(directory, DefaultDesignDirectoryEntityService.class.getName(), DefaultDesignDirectoryEntityService.class));
			// Relative paths resolve against the working directory of the designer's JVM, so the
			// tests must run from the project folder.
			InstanceScope.INSTANCE.getNode("com.ibm.nex.ois.pr0cmnd.ui").put("executable", new File("stubs/distributed/bin/pr0cmnd").getAbsolutePath());
			InstanceScope.INSTANCE.getNode("com.ibm.nex.ois.pr0cmnd.ui").put("configuration", new File("stubs/distributed/bin/pr0cnfg").getAbsolutePath());
			DesignDirectoryUI.getDefault().setOcmAuthorized(true, "localhost", "9443", "tester", "secret");
			CommonViewer viewer = explorer().getCommonViewer();
			viewer.setInput(connections);
			// The tree items must exist for the callers that walk viewer.getTree().
			viewer.expandToLevel(5);
			return viewer;
		}

		/** A directory on a fresh in-memory Derby database, created and connected through the connection manager. */
		protected DatabaseConnection openDirectory() throws Exception {
			// Fresh only because each test has its own JVM; create=true is needed on this first
			// connection alone, and the directory connects later with the bare URL.
			String url = "jdbc:derby:memory:explorer";
			try (Connection jdbc = DriverManager.getConnection(url + ";create=true", "sa", "sa")) {
				TestDirectories.createSchema(jdbc);
				// the directory's signature row (its name), as the Distributed runtime writes it when it creates the directory
				try (PreparedStatement insert = jdbc.prepareStatement("INSERT INTO DD.PSTOBJ2 (OBJ_ID, OBJ_NAME, OBJ_TYPE, DEFINITION1) VALUES (?, ?, ?, ?)")) {
					insert.setString(1, "PSTDIR1");
					insert.setString(2, "0001");
					insert.setString(3, "S");
					// The signature row carries the directory name NAME.
					insert.setString(4, NAME + " (DD)");
					insert.execute();
				}
				// a data store alias, SALESDB, in the directory's own table of aliases
				try (PreparedStatement insert = jdbc.prepareStatement("INSERT INTO DD.PSTDBA2 (OPTIONS4, OPTIONS3, OPTIONS2, OPTIONS1, "
						+ "MOD_DATETIME, MOD_USERID, DBMS_TYPE, DBALIAS_NAME) VALUES ('', '', '', '', '2026-01-01-00.00.00', 'SA', 'DERBY', ?)")) {
					insert.setString(1, "SALESDB");
					insert.execute();
				}
			}
			ConnectionInformation information = new ConnectionInformation();
			information.setDatastoreName(NAME);
			information.setDatastoreType(DataStoreType.DIRECTORY.getLiteral());
			information.setVendor("Derby");
			information.setVersion("10.16");
			information.setUserName("sa");
			information.setPassword("sa");
			information.getJdbcConnectionInformation().setUrl(url);
			information.getJdbcConnectionInformation().addDefaultSchema("DD");
			// The Derby driver jar and its shared jar, found from their classes' code source and
			// joined with ";"; addAlias reuses this list and splits it on ";".
			information.getJdbcConnectionInformation().addJarList(
					new File(org.apache.derby.iapi.jdbc.AutoloadedDriver.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath()
							+ ";" + new File(org.apache.derby.shared.common.error.StandardException.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath());
			// Made through the manager, so the explorer finds this connection.
			DatabaseConnection directory = connections.createDatabaseConnection(information);
			directory.connect();
			return directory;
		}

		/** A data store alias of the directory, SALESDB: an in-memory Derby database with a table SALES.CUSTOMERS. */
		protected void addAlias(DatabaseConnection directory) throws Exception {
			// create=true: this creates the sales database that the other connections to it open
			// without the flag.
			try (Connection data = DriverManager.getConnection("jdbc:derby:memory:sales;create=true", "sa", "sa")) {
				data.createStatement().execute("CREATE SCHEMA SALES");
				data.createStatement().execute("CREATE TABLE SALES.CUSTOMERS (ID INT PRIMARY KEY, NAME VARCHAR(30))");
			}
			ConnectionInformation alias = new ConnectionInformation();
			alias.setDatastoreName("SALESDB");
			alias.setDatastoreType(DataStoreType.DS_ALIAS.getLiteral());
			alias.setVendor("Derby");
			// Must match the version passed to uploadDriverJars below.
			alias.setVersion("10.5");
			alias.setUserName("sa");
			alias.setPassword("sa");
			alias.getJdbcConnectionInformation().setUrl("jdbc:derby:memory:sales");
			alias.getJdbcConnectionInformation().addDefaultSchema("SALES");
			// The alias uses the same Derby jars as the directory.
			alias.getJdbcConnectionInformation().addJarList(directory.getConnectionInformation().getJdbcConnectionInformation().getJarList());
			DataStoreService dataStores = services.getDirectoryEntityService(directory, "com.ibm.nex.core.entity.directory.datastoreService", DataStoreService.class);
			dataStores.insertDataStore(alias);
			List<File> jars = new ArrayList<File>();
			for (String jar : alias.getJdbcConnectionInformation().getJarList().split(";")) {
				jars.add(new File(jar));
			}
			// Uploaded under the alias's vendor and version, Derby 10.5.
			dataStores.uploadDriverJars("Derby", "10.5", jars);
		}

		/** A root folder with a table map and an access definition, as the designer saves them. */
		protected String fill(DesignDirectoryEntityService service) throws Exception {
			Folder folder = service.createAbstractEntity(Folder.class);
			folder.setName("SALES");
			folder.setFolderType(0);
			String folderId = UUID.randomUUID().toString();
			folder.setId(folderId);
			// A root folder: its parent id is its own id.
			folder.setParentId(folderId);
			folder.setObjectState(ObjectState.READY_TO_RUN.getLiteral());
			service.insertAbstractEntity(folder);

			// The model object that goes into the table map's directory content, named the same as
			// the entity.
			com.ibm.nex.model.oim.distributed.TableMap tableMapModel = DistributedFactory.eINSTANCE.createTableMap();
			tableMapModel.setName("SALES.TM1");
			TableMap tableMap = service.createAbstractEntity(TableMap.class);
			tableMap.setName("SALES.TM1");
			tableMap.setFolderId(folderId);
			tableMap.setObjectState(ObjectState.READY_TO_RUN.getLiteral());
			// The directory content wraps the model object; the access definition below does the
			// same with an empty plan.
			tableMap.setDirectoryContent(new SQLObjectDirectoryContent(tableMapModel));
			service.insertDirectoryEntity(tableMap);

			DataAccessPlan plan = SvcFactory.eINSTANCE.createDataAccessPlan();
			plan.setName("SALES.AD1");
			OptimAccessDefinition accessDefinition = service.createAbstractEntity(OptimAccessDefinition.class);
			accessDefinition.setName("SALES.AD1");
			accessDefinition.setFolderId(folderId);
			accessDefinition.setObjectState(ObjectState.READY_TO_RUN.getLiteral());
			accessDefinition.setDirectoryContent(new SQLObjectDirectoryContent(plan));
			service.insertDirectoryEntity(accessDefinition);
			return folderId;
		}

		/**
		 * Fills the page as a user would: the name of the access definition, the tables of schema
		 * SALES found, the first row of a list.
		 */
		private static void fill(Control control) {
			// Every empty text on any page gets the name, unlike the editor test's wizard, which
			// fills only the name page.
			if (control instanceof Text && ((Text) control).getText().isEmpty()) {
				((Text) control).setText("SALES.AD2");
			} else if (control instanceof Combo && (control.getStyle() & SWT.READ_ONLY) == 0) {
				((Combo) control).setText("SALES.%");
			} else if (control instanceof Button && Messages.AccessDefinitionRelatedOrReferencePage_ReferenceRadioButton.equals(((Button) control).getText())) {
				// the start table alone: its reference tables, none here
				for (Control radio : control.getParent().getChildren()) {
					((Button) radio).setSelection(radio == control);
				}
				control.notifyListeners(SWT.Selection, new Event());
			} else if (control instanceof Button && Messages.RelatedTablesSelectionPanel_findButtons.equals(((Button) control).getText())) {
				control.notifyListeners(SWT.Selection, new Event());
				while (control.getDisplay().readAndDispatch()) {
				}
			} else if (control instanceof Table && ((Table) control).getItemCount() > 0) {
				Table table = (Table) control;
				// The selection event carries the item, because a listener may read event.item
				// rather than the table's selection.
				table.setSelection(0);
				Event event = new Event();
				event.item = table.getItem(0);
				table.notifyListeners(SWT.Selection, event);
			} else if (control instanceof Composite) {
				for (Control child : ((Composite) control).getChildren()) {
					fill(child);
				}
			}
		}

		/** The first table of the schema that the tree shows. */
		private static RawTableNode table(TreeItem[] items, String schema) {
			for (TreeItem item : items) {
				// The schema item is the table item's grandparent in the tree; the schema is
				// matched by prefix.
				if (item.getData() instanceof RawTableNode && item.getParentItem().getParentItem().getText().startsWith(schema)) {
					return (RawTableNode) item.getData();
				}
				RawTableNode found = table(item.getItems(), schema);
				if (found != null) {
					return found;
				}
			}
			// null when no table of the schema is in the items.
			return null;
		}

		/** The items of the context menu of the node, as the user opens it. */
		static Map<String, MenuItem> menu(CommonViewer viewer, Object node) {
			// The node is selected and revealed first, so the menu offers the actions for that
			// node.
			viewer.setSelection(new StructuredSelection(node), true);
			Menu menu = viewer.getTree().getMenu();
			// SWT.Show makes the menu fill its items; SWT.Hide afterwards lets it drop them again.
			menu.notifyListeners(SWT.Show, new Event());
			Map<String, MenuItem> items = new HashMap<String, MenuItem>();
			for (MenuItem item : menu.getItems()) {
				// Keyed by text; items with the same text keep only the last one.
				items.put(item.getText(), item);
			}
			menu.notifyListeners(SWT.Hide, new Event());
			return items;
		}

		static Button button(Composite composite, String text) {
			for (Control child : composite.getChildren()) {
				if (child instanceof Button && text.equals(((Button) child).getText())) {
					return (Button) child;
				}
				if (child instanceof Composite) {
					Button found = button((Composite) child, text);
					if (found != null) {
						return found;
					}
				}
			}
			// null when no button has the text.
			return null;
		}

		static <T> T only(Class<T> type, Object[] nodes) {
			List<T> found = new ArrayList<T>();
			for (Object node : nodes) {
				if (type.isInstance(node)) {
					found.add(type.cast(node));
				}
			}
			// Fails when the type is missing or appears more than once; the type's simple name is
			// the message.
			assertEquals(type.getSimpleName(), 1, found.size());
			return found.get(0);
		}
	}

	public static class Delete extends Explorer {

		@Override
		protected void test() throws Exception {
			DatabaseConnection directory = openDirectory();
			connections.getDirectory().mkdirs();
			File saved = new File(connections.getDirectory(), "EXPLORER");
			try {
				CommonViewer viewer = withCommandProcessor(directory, saved);
				AccessDefinitionNode node = null;
				// The last access definition in the tree; fill makes just one.
				for (TreeItem item : items(viewer.getTree().getItems())) {
					if (item.getData() instanceof AccessDefinitionNode) {
						node = (AccessDefinitionNode) item.getData();
					}
				}
				assertEquals("SALES.AD1", node.getText());
				List<ILaunch> launches = RequestsInDesignerTest.launches();
				List<MenuItem> delete = new ArrayList<MenuItem>();
				for (Map.Entry<String, MenuItem> item : menu(viewer, node).entrySet()) {
					// the action's label, then its key
					if (item.getKey().startsWith(Messages.DesignDirectoryActionProvider_DeleteAction + "\t")) {
						delete.add(item.getValue());
					}
				}
				// The only prompt expected is the delete confirmation, and it is answered.
				assertEquals(Arrays.asList(Messages.DesignDirectoryActionProvider_DeleteConfirmMessage),
						RequestsInDesignerTest.answering(() -> delete.get(0).notifyListeners(SWT.Selection, new Event())));

				assertEquals(1, launches.size());
				String console = RequestsInDesignerTest.console(launches.get(0).getProcesses()[0]);
				// The remove command is expected to name the directory, the type and name of the
				// definition, and RUN REMOVE, one per line.
				assertTrue(console, console.contains("pr0cmnd /DM @'") && console.contains("OPTIMDIR EXPLORER\nTYPE AD(SALES.AD1)\nRUN REMOVE\n"));
				DesignDirectoryEntityService service = services.getDirectoryEntityService(directory,
						DefaultDesignDirectoryEntityService.class.getName(), DefaultDesignDirectoryEntityService.class);
				// Deleted from the directory as well as from the tree.
				assertEquals(null, service.queryEntity(OptimAccessDefinition.class, "getByName", "SALES.AD1"));
				for (TreeItem item : items(viewer.getTree().getItems())) {
					assertFalse(item.getText(), item.getData() instanceof AccessDefinitionNode);
				}
			} finally {
				saved.delete();
				directory.disconnect();
			}
		}

		private static List<TreeItem> items(TreeItem[] items) {
			List<TreeItem> all = new ArrayList<TreeItem>();
			for (TreeItem item : items) {
				all.add(item);
				all.addAll(items(item.getItems()));
			}
			return all;
		}
	}

	public static class DesignDirectoryMenu extends Explorer {

		@Override
		protected void test() throws Exception {
			DatabaseConnection directory = openDirectory();
			connections.getDirectory().mkdirs();
			File saved = new File(connections.getDirectory(), "EXPLORER");
			try {
				withCommandProcessor(directory, saved);
				List<ILaunch> launches = RequestsInDesignerTest.launches();
				Menu menu = null;
				for (MenuItem item : PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell().getMenuBar().getItems()) {
					// Menu texts may hold "&" for mnemonics.
					if (item.getText().replace("&", "").equals("Design Directory")) {
						menu = item.getMenu();
					}
				}
				// SWT.Show fills the menu, so its items exist.
				menu.notifyListeners(SWT.Show, new Event());
				List<String> picked = Arrays.asList("Browse...", "Configure...", "Create...", "Edit...");
				// Each picked item is fired in menu order, so the launches come in that order.
				for (MenuItem item : menu.getItems()) {
					if (picked.contains(item.getText())) {
						item.notifyListeners(SWT.Selection, new Event());
					}
				}
				menu.notifyListeners(SWT.Hide, new Event());

				String pr0cmnd = new File("stubs/distributed/bin/pr0cmnd").getAbsolutePath();
				List<String> commandLines = new ArrayList<String>();
				for (ILaunch launch : launches) {
					commandLines.add(launch.getAttribute("commandLine").trim());
				}
				// Four launches are expected in this order: pr0cmnd alone, pr0cnfg with /NOLOGO,
				// then pr0cmnd on the directory EXPLORER with /NOLOGO twice.
				assertEquals(Arrays.asList(pr0cmnd, new File("stubs/distributed/bin/pr0cnfg").getAbsolutePath() + " /NOLOGO",
						pr0cmnd + " dir=EXPLORER /NOLOGO", pr0cmnd + " dir=EXPLORER /NOLOGO"), commandLines);
			} finally {
				saved.delete();
				directory.disconnect();
			}
		}
	}
}
