/*
 * Checks the data source repository that OptimDataSourceManager keeps in an XMI file at a URI. A
 * new manager on the same URI reads back what an earlier one stored: bindings, model and data
 * access plan references, and the selection of file data sources. The class setup starts an OSGi
 * framework and an Eclipse extension registry, contributes the plugin.xml of three sibling
 * projects to it, and then starts the runtime plug-in, whose policy catalogue decides which data
 * sources each platform sees. A file that does not load is left as it was.
 */
package com.ibm.nex.datastore.repo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ServiceLoader;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.emf.common.util.URI;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.osgi.framework.BundleContext;
import org.osgi.framework.launch.Framework;
import org.osgi.framework.launch.FrameworkFactory;

import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.policy.PolicyFactory;
import com.ibm.nex.model.policy.PolicyProperty;
import com.ibm.nex.model.policy.PropertyBindingType;
import com.ibm.nex.ois.runtime.RuntimePlugin;

public class OptimDataSourceManagerTest {

	/**
	 * Policy id of designer data store bindings; per the test's comment it is known on every
	 * platform.
	 */
	private static final String DESIGNER = "com.ibm.nex.datatools.moldels.ui.designerDatastorePolicy";
	private static final String RUNTIME = "com.ibm.nex.ois.runtime.policy.dataStorePolicy";
	/**
	 * Prefix of platform ids; the tests append soa, distributed, zos or other.
	 */
	private static final String PLATFORM = "com.ibm.nex.ois.runtime.productplatform.";

	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();

	private static Framework framework;
	private static BundleContext context;
	private static RuntimePlugin runtimePlugin;

