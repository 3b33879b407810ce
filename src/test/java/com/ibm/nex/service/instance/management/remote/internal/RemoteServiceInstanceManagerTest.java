/*
 * Builds, once per class, an OSGi framework, an extension registry with the manager's, the
 * instance manager's and an inline folder-service contribution, and an in-memory H2 directory in
 * schema DD. Through a directory connection it inserts one folder and one Service, then gets the
 * RemoteServiceInstanceManager and gives it a monitor client that answers from the static
 * executions map. Tests put statuses into that map with running and then call register, lookup and
 * removal on the shared instance manager. Each test uses its own execution ids because the map and
 * the directory are shared across all tests.
 */
package com.ibm.nex.service.instance.management.remote.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ibm.nex.core.entity.config.Folder;
import com.ibm.nex.core.entity.datastore.DataStoreType;
import com.ibm.nex.core.entity.directory.ObjectState;
import com.ibm.nex.core.entity.directory.SQLObjectDirectoryContent;
import com.ibm.nex.core.entity.directory.persistence.DefaultContentEntityManagerFactory;
import com.ibm.nex.core.entity.service.manager.DefaultDirectoryEntityServiceManager;
import com.ibm.nex.core.entity.service.manager.EntityServiceManagerPlugin;
import com.ibm.nex.database.common.ConnectionInformation;
import com.ibm.nex.database.common.DatabaseConnection;
import com.ibm.nex.design.dir.optim.entity.Service;
import com.ibm.nex.design.dir.optim.service.DefaultDesignDirectoryFolderService;
import com.ibm.nex.design.dir.persistence.TestDirectories;
import com.ibm.nex.model.svc.SvcFactory;
import com.ibm.nex.rest.client.service.monitoring.HttpServiceMonitorClient;
import com.ibm.nex.rest.client.service.monitoring.ServiceExecutionStatus;
import com.ibm.nex.rest.client.utils.HttpClientFactory;
import com.ibm.nex.service.instance.management.api.ServiceInstanceManagementException;
import com.ibm.nex.service.instance.management.api.ServiceInstanceManager;
import com.ibm.nex.service.instance.management.api.entity.ServiceInstance;
import com.ibm.nex.service.instance.management.remote.Activator;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ServiceLoader;
import java.util.UUID;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IContributor;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.osgi.framework.BundleContext;
import org.osgi.framework.launch.Framework;
import org.osgi.framework.launch.FrameworkFactory;

/**
 * Executions an Optim server reports, recorded by the remote service instance manager of a
 * directory connection (H2 with the directory schema) as the server joins it: the entity service
 * manager creates the instance manager and the folder service for the connection. The Optim server
 * is the monitor client the instance manager is given.
 */
public class RemoteServiceInstanceManagerTest {

	/**
	 * Passed to register as the proxy URL; the assertions check the stored proxy URL against the
	 * fourth argument to register, not this one.
	 */
	private static final String PROXY = "http://127.0.0.1:1/server/";

	/**
	 * Execution statuses keyed by execution id; the monitor stub reads them and running writes
	 * them.
	 */
	private static final Map<String, ServiceExecutionStatus> executions = new HashMap<String, ServiceExecutionStatus>();

	private static Framework framework;

	private static EntityServiceManagerPlugin managerPlugin;

	private static Connection keepAlive;

	private static DatabaseConnection databaseConnection;

	private static RemoteServiceInstanceManager instanceManager;

	private static String serviceId;

