package com.ibm.nex.executor.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.LogicalDataModelFactory;
import com.ibm.db.models.logical.PrimaryKey;
import com.ibm.nex.audit.component.AbstractAuditProvider;
import com.ibm.nex.audit.component.AuditEvent;
import com.ibm.nex.audit.component.AuditRecord;
import com.ibm.nex.core.crypt.CryptorFactory;
import com.ibm.nex.core.models.AnnotationHelper;
import com.ibm.nex.core.models.policy.PluginHost;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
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
import com.ibm.nex.model.policy.PropertyBindingType;
import com.ibm.nex.model.svc.DataStoreType;
import com.ibm.nex.model.svc.ExecutionPlan;
import com.ibm.nex.model.svc.ExecutorServiceRequest;
import com.ibm.nex.model.svc.ServiceResponse;
import com.ibm.nex.model.svc.Success;
import com.ibm.nex.model.svc.SvcFactory;

import java.io.File;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import javax.jms.TextMessage;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.osgi.framework.BundleContext;
import org.osgi.util.tracker.ServiceTracker;

/**
 * The executor application hosted the plain way: an Equinox framework gives the bundle context the
 * plug-ins start with, and an extension registry holding their plugin.xml files is the platform's.
 */
public class ExecutorApplicationTest {

	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();

	private static PluginHost host;
	private static BundleContext context;

	@BeforeClass
	public static void host() throws Exception {
		host = new PluginHost(folder.newFolder("osgi"));
		context = host.getContext();
		host.contributePolicyParts();
		host.contributePart("com.ibm.nex.executor.component", "141_nex");
		host.contributePart("com.ibm.nex.executor.operations", "143_operations");
		host.contributePart("com.ibm.nex.executor.application", "142_application");
		host.startPolicyPlugins();

		JdbcDatastoreProvider jdbcProvider = new JdbcDatastoreProvider();
		jdbcProvider.init();
		DefaultDatastoreComponent datastoreComponent = new DefaultDatastoreComponent();
		datastoreComponent.setProviders(Collections.<DatastoreProvider> singletonList(jdbcProvider));
		datastoreComponent.init();
		context.registerService(DatastoreComponent.class.getName(), datastoreComponent, null);

		host.start(new ExecutorComponentPlugin());

		DefaultExecutorProvider executorProvider = new DefaultExecutorProvider();
		executorProvider.setName("default");
		executorProvider.setAuditProvider(new NoAuditProvider());
		executorProvider.setExecutionPlanService((ExecutionPlanService) service(ExecutionPlanService.class));
		executorProvider.init();
		DefaultExecutorComponent executorComponent = new DefaultExecutorComponent();
		executorComponent.setProviders(Collections.<ExecutorProvider> singletonList(executorProvider));
		executorComponent.init();
		context.registerService(ExecutorService.class.getName(), new DefaultExecutorService(executorComponent), null);

		host.start(new ExecutorApplicationPlugin());
	}

