package com.ibm.nex.executor.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.LogicalDataModelFactory;
import com.ibm.db.models.logical.PrimaryKey;
import com.ibm.nex.core.crypt.CryptorFactory;
import com.ibm.nex.core.models.AnnotationHelper;
import com.ibm.nex.core.models.policy.PluginHost;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.ecore.EcoreUtils;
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
import java.util.concurrent.TimeUnit;

import javax.jms.TextMessage;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The executor as its users start it: bin/launcher starts Equinox with the parts' bundles and runs
 * the executor application, whose services the plug-ins create. Here the request is put on the send
 * queue with the queue the launch providers use, and the policies of the request are made with the
 * policy catalogue of the runtime's plug-ins.
 */
public class ExecutorApplicationTest {

	/**
	 * Shared by every test. TemporaryFolder refuses a folder name already made, so each test
	 * passes its own queue folder names.
	 */
	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();

	@ClassRule
	public static PluginHost.Policies policies = new PluginHost.Policies();

	/**
	 * Only getArguments is answered; the application reads its command line from the
	 * APPLICATION_ARGS entry.
	 */
	private static IApplicationContext applicationContext(String... args) {
		Map<String, Object> arguments = new HashMap<String, Object>();
		arguments.put(IApplicationContext.APPLICATION_ARGS, args);
		return (IApplicationContext) Proxy.newProxyInstance(IApplicationContext.class.getClassLoader(),
				new Class<?>[] { IApplicationContext.class },
				(proxy, method, methodArgs) -> method.getName().equals("getArguments") ? arguments : null);
	}

	/**
	 * Each call opens a fresh view of the directory; the test and the launched executor exchange
	 * messages only through its files.
	 */
	private static LightDirectoryQueue queue(File directory) throws Exception {
		LightDirectoryQueue queue = new LightDirectoryQueue("test");
		queue.init(directory);
		return queue;
	}

	/**
	 * A file database in a new directory for each run. AUTO_SERVER lets the launched executor open
	 * it while the test still holds a connection.
	 */
	private static final String URL = "jdbc:h2:" + new File(System.getProperty("java.io.tmpdir"), "executor-" + java.util.UUID.randomUUID() + "/mask") + ";AUTO_SERVER=TRUE";
	/**
	 * The first segment is the DataAccessModelPath annotation, then the package and schema names
	 * set in maskRequest; every path built from it must follow those names.
	 */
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
		// "customers" must equal the name of the data store binding added to the plan below.
		PolicyModelHelper.getInputProperty(selection, "com.ibm.nex.core.models.policy.dataStoreBindingReference")
				.setBinding(PolicyModelHelper.createListPropertyBinding(PropertyBindingType.LITERAL, Arrays.asList("customers")));
		// Both maps are bound, though empty: no filter or operator applies, and every row is
		// expected to be masked.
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
		// Input and output are the same column, so the value is masked in place.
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
		// Keep this order: lookupRequest removes the scramble by its index 2.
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
	@Test(timeout = 120000)
	public void executesTheQueuedRequestAndAnswersOnTheReceiveQueue() throws Exception {
		// The connection stays open while the executor runs, and the table is read back on it
		// afterwards.
		try (Connection connection = DriverManager.getConnection(URL, "sa", "")) {
			Statement statement = createCustomers(connection);
			ServiceResponse response = execute(maskRequest(), "mask");
			assertEquals("MaskCustomerNames", response.getService());
			assertTrue(response.getServiceStatus().getType() instanceof Success);
			// each operation that ran to its end is counted as successful
			assertFalse(response.getServiceCounts().getOperationCounts().isEmpty());
			for (com.ibm.nex.model.svc.OperationRecordCounts operation : response.getServiceCounts().getOperationCounts()) {
				assertTrue(operation.getOperationName(), operation.isSuccess());
			}

			ResultSet rows = statement.executeQuery("SELECT NAME FROM OPTIM.CUSTOMERS ORDER BY ID");
			for (String name : new String[] { "Alice Smith", "Bob Jones" }) {
				assertTrue(rows.next());
				String masked = rows.getString(1);
				assertNotEquals(name, masked);
				assertEquals(name.length(), masked.length());
				// a scramble keeps the kind of each character: the space stays where it was
				assertEquals(name.indexOf(' '), masked.indexOf(' '));
			}
			// The schema is dropped so that lookUpNames can create it again in the same database.
			statement.execute("DROP SCHEMA OPTIM CASCADE");
		}
	}

