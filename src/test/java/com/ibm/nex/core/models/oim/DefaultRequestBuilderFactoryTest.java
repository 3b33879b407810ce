/*
 * Builds distributed extract requests through DefaultRequestBuilderFactory inside a plug-in host
 * and checks the objects that come out. Setup starts one PluginHost for the whole class in a
 * temporary folder. It adds the data privacy extract policy only when the runtime plugin.xml does
 * not name it, and the host is torn down after all tests. Each test assembles service bindings and
 * data access plan bindings with binding(), hands both lists to builder(), calls build() and
 * inspects the access definition and request it returns. The tests share only the started host;
 * each builds its own bindings.
 */
package com.ibm.nex.core.models.oim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.ibm.nex.core.models.AnnotationHelper;
import com.ibm.nex.core.models.oim.extract.AbstractDistributedExtractRequestBuilder;
import com.ibm.nex.core.models.oim.extract.ExtractRequestBuilder;
import com.ibm.nex.core.models.policy.PluginHost;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.model.oim.OIMObject;
import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.distributed.AccessDefinition;
import com.ibm.nex.model.oim.distributed.AccessDefinitionRelationship;
import com.ibm.nex.model.oim.distributed.DistributedFactory;
import com.ibm.nex.model.oim.distributed.ExtractRequest;
import com.ibm.nex.model.oim.distributed.NoneLocalNamedChoice;
import com.ibm.nex.model.oim.distributed.Table;
import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.policy.PolicyFactory;
import com.ibm.nex.model.policy.PolicyProperty;
import com.ibm.nex.model.policy.PropertyBindingType;

/**
 * An extract request built from a service's policy bindings through the builder factory, as the
 * design directory's service request factory builds it: the service policies give the request's
 * options, the data access plan policies its access definition. The policy bindings are made as
 * the directory stores them; the catalogue declares the enumerated properties the builder reads.
 */
public class DefaultRequestBuilderFactoryTest {

	/**
	 * Created before the class's tests and deleted after them; its osgi subfolder is the area
	 * handed to the plug-in host.
	 */
	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Shared by every test; it is assigned in host() and stopped in unhost(), and stays null if
	 * setup fails before the assignment.
	 */
	private static PluginHost host;

	/**
	 * Prefix of policy property ids; binding() puts it before each property name, so "startEntity"
	 * becomes P + "startEntity".
	 */
	private static final String P = "com.ibm.nex.core.models.policy.";
	/**
	 * Prefix of the runtime policy ids used in the bindings and in the contributed plug-in XML.
	 */
	private static final String R = "com.ibm.nex.ois.runtime.policy.";

	/** The data privacy extract policy and its two choices, for as long as no plug-in declares them. */
	private static final String PRIVACY_POLICY = "<plugin>"
			+ "<extension point=\"com.ibm.nex.ois.runtime.Policy\"><policy id=\"" + R + "dataPrivacyExtractPolicy\" label=\"Privacy\" description=\"Privacy\">"
			+ "<policyType ref=\"com.ibm.nex.ois.runtime.policy.selectionPolicyType\"/></policy></extension>"
			+ "<extension point=\"com.ibm.nex.core.models.policy.PolicyProperty\">"
			+ choice("runConvertAfterRequest") + choice("deleteExtractConvertFail")
			+ "</extension></plugin>";

	/**
	 * Declares one input property under the privacy policy whose value is a literal of the
	 * YesNoChoice enumeration. The id, label and description all come from the name, and the id
	 * carries the P prefix so it matches the ids binding() sets.
	 */
	private static String choice(String name) {
		return "<policyProperty id=\"" + P + name + "\" label=\"" + name + "\" description=\"" + name + "\">"
				+ "<policyRef ref=\"" + R + "dataPrivacyExtractPolicy\"/><inputProperty/>"
				+ "<javaType><enumType enumClass=\"com.ibm.nex.model.oim.YesNoChoice\"/></javaType>"
				+ "<propertyType><literal/></propertyType></policyProperty>";
	}