	@AfterClass
	public static void unhost() throws Exception {
		if (host != null) {
			host.stop();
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

	private static final String URL = "jdbc:h2:mem:executormask;DB_CLOSE_DELAY=-1";
	private static final String MODEL = "/customers.ldm/Package1/OPTIM";

	/**
	 * A request that masks the NAME column of OPTIM.CUSTOMERS: the selection policy starts at the
	 * table of the logical model the plan carries, the data store policy connects to it, the
	 * scramble policy masks the column and the update policy writes the rows back.
	 */
	private static ExecutorServiceRequest maskRequest() throws Exception {
		LogicalDataModelFactory factory = LogicalDataModelFactory.eINSTANCE;
		com.ibm.db.models.logical.Package model = factory.createPackage();
		model.setName("Package1");
		AnnotationHelper.addAnnotation(model, "DataAccessModelPath", "customers.ldm");
		AnnotationHelper.addAnnotation(model, "ibm.optim.DataAccessModel", "true");
		com.ibm.db.models.logical.Package schema = factory.createPackage();
		schema.setName("OPTIM");
		model.getChildren().add(schema);
		Entity entity = factory.createEntity();
		entity.setName("CUSTOMERS");
		schema.getContents().add(entity);
		PrimaryKey key = factory.createPrimaryKey();
		entity.getKeys().add(key);
		for (String column : new String[] { "ID", "NAME" }) {
			Attribute attribute = factory.createAttribute();
			attribute.setName(column);
			attribute.setDataType(column.equals("ID") ? "INTEGER" : "VARCHAR");
			entity.getAttributes().add(attribute);
			if (column.equals("ID")) {
				key.getAttributes().add(attribute);
			}
		}

		Policy selection = PolicyModelHelper.createPolicy("com.ibm.nex.ois.runtime.policy.selectionPolicy");
		PolicyModelHelper.getInputProperty(selection, "com.ibm.nex.core.models.policy.startEntity")
				.setBinding(PolicyModelHelper.createPropertyBinding(PropertyBindingType.MODEL_PATH, MODEL + "/CUSTOMERS"));
		PolicyModelHelper.getInputProperty(selection, "com.ibm.nex.core.models.policy.dataStoreBindingReference")
				.setBinding(PolicyModelHelper.createListPropertyBinding(PropertyBindingType.LITERAL, Arrays.asList("customers")));
		for (String property : new String[] { "com.ibm.nex.core.models.policy.filterExpressionMap",
				"com.ibm.nex.core.models.policy.attributeOperatorMap" }) {
			PolicyModelHelper.getInputProperty(selection, property)
					.setBinding(PolicyModelHelper.createMapPropertyBinding(PropertyBindingType.LITERAL, new HashMap<String, String>()));
		}
		Policy dataStore = PolicyModelHelper.createPolicy("com.ibm.nex.ois.runtime.policy.dataStorePolicy");
		literal(dataStore, "com.ibm.nex.core.models.policy.dataStoreType", DataStoreType.RDB_JDBC.getLiteral());
		literal(dataStore, "com.ibm.nex.core.models.policy.dataStoreName", "customers");
		literal(dataStore, "com.ibm.nex.core.models.policy.dataStoreURL", URL);
		literal(dataStore, "com.ibm.nex.core.models.policy.dataStoreUserName", "sa");
		PolicyModelHelper.getInputProperty(dataStore, "com.ibm.nex.core.models.policy.dataStorePropertyMap")
				.setBinding(PolicyModelHelper.createMapPropertyBinding(PropertyBindingType.LITERAL, new HashMap<String, String>()));
		Policy scramble = PolicyModelHelper.createPolicy("com.ibm.nex.core.models.policy.scrambleCharactersPolicy");
		for (String property : new String[] { "com.ibm.nex.core.models.policy.inputEntity", "com.ibm.nex.core.models.policy.outputEntity" }) {
			PolicyModelHelper.getInputProperty(scramble, property)
					.setBinding(PolicyModelHelper.createPropertyBinding(PropertyBindingType.RECORD_PATH, MODEL + "/CUSTOMERS/NAME"));
		}
		Policy update = PolicyModelHelper.createPolicy("com.ibm.nex.ois.runtime.policy.updatePolicy");
		PolicyModelHelper.getInputProperty(update, "com.ibm.nex.core.models.policy.updatePropertyMap")
				.setBinding(PolicyModelHelper.createMapPropertyBinding(PropertyBindingType.LITERAL,
						Collections.singletonMap(MODEL + "/CUSTOMERS", "UPDATE")));
		PolicyModelHelper.getInputProperty(update, "com.ibm.nex.core.models.policy.dataStoreBindingReference")
				.setBinding(PolicyModelHelper.createListPropertyBinding(PropertyBindingType.LITERAL, Arrays.asList("customers")));

		ExecutorServiceRequest request = SvcFactory.eINSTANCE.createExecutorServiceRequest();
		request.setServiceName("MaskCustomerNames");
		ExecutionPlan plan = SvcFactory.eINSTANCE.createExecutionPlan();
		plan.setExecutionPlanType("com.ibm.nex.processing.model.entitybyentity");
		plan.getExecutionModels().add(model);
		plan.getSourcePolicyBindings().add(binding("selection", selection));
		plan.getSourcePolicyBindings().add(binding("customers", dataStore));
		plan.getSourcePolicyBindings().add(binding("scramble", scramble));
		plan.getTargetPolicyBindings().add(binding("update", update));
		request.setExecutionPlan(plan);
		return request;
	}

	private static void literal(Policy policy, String property, String value) {
		PolicyModelHelper.getInputProperty(policy, property)
				.setBinding(PolicyModelHelper.createPropertyBinding(PropertyBindingType.LITERAL, value, value));
	}

	private static PolicyBinding binding(String name, Policy policy) {
		PolicyBinding binding = PolicyFactory.eINSTANCE.createPolicyBinding();
		binding.setName(name);
		binding.setPolicy(policy);
		return binding;
	}

	/**
	 * The request on the send queue is taken by the application's loop and executed through the
	 * execution plan of its processing model, whose builders, operations and actions come from the
	 * plug-ins' extensions and the runtime's policy catalogue; the response goes to the receive
	 * queue and the column is masked in the table.
	 */
	@Test(timeout = 60000)
	public void executesTheQueuedRequestAndAnswersOnTheReceiveQueue() throws Exception {
		try (Connection connection = DriverManager.getConnection(URL, "sa", "")) {
			Statement statement = createCustomers(connection);
			ServiceResponse response = execute(maskRequest(), "mask");
			assertEquals("MaskCustomerNames", response.getService());
			assertTrue(response.getServiceStatus().getType() instanceof Success);

			ResultSet rows = statement.executeQuery("SELECT NAME FROM OPTIM.CUSTOMERS ORDER BY ID");
			for (String name : new String[] { "Alice Smith", "Bob Jones" }) {
				assertTrue(rows.next());
				String masked = rows.getString(1);
				assertNotEquals(name, masked);
				assertEquals(name.length(), masked.length());
				// a scramble keeps the kind of each character: the space stays where it was
				assertEquals(name.indexOf(' '), masked.indexOf(' '));
			}
			statement.execute("DROP SCHEMA OPTIM CASCADE");
		}
	}

	private static final String LOOKUP_URL = "jdbc:h2:mem:executorlookup;DB_CLOSE_DELAY=-1";
	private static final String POLICY = "com.ibm.nex.core.models.policy.";
	private static final String DISTRIBUTED = "com.ibm.nex.datatools.policy.ui.distributed.";
	private static final String COLUMN = MODEL + "/CUSTOMERS/NAME";

	/**
	 * The mask request with a lookup policy in place of the scramble, as the design hands it over:
	 * the lookup's binding names the bindings of its sub-policies, which follow it. The first gives
	 * the value the lookup table is searched for, the select reads the row it finds through the
	 * lookup data store, and the replacement puts the row's NAME in the NAME column. They pass the
	 * value and the row from one to the next through property paths of the lookup's name.
	 */
	private static ExecutorServiceRequest lookupRequest(String lookupId, Policy value, Policy select, String searchColumn)
			throws Exception {
		ExecutorServiceRequest request = maskRequest();
		List<PolicyBinding> bindings = request.getExecutionPlan().getSourcePolicyBindings();
		bindings.remove(2); // the scramble
		Policy dataStore = PolicyModelHelper.createPolicy("com.ibm.nex.ois.runtime.policy.dataStorePolicy");
		literal(dataStore, POLICY + "dataStoreType", DataStoreType.RDB_JDBC.getLiteral());
		literal(dataStore, POLICY + "dataStoreName", "lookups");
		literal(dataStore, POLICY + "dataStoreURL", LOOKUP_URL);
		literal(dataStore, POLICY + "dataStoreUserName", "sa");
		// the password the lookup data store is signed in with travels encrypted and Base64 encoded
		literal(dataStore, POLICY + "dataStorePassword", java.util.Base64.getEncoder().encodeToString(
				CryptorFactory.getInstance().getDefaultCryptor().encrypt("lookup".getBytes("UTF-8"))));
		PolicyModelHelper.getInputProperty(dataStore, POLICY + "dataStorePropertyMap")
				.setBinding(PolicyModelHelper.createMapPropertyBinding(PropertyBindingType.LITERAL, new HashMap<String, String>()));
		bindings.add(binding("Lookup Policy Datastore", dataStore));

		Policy lookup = PolicyModelHelper.createPolicy(lookupId);
		List<String> parts = Arrays.asList("names_value", "names_lookupSelect", "names_lookupReplacement");
		PolicyModelHelper.getInputProperty(lookup, POLICY + "compositeLookupPolicyBindingReference")
				.setBinding(PolicyModelHelper.createListPropertyBinding(PropertyBindingType.LITERAL, parts));
		bindings.add(binding("names", lookup));

		Map<String, String> row = Collections.singletonMap("names/" + POLICY + "domainTypeToValueMapProperty",
				"names/" + POLICY + "domainTypeToValueMapProperty");
		Map<String, String> columns = Collections.singletonMap(COLUMN, "NAME");
		trigger(select, COLUMN);
		literal(select, POLICY + "lookupPolicyNameProperty", lookupId);
		literal(select, DISTRIBUTED + "schema", "LOOKUP");
		literal(select, DISTRIBUTED + "table", "NAMES");
		literal(select, DISTRIBUTED + "searchColumn", searchColumn);
		PolicyModelHelper.getInputProperty(select, DISTRIBUTED + "attributeToLookupTableMap")
				.setBinding(PolicyModelHelper.createMapPropertyBinding(PropertyBindingType.LITERAL, columns));
		PolicyModelHelper.getOutputProperty(select, POLICY + "domainTypeToValueMapProperty")
				.setBinding(PolicyModelHelper.createMapPropertyBinding(PropertyBindingType.PROPERTY_PATH, row));
		Policy replacement = PolicyModelHelper.createPolicy(POLICY + "lookupReplacementPolicy");
		trigger(replacement, COLUMN);
		PolicyModelHelper.getInputProperty(replacement, POLICY + "lookupDataMapProperty")
				.setBinding(PolicyModelHelper.createMapPropertyBinding(PropertyBindingType.PROPERTY_PATH, row));
		PolicyModelHelper.getInputProperty(replacement, POLICY + "lookupBindingsPolicyProperty")
				.setBinding(PolicyModelHelper.createMapPropertyBinding(PropertyBindingType.LITERAL, columns));
		trigger(value, COLUMN);
		bindings.add(binding(parts.get(0), value));
		bindings.add(binding(parts.get(1), select));
		bindings.add(binding(parts.get(2), replacement));
		return request;
	}

	private static void trigger(Policy policy, String column) {
		PolicyModelHelper.getInputProperty(policy, POLICY + "lookupActionTriggerTable")
				.setBinding(PolicyModelHelper.createPropertyBinding(PropertyBindingType.RECORD_PATH, column));
	}

	/** Runs the lookup request and returns the NAME column of the customers, in ID order. */
	private static List<String> lookUpNames(String lookupId, Policy value, Policy select, String searchColumn)
			throws Exception {
		try (Connection connection = DriverManager.getConnection(URL, "sa", "");
				Connection lookups = DriverManager.getConnection(LOOKUP_URL, "sa", "lookup")) {
			Statement statement = createCustomers(connection);
			Statement lookup = lookups.createStatement();
			lookup.execute("CREATE SCHEMA LOOKUP");
			lookup.execute("CREATE TABLE LOOKUP.NAMES (SEQ INTEGER PRIMARY KEY, OLD_NAME VARCHAR(20), NAME VARCHAR(20))");
			lookup.execute("INSERT INTO LOOKUP.NAMES VALUES (1, 'Alice Smith', 'Carol White'), (2, 'Zed Grey', 'Dan Brown'),"
					+ " (3, 'Yan Red', 'Eve Black')");
			try {
				ServiceResponse response = execute(lookupRequest(lookupId, value, select, searchColumn), "lookup" + searchColumn);
				assertTrue(response.getServiceStatus().getType() instanceof Success);
				List<String> names = new java.util.ArrayList<String>();
				ResultSet rows = statement.executeQuery("SELECT NAME FROM OPTIM.CUSTOMERS ORDER BY ID");
				while (rows.next()) {
					names.add(rows.getString(1));
				}
				return names;
			} finally {
				statement.execute("DROP SCHEMA OPTIM CASCADE");
				lookup.execute("DROP SCHEMA LOOKUP CASCADE");
			}
		}
	}

	/**
	 * A random lookup puts in the NAME column of each row the NAME of the lookup table row that a
	 * seeded random index falls on.
	 */
	@Test(timeout = 60000)
	public void replacesAColumnByValuesOfALookupTableRowChosenAtRandom() throws Exception {
		String index = "names/" + POLICY + "computedOutputValueProperty";
		Policy random = PolicyModelHelper.createPolicy(POLICY + "randomValueComputationPolicy");
		literal(random, POLICY + "randomSeed", "7");
		PolicyModelHelper.getOutputProperty(random, POLICY + "computedOutputValueProperty")
				.setBinding(PolicyModelHelper.createPropertyBinding(PropertyBindingType.PROPERTY_PATH, index, "1"));
		Policy select = PolicyModelHelper.createPolicy(POLICY + "metadatalessLookupSelectPolicy");
		PolicyModelHelper.getInputProperty(select, POLICY + "lookupIndexProperty")
				.setBinding(PolicyModelHelper.createPropertyBinding(PropertyBindingType.PROPERTY_PATH, index, "1"));

		for (String name : lookUpNames("com.ibm.nex.ois.runtime.policy.randomLookup", random, select, "SEQ")) {
			assertTrue(name, Arrays.asList("Carol White", "Dan Brown", "Eve Black").contains(name));
		}
	}

	/**
	 * A lookup searches the lookup table for the value of the column itself: a value found is
	 * replaced by the NAME of its row, a value the table does not hold stays as it was.
	 */
	@Test(timeout = 60000)
	public void replacesTheValuesALookupTableHoldsAndKeepsTheOthers() throws Exception {
		String extracted = "names/" + DISTRIBUTED + "extractedSourceValue";
		Policy extractor = PolicyModelHelper.createPolicy(POLICY + "dataValueForLookupExtractorPolicy");
		PolicyModelHelper.getInputProperty(extractor, DISTRIBUTED + "sourceAttributePath")
				.setBinding(PolicyModelHelper.createPropertyBinding(PropertyBindingType.RECORD_PATH, COLUMN));
		PolicyModelHelper.getOutputProperty(extractor, DISTRIBUTED + "extractedSourceValue")
				.setBinding(PolicyModelHelper.createPropertyBinding(PropertyBindingType.PROPERTY_PATH, extracted, " "));
		Policy select = PolicyModelHelper.createPolicy(POLICY + "freeformMetadatalessLookupSelectPolicy");
		PolicyModelHelper.getInputProperty(select, DISTRIBUTED + "sourceValueToMatch")
				.setBinding(PolicyModelHelper.createPropertyBinding(PropertyBindingType.PROPERTY_PATH, extracted, extracted));

		assertEquals(Arrays.asList("Carol White", "Bob Jones"),
				lookUpNames("com.ibm.nex.ois.runtime.policy.genericLookup", extractor, select, "OLD_NAME"));
	}

	private static Statement createCustomers(Connection connection) throws Exception {
		Statement statement = connection.createStatement();
		statement.execute("CREATE SCHEMA OPTIM");
		statement.execute("CREATE TABLE OPTIM.CUSTOMERS (ID INTEGER PRIMARY KEY, NAME VARCHAR(20))");
		statement.execute("INSERT INTO OPTIM.CUSTOMERS VALUES (1, 'Alice Smith'), (2, 'Bob Jones')");
		return statement;
	}

	/**
	 * Puts the request on a send queue, runs the application over it and returns the response it
	 * put on the receive queue, failing if the executor service logged an error.
	 */
	private static ServiceResponse execute(ExecutorServiceRequest request, String name) throws Exception {
		File send = folder.newFolder(name + "Send");
		File receive = folder.newFolder(name + "Receive");
		// The plan and the model are not contained by the request: the document holds all three.
		List<EObject> document = Arrays.<EObject> asList(request, request.getExecutionPlan(),
				request.getExecutionPlan().getExecutionModels().get(0));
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
		assertEquals(Collections.emptyList(), failures);
		return EcoreUtils.loadModel(answer.getText().getBytes("UTF-8"), ServiceResponse.class);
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
