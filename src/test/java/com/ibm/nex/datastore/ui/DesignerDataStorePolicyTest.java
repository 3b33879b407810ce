package com.ibm.nex.datastore.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.ServiceLoader;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.osgi.framework.BundleContext;
import org.osgi.framework.launch.Framework;
import org.osgi.framework.launch.FrameworkFactory;

import com.ibm.nex.core.models.policy.CorePolicyPlugin;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.ois.runtime.RuntimePlugin;

/**
 * A data store policy of the runtime made the designer's and back, with the policies and
 * properties the plug-ins declare.
 */
public class DesignerDataStorePolicyTest {

	private static final String P = "com.ibm.nex.core.models.policy.";

	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();

	private static Framework framework;
	private static BundleContext context;
	private static RuntimePlugin runtimePlugin;
	private static CorePolicyPlugin corePolicyPlugin;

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
		for (String[] part : new String[][] { { "com.ibm.nex.model.policy", "211_policy" },
				{ "com.ibm.nex.ois.runtime", "230_runtime" }, { "com.ibm.nex.core.models.policy", "041_core" } }) {
			try (InputStream in = new FileInputStream(new File(part[1], "src/main/resources/plugin.xml"))) {
				assertTrue(registry.addContribution(in, ContributorFactorySimple.createContributor(part[0]), false, part[0], null, userToken));
			}
		}
		runtimePlugin = new RuntimePlugin();
		runtimePlugin.start(context);
		corePolicyPlugin = new CorePolicyPlugin();
		corePolicyPlugin.start(context);
	}

	@AfterClass
	public static void unhost() throws Exception {
		corePolicyPlugin.stop(context);
		runtimePlugin.stop(context);
		framework.stop();
		framework.waitForStop(10000);
	}

	/** The designer's copy keeps the user's password in its user map; the runtime's drops the map again. */
	@Test
	public void aRuntimeDataStoreBecomesTheDesignersAndBack() throws Exception {
		PolicyBinding runtime = PolicyModelHelper.createDefaultPolicyBinding("com.ibm.nex.ois.runtime.policy.dataStorePolicy");
		runtime.setName("SALES");
		PolicyModelHelper.setPropertyValue(runtime.getPolicy(), P + "dataStoreName", "SALES");
		PolicyModelHelper.setPropertyValue(runtime.getPolicy(), P + "dataStoreUserName", "dba");
		PolicyModelHelper.setPropertyValue(runtime.getPolicy(), P + "dataStorePassword", "c2VjcmV0");

		PolicyBinding designer = DatastorePolicyBindingFactory.convertRuntimeDataStorePolicyToDeigner(runtime);

		assertEquals("com.ibm.nex.datatools.moldels.ui.designerDatastorePolicy", designer.getPolicy().getId());
		assertEquals("c2VjcmV0", DatastorePolicyBindingFactory.getUserMap(designer.getPolicy()).get("dba"));
		assertEquals("SALES", DatastorePolicyBindingFactory.getDatabaseConnectionName(designer.getPolicy()));

		PolicyBinding back = DatastorePolicyBindingFactory.convertDesignerDataStorePolicyToRuntime(designer);

		assertEquals("com.ibm.nex.ois.runtime.policy.dataStorePolicy", back.getPolicy().getId());
		assertNull(PolicyModelHelper.getInputProperty(back.getPolicy(), "com.ibm.nex.datatools.models.ui.dataSourceUserMap"));
		assertEquals("dba", DatastorePolicyBindingFactory.getUser(back.getPolicy()));
	}
}