	/**
	 * Runs once before all tests: the policy parts and, when needed, the privacy policy are
	 * contributed first and the policy plug-ins started last, so every contribution is in place
	 * when they start.
	 */
	@BeforeClass
	public static void host() throws Exception {
		host = new PluginHost(folder.newFolder("osgi"));
		host.contributePolicyParts();
		// The privacy policy is contributed only when the runtime plugin.xml lacks its id, so the
		// id is declared once either way.
		if (undeclared(R + "dataPrivacyExtractPolicy")) {
			host.contribute("com.ibm.nex.core.models.oim.tests", PRIVACY_POLICY);
		}
		host.startPolicyPlugins();
	}

	/**
	 * Reads the runtime plugin.xml as UTF-8 from a path relative to the working directory and
	 * reports whether the id followed by a closing quote is absent. The quote stops a longer id
	 * that starts with the same text from counting as a match. A missing file makes readAllBytes
	 * throw, so class setup fails.
	 */
	private static boolean undeclared(String policyId) throws Exception {
		return !new String(Files.readAllBytes(new File("230_runtime/src/main/resources/plugin.xml").toPath()),
				StandardCharsets.UTF_8).contains(policyId + "\"");
	}

	/**
	 * Runs once after all tests; the null check covers a setup that failed before the host was
	 * assigned.
	 */
	@AfterClass
	public static void unhost() throws Exception {
		if (host != null) {
			host.stop();
		}
	}

	/** A binding of the policy with the given id; each name/value pair is one input property. */
	private static PolicyBinding binding(String policyId, Object... properties) {
		Policy policy = PolicyFactory.eINSTANCE.createPolicy();
		policy.setId(policyId);
		// Arguments come in name/value pairs, so an odd count reads past the end and throws
		// ArrayIndexOutOfBoundsException at properties[i + 1].
		for (int i = 0; i < properties.length; i += 2) {
			PolicyProperty property = PolicyFactory.eINSTANCE.createPolicyProperty();
			property.setId(P + properties[i]);
			Object value = properties[i + 1];
			// A String becomes a literal binding, a List a model-path list binding and a Map a
			// model-path map binding. A null value, or any other type, leaves the property without
			// a binding, but it is still added as an input property.
			if (value instanceof String) {
				property.setBinding(PolicyModelHelper.createPropertyBinding(PropertyBindingType.LITERAL, (String) value));
			} else if (value instanceof List) {
				@SuppressWarnings("unchecked")
				List<String> paths = (List<String>) value;
				property.setBinding(PolicyModelHelper.createListPropertyBinding(PropertyBindingType.MODEL_PATH, paths));
			} else if (value instanceof Map) {
				@SuppressWarnings("unchecked")
				Map<String, String> map = (Map<String, String>) value;
				property.setBinding(PolicyModelHelper.createMapPropertyBinding(PropertyBindingType.MODEL_PATH, map));
			}
			policy.getInputProperties().add(property);
		}
		PolicyBinding binding = PolicyFactory.eINSTANCE.createPolicyBinding();
		// The binding is named by the text after the id's last dot: R + "selectionPolicy" gives
		// "selectionPolicy". An id with no dot keeps its whole text, since lastIndexOf returns -1.
		binding.setName(policyId.substring(policyId.lastIndexOf('.') + 1));
		binding.setPolicy(policy);
		return binding;
	}

	/** The selection policy of the plan: customers of California and their orders. */
	private static List<PolicyBinding> dataAccessPlanPolicies(PolicyBinding... more) {
		// Maps a column's model path to its filter; the first test expects this entry to become a
		// STATE column on CUSTOMERS.
		Map<String, String> filters = new HashMap<String, String>();
		filters.put("DB/SALES/CUSTOMERS/STATE", "\"STATE\"='CA'");
		// The default qualifier DB.SALES turns the start entity path DB/SALES/CUSTOMERS into table
		// CUSTOMERS, and the related entity gives ORDERS. The properties with null values are
		// declared but left unbound.
		PolicyBinding selection = binding(R + "selectionPolicy", "entityDefaultQualifier", "DB.SALES",
				"startEntity", "DB/SALES/CUSTOMERS", "relatedEntities", Arrays.asList("DB/SALES/ORDERS"),
				"selectionCriteriaTablesProperty", null, "defaultPaths", null, "filterExpressionMap", filters,
				"nativeLOBModeMap", null, "excludeExtractMap", null, "LOBColumnsAssociationMap", null, "useNew", null,
				"optimRelationships", null);
		// The relationship is attached as an object extension of the optimRelationships property,
		// which is where the first test expects getRelationshipsInUse to find FK_ORDERS.
		AccessDefinitionRelationship relationship = DistributedFactory.eINSTANCE.createAccessDefinitionRelationship();
		relationship.setName("FK_ORDERS");
		AnnotationHelper.addObjectExtension(PolicyModelHelper.getProperty(selection.getPolicy(), P + "optimRelationships"), relationship);
		// Copied into an ArrayList because the list from Arrays.asList is fixed-size and addAll on
		// it would throw; the selection policy stays first, followed by any extra plan policies.
		List<PolicyBinding> policies = new ArrayList<PolicyBinding>(Arrays.asList(selection));
		policies.addAll(Arrays.asList(more));
		return policies;
	}

