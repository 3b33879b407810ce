package com.ibm.nex.design.dir.ui.explorer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ibm.nex.core.entity.config.Folder;
import com.ibm.nex.core.entity.datastore.DataStoreType;
import com.ibm.nex.core.entity.datastore.service.DataStoreService;
import com.ibm.nex.core.entity.datastore.service.DefaultDataStoreService;
import com.ibm.nex.core.entity.directory.ObjectState;
import com.ibm.nex.core.entity.directory.SQLObjectDirectoryContent;
import com.ibm.nex.core.entity.directory.persistence.DefaultContentEntityManagerFactory;
import com.ibm.nex.core.entity.service.manager.DefaultDirectoryEntityServiceManager;
import com.ibm.nex.core.entity.service.manager.EntityServiceManagerPlugin;
import com.ibm.nex.core.json.JSONHelper;
import com.ibm.nex.core.models.policy.CorePolicyPlugin;
import com.ibm.nex.database.common.ConnectionInformation;
import com.ibm.nex.database.common.DatabaseConnection;
import com.ibm.nex.database.common.DatabaseConnectionManager;
import com.ibm.nex.database.common.DirectoryEntityServiceManager;
import com.ibm.nex.datatools.project.ui.dir.extensions.OptimDirectoryUIPlugin;
import com.ibm.nex.design.dir.DesignDirectoryPlugin;
import com.ibm.nex.design.dir.model.DesignDirectoryModelPlugin;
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
import com.ibm.nex.model.oim.distributed.DistributedFactory;
import com.ibm.nex.model.svc.DataAccessPlan;
import com.ibm.nex.model.svc.SvcFactory;
import com.ibm.nex.ois.pr0cmnd.Pr0cmndPlugin;
import com.ibm.nex.ois.runtime.RuntimePlugin;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.content.virtual.SchemaNode;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;
import org.junit.Test;
import org.osgi.framework.BundleContext;
import org.osgi.framework.FrameworkUtil;

/**
 * The explorer job: in a running workbench, the design directory plug-ins connect a directory (an
 * embedded Derby database with the directory schema) holding a folder with an access definition
 * and a table map, and the explorer's content provider builds the tree from it for its viewer.
 */
public class DesignDirectoryContentProviderTest {

	@Test
	public void theExplorerShowsTheFolderContentOfTheDirectory() throws Throwable {
		runInWorkbench(Explorer.class);
	}

	/** Runs the test in a workbench where the design directory plug-ins have started: once a JVM. */
	static void runInWorkbench(Class<? extends InWorkbench> test) throws Throwable {
		WorkbenchHost.runInWorkbench(test.getName(), "com.ibm.nex.core.entity.service.manager=049_manager/src/main/resources/plugin.xml",
				"com.ibm.nex.design.dir.model=113_dir/src/main/resources/plugin.xml", "com.ibm.nex.design.dir.ui=114_ui/src/main/resources/plugin.xml",
				"com.ibm.nex.model.policy=211_policy/src/main/resources/plugin.xml", "com.ibm.nex.ois.runtime=230_runtime/src/main/resources/plugin.xml",
				"com.ibm.nex.core.models.policy=041_core/src/main/resources/plugin.xml", "com.ibm.nex.design.dir=112_dir/src/main/resources/plugin.xml");
	}

	/** Runs in the workbench, in the class space of the project's plug-ins, once they have started. */
	public abstract static class InWorkbench implements Runnable {

		protected BundleContext context;
		protected DefaultDirectoryEntityServiceManager services;
		protected DatabaseConnectionManager connections;

		@Override
		public void run() {
			try {
				start();
				test();
			} catch (RuntimeException | Error e) {
				throw e;
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}

		protected abstract void test() throws Exception;

		private void start() throws Exception {
			context = FrameworkUtil.getBundle(getClass()).getBundleContext();
			// the plug-ins of the directory, started as their bundles would start them
			new com.ibm.nex.database.connectivity.Activator().start(context);
			context.registerService(DefaultContentEntityManagerFactory.class.getName(), new DefaultContentEntityManagerFactory(), null);
			new EntityServiceManagerPlugin().start(context);
			services = EntityServiceManagerPlugin.getDefault().getDirectoryEntityServiceManager();
			connections = services.getDatabaseConnectionManager();
			context.registerService(DatabaseConnectionManager.class.getName(), connections, null);
			context.registerService(DirectoryEntityServiceManager.class.getName(), services, null);
			new RuntimePlugin().start(context);
			new CorePolicyPlugin().start(context);
			new DesignDirectoryPlugin().start(context);
			new com.ibm.nex.service.request.management.Activator().start(context);
			new DesignDirectoryModelPlugin().start(context);
			new OptimDirectoryUIPlugin().start(context);
			new Pr0cmndPlugin().start(context);
			new DesignDirectoryUI().start(context);
		}
	}

	public static class Explorer extends InWorkbench {

		private static final String NAME = "EXPLORER";

		@Override
		protected void test() throws Exception {
			DatabaseConnection directory = openDirectory();
			File saved = new File(connections.getDirectory(), NAME);
			try {
				// the directory connection saved and made the default one, as the sign-in would make it
				try (OutputStream out = new FileOutputStream(saved)) {
					JSONHelper.toJson(directory.getConnectionInformation(), out);
				}
				assertSame(directory, connections.createDefaultDatabaseConnectionFromFile(NAME, null));
				context.registerService(DataStoreService.class.getName(),
						services.getDirectoryEntityService(directory, "com.ibm.nex.core.entity.directory.datastoreService", DefaultDataStoreService.class), null);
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

				Shell shell = new Shell(PlatformUI.getWorkbench().getDisplay());
				TreeViewer viewer = new TreeViewer(shell);
				DesignDirectoryContentProvider provider = new DesignDirectoryContentProvider();
				viewer.setContentProvider(provider);
				viewer.setInput(connections);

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

				viewer.setInput(null);
				shell.dispose();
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
