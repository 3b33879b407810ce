/*
 * Checks that the privacy policy tree content provider, given a list of excluded policy ids, drops
 * only the matching policy from the children of a policy selector page input root. The input mixes
 * a category descriptor, a group descriptor and two policies of one masking type under the privacy
 * kind. The expected children keep their input order.
 */
package com.ibm.nex.design.dir.ui.explorer;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.ClassRule;
import org.junit.Test;

import com.ibm.nex.core.models.policy.PluginHost;
import com.ibm.nex.datatools.policy.ui.editors.wizards.PolicySelectorPageInputRoot;
import com.ibm.nex.datatools.policy.ui.utils.PolicyCategoryDescriptor;
import com.ibm.nex.datatools.policy.ui.utils.PolicyGroupDescriptor;
import com.ibm.nex.design.dir.optim.entity.PolicyMetaData;
import com.ibm.nex.ois.runtime.Policy;
import com.ibm.nex.ois.runtime.PolicyType;
import com.ibm.nex.ois.runtime.PolicyTypeKind;

/**
 * With an exclusion list the explorer's privacy policy tree leaves out the excluded policies only;
 * categories and groups stay.
 */
public class PrivacyPolicyTreeContentProviderTest {

	/**
	 * As a class rule, PluginHost.Policies is applied once before the class's tests and ended
	 * after them.
	 */
	@ClassRule
	public static PluginHost.Policies policies = new PluginHost.Policies();

	@Test
	public void anExclusionListKeepsCategoriesAndGroups() throws Exception {
		PolicyTypeKind kind = new PolicyTypeKind("com.ibm.nex.ois.runtime.policytypekind.privacy", "Privacy", null);
		PolicyType type = new PolicyType("com.ibm.nex.ois.runtime.policytype.masking", "Masking", null, kind);
		Policy kept = new Policy("com.ibm.nex.ois.runtime.policy.kept", "Kept", null, type);
		Policy excluded = new Policy("com.ibm.nex.ois.runtime.policy.excluded", "Excluded", null, type);
		// The category is tied to the privacy kind through the kind's id string, not the kind
		// object.
		PolicyCategoryDescriptor category = new PolicyCategoryDescriptor("com.ibm.nex.category.names", "Names", null,
				kind.getId());
		PolicyGroupDescriptor group = new PolicyGroupDescriptor("com.ibm.nex.group.cards", "Cards", null);
		List<Object> input = new ArrayList<Object>(Arrays.asList(category, group, kept, excluded));

		// The metadata list is empty, so the children checked come from the input root passed to
		// getChildren.
		PrivacyPolicyTreeContentProvider provider = new PrivacyPolicyTreeContentProvider(new ArrayList<PolicyMetaData>(), false);
		// Exclusion works by policy id: only the id of the excluded policy is passed, not the
		// Policy object.
		provider.setExcludedPolicyList(Arrays.asList(excluded.getId()));

		// List equality also checks order, so a filter that reordered the remaining children would
		// fail here too.
		assertEquals(Arrays.asList(category, group, kept),
				Arrays.asList(provider.getChildren(new PolicySelectorPageInputRoot(input))));
	}
}
