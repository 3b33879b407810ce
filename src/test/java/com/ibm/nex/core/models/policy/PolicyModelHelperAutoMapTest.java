package com.ibm.nex.core.models.policy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.mapping.Mapping;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.ibm.datatools.metadata.mapping.model.MSLMappingRoot;
import com.ibm.datatools.metadata.mapping.model.MSLPath;
import com.ibm.datatools.metadata.mapping.model.MSLResourceSpecification;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.LogicalDataModelFactory;
import com.ibm.db.models.logical.Package;
import com.ibm.nex.model.policy.MappedPolicy;
import com.ibm.nex.model.policy.PolicyBinding;

/**
 * The source-to-target auto map of two data access models, as the service wizards and the
 * service migrator build it: policies come from the plug-ins' registry contributions.
 */
public class PolicyModelHelperAutoMapTest {

	/**
	 * One folder serves the whole class and is removed after the last test; the plug-in host keeps
	 * its OSGi storage there.
	 */
	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();

	private static PluginHost host;

	@BeforeClass
	public static void host() throws Exception {
		host = new PluginHost(folder.newFolder("osgi"));
		// The policy parts are contributed before the plug-ins start, because the auto map takes
		// its policy from these registry contributions.
		host.contributePolicyParts();
		host.startPolicyPlugins();
	}

	@AfterClass
	public static void unhost() throws Exception {
		// The host stays null if creating the folder or the host failed, so there is nothing to
		// stop.
		if (host != null) {
			host.stop();
		}
	}

	/**
	 * Every model gets one schema named SALES, so the expected paths below all run through
	 * /SALES/.
	 */
	private static Package model(String rootName, String[]... entities) {
		Package root = LogicalDataModelFactory.eINSTANCE.createPackage();
		root.setName(rootName);
		schema(root, "SALES", entities);
		return root;
	}

	/** Adds a schema with the entities (name, then attribute names) to the root package. */
	private static Package schema(Package root, String schemaName, String[]... entities) {
		Package schema = LogicalDataModelFactory.eINSTANCE.createPackage();
		schema.setName(schemaName);
		root.getChildren().add(schema);
		for (String[] names : entities) {
			Entity entity = LogicalDataModelFactory.eINSTANCE.createEntity();
			entity.setName(names[0]);
			// Index 0 of each array is the entity name and the rest are attribute names, so {
			// "ORDERS", "ID" } is an entity with one attribute.
			for (int i = 1; i < names.length; i++) {
				Attribute attribute = LogicalDataModelFactory.eINSTANCE.createAttribute();
				attribute.setName(names[i]);
				entity.getAttributes().add(attribute);
			}
			schema.getContents().add(entity);
		}
		return schema;
	}

	/**
	 * Returns null when the schema has no entity of that name.
	 */
	private static Entity entity(Package schema, String name) {
		for (Object entity : schema.getEntitiesRecursively()) {
			if (((Entity) entity).getName().equals(name)) {
				return (Entity) entity;
			}
		}
		return null;
	}

	/**
	 * Each nested mapping becomes "input path -> output path", built from its first input and
	 * first output; a map with no nested mappings gives an empty list.
	 */
	private static List<String> mappings(PolicyBinding binding) {
		List<String> pairs = new ArrayList<String>();
		for (Object nested : ((MappedPolicy) binding.getPolicy()).getMap().getNested()) {
			Mapping mapping = (Mapping) nested;
			pairs.add(((MSLPath) mapping.getInputs().get(0)).getValue() + " -> " + ((MSLPath) mapping.getOutputs().get(0)).getValue());
		}
		return pairs;
	}

	/**
	 * Only attributes of same-named entities that the target also has are mapped, from the
	 * source resource's path to the target's; the policy names the map file and both models.
	 */
	@Test
	public void mapsMatchingAttributesOfMatchingEntities() throws Exception {
		// The target has no PHONE and no ORDERS. It lists NAME before ID, but the pairs still come
		// out ID, NAME, in source order.
		Package source = model("SRC", new String[] { "CUSTOMERS", "ID", "NAME", "PHONE" }, new String[] { "ORDERS", "ID" });
		Package target = model("TGT", new String[] { "CUSTOMERS", "NAME", "ID" });

		PolicyBinding binding = PolicyModelHelper.createAutoMap("p/src.dam", "p/tgt.dam", source, target);

		MappedPolicy policy = (MappedPolicy) binding.getPolicy();
		assertEquals("p/src.dam-to-p/tgt.dam",
				PolicyModelHelper.getPropertyValue(policy, "com.ibm.nex.core.models.policy.mapFileName"));
		assertEquals(Arrays.asList("p/src.dam", "p/tgt.dam"),
				PolicyModelHelper.getListPropertyValues(policy, "com.ibm.nex.core.models.policy.mappedModels"));

		MSLMappingRoot root = policy.getMap();
		MSLResourceSpecification input = (MSLResourceSpecification) root.getInputs().get(0);
		MSLResourceSpecification output = (MSLResourceSpecification) root.getOutputs().get(0);
		// The source model is _resource1 and the target is _resource0, and every mapped path
		// starts with these names.
		assertEquals(Arrays.asList("_resource1", "p/src.dam", "SRC"), Arrays.asList(input.getName(), input.getLocation(), input.getRoot()));
		assertEquals(Arrays.asList("_resource0", "p/tgt.dam", "TGT"), Arrays.asList(output.getName(), output.getLocation(), output.getRoot()));

		List<String> pairs = new ArrayList<String>();
		for (Object nested : root.getNested()) {
			Mapping mapping = (Mapping) nested;
			pairs.add(((MSLPath) mapping.getInputs().get(0)).getValue() + " -> " + ((MSLPath) mapping.getOutputs().get(0)).getValue());
		}
		assertEquals(Arrays.asList("/_resource1/SALES/CUSTOMERS/ID -> /_resource0/SALES/CUSTOMERS/ID",
				"/_resource1/SALES/CUSTOMERS/NAME -> /_resource0/SALES/CUSTOMERS/NAME"), pairs);
	}