	@BeforeClass
	public static void start() throws Exception {
		IExtensionRegistry registry = RegistryFactory.getRegistry();
		if (registry == null) {
			final IExtensionRegistry created = RegistryFactory.createRegistry(null, new Object(), null);
			RegistryFactory.setDefaultRegistryProvider(() -> created);
			registry = created;
		}
		contribute(registry, "com.ibm.nex.core.entity.service.manager", new FileInputStream("049_manager/src/main/resources/plugin.xml"));
		contribute(registry, Activator.PLUGIN_ID, new FileInputStream("299_internal/src/main/resources/plugin.xml"));
		// the folder service's own bundle declares no extension yet
		contribute(registry, "com.ibm.nex.design.dir.optim.service", new ByteArrayInputStream((
				"<plugin><extension point=\"com.ibm.nex.core.entity.service.manager.DirectoryEntityService\">"
						+ "<directoryEntityService id=\"" + DefaultDesignDirectoryFolderService.ID + "\" entityServiceClass=\""
						+ DefaultDesignDirectoryFolderService.class.getName() + "\"><DIRECTORY/></directoryEntityService>"
						+ "</extension></plugin>").getBytes("UTF-8")));

		Map<String, String> configuration = new HashMap<String, String>();
		configuration.put("org.osgi.framework.storage", Files.createTempDirectory("instances-osgi").toString());
		configuration.put("org.osgi.framework.storage.clean", "onFirstInit");
		framework = ServiceLoader.load(FrameworkFactory.class).iterator().next().newFramework(configuration);
		framework.start();
		BundleContext context = framework.getBundleContext();
		new com.ibm.nex.database.connectivity.Activator().start(context);
		context.registerService(DefaultContentEntityManagerFactory.class.getName(), new DefaultContentEntityManagerFactory(), null);
		managerPlugin = new EntityServiceManagerPlugin();
		managerPlugin.start(context);
		// the REST client factory of the server; the instance manager is given its monitor client
		context.registerService(HttpClientFactory.class.getName(), Proxy.newProxyInstance(HttpClientFactory.class.getClassLoader(),
				new Class<?>[] { HttpClientFactory.class }, (proxy, method, arguments) -> {
					throw new UnsupportedOperationException(method.getName());
				}), null);
		new Activator().start(context);

		keepAlive = DriverManager.getConnection("jdbc:h2:mem:remote;DB_CLOSE_DELAY=-1;NON_KEYWORDS=VALUE", "sa", "");
		Statement statement = keepAlive.createStatement();
		statement.execute("CREATE SCHEMA DD");
		TestDirectories.createTables(statement, "DD");
		// The password is set before the directory connection, which uses "sa", connects;
		// keepAlive is already open with an empty password.
		statement.execute("ALTER USER SA SET PASSWORD 'sa'");
		statement.close();

		DefaultDirectoryEntityServiceManager manager = EntityServiceManagerPlugin.getDefault().getDirectoryEntityServiceManager();
		ConnectionInformation information = new ConnectionInformation();
		information.setDatastoreName("REMOTEDIR");
		information.setDatastoreType(DataStoreType.DIRECTORY.getLiteral());
		information.setVendor("H2");
		information.setVersion("2");
		information.setUserName("sa");
		information.setPassword("sa");
		information.getJdbcConnectionInformation().setUrl("jdbc:h2:mem:remote;NON_KEYWORDS=VALUE");
		information.getJdbcConnectionInformation().addDefaultSchema("DD");
		information.getJdbcConnectionInformation().addJarList(
				new File(org.h2.Driver.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath());
		databaseConnection = manager.getDatabaseConnectionManager().createDatabaseConnection(information);
		databaseConnection.connect();

		DefaultDesignDirectoryFolderService folderService = manager.getDirectoryEntityService(databaseConnection,
				DefaultDesignDirectoryFolderService.ID, DefaultDesignDirectoryFolderService.class);
		Folder folder = folderService.createAbstractEntity(Folder.class);
		folder.setId(UUID.randomUUID().toString());
		folder.setName("SALES");
		folder.setFolderType(0);
		// The parent id is the folder's own id.
		folder.setParentId(folder.getId());
		folder.setObjectState(ObjectState.READY_TO_RUN.getLiteral());
		folderService.insertAbstractEntity(folder);
		com.ibm.nex.model.svc.Service model = SvcFactory.eINSTANCE.createService();
		model.setName("EXTRACT1");
		Service service = folderService.createAbstractEntity(Service.class);
		service.setName("EXTRACT1");
		service.setFolderId(folder.getId());
		service.setServiceType("com.ibm.nex.model.oim.distributed.ExtractRequest");
		service.setProductPlatform("distributed");
		service.setServiceState(ObjectState.READY_TO_RUN.getLiteral());
		service.setObjectState(ObjectState.READY_TO_RUN.getLiteral());
		// The service content is a minimal svc Service model that has only a name.
		service.setDirectoryContent(new SQLObjectDirectoryContent(model));
		folderService.insertDirectoryEntity(service);
		// The id is read after insertion, since it is not set here; the tests register executions
		// against it.
		serviceId = service.getId();

		instanceManager = manager.getDirectoryEntityService(databaseConnection,
				ServiceInstanceManager.REMOTE_SERVICE_INSTANCE_MANAGER_ID, RemoteServiceInstanceManager.class);
		instanceManager.setJUnitTest(true);
		// getServiceStatus returns null for ids that are not in the map, such as exec-3.
		instanceManager.setServiceMonitorClient(new HttpServiceMonitorClient() {
			public ServiceExecutionStatus getServiceStatus(String serviceExecutionId) {
				return executions.get(serviceExecutionId);
			}

			public List<ServiceExecutionStatus> getAllServiceStatuses() {
				return new java.util.ArrayList<ServiceExecutionStatus>(executions.values());
			}

			public List<String> getAllServiceExecutionIds() {
				return new java.util.ArrayList<String>(executions.keySet());
			}
		});
	}

	private static void contribute(IExtensionRegistry registry, String name, InputStream pluginXml) throws Exception {
		IContributor contributor = ContributorFactorySimple.createContributor(name);
		registry.addContribution(pluginXml, contributor, false, name, null, null);
	}

	@AfterClass
	public static void stop() throws Exception {
		if (managerPlugin != null) {
			managerPlugin.stop(framework.getBundleContext());
		}
		if (framework != null) {
			framework.stop();
			framework.waitForStop(10000);
		}
		if (keepAlive != null) {
			keepAlive.createStatement().execute("DROP ALL OBJECTS");
			keepAlive.close();
		}
	}

	/**
	 * Builds a status that has no end time, puts it into executions under its id, and returns it.
	 */
	private static ServiceExecutionStatus running(String executionId, String service) {
		ServiceExecutionStatus status = new ServiceExecutionStatus();
		status.setServiceExecutionId(executionId);
		status.setServiceId(service);
		status.setServiceName("EXTRACT1");
		status.setServiceRequestType("com.ibm.nex.model.oim.distributed.ExtractRequest");
		status.setServiceType("distributed");
		status.setExecutedBy("operator");
		status.setStartTime(System.currentTimeMillis());
		executions.put(executionId, status);
		return status;
	}

	@Test
	public void aRunningExecutionOfAKnownServiceIsRecordedOnce() throws Exception {
		running("exec-1", serviceId);

		instanceManager.register("exec-1", PROXY, "tester", "server1");
		// The second register of the same id with a different user does not replace the first
		// record: executedBy stays "tester", and proxyUrl is the fourth argument, "server1".
		instanceManager.register("exec-1", PROXY, "someone else", "server1");

		ServiceInstance instance = instanceManager.getServiceInstance("exec-1");
		assertFalse(instance.isHasEnded());
		assertEquals("tester", instance.getExecutedBy());
		assertEquals("server1", instance.getProxyUrl());
		assertEquals(serviceId, instance.getServiceId());
	}

	@Test
	public void executionsOfUnknownServicesAndUnknownExecutionsAreNotRecorded() throws Exception {
		running("exec-2", "no-such-service");

		// exec-2 names a service that is not in the directory, and exec-3 has no status in the
		// monitor, so neither is recorded.
		instanceManager.register("exec-2", PROXY, "tester", null);
		instanceManager.register("exec-3", PROXY, "tester", null);

		assertNull(instanceManager.getServiceInstance("exec-2"));
		assertNull(instanceManager.getServiceInstance("exec-3"));
	}

	@Test
	public void anExecutionRecordedWithoutOriginIsListedOnlyOutsideTheEmbeddedView() throws Exception {
		running("exec-4", serviceId);

		instanceManager.register("exec-4", PROXY, "tester", "server4");

		// With false the server list includes server4, and with true it does not; the user list
		// with true also leaves out tester.
		assertTrue(instanceManager.getServersFromMonitoring(false).contains("server4"));
		assertFalse(instanceManager.getServersFromMonitoring(true).contains("server4"));
		assertFalse(instanceManager.getExecutedByUsersFromMonitoring(true).contains("tester"));
	}

	@Test
	public void removingAnUnknownExecutionIsReportedAsAServiceError() throws Exception {
		try {
			// An id that was never recorded makes the call throw
			// ServiceInstanceManagementException.
			instanceManager.removeServiceInstance("exec-unknown");
			fail("an unknown execution was removed");
		} catch (ServiceInstanceManagementException expected) {
			assertNull(instanceManager.getServiceInstance("exec-unknown"));
		}
	}

}
