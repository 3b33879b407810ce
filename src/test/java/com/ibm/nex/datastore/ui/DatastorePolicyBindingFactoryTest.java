/*
 * Checks static helpers of DatastorePolicyBindingFactory on designer data store bindings built in
 * memory. Builders make a designer policy whose map property holds given key-value pairs, and a
 * policy with base directory and file name properties. The tests cover the rewriting of old map
 * keys to new ones, the storage of a platform directory and alias in the map, and the joining of
 * directory and file name into a path.
 */
package com.ibm.nex.datastore.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.EMap;
import org.junit.Test;

import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.core.models.svc.ServiceModelHelper;
import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.policy.PolicyFactory;
import com.ibm.nex.model.policy.PolicyProperty;
import com.ibm.nex.model.policy.PropertyBindingType;

public class DatastorePolicyBindingFactoryTest {

	/**
	 * Id of the map property that holds a designer data store's connection properties.
	 */
	private static final String MAP = "com.ibm.nex.core.models.policy.dataStorePropertyMap";

	/**
	 * Arguments alternate key and value; an odd count makes keyValues[i + 1] throw
	 * ArrayIndexOutOfBoundsException.
	 */
	private static PolicyBinding designerBinding(String... keyValues) {
		Policy policy = PolicyFactory.eINSTANCE.createPolicy();
		policy.setId("com.ibm.nex.datatools.moldels.ui.designerDatastorePolicy");
		PolicyProperty map = PolicyFactory.eINSTANCE.createPolicyProperty();
		map.setId(MAP);
		List<Map.Entry<String, String>> entries = new ArrayList<Map.Entry<String, String>>();
		for (int i = 0; i < keyValues.length; i += 2)
			entries.add(ServiceModelHelper.createStringToStringMapEntry(keyValues[i], keyValues[i + 1]));
		map.setBinding(PolicyModelHelper.createMapPropertyBinding(PropertyBindingType.LITERAL, entries));
		policy.getInputProperties().add(map);
		PolicyBinding binding = PolicyFactory.eINSTANCE.createPolicyBinding();
		binding.setPolicy(policy);
		return binding;
	}

	/**
	 * Both properties are bound as literals, each under its own id.
	 */
	private static Policy filePolicy(String directory, String fileName) {
		Policy policy = PolicyFactory.eINSTANCE.createPolicy();
		String[][] props = {{"com.ibm.nex.core.models.policy.baseDirectoryProperty", directory},
				{"com.ibm.nex.core.models.policy.fileNameProperty", fileName}};
		for (String[] p : props) {
			PolicyProperty property = PolicyFactory.eINSTANCE.createPolicyProperty();
			property.setId(p[0]);
			property.setBinding(PolicyModelHelper.createPropertyBinding(PropertyBindingType.LITERAL, p[0], p[1]));
			policy.getInputProperties().add(property);
		}
		return policy;
	}

	@Test
	public void fixOldPropertiesCopiesOldKeysWithoutOverwritingNewOnes() throws Exception {
		PolicyBinding binding = designerBinding(
				"org.eclipse.datatools.connectivity.db.driverDefinitionName", "Old Driver",
				"org.eclipse.datatools.connectivity.db.driverJars", "/old/a.jar",
				"jarList", "/new/b.jar");
		// An old prefixed key is copied to its short form, so driverDefinitionName gets Old
		// Driver; jarList already holds /new/b.jar, which the old /old/a.jar must not overwrite.
		DatastorePolicyBindingFactory.fixOldPropertiesIfAny(binding);
		EMap<String, String> map = PolicyModelHelper.getMapPropertyValues(binding.getPolicy(), MAP);
		assertEquals("Old Driver", map.get("driverDefinitionName"));
		assertEquals("/new/b.jar", map.get("jarList"));
		// A key with no old value present is not created.
		assertNull(map.get("server.name"));
		// A null binding must be accepted without an exception.
		DatastorePolicyBindingFactory.fixOldPropertiesIfAny(null);
	}

	@Test
	public void platformAliasIsStoredWhereTheDirectoryReadersLook() throws Exception {
		PolicyBinding binding = designerBinding("org.eclipse.datatools.connectivity.db.vendor", "DB2 UDB");
		// The directory must land under optimDirectory, and the alias must read back through
		// getDBAlisasName.
		DatastorePolicyBindingFactory.addPlatformDataSourceAlias(binding, "OPTIMDIR", "DB1");
		EMap<String, String> map = PolicyModelHelper.getMapPropertyValues(binding.getPolicy(), MAP);
		assertEquals("OPTIMDIR", map.get("optimDirectory"));
		assertEquals("DB1", DatastorePolicyBindingFactory.getDBAlisasName(binding));
		assertEquals("DB2 UDB", DatastorePolicyBindingFactory.getVendor(binding.getPolicy()));
	}

	@Test
	public void qualifiedFilePathJoinsDirectoryAndName() throws Exception {
		// A separator is added between directory and name when the directory lacks one, but not
		// when it ends in one; a null directory gives the name alone.
		assertEquals("/data/out" + File.separator + "a.xf",
				DatastorePolicyBindingFactory.getQualifiedFilePath(filePolicy("/data/out", "a.xf")));
		assertEquals("/data/out/a.xf", DatastorePolicyBindingFactory.getQualifiedFilePath(filePolicy("/data/out/", "a.xf")));
		assertEquals("a.xf", DatastorePolicyBindingFactory.getQualifiedFilePath(filePolicy(null, "a.xf")));
		// A null file name gives null here but an empty string from the target-file variant.
		assertNull(DatastorePolicyBindingFactory.getQualifiedFilePath(filePolicy("/data/out", null)));
		assertEquals("", DatastorePolicyBindingFactory.getQualifiedFilePathForTargetFile(filePolicy("/data/out", null)));
	}
}