	/**
	 * The service's policies in a fixed order, then any extra ones. The values are the ones the
	 * first test reads back: the description, a connection count of "2", "N" for both privacy
	 * choices, and a file name joined to its base directory, "/data/out/" + "customers.xf".
	 */
	private static List<PolicyBinding> servicePolicies(PolicyBinding... more) {
		List<PolicyBinding> policies = new ArrayList<PolicyBinding>(Arrays.asList(
				binding(R + "emailNotifySettingsPolicy"),
				binding(R + "generalOptionsExtractPolicy", "requestDescription", "California customers", "server", null,
						"pointAndShootStartTableName", null, "dbConnections", "2"),
				binding(R + "dataObjectExtractPolicy", "dataAndObjects", null, "primaryKeys", null),
				binding(R + "objectListPolicy"),
				binding(R + "dataPrivacyExtractPolicy", "runConvertAfterRequest", "N", "deleteExtractConvertFail", "N"),
				binding("com.ibm.nex.datatools.moldels.ui.fileDatastorePolicy", "fileNameProperty", "customers.xf",
						"baseDirectoryProperty", "/data/out/")));
		policies.addAll(Arrays.asList(more));
		return policies;
	}

	/**
	 * Gets the builder the factory gives for ExtractRequest on the distributed platform and feeds
	 * it both policy lists, the service folder and name, and the plan name. The local flag picks
	 * whether the access definition goes inside the request. The cast throws ClassCastException if
	 * the factory returns a builder of another kind.
	 */
	private static AbstractDistributedExtractRequestBuilder<?> builder(List<PolicyBinding> servicePolicies,
			List<PolicyBinding> dataAccessPlanPolicies, boolean local) {
		RequestBuilder requestBuilder = DefaultRequestBuilderFactory.getRequestBuilder(
				"com.ibm.nex.model.oim.distributed.ExtractRequest", "com.ibm.nex.ois.runtime.productplatform.distributed");
		requestBuilder.setDataAccessPlanPolicies(dataAccessPlanPolicies);
		requestBuilder.setServiceFolderName("SVC");
		requestBuilder.setServiceName("CustomerExtract");
		requestBuilder.setServicePolicies(servicePolicies);
		AbstractDistributedExtractRequestBuilder<?> extractBuilder = (AbstractDistributedExtractRequestBuilder<?>) requestBuilder;
		extractBuilder.setLocalDataAccessPlan(local);
		extractBuilder.setDataAccessPlanName("CustomerPlan");
		return extractBuilder;
	}

