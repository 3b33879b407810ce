/*
 * Builds a policy binding around a policy with two input properties and one output property. Each
 * input property carries a different kind of property binding, and the whole binding is checked
 * after an XMI round trip. Other tests check that only input properties get the policy
 * back-reference, and that a binding in a table's extensions points to that table. The last test
 * checks that a mapped policy's mapping root survives saving and loading.
 */
package com.ibm.nex.model.policy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import com.ibm.datatools.metadata.mapping.model.MSLFactory;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRoot;

import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.junit.Test;

/**
 * Loads and saves a policy model: a PolicyBinding holding a Policy whose properties carry
 * their property bindings.
 */
public class PolicyModelTest {

	/**
	 * Input order matters: the load test reads index 0 as the model-path binding and index 1 as
	 * the literal map binding.
	 */
	private static PolicyBinding createBinding() {
		PolicyFactory factory = PolicyFactory.eINSTANCE;
		PolicyBinding binding = factory.createPolicyBinding();
		binding.setName("maskBinding");
		binding.setBindingOrder(3);
		binding.getPolicyTargets().add("EMPLOYEE.SSN");
		Policy policy = factory.createPolicy();
		policy.setId("com.ibm.nex.policy.mask");
		policy.setType("mask");
		binding.setPolicy(policy);

		// A required, record-typed string property that is bound by model path to EMPLOYEE/SSN.
		PolicyProperty path = factory.createPolicyProperty();
		path.setId("column");
		path.setRequired(true);
		path.setPropertyType(PropertyType.RECORD);
		BaseJavaType javaType = factory.createBaseJavaType();
		javaType.setValueType(JavaType.STRING);
		path.setJavaType(javaType);
		BaseJavaTypePropertyBinding pathBinding = factory.createBaseJavaTypePropertyBinding();
		pathBinding.setBindingType(PropertyBindingType.MODEL_PATH);
		pathBinding.setPath("EMPLOYEE/SSN");
		path.setBinding(pathBinding);
		policy.getInputProperties().add(path);

		PolicyProperty options = factory.createPolicyProperty();
		options.setId("options");
		MapPropertyBinding mapBinding = factory.createMapPropertyBinding();
		mapBinding.setBindingType(PropertyBindingType.LITERAL);
		// The map entry seed → 42 is stored as strings and read back the same way after loading.
		mapBinding.getValueMap().put("seed", "42");
		options.setBinding(mapBinding);
		policy.getInputProperties().add(options);

		// The output property has no binding; only the count of output properties is checked.
		PolicyProperty out = factory.createPolicyProperty();
		out.setId("result");
		policy.getOutputProperties().add(out);
		return binding;
	}