	private static final String LOOKUP_URL = "jdbc:h2:" + new File(System.getProperty("java.io.tmpdir"), "executor-" + java.util.UUID.randomUUID() + "/lookup") + ";AUTO_SERVER=TRUE";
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
		// Index 2 holds the scramble only while maskRequest adds its source bindings in their
		// present order.
		bindings.remove(2); // the scramble
		Policy dataStore = PolicyModelHelper.createPolicy("com.ibm.nex.ois.runtime.policy.dataStorePolicy");
		literal(dataStore, POLICY + "dataStoreType", DataStoreType.RDB_JDBC.getLiteral());
		literal(dataStore, POLICY + "dataStoreName", "lookups");
		literal(dataStore, POLICY + "dataStoreURL", LOOKUP_URL);
		// lookUpNames opens the lookup database first as sa with password "lookup", which gives it
		// that password. The encrypted password below must be the same.
		literal(dataStore, POLICY + "dataStoreUserName", "sa");
		// the password the lookup data store is signed in with travels encrypted and Base64 encoded
		literal(dataStore, POLICY + "dataStorePassword", java.util.Base64.getEncoder().encodeToString(
				CryptorFactory.getInstance().getDefaultCryptor().encrypt("lookup".getBytes("UTF-8"))));
		PolicyModelHelper.getInputProperty(dataStore, POLICY + "dataStorePropertyMap")
				.setBinding(PolicyModelHelper.createMapPropertyBinding(PropertyBindingType.LITERAL, new HashMap<String, String>()));
		bindings.add(binding("Lookup Policy Datastore", dataStore));

		Policy lookup = PolicyModelHelper.createPolicy(lookupId);
		// Sub-policy bindings carry the lookup binding's name, "names", as prefix and are added
		// after it in this order.
		List<String> parts = Arrays.asList("names_value", "names_lookupSelect", "names_lookupReplacement");
		PolicyModelHelper.getInputProperty(lookup, POLICY + "compositeLookupPolicyBindingReference")
				.setBinding(PolicyModelHelper.createListPropertyBinding(PropertyBindingType.LITERAL, parts));
		bindings.add(binding("names", lookup));

