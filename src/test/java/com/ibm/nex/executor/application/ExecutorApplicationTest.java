package com.ibm.nex.executor.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ibm.nex.audit.component.AbstractAuditProvider;
import com.ibm.nex.audit.component.AuditEvent;
import com.ibm.nex.audit.component.AuditRecord;
import com.ibm.nex.datastore.component.DatastoreComponent;
import com.ibm.nex.datastore.component.DatastoreProvider;
import com.ibm.nex.datastore.component.DefaultDatastoreComponent;
import com.ibm.nex.datastore.component.jdbc.JdbcDatastoreProvider;
import com.ibm.nex.ecore.EcoreUtils;
import com.ibm.nex.execution.plan.ExecutionPlanService;
import com.ibm.nex.executor.component.DefaultExecutorComponent;
import com.ibm.nex.executor.component.DefaultExecutorProvider;
import com.ibm.nex.executor.component.ExecutorComponentPlugin;
import com.ibm.nex.executor.component.ExecutorProvider;
import com.ibm.nex.executor.component.OperationFactory;
import com.ibm.nex.executor.operations.SerialEntityProcessingOperation;
import com.ibm.nex.executor.service.DefaultExecutorService;
import com.ibm.nex.executor.service.ExecutorService;
import com.ibm.nex.messaging.jms.LightDirectoryQueue;
import com.ibm.nex.messaging.jms.message.LightTextMessage;
import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.policy.PolicyFactory;
import com.ibm.nex.model.svc.ExecutionPlan;
import com.ibm.nex.model.svc.ExecutorServiceRequest;
import com.ibm.nex.model.svc.Failure;
import com.ibm.nex.model.svc.ServiceResponse;
import com.ibm.nex.model.svc.SvcFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ServiceLoader;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import javax.jms.TextMessage;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.osgi.framework.BundleContext;
import org.osgi.framework.launch.Framework;
import org.osgi.framework.launch.FrameworkFactory;
import org.osgi.util.tracker.ServiceTracker;

/**
 * The executor application hosted the plain way: an Equinox framework gives the bundle context the
 * plug-ins start with, and an extension registry holding their plugin.xml files is the platform's.
 */
public class ExecutorApplicationTest {

	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();

	private static Framework framework;
	private static BundleContext context;
	private static ExecutorComponentPlugin executorComponentPlugin;
	private static ExecutorApplicationPlugin applicationPlugin;

	@BeforeClass
	public static void host() throws Exception {
		Map<String, String> configuration = new HashMap<String, String>();
		configuration.put("org.osgi.framework.storage", folder.newFolder("osgi").getPath());
		framework = ServiceLoader.load(FrameworkFactory.class).iterator().next().newFramework(configuration);
		framework.start();
		context = framework.getBundleContext();

		Object userToken = new Object();
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, new Object(), userToken);
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
		contribute(registry, userToken, "com.ibm.nex.core.models.policy", "211_policy");
		contribute(registry, userToken, "com.ibm.nex.executor.component", "141_nex");
		contribute(registry, userToken, "com.ibm.nex.executor.operations", "143_operations");
		contribute(registry, userToken, "com.ibm.nex.executor.application", "142_application");

		JdbcDatastoreProvider jdbcProvider = new JdbcDatastoreProvider();
		jdbcProvider.init();
		DefaultDatastoreComponent datastoreComponent = new DefaultDatastoreComponent();
		datastoreComponent.setProviders(Collections.<DatastoreProvider> singletonList(jdbcProvider));
		datastoreComponent.init();
		context.registerService(DatastoreComponent.class.getName(), datastoreComponent, null);

		executorComponentPlugin = new ExecutorComponentPlugin();
		executorComponentPlugin.start(context);

		DefaultExecutorProvider executorProvider = new DefaultExecutorProvider();
		executorProvider.setName("default");
		executorProvider.setAuditProvider(new NoAuditProvider());
		executorProvider.setExecutionPlanService((ExecutionPlanService) service(ExecutionPlanService.class));
		executorProvider.init();
		DefaultExecutorComponent executorComponent = new DefaultExecutorComponent();
		executorComponent.setProviders(Collections.<ExecutorProvider> singletonList(executorProvider));
		executorComponent.init();
		context.registerService(ExecutorService.class.getName(), new DefaultExecutorService(executorComponent), null);