	/**
	 * Saves the resource into memory and loads the bytes into a new resource set whose wildcard
	 * entry sends any extension to the XMI factory. The caller gets the new resource, whose
	 * objects are fresh copies.
	 */
	private static Resource roundTrip(Resource resource) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		resource.save(bytes, null);
		ResourceSet set = new ResourceSetImpl();
		set.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		Resource loaded = set.createResource(URI.createURI("loaded.policy"));
		loaded.load(new ByteArrayInputStream(bytes.toByteArray()), null);
		return loaded;
	}

	@Test
	public void savesAndLoadsPolicyBindingWithPropertyBindings() throws Exception {
		// The factory creates the resource directly, with no resource set, because it is only
		// saved.
		Resource resource = new XMIResourceFactoryImpl().createResource(URI.createURI("test.policy"));
		resource.getContents().add(createBinding());

		PolicyBinding loaded = (PolicyBinding) roundTrip(resource).getContents().get(0);
		assertEquals("maskBinding", loaded.getName());
		assertEquals(3, loaded.getBindingOrder());
		assertEquals("EMPLOYEE.SSN", loaded.getPolicyTargets().get(0));
		Policy policy = loaded.getPolicy();
		assertEquals("com.ibm.nex.policy.mask", policy.getId());
		// Two inputs and one output, as createBinding added them.
		assertEquals(2, policy.getInputProperties().size());
		assertEquals(1, policy.getOutputProperties().size());

		PolicyProperty path = policy.getInputProperties().get(0);
		assertTrue(path.isRequired());
		assertEquals(PropertyType.RECORD, path.getPropertyType());
		assertEquals(JavaType.STRING, path.getJavaType().getValueType());
		BaseJavaTypePropertyBinding pathBinding = (BaseJavaTypePropertyBinding) path.getBinding();
		assertEquals(PropertyBindingType.MODEL_PATH, pathBinding.getBindingType());
		assertEquals("EMPLOYEE/SSN", pathBinding.getPath());

		MapPropertyBinding mapBinding = (MapPropertyBinding) policy.getInputProperties().get(1).getBinding();
		assertEquals("42", mapBinding.getValueMap().get("seed"));
		assertEquals(PropertyBindingType.LITERAL, mapBinding.getBindingType());
	}

	@Test
	public void inputPropertiesKeepTheirPolicyOppositeButOutputPropertiesDoNot() {
		Policy policy = PolicyFactory.eINSTANCE.createPolicy();
		PolicyProperty in = PolicyFactory.eINSTANCE.createPolicyProperty();
		PolicyProperty out = PolicyFactory.eINSTANCE.createPolicyProperty();
		policy.getInputProperties().add(in);
		policy.getOutputProperties().add(out);
		// Both properties are contained by the policy, but getPolicy is set only for the input;
		// the output's is null.
		assertSame(policy, in.getPolicy());
		assertNull(out.getPolicy());
		assertSame(policy, out.eContainer());

		// setting the opposite from the property side moves it into the input list
		PolicyProperty other = PolicyFactory.eINSTANCE.createPolicyProperty();
		// Setting the policy from the property side adds the property to the input list, which
		// then holds in and other.
		other.setPolicy(policy);
		assertEquals(2, policy.getInputProperties().size());
		// Removing a property from the input list also clears its getPolicy.
		policy.getInputProperties().remove(in);
		assertNull(in.getPolicy());
	}

	@Test
	public void bindingAttachedAsExtensionOfATableKnowsItsSqlObject() {
		// Initializes the SQL schema package before the table is created.
		SQLSchemaPackage.eINSTANCE.eClass();
		PersistentTable table = SQLTablesFactory.eINSTANCE.createPersistentTable();
		PolicyBinding binding = PolicyFactory.eINSTANCE.createPolicyBinding();
		table.getExtensions().add(binding);
		// Adding the binding to the table's extensions makes the table its SQL object; setting
		// null removes it from that list again.
		assertSame(table, binding.getSQLObject());
		binding.setSQLObject(null);
		assertTrue(table.getExtensions().isEmpty());
	}

	@Test
	public void mappedPolicyKeepsItsMappingRootThroughSaveAndLoad() throws Exception {
		MappedPolicy policy = PolicyFactory.eINSTANCE.createMappedPolicy();
		policy.setId("map");
		// The policy contains the mapping root, so the root is saved inside it and comes back with
		// the loaded policy as its container.
		policy.setMap(MSLFactory.eINSTANCE.createMSLMappingRoot());
		PolicyBinding binding = PolicyFactory.eINSTANCE.createPolicyBinding();
		binding.setPolicy(policy);
		Resource resource = new XMIResourceFactoryImpl().createResource(URI.createURI("test.policy"));
		resource.getContents().add(binding);

		MappedPolicy loaded = (MappedPolicy) ((PolicyBinding) roundTrip(resource).getContents().get(0)).getPolicy();
		assertEquals("map", loaded.getId());
		assertTrue(loaded.getMap() instanceof MSLMappingRoot);
		assertSame(loaded, loaded.getMap().eContainer());
	}
}