	@BeforeClass
	public static void host() throws Exception {
		Map<String, String> configuration = new HashMap<String, String>();
		// The framework's bundle storage lives in the class rule's temporary folder, so each run
		// starts with an empty cache.
		configuration.put("org.osgi.framework.storage", folder.newFolder("osgi").getPath());
		// Takes the first FrameworkFactory on the class path; with none, next() throws and the
		// setup fails.
		framework = ServiceLoader.load(FrameworkFactory.class).iterator().next().newFramework(configuration);
		framework.start();
		context = framework.getBundleContext();
		Object userToken = new Object();
		// Every contribution must present the same userToken as the registry, so it is kept for
		// contribute.
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, new Object(), userToken);
		// Code that asks RegistryFactory for the default registry gets this one.
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
		// Each pair is a plug-in id and its project directory, which is resolved against the
		// working directory to find its plugin.xml.
		for (String[] part : new String[][] { { "com.ibm.nex.model.policy", "211_policy" },
				{ "com.ibm.nex.ois.runtime", "230_runtime" }, { "com.ibm.nex.core.models.policy", "041_core" } }) {
			contribute(registry, userToken, part[0], new FileInputStream(new File(part[1], "src/main/resources/plugin.xml")));
		}
		runtimePlugin = new RuntimePlugin();
		// The runtime plug-in starts only after all three contributions are in the registry.
		runtimePlugin.start(context);
	}

	@AfterClass
	public static void unhost() throws Exception {
		// Null when the setup failed before the plug-in was made.
		if (runtimePlugin != null) {
			runtimePlugin.stop(context);
		}
		framework.stop();
		// Waits at most 10000 ms for the framework to stop.
		framework.waitForStop(10000);
	}

	private static void contribute(IExtensionRegistry registry, Object userToken, String pluginId, InputStream in) throws Exception {
		try {
			// The contribution is not persisted; addContribution returning false fails the setup.
			assertTrue(registry.addContribution(in, ContributorFactorySimple.createContributor(pluginId), false, pluginId, null, userToken));
		} finally {
			// The stream is closed whether or not the contribution is accepted.
			in.close();
		}
	}

	private static URI newRepositoryURI() throws Exception {
		File file = File.createTempFile("datastores", ".xmi", folder.getRoot());
		// Creating and then deleting gives a unique name with no file behind it, so the manager
		// starts from an empty repository.
		file.delete();
		return URI.createFileURI(file.getPath());
	}

	private static List<String> names(List<PolicyBinding> bindings) {
		List<String> names = new ArrayList<String>();
		for (PolicyBinding binding : bindings) {
			names.add(binding.getName());
		}
		// Sorted, so assertions do not depend on the order the repository returns.
		Collections.sort(names);
		return names;
	}

	private static PolicyBinding dataStore(String name, String type) {
		return dataStore(name, type, RUNTIME);
	}

	private static PolicyBinding dataStore(String name, String type, String policyId) {
		Policy policy = PolicyFactory.eINSTANCE.createPolicy();
		policy.setId(policyId);
		// A null type gives a policy with no data store type property, the untyped case below.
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
		// Made in the default temporary directory rather than the class rule's folder, so it is
		// deleted at JVM exit.
		File file = File.createTempFile("datastores", ".xmi");
		file.delete();
		file.deleteOnExit();
		URI uri = URI.createFileURI(file.getPath());
		OptimDataSourceManager repository = new OptimDataSourceManager(uri);
		repository.addDataSourcePolicy(dataStore("ext1.xf", "FILE"));
		repository.addDataSourcePolicy(dataStore("DB2SRC", "RDB_JDBC"));
		repository.addDataSourcePolicy(dataStore("Untyped", null));

		// A second manager on the same URI sees only what the first one stored; of FILE, RDB_JDBC
		// and untyped, one binding qualifies.
		List<PolicyBinding> files = new OptimDataSourceManager(uri).getFileDataSourcePolicies();
		assertEquals(1, files.size());
		assertEquals("ext1.xf", files.get(0).getName());
		// The first manager still holds all three bindings, typed or not.
		assertEquals(3, repository.getDataSourcePolicies().size());
	}

	/**
	 * The runtime's catalogue: the designer data store policy is known on every platform, the
	 * runtime one on the SOA platform (the executor) only.
	 */
	@Test
	public void dataSourcesOfAPlatformAreThoseWhosePolicyItsVersionsKnow() throws Exception {
		OptimDataSourceManager repository = new OptimDataSourceManager(newRepositoryURI());
		repository.addDataSourcePolicy(dataStore("DB2SRC", "RDB_JDBC", DESIGNER));
		repository.addDataSourcePolicy(dataStore("ext1.xf", "FILE"));

		// soa lists both bindings; distributed and zos list only the designer one; an unknown
		// platform lists none.
		assertEquals(Arrays.asList("DB2SRC", "ext1.xf"), names(repository.getDataSourcePolicies(PLATFORM + "soa")));
		assertEquals(Arrays.asList("DB2SRC"), names(repository.getDataSourcePolicies(PLATFORM + "distributed")));
		assertEquals(Arrays.asList("DB2SRC"), names(repository.getDataSourcePolicies(PLATFORM + "zos")));
		assertTrue(repository.getDataSourcePolicies(PLATFORM + "other").isEmpty());
	}

	@Test
	public void dataAccessPlanReferenceIsKeptForItsDataSourceOnly() throws Exception {
		URI uri = newRepositoryURI();
		OptimDataSourceManager repository = new OptimDataSourceManager(uri);
		repository.addDataSourcePolicy(dataStore("ext1.xf", "FILE"));
		repository.addDataSourcePolicy(dataStore("ext2.xf", "FILE"));
		repository.addModelReference("ext1.xf", "Proj/model.ldm");
		repository.addDataAccessPlanReference("ext1.xf", "Proj/model.ldm/Plan1");
		// The same plan is added twice, yet after reload it appears only once.
		repository.addDataAccessPlanReference("ext1.xf", "Proj/model.ldm/Plan1");

		// Reload from the file, so the assertions check what was saved.
		repository = new OptimDataSourceManager(uri);
		assertEquals(Arrays.asList("Proj/model.ldm/Plan1"), repository.getDataAccessPlanReferences("ext1.xf"));
		// References belong to their data source: ext2.xf, which got none, has none.
		assertTrue(repository.getDataAccessPlanReferences("ext2.xf").isEmpty());
		assertEquals(Arrays.asList("Proj/model.ldm"), repository.getModelReferences("ext1.xf"));
		try {
			// A name that is not in the repository must throw CoreException.
			repository.addDataAccessPlanReference("missing.xf", "Proj/model.ldm/Plan1");
			fail("a data source not in the repository has no references");
		} catch (CoreException e) {
		}
	}

	@Test
	public void aRepositoryFileThatFailsToLoadIsNotOverwritten() throws Exception {
		File file = File.createTempFile("datastores", ".xmi", folder.getRoot());
		// The bytes are not XMI, so the file cannot load.
		Files.write(file.toPath(), "not a repository".getBytes(StandardCharsets.UTF_8));
		try {
			// Adding to a manager whose file fails to load throws IllegalStateException.
			new OptimDataSourceManager(URI.createFileURI(file.getPath())).addDataSourcePolicy(dataStore("ext1.xf", "FILE"));
			fail("the file does not load");
		} catch (IllegalStateException e) {
		}
		// The contents are unchanged, so the failed load did not lead to a save over the file.
		assertEquals("not a repository", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
	}
}