	/**
	 * The selected entities are looked for in the target schema the schema map gives for their
	 * source schema; the mapped ones leave the list, those without a match or of a schema the map
	 * does not name stay in it.
	 */
	@Test
	public void mapsSelectedEntitiesThroughTheSchemaMapAndRemovesTheMappedOnes() throws Exception {
		// SALES maps to the target schema SALES2, which has no ORDERS. HR is left out of the
		// schema map even though the target has an HR schema, so EMPLOYEES must not be mapped.
		Package source = model("SRC", new String[] { "CUSTOMERS", "ID", "NAME" }, new String[] { "ORDERS", "ID" });
		Package hr = schema(source, "HR", new String[] { "EMPLOYEES", "ID" });
		Package target = LogicalDataModelFactory.eINSTANCE.createPackage();
		target.setName("TGT");
		Package targetSales = schema(target, "SALES2", new String[] { "CUSTOMERS", "NAME", "ID" });
		schema(target, "HR", new String[] { "EMPLOYEES", "ID" });
		HashMap<String, Package> schemaMap = new HashMap<String, Package>();
		schemaMap.put("SALES", targetSales);
		Entity customers = entity((Package) source.getChildren().get(0), "CUSTOMERS");
		Entity orders = entity((Package) source.getChildren().get(0), "ORDERS");
		Entity employees = entity(hr, "EMPLOYEES");
		// This must be a growable copy, because createAutoMap removes the mapped entities from the
		// list; the fixed-size Arrays.asList list would not allow that.
		List<Entity> entities = new ArrayList<Entity>(Arrays.asList(customers, orders, employees));

		PolicyBinding binding = PolicyModelHelper.createAutoMap("p/src.dam", "p/tgt.dam", source, target, schemaMap,
				entities, true);

		// Unmapped entities keep their order in the list.
		assertEquals(Arrays.asList(orders, employees), entities);
		assertEquals(Arrays.asList("/_resource1/SALES/CUSTOMERS/ID -> /_resource0/SALES2/CUSTOMERS/ID",
				"/_resource1/SALES/CUSTOMERS/NAME -> /_resource0/SALES2/CUSTOMERS/NAME"), mappings(binding));
	}

	/**
	 * An entity whose target lacks some of its attributes is mapped, on the attributes both have,
	 * only when partial maps are allowed; otherwise it is not mapped at all and stays in the list.
	 */
	@Test
	public void mapsAPartlyMatchingEntityOnlyWhenPartialMapsAreAllowed() throws Exception {
		// PHONE exists only in the source, so the match is partial.
		Package source = model("SRC", new String[] { "CUSTOMERS", "ID", "NAME", "PHONE" });
		Package target = model("TGT", new String[] { "CUSTOMERS", "ID", "NAME" });
		HashMap<String, Package> schemaMap = new HashMap<String, Package>();
		schemaMap.put("SALES", (Package) target.getChildren().get(0));
		Entity customers = entity((Package) source.getChildren().get(0), "CUSTOMERS");

		List<Entity> entities = new ArrayList<Entity>(Arrays.asList(customers));
		PolicyBinding binding = PolicyModelHelper.createAutoMap("p/src.dam", "p/tgt.dam", source, target, schemaMap,
				entities, false);
		// With partial maps off, the list stays as it was and the map has no nested mappings.
		assertEquals(Arrays.asList(customers), entities);
		assertEquals(new ArrayList<String>(), mappings(binding));

		// The same list is passed again, and with partial maps on, CUSTOMERS is mapped on ID and
		// NAME and leaves it.
		binding = PolicyModelHelper.createAutoMap("p/src.dam", "p/tgt.dam", source, target, schemaMap, entities, true);
		assertTrue(entities.isEmpty());
		assertEquals(Arrays.asList("/_resource1/SALES/CUSTOMERS/ID -> /_resource0/SALES/CUSTOMERS/ID",
				"/_resource1/SALES/CUSTOMERS/NAME -> /_resource0/SALES/CUSTOMERS/NAME"), mappings(binding));
	}
}
