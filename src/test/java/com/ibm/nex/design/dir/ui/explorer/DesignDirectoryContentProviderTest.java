package com.ibm.nex.design.dir.ui.explorer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ibm.nex.core.entity.config.Folder;
import com.ibm.nex.core.entity.datastore.DataStoreType;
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
import com.ibm.nex.design.dir.ui.explorer.nodes.DefaultOCMNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.DirectoryConnectionNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.FolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.TableMapFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.TableMapNode;
import com.ibm.nex.design.dir.ui.util.Messages;
import com.ibm.nex.model.oim.distributed.DistributedFactory;
import com.ibm.nex.model.svc.DataAccessPlan;
import com.ibm.nex.model.svc.SvcFactory;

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
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.navigator.CommonViewer;
import org.junit.Test;

/**
 * The explorer job: in the designer, started as its users start it, the design directory plug-ins
 * connect a directory (an embedded Derby database with the directory schema) holding a folder with
 * an access definition and a table map; the designer perspective's explorer shows the tree of it,
 * and its context menu on the folder offers the actions the plug-in declares for folders, the new
 * access definition among them, which opens the access definition wizard.
 */
public class DesignDirectoryContentProviderTest {

	@Test
	public void theExplorerShowsTheFolderContentOfTheDirectory() throws Throwable {
		runInWorkbench(Explorer.class);
	}

	/** Runs the test in the designer, started by the launcher in a JVM of its own. */
	static void runInWorkbench(Class<? extends InWorkbench> test) throws Throwable {
		WorkbenchHost.runInWorkbench(test);
	}

	/** Runs in the designer, in the class space of the project's plug-ins, once they have started. */
	public abstract static class InWorkbench implements Runnable {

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
				assertSame(directory, connections.createDefaultDatabaseConnectionFromFile(NAME, null));
				DesignDirectoryEntityService service = services.getDirectoryEntityService(directory,
						DefaultDesignDirectoryEntityService.class.getName(), DefaultDesignDirectoryEntityService.class);
				String folderId = fill(service);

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

				// the context menu of the folder, as the user opens it
				viewer.expandToLevel(folderNode, 0);
				viewer.setSelection(new StructuredSelection(folderNode), true);
				Menu menu = viewer.getTree().getMenu();
				menu.notifyListeners(SWT.Show, new Event());
				Map<String, MenuItem> items = new HashMap<String, MenuItem>();
				for (MenuItem item : menu.getItems()) {
					items.put(item.getText(), item);
				}
				assertTrue(items.keySet().toString(), items.keySet().containsAll(Arrays.asList("New Folder...", "New Access Definition...", "New Table Map...")));
				assertFalse(items.containsKey("Log On..."));
				// the access definition wizard opens on its first page, where the user cancels
				final Display display = viewer.getControl().getDisplay();
				final String[] opened = new String[1];
				display.asyncExec(new Runnable() {

					@Override
					public void run() {
						WizardDialog dialog = (WizardDialog) display.getActiveShell().getData();
						opened[0] = dialog.getShell().getText() + " / " + dialog.getCurrentPage().getName();
						dialog.close();
					}
				});
				items.get("New Access Definition...").notifyListeners(SWT.Selection, new Event());
				assertEquals(Messages.NewAccessDefinitionWizard_Title + " / AccessDefinitionNamePage", opened[0]);
				menu.notifyListeners(SWT.Hide, new Event());
			} finally {
				saved.delete();
				directory.disconnect();
			}
		}

		/** A directory on a fresh in-memory Derby database, created and connected through the connection manager. */
		private DatabaseConnection openDirectory() throws Exception {
			String url = "jdbc:derby:memory:explorer";
			try (Connection jdbc = DriverManager.getConnection(url + ";create=true", "sa", "sa")) {
				TestDirectories.createSchema(jdbc);
				// the directory's signature row (its name), as the Distributed runtime writes it when it creates the directory
				try (PreparedStatement insert = jdbc.prepareStatement("INSERT INTO DD.PSTOBJ2 (OBJ_ID, OBJ_NAME, OBJ_TYPE, DEFINITION1) VALUES (?, ?, ?, ?)")) {
					insert.setString(1, "PSTDIR1");
					insert.setString(2, "0001");
					insert.setString(3, "S");
					insert.setString(4, NAME + " (DD)");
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
			information.getJdbcConnectionInformation().addJarList(
					new File(org.apache.derby.iapi.jdbc.AutoloadedDriver.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath()
							+ ";" + new File(org.apache.derby.shared.common.error.StandardException.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath());
			DatabaseConnection directory = connections.createDatabaseConnection(information);
			directory.connect();
			return directory;
		}

		/** A root folder with a table map and an access definition, as the designer saves them. */
		private String fill(DesignDirectoryEntityService service) throws Exception {
			Folder folder = service.createAbstractEntity(Folder.class);
			folder.setName("SALES");
			folder.setFolderType(0);
			String folderId = UUID.randomUUID().toString();
			folder.setId(folderId);
			folder.setParentId(folderId);
			folder.setObjectState(ObjectState.READY_TO_RUN.getLiteral());
			service.insertAbstractEntity(folder);

			com.ibm.nex.model.oim.distributed.TableMap tableMapModel = DistributedFactory.eINSTANCE.createTableMap();
			tableMapModel.setName("SALES.TM1");
			TableMap tableMap = service.createAbstractEntity(TableMap.class);
			tableMap.setName("SALES.TM1");
			tableMap.setFolderId(folderId);
			tableMap.setObjectState(ObjectState.READY_TO_RUN.getLiteral());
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

		private static <T> T only(Class<T> type, Object[] nodes) {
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
}