	/**
	 * The job: the named access definition is built from the plan and named by the request; the
	 * request takes its name, description, connections and extract file from the service.
	 */
	@Test
	public void buildsExtractRequestWithNamedAccessDefinition() throws Exception {
		// A shared plan (local false), so the access definition is expected as an object of its
		// own.
		AbstractDistributedExtractRequestBuilder<?> builder = builder(servicePolicies(), dataAccessPlanPolicies(), false);

		List<OIMObject> objects = builder.build();

		// The access definition comes first and the request second.
		assertEquals(2, objects.size());
		AccessDefinition accessDefinition = (AccessDefinition) objects.get(0);
		ExtractRequest request = (ExtractRequest) objects.get(1);
		assertSame(request, builder.getRequest());
		// The request name joins the service folder and service name with a dot: "SVC" and
		// "CustomerExtract" give "SVC.CustomerExtract".
		assertEquals("SVC.CustomerExtract", request.getName());
		assertEquals("California customers", request.getDescription());
		assertEquals(2, request.getDatabaseConnectionCount());
		assertEquals("/data/out/customers.xf", request.getExtractFileName());
		assertEquals(YesNoChoice.NO, request.getRunConvertAfterExtract());
		assertEquals("CustomerPlan", request.getAccessDefinitionName());
		// A shared plan leaves the request without a local access definition; the request refers
		// to the plan by name instead.
		assertNull(request.getLocalAccessDefinition());

		assertEquals("CustomerPlan", accessDefinition.getName());
		assertEquals("DB.SALES", accessDefinition.getDefaultQualifier());
		assertEquals("CUSTOMERS", accessDefinition.getStartTableName());
		assertEquals(Arrays.asList("CUSTOMERS", "ORDERS"), names(accessDefinition.getTables()));
		Table customers = accessDefinition.getTables().get(0);
		assertEquals(YesNoChoice.NO, customers.getReference());
		assertEquals("STATE", customers.getColumns().get(0).getName());
		// The filter "STATE"='CA' is expected as column STATE with the rest of the expression, "=
		// 'CA'", as its predicate.
		assertEquals("= 'CA'", customers.getColumns().get(0).getPredicate());
		// ORDERS has no entry in the filter map, so it gets no criteria columns.
		assertTrue(accessDefinition.getTables().get(1).getColumns().isEmpty());
		// The cast to ExtractRequestBuilder reaches the relationships found on the
		// optimRelationships property.
		assertEquals(Arrays.asList("FK_ORDERS"), names(((ExtractRequestBuilder) builder).getRelationshipsInUse()));
	}

	/**
	 * Collects getName() of each object in list order, so the assertions compare both the names
	 * and their order.
	 */
	private static List<String> names(List<? extends OIMObject> objects) {
		List<String> names = new ArrayList<String>();
		for (OIMObject object : objects) {
			names.add(object.getName());
		}
		return names;
	}

	/**
	 * A local plan's access definition belongs to the request alone: the request holds it and it
	 * is no object of its own.
	 */
	@Test
	public void localDataAccessPlanGoesIntoRequest() throws Exception {
		// With local true the access definition goes into the request, so build() returns the
		// request alone.
		List<OIMObject> objects = builder(servicePolicies(), dataAccessPlanPolicies(), true).build();

		assertEquals(1, objects.size());
		ExtractRequest request = (ExtractRequest) objects.get(0);
		assertEquals("CustomerPlan", request.getLocalAccessDefinition().getName());
		assertNull(request.getAccessDefinitionName());
	}

	/**
	 * The service overrides the plan: its variable value replaces the default of the plan's
	 * variable of that name, and its point and shoot list replaces the plan's.
	 */
	@Test
	public void servicePoliciesOverrideVariablesAndPointAndShootList() throws Exception {
		// The plan declares STATE with default CA; the service binds the same variable name with
		// NY.
		PolicyBinding planVariable = binding(R + "variablePolicy", "variableName", "STATE", "variablePromptString", "State?",
				"variableValue", "CA", "variableRequired", "true");
		PolicyBinding serviceVariable = binding(R + "variablePolicy", "variableName", "STATE", "variableValue", "NY");
		PolicyBinding pointAndShoot = binding(R + "pointAndShootPolicy", "pointAndShootFileName", "rows.pns", "server", null,
				"pointAndShootTypeProperty", null, "localRowListDefinitionProperty", null);

		// The extra bindings follow the standard ones: the variable and point and shoot bindings
		// go to the service, and the plan variable comes after the selection policy.
		List<OIMObject> objects = builder(servicePolicies(serviceVariable, pointAndShoot), dataAccessPlanPolicies(planVariable), false)
				.build();

		AccessDefinition accessDefinition = (AccessDefinition) objects.get(0);
		assertEquals("STATE", accessDefinition.getVariables().get(0).getName());
		assertEquals("NY", accessDefinition.getVariables().get(0).getDefaultValue());
		ExtractRequest request = (ExtractRequest) objects.get(1);
		// A point and shoot policy among the service policies sets the override flag and gives the
		// request its own file, while the access definition's point and shoot type stays NONE.
		assertEquals(YesNoChoice.YES, request.getOverrideAccessDefinitionPointAndShootList());
		assertEquals("rows.pns", request.getPointAndShootState().getFileName());
		assertEquals(NoneLocalNamedChoice.NONE, accessDefinition.getPointAndShootState().getType());
	}
}