		// Source and target are the same path under "names/", so the replacement reads the row
		// that the select puts there.
		Map<String, String> row = Collections.singletonMap("names/" + POLICY + "domainTypeToValueMapProperty",
				"names/" + POLICY + "domainTypeToValueMapProperty");
		// The customers' NAME column takes the lookup table's NAME column.
		Map<String, String> columns = Collections.singletonMap(COLUMN, "NAME");
		trigger(select, COLUMN);
		// The select names the lookup policy it belongs to by its id.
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
		// Both connections stay open while the executor runs. AUTO_SERVER on each URL lets the
		// launched process open the same files.
		try (Connection connection = DriverManager.getConnection(URL, "sa", "");
				Connection lookups = DriverManager.getConnection(LOOKUP_URL, "sa", "lookup")) {
			Statement statement = createCustomers(connection);
			Statement lookup = lookups.createStatement();
			lookup.execute("CREATE SCHEMA LOOKUP");
			lookup.execute("CREATE TABLE LOOKUP.NAMES (SEQ INTEGER PRIMARY KEY, OLD_NAME VARCHAR(20), NAME VARCHAR(20))");
			// SEQ runs 1 to 3 for the random lookup. OLD_NAME holds the values the generic lookup
			// searches for.
			lookup.execute("INSERT INTO LOOKUP.NAMES VALUES (1, 'Alice Smith', 'Carol White'), (2, 'Zed Grey', 'Dan Brown'),"
					+ " (3, 'Yan Red', 'Eve Black')");
			try {
				// The folder name carries the search column, so the two lookup tests make distinct
				// queue folders.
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
	@Test(timeout = 120000)
	public void replacesAColumnByValuesOfALookupTableRowChosenAtRandom() throws Exception {
		// The random policy writes the index to this path and the select reads it from the same
		// path; that shared path links the two.
		String index = "names/" + POLICY + "computedOutputValueProperty";
		Policy random = PolicyModelHelper.createPolicy(POLICY + "randomValueComputationPolicy");
		literal(random, POLICY + "randomSeed", "7");
		PolicyModelHelper.getOutputProperty(random, POLICY + "computedOutputValueProperty")
				.setBinding(PolicyModelHelper.createPropertyBinding(PropertyBindingType.PROPERTY_PATH, index, "1"));
		Policy select = PolicyModelHelper.createPolicy(POLICY + "metadatalessLookupSelectPolicy");
		PolicyModelHelper.getInputProperty(select, POLICY + "lookupIndexProperty")
				.setBinding(PolicyModelHelper.createPropertyBinding(PropertyBindingType.PROPERTY_PATH, index, "1"));

		// Any of the three rows may be chosen, so only membership among the replacement names is
		// checked.
		for (String name : lookUpNames("com.ibm.nex.ois.runtime.policy.randomLookup", random, select, "SEQ")) {
			assertTrue(name, Arrays.asList("Carol White", "Dan Brown", "Eve Black").contains(name));
		}
	}

	/**
	 * A lookup searches the lookup table for the value of the column itself: a value found is
	 * replaced by the NAME of its row, a value the table does not hold stays as it was.
	 */
	@Test(timeout = 120000)
	public void replacesTheValuesALookupTableHoldsAndKeepsTheOthers() throws Exception {
		// The extractor writes the column's value to this path, and the select matches it against
		// OLD_NAME.
		String extracted = "names/" + DISTRIBUTED + "extractedSourceValue";
		Policy extractor = PolicyModelHelper.createPolicy(POLICY + "dataValueForLookupExtractorPolicy");
		PolicyModelHelper.getInputProperty(extractor, DISTRIBUTED + "sourceAttributePath")
				.setBinding(PolicyModelHelper.createPropertyBinding(PropertyBindingType.RECORD_PATH, COLUMN));
		PolicyModelHelper.getOutputProperty(extractor, DISTRIBUTED + "extractedSourceValue")
				.setBinding(PolicyModelHelper.createPropertyBinding(PropertyBindingType.PROPERTY_PATH, extracted, " "));
		Policy select = PolicyModelHelper.createPolicy(POLICY + "freeformMetadatalessLookupSelectPolicy");
		PolicyModelHelper.getInputProperty(select, DISTRIBUTED + "sourceValueToMatch")
				.setBinding(PolicyModelHelper.createPropertyBinding(PropertyBindingType.PROPERTY_PATH, extracted, extracted));

		// "Alice Smith" is in OLD_NAME and becomes "Carol White". "Bob Jones" is not there and
		// stays.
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
	 * Puts the request on a send queue, runs the executor over it with the launcher and returns the
	 * response it put on the receive queue.
	 */
	private static ServiceResponse execute(ExecutorServiceRequest request, String name) throws Exception {
		// Names come from the caller and must be unused within the class rule's folder.
		File send = folder.newFolder(name + "Send");
		File receive = folder.newFolder(name + "Receive");
		// The plan and the model are not contained by the request: the document holds all three.
		List<EObject> document = Arrays.<EObject> asList(request, request.getExecutionPlan(),
				request.getExecutionPlan().getExecutionModels().get(0));
		// The whole document goes out as one UTF-8 text message.
		queue(send).put(new LightTextMessage(new String(EcoreUtils.saveModelElements(document), "UTF-8")));

		// Exit code 0 and an empty send queue show that the request was taken.
		assertEquals(0, launch(send, receive));
		assertNull(queue(send).poll());
		TextMessage answer = (TextMessage) queue(receive).poll();
		return EcoreUtils.loadModel(answer.getText().getBytes("UTF-8"), ServiceResponse.class);
	}

	/** Runs bin/launcher with the executor application and the arguments the launch providers give it; its exit code. */
	private static int launch(File send, File receive) throws Exception {
		// Runs from the directory holding bin/launcher, with a fresh -data folder per launch.
		// Output goes to a file so a full pipe cannot stall the process.
		Process process = new ProcessBuilder("bin/launcher", "-noSplash", "-application", "com.ibm.nex.executor.application.executor",
				"-receiveQueuePath", receive.getPath(), "-sendQueuePath", send.getPath(), "-data", folder.newFolder().getPath())
				.redirectErrorStream(true).redirectOutput(folder.newFile()).start();
		// This waits less than the 120-second test timeout, so a hung executor fails here with a
		// message.
		assertTrue("the executor did not end", process.waitFor(100, TimeUnit.SECONDS));
		return process.exitValue();
	}

	/** The launcher's kill message ends the executor before any request, with no response. */
	@Test(timeout = 120000)
	public void endsWithoutAResponseWhenTheLauncherAsksToTerminate() throws Exception {
		File send = folder.newFolder("terminateSend");
		File receive = folder.newFolder("terminateReceive");
		// The text and the messageType property both carry TERMINATE_EXECUTOR.
		LightTextMessage terminate = new LightTextMessage("TERMINATE_EXECUTOR");
		terminate.setStringProperty("messageType", "TERMINATE_EXECUTOR");
		queue(send).put(terminate);

		assertEquals(0, launch(send, receive));
		// No response is sent for a terminate.
		assertNull(queue(receive).poll());
	}

	/** A queue path that is no directory ends the launch with the launcher's error code. */
	@Test(timeout = 120000)
	public void reportsAWrongQueuePathWithTheLaunchersErrorCode() throws Exception {
		// The send folder exists; only the receive path is missing.
		assertEquals(13, launch(folder.newFolder("wrongSend"), new File(folder.getRoot(), "missing")));
	}

	/** The receive queue is required and checked first; each path must be a directory. */
	@Test
	public void rejectsMissingOrWrongQueuePaths() throws Exception {
		String directory = folder.getRoot().getPath();
		String file = folder.newFile().getPath();
		// In order: no receive path, a send flag with no value, no send path, and a receive path
		// that is a file.
		List<String[]> wrong = java.util.Arrays.asList(new String[] { "-sendQueuePath", directory },
				new String[] { "-receiveQueuePath", directory, "-sendQueuePath" },
				new String[] { "-receiveQueuePath", directory }, new String[] { "-receiveQueuePath", file, "-sendQueuePath", directory });
		for (String[] args : wrong) {
			try {
				// Called in the test's own JVM, so the argument checks run without the launcher.
				new ExecutorApplication().start(applicationContext(args));
				fail("accepted " + java.util.Arrays.toString(args));
			} catch (IllegalArgumentException expected) {
			}
		}
	}
}
