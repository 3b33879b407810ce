package com.ibm.nex.datastore.repo;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.junit.Test;

import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.policy.PolicyFactory;
import com.ibm.nex.model.policy.PolicyProperty;
import com.ibm.nex.model.policy.PropertyBindingType;

public class OptimDataSourceManagerTest {

	private static PolicyBinding dataStore(String name, String type) {
		Policy policy = PolicyFactory.eINSTANCE.createPolicy();
		policy.setId("com.ibm.nex.ois.runtime.policy.dataStorePolicy");
		if (type != null) {
			PolicyProperty property = PolicyFactory.eINSTANCE.createPolicyProperty();
			property.setId("com.ibm.nex.core.models.policy.dataStoreType");
			property.setBinding(PolicyModelHelper.createPropertyBinding(PropertyBindingType.LITERAL,
					"com.ibm.nex.core.models.policy.dataStoreType", type));
			policy.getInputProperties().add(property);
		}
		PolicyBinding binding = PolicyFactory.eINSTANCE.createPolicyBinding();
		binding.setName(name);
		binding.setPolicy(policy);
		return binding;
	}

	@Test
	public void fileDataSourcesAreThoseOfTypeFileAlsoAfterReload() throws Exception {
		File file = File.createTempFile("datastores", ".xmi");
		file.delete();
		file.deleteOnExit();
		URI uri = URI.createFileURI(file.getPath());
		OptimDataSourceManager repository = new OptimDataSourceManager(uri);
		repository.addDataSourcePolicy(dataStore("ext1.xf", "FILE"));
		repository.addDataSourcePolicy(dataStore("DB2SRC", "RDB_JDBC"));
		repository.addDataSourcePolicy(dataStore("Untyped", null));

		List<PolicyBinding> files = new OptimDataSourceManager(uri).getFileDataSourcePolicies();
		assertEquals(1, files.size());
		assertEquals("ext1.xf", files.get(0).getName());
		assertEquals(3, repository.getDataSourcePolicies().size());
	}
}
