/*
 * Sets up a plug-in host once for the class, with the policy parts plus a small plugin.xml of its
 * own, then checks two things through PolicyModelHelper. A default binding must fill in an output
 * property's declared default, and copying a binding must carry over a map binding set on an
 * output property. The host is built, contributed to and started before any test, because the two
 * policies exist only in that contributed XML. It is stopped after the last test.
 */
package com.ibm.nex.core.models.policy;

import static org.junit.Assert.assertEquals;

import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.List;
import java.util.Map.Entry;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.ibm.nex.model.policy.MapPropertyBinding;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.policy.PropertyBindingType;

/**
 * Default and copied bindings of a policy whose output properties, as a plug-in declares them,
 * carry a default value or a map.
 */
public class PolicyModelHelperOutputPropertyTest {

	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();

	private static PluginHost host;

	/**
	 * Prefix of every id in POLICIES: the policy ids, the property ids and the policyRef that
	 * joins them are all built from it, so each lookup key in a test must use it too.
	 */
	private static final String P = "com.ibm.nex.core.models.policy.tests.";

	/**
	 * Declares two policies of the selection policy type and one literal output property for each:
	 * rowCount, a string with default 7, and columnValues, a string-to-string map with no default.
	 */
	private static final String POLICIES = "<plugin>"
			+ "<extension point=\"com.ibm.nex.ois.runtime.Policy\">" + policy("defaultOutputPolicy") + policy("mapOutputPolicy") + "</extension>"
			+ "<extension point=\"com.ibm.nex.core.models.policy.PolicyProperty\">"
			+ output("defaultOutputPolicy", "rowCount", "<stringType/>", "<defaultPropertyValue>7</defaultPropertyValue>")
			+ output("mapOutputPolicy", "columnValues", "<stringToStringMapType/>", "")
			+ "</extension></plugin>";

	private static String policy(String name) {
		// The id is the prefix plus the name, while the label and description are the bare name.
		return "<policy id=\"" + P + name + "\" label=\"" + name + "\" description=\"" + name + "\">"
				+ "<policyType ref=\"com.ibm.nex.ois.runtime.policy.selectionPolicyType\"/></policy>";
	}

	private static String output(String policyName, String name, String javaType, String defaultValue) {
		// defaultValue is spliced in as raw XML, so passing an empty string declares no default at
		// all.
		return "<policyProperty id=\"" + P + name + "\" label=\"" + name + "\" description=\"" + name + "\">"
				+ "<policyRef ref=\"" + P + policyName + "\"/><outputProperty/>"
				+ "<javaType>" + javaType + "</javaType><propertyType><literal/></propertyType>" + defaultValue
				+ "</policyProperty>";
	}

	@BeforeClass
	public static void host() throws Exception {
		host = new PluginHost(folder.newFolder("osgi"));
		host.contributePolicyParts();
		// Contributed under the tests' own plug-in id, after the policy parts and before the
		// plug-ins are started, as the policy parts are.
		host.contribute("com.ibm.nex.core.models.policy.tests", POLICIES);
		host.startPolicyPlugins();
	}

	@AfterClass
	public static void unhost() throws Exception {
		// host stays null when its constructor threw in setup, and then there is nothing to stop.
		if (host != null) {
			host.stop();
		}
	}

	@Test
	public void defaultBindingSetsTheDefaultOfAnOutputProperty() throws Exception {
		PolicyBinding binding = PolicyModelHelper.createDefaultPolicyBinding(P + "defaultOutputPolicy");

		// The default is declared as the text 7 and comes back as the string "7", which matches
		// the property's string type.
		assertEquals("7", PolicyModelHelper.getPropertyValue(binding.getPolicy(), P + "rowCount"));
	}

	@Test
	public void copyKeepsTheMapOfAnOutputProperty() throws Exception {
		PolicyBinding binding = PolicyModelHelper.createDefaultPolicyBinding(P + "mapOutputPolicy");
		List<Entry<String, String>> values = new ArrayList<Entry<String, String>>();
		values.add(new SimpleEntry<String, String>("SALES.ID", "42"));
		// The default binding of the map property, which has no default, is replaced by a
		// model-path map with the single entry SALES.ID to 42.
		PolicyModelHelper.getOutputProperty(binding.getPolicy(), P + "columnValues")
				.setBinding(PolicyModelHelper.createMapPropertyBinding(PropertyBindingType.MODEL_PATH, values));

		PolicyBinding copy = PolicyModelHelper.copyPolicyBinding(binding);

		MapPropertyBinding map = (MapPropertyBinding) PolicyModelHelper.getOutputProperty(copy.getPolicy(), P + "columnValues").getBinding();
		// The entry is read through the copy's own policy, so it must have been carried into the
		// copy's binding.
		assertEquals("42", map.getValueMap().get("SALES.ID"));
	}
}