		applicationPlugin = new ExecutorApplicationPlugin();
		applicationPlugin.start(context);
	}

	@AfterClass
	public static void unhost() throws Exception {
		if (applicationPlugin != null) {
			applicationPlugin.stop(context);
		}
		if (executorComponentPlugin != null) {
			executorComponentPlugin.stop(context);
		}
		framework.stop();
		framework.waitForStop(10000);
	}

	private static void contribute(IExtensionRegistry registry, Object userToken, String pluginId, String part) throws Exception {
		try (InputStream in = new FileInputStream(new File(part, "src/main/resources/plugin.xml"))) {
			assertTrue(registry.addContribution(in, ContributorFactorySimple.createContributor(pluginId), false, pluginId, null,
					userToken));
		}
	}

	private static Object service(Class<?> type) {
		ServiceTracker tracker = new ServiceTracker(context, type.getName(), null);
		tracker.open();
		try {
			return tracker.getService();
		} finally {
			tracker.close();
		}
	}

	private static IApplicationContext applicationContext(String... args) {
		Map<String, Object> arguments = new HashMap<String, Object>();
		arguments.put(IApplicationContext.APPLICATION_ARGS, args);
		return (IApplicationContext) Proxy.newProxyInstance(IApplicationContext.class.getClassLoader(),
				new Class<?>[] { IApplicationContext.class },
				(proxy, method, methodArgs) -> method.getName().equals("getArguments") ? arguments : null);
	}

	private static LightDirectoryQueue queue(File directory) throws Exception {
		LightDirectoryQueue queue = new LightDirectoryQueue("test");
		queue.init(directory);
		return queue;
	}

	/**
	 * A request of the shape that masks a column: a selection policy, its data store and a scramble
	 * policy. Their properties are left out, as the catalogue that defines them is not in the tree.
	 */
	private static ExecutorServiceRequest maskRequest() {
		ExecutorServiceRequest request = SvcFactory.eINSTANCE.createExecutorServiceRequest();
		request.setServiceName("MaskCustomerNames");
		ExecutionPlan plan = SvcFactory.eINSTANCE.createExecutionPlan();
		plan.setExecutionPlanType("com.ibm.nex.processing.model.entitybyentity");
		plan.getSourcePolicyBindings().add(binding("selection", "com.ibm.nex.ois.runtime.policy.selectionPolicy"));
		plan.getSourcePolicyBindings().add(binding("customers", "com.ibm.nex.ois.runtime.policy.dataStorePolicy"));
		plan.getSourcePolicyBindings().add(binding("OPTIM.CUSTOMERS.NAME", "com.ibm.nex.core.models.policy.scrambleCharactersPolicy"));
		request.setExecutionPlan(plan);
		return request;
	}

	private static PolicyBinding binding(String name, String policyId) {
		Policy policy = PolicyFactory.eINSTANCE.createPolicy();
		policy.setId(policyId);
		PolicyBinding binding = PolicyFactory.eINSTANCE.createPolicyBinding();
		binding.setName(name);
		binding.setPolicy(policy);
		return binding;
	}

	/**
	 * The request on the send queue is taken by the application's loop and executed through the
	 * execution plan of its processing model, whose builders and operations come from the plug-ins'
	 * extensions; the response goes to the receive queue. The policy catalogue the plan builders
	 * read (the runtime's policies and policy types) is not in the tree, so the plan stops there and
	 * the response reports the failure.
	 */
	@Test(timeout = 60000)
	public void executesTheQueuedRequestAndAnswersOnTheReceiveQueue() throws Exception {
		File send = folder.newFolder("send");
		File receive = folder.newFolder("receive");
		ExecutorServiceRequest request = maskRequest();
		// The plan is not contained by the request: the document holds both, the request first.
		List<EObject> document = java.util.Arrays.asList(request, request.getExecutionPlan());
		queue(send).put(new LightTextMessage(new String(EcoreUtils.saveModelElements(document), "UTF-8")));

		List<Throwable> failures = new java.util.ArrayList<Throwable>();
		Logger serviceLog = Logger.getLogger(DefaultExecutorService.class.getName());
		Handler handler = new Handler() {
			public void publish(LogRecord record) {
				if (record.getThrown() != null) {
					failures.add(record.getThrown());
				}
			}

			public void flush() {
			}

			public void close() {
			}
		};
		serviceLog.addHandler(handler);
		Object result;
		try {
			result = new ExecutorApplication().start(
					applicationContext("-receiveQueuePath", receive.getPath(), "-sendQueuePath", send.getPath()));
		} finally {
			serviceLog.removeHandler(handler);
		}

		assertEquals(IApplication.EXIT_OK, result);
		assertNull(queue(send).poll());
		TextMessage answer = (TextMessage) queue(receive).poll();
		ServiceResponse response = EcoreUtils.loadModel(answer.getText().getBytes("UTF-8"), ServiceResponse.class);
		assertEquals("MaskCustomerNames", response.getService());
		assertTrue(response.getServiceStatus().getType() instanceof Failure);
		// The plan builder of the processing model ran, and stopped where it asks the runtime's
		// policy catalogue for the type of the selection policy.
		Throwable cause = failures.get(0);
		while (cause.getCause() != null) {
			cause = cause.getCause();
		}
		List<String> frames = new java.util.ArrayList<String>();
		for (StackTraceElement frame : cause.getStackTrace()) {
			frames.add(frame.getClassName() + "." + frame.getMethodName());
		}
		assertEquals("com.ibm.nex.core.models.policy.PolicyModelHelper.getPolicyBindindByPolicyTypeId", frames.get(0));
		assertTrue(frames.contains("com.ibm.nex.execution.plan.EntityProcessingOperationPlanBuilder.build"));
		OperationFactory operationFactory = (OperationFactory) service(OperationFactory.class);
		assertTrue(operationFactory.getOperation("SerialEntityProcessingOperation") instanceof SerialEntityProcessingOperation);
	}

	/** The launcher's kill message ends the executor before any request, with no response. */
	@Test(timeout = 60000)
	public void endsWithoutAResponseWhenTheLauncherAsksToTerminate() throws Exception {
		File send = folder.newFolder("terminateSend");
		File receive = folder.newFolder("terminateReceive");
		LightTextMessage terminate = new LightTextMessage("TERMINATE_EXECUTOR");
		terminate.setStringProperty("messageType", "TERMINATE_EXECUTOR");
		queue(send).put(terminate);

		assertEquals(IApplication.EXIT_OK, new ExecutorApplication().start(
				applicationContext("-sendQueuePath", send.getPath(), "-receiveQueuePath", receive.getPath())));
		assertNull(queue(receive).poll());
	}

	/** The receive queue is required and checked first; each path must be a directory. */
	@Test
	public void rejectsMissingOrWrongQueuePaths() throws Exception {
		String directory = folder.getRoot().getPath();
		String file = folder.newFile().getPath();
		List<String[]> wrong = java.util.Arrays.asList(new String[] { "-sendQueuePath", directory },
				new String[] { "-receiveQueuePath", directory, "-sendQueuePath" },
				new String[] { "-receiveQueuePath", directory }, new String[] { "-receiveQueuePath", file, "-sendQueuePath", directory });
		for (String[] args : wrong) {
			try {
				new ExecutorApplication().start(applicationContext(args));
				fail("accepted " + java.util.Arrays.toString(args));
			} catch (IllegalArgumentException expected) {
			}
		}
	}

	/** An audit provider that keeps nothing: the executor sets one up but audits no event here. */
	private static class NoAuditProvider extends AbstractAuditProvider {

		NoAuditProvider() {
			setName("none");
		}

		public void audit(AuditEvent auditEvent) {
		}

		protected void store(AuditRecord auditRecord) {
		}
	}
}
