/*
 * Converts a runtime data store policy binding to the designer's form and back, using the policies
 * and properties that the class rule hosts. The trip is checked on the policy id, the user map and
 * connection name of the designer copy, and the user that the runtime copy keeps.
 */
package com.ibm.nex.datastore.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.ClassRule;
import org.junit.Test;

import com.ibm.nex.core.models.policy.PluginHost;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.model.policy.PolicyBinding;

/**
 * A data store policy of the runtime made the designer's and back, with the policies and
 * properties the plug-ins declare.
 */
public class DesignerDataStorePolicyTest {

	/**
	 * Prefix of the data store property ids.
	 */
	private static final String P = "com.ibm.nex.core.models.policy.";

	/**
	 * Hosts the plug-ins' policy declarations, which createDefaultPolicyBinding needs to find the
	 * runtime policy.
	 */
	@ClassRule
	public static PluginHost.Policies policies = new PluginHost.Policies();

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
		// The designer's user map holds the stored password, keyed by the user name dba.
		assertEquals("c2VjcmV0", DatastorePolicyBindingFactory.getUserMap(designer.getPolicy()).get("dba"));
		// The connection name comes from the dataStoreName property, SALES.
		assertEquals("SALES", DatastorePolicyBindingFactory.getDatabaseConnectionName(designer.getPolicy()));

		PolicyBinding back = DatastorePolicyBindingFactory.convertDesignerDataStorePolicyToRuntime(designer);

		assertEquals("com.ibm.nex.ois.runtime.policy.dataStorePolicy", back.getPolicy().getId());
		// The runtime copy has no user map property, yet keeps the user name.
		assertNull(PolicyModelHelper.getInputProperty(back.getPolicy(), "com.ibm.nex.datatools.models.ui.dataSourceUserMap"));
		assertEquals("dba", DatastorePolicyBindingFactory.getUser(back.getPolicy()));
	}
}
